/*
 * Holds one image and its width and height as three Strings, with accessors that store and return
 * them unchanged.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

/**
 * 商店铺信详情图片信息
 * 
 */
public class MemberDeailBannerBean extends BaseEntity implements Serializable {
	private String Image;
	/**
	 * Width and height stay as text; callers must parse them before any size arithmetic, and
	 * setters accept any string or null.
	 */
	private String ImgWidth;
	private String ImgHeight;
	public String getImage() {
		return Image;
	}
	public String getImgHeight() {
		return ImgHeight;
	}
	public String getImgWidth() {
		return ImgWidth;
	}
	public void setImage(String image) {
		Image = image;
	}
	public void setImgHeight(String imgHeight) {
		ImgHeight = imgHeight;
	}
	public void setImgWidth(String imgWidth) {
		ImgWidth = imgWidth;
	}
	

}
