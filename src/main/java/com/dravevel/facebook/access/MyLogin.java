/*
 * Runs one Facebook login in its own activity: onCreate registers MyFacebookCallback_login, then
 * starts the login with the intent's permissions. The login screen's result comes back through
 * onActivityResult to the CallbackManager, which calls that callback to dispatch the outcome and
 * finish this activity.
 */
package com.dravevel.facebook.access;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravevel.facebook.callBacks.MyFacebookCallback_login;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import java.util.ArrayList;

/**
 * Hosts the login dialog for AirCommand's login; its callback finishes it.
 */
public class MyLogin extends Activity
{
	private CallbackManager _callbackManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(_callbackManager, new MyFacebookCallback_login(this));

		ArrayList<String> permissions = getIntent().getStringArrayListExtra("PERMISSIONS");

		// Without the IS_PUBLISH_PERMISSION extra this is false, so the login asks for read
		// permissions.
		if (getIntent().getBooleanExtra("IS_PUBLISH_PERMISSION", false)) {
			LoginManager.getInstance().logInWithPublishPermissions(this, permissions);
		}
		else {
			LoginManager.getInstance().logInWithReadPermissions(this, permissions);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		_callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
