/*
 * Stand-in for Umeng's sharing SDK (com.umeng.socialize), a sharing and sign-in service that cannot
 * be had here. Only the members the app calls. The platforms a share panel can offer.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, TENCENT, EMAIL, YIXIN, YIXIN_CIRCLE, SMS
}
