/*
 * Holds one spec variant of a goods item as six plain string fields, each read and written through
 * its own getter and setter with no checks or conversion; it extends BaseEntity and is
 * Serializable, so an instance can be stored or passed whole.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class NewGoodsInfoDetaiBean extends BaseEntity implements Serializable {

    private String Goods_Id;

    private String Id;

    /**
     * Price and Stock are kept as text, so any arithmetic or comparison needs the caller to parse
     * them first.
     */
    private String Price;

    private String Spec_1;

    private String Spec_2;

    private String Stock;

    public String getGoods_Id() {
        return Goods_Id;
    }

    public String getId() {
        return Id;
    }

    public String getPrice() {
        return Price;
    }

    public String getSpec_1() {
        return Spec_1;
    }

    public String getSpec_2() {
        return Spec_2;
    }

    public String getStock() {
        return Stock;
    }

    public void setGoods_Id(String goods_Id) {
        Goods_Id = goods_Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setSpec_1(String spec_1) {
        Spec_1 = spec_1;
    }

    public void setSpec_2(String spec_2) {
        Spec_2 = spec_2;
    }

    public void setStock(String stock) {
        Stock = stock;
    }

    
}
