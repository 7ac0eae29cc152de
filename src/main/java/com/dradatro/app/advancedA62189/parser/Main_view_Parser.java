/*
 * Requests the APP_INDEX data for an app and index id and builds one MianViewBean from the reply.
 * jsonParser logs the raw reply and parses it once with org.json. It then reads six parts in
 * separate try blocks: the List, Banner, BG, LOGO and NewList arrays through fastjson, and the
 * ImageUrl strings under the title object by hand. Unlike the list parsers, every result is a
 * local variable, so nothing carries over between calls.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.external.activeandroid.util.Log;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BackgroundBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LogoBean;
import com.dradatro.app.advancedA62189.bean.MianViewBean;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.bean.NewsContentBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main_view_Parser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "APP_INDEX";

    private String appId;
    private String IndexId;

    public Main_view_Parser(String appId, String IndexId) {
        this.appId = appId;
        this.IndexId = IndexId;
    }

    @Override
    public String getSendJson() {
        Key key = new Key();
        String json = "{\"Pack\":\"" + packageName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"IndexId\":\"" + IndexId + "\"," +
                "\"AppId\":\"" + appId + "\"," +
                "\"CheckStr\":\"" + key.getChecksum(packageName, className) + "\"}";
        return json;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        // The whole reply is logged at info level before parsing.
        Log.i("@!#@#$%%^^+Url", json);
        MianViewBean mianViewbean = new MianViewBean();
        JSONObject j1 = null;
        try {
            j1 = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every part starts as null and stays null if its key can't be read, so callers get null
        // rather than an empty list.
        List<MianViewstlyBean> list1 = null;
        List<BannerListBean> banner_list1 = null;
        List<BackgroundBean> bgBean = null;
        List<LogoBean> logoBeans = null;
        List<NewsContentBean> newsContentBeans = null;
        List<String> titleStrings = null;
        try {
            list1 = JSON.parseArray(j1.getJSONArray("List").toString(), MianViewstlyBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            banner_list1 = JSON.parseArray(j1.getJSONArray("Banner").toString(), BannerListBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            bgBean = JSON.parseArray(j1.getJSONArray("BG").toString(), BackgroundBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            logoBeans = JSON.parseArray(j1.getJSONArray("LOGO").toString(), LogoBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Both the title object and its ImageUrl array must exist. The key title is lowercase,
            // unlike the other keys.
            JSONArray titleImages = j1.getJSONObject("title").getJSONArray("ImageUrl");
            // The list is created only after both lookups succeed. If reading an element throws,
            // it keeps the items added before it. Example: ImageUrl ["a.png","b.png"] gives a.png
            // then b.png.
            titleStrings = new ArrayList<String>();
            for (int i = 0; i < titleImages.length(); i++) {
                titleStrings.add(titleImages.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            newsContentBeans = JSON.parseArray(j1.getJSONArray("NewList").toString(), NewsContentBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each setter receives its part as read above, null included.
        mianViewbean.setList_MianViewstlyBean(list1);
        mianViewbean.setList_banner(banner_list1);
        mianViewbean.setBackgrBean(bgBean);
        mianViewbean.setLogoBeans(logoBeans);
        mianViewbean.setNewsContentBeans(newsContentBeans);
        mianViewbean.setTitleStrings(titleStrings);
        return mianViewbean;
    }
}
