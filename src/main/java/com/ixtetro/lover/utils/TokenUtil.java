/*
 * Bridges to the native library "ltu", which sets up an SDK and builds a token. init must run
 * first, because it stores the application context. getToken later passes that context to the
 * native createToken, together with a code picked from the default locale.
 */
package com.ixtetro.lover.utils;

import android.content.Context;

import java.util.Locale;

public final class TokenUtil {

	private static Context      appContext;
	
	static {
		System.loadLibrary("ltu");
	}
	
	private TokenUtil() {
	
	}

	private static native String createToken(Context context, int language);

	public static String getToken() {

		int language = -1;

		Locale locale = Locale.getDefault();

		// Locales are compared with equals, so only these exact language and country pairs match.
		// Any other locale, such as English for another country, keeps -1.
		if (locale.equals(Locale.CHINA) || locale.equals(Locale.CHINESE) || locale.equals(Locale.PRC) || locale.equals(Locale.SIMPLIFIED_CHINESE)) {
			language = 0;
		} else if (locale.equals(Locale.TAIWAN) || locale.equals(Locale.TRADITIONAL_CHINESE)) {
			language = 1;
		} else if (locale.equals(Locale.ENGLISH) || locale.equals(Locale.US) || locale.equals(Locale.UK) || locale.equals(Locale.CANADA)) {
			language = 2;
		} else if (locale.equals(Locale.CANADA_FRENCH) || locale.equals(Locale.FRANCE) || locale.equals(Locale.FRENCH)) {
			language = 7;
		} else if (locale.equals(Locale.GERMAN) || locale.equals(Locale.GERMANY)) {
			language = 6;
		} else if (locale.equals(Locale.ITALIAN) || locale.equals(Locale.ITALY)) {
			language = 5;
		} else if (locale.equals(Locale.JAPAN) || locale.equals(Locale.JAPANESE)) {
			language = 4;
		} else if (locale.equals(Locale.KOREA) || locale.equals(Locale.KOREAN)) {
			language = 3;
		}
		
		return createToken(appContext, language);
	}

	private static native void initSdk(Context context, String key, int mode);

	public static void init(Context context, String key, int loverKeyModule, int appkeyModule) {
		
		appContext = context.getApplicationContext();
		
		// Packs the low 16 bits of each module into one int, with lover in the low half and appkey
		// in the high half; 3 and 5 give 0x00050003.
		int keyModule = (loverKeyModule & 0x0000FFFF) | ((appkeyModule & 0x0000FFFF) << 16);

		initSdk(appContext, key, keyModule);
		
	}

}
