/*
 * Each login outcome becomes one AirExtension.dispatch call, which logs it and, when AIR has a
 * context, sends it as a status event. The hosting activity is finished afterwards.
 */
package com.dravevel.facebook.callBacks;

import android.app.Activity;

import com.dravevel.facebook.AirExtension;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import bralaTia.ExConsts;

/**
 * Reports a login's outcome, then finishes the activity it was given.
 */
public class MyFacebookCallback_login implements FacebookCallback<LoginResult>
{
	private Activity _activity;

	public MyFacebookCallback_login(Activity activity) {
		_activity = activity;
	}

	@Override
	public void onSuccess(LoginResult result) {
		// The event's level carries the new access token string.
		AirExtension.dispatch(ExConsts.LOGIN_DONE, result.getAccessToken().getToken());
		_activity.finish();
	}

	@Override
	public void onCancel() {
		// A cancel has no data, so the level is empty.
		AirExtension.dispatch(ExConsts.LOGIN_CANCELED, "");
		_activity.finish();
	}

	@Override
	public void onError(FacebookException error) {
		AirExtension.dispatch(ExConsts.LOGIN_ERROR, error.getMessage());
		_activity.finish();
	}
}
