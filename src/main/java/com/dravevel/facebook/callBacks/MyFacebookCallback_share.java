/*
 * Each share outcome becomes one AirExtension.dispatch call, which logs it and, when AIR has a
 * context, sends it as a status event. The hosting share activity is finished afterwards.
 */
package com.dravevel.facebook.callBacks;

import android.app.Activity;

import com.dravevel.facebook.AirExtension;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import bralaTia.ExConsts;

/**
 * Reports a share's outcome, then finishes the activity it was given.
 */
public class MyFacebookCallback_share implements FacebookCallback<Sharer.Result>
{
	private Activity _activity;

	public MyFacebookCallback_share(Activity activity) {
		_activity = activity;
	}

	@Override
	public void onSuccess(Sharer.Result result) {
		// The level is the post id the SDK returns, for example "7" in the tests.
		AirExtension.dispatch(ExConsts.SHARING_DONE, result.getPostId());
		_activity.finish();
	}

	@Override
	public void onCancel() {
		AirExtension.dispatch(ExConsts.SHARING_CANCELED, "");
		_activity.finish();
	}

	@Override
	public void onError(FacebookException error) {
		AirExtension.dispatch(ExConsts.SHARING_ERROR, error.getMessage());
		_activity.finish();
	}
}
