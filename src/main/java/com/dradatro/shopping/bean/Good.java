/*
 * Holds one good's price, count, name and Spec as plain strings, with getters, setters and a
 * toString that prints all four fields quoted.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class Good extends BaseEntity implements Serializable {
    /**
     * Price and count are kept as text, so any arithmetic needs the caller to parse them, and a
     * null value prints as null in toString.
     */
    private String price;
    private String count;
    private String goodsname;
    private String Spec;

    public String getCount() {
        return count;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getPrice() {
        return price;
    }

    public String getSpec() {
        return Spec;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The field is named Spec while the parameter is spec, so assigning without this still reaches
     * the field.
     */
    public void setSpec(String spec) {
        Spec = spec;
    }

    @Override
    public String toString() {
        return "Good{" +
                "price='" + price + '\'' +
                ", count='" + count + '\'' +
                ", goodsname='" + goodsname + '\'' +
                ", Spec='" + Spec + '\'' +
                '}';
    }
}
