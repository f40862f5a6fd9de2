// Stand-in for the Facebook SDK's GraphRequest: answers "me" with the token's user id, else an error.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {
	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	private final AccessToken accessToken;
	private final String graphPath;
	private final Callback callback;

	public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.accessToken = accessToken;
		this.graphPath = graphPath;
		this.callback = callback;
	}

	/**
	 * The callback runs at once on the calling thread, unlike the SDK, which runs the request in
	 * the background.
	 */
	public void executeAsync() {
		if (accessToken == null || !"me".equals(graphPath)) {
			String error = accessToken == null ? "An active access token must be used" : "Unknown path: " + graphPath;
			callback.onCompleted(new GraphResponse(null, new FacebookRequestError(error)));
		} else {
			callback.onCompleted(new GraphResponse("{\"id\":" + JSONObject.quote(accessToken.getUserId()) + "}", null));
		}
	}
}
