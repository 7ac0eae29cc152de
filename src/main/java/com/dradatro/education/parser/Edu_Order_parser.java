/*
 * Builds the request that fetches the booking entries for one app id and parses the JSON array
 * reply into an EduOrderlist.
 */
package com.dradatro.education.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.education.bean.EduOrderbean;
import com.dradatro.education.bean.EduOrderlist;

import java.util.List;

public class Edu_Order_parser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "EDUCATION_BOOKING";
    private String appId;
    private List<EduOrderbean>orderbeans;

    public Edu_Order_parser(String appId) {
        this.appId = appId;
    }

    @Override
    public String getSendJson() {
        String str = "";
        str = "{\"Pack\":\"" + packageName + "\",\"AppId\":\"" + appId + "\",\"Class\":\"" + className + "\"}";// 固定参数
        return str;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        EduOrderlist mainbeans = new EduOrderlist();
        // The parsed list is kept in orderbeans and also set on the result, so both refer to the
        // same list, and each call replaces it.
        orderbeans = JSON.parseArray(json, EduOrderbean.class);
        mainbeans.setOrderbeans(orderbeans);
        return mainbeans;
    }

}
