// Stand-in for the Facebook SDK's ProfileTracker.
package com.facebook;

public abstract class ProfileTracker {
	public ProfileTracker() {
		startTracking();
	}

	protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

	public void startTracking() {
		Profile.TRACKERS.add(this);
	}

	public void stopTracking() {
		Profile.TRACKERS.remove(this);
	}
}
