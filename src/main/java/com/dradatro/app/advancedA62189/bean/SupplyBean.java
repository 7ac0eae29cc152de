/*
 * Carries one supply listing as ten string fields covering id, title, content, title image,
 * location, image dimensions, a reply flag and a URL. Getters and setters store and return values
 * unchanged. The class also implements Serializable, and toString renders every field on one line.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

public class SupplyBean extends BaseEntity implements Serializable {
    private String City;
    private String Content;
    /**
     * Image height and width are kept as strings, so callers must parse them before any numeric
     * use.
     */
    private String ImgHeight;
    private String ImgWidth;
    private String Province;
    /**
     * The reply permission is a string, not a boolean, and nothing here checks or interprets its
     * value.
     */
    private String Replyable;
    private String SupplyId;
    private String Title;
    private String TitleImage;
    private String Url;

    public String getCity() {
        return City;
    }

    public String getContent() {
        return Content;
    }

    public String getImgHeight() {
        return ImgHeight;
    }

    public String getImgWidth() {
        return ImgWidth;
    }

    public String getProvince() {
        return Province;
    }

    public String getReplyable() {
        return Replyable;
    }

    public String getSupplyId() {
        return SupplyId;
    }

    public String getTitle() {
        return Title;
    }

    public String getTitleImage() {
        return TitleImage;
    }

    public String getUrl() {
        return Url;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setImgHeight(String imgHeight) {
        ImgHeight = imgHeight;
    }

    public void setImgWidth(String imgWidth) {
        ImgWidth = imgWidth;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setReplyable(String replyable) {
        Replyable = replyable;
    }

    public void setSupplyId(String supplyId) {
        SupplyId = supplyId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTitleImage(String titleImage) {
        TitleImage = titleImage;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public String toString() {
        // Prints the id, title and content first, then the remaining fields; string concatenation
        // turns any null field into the text null.
        return "SupplyBean [SupplyId=" + SupplyId + ", Title=" + Title
                + ", Content=" + Content + ", TitleImage=" + TitleImage
                + ", Replyable=" + Replyable + ", Province=" + Province
                + ", City=" + City + ", ImgWidth=" + ImgWidth
                + ", ImgHeight=" + ImgHeight + ", Url=" + Url + "]";
    }
}
