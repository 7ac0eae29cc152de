/*
 * Holds one image address with its height and width, all as strings. Lists of these sit beside a
 * ProductDetailBean inside ProductDetailListBean.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

public class ProductDeailBannerBean extends BaseEntity implements Serializable {
	private String Image;
	private String ImgHeight;
	private String ImgWidth;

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
