/*
 * Shows a paged list of image items in a staggered (waterfall) layout, with an optional banner
 * pager as the list header. The constructor inflates the layout, colours the background and
 * registers this object as the list's pull listener, but the adapter and click handling are only
 * installed when loadView is called with a null entity. Each pull-to-load-more calls getNetData,
 * which requests the next page; newsNetTaskResultInterface appends the returned items to the
 * shared list_content and tells the adapter to redraw. Only when fragmentType equals
 * ImageFragmentType does tapping an item open ImageInfoActivity.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.ImageInfoActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.ImageListBean;
import com.dradatro.app.advancedA62189.libs.PLA_AdapterView;
import com.dradatro.app.advancedA62189.libs.PbXListView;
import com.dradatro.app.advancedA62189.libs.ScaleImageView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ImageListParser;
import com.dradatro.app.advancedA62189.tool.Debug;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.util.List;

/**
 * 瀑布流布局
 */
public class ImageListContentStyle3 extends BaseView implements PbXListView.IXListViewListener {
    public static String tag = "ClassStyle1";
    private String classId;
    private Activity activity = null;
    private LayoutInflater inflater = null;
    private MyProgressDialog myProgressDialog = null;
    /**
     * Fragment type codes; of these, only ImageFragmentType is compared against fragmentType, in
     * the item click handler.
     */
    private int MemBerFragmentType = 1;
    private int NewsFragmentType = 2;
    private int SupplyFragmentType = 3;
    private int ProductFragmentType = 4;
    private int ImageFragmentType = 5;
    private int fragmentType = MemBerFragmentType;
    private int PARENT = 1;
    private int SON = 2;
    private PbXListView listview_mAdapterView = null;
    private String moduleid;
    private StaggeredAdapter mAdapter = null;


    /**
     * Builds the views but does not attach an adapter; loadView(null) must run before items can
     * show or be clicked.
     */
    public ImageListContentStyle3(String moduleid, Activity activity,
                                  String classId, int ModuleType, List<ImageListBean> list_content, List<BannerListBean> list_banner, int fragmentType) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        this.list_content = list_content;
        this.fragmentType = fragmentType;
        this.list_banner = list_banner;
        mainView = (LinearLayout) inflater.inflate(
                R.layout.act_pull_to_refresh_sample, null);
        LinearLayout layout = (LinearLayout) mainView
                .findViewById(R.id.pull_all);
        // The background colour comes from the app-wide colour bean in Info, so that bean must be
        // set before this view is constructed.
        mAppColorBean=Info.mLeftAppInfoList.getColorBean();
        layout.setBackgroundColor(change2RGB(mAppColorBean.getMod_bg()));
        myProgressDialog = new MyProgressDialog(activity, activity.getString(R.string.loading));
        this.moduleid = moduleid;
        this.classId = classId;
        // The banner pager is only inflated here; initView adds it as a header only if there are
        // banners.
        mMyImagViewPager_view = (MyImagViewPager) inflater.inflate(R.layout.my_view_pager, null);

