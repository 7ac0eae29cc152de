/*
 * Builds a home-screen block from a banner pager and eight fixed image tiles, and sends taps on
 * those tiles to other screens. The constructor inflates the layout into mainView and stores both
 * lists. loadView then calls initview, which feeds the banner list to the pager, makes this object
 * the click listener of every tile, and loads each tile's image from the list entry with the same
 * index. onClick maps a tile's view id to a list position, and changeview picks the destination
 * from that entry's menu id, or else from its order id. Tiles get their listener only in initview,
 * so loadView must run before any tap can be handled.
 */
package com.dradatro.app.class_style;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

public class MainViewStyle18 extends BaseView implements View.OnClickListener{
    public static String tag="ClassStyle18";
    private Activity activity=null;
    private LayoutInflater inflater = null;
    /**
     * Banner entries handed unchanged to the pager at the top of the layout.
     */
    private List<BannerListBean> list_banner;
    /**
     * Entry i supplies both the image and the tap target of tile i+1.
     */
    private List<MianViewstlyBean> list_MianViewstlyBean ;
    private MyImagViewPager ad_viewpager;
    private ImageView img_1 ;
    private ImageView img_2 ;
    private ImageView img_3 ;
    private ImageView img_4 ;
    private ImageView img_5 ;
    private ImageView img_6 ;
    private ImageView img_7;
    private ImageView img_8;
    /**
     * Inflates with a null root, so the layout is not attached to any parent here and BaseView's
     * mainView holds the detached tree.
     */
    public MainViewStyle18(Activity activity,List<MianViewstlyBean> list_MianViewstlyBean,List<BannerListBean> list_banner) {
        this.activity=activity;
        this.list_MianViewstlyBean=list_MianViewstlyBean;
        this.list_banner=list_banner;
        inflater = activity.getLayoutInflater();
        mainView = inflater.inflate(R.layout.main_view_style_18_layout,null);
    }
    @Override
    public BaseView loadView(BaseEntity baseEntity) {
        // initview runs whether or not an entity is passed; the entity itself is only forwarded to
        // BaseView.
        if (baseEntity != null) {
            initview();
        } else{
            initview();
        }
        return super.loadView(baseEntity);
    }

    private void initview() {
        ad_viewpager=(MyImagViewPager) mainView.findViewById(R.id.main_ad_viewpager);
        ad_viewpager.setDatas(list_banner);

        img_1=(ImageView) mainView.findViewById(R.id.style18_image01);
        img_2=(ImageView) mainView.findViewById(R.id.style18_image02);
        img_3=(ImageView) mainView.findViewById(R.id.style18_image03);
        img_4=(ImageView) mainView.findViewById(R.id.style18_image04);
        img_5=(ImageView) mainView.findViewById(R.id.style18_image05);
        img_6=(ImageView) mainView.findViewById(R.id.style18_image06);
        img_7=(ImageView) mainView.findViewById(R.id.style18_image07);
        img_8=(ImageView) mainView.findViewById(R.id.style18_image08);

        // All eight tiles share one listener, and onClick tells them apart by view id.
        img_1.setOnClickListener(this);
        img_2.setOnClickListener(this);
        img_3.setOnClickListener(this);
        img_4.setOnClickListener(this);
        img_5.setOnClickListener(this);
        img_6.setOnClickListener(this);
        img_7.setOnClickListener(this);
        img_8.setOnClickListener(this);

        // Each size check below loads only as many tiles as there are entries. With 3 entries,
        // tiles 1 to 3 get images and tiles 4 to 8 keep whatever the layout gives them.
        if(list_MianViewstlyBean!=null&&list_MianViewstlyBean.size()>0){
        	UtilsTool.imageload_loadingpic(activity,img_1, list_MianViewstlyBean.get(0).getImageUrl());
            UtilsTool.imageload_loadingpic(activity,img_1, list_MianViewstlyBean.get(0).getImageUrl());
            if(list_MianViewstlyBean.size()>1) UtilsTool.imageload_loadingpic(activity,img_2, list_MianViewstlyBean.get(1).getImageUrl());
            if(list_MianViewstlyBean.size()>2) UtilsTool.imageload_loadingpic(activity,img_3, list_MianViewstlyBean.get(2).getImageUrl());
            if(list_MianViewstlyBean.size()>3) UtilsTool.imageload_loadingpic(activity,img_4, list_MianViewstlyBean.get(3).getImageUrl());
            if(list_MianViewstlyBean.size()>4) UtilsTool.imageload_loadingpic(activity,img_5, list_MianViewstlyBean.get(4).getImageUrl());
            if(list_MianViewstlyBean.size()>5) UtilsTool.imageload_loadingpic(activity,img_6, list_MianViewstlyBean.get(5).getImageUrl());
            if(list_MianViewstlyBean.size()>6) UtilsTool.imageload_loadingpic(activity,img_7, list_MianViewstlyBean.get(6).getImageUrl());
            if(list_MianViewstlyBean.size()>7) UtilsTool.imageload_loadingpic(activity,img_8, list_MianViewstlyBean.get(7).getImageUrl());
        }
    }

    @Override
    public void onClick(View v) {
        // The ids map in order to positions: style18_image01 is 0 and style18_image08 is 7.
        switch(v.getId()){
            case R.id.style18_image01:
                changeview(0);
                break;
            case R.id.style18_image02:
                changeview(1);
                break;
            case R.id.style18_image03:
                changeview(2);
                break;
            case R.id.style18_image04:
                changeview(3);
                break;
            case R.id.style18_image05:
                changeview(4);
                break;
            case R.id.style18_image06:
                changeview(5);
                break;
            case R.id.style18_image07:
                changeview(6);
                break;
            case R.id.style18_image08:
                changeview(7);
                break;

            default:
                break;
        }
    }
    @SuppressLint("ShowToast")
    private void changeview(int position) {
        // Taps on tiles that have no entry do nothing. With 5 entries, tapping style18_image06
        // gives position 5, and since 5 >= 5 the method returns.
        if(position>=list_MianViewstlyBean.size()) return;

        // Menu ids are trimmed and then matched exactly and case-sensitively against five fixed
        // keys; the first match opens its activity and the remaining checks are skipped.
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
            // For any other menu id the order id decides. The trimmed value "0" means there is no
            // target; anything else is parsed, so " 12 " becomes 12 and goes to the shared
            // SlidingActivity's changeFragment. Text that is not an integer makes Integer.parseInt
            // throw NumberFormatException.
            String orderIdString = list_MianViewstlyBean.get(position).getOrderId();
            if(!orderIdString.trim().equals("0") ){
                int OrderId = Integer.parseInt(orderIdString.trim());
                SlidingActivity.getInstance().changeFragment(OrderId);
            }else{
                // Shown when the order id is "0", telling the user the module is not available.
                Toast.makeText(activity, "暂无此模块！", Toast.LENGTH_SHORT).show();
            }

        }


    }
}
