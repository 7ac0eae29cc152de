/*
 * Builds the home screen of one menu entry by choosing one of many MainViewStyle layouts from the
 * entry's style code. onCreateView keeps one inflated view across calls, tints the parent's
 * header, hides its tabs and pager, then calls init. init either reuses the MianViewBean kept from
 * an earlier load or starts a request through NetTool with a Main_view_Parser; the callback stores
 * the bean and its lists. onloadView then clears the content container and dispatches on styleNO
 * to a builder. Each builder constructs a style object, calls loadView(null) and adds its
 * mainView.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BackgroundBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.LogoBean;
import com.dradatro.app.advancedA62189.bean.MianViewBean;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.bean.NewsContentBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.Main_view_Parser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.app.class_style.MainViewStyle1;
import com.dradatro.app.class_style.MainViewStyle10;
import com.dradatro.app.class_style.MainViewStyle11;
import com.dradatro.app.class_style.MainViewStyle12;
import com.dradatro.app.class_style.MainViewStyle13;
import com.dradatro.app.class_style.MainViewStyle14;
import com.dradatro.app.class_style.MainViewStyle15;
import com.dradatro.app.class_style.MainViewStyle16;
import com.dradatro.app.class_style.MainViewStyle17;
import com.dradatro.app.class_style.MainViewStyle18;
import com.dradatro.app.class_style.MainViewStyle19;
import com.dradatro.app.class_style.MainViewStyle2;
import com.dradatro.app.class_style.MainViewStyle20;
import com.dradatro.app.class_style.MainViewStyle4;
import com.dradatro.app.class_style.MainViewStyle5;
import com.dradatro.app.class_style.MainViewStyle6;
import com.dradatro.app.class_style.MainViewStyle7;
import com.dradatro.app.class_style.MainViewStyle8;
import com.dradatro.app.class_style.MainViewStyle9;

import java.util.List;

@SuppressLint({"ValidFragment", "ShowToast"})
public class MainFragment extends MiddleFragment {
    // Index into the menu list of Info.mLeftAppInfoList. It is set by the constructor and restored
    // from the arguments in onCreate.
    private int position;

    // These lists are copied out of bean so onloadView can pass them to the style builders. Which
    // of them a style uses depends on its code.
    private List<MianViewstlyBean> list_MianViewstlyBean;
    // Survives view recreation while the fragment instance lives, so init can skip the network
    // request.
    private MianViewBean bean;
    private List<BannerListBean> list_banner;
    private List<BackgroundBean> background;
    private List<LogoBean> logoBean;
    private List<NewsContentBean> newsContentBeans;
    private List<String> titlesStrings;
    private FragmentActivity activity;

    // Shadows MiddleFragment.liner. This one is the content container from main_layout, filled by
    // the style builders; the header bar is reached as super.liner.
    private LinearLayout liner;
    // Shared by every builder, so each style view fills the container in both directions.
    private LinearLayout.LayoutParams parms;
    private MyProgressDialog myProgressDialog;
    // Style code such as Index01, read from the menu entry in init. It selects the layout in
    // onloadView.
    private String styleNO;

    public MainFragment() {

    }

    // Also stores the position in the arguments, so a fragment rebuilt through the empty
    // constructor recovers it in onCreate.
    public MainFragment(int position) {
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    // 将 [12,11,12]转化为 RGB
    private int change2RGB(String str) {
        // Example: "[12,11,12]" gives Color.rgb(12, 11, 12). Any string that is not three
        // comma-separated integers without spaces throws.
        String[] colors = str.replace("[", "").replace("]", "").split(",");
        int r = Integer.parseInt(colors[0]);
        int g = Integer.parseInt(colors[1]);
        int b = Integer.parseInt(colors[2]);
        return Color.rgb(r, g, b);
    }

    @Override
    protected void inintHeader(Button img_left, Button img_right,
                               TextView tv_title) {
        super.inintHeader(img_left, img_right, tv_title);
        // Called from super.onCreateView, after onCreate has set position. An out-of-range
        // position throws.
        tv_title.setText(Info.mLeftAppInfoList.getList().get(position)
                .getMenuName());
    }

    public void init() {
        // view is the tree inflated in onCreateView, so init must run after that. The container is
        // looked up again on every call.
        liner = (LinearLayout) view.findViewById(R.id.main_layout);
        parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        // Passed to NetTool below and closed in the result callback.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity()
                .getString(R.string.main_loading));
        styleNO = Info.mLeftAppInfoList.getList().get(position).getStyleNO();
        // 加载UI界面 根据接口返回的结果加载
        if (bean != null && bean.getList_MianViewstlyBean() != null
                && bean.getList_MianViewstlyBean().size() > 0) {
            list_MianViewstlyBean = bean.getList_MianViewstlyBean();
            list_banner = bean.getList_banner();
            background = bean.getBackgrBean();
            logoBean = bean.getLogoBeans();
            newsContentBeans = bean.getNewsContentBeans();
            titlesStrings = bean.getTitleStrings();
            onloadView();

        } else {
            // 加载数据
            Main_view_Parser main_view_Parser = new Main_view_Parser(
                    activity.getString(R.string.app_id), styleNO);
            // Results come back through newsNetTaskResultInterface, which stores the bean and
            // builds the view.
            NetTool.netWork(newsNetTaskResultInterface, main_view_Parser,
                    myProgressDialog, getActivity());
        }
    }

    /**
     * 加载数据的回调方法
     */
    public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity baseEntity) {
            // The dialog is closed whatever the result. A null entity then leaves the screen
            // unchanged and shows no message.
            myProgressDialog.closeProgressDialog();
            if (baseEntity != null) {
                // The cast assumes the parser produced a MianViewBean. The bean is kept so that
                // init can reuse it on the next view creation.
                bean = (MianViewBean) baseEntity;
                list_MianViewstlyBean = bean.getList_MianViewstlyBean();
                list_banner = bean.getList_banner();
                background = bean.getBackgrBean();
                logoBean = bean.getLogoBeans();
                newsContentBeans = bean.getNewsContentBeans();
                titlesStrings = bean.getTitleStrings();
                // An empty or missing style list shows a short "no data" toast instead of building
                // a layout.
                if (list_MianViewstlyBean != null
                        && list_MianViewstlyBean.size() > 0) {
                    onloadView();
                } else {
                    Toast.makeText(activity, "暂无数据！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    private boolean HASAD = false;

    /***
     * 根据接口  加载不同UI 界面
     */
    private void onloadView() {
        // Cleared first, so a reload replaces the previous style view instead of stacking a second
        // one under it.
        liner.removeAllViews();
        // Codes are compared ignoring case. Index01 and Index03 both use MainViewStyle2 and differ
        // only in the hasAd flag. A code that matches no branch leaves the container empty, and a
        // null styleNO throws here.
        if (styleNO.equalsIgnoreCase("Index01")) {
            loadJiuGongGe(list_MianViewstlyBean, false, list_banner);
        } else if (styleNO.equalsIgnoreCase("Index02")) {
            loadW8(list_MianViewstlyBean);
        } else if (styleNO.equalsIgnoreCase("Index03")) {
            loadJiuGongGe(list_MianViewstlyBean, true, list_banner);
        } else if (styleNO.equalsIgnoreCase("Index04")) {
            loadJEO(list_MianViewstlyBean, list_banner);
        } else if (styleNO.equalsIgnoreCase("Index05")) {
            style5(list_MianViewstlyBean, list_banner);
        } else if (styleNO.equalsIgnoreCase("Index06")) {
            style6(list_MianViewstlyBean);
        } else if (styleNO.equalsIgnoreCase("Index07")) {
            style7(list_MianViewstlyBean, background);
        } else if (styleNO.equalsIgnoreCase("Index08")) {
            style8(list_MianViewstlyBean, background);
        } else if (styleNO.equalsIgnoreCase("Index09")) {
            style9(list_MianViewstlyBean, background);
        } else if (styleNO.equalsIgnoreCase("Index10")) {
            style10(list_MianViewstlyBean);
        } else if (styleNO.equalsIgnoreCase("Index11")) {
            style11(list_MianViewstlyBean, background, logoBean);
        } else if (styleNO.equalsIgnoreCase("Index12")) {
            style12(list_MianViewstlyBean, list_banner);
        } else if (styleNO.equalsIgnoreCase("Index13")) {
            style13(list_MianViewstlyBean, list_banner);
        } else if (styleNO.equalsIgnoreCase("Index14")) {
            style14(list_MianViewstlyBean, list_banner, background,
                    titlesStrings);
        } else if (styleNO.equalsIgnoreCase("Index15")) {
            style15(list_MianViewstlyBean);
        } else if (styleNO.equalsIgnoreCase("Index16")) {
            style16(list_banner, newsContentBeans);
        } else if (styleNO.equalsIgnoreCase("Index17")) {
            style17(list_MianViewstlyBean, list_banner, background);
        } else if (styleNO.equalsIgnoreCase("Index18")) {
            style18(list_MianViewstlyBean, list_banner);
        } else if (styleNO.equalsIgnoreCase("Index19")) {
            style19(list_MianViewstlyBean, background);
        } else if (styleNO.equalsIgnoreCase("Index20")) {
            style20(list_MianViewstlyBean, list_banner);
        }
    }

    /**
     * 加载数据 （1，2，3） 10个数据 解析 加载
     *
     * @param list_MianViewstlyBean
     */
    private void loadJiuGongGe(List<MianViewstlyBean> list_MianViewstlyBean,
                               boolean hasAd, List<BannerListBean> list_banner) {

        // Every builder follows this pattern: construct the style with the activity and the lists
        // it needs, call loadView(null), then add its mainView to the container with fill-parent
        // parameters.
        MainViewStyle2 mainViewStyle2 = new MainViewStyle2(activity,
                list_MianViewstlyBean, hasAd, list_banner);
        mainViewStyle2.loadView(null);
        liner.addView(mainViewStyle2.mainView, parms);

    }

    /**
     * 图片滚动 9个Item 均匀
     *
     * @param list_MianViewstlyBean
     */
    private void loadJEO(List<MianViewstlyBean> list_MianViewstlyBean,
                         List<BannerListBean> list_banner) {
        // Selected by Index04 and given the menu items and banners.
        MainViewStyle4 mainViewStyle4 = new MainViewStyle4(activity,
                list_MianViewstlyBean, list_banner);
        mainViewStyle4.loadView(null);
        liner.addView(mainViewStyle4.mainView, parms);
    }

    private void loadW8(List<MianViewstlyBean> list_MianViewstlyBean) {
        // Selected by Index02 and given only the menu items.
        MainViewStyle1 mainViewStyle1 = new MainViewStyle1(activity,
                list_MianViewstlyBean);
        mainViewStyle1.loadView(null);
        liner.addView(mainViewStyle1.mainView, parms);
    }

    /**
     * 图文并茂ultima_img.merge_wrap
     *
     * @param mianViewstlyBeans
     */
    private void style5(List<MianViewstlyBean> mianViewstlyBeans,
                        List<BannerListBean> banners) {
        // Selected by Index05, with menu items and banners.
        MainViewStyle5 mainViewStyle5 = new MainViewStyle5(activity,
                mianViewstlyBeans, banners);
        mainViewStyle5.loadView(null);
        liner.addView(mainViewStyle5.mainView, parms);
    }

    /**
     * 所有Menu 竖向排列 (样式6)
     *
     * @param mianViewstlyBeans
     */
    private void style6(List<MianViewstlyBean> mianViewstlyBeans) {
        // Selected by Index06, with menu items only.
        MainViewStyle6 mainViewStyle6 = new MainViewStyle6(activity,
                mianViewstlyBeans);
        mainViewStyle6.loadView(null);
        liner.addView(mainViewStyle6.mainView, parms);
    }

    /**
     * 瓷砖格子 右边顺序排列 (样式7)
     *
     * @param mianViewstlyBeans
     */
    private void style7(List<MianViewstlyBean> mianViewstlyBeans,
                        List<BackgroundBean> backgrBean) {
        // Selected by Index07, with menu items plus background entries.
        MainViewStyle7 mainViewStyle7 = new MainViewStyle7(activity,
                mianViewstlyBeans, backgrBean);
        mainViewStyle7.loadView(null);
        liner.addView(mainViewStyle7.mainView, parms);
    }

    /**
     * 瓷砖格子 并列排列 (样式8)
     *
     * @param mianViewstlyBeans
     */
    private void style8(List<MianViewstlyBean> mianViewstlyBeans,
                        List<BackgroundBean> backgrBean) {
        // Selected by Index08, with menu items plus background entries.
        MainViewStyle8 mainViewStyle8 = new MainViewStyle8(activity,
                mianViewstlyBeans, backgrBean);
        mainViewStyle8.loadView(null);
        liner.addView(mainViewStyle8.mainView, parms);
    }

    /**
     * 一图多文章带文字背景 (样式9)
     *
     * @param mianViewstlyBeans
     */
    private void style9(List<MianViewstlyBean> mianViewstlyBeans,
                        List<BackgroundBean> backgrBean) {
        // Selected by Index09, with menu items plus background entries.
        MainViewStyle9 mainViewStyle9 = new MainViewStyle9(activity,
                mianViewstlyBeans, backgrBean);
        mainViewStyle9.loadView(null);
        liner.addView(mainViewStyle9.mainView, parms);
    }

    /**
     * 图论与主题相同 (样式10)
     *
     * @param mianViewstlyBeans
     */
    private void style10(List<MianViewstlyBean> mianViewstlyBeans) {
        // Selected by Index10, with menu items only.
        MainViewStyle10 mainViewStyle10 = new MainViewStyle10(activity,
                mianViewstlyBeans);
        mainViewStyle10.loadView(null);
        liner.addView(mainViewStyle10.mainView, parms);
    }

    /**
     * 菜单 横向 滚动带logo的样式 (样式11)
     *
     * @param mianViewstlyBeans
     */
    private void style11(List<MianViewstlyBean> mianViewstlyBeans,
                         List<BackgroundBean> backgrBean, List<LogoBean> logoBeans) {
        // Selected by Index11, the only style that receives the logo entries.
        MainViewStyle11 mainViewStyle11 = new MainViewStyle11(activity,
                mianViewstlyBeans, backgrBean, logoBeans);
        mainViewStyle11.loadView(null);
        liner.addView(mainViewStyle11.mainView, parms);
    }

    /**
     * 图文 列表 垂直滚动
     *
     * @param mianViewstlyBeans
     */
    private void style12(List<MianViewstlyBean> mianViewstlyBeans,
                         List<BannerListBean> list_banner) {
        // Selected by Index12, with menu items and banners.
        MainViewStyle12 mainViewStyle12 = new MainViewStyle12(activity,
                mianViewstlyBeans, list_banner);
        mainViewStyle12.loadView(null);
        liner.addView(mainViewStyle12.mainView, parms);
    }

    /**
     * 图文 网格 水平滚动
     *
     * @param mianViewstlyBeans
     */
    private void style13(List<MianViewstlyBean> mianViewstlyBeans,
                         List<BannerListBean> list_banner) {
        // Selected by Index13, with menu items and banners.
        MainViewStyle13 mainViewStyle13 = new MainViewStyle13(activity,
                mianViewstlyBeans, list_banner);
        mainViewStyle13.loadView(null);
        liner.addView(mainViewStyle13.mainView, parms);
    }

    /**
     * 菜单图文 网格 水平滚动 Item like QQ
     *
     * @param mianViewstlyBeans
     */
    private void style14(List<MianViewstlyBean> mianViewstlyBeans,
                         List<BannerListBean> list_banner, List<BackgroundBean> background,
                         List<String> titlesStrings) {
        // Selected by Index14, which takes the most inputs: items, banners, backgrounds and the
        // title strings.
        MainViewStyle14 mainViewStyle14 = new MainViewStyle14(activity,
                mianViewstlyBeans, list_banner, background, titlesStrings);
        mainViewStyle14.loadView(null);
        liner.addView(mainViewStyle14.mainView, parms);
    }

    /**
     * 菜单 背景图 居中 横向排列
     *
     * @param mianViewstlyBeans
     */
    private void style15(List<MianViewstlyBean> mianViewstlyBeans) {
        // Selected by Index15, with menu items only.
        MainViewStyle15 mainViewStyle15 = new MainViewStyle15(activity,
                mianViewstlyBeans);
        mainViewStyle15.loadView(null);
        liner.addView(mainViewStyle15.mainView, parms);
    }

    /**
     * favorite
     *
     * @param list_banner
     * @param newsContentBeans
     */
    private void style16(List<BannerListBean> list_banner,
                         List<NewsContentBean> newsContentBeans) {
        // Selected by Index16, which uses no menu items, only banners and news content. Even so,
        // onloadView is reached only when the menu list is non-empty.
        MainViewStyle16 mainViewStyle16 = new MainViewStyle16(activity,
                list_banner, newsContentBeans);
        mainViewStyle16.loadView(null);
        liner.addView(mainViewStyle16.mainView, parms);
    }

    /**
     * banner + menu +title+desc
     *
     * @param mianViewstlyBeans
     * @param list_banner
     * @param backgrBean
     */
    private void style17(List<MianViewstlyBean> mianViewstlyBeans,
                         List<BannerListBean> list_banner, List<BackgroundBean> backgrBean) {
        // Selected by Index17, with menu items, banners and backgrounds.
        MainViewStyle17 mainViewStyle17 = new MainViewStyle17(activity,
                mianViewstlyBeans, list_banner, backgrBean);
        mainViewStyle17.loadView(null);
        liner.addView(mainViewStyle17.mainView, parms);
    }

    /**
     * Item 南北格子
     *
     * @param mianViewstlyBeans
     * @param list_banner
     */
    private void style18(List<MianViewstlyBean> mianViewstlyBeans,
                         List<BannerListBean> list_banner) {
        // Selected by Index18, with menu items and banners.
        MainViewStyle18 mainViewStyle18 = new MainViewStyle18(activity,
                mianViewstlyBeans, list_banner);
        mainViewStyle18.loadView(null);
        liner.addView(mainViewStyle18.mainView, parms);
    }

    /**
     * Item 南北格子(19)
     *
     * @param mianViewstlyBeans
     * @param backgrBean
     */
    private void style19(List<MianViewstlyBean> mianViewstlyBeans,
                         List<BackgroundBean> backgrBean) {
        // Selected by Index19, with menu items and backgrounds.
        MainViewStyle19 mainViewStyle19 = new MainViewStyle19(activity,
                mianViewstlyBeans, backgrBean);
        mainViewStyle19.loadView(null);
        liner.addView(mainViewStyle19.mainView, parms);
    }

    /**
     * Item 普通样式
     *
     * @param mianViewstlyBeans
     * @param list_banner
     */
    private void style20(List<MianViewstlyBean> mianViewstlyBeans,
                         List<BannerListBean> list_banner) {
        // Selected by Index20, with menu items and banners.
        MainViewStyle20 mainViewStyle20 = new MainViewStyle20(activity,
                mianViewstlyBeans, list_banner);
        mainViewStyle20.loadView(null);
        liner.addView(mainViewStyle20.mainView, parms);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored for the builders, the parser and the toast, all of which run after attach.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the shared menu list before position is read. The parent's onCreate does
            // the same.
            Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
                    .getSerializable("MainBean");
        }
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated only once. With attachToRoot true the result is the first root, holding header
        // and content together, and later calls reuse it.
        if (view == null) {
            view = inflater.inflate(R.layout.main_layout, (ViewGroup) root,
                    true);
        }
        // A View can have only one parent, so it is detached from any earlier container before it
        // is returned to be added again.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        AppColorBean appColorBean = Info.mLeftAppInfoList.getColorBean();
        // super.liner is the header bar; the unqualified liner is this class's content container.
        super.liner.setBackgroundColor(change2RGB(appColorBean.getMod_top_bg()));
        tv_title.setTextColor(change2RGB(appColorBean.getMod_name()));
        tabs.setVisibility(View.GONE);
        // Tabs and pager are hidden, so only the style content shows under the header.
        mPager.setVisibility(View.GONE);
        // Every view creation reruns init, which rebuilds from the kept bean when one is present.
        init();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putSerializable("MainBean", Info.mLeftAppInfoList);
    }
}
