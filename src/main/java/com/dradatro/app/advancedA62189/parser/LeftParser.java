/*
 * Loads the app's base setup with an APP_BASE request and builds a LeftAppInfoList. jsonParser
 * first pulls four parts out of the reply as JSON text with org.json. It then maps each part with
 * fastjson: ModuleList to LeftAppInfoBean items, UserMenuList to RightItemBean items, Info to
 * CheckVersionBean and ColorStyle to AppColorBean.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.example.searchapp.bean.CheckVersionBean;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.RightItemBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeftParser extends AbstractBaseParser {
    private String packageName = "App";

    private String className = "APP_BASE";
    private String appid;

    public LeftParser(String appid) {
        this.appid = appid;
    }


    @Override
    public String getSendJson() {

        Key key = new Key();
        // This request adds a fixed System value of Android and puts Class last. Key order has no
        // meaning in a JSON object.
        String json = "{\"Pack\":\"" + packageName + "\"," +
                "\"AppId\":\"" + appid + "\"," +
                "\"System\":\"Android\"," +
                "\"CheckStr\":\"" + key.getChecksum(packageName, className) + "\"," +
                "\"Class\":\"" + className + "\"}";
        return json;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        String left = "";
        String right = "";
        String style = "";
        String infos = "";
        // All four lookups run before any string is assigned. So if any one key is missing or has
        // the wrong type, all four strings keep their empty default.
        try {
            JSONObject j1 = new JSONObject(json);
            JSONObject j2 = j1.getJSONObject("Info");
            JSONArray j = j1.getJSONArray("ModuleList");
            JSONArray j3 = j1.getJSONArray("UserMenuList");
            JSONObject j4 = j1.getJSONObject("ColorStyle");
            left = j.toString();
            right = j3.toString();
            style = j4.toString();
            infos = j2.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LeftAppInfoList appInfoList = new LeftAppInfoList();

        // ModuleList becomes the left list and UserMenuList becomes the right list.
        List<LeftAppInfoBean> list1 = JSON.parseArray(left, LeftAppInfoBean.class);
        List<RightItemBean> right1 = JSON.parseArray(right, RightItemBean.class);
        CheckVersionBean version = JSON.parseObject(infos, CheckVersionBean.class);
        AppColorBean colorBean = JSON.parseObject(style, AppColorBean.class);

        appInfoList.setList(list1);
        appInfoList.setColorBean(colorBean);
        appInfoList.setRight(right1);
        appInfoList.setInfos(version);
        return appInfoList;
    }
}
