/*
 * Sends a USER_PASCHANGE request carrying the app id, user name and new password, and maps the
 * reply to a RegisterBean.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.RegisterBean;

public class ForgetPasswordParser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "USER_PASCHANGE";


    private String appId;
    private String userName;
    private String password;

    public ForgetPasswordParser(String appId, String userName, String password) {
        this.appId = appId;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public String getSendJson() {
        Key key = new Key();
        // None of the three values is escaped, so each goes into the JSON exactly as passed. The
        // check string depends only on the pack and class names.
        String json = "{\"Pack\":\"" + packageName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"AppId\":\"" + appId + "\"," +
                "\"UserName\":\"" + userName + "\"," +
                "\"Password\":\"" + password + "\"," +
                "\"CheckStr\":\"" + key.getChecksum(packageName, className) + "\"}";
        return json;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        RegisterBean bean;
        // bean is assigned on both paths: the parsed bean, or null after the stack trace is
        // printed.
        try {
            bean = JSON.parseObject(json, RegisterBean.class);
        } catch (Exception e) {
            bean = null;
            e.printStackTrace();
        }
        return bean;
    }
}
