// Stand-in for the Facebook SDK's AccessToken: the current token.
package com.facebook;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AccessToken {
	static final Set<AccessTokenTracker> TRACKERS = new LinkedHashSet<AccessTokenTracker>();
	private static AccessToken current;
	private final String token;
	private final String userId;
	private final Set<String> permissions;
	private final Set<String> declinedPermissions;

	public AccessToken(String token, String userId, Collection<String> permissions, Collection<String> declinedPermissions) {
		this.token = token;
		this.userId = userId;
		this.permissions = new HashSet<String>(permissions);
		this.declinedPermissions = new HashSet<String>(declinedPermissions);
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	public static void setCurrentAccessToken(AccessToken accessToken) {
		AccessToken old = current;
		current = accessToken;
		// Trackers are called at once on this thread, even when the token is unchanged, unlike the
		// SDK, which notifies only on a change, through a broadcast.
		for (AccessTokenTracker tracker : TRACKERS) {
			tracker.onCurrentAccessTokenChanged(old, accessToken);
		}
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public Set<String> getPermissions() {
		return permissions;
	}

	public Set<String> getDeclinedPermissions() {
		return declinedPermissions;
	}
}
