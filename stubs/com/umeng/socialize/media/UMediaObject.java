/*
 * Stand-in for Umeng's sharing SDK (com.umeng.socialize), a sharing and sign-in service that cannot
 * be had here. Only the members the app calls. Something that can be shared.
 */
package com.umeng.socialize.media;

public interface UMediaObject {
}
