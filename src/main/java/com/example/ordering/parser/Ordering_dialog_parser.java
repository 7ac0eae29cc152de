/*
 * Requests the table list for a shop and turns the reply into an OrderingTableList. getSendJson
 * puts shopId and the from value into the request, the latter under the Form key. jsonParser reads
 * the reply as a JSON array of OrderingTableBean.
 */
package com.example.ordering.parser;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingTableBean;
import com.example.ordering.bean.OrderingTableList;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;

import java.util.List;

/**
 * 餐桌的解析
 */
public class Ordering_dialog_parser extends AbstractBaseParser {

    private String packageName = "App";
    private String className = "SHOP_CHOICETABLE";
    private String shopId;
    private String from;
    private List<OrderingTableBean> orderingTableBeans;

    public Ordering_dialog_parser(String shopId,String from) {
        this.shopId = shopId;
        this.from=from;
    }

    @Override
    public String getSendJson() {
        String sendJson = "{\"Pack\":\"" + packageName + "\",\"ShopId\":\"" + shopId + "\",\"Form\":\"" + from + "\",\"Class\":\"" + className + "\"}";
        return sendJson;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        OrderingTableList orderingTables = new OrderingTableList();
        // The reply must be a top-level JSON array; the parsed list is also kept in a field, which
        // each call replaces.
        orderingTableBeans = JSON.parseArray(json.toString(), OrderingTableBean.class);
        orderingTables.setTableBeans(orderingTableBeans);
        return orderingTables;
    }
}
