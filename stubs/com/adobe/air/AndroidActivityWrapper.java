// Stand-in for Adobe AIR's AndroidActivityWrapper: holds AIR's activity, which the host sets.
package com.adobe.air;

import android.app.Activity;

public class AndroidActivityWrapper {
	private static final AndroidActivityWrapper INSTANCE = new AndroidActivityWrapper();
	private Activity activity;

	public static AndroidActivityWrapper GetAndroidActivityWrapper() {
		return INSTANCE;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Ignores the listener, unlike AIR, which forwards activity results to it.
	 */
	public void addActivityResultListener(ActivityResultCallback listener) {
	}
}
