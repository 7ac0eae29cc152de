/*
 * Bundles two PclassBean lists, a list of GoodsBean entries and a BannerListBean list into one
 * entity, each with a getter and setter.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.PclassBean;

import java.util.ArrayList;
import java.util.List;

public class MainShoppingBean extends BaseEntity {

    /**
     * pclass and sclass start null while the goods and banner lists start empty, so only the first
     * two need a null check before use.
     */
    private List<PclassBean> pclass = null;

    private List<PclassBean> sclass = null;

    private List<GoodsBean> mGoodslistBean = new ArrayList<GoodsBean>();

    private List<BannerListBean> banner_list = new ArrayList<BannerListBean>();

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public List<PclassBean> getPclass() {
        return pclass;
    }

    public List<PclassBean> getSclass() {
        return sclass;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's contents directly.
     */
    public List<GoodsBean> getmGoodslistBean() {
        return mGoodslistBean;
    }

    public void setBanner_list(List<BannerListBean> banner_list) {
        this.banner_list = banner_list;
    }

    public void setPclass(List<PclassBean> pclass) {
        this.pclass = pclass;
    }

    public void setSclass(List<PclassBean> sclass) {
        this.sclass = sclass;
    }

    public void setmGoodslistBean(List<GoodsBean> mGoodslistBean) {
        this.mGoodslistBean = mGoodslistBean;
    }
}
