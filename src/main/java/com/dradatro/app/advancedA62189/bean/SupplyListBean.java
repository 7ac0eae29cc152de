/*
 * Serializable holder that carries three lists (supply entries, PclassBean entries and banner
 * entries) through plain getters and setters. The setters store the caller's list reference as it
 * is, so later changes to that list show through the bean.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;
import java.util.List;

public class SupplyListBean extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<SupplyBean> list;

    //该部分为栏目属性
    private List<PclassBean> plist = null;

    private List<BannerListBean> banner_lsit;

    public List<BannerListBean> getBanner_lsit() {
        return banner_lsit;
    }

    public List<SupplyBean> getList() {
        return list;
    }

    public List<PclassBean> getPlist() {
        return plist;
    }

    public void setBanner_lsit(List<BannerListBean> banner_lsit) {
        this.banner_lsit = banner_lsit;
    }

    public void setList(List<SupplyBean> list) {
        this.list = list;
    }

    public void setPlist(List<PclassBean> plist) {
        this.plist = plist;
    }
}
