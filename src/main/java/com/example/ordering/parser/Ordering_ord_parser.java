/*
 * Queries a user's orders: getSendJson sends only UserId with the fixed Pack and Class values, and
 * jsonParser maps a reply that is a JSON array onto OrderingBean objects inside an
 * OrderingListBean.
 */
package com.example.ordering.parser;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingBean;
import com.example.ordering.bean.OrderingListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;

import java.util.List;

/**
 * 查询订单
 */
public class Ordering_ord_parser extends AbstractBaseParser {

    private String packageName = "App";
    private String className = "SHOP_QUERYORDER";
    private String UserId;
    private List<OrderingBean> orderingBeans;

    public Ordering_ord_parser(String UserId) {
        this.UserId = UserId;
    }

    @Override
    public String getSendJson() {
        String sendJson = "{\"Pack\":\"" + packageName + "\",\"UserId\":\"" + UserId + "\",\"Class\":\"" + className + "\"}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        OrderingListBean orderingListBean = new OrderingListBean();
        // The parsed list also stays in orderingBeans, so that field holds the list from the most
        // recent successful parse.
        orderingBeans = JSON.parseArray(json.toString(), OrderingBean.class);
        orderingListBean.setOrderingBeans(orderingBeans);
        return orderingListBean;
    }
}
