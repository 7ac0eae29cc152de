/*
 * No members of its own; all behaviour comes from YXCallbackActivity.
 */
package com.dradatro.app.advancedA62189.yxapi;

import com.umeng.socialize.yixin.controller.activity.YXCallbackActivity;

public class YXEntryActivity extends YXCallbackActivity {
}
