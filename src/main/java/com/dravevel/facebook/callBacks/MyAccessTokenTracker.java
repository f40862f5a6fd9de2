/*
 * Logs, under ExConsts.TAG, whether someone is logged in, each time the SDK reports a new current
 * access token.
 */
package com.dravevel.facebook.callBacks;

import android.app.Activity;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

import bralaTia.ExConsts;

/**
 * Logs each change of the current access token while it tracks.
 */
public class MyAccessTokenTracker extends AccessTokenTracker
{
	public MyAccessTokenTracker(Activity activity) {
	}

	@Override
	protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
		// A null current token means logged out, so clearing a saved token logs "NO".
		Log.d(ExConsts.TAG, "access token changed, is login? " + (currentAccessToken != null ? "YES" : "NO"));
	}
}
