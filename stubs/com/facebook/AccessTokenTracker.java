// Stand-in for the Facebook SDK's AccessTokenTracker.
package com.facebook;

public abstract class AccessTokenTracker {
	/**
	 * No check that the SDK is initialized here, unlike the SDK, which throws.
	 */
	public AccessTokenTracker() {
		startTracking();
	}

	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

	public void startTracking() {
		AccessToken.TRACKERS.add(this);
	}

	public void stopTracking() {
		AccessToken.TRACKERS.remove(this);
	}
}
