/*
 * Builds the request JSON carrying Pack, AppId and Class. It then reads a JSON array reply into
 * EduArrbean objects and wraps them in an EduArrlist, which is returned as the entity.
 */
package com.dradatro.education.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.education.bean.EduArrbean;
import com.dradatro.education.bean.EduArrlist;

import java.util.List;

public class Edu_Arr_parser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "EDUCATION_CURR";
    private String appId;
    private List<EduArrbean> list;

    public Edu_Arr_parser(String appId) {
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
        EduArrlist mainbeans = new EduArrlist();
        // The reply must be a JSON array, and each element maps to one EduArrbean. The resulting
        // list is kept in a field that each call overwrites.
        list = JSON.parseArray(json, EduArrbean.class);
        mainbeans.setArrbeans(list);
        return mainbeans;
    }

}
