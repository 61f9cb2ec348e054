/*
 * Binds the web view from its layout id into the activity's webview field, and clears it on reset.
 */
package com.ixtetro.lessthanlover;

import android.webkit.WebView;

import butterknife.ButterKnife;

public class WebViewActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final com.ixtetro.lessthanlover.WebViewActivity target, Object source)
	{
		target.webview = ((WebView) finder.findRequiredView(source, 2131362063, "field 'webview'"));
	}

	public static void reset(com.ixtetro.lessthanlover.WebViewActivity target)
	{
		target.webview = null;
	}
}
