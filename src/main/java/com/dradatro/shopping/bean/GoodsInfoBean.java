/*
 * Groups a good's image list, detail records and two spec option lists into one Serializable
 * entity with a fixed serialVersionUID.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsInfoBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The two bean lists start empty, so their getters return non-null until a setter passes null.
	 */
	private List<GoodsInfoImagBean> imgurl_List = new ArrayList<GoodsInfoImagBean>();
	private List<GoodsInfoDetailBean> goodsInfo_list = new ArrayList<GoodsInfoDetailBean>();

	/**
	 * The spec lists have no initial value and stay null until set, so callers must check before
	 * iterating.
	 */
	private List<String> Spec_1;
	private List<String> Spec_2;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public List<GoodsInfoDetailBean> getGoodsInfo_list() {
		return goodsInfo_list;
	}

	public List<GoodsInfoImagBean> getImgurl_List() {
		return imgurl_List;
	}

	public List<String> getSpec_1() {
		return Spec_1;
	}

	public List<String> getSpec_2() {
		return Spec_2;
	}

	public void setGoodsInfo_list(List<GoodsInfoDetailBean> goodsInfo_list) {
		this.goodsInfo_list = goodsInfo_list;
	}

	public void setImgurl_List(List<GoodsInfoImagBean> imgurl_List) {
		this.imgurl_List = imgurl_List;
	}

	public void setSpec_1(List<String> spec_1) {
		Spec_1 = spec_1;
	}

	public void setSpec_2(List<String> spec_2) {
		Spec_2 = spec_2;
	}
}
