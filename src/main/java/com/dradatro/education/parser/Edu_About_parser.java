/*
 * Builds a fixed JSON request carrying the Pack, AppId, Info and Class values, and turns a JSON
 * reply into an EduAboutbean through fastjson. The appId given to the constructor is the only
 * request value that varies between instances.
 */
package com.dradatro.education.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.education.bean.EduAboutbean;

public class Edu_About_parser extends AbstractBaseParser {
    private String info = "1234";
    private String packageName = "App";
    private String className = "EDUCATION_INDEX";
    private String appId;
    public Edu_About_parser(String appId) {
        this.appId = appId;
    }

    @Override
    public String getSendJson() {
        String str = "";
        // With appId "a1" the result is
        // {"Pack":"App","AppId":"a1","Info":"1234","Class":"EDUCATION_INDEX"}.
        str = "{\"Pack\":\"" + packageName + "\"," +
                "\"AppId\":\"" +appId + "\"," +
                "\"Info\":\"" +info+ "\"," +
                "\"Class\":\"" + className + "\"}";
        return str;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        EduAboutbean mainbean = new EduAboutbean();
        mainbean = JSON.parseObject(json,EduAboutbean.class);
        return mainbean;

    }

}