        listview_mAdapterView = (PbXListView) mainView
                .findViewById(R.id.list);
        // Enabling pull-load makes the list call onLoadMore, which is the only path that fetches
        // further pages.
        listview_mAdapterView.setPullLoadEnable(true);
        listview_mAdapterView.setXListViewListener(this);
    }

    // 将 "[r,g,b]" 形式的颜色字符串转换为颜色值
    private int change2RGB(String mod_bg) {
        String[] mod_bg_split=mod_bg.replace("[","").replace("]", "").split(",");
        return Color.rgb(Integer.parseInt(mod_bg_split[0]), Integer.parseInt(mod_bg_split[1]), Integer.parseInt(mod_bg_split[2]));
    }

    /**
     * Requests page number page with a page size of 10; page is advanced right after the request
     * is dispatched, before any result arrives, so a failed or empty response is not retried.
     */
    private void getNetData() {
        ImageListParser parser = new ImageListParser(moduleid, classId, page + "", "10");
        NetTool.netWork(newsNetTaskResultInterface, parser, myProgressDialog, activity);
        page++;

    }

    private List<ImageListBean> list_content;
    private List<BannerListBean> list_banner;
    private MyImagViewPager mMyImagViewPager_view;
    /**
     * Next page to request; it starts at 2, so the first load-more asks for page 2.
     */
    private int page = 2;
    private void initData(BaseEntity entity) {

    }
    private AppColorBean mAppColorBean;
    private void initView() {
        //首页轮播作为列表头部
        if(list_banner!=null&&list_banner.size()>0){
            listview_mAdapterView.addHeaderView(mMyImagViewPager_view);
            mMyImagViewPager_view.setDatas(list_banner);
        }

        // The adapter reads list_content directly, so appending to that list and calling
        // notifyDataSetChanged is enough to show new items.
        mAdapter = new StaggeredAdapter(activity, listview_mAdapterView);
        listview_mAdapterView.setAdapter(mAdapter);

        listview_mAdapterView
                .setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(PLA_AdapterView<?> parent,
                                            View view, int position, long id) {
                        if (fragmentType == ImageFragmentType) {
                            Intent intent = new Intent(activity,
                                    ImageInfoActivity.class);
                            intent.putExtra("moduleid", moduleid);
                            // Maps the list position to a list_content index: with a banner,
                            // position 3 gives index 1; without, position 3 gives index 2.
                            if (list_banner != null && list_banner.size() > 0) {
                                intent.putExtra("position", position - 2);
                                intent.putExtra("classId", list_content.get(position - 2).getClassId());
                            } else {
                                intent.putExtra("position", position - 1);
                                intent.putExtra("classId", list_content.get(position - 1).getClassId());
                            }
                            activity.startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public BaseView loadView(BaseEntity entity) {
        // A non-null entity goes only to initData, which does nothing, so the views are built only
        // when entity is null.
        if (entity != null) {
            initData(entity);
        } else {
            initView();

        }
        return super.loadView(entity);
    }

    public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

        @Override
        public void netTaskResultInterface(BaseEntity bEntity) {
            // The load-more indicator and the progress dialog are closed before the null check, so
            // they are dismissed even when the request returns nothing.
            listview_mAdapterView.stopLoadMore();
            myProgressDialog.closeProgressDialog();
            if (bEntity != null) {

                // The result is assumed to be a ClassBeanList; any other BaseEntity type throws
                // ClassCastException here.
                ClassBeanList classBeanList = (ClassBeanList) bEntity;
                List<ImageListBean> list = classBeanList.getImage_list();
                // An empty or missing image list is reported as the end of the data; page was
                // already incremented, so the next pull asks for the page after it.
                if (list == null || list.size() <= 0) {
                    Toast.makeText(activity, "没有更多了！",
                            Toast.LENGTH_SHORT).show();
                } else {
                    list_content.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }

            }
        }
    };


    public class StaggeredAdapter extends BaseAdapter {
        private Context mContext;

        public StaggeredAdapter(Context context, PbXListView xListView) {
            mContext = context;
        }

        /**
         * A null list counts as zero items, but getView reads list_content without a null check.
         */
        @Override
        public int getCount() {
            return list_content == null ? 0 : list_content
                    .size();
        }

        /**
         * Returns the position itself, not the ImageListBean.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reads the item before the view is recycled; position must be a valid index into
            // list_content.
            ImageListBean imageListBean = list_content.get(position);
            Debug.out("list_content" + list_content.size());
            // Inflates a new row and its ViewHolder only when there is no recycled view; reused
            // rows keep the holder in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.infos_list, null);
                holder = new ViewHolder();
                holder.imageView = (ScaleImageView) convertView
                        .findViewById(R.id.news_pic);
                holder.contentView = (TextView) convertView
                        .findViewById(R.id.news_title);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView
                    .getTag();
            // Width and height are set together but only width is checked, so a bean with a width
            // must also carry a parseable height.
            if (imageListBean.getImgWidth() != null) {
                holder.imageView.setImageWidth(Integer
                        .parseInt(imageListBean.getImgWidth()));
                holder.imageView.setImageHeight(Integer
                        .parseInt(imageListBean.getImgHeight()));
            }
            holder.contentView.setText(imageListBean.getContent());
            UtilsTool.imageload(mContext, holder.imageView, imageListBean.getUrl());
            return convertView;
        }

        private class ViewHolder {
            ScaleImageView imageView;
            TextView contentView;
            TextView timeView;
        }
    }

    /**
     * Appends without notifying the adapter; the caller must call notifyDataSetChanged.
     */
    public void addItemLast(List<ImageListBean> datas) {
        list_content.addAll(datas);
    }

    /**
     * Inserting each item at index 0 reverses the batch: adding [a, b, c] leaves c, b, a at the
     * top. The adapter is not notified.
     */
    public void addItemTop(List<ImageListBean> datas) {
        for (ImageListBean info : datas) {
            list_content.add(0, info);
        }

    }

    /**
     * Pull-to-refresh only hides the refresh indicator; no data is reloaded.
     */
    @Override
    public void onRefresh() {
        listview_mAdapterView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        getNetData();

    }

}
