/*
 * Produces the Pack, AppId and Class request JSON, then maps a single JSON object reply onto an
 * EduImagebean, which is returned as the entity.
 */
package com.dradatro.education.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.education.bean.EduImagebean;

public class Edu_Image_parser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "EDUCATION_INDEX";
    private String appId;

    public Edu_Image_parser(String appId) {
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
        EduImagebean mainbean = new EduImagebean();
        // The object created above is replaced by the one fastjson builds, so the reply must be a
        // JSON object rather than an array.
        mainbean = JSON.parseObject(json.toString(),EduImagebean.class);
        return mainbean;
    }

}
