/*
 * Builds a home-screen block from a banner pager and seven image tiles, four of them inside a
 * table, and sends taps on those tiles to other screens. The constructor stores the lists and
 * inflates the layout. loadView calls initview, which binds the banner, looks up the tiles, makes
 * this object their click listener and loads each tile's image from the list entry with the
 * matching index. onClick identifies the tapped tile by object reference and passes its position
 * to changeview, which picks the destination from the entry's menu id or else its order id.
 * Listeners exist only after initview, so loadView must run first.
 */
package com.dradatro.app.class_style;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.CollectActivity;
import com.dradatro.app.advancedA62189.MsgActivity;
import com.dradatro.app.advancedA62189.MyCommentActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.SlidingActivity;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import java.util.List;

public class MainViewStyle20 extends BaseView implements View.OnClickListener{
    public static String tag="ClassStyle20";
    private Activity activity=null;
    private LayoutInflater inflater = null;
    /**
     * Entry 0 belongs to the top tile, entries 1 to 4 to the table tiles in order, and entries 5
     * and 6 to the two lower tiles.
     */
    private List<MianViewstlyBean> list_MianViewstlyBean;
    /**
     * The table is looked up first so that the generic style_image ids are resolved inside it and
     * not elsewhere in the layout.
     */
    private TableLayout table1;
    private List<BannerListBean> list_banner;

    private MyImagViewPager ad_viewpager;

    private ImageView img_1;
    private ImageView img_2;
    private ImageView img_3;
    private ImageView img_4;
    private ImageView img_5;
    private ImageView img_6;
    private ImageView img_7;
    /**
     * Inflates with a null root, so mainView holds a detached view tree.
     */
    public MainViewStyle20(Activity activity, List<MianViewstlyBean> list_MianViewstlyBean, List<BannerListBean> list_banner) {
        this.activity=activity;
        this.list_MianViewstlyBean=list_MianViewstlyBean;
        this.list_banner=list_banner;
        inflater = activity.getLayoutInflater();
        mainView = inflater.inflate(R.layout.main_view_style_20_layout,null);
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

    private void  initview() {
        ad_viewpager=(MyImagViewPager) mainView.findViewById(R.id.main_ad_viewpager);
        ad_viewpager.setDatas(list_banner);
        table1=(TableLayout) mainView.findViewById(R.id.style20_table);

        // The table's four images become img_2 to img_5, so the list order (top tile, table, lower
        // tiles) differs from the id numbering.
        img_2=(ImageView) table1.findViewById(R.id.style_image01);
        img_3=(ImageView) table1.findViewById(R.id.style_image02);
        img_4=(ImageView) table1.findViewById(R.id.style_image03);
        img_5=(ImageView) table1.findViewById(R.id.style_image04);

        // The style20 ids do not run in position order: style20_image01 is position 0, while
        // style20_image02 and style20_image03 are positions 5 and 6.
        img_1=(ImageView) mainView.findViewById(R.id.style20_image01);
        img_6=(ImageView) mainView.findViewById(R.id.style20_image02);
        img_7=(ImageView) mainView.findViewById(R.id.style20_image03);

        img_1.setOnClickListener(this);
        img_2.setOnClickListener(this);
        img_3.setOnClickListener(this);
        img_4.setOnClickListener(this);
        img_5.setOnClickListener(this);
        img_6.setOnClickListener(this);
        img_7.setOnClickListener(this);

        // Only as many tiles get images as there are entries. With 4 entries, img_1 to img_4 are
        // loaded and img_5 to img_7 keep what the layout gives them.
        if(list_MianViewstlyBean!=null&& list_MianViewstlyBean.size()>0){
        	UtilsTool.imageload_loadingpic(activity,img_1, list_MianViewstlyBean.get(0).getImageUrl());
            UtilsTool.imageload_loadingpic(activity,img_1, list_MianViewstlyBean.get(0).getImageUrl());
            if(list_MianViewstlyBean.size()>1) UtilsTool.imageload_loadingpic(activity,img_2, list_MianViewstlyBean.get(1).getImageUrl());
            if(list_MianViewstlyBean.size()>2) UtilsTool.imageload_loadingpic(activity,img_3, list_MianViewstlyBean.get(2).getImageUrl());
            if(list_MianViewstlyBean.size()>3) UtilsTool.imageload_loadingpic(activity,img_4, list_MianViewstlyBean.get(3).getImageUrl());
            if(list_MianViewstlyBean.size()>4) UtilsTool.imageload_loadingpic(activity,img_5, list_MianViewstlyBean.get(4).getImageUrl());
            if(list_MianViewstlyBean.size()>5) UtilsTool.imageload_loadingpic(activity,img_6, list_MianViewstlyBean.get(5).getImageUrl());
            if(list_MianViewstlyBean.size()>6) UtilsTool.imageload_loadingpic(activity,img_7, list_MianViewstlyBean.get(6).getImageUrl());
        }
    }

    @Override
    public void onClick(View v) {
        // Comparing references rather than ids ties each tile to the field that holds it,
        // following the 0 to 6 order set up in initview.
        if(v==img_1){
            changeview(0);
        }else if(v==img_2){
            changeview(1);
        }else if(v==img_3){
            changeview(2);
        }else if(v==img_4){
            changeview(3);
        }else if(v==img_5){
            changeview(4);
        }else if(v==img_6){
            changeview(5);
        }else if(v==img_7){
            changeview(6);
        }
    }
    @SuppressLint("ShowToast")
    private void changeview(int position) {
        // Tiles without an entry ignore taps. With 4 entries, tapping img_6 gives position 5, and
        // since 5 >= 4 the method returns.
        if(position>=list_MianViewstlyBean.size()) return;

        // Menu ids are trimmed and matched exactly against five fixed keys; the first match opens
        // its activity.
        if ("Favorites".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
            Intent intent = new Intent(activity,CollectActivity.class);
            activity.startActivity(intent);
        }else if("Comment".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
            Intent intent = new Intent(activity,MyCommentActivity.class);
            activity.startActivity(intent);
        }else if ("Order".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
            //我的订单
            Intent intent = new Intent(activity,MyOrdersActivity.class);
            activity.startActivity(intent);
        }else if("Cart".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
            Intent intent = new Intent(activity,Shopping_Buy_Car.class);
            activity.startActivity(intent);
        }else if("Msg".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
            //提醒信息
            Intent intent = new Intent(activity,MsgActivity.class);
            activity.startActivity(intent);
        }else{
            // Any other menu id uses the order id. The trimmed value "0" shows a toast; otherwise
            // " 3" becomes 3 and goes to SlidingActivity's shared instance to switch fragments.
            // Non-integer text makes parseInt throw NumberFormatException.
            String orderIdString = list_MianViewstlyBean.get(position).getOrderId();
            if(!orderIdString.trim().equals("0") ){
                int OrderId = Integer.parseInt(orderIdString.trim());
                SlidingActivity.getInstance().changeFragment(OrderId);
            }else{
                // Shown only when the order id is "0".
                Toast.makeText(activity, "暂无此模块！", Toast.LENGTH_SHORT).show();
            }

        }


    }

}
