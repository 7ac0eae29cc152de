/*
 * Builds the request that submits a booking from the app id, member, name, subject, phone and
 * remark given at construction. The reply is not parsed: it comes back as raw text wrapped in an
 * OrderingString. The values are not checked here and reach getSendJson exactly as passed.
 */
package com.dradatro.education.parser;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingString;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;

public class Edu_Order_Put_parser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "EDUCATION_SUBMIT";
    private String appId;
    private String MemberId;
    private String Name;
    private String SubjectName;
    private String Mobile;
    private String Remark;


    public Edu_Order_Put_parser(String appId,String MemberId, String Name,String SubjectName,
                                String Mobile,String Remark) {
        this.appId = appId;
        this.MemberId= MemberId;
        this.Name=Name;
        this.SubjectName=SubjectName;
        this.Mobile=Mobile;
        this.Remark=Remark;

    }

    @Override
    public String getSendJson() {
        String str = "";
        // Name and Remark go through JSON.toJSONString, which adds their quotes and escapes quote
        // or backslash characters, so the literal puts no quotes around them; the other values are
        // placed between quotes verbatim.
        str = "{\"Pack\":\"" + packageName + "\",\"AppId\":\"" +appId + "\"," +
                "\"MemberId\":\"" +MemberId + "\"," +
                "\"Name\":" + JSON.toJSONString(Name) + "," +
                "\"SubjectName\":\"" +SubjectName + "\"," +
                "\"Mobile\":\"" +Mobile + "\"," +
                "\"Remark\":" + JSON.toJSONString(Remark) + "," +
                "\"Class\":\"" + className + "\"}";// 固定参数
        return str;
    }


    @Override
    public BaseEntity jsonParser(String json) {

        OrderingString string = new OrderingString();
        string.setString(json);
        return string;

    }

}
