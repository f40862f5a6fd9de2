/*
 * getFunctions builds a fresh map and AirCommand on every call, so lookups share nothing; dispose
 * is empty because the context keeps no state of its own.
 */
package com.dravevel.facebook;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The extension's context: ActionScript calls its one function, "command".
 */
public class AirContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("command", new AirCommand());
		return functions;
	}

	@Override
	public void dispose() {
	}
}
