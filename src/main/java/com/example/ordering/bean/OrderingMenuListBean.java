/*
 * Pairs a shop's category list (OrderingMenuBean) with its item list (OrderingMenuOneBean), the
 * element types that LeftListviewAdapter and RightListviewAdapter display. Both lists are stored
 * as given and are null until set.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/*
 * 目录集合
 */
public class OrderingMenuListBean extends BaseEntity implements Serializable {
	
	private List<OrderingMenuBean> menuBeans;    //一级菜单
	private List<OrderingMenuOneBean> menuOneBeans;   //二级菜单
	
	public List<OrderingMenuBean> getMenuBeans() {
		return menuBeans;
	}
	public List<OrderingMenuOneBean> getMenuOneBeans() {
		return menuOneBeans;
	}
	public void setMenuBeans(List<OrderingMenuBean> menuBeans) {
		this.menuBeans = menuBeans;
	}
	public void setMenuOneBeans(List<OrderingMenuOneBean> menuOneBeans) {
		this.menuOneBeans = menuOneBeans;
	}
	
}
