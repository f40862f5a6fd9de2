package com.dravevel.facebook;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import bralaTia.ExConsts;

/**
 * The class an AIR app loads; later outcomes go to ActionScript through the context it keeps.
 */
public class AirExtension implements FREExtension
{
	/**
	 * Static so callbacks in separate activities can reach it; only the latest created context
	 * gets events.
	 */
	private static FREContext context;

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String contextType) {
		context = new AirContext();
		return context;
	}

	@Override
	public void dispose() {
		context = null;
	}

	/** Logs the event and dispatches it to ActionScript; without AIR (the sample app) it only logs. */
	public static void dispatch(String code, String level) {
		Log.i(ExConsts.TAG, code + " " + level);

		// Null before createContext and after dispose.
		if (context != null) {
			context.dispatchStatusEventAsync(code, level);
		}
	}
}
