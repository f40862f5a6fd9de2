// Stand-in for the Facebook SDK's AppInviteDialog: its dialog is an activity for result.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {
	public static final int REQUEST_CODE = 64208;
	private final Activity activity;

	public static class Result {
	}

	public AppInviteDialog(Activity activity) {
		this.activity = activity;
	}

	public static boolean canShow() {
		// Only checks initialization; the SDK also checks whether an installed app or a web
		// fallback can show the dialog.
		return FacebookSdk.isInitialized();
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
		callbackManager.registerCallback(REQUEST_CODE, callback, data -> new Result());
	}

	public void show(AppInviteContent content) {
		activity.startActivityForResult(new Intent("com.facebook.APP_INVITE").putExtras(content.request), REQUEST_CODE);
	}
}
