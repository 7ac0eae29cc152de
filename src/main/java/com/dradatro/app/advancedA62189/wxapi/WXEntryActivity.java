/*
 * No members of its own; all behaviour comes from WXCallbackActivity.
 */
package com.dradatro.app.advancedA62189.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
