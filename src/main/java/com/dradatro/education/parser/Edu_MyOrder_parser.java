/*
 * Builds the request that asks for one member's bookings and turns the reply, a JSON array, into
 * an EduMyOrderlist. getSendJson uses only the member id given at construction. jsonParser keeps
 * the parsed list in a field and sets that same list on the result.
 */
package com.dradatro.education.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.education.bean.EduMyOrderbean;
import com.dradatro.education.bean.EduMyOrderlist;

import java.util.List;

public class Edu_MyOrder_parser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "EDUCATION_MYBESPEAK";
    private String Id;
    private List<EduMyOrderbean> list;

    public Edu_MyOrder_parser(String Id) {
        this.Id = Id;
    }

    @Override
    public String getSendJson() {
        String str = "";
        // The member id is placed between quotes exactly as given, with no JSON escaping.
        str = "{\"Pack\":\"" + packageName + "\",\"MemberId\":\"" + Id + "\",\"Class\":\"" + className + "\"}";// 固定参数
        return str;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        EduMyOrderlist mainbeans = new EduMyOrderlist();
        list = JSON.parseArray(json, EduMyOrderbean.class);
        mainbeans.setMyOrderbeans(list);
        return mainbeans;
    }

}
