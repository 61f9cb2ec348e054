/*
 * Shows a page described by a JSON PublicService extra in an in-app web view, with the current
 * user's id added to its URL. A share button in the title bar opens a dialog with four targets,
 * and each one shares the same title, icon and URL.
 */
package com.ixtetro.lessthanlover;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.PublicService;
import com.ixtetro.lessthanlover.storage2.ShareHelper;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WebViewActivity extends BaseActivity {

    @InjectView(R.id.webview)
    WebView webview;

    String title;
    String url;
    String shareIcon;
    PublicService shareInfo;
    
    /**
     * Closes the screen straight away. The title-bar back button calls this directly, so it never
     * steps back through web history.
     */
    public void onBackPressed() {
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);
        ButterKnife.inject(this);

        // The intent must carry a JSON extra named PublicService.
        shareInfo = JSON.parseObject(getIntent().getStringExtra("PublicService"), PublicService.class);

        // The user id is added as a query parameter: a url ending in /page becomes
        // /page?user_id=42 for user 42. The shared link below is this same URL.
        url = shareInfo.getUrl() + "?user_id=" + LoginUser.getLastLoginUser().getId();
        title = shareInfo.getTitle();
        shareIcon = shareInfo.getShareIcon();
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new UrlOverrideClient(this));
        //点击网页里面的链接还是在当前的webView里跳转,不跳到浏览器那边
        webview.setWebViewClient(new WebViewClient() {

            // Loads every link in this web view and returns true, so the system browser is never
            // opened.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(url);
        SetLeftTitle(title);
        SetLeftOnclick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        SetRightText(R.string.share);
        // A new dialog and button layout are built on each tap. Every button shares, then
        // dismisses that dialog.
        SetRightOnclick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final DialogBuilder dialog = new DialogBuilder(WebViewActivity.this);
                View chooseShareType = LayoutInflater.from(WebViewActivity.this).inflate(R.layout.layout_share_type, null);
                TextView btn_wx = (TextView) chooseShareType.findViewById(R.id.btn_wx);
                TextView btn_qq = (TextView) chooseShareType.findViewById(R.id.btn_qq);
                TextView btn_wx_pyq = (TextView) chooseShareType.findViewById(R.id.btn_wx_pyq);
                TextView btn_qzone = (TextView) chooseShareType.findViewById(R.id.btn_qzone);
                btn_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareHelper.getInstance().share(WebViewActivity.this, SHARE_MEDIA.WEIXIN, title, shareIcon, url);
                        dialog.dismiss();
                    }
                });
                btn_wx_pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareHelper.getInstance().share(WebViewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, title, shareIcon, url);
                        dialog.dismiss();
                    }
                });
                btn_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareHelper.getInstance().share(WebViewActivity.this, SHARE_MEDIA.QQ, title, shareIcon, url);
                        dialog.dismiss();
                    }
                });
                btn_qzone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareHelper.getInstance().share(WebViewActivity.this, SHARE_MEDIA.QZONE, title, shareIcon, url);
                        dialog.dismiss();
                    }
                });

                dialog.setTitle(R.string.str_select_share);
                dialog.setView(chooseShareType);
                dialog.create().show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
