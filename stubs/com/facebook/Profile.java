// Stand-in for the Facebook SDK's Profile: the current user.
package com.facebook;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Profile {
	static final Set<ProfileTracker> TRACKERS = new LinkedHashSet<ProfileTracker>();
	private static Profile current;
	private final String id;

	public Profile(String id) {
		this.id = id;
	}

	public static void setCurrentProfile(Profile profile) {
		Profile old = current;
		current = profile;
		// Trackers are told at once, even when the profile is unchanged.
		for (ProfileTracker tracker : TRACKERS) {
			tracker.onCurrentProfileChanged(old, profile);
		}
	}

	public String getId() {
		return id;
	}
}
