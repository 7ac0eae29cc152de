/*
 * Builds a product list screen from a product list and an optional banner list supplied by the
 * caller. The constructor inflates the content layout and finds the list and banner pager, but
 * nothing is bound until loadView runs. loadView calls initView, which attaches the banner header,
 * the adapter, a row-entry animation and click handling. Tapping a row opens ProductInfoActivity
 * with the tapped product as a Serializable extra, while pull-to-refresh and load-more only stop
 * their indicators.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.ProductInfoActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ProducListBean;
import com.dradatro.app.advancedA62189.define.view.XListView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

public class MemberListContentStyle1 extends BaseView {
    public static String tag = "ClassStyle1";
    private Activity activity = null;
    private LayoutInflater inflater = null;
    private LinearLayout all_back;
    private List<ProducListBean> list_content;
    private List<BannerListBean> list_banner;
    private MyProgressDialog myProgressDialog = null;
    private XListView listview;
    private ListAdapter adapter;
    private int fragmentType = 1;
    private int modetype = 1;
    private int mouIdposition = 1;
    private String moduleid, classId;
    /**
     * Callback for a network result: a non-null entity is handed to loadView, which binds the
     * list, and the progress dialog is closed in every case, including a null result.
     */
    public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity appEntity) {
            if (appEntity != null) {
                loadView(appEntity);
            }
            myProgressDialog.closeProgressDialog();

        }
    };
    private MyImagViewPager mMyImagViewPager_view;

    /**
     * Only stores arguments and inflates views. list_content is later handed to the adapter by
     * reference, so the rows show whatever that list object holds when the adapter is asked.
     */
    public MemberListContentStyle1(String moduleid, Activity activity, String classId, int modetype, List<ProducListBean> list_content, List<BannerListBean> list_banner, int fragmentType, int mouIdposition) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.list_content = list_content;
        this.list_banner = list_banner;
        this.fragmentType = fragmentType;
        this.mouIdposition = mouIdposition;
        mainView = inflater.inflate(R.layout.content_layout, null);


        all_back = (LinearLayout) mainView.findViewById(R.id.all_back);
        // The banner pager is inflated without a parent so that initView can add it as a list
        // header, and only when banners exist.
        mMyImagViewPager_view = (MyImagViewPager) inflater.inflate(R.layout.my_view_pager, null);
        myProgressDialog = new MyProgressDialog(activity, activity.getString(R.string.loading));
        this.moduleid = moduleid;
        this.classId = classId;
        this.modetype = modetype;
        listview = (XListView) mainView.findViewById(R.id.content_listview);

    }

    private void initData(BaseEntity appEntity) {

    }

    private void initView() {
        listview.setPullLoadEnable(true);
        // Passing true makes the fade and the slide share one interpolator.
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(50);
        set.addAnimation(animation);

        // Slides each row from one row-height above its place down into it, while the alpha
        // animation fades it in over a shorter 50 ms.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(100);
        set.addAnimation(animation);

        // A delay of 0.5 staggers the rows, so each one starts half an animation duration after
        // the one before it.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        listview.setLayoutAnimation(controller);
        // The banner header is added only for a non-empty banner list, and this is what makes the
        // click offset below two instead of one.
        if (list_banner != null && list_banner.size() > 0) {
            listview.addHeaderView(mMyImagViewPager_view);
            mMyImagViewPager_view.setDatas(list_banner);
        }
        adapter = new ListAdapter(list_content);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Both gestures only end their indicators and fetch nothing, so the list keeps the
        // products that were passed in.
        listview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                onStopListView();
            }

            @Override
            public void onLoadMore() {
                onStopListView();
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(activity, ProductInfoActivity.class);
                // Positions count one leading row ahead of the products, plus the banner header
                // when it is present. For example, with banners, position 2 maps to list_content
                // index 0; without banners, position 1 does.
                if (list_banner != null && list_banner.size() > 0) {
                    intent.putExtra("productDetail", (Serializable) list_content.get(position - 2));

                } else {
                    intent.putExtra("productDetail", (Serializable) list_content.get(position - 1));
                }


                activity.startActivity(intent);
            }
        });
    }

    private void onStopListView() {
        listview.stopRefresh();
        listview.stopLoadMore();
    }

    @Override
    public BaseView loadView(BaseEntity entity) {
        if (entity != null) {
            initData(entity);
            initView();
        } else {
            initView();
        }
        return super.loadView(entity);
    }

    class ListAdapter extends BaseAdapter {
        List<ProducListBean> list;

        public ListAdapter(List<ProducListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows instead of failing.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewgroup) {
            // Rows are recycled through the Holder kept in the view tag, so findViewById runs only
            // when a row is first inflated.
            final ProducListBean item = list.get(position);

            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = View.inflate(activity,
                        R.layout.product_item_textimg_layout, null);
                holder.tv_title = (TextView) convertView
                        .findViewById(R.id.tv_extitle);
                holder.tv_content = (TextView) convertView
                        .findViewById(R.id.tv_context);

                holder.tv_price = (TextView) convertView
                        .findViewById(R.id.tv_price);
                holder.img = (ImageView) convertView
                        .findViewById(R.id.img);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.tv_title.setText(item.getTitle());

            holder.tv_price.setText("￥" + item.getPrice());
            // The thumbnail is sized from the screen width. For example, at 1080 pixels, 1080 /
            // 3.5 truncates to a width of 308, and 308 / 1.6 truncates to a height of 192.
            int width = (int) (Info.widthPixels / 3.5);
            int height = (int) (width / 1.6);
            // A title image value of "0" hides the thumbnail; any other value is set visible and
            // passed to UtilsTool.imageload.
            if (!"0".equals(item.getTitleImage())) {
                holder.img.setVisibility(View.VISIBLE);
                holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        width, height);
                holder.img.setLayoutParams(params);
                UtilsTool.imageload(activity, holder.img,
                        item.getTitleImage());
            } else {
                holder.img.setVisibility(View.GONE);
            }
            return convertView;
        }

        class Holder {
            TextView tv_title, tv_price, tv_content;
            ImageView img;

        }

    }
}
