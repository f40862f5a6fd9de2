/*
 * Shows one app invite in its own activity: onCreate builds the content from the LINK_URL and
 * IMG_URL extras, registers a callback on a new CallbackManager and shows the dialog. The dialog's
 * result comes back through onActivityResult to that manager, which calls the callback to dispatch
 * the outcome and finish.
 */
package com.dravevel.facebook.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravevel.facebook.AirExtension;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

import bralaTia.ExConsts;

/**
 * Hosts the app invite dialog for AirCommand's appInvite; its callback finishes it.
 */
public class MyInvite extends Activity
{
	private CallbackManager _callbackManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppInviteContent content = new AppInviteContent.Builder()
				.setApplinkUrl(getIntent().getStringExtra("LINK_URL"))
				.setPreviewImageUrl(getIntent().getStringExtra("IMG_URL"))
				.build();

		_callbackManager = CallbackManager.Factory.create();
		AppInviteDialog appInviteDialog = new AppInviteDialog(this);
		// This callback is what finishes the activity. Success dispatches an empty level, since
		// nothing from the result is passed on.
		appInviteDialog.registerCallback(_callbackManager, new FacebookCallback<AppInviteDialog.Result>() {

			@Override
			public void onSuccess(AppInviteDialog.Result result) {
				AirExtension.dispatch(ExConsts.INVITE_DONE, "");
				finish();
			}

			@Override
			public void onCancel() {
				AirExtension.dispatch(ExConsts.INVITE_CANCELED, "");
				finish();
			}

			@Override
			public void onError(FacebookException error) {
				AirExtension.dispatch(ExConsts.INVITE_ERROR, error.getMessage());
				finish();
			}
		});
		appInviteDialog.show(content);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without this forwarding the callback never runs and the activity stays open.
		_callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
