/*
 * Stand-in for Umeng's sharing SDK (com.umeng.socialize), a sharing and sign-in service that cannot
 * be had here. Only the members the app calls. The sharing configuration: the platforms
 * the panel offers and the sign-in handlers added to the SDK.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {
	private static final SocializeConfig CONFIG = new SocializeConfig();

	private final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();
	private final List<UMSsoHandler> handlers = new ArrayList<UMSsoHandler>();

	public static SocializeConfig getSocializeConfig() {
		return CONFIG;
	}

	public void setPlatforms(SHARE_MEDIA... platforms) {
		this.platforms.clear();
		this.platforms.addAll(Arrays.asList(platforms));
	}

	public List<SHARE_MEDIA> getPlatforms() {
		return new ArrayList<SHARE_MEDIA>(platforms);
	}

	public void setSsoHandler(UMSsoHandler handler) {
		handlers.add(handler);
	}
}
