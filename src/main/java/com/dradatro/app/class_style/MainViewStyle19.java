/*
 * Shows a paged strip of menu entries over a background image; the constructor inflates the layout
 * and stores both lists, and loadView's call to initview binds them.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BackgroundBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.Main_style19_Viewpager;

import java.util.List;

public class MainViewStyle19  extends BaseView {
    public static String tag="ClassStyle19";
    private Activity activity=null;
    private LayoutInflater inflater = null;
    private List<MianViewstlyBean> list_MianViewstlyBean;
    private List<BackgroundBean> backgroundBeans;
    private Main_style19_Viewpager style19_Viewpager;
    private ImageView background;
    /**
     * Only stores the lists and inflates the layout; nothing is bound until loadView runs.
     */
    public MainViewStyle19(Activity activity, List<MianViewstlyBean> list_MianViewstlyBean, List<BackgroundBean> backgroundBeans) {
        this.activity=activity;
        this.list_MianViewstlyBean=list_MianViewstlyBean;
        this.backgroundBeans = backgroundBeans;
        inflater = activity.getLayoutInflater();
        mainView = inflater.inflate(R.layout.main_view_style_19_layout,null);
    }

    @Override
    public BaseView loadView(BaseEntity baseEntity) {
        // initview runs whether or not an entity is passed.
        if (baseEntity != null) {
            initview();
        } else{
            initview();
        }
        return super.loadView(baseEntity);
    }


    private void initview() {
        style19_Viewpager = (Main_style19_Viewpager)mainView.findViewById(R.id.style19_viewpager);
        // The whole entry list goes to the pager, which handles the per-page display.
        style19_Viewpager.setDatas(list_MianViewstlyBean);
        background = (ImageView)mainView.findViewById(R.id.style19_background);
        // Only the first background entry is used; a null or empty list leaves the layout's own
        // background in place.
        if (backgroundBeans != null && backgroundBeans.size() > 0) {
            UtilsTool.imageload_loadingpic(activity,background, backgroundBeans.get(0).getImageUrl());
            UtilsTool.imageload_loadingpic(activity,background, backgroundBeans.get(0).getImageUrl());
        }
    }

}
