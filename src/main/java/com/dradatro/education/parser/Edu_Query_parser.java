/*
 * Sends a score search for a name and phone number under an app id and turns the reply into an
 * EduStudentlist.
 */
package com.dradatro.education.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.education.bean.EduStudentbean;
import com.dradatro.education.bean.EduStudentlist;

import java.util.List;

public class Edu_Query_parser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "SCORE_SEARCH";
    private String appId;
    private String Name;
    private String Tel;
    private List<EduStudentbean>studentbeans;

    public Edu_Query_parser(String appId, String Name, String Tel)
    {
       this.appId= appId;
       this.Name=Name;
       this.Tel=Tel;
    }

    @Override
    public String getSendJson() {
        String str = "";
        // Name and Tel are quoted and escaped by JSON.toJSONString, while the app id is placed
        // between quotes unchanged.
        str = "{\"Pack\":\"" + packageName + "\",\"AppId\":\"" + appId + "\",\"Name\":" + JSON.toJSONString(Name) + ",\"Tel\":"+JSON.toJSONString(Tel)+",\"Class\":\"" + className + "\"}";// 固定参数
        return str;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        EduStudentlist mainbeans = new EduStudentlist();
        System.out.println("json:"+json+"");
        // A reply whose text is the word null, in any letter case, gives a null result instead of
        // an empty list, so callers must check for null; any other text is parsed as a JSON array
        // of students.
        if (!json.equalsIgnoreCase("null"))
        {
            studentbeans = JSON.parseArray(json.toString(), EduStudentbean.class);
            mainbeans.setStudentbeans(studentbeans);
        }else
        {
            mainbeans = null;
        }
        return mainbeans;
    }

}
