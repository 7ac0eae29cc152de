/*
 * Groups a list of OrderingShopBean shops with a list of OrderingShopImgbean images. Both lists
 * are stored as given and are null until set.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/*
 * 店铺列表
 */
public class OrderingShoplist extends BaseEntity implements Serializable {
	/**
	 * Fixed at 1L, so Java does not derive a version from the class shape, and adding fields does
	 * not by itself reject older serialized data.
	 */
	private static final long serialVersionUID = 1L;
	private List<OrderingShopBean> shopBeans;
	private List<OrderingShopImgbean> imgbeans;
	
	
    public List<OrderingShopImgbean> getImgbeans() {
		return imgbeans;
	}
    public List<OrderingShopBean> getShopBeans() {
		return shopBeans;
	}
    public void setImgbeans(List<OrderingShopImgbean> imgbeans) {
		this.imgbeans = imgbeans;
	}
    public void setShopBeans(List<OrderingShopBean> shopBeans) {
		this.shopBeans = shopBeans;
	}
    
}
