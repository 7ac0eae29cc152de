/*
 * Sends a USER_LOGIN request and builds a LoginListBean from the reply. jsonParser reads the Info
 * object as a LoginBean, maps the whole reply to a LoginListBean, then attaches the LoginBean to
 * it.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LoginBean;
import com.dradatro.app.advancedA62189.bean.LoginListBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginParser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "USER_LOGIN";

    private String appId;
    private String mobile;
    private String password;


    /**
     * This constructor leaves password null, and string concatenation in getSendJson then writes
     * it as the text null.
     */
    public LoginParser(String appId, String mobile) {
        this.appId = appId;
        this.mobile = mobile;

    }
    public LoginParser(String appId, String mobile,String password) {
        this.appId = appId;
        this.mobile = mobile;
        this.password = password;

    }

    @Override
    public String getSendJson() {
        Key key = new Key();
        // The mobile value is sent under the UserName key.
        String json = "{\"Pack\":\"" + packageName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"AppId\":\"" + appId + "\"," +
                "\"UserName\":\"" + mobile + "\"," +
                "\"Password\":\"" + password + "\"," +
                "\"CheckStr\":\"" + key.getChecksum(packageName, className) + "\"}";
        return json;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        LoginListBean loginListBean = null;
        LoginBean loginBean = null;
        try {
            JSONObject j1 = new JSONObject(json);
            // If Info is missing or isn't an object, getJSONObject throws and loginBean stays
            // null, so null is what gets attached below.
            loginBean = JSON.parseObject(j1.getJSONObject("Info").toString(), LoginBean.class);
            // Prints the Info object with a fixed marker to standard output.
            System.out.println(j1.getJSONObject("Info")+"!@#$001");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            loginListBean = JSON.parseObject(json, LoginListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Info bean is set after the whole-reply parse, so it lands on the object that parse
        // produced.
        loginListBean.setBean(loginBean);
        return loginListBean;
    }
}
