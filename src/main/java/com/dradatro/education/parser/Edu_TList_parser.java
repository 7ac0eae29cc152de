/*
 * Builds the request JSON with Pack, AppId and Class, then parses a JSON array reply into EduTbean
 * entries. Those entries are returned wrapped in an EduTbeanList.
 */
package com.dradatro.education.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.education.bean.EduTbean;
import com.dradatro.education.bean.EduTbeanList;

import java.util.List;

public class Edu_TList_parser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "TEACHER_LIST";
    private String appId;
    private List<EduTbean> eduTbeans;

    public Edu_TList_parser(String appId) {
        this.appId = appId;
    }

    @Override
    public String getSendJson() {
        String str = "";
        // With appId "a1" this yields {"Pack":"App","AppId":"a1","Class":"TEACHER_LIST"}.
        str = "{\"Pack\":\"" + packageName + "\",\"AppId\":\"" + appId +  "\"," +
                "\"Class\":\""  + className + "\"}";// 固定参数
        return str;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        EduTbeanList mainbeans = new EduTbeanList();
        // Each array element becomes one EduTbean, and the list is also stored in a field that
        // each call overwrites.
        eduTbeans = JSON.parseArray(json.toString(), EduTbean.class);
        mainbeans.setTbeans(eduTbeans);
        return mainbeans;

    }

}
