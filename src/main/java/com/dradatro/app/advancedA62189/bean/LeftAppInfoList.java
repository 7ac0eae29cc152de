/*
 * Bundles a list of LeftAppInfoBean entries, a list of RightItemBean entries, one AppColorBean and
 * one CheckVersionBean into one serializable object. Each part is set and read whole through its
 * own accessor, and the setters keep the references passed in.
 */
package com.dradatro.app.advancedA62189.bean;

import com.example.searchapp.bean.CheckVersionBean;

import java.io.Serializable;
import java.util.List;

/**
 * 左侧APP信息
 * 
 */
public class LeftAppInfoList extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private CheckVersionBean infos;

	public CheckVersionBean getInfos() {
		return infos;
	}

	public void setInfos(CheckVersionBean infos) {
		this.infos = infos;
	}

	/**
	 * Both lists start as null, so getList and getRight return null, not an empty list, until
	 * their setters run.
	 */
	private List<LeftAppInfoBean> list = null;
	
	private List<RightItemBean> right = null;
	
	private AppColorBean colorBean;

	public AppColorBean getColorBean() {
		return colorBean;
	}

	public void setColorBean(AppColorBean colorBean) {
		this.colorBean = colorBean;
	}

	public List<LeftAppInfoBean> getList() {
		return list;
	}

	public void setList(List<LeftAppInfoBean> list) {
		this.list = list;
	}
	

	public List<RightItemBean> getRight() {
		return right;
	}

	public void setRight(List<RightItemBean> right) {
		this.right = right;
	}

}
