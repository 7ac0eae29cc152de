/*
 * Shows the detail screen for one search result passed in by the launching Intent, together with
 * an app-info and company section fetched from the network. onCreate binds the views, registers
 * this Activity as the click listener, then onLoad posts a ProductDetailParser request keyed by
 * the result's name. The response callback stores the AppInfoBean and CompanyBean in fields and
 * fills the views through showtext1 or showtext2, depending on the "position" extra. onClick reads
 * the same fields, so the download button does nothing until a response has arrived.
 */
package com.example.searchapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.searchapp.bean.AppBean;
import com.example.searchapp.bean.AppInfoBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.example.searchapp.bean.CompanyBean;
import com.example.searchapp.bean.ResultDetailBean;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.example.searchapp.network.Network;
import com.example.searchapp.network.ProductDetailParser;
import com.example.searchapp.tool.UtilsTool;
import com.dradatro.app.advancedA62189.R;
import com.umeng.analytics.MobclickAgent;

import gxj.zlin.imgLoad.ImageFetcher;

public class ResoultDetailActivity extends Activity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The three ids handled here are the views registered in init and initListener.
        switch (v.getId()) {
            case R.id.map_img_back:
                finish();
                break;
            case R.id.result_btn_phone:
                Intent intent_phone = new Intent();
                intent_phone.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in from the AppBean
                // extra; the user still places the call.
                intent_phone.setData(Uri.parse("tel:" + appbean.getTel()));
                startActivity(intent_phone);

                break;
            case R.id.resut_btn_down_load:
                // mAppInfoBean is assigned only inside the network callback, so a tap before the
                // response arrives, or after an empty response, is ignored.
                if (mAppInfoBean == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The app-info android field is used as the URI, and ACTION_VIEW lets the system
                // choose which app opens it.
                intent.setData(Uri.parse(mAppInfoBean.getAndroid()));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because findViewById returns views only from the
        // inflated content; init must run before onLoad, which reads appbean.
        setContentView(R.layout.result_detail_layout);
        init();
        initListener();
        onLoad();
    }

    private LinearLayout liner_img;
    private AppBean appbean;
    /**
     * Holds the "position" extra; "2" selects showtext2, and any other value selects showtext1.
     */
    private String position;
    private ImageView img_back;
    private TextView tv_name, tv_detail_number, tv_detail, tv_lager;
    private ImageView img;
    private TextView tv_company_name, tv_phone, tv_email, tv_net;
    private TextView tv_info;
    private LinearLayout layout;
    private Button btn_phone, btn_down_load;
    private ProgressDialog dialog;
    /**
     * Filled by the network callback and read by onClick and both showtext methods; it stays null
     * until a non-null response arrives.
     */
    private AppInfoBean mAppInfoBean;
    private CompanyBean mCompanyBean;

    private void init() {
        // Both values come from extras under the keys "name" and "position"; a missing AppBean
        // leaves appbean null, which onLoad checks before sending any request.
        appbean = (AppBean) getIntent().getSerializableExtra("name");
        position = getIntent().getStringExtra("position");
        liner_img = (LinearLayout) findViewById(R.id.result_detail_liner_layout);
        tv_name = (TextView) findViewById(R.id.tv_name);
        img = (ImageView) findViewById(R.id.img);
        btn_phone = (Button) findViewById(R.id.result_btn_phone);
        img_back = (ImageView) findViewById(R.id.map_img_back);
        layout = (LinearLayout) findViewById(R.id.layout);
        btn_down_load = (Button) findViewById(R.id.resut_btn_down_load);
        tv_detail_number = (TextView) findViewById(R.id.result_detail_number);
        tv_lager = (TextView) findViewById(R.id.result_tv_lager);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_detail = (TextView) findViewById(R.id.result_detail_tv_detail);
        tv_company_name = (TextView) findViewById(R.id.result_detail_company_name);
        tv_phone = (TextView) findViewById(R.id.result_detail_phone);
        tv_email = (TextView) findViewById(R.id.result_detail_email);
        tv_net = (TextView) findViewById(R.id.result_detail_net);
        btn_down_load.setOnClickListener(this);
    }

    private void initListener() {
        img_back.setOnClickListener(this);
        btn_phone.setOnClickListener(this);
    }


    private ImageFetcher mImageFetcher;

    /**
     * Sends at most one request per creation: the dialog is built first, but it is shown, and the
     * request sent, only when the AppBean and its name are present.
     */
    private void onLoad() {
        mImageFetcher = new ImageFetcher(this, 240);
        mImageFetcher.setLoadingImage(R.drawable.icon_list);
        dialog = UtilsTool.showProgressDialog(this, "正在加载!");
        if (appbean == null || appbean.getName() == null) {
            return;
        }
        dialog.show();
        // The parser is built from the result's name, and comeback receives the parsed entity as a
        // BaseEntity that is cast back to ResultDetailBean.
        Network.httppost(this, new ProductDetailParser(appbean.getName()), new HttpResponse() {

            @Override
            public void comeback(BaseEntity t) {

                // Dismissing before the null check closes the dialog even when the response is
                // empty.
                dialog.dismiss();
                if (t != null) {
                    ResultDetailBean mResultDetailBean = (ResultDetailBean) t;
                    mAppInfoBean = mResultDetailBean.getAppInfo();
                    mCompanyBean = mResultDetailBean.getCompany();
                    if (position.equals("2")) {
                        showtext2();
                    } else {
                        showtext1();
                    }
                }
            }
        });
    }

    /**
     * Layout used for any position other than "2": it hides the layout group, shows the phone
     * button labelled with the AppBean's number, and shows its intro text; each network section is
     * filled only when its bean is non-null.
     */
    private void showtext1() {
        tv_company_name.setText(appbean.getName());
        layout.setVisibility(View.GONE);
        btn_phone.setVisibility(View.VISIBLE);
        tv_info.setVisibility(View.VISIBLE);
        btn_phone.setText(appbean.getTel());
        tv_info.setText(appbean.getIntro());
        if (mCompanyBean != null) {
            tv_phone.setText(mCompanyBean.getPhone());
            tv_email.setText(mCompanyBean.getEmail());
            tv_net.setText(mCompanyBean.getWeb());
        }
        if (mAppInfoBean != null) {
            tv_name.setText(mAppInfoBean.getName());
            tv_detail_number.setText(mAppInfoBean.getDownload());
            tv_detail.setText(mAppInfoBean.getIntro());
            tv_lager.setText(mAppInfoBean.getSize());
            UtilsTool.imageload(this, img, mAppInfoBean.getIcon());

            // content is a bracketed list of quoted URLs; the blank and "[]" checks keep an empty
            // list from creating images.
            String data = mAppInfoBean.getContent();
            if (data != null && !data.trim().equalsIgnoreCase("") && !data.trim().equalsIgnoreCase("[]")) {
                // Trims and strips the outer brackets, for example ["u1","u2"] becomes "u1","u2",
                // which the split turns into "u1" and "u2".
                data = data.trim().substring(1, data.trim().length() - 1);
                String[] urls = data.split(",");
                for (int i = 0; i < urls.length; i++) {
                    String url = urls[i];
                    // Strips the quotes around each entry, so "u1" becomes u1; this assumes every
                    // entry is quoted and has no comma inside it.
                    url = url.substring(1, url.length() - 1);
                    ImageView imageview = new ImageView(this);
                    imageview.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageview
                            .setLayoutParams(new FrameLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                    // Wrap-content params with 14 px margins on every side; these params also go
                    // to addView, so they decide the final layout.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(14, 14, 14, 14);
                    imageview.setLayoutParams(params);
                    UtilsTool.imageload(this, imageview, url);
                    // Each screenshot is appended to liner_img, so the strip grows by one view per
                    // URL in the order listed.
                    liner_img.addView(imageview, params);

                }
            }
        }
    }

    /**
     * Layout for position "2": unlike showtext1 it leaves the layout group, phone button and intro
     * view as the layout file sets them, and it gives screenshots a fixed size.
     */
    private void showtext2() {
        tv_company_name.setText(appbean.getName());

        if (mCompanyBean != null) {
            tv_phone.setText(mCompanyBean.getPhone());
            tv_email.setText(mCompanyBean.getEmail());
            tv_net.setText(mCompanyBean.getWeb());
        }
        if (mAppInfoBean != null) {
            tv_name.setText(mAppInfoBean.getName());
            tv_detail_number.setText(mAppInfoBean.getDownload());
            tv_detail.setText(mAppInfoBean.getIntro());
            tv_lager.setText(mAppInfoBean.getSize());
            UtilsTool.imageload(this, img, mAppInfoBean.getIcon());

            String data = mAppInfoBean.getContent();
            if (data != null && !data.trim().equalsIgnoreCase("") && !data.trim().equalsIgnoreCase("[]")) {
                data = data.trim().substring(1, data.trim().length() - 1);
                String[] urls = data.split(",");
                for (int i = 0; i < urls.length; i++) {
                    String url = urls[i];
                    url = url.substring(1, url.length() - 1);
                    ImageView imageview = new ImageView(this);
                    imageview.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageview
                            .setLayoutParams(new FrameLayout.LayoutParams(200, 400));
                    // Fixed 240 x 400 px with 14 px margins; these params are the ones applied
                    // last and passed to addView.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(240, 400);
                    params.setMargins(14, 14, 14, 14);
                    imageview.setLayoutParams(params);
                    UtilsTool.imageload(this, imageview, url);
                    liner_img.addView(imageview, params);

                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called in pairs, so the analytics session matches
        // the time this screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
