// Stand-in for the Facebook SDK's CallbackManager: routes a dialog's result by request code (see README).
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class CallbackManager {
	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	private final Map<Integer, BiConsumer<Integer, Intent>> routes = new HashMap<Integer, BiConsumer<Integer, Intent>>();

	public <RESULT> void registerCallback(int requestCode, FacebookCallback<RESULT> callback, Function<Intent, RESULT> success) {
		routes.put(requestCode, (resultCode, data) -> {
			String error = data == null ? null : data.getStringExtra("error");
			if (error != null) {
				callback.onError(new FacebookException(error));
			} else if (resultCode == Activity.RESULT_OK) {
				callback.onSuccess(success.apply(data));
			} else {
				callback.onCancel();
			}
		});
	}

	/**
	 * Returns nothing here, unlike the SDK, whose onActivityResult returns whether a callback took
	 * the request code.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		BiConsumer<Integer, Intent> route = routes.get(requestCode);
		if (route != null) {
			route.accept(resultCode, data);
		}
	}
}
