/*
 * Stand-in for Umeng's sharing SDK (com.umeng.socialize), a sharing and sign-in service that cannot
 * be had here. Only the members the app calls. The SmsHandler sign-in handler.
 */
package com.umeng.socialize.sso;

public class SmsHandler extends UMSsoHandler {
}
