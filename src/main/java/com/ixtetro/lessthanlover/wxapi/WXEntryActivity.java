/*
 * Inherits all behaviour unchanged from the Umeng social SDK's WXCallbackActivity.
 */
package com.ixtetro.lessthanlover.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
