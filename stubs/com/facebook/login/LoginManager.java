// Stand-in for the Facebook SDK's LoginManager: its dialog is an activity for result (see README).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class LoginManager {
	public static final int REQUEST_CODE = 64206;
	private static final LoginManager INSTANCE = new LoginManager();
	private final List<String> requested = new ArrayList<String>();

	public static LoginManager getInstance() {
		return INSTANCE;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		callbackManager.registerCallback(REQUEST_CODE, callback, data -> {
			List<String> declined = Arrays.asList(data.getStringArrayExtra("declined"));
			List<String> granted = new ArrayList<String>(requested);
			// Granted permissions are the requested ones minus the declined ones; the SDK takes
			// them from the login response.
			granted.removeAll(declined);
			AccessToken token = new AccessToken(data.getStringExtra("access_token"), data.getStringExtra("user_id"), granted, declined);
			AccessToken.setCurrentAccessToken(token);
			Profile.setCurrentProfile(new Profile(token.getUserId()));
			return new LoginResult(token);
		});
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		logIn(activity, permissions, false);
	}

	public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
		logIn(activity, permissions, true);
	}

	/**
	 * No check that the permissions are all read or all publish ones, unlike the SDK, which throws
	 * a FacebookException on a mismatch.
	 */
	private void logIn(Activity activity, Collection<String> permissions, boolean publish) {
		requested.clear();
		requested.addAll(permissions);
		activity.startActivityForResult(new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<String>(permissions))
				.putExtra("publish", publish), REQUEST_CODE);
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
	}
}
