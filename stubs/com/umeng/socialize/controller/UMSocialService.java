/*
 * Stand-in for Umeng's sharing SDK (com.umeng.socialize), a sharing and sign-in service that cannot
 * be had here. Only the members the app calls. The sharing service: holds the text and the
 * per-platform contents set for sharing; opening the share panel records what it would share
 * (the text, the platforms offered and each platform's content), since no panel can reach the
 * platforms here.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMediaObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {
	private String shareContent;
	private final Map<SHARE_MEDIA, BaseShareContent> media = new LinkedHashMap<SHARE_MEDIA, BaseShareContent>();

	/** The last share panel opened: what it would have shared. */
	private String openedText;
	private List<SHARE_MEDIA> openedPlatforms;
	private Map<SHARE_MEDIA, BaseShareContent> openedMedia;

	public SocializeConfig getConfig() {
		return SocializeConfig.getSocializeConfig();
	}

	public void setShareContent(String text) {
		shareContent = text;
	}

	public void setShareMedia(UMediaObject object) {
		if (object instanceof BaseShareContent) {
			BaseShareContent content = (BaseShareContent) object;
			media.put(content.getTargetPlatform(), content);
		}
	}

	public void openShare(Activity activity, boolean forceShowPanel) {
		openedText = shareContent;
		openedPlatforms = getConfig().getPlatforms();
		openedMedia = new LinkedHashMap<SHARE_MEDIA, BaseShareContent>(media);
		Log.i("UMSocialService", "share panel " + openedPlatforms + ": " + openedText);
	}

	public String getOpenedText() {
		return openedText;
	}

	public List<SHARE_MEDIA> getOpenedPlatforms() {
		return openedPlatforms;
	}

	/** The content the opened panel would have sent to the platform (its own, else the text). */
	public BaseShareContent getOpenedMedia(SHARE_MEDIA platform) {
		return openedMedia == null ? null : openedMedia.get(platform);
	}
}
