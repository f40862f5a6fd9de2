package com.dravevel.facebook.hashKey;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The key hash that Facebook has developers register for an app: Base64 of the SHA-1 digest of
 * the app's signing certificate, or null when it has none.
 */
public class HashKey
{
	static public String GET (Context context) {

		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

			// An unsigned package yields null, not a digest of nothing.
			if (info.signatures == null || info.signatures.length == 0) {
				return null;
			}

			// "SHA" is the JDK's name for SHA-1: 20 bytes, 28 Base64 characters.
			MessageDigest md = MessageDigest.getInstance("SHA");
			// Only the first signature counts.
			md.update(info.signatures[0].toByteArray());
			return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
		} catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
			return null;
		}
	}
}
