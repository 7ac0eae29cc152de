/*
 * Builds a pull-to-refresh list of supply entries for one module and type, colored from the app's
 * color bean. The list in mOppotunity is shared by the adapter, the row click listener and three
 * network callbacks, and any of them may replace or change it. loadView(null) builds the list UI
 * once and, if no entries were passed in, fetches page 1 with a progress dialog. A non-null result
 * passed to loadView swaps the data in. Pull-to-refresh fetches page 1 again and replaces the rows
 * in place. Load-more appends the page held in page, then advances that counter through the
 * handler.
 */
package com.dradatro.app.advancedA62189.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.OpportunityDetailActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.SupplyBean;
import com.dradatro.app.advancedA62189.bean.SupplyListBean;
import com.dradatro.app.advancedA62189.define.view.XListView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.Supply_NewListParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.class_style.BaseView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 商机供应
 */
public class OpportunityView extends BaseView {

    private int color;
    private Activity activity;
    private MyProgressDialog myProgressDialog = null;// 获取数据提示框
    private LayoutInflater inflater = null;
    private LinearLayout newsContentView = null;
    private LinearLayout layout_ListView = null;
    private XListView listView_News;

    private MainNewsListAdapter adapterMainNews = null;
    private MyImagViewPager mMyImagViewPager_view;
    private AppColorBean mAppColorBean;
    private String moduleid;
    private String type;// 类型
    private List<BannerListBean> list_binner;
    /**
     * Next page number for load-more. Page 1 always comes from the first fetch or from a refresh,
     * so the counter starts at 2 and goes back to 2 after each refresh.
     */
    private int page = 2;
    private int colortitle, colorcontent;
    /**
     * Backing rows for the adapter. back and initData may replace the whole list object, so the
     * adapter and click listener read this field on every call instead of keeping a reference.
     */
    private List<SupplyBean> mOppotunity = null;



    /**
     * Bound to the looper of the thread that builds the view. Finishes a load-more after its rows
     * are appended: it redraws the list, hides the loading indicator and advances page. For
     * example, after page 2 arrives, page becomes 3.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapterMainNews.notifyDataSetChanged();
            onStopListView();
            page++;
        }
    };


    /**
     * Result of a pull-to-refresh. A non-null list clears and refills the current list object in
     * place. A null list or a result of another type leaves the shown rows as they are, but the
     * refresh indicator is still stopped.
     */
    public NetTaskResultInterface newsNetTaskResultInterface1 = new NetTaskResultInterface() {

        @Override
        public void netTaskResultInterface(BaseEntity tBase) {
            onStopListView();
            if (tBase != null) {
                if (tBase instanceof SupplyListBean)
                    if (((SupplyListBean) tBase).getList() != null) {
                        // Removing the list's own contents from itself empties it, so the same
                        // instance stays shared with the adapter.
                        mOppotunity.removeAll(mOppotunity);
                        mOppotunity.addAll(((SupplyListBean) tBase).getList());
                        page = 2;
                        adapterMainNews.notifyDataSetChanged();
                    }
            }
        }
    };



    /**
     * Result of a load-more. A non-null page is appended, and the handler then advances page. A
     * null list means there are no further pages: a short toast is shown and page is left
     * unchanged, so the next load-more asks for the same page again.
     */
    public NetTaskResultInterface newsNetTaskResultInterface2 = new NetTaskResultInterface() {

        @Override
        public void netTaskResultInterface(BaseEntity tBase) {
            onStopListView();
            if (tBase != null) {
                if (tBase instanceof SupplyListBean)

                    if (((SupplyListBean) tBase).getList() != null) {
                        mOppotunity.addAll(((SupplyListBean) tBase).getList());
                        handler.sendEmptyMessage(0);
                    } else if (((SupplyListBean) tBase).getList() == null) {
                        Toast.makeText(activity, "数据全部加载完!", Toast.LENGTH_SHORT)
                                .show();
                        adapterMainNews.notifyDataSetChanged();
                    }
            }
        }
    };


