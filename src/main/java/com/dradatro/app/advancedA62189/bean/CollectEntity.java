/*
 * Serializable holder for one favourite, with its id, title and content URL; CollectDetailActivity
 * reads it from an intent extra.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

/**
 * 一条收藏
 */
public class CollectEntity extends BaseEntity implements Serializable {
	private String id;
	private String title;
	private String content_url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent_url() {
		return content_url;
	}

	public void setContent_url(String content_url) {
		this.content_url = content_url;
	}
}
