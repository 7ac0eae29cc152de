/*
 * Requests the menu items of one category and returns them wrapped in an OrderingMenuListBean.
 * getSendJson puts AppId and categoryId, unescaped, into the request beside the fixed Pack and
 * Class values. jsonParser expects the whole reply to be a JSON array of OrderingMenuOneBean.
 */
package com.example.ordering.parser;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingMenuListBean;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;

import java.util.List;

public class Ordering_one_parser extends AbstractBaseParser {

    private String packageName="App";
    private String className="SHOP_INSIDE";
    private String AppId;
    private String categoryId;
    private List<OrderingMenuOneBean> menuOneBeans;

    public Ordering_one_parser(String AppId, String categoryId){
        this.AppId=AppId;
        this.categoryId=categoryId;
    }

    @Override
    public String getSendJson() {
        String sendJson = "{\"Pack\":\"" + packageName + "\",\"AppId\":\"" + AppId + "\",\"categoryId\":\"" + categoryId + "\",\"Class\":\"" + className + "\"}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        OrderingMenuListBean menuListBean=new OrderingMenuListBean();
        // A null reply throws here, since toString is called on it; the parsed list is also stored
        // in menuOneBeans.
        menuOneBeans = JSON.parseArray(json.toString(), OrderingMenuOneBean.class);
        menuListBean.setMenuOneBeans(menuOneBeans);
        return menuListBean;
    }
}
