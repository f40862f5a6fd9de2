// Stand-in for the Facebook SDK's FacebookSdk: refuses to initialize without an application id.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	private static String applicationId;
	private static boolean initialized;

	public static void setApplicationId(String id) {
		applicationId = id;
	}

	public static void sdkInitialize(Context context) {
		initialized = applicationId != null;
		if (!initialized) {
			throw new FacebookException("A valid Facebook app id must be set");
		}
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static String getSdkVersion() {
		return "4.0.0";
	}

	public static String getGraphApiVersion() {
		return "v2.3";
	}

	/**
	 * Does nothing here; the SDK turns its debug logging on or off.
	 */
	public static void setIsDebugEnabled(boolean enabled) {
	}
}
