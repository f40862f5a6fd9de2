/*
 * Wraps GraphRequest: each request goes out asynchronously with whatever access token is current.
 * Its callback later dispatches either the error message or the raw response body.
 */
package com.dravevel.facebook.graph;

import android.os.Bundle;

import com.dravevel.facebook.AirExtension;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import bralaTia.ExConsts;

/**
 * Sends graph requests with the current access token and reports each response.
 */
public class Graph
{
	public String getVersion() {
		return FacebookSdk.getGraphApiVersion();
	}

	/** httpMethod: GET, POST or DELETE. */
	public void request(String graphPath, Bundle parameters, String httpMethod) {

		// HttpMethod.valueOf is case-sensitive and throws IllegalArgumentException for any other
		// name, such as "get". With no current token, the tests expect a request for "me" to come
		// back as an error.
		new GraphRequest(AccessToken.getCurrentAccessToken(), graphPath, parameters, HttpMethod.valueOf(httpMethod),
				new GraphRequest.Callback() {

			@Override
			public void onCompleted(GraphResponse response) {
				if (response.getError() != null) {
					AirExtension.dispatch(ExConsts.GRAPH_RESPONSE_ERROR, response.getError().getErrorMessage());
				}
				else {
					AirExtension.dispatch(ExConsts.GRAPH_RESPONSE, response.getRawResponse());
				}
			}
		}).executeAsync();
	}
}
