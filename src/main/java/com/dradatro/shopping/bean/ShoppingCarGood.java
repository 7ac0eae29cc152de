/*
 * Describes one shopping-cart entry: its id, image url, title, chosen spec fields, price text and
 * two integer counts. All of these are mutable fields behind getters and setters. Two entries
 * compare equal when their shopping_id strings match, so list calls such as contains or indexOf
 * find an entry by that id alone. toString prints every field for logging.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class ShoppingCarGood extends BaseEntity implements Serializable {

    private String shopping_id;
    private String url;
    private String title;

    private String spec_id;
    private String spec_color;
    private String spec_style;

    private String money;
    /**
     * count and allcount are plain ints that start at 0, and their setters accept any value,
     * including negatives.
     */
    private int count;
    private int allcount;

    /**
     * Only shopping_id is compared, so two entries with different spec, money or count but the
     * same shopping_id are equal. The argument must be a ShoppingCarGood and this entry's
     * shopping_id must already be set, because the cast and the equals call run unchecked.
     */
    @Override
    public boolean equals(Object o) {
        ShoppingCarGood other = (ShoppingCarGood) o;
        return shopping_id.equals(other.getShopping_id());

    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }


    public String getSpec_color() {
        return spec_color;
    }

    public void setSpec_color(String spec_color) {
        this.spec_color = spec_color;
    }


    public String getSpec_style() {
        return spec_style;
    }

    public void setSpec_style(String spec_style) {
        this.spec_style = spec_style;
    }


    public String getShopping_id() {
        return shopping_id;
    }

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public void setShopping_id(String shopping_id) {
        this.shopping_id = shopping_id;
    }

    @Override
    public String toString() {
        return "ShoppingCarGood{" +
                "shopping_id='" + shopping_id + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", spec_id='" + spec_id + '\'' +
                ", spec_color='" + spec_color + '\'' +
                ", spec_style='" + spec_style + '\'' +
                ", money='" + money + '\'' +
                ", count=" + count +
                ", allcount=" + allcount +
                '}';
    }
}
