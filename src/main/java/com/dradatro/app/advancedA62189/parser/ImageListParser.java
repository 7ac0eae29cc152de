/*
 * Works like the news list parser, but for IMAGE_LIST. It sends a page request with module id,
 * class id, page and size, and splits the reply into the PClass, SClass, List and BannerList
 * arrays. List items map to ImageListBean, are stored with setImage_list, and each one is written
 * to the debug output. The lists live in instance fields, so values from an earlier call remain
 * when a later read fails.
 */
package com.dradatro.app.advancedA62189.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.ImageListBean;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.tool.Debug;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageListParser extends AbstractBaseParser {
    private String packageName = "App";
    private String className = "IMAGE_LIST";

    private String ModuleId;
    private String ClassId;
    private String Page;
    private String Size;
    /**
     * These fields are set only by jsonParser, and nothing resets them between calls.
     */
    private List<PclassBean> plist;
    private List<PclassBean> slist;
    private List<ImageListBean> list1;
    private List<BannerListBean> bann_list1;

    public ImageListParser(String ModuleId, String ClassId, String Page, String Size) {
        this.ModuleId = ModuleId;
        this.ClassId = ClassId;
        this.Page = Page;
        this.Size = Size;
    }

    @Override
    public String getSendJson() {
        Key key = new Key();
        String json = "{\"Pack\":\"" + packageName + "\"," +
                "\"Class\":\"" + className + "\"," +
                "\"ModuleId\":\"" + ModuleId + "\"," +
                "\"ClassId\":\"" + ClassId + "\"," +
                "\"Page\":\"" + Page + "\"," +
                "\"Size\":\"" + Size + "\"," +
                "\"CheckStr\":\"" + key.getChecksum(packageName, className) + "\"}";
        return json;
    }

    @Override
    public BaseEntity jsonParser(String json) {
        JSONObject j1 = null;
        ClassBeanList classBeanList = new ClassBeanList();
        try {
            j1 = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getJSONArray throws JSONException on a missing or non-array key. The separate try blocks
        // stop one such key from blocking the others.
        try {
            plist = JSON.parseArray(j1.getJSONArray("PClass").toString(), PclassBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            slist = JSON.parseArray(j1.getJSONArray("SClass").toString(), PclassBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            list1 = JSON.parseArray(j1.getJSONArray("List").toString(), ImageListBean.class);
            // The loop runs in the same try as the parse, so each item's toString goes to the
            // debug output right after mapping.
            for (ImageListBean l : list1) {
                Debug.out("iiiiii" + l.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            bann_list1 = JSON.parseArray(j1.getJSONArray("BannerList").toString(), BannerListBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fields are copied into a fresh ClassBeanList on each call.
        classBeanList.setPclass(plist);
        classBeanList.setSclass(slist);
        classBeanList.setImage_list(list1);
        classBeanList.setBanner_list(bann_list1);
        return classBeanList;
    }
}
