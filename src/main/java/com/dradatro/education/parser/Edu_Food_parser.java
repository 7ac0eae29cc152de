/*
 * Sends a fixed Pack, AppId and Class request and converts a JSON array reply into EduFoodbean
 * items held by an EduFoodlist. The appId passed at construction is the only part of the request
 * that changes.
 */
package com.dradatro.education.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.education.bean.EduFoodbean;
import com.dradatro.education.bean.EduFoodlist;

import java.util.List;

public class Edu_Food_parser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "EDUCATION_MENU";
    private String appId;
    private List<EduFoodbean>foodbeans;

    public Edu_Food_parser(String appId) {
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
        EduFoodlist mainbeans = new EduFoodlist();
        // Each array element becomes one EduFoodbean, and the field holding the list is replaced
        // on each call.
        foodbeans = JSON.parseArray(json.toString(), EduFoodbean.class);
        mainbeans.setEduFoodbeans(foodbeans);
        return mainbeans;
    }

}
