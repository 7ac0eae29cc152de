/*
 * Shows one product's details. onCreate takes the ProducListBean from saved state or the intent,
 * looks up the views, colours the top bar from Info.mLeftAppInfoList and calls initData, which
 * sends a ProductDetailParser request for the product id through NetTool. When the result arrives,
 * newsNetTaskResultInterface fills name, class, company, prices, phone, buy link and HTML
 * description, passes the picture URLs to the PdImagViewPager and closes the progress dialog.
 * Tapping a picture opens ProductImageDetail with the same list under "picUrl".
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.ProducListBean;
import com.dradatro.app.advancedA62189.bean.ProductDeailBannerBean;
import com.dradatro.app.advancedA62189.bean.ProductDetailBean;
import com.dradatro.app.advancedA62189.bean.ProductDetailListBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ProductDetailParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.app.advancedA62189.view.PdImagViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductInfoActivity extends Activity {

    private ProductDetailBean detialBean;
    private TextView fenlei, company, price, price_lower, tel, name, tv_title;
    private WebView intro;
    private ProducListBean bean;
    /**
     * This holds the banner pictures from the last response. It stays null until that response
     * arrives, and it is what a picture tap passes to ProductImageDetail.
     */
    private List<ProductDeailBannerBean> imageList;
    private TextView tv_page, tv_buy_url_;
    private PdImagViewPager viewpager;
    private MyProgressDialog myProgressDialog;
    private RelativeLayout buy_url;
    private LinearLayout re_price_lower;


    public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

        @Override
        public void netTaskResultInterface(BaseEntity baseEntity) {
            // When the result is null the views are left as laid out, but the progress dialog is
            // still closed below.
            if (null != baseEntity) {
                ProductDetailListBean detailListBean = (ProductDetailListBean) baseEntity;
                detialBean = detailListBean.getBean();
                imageList = detailListBean.getList();
                name.setText(detialBean.getProductName());
                fenlei.setText(detialBean.getClassName());
                company.setText(detialBean.getCompany());
                // Price text: if UPrice is missing or "0.00", only the yuan price is shown, or
                // nothing for oversea "1". Otherwise oversea shows only dollars and domestic shows
                // both. For example, Price "12" and UPrice "2.00" on a domestic product give
                // "￥12\t$2.00".
                if (detialBean != null && detialBean.getUPrice() == null
                        || detialBean.getUPrice().equals("0.00")) {
                    if (detialBean.getOversea().equals("1")) {//1 国外0国内
                        price.setText("");
                    } else {
                        price.setText("￥" + detialBean.getPrice());
                    }
                } else {
                    if (detialBean.getOversea().equals("1")) {
                        price.setText("$" + detialBean.getUPrice());
                    } else {
                        price.setText("￥" + detialBean.getPrice() + "\t$" + detialBean.getUPrice());
                    }
                }
                price_lower.setText("￥" + detialBean.getProPrice());
                tel.setText(detialBean.getTel());
                if(imageList!=null&&imageList.size()>0){
                	// setDatas takes plain URL strings, so each bean's image is copied out, and
                	// the page label starts at "1/n".
                	List<String> pic=new ArrayList<>();
                	for(int i=0;i<imageList.size();i++)
                    {
                		pic.add(imageList.get(i).getImage());
                    }  	
                	tv_page.setText("1"+"/"+imageList.size());
                	viewpager.setDatas(pic);
                }else{
                	// With no pictures, the whole pager is hidden.
                	viewpager.setVisibility(View.GONE);
                }
                
                // When the buy URL is null or empty, its entire row is hidden.
                if (detialBean.getBuyUrl() != null
                        && detialBean.getBuyUrl().length() > 0) {
                    tv_buy_url_.setText(detialBean.getBuyUrl());
                } else {
                    buy_url.setVisibility(View.GONE);
                }
                // The promotional-price row is hidden when ProPrice is null or empty; otherwise it
                // shows the price with a yuan sign.
                if (detialBean.getProPrice() != null && detialBean.getProPrice().length() > 0) {
                    price_lower.setText("￥" + detialBean.getProPrice());
                } else {
                    re_price_lower.setVisibility(View.GONE);
                }
                // The description is rendered as an HTML string in UTF-8 with no base URL.
                intro.loadDataWithBaseURL(null, detialBean.getDetail(),
                        "text/html", "utf-8", null);
            }
            myProgressDialog.closeProgressDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yellow_product_detail);
        // After recreation, both the shared static list info and the product bean come back from
        // the keys written in onSaveInstanceState. Otherwise the bean comes from the intent and
        // stays null if the extra is absent.
        if (savedInstanceState != null) {
            Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
            bean = (ProducListBean) savedInstanceState.getSerializable("productDetail");
        } else {
            if (getIntent().getSerializableExtra("productDetail") != null) {
                bean = (ProducListBean) getIntent()
                        .getSerializableExtra("productDetail");
            }

        }
        // The dialog must exist before initData hands it to NetTool, and the result callback
        // closes it.
        myProgressDialog = new MyProgressDialog(this,
                getString(R.string.loading));
        viewpager = (PdImagViewPager) findViewById(R.id.my_viewpager);
        name = (TextView) findViewById(R.id.name);
        price = (TextView) findViewById(R.id.price);
        fenlei = (TextView) findViewById(R.id.fenlei);
        tv_title = (TextView) findViewById(R.id.conn_tv_title);
        intro = (WebView) findViewById(R.id.intro);
        tv_page = (TextView) findViewById(R.id.tv_page);
        company = (TextView) findViewById(R.id.company);
        tv_buy_url_ = (TextView) findViewById(R.id.tv_buy_url_);
        tel = (TextView) findViewById(R.id.tel);
        price_lower = (TextView) findViewById(R.id.price_lower);
        buy_url = (RelativeLayout) findViewById(R.id.buy_url);
        re_price_lower = (LinearLayout) findViewById(R.id.re_price_lower);

        viewpager.setonImageItemOnClickListener(new PdImagViewPager.ImageItemListener() {

            @Override
            public void itemclik(View v, int position) {
                Intent intent = new Intent(ProductInfoActivity.this,
                        ProductImageDetail.class);
                // The list goes out under "picUrl", the key ProductImageDetail reads. It is cast
                // to Serializable for the extra, and is null if no response has arrived.
                intent.putExtra("picUrl", (Serializable) imageList);
                startActivity(intent);
            }
        });
        // Info.mLeftAppInfoList must already be set here, either by earlier screens or by the
        // restore above.
        AppColorBean colorBean = Info.mLeftAppInfoList.getColorBean();
        LinearLayout liner = (LinearLayout) findViewById(R.id.liner);
        // The top-bar colour value is converted by UtilsTool.change2RGB before being used as the
        // background.
        liner.setBackgroundColor(UtilsTool.change2RGB(colorBean.getMod_top_bg()));
        Button imgLeft = (Button) findViewById(R.id.img_left);
        Button imgRight = (Button) findViewById(R.id.img_right);
        imgRight.setVisibility(View.INVISIBLE);
        imgLeft.setBackgroundResource(R.drawable.icon_64_6);
        imgLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        tv_title.setText("产品详情");
        // Without a bean, no request is sent and the fields keep their layout content.
        if (bean != null) {
            ProductDetailParser newsParser = new ProductDetailParser(
                    bean.getProductId());
            NetTool.netWork(newsNetTaskResultInterface, newsParser,
                    myProgressDialog, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the shared list info alongside the bean lets a recreated activity restore both
        // without the intent.
        outState.putSerializable("MainBean", Info.mLeftAppInfoList);
        outState.putSerializable("productDetail", bean);
    }

}