    // 返回主页面的数据
    private NetTaskResultInterface back = new NetTaskResultInterface() {

        // Closes the progress dialog first, whatever the outcome. A SupplyListBean's list becomes
        // the new data, and a non-null list is also passed to loadView, which stores it again
        // through initData. The final notify redraws the list even when the list came back null.
        @Override
        public void netTaskResultInterface(BaseEntity tBase) {
            myProgressDialog.closeProgressDialog();
            if (tBase != null)
                if (tBase instanceof SupplyListBean) {
                    SupplyListBean base = ((SupplyListBean) tBase);
                    mOppotunity = base.getList();
                    if (base.getList() != null)
                        loadView(base);
                }

            if (adapterMainNews != null) {
                adapterMainNews.notifyDataSetChanged();
            }

        }
    };





    /**
     * Only inflates views and reads colors. The list is built, and any fetch made, by a later
     * loadView(null). supplyBeen may be null or empty, and then initView requests page 1.
     */
    public OpportunityView(

            Activity activity, String moduleid, String type, List<SupplyBean> supplyBeen, List<BannerListBean> list_binner

    ) {
        this.activity = activity;
        this.moduleid = moduleid;
        this.mOppotunity = supplyBeen;
        this.type = type;
        this.list_binner = list_binner;
        inflater = activity.getLayoutInflater();

        mAppColorBean = Info.mLeftAppInfoList.getColorBean();

        mainView = inflater.inflate(R.layout.opportunity, null);
        newsContentView = (LinearLayout) mainView
                .findViewById(R.id.content_view);
        // Color strings from the color bean use the bracketed "r,g,b" form that change2RGB parses.
        newsContentView.setBackgroundColor(change2RGB(mAppColorBean.getMod_bg()));// 设置内容区域背景颜色对应的背景颜色


        layout_ListView = (LinearLayout) inflater.inflate(
                R.layout.news_listview, null);

        mMyImagViewPager_view = (MyImagViewPager) inflater.inflate(
                R.layout.my_view_pager, null);

        myProgressDialog = new MyProgressDialog(activity,
                activity.getString(R.string.loading));

    }


    /**
     * Parses "[12,34,56]": the brackets are removed, leaving "12,34,56", which is split on commas
     * and gives Color.rgb(12, 34, 56). Each part must be a plain integer. A space or a non-number
     * makes parseInt throw NumberFormatException, and fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    private int change2RGB(String srcString) {
        String newString = srcString.replace("[", "").replace("]", "");
        String[] string = newString.split(",");
        int r = Integer.parseInt(string[0]);
        int g = Integer.parseInt(string[1]);
        int b = Integer.parseInt(string[2]);
        return Color.rgb(r, g, b);

    }



    /**
     * Always requests page "1", with Info.pageCount entries per page, and shows the progress
     * dialog while loading. The result goes to back.
     */
    private void getNetData(String type) {
        Supply_NewListParser supply_newListParser = new Supply_NewListParser(moduleid, type, "1", Info.pageCount);
        NetTool.netWork(back, supply_newListParser, myProgressDialog,
                activity);

    }

    /**
     * Expects tBase to be a SupplyListBean and the adapter to exist already, so initView must have
     * run before.
     */
    private void initData(BaseEntity tBase) {
        mOppotunity = ((SupplyListBean) tBase).getList();
        adapterMainNews.notifyDataSetChanged();
    }

