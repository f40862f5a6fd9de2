// Stand-in for the Facebook SDK's ShareDialog: its dialog is an activity for result (see README).
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	public static final int REQUEST_CODE = 64207;
	private final Activity activity;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		callbackManager.registerCallback(REQUEST_CODE, callback, data -> new Sharer.Result(data.getStringExtra("post_id")));
	}

	public void show(ShareLinkContent content) {
		// Always starts an activity for result; the SDK may show a web dialog instead.
		activity.startActivityForResult(new Intent("com.facebook.SHARE").putExtras(content.request), REQUEST_CODE);
	}
}
