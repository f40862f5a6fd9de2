/*
 * Shows one link share in its own activity: onCreate builds ShareLinkContent from four intent
 * extras, registers MyFacebookCallback_share on a new CallbackManager and shows the dialog. The
 * dialog's result returns through onActivityResult to that manager, which calls the callback to
 * dispatch the outcome and finish this activity.
 */
package com.dravevel.facebook.sharing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dravevel.facebook.callBacks.MyFacebookCallback_share;
import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

/**
 * Hosts the share dialog for AirCommand's shareModel_link (SHARE_MODEL 0, a link, the only one);
 * its callback finishes it.
 */
public class MyShare extends Activity
{
	private CallbackManager _callbackManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// An empty IMAGE_URL, as in the tests, still parses to a Uri.
		ShareLinkContent content = new ShareLinkContent.Builder()
				.setContentUrl(Uri.parse(intent.getStringExtra("CONTENT_URL")))
				.setContentTitle(intent.getStringExtra("CONTENT_TITLE"))
				.setImageUrl(Uri.parse(intent.getStringExtra("IMAGE_URL")))
				.setContentDescription(intent.getStringExtra("CONTENT_DESCRIPTION"))
				.build();

		_callbackManager = CallbackManager.Factory.create();
		ShareDialog shareDialog = new ShareDialog(this);
		shareDialog.registerCallback(_callbackManager, new MyFacebookCallback_share(this));
		shareDialog.show(content);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without this forwarding the share callback never runs and the activity stays open.
		_callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
