/*
 * Holds one goods entry's listing data as strings: identity, prices, image size and title image,
 * discount, counts and display texts, all reached through plain getters and setters. Three display
 * fields start with fixed values, so an instance shows them even when nothing sets them, while
 * every other instance field starts null. The class is Serializable with a fixed serialVersionUID,
 * so its field set must stay compatible with any serialized copies.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class GoodsBean extends BaseEntity implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay readable after edits that keep the fields compatible;
     * changing it makes older copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String goodsid;
    private String goodsname;
    /**
     * Prices, image sizes and counts are all strings, so callers parse them before doing math and
     * must handle null or non-numeric text.
     */
    private String price;
    private String MarketPrice;
    private String ImgHeight;
    private String ImgWidth;
    private String TitleImage;
    private String Discount;
    private String Number;
    private String Oversea;
    private String UMarketPrice;

    private String ViewCount;

    /**
     * Preset to the text 200; a setter call replaces it, including with null.
     */
    private String PersonTime = "200";

    /**
     * Preset Chinese display texts, used until a setter overrides them.
     */
    private String ShopLocation = "天安门  等17店";
    private String RemainingTime = "大于等于七天";

    /**
     * Static accessor for the serialization version; unlike GoodsInfoBean its name is spelled
     * getSerialversionuid.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getImgHeight() {
        return ImgHeight;
    }

    public String getImgWidth() {
        return ImgWidth;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public String getNumber() {
        return Number;
    }

    public String getOversea() {
        return Oversea;
    }

    public String getPersonTime() {
        return PersonTime;
    }

    public String getPrice() {
        return price;
    }

    public String getRemainingTime() {
        return RemainingTime;
    }

    public String getShopLocation() {
        return ShopLocation;
    }

    public String getTitleImage() {
        return TitleImage;
    }

    public String getUMarketPrice() {
        return UMarketPrice;
    }

    public String getViewCount() {
        return ViewCount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setImgHeight(String imgHeight) {
        ImgHeight = imgHeight;
    }

    public void setImgWidth(String imgWidth) {
        ImgWidth = imgWidth;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public void setOversea(String oversea) {
        Oversea = oversea;
    }

    public void setPersonTime(String personTime) {
        PersonTime = personTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemainingTime(String remainingTime) {
        RemainingTime = remainingTime;
    }

    public void setShopLocation(String shopLocation) {
        ShopLocation = shopLocation;
    }

    public void setTitleImage(String titleImage) {
        TitleImage = titleImage;
    }

    public void setUMarketPrice(String UMarketPrice) {
        this.UMarketPrice = UMarketPrice;
    }

    public void setViewCount(String viewCount) {
        ViewCount = viewCount;
    }
}
