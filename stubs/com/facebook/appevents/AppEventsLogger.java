// Stand-in for the Facebook SDK's AppEventsLogger: writes each event to the log, tag AppEvents.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
	public static void activateApp(Application application) {
		new AppEventsLogger().logEvent("fb_mobile_activate_app");
	}

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public void logEvent(String eventName) {
		// Only writes to the log; the SDK queues events and sends them to Facebook.
		Log.i("AppEvents", eventName);
	}

	public void logEvent(String eventName, Bundle parameters) {
		Log.i("AppEvents", eventName + " " + parameters);
	}

	public void logEvent(String eventName, double valueToSum) {
		Log.i("AppEvents", eventName + " " + valueToSum);
	}

	public void logEvent(String eventName, double valueToSum, Bundle parameters) {
		Log.i("AppEvents", eventName + " " + valueToSum + " " + parameters);
	}

	public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
		Bundle purchase = parameters == null ? new Bundle() : new Bundle(parameters);
		purchase.putString("fb_currency", currency.getCurrencyCode());
		logEvent("fb_mobile_purchase", purchaseAmount.doubleValue(), purchase);
	}

	public void logPushNotificationOpen(Bundle payload) {
		logEvent("fb_mobile_push_opened", payload);
	}
}