    /* 初始化显示界面 */
    private void initView() {

        // Clearing first lets initView run more than once without adding the list layout twice.
        newsContentView.removeAllViews();
        newsContentView.addView(layout_ListView);
        if (adapterMainNews == null) {// 列表adapter
            adapterMainNews = new MainNewsListAdapter();
        }
        // The list is set up only on the first call. Later calls just redraw it through the else
        // branch.
        if (listView_News == null) {
            listView_News = (XListView) layout_ListView
                    .findViewById(R.id.listview);
            // 解决有的listview背景默认为黑色
            listView_News.setCacheColorHint(Color.WHITE);
            // Resolved once here. getView applies the title and content colors to every row.
            int color = change2RGB(mAppColorBean.getMod_line());
            colortitle = change2RGB(mAppColorBean.getMod_title());
            colorcontent = change2RGB(mAppColorBean.getMod_content());
            listView_News.setDivider(new ColorDrawable(color));
            listView_News.setDividerHeight(1);
            listView_News.setAdapter(adapterMainNews);

            listView_News
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView,
                                                View view, int i, long l) {
                            // Row positions are offset by one: position i shows item i-1. With 5
                            // items, base is 6, so positions 1 to 5 open a detail screen and
                            // position 6 or above is ignored.
                            int base = mOppotunity.size() + 1;
                            if (i < base) {
                                Intent intent = new Intent(activity, OpportunityDetailActivity.class);
                                intent.putExtra("opportunityItem", mOppotunity.get(i - 1).getUrl());
                                activity.startActivity(intent);
                            }
                        }
                    });

            listView_News.setPullLoadEnable(true);
            listView_News
                    .setXListViewListener(new XListView.IXListViewListener() {

                        @Override
                        public void onRefresh() {// 刷新
                            // Refresh asks for page 1 again without the progress dialog.
                            // newsNetTaskResultInterface1 replaces the rows.
                            Supply_NewListParser supply_newListParser = new Supply_NewListParser(moduleid, type, "1", Info.pageCount);
                            NetTool.netWork(newsNetTaskResultInterface1,
                                    supply_newListParser, null, activity);
                        }

                        @Override
                        public void onLoadMore() {// 加载更多
                            // Asks for the page held in page. It moves forward only after a
                            // non-empty result, through the handler.
                            Supply_NewListParser supply_newListParser = new Supply_NewListParser(moduleid, type, page + "", Info.pageCount);
                            NetTool.netWork(newsNetTaskResultInterface2,
                                    supply_newListParser, null, activity);

                        }
                    });

        } else {
            adapterMainNews.notifyDataSetChanged();
        }

        // 数据为空时请求数据
        if (mOppotunity == null || mOppotunity.size() <= 0) {
            // Fetches only when no entries were supplied. A non-empty list from the constructor is
            // shown as it is.
            getNetData(type);
        }

    }

    // 释放xlistview
    private void onStopListView() {
        // Called from every network callback, so listView_News must already exist, which is true
        // once initView has run. The refresh time shown is the current moment in the default
        // date-time format.
        Date date = new Date();
        SimpleDateFormat simpleDate = (SimpleDateFormat) DateFormat
                .getDateTimeInstance();
        listView_News.stopRefresh();
        listView_News.stopLoadMore();
        listView_News.setRefreshTime(simpleDate.format(date));
    }

    /**
     * A non-null entity only swaps in data. A null entity builds or redraws the list and may
     * trigger the first fetch.
     */
    @Override
    public BaseView loadView(BaseEntity tbase) {
        if (tbase != null) {
            initData(tbase);
        } else {
            initView();
        }

        return this;
    }

    /**
     * 商机列表适配
     */
    private class MainNewsListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the adapter can be attached before any data has
            // arrived.
            return mOppotunity == null ? 0 : mOppotunity.size();
        }

        @Override
        public Object getItem(int position) {
            return mOppotunity.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }



        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            // Inflated rows keep their Holder as a tag, so recycled rows skip the findViewById
            // lookups.
            if (null == convertView) {
                holder = new Holder();
                convertView = View.inflate(activity, R.layout.news_item_textimg_layout, null);

                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_extitle);
                holder.rl_contentstyle = (RelativeLayout) convertView
                        .findViewById(R.id.rl_contentstyle);
                holder.rl_contentstyle.setBackgroundColor(color);

                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_context);

                holder.img = (ImageView) convertView
                        .findViewById(R.id.img);

                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.tv_title.setText(mOppotunity.get(position).getTitle());

            holder.tv_content.setText(mOppotunity.get(position).getContent());

            // Colors are applied on every bind because recycled rows are reused for different
            // positions.
            holder.tv_title.setTextColor(colortitle);
            holder.tv_content.setTextColor(colorcontent);

            // Thumbnail size follows the screen width. For 1080 px, the width is (int) 308.57 =
            // 308 and the height is (int) 192.5 = 192.
            int widthrctangle = (int) (Info.widthPixels / 3.5);// 限制宽度
            int heightrectangle = (int) (widthrctangle / 1.6);// 限制高度

            // A title image of "0" means no picture. Both branches set visibility because a
            // recycled row may still have the previous row's state.
            if (!"0".equals(mOppotunity.get(position)
                    .getTitleImage())) {
                holder.img.setVisibility(View.VISIBLE);
                holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        widthrctangle, heightrectangle);
                holder.img.setLayoutParams(params);
                UtilsTool.imageload(activity, holder.img, mOppotunity.get(position)
                        .getTitleImage());

            } else {
                holder.img.setVisibility(View.GONE);
            }

            return convertView;
        }
        class Holder {
            TextView tv_title;
            TextView tv_content;
            RelativeLayout rl_contentstyle;
            ImageView img;


        }
    }
}
