/*
 * Fetches the shop home page. The reply is read with org.json as an object holding res and Img
 * arrays, fastjson reparses each array into its bean type, and both lists are set on an
 * OrderingShoplist.
 */
package com.example.ordering.parser;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingShopBean;
import com.example.ordering.bean.OrderingShopImgbean;
import com.example.ordering.bean.OrderingShoplist;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;

import java.util.List;

import org.json.JSONObject;

public class Ordering_shop_Parser extends AbstractBaseParser {

    private String packageName = "App";
    private String className = "SHOP_HOMEPAGE";
    private String AppId;

    private List<OrderingShopBean> orderingShopBeans;
    private List<OrderingShopImgbean> imgbeans;

    public Ordering_shop_Parser(String AppId){
        this.AppId=AppId;
    }

    @Override
    public String getSendJson() {
        String sendJson = "{\"Pack\":\"" + packageName + "\",\"AppId\":\"" + AppId + "\",\"Class\":\"" + className + "\"}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        OrderingShoplist orderingShoplist = new OrderingShoplist();
        // Any failure here, such as a missing res or Img key, is only printed, so the method still
        // returns.
        try {
            JSONObject jsonObject = new JSONObject(json);
            orderingShopBeans = JSON.parseArray(jsonObject.getJSONArray("res").toString(), OrderingShopBean.class);
            imgbeans = JSON.parseArray(jsonObject.getJSONArray("Img").toString(), OrderingShopImgbean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a failure these fields hold whatever an earlier call left, or null: if res parses
        // but Img is missing, the shops are fresh while the images are stale.
        orderingShoplist.setShopBeans(orderingShopBeans);
        orderingShoplist.setImgbeans(imgbeans);
        return orderingShoplist;
    }
}
