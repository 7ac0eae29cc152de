/*
 * Asks the server for the app's about-us data and turns the reply into an AboutUsBean. getSendJson
 * joins the fixed Pack and Class names, the app id from the constructor and a check string.
 * jsonParser maps the whole reply with fastjson.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.example.searchapp.bean.AboutUsBean;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;

public class About_usParser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "ABOUTUS";


    private String appId;

    public About_usParser(String appId) {
        this.appId = appId;
    }

    @Override
    public String getSendJson() {
        Key key = new Key();
        // The check string is built only from the pack and class names, so it is the same for
        // every app id.
        String json = "{\"Pack\":\"" + packageName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"AppId\":\"" + appId + "\"," +
                "\"CheckStr\":\"" + key.getChecksum(packageName, className) + "\"}";
        return json;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        AboutUsBean bean = null;
        // If fastjson can't map the reply, the stack trace is printed and null is returned.
        try {
            bean = JSON.parseObject(json, AboutUsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
