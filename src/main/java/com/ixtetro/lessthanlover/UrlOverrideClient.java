/*
 * Keeps links to the same host as the activity's starting url inside the WebView. All other links
 * go to the system as an ACTION_VIEW intent.
 */
package com.ixtetro.lessthanlover;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlOverrideClient extends WebViewClient {

    final WebViewActivity activity;

    UrlOverrideClient(WebViewActivity act) {
        super();
        this.activity = act;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        Uri uri = Uri.parse(url);
        // A hostless URI such as tel:123 gives null here and is opened externally.
        String host = uri.getHost();

        Uri originuUri = Uri.parse(this.activity.url);
        String originHost = originuUri.getHost();

        //比较下目标网站地址与当前网站的域名是否一致
        if (host != null && host.equals(originHost)) {
            // Returning false lets the WebView load the link itself. Hosts are compared exactly,
            // so another subdomain counts as external.
            return false;
        }
        else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no installed app handles this link; stay on the current page
            }
            return true;
        }
    }

}
