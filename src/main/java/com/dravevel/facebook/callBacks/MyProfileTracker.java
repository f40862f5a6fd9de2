/*
 * Logs, under ExConsts.TAG, the id of the new current profile each time the SDK reports a change,
 * or "none" once the profile is cleared.
 */
package com.dravevel.facebook.callBacks;

import android.app.Activity;
import android.util.Log;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

import bralaTia.ExConsts;

/**
 * Logs each change of the current profile while it tracks.
 */
public class MyProfileTracker extends ProfileTracker
{
	public MyProfileTracker(Activity activity) {
	}

	@Override
	protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
		Log.d(ExConsts.TAG, "profile changed: " + (currentProfile != null ? currentProfile.getId() : "none"));
	}
}
