/*
 * Shows a paged product list themed by the app's color bean, starting from products and banners
 * passed in and appending further pages fetched from the network. The constructor applies the
 * background and divider colors, then loadView calls initView. initView adds the banner header
 * when banners exist, binds the adapter to the same list_content object and wires load-more to
 * getNetData. Each fetch asks ProductListParser for the next page of ten through NetTool, and the
 * callback appends the returned products to list_content and refreshes the adapter. Tapping a row
 * opens ProductInfoActivity with that product.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.ProductInfoActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.ProducListBean;
import com.dradatro.app.advancedA62189.define.view.XListView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ProductListParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

public class ProductContentStyle1 extends BaseView {
    public static String tag = "ClassStyle1";
    private Activity activity = null;
    private LayoutInflater inflater = null;
    private LinearLayout all_back;
    private List<ProducListBean> list_content;
    private List<BannerListBean> list_banner;
    private MyProgressDialog myProgressDialog = null;
    private XListView listview;
    private ListAdapter adapter;
    private String moduleid, classId;
    private int modetype = 1;
    /**
     * Next page to request. It starts at 2, so the first load-more asks for page "2", and it grows
     * by one per request.
     */
    private int page = 2;
    private MyImagViewPager mMyImagViewPager_view;
    /**
     * Stops both indicators first, so the pull gesture ends whatever the result. A page with
     * products is appended, an empty or null product list shows a short "no more" toast, and the
     * dialog is closed in every case.
     */
    public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity appEntity) {
            onStopListView();
            if (appEntity != null) {
                // The result is cast to ClassBeanList. Its products go into list_content, which
                // the adapter also holds, so notifyDataSetChanged shows them below the existing
                // rows.
                List<ProducListBean> product_list = ((ClassBeanList) appEntity).getProduct_list();
                if (product_list != null && product_list.size() > 0) {
                    list_content.addAll(product_list);
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(activity, "没有更多了！", Toast.LENGTH_SHORT).show();
                }
            }
            myProgressDialog.closeProgressDialog();

        }
    };
    private AppColorBean mAppColorBean;
    private int color;

    public ProductContentStyle1(String moduleid, Activity activity, String classId,
                                int modetype, List<ProducListBean> list_content, List<BannerListBean> list_banner) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.list_content = list_content;
        this.list_banner = list_banner;
        mainView = inflater.inflate(R.layout.content_layout, null);
        mMyImagViewPager_view = (MyImagViewPager) inflater.inflate(R.layout.my_view_pager, null);
        myProgressDialog = new MyProgressDialog(activity, activity.getString(R.string.loading));
        this.moduleid = moduleid;
        this.classId = classId;
        this.modetype = modetype;
        all_back = (LinearLayout) mainView.findViewById(R.id.all_back);
        listview = (XListView) mainView.findViewById(R.id.content_listview);
        // Colors come from the color bean in Info.mLeftAppInfoList: mod_bg for the screen and
        // every row, mod_line for the divider, and mod_title for titles in getView.
        mAppColorBean = Info.mLeftAppInfoList.getColorBean();
        color = change2RGB(mAppColorBean.getMod_bg());
        all_back.setBackgroundColor(color);
        /**
         * 设置listVIew分隔线
         */
        int line_color = change2RGB(mAppColorBean.getMod_line());
        // 设置listView的分隔线
        listview.setDivider(new ColorDrawable(line_color));
        // The divider is one pixel tall.
        listview.setDividerHeight(1);
    }

    /**
     * Turns a bracketed comma list into an opaque color. For example, "[255,0,128]" loses its
     * brackets, splits into "255", "0" and "128", and becomes Color.rgb(255,0,128). Entries after
     * the third are ignored; fewer than three parts, or a part that is not a plain integer (such
     * as one with a space), throws.
     */
    private int change2RGB(String colors) {
        String color = colors.replace("[", "").replace("]", "");
        String[] str = color.split(",");
        int color_rgb = Color.rgb(Integer.parseInt(str[0]),
                Integer.parseInt(str[1]), Integer.parseInt(str[2]));
        return color_rgb;
    }

    /**
     * Requests the current page with a page size of "10". page is increased as soon as the request
     * is handed to NetTool, before any result arrives, so the next load-more asks for the
     * following page whatever this one returns.
     */
    private void getNetData() {
        ProductListParser parser = new ProductListParser(
                moduleid, classId, page + "", "10");
        NetTool.netWork(newsNetTaskResultInterface, parser,
                myProgressDialog, activity);
        page++;

    }

    private void initData(BaseEntity appEntity) {

    }

    private void initView() {
        listview.setPullLoadEnable(true);
        // The banner header is added only for a non-empty banner list, which is why the click
        // offset below is two instead of one.
        if (list_banner != null && list_banner.size() > 0) {
            listview.addHeaderView(mMyImagViewPager_view);
            mMyImagViewPager_view.setDatas(list_banner);
        }
        adapter = new ListAdapter(list_content);
        listview.setAdapter(adapter);
        // Refresh only ends the indicators, while load-more fetches the next page through
        // getNetData.
        listview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

                onStopListView();
            }

            @Override
            public void onLoadMore() {
                getNetData();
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
        // initView runs whether or not an entity is given; the entity itself reaches only the
        // empty initData and the base class.
        if (entity != null) {
            initData(entity);
            initView();
        } else {
            initView();
        }
        return super.loadView(entity);
    }

    /**
     * Shares the list_content object, so products appended by the network callback become rows
     * after notifyDataSetChanged.
     */
    class ListAdapter extends BaseAdapter {
        List<ProducListBean> list;

        public ListAdapter(List<ProducListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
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
                holder.tv_dollar = (TextView) convertView
                        .findViewById(R.id.tv_dollar);
                holder.img = (ImageView) convertView
                        .findViewById(R.id.img);
                holder.ll_product = (LinearLayout) convertView.findViewById(R.id.ll_product);
                // The row background is set only when a row is inflated, since color is fixed once
                // the constructor has run.
                holder.ll_product.setBackgroundColor(color);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            /**
             * 设置标题颜色
             */
            int titcolor = change2RGB(mAppColorBean.getMod_title());
            holder.tv_title.setTextColor(titcolor);
            holder.tv_title.setText(item.getTitle());
            // Province and city are joined with no separator, and only when both are non-null.
            if (item.getProvice() != null && item.getCiity() != null) {
                holder.tv_content.setText(item.getProvice() + item.getCiity());
            }

            holder.tv_price.setText("￥" + item.getPrice());
            // Clearing the dollar text for an empty UPrice keeps a recycled row from showing the
            // previous product's value.
            if (!TextUtils.isEmpty(item.getUPrice())) {
                holder.tv_dollar.setText("$" + item.getUPrice());
            } else {
                holder.tv_dollar.setText("");
            }
            System.out.println(item.getPrice() + "@#@#12345");
            // For example, at a screen width of 1080 pixels, the thumbnail is 308 by 192, and it
            // is set 5 pixels in from the left.
            int width = (int) (Info.widthPixels / 3.5);
            int height = (int) (width / 1.6);

            // A title image value of "0" hides the thumbnail; any other value is set visible and
            // passed to UtilsTool.imageload.
            if (!"0".equals(item.getTitleImage())) {
                holder.img.setVisibility(View.VISIBLE);

                holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        width, height);
                params.leftMargin = 5;
                holder.img.setLayoutParams(params);
                UtilsTool.imageload(activity, holder.img,
                        item.getTitleImage());
            } else {
                holder.img.setVisibility(View.GONE);
            }
            return convertView;
        }

        class Holder {
            TextView tv_title, tv_content, tv_price, tv_dollar;
            ImageView img;
            LinearLayout ll_product;
        }

    }
}
