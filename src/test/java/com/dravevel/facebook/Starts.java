package com.dravevel.facebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import bralaTia.MainActivity;

/** The two starts (README), kept out of the tests by the class's name. */
@RunWith(RobolectricTestRunner.class)
public class Starts
{
	/** Launches the sample app, signed as on a device, and prints its log. */
	@Test
	public void sampleApp() {
		// Robolectric keeps logs in memory; this also prints them.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		// Gives the package a signature so HashKey has a certificate to digest.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature("308201a2a003020102") };
		// Created, started and resumed, but not made visible.
		Robolectric.buildActivity(MainActivity.class).create().start().resume();
	}

	/** Calls "command" as an ActionScript app would, and prints each result and status event. */
	@Test
	public void extension() throws Exception {
		FREContext context = FacebookTest.start(Robolectric.buildActivity(Activity.class).setup().get());
		FREFunction command = context.getFunctions().get("command");
		command.call(context, FacebookTest.args("init", "YOUR_FACEBOOK_APP_ID"));
		for (String version : new String[] { "getSdkVersion", "getGraphVersion" }) {
			System.out.println(version + ": " + command.call(context, FacebookTest.args(version)).getAsString());
		}
		System.out.println("isLogin: " + command.call(context, FacebookTest.args("isLogin")).getAsBool());
		// x, y, style ordinal, object id, object type ordinal, color.
		System.out.println("createLikeBtn: " + command.call(context,
				FacebookTest.args("createLikeBtn", 250, 500, 0, "https://www.facebook.com/samplepage", 2, "#FF9900")).getAsInt());
		// The stub context records events instead of delivering them.
		for (String[] event : context.statusEvents) {
			System.out.println("status event: " + event[0] + " " + event[1]);
		}
	}
}
