/*
 * Builds the request JSON for one shop's menu and turns the response into an OrderingMenuListBean
 * that holds two lists. The constructor fixes AppId and shopId for getSendJson, and jsonParser
 * reads the "dishlist" and "dishnames" arrays with fastjson.
 */
package com.example.ordering.parser;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingMenuBean;
import com.example.ordering.bean.OrderingMenuListBean;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Ordering_menu_parser extends AbstractBaseParser {

    private String packageName="App";
    private String className="SHOP_INSIDE";
    private String AppId;
    private String shopId;
    private List<OrderingMenuBean> menuBeans;
    private List<OrderingMenuOneBean> menuOneBeans;

    public Ordering_menu_parser(String AppId,String shopId){
        this.AppId = AppId;
        this.shopId=shopId;
    }

    @Override
    public String getSendJson() {
        // Values are inserted as they are; e.g. AppId "a" and shopId "7" give
        // {"Pack":"App","AppId":"a","Id":"7","Class":"SHOP_INSIDE"}.
        String sendJson = "{\"Pack\":\"" + packageName + "\",\"AppId\":\"" + AppId + "\",\"Id\":\"" + shopId + "\",\"Class\":\"" + className + "\"}";
        return sendJson+"";
    }

    @Override
    public BaseEntity jsonParser(String json) {
        OrderingMenuListBean menuListBean=new OrderingMenuListBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // If a JSONException is thrown, both fields keep what they held before (null on the
            // first call), and those values go into the result.
            menuBeans = JSON.parseArray(jsonObject.getJSONArray("dishlist").toString(), OrderingMenuBean.class);
            menuOneBeans = JSON.parseArray(jsonObject.getJSONArray("dishnames").toString(), OrderingMenuOneBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        menuListBean.setMenuBeans(menuBeans);
        menuListBean.setMenuOneBeans(menuOneBeans);
        return menuListBean;
    }
}
