package com.ixtetro.lessthanlover.push;

import java.util.Locale;

/**
 * The display language as a code: 0 simplified Chinese, 1 traditional Chinese, 2 anything else.
 */
public final class LocaleSettings {

	public static int getLang() {
		Locale locale = Locale.getDefault();
		if (!"zh".equals(locale.getLanguage())) {
			return 2;
		}
		String country = locale.getCountry();
		return "TW".equals(country) || "HK".equals(country) ? 1 : 0;
	}
}
