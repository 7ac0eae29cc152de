/*
 * Shows one opportunity page in a WebView whose address comes from the "opportunityItem" intent
 * extra or from saved state. onCreate restores the shared app info and the address, tints the
 * header from its colour bean, then wires the back control and sets up and loads the WebView. The
 * web client shows a progress dialog from page start to page finish and keeps every navigation in
 * the same view. On each loaded resource, it passes the text of the imageload.js asset to loadUrl.
 * The hardware back key hides a full-screen custom view if one is shown, and otherwise closes the
 * activity.
 */
package com.dradatro.app.advancedA62189;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class OpportunityDetailActivity extends Activity {

    private WebView mWebview;
    private String opportunityItem;
    private MyProgressDialog myProgressDialog;
    private TextView titletv, btnComment;
    /**
     * Mode flag read by the on-screen back control: 1 means reload the item URL and return to 0,
     * and any other value means finish.
     */
    private int btnSelect = 0;
    /**
     * Full-screen custom view state: hideCustomView clears both fields and notifies the callback,
     * and onKeyDown checks xCustomView to choose between hiding and finishing.
     */
    private View xCustomView = null;
    private FrameLayout videoview = null;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.son_view);

        // The static info must be restored before the colour bean is read below, or a recreated
        // process would find it unset.
        if (savedInstanceState != null) {
            Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
                    .getSerializable("MainBean");
            opportunityItem = savedInstanceState
                    .getString("opportunityItem");
        } else {
            opportunityItem = getIntent().getStringExtra("opportunityItem");
        }

        AppColorBean colorBean = Info.mLeftAppInfoList.getColorBean();
        LinearLayout top = (LinearLayout) findViewById(R.id.top);
        top.setBackgroundColor(UtilsTool.change2RGB(colorBean.getMod_top_bg()));
        myProgressDialog = new MyProgressDialog(this,
                getString(R.string.loading));
        initMainView();
        initWebContent();

    }

    private void initMainView() {

        TextView mBack = (TextView) findViewById(R.id.news_detail_back);
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mode 1 clears the title and reloads the stored URL, showing the comment button
                // and the WebView. With a null URL nothing loads, but the mode still resets to 0.
                if (btnSelect == 1) {
                    titletv.setText("");
                    String url = null;
                    if (opportunityItem != null) {
                        url = opportunityItem;
                        mWebview.loadUrl(url);
                        btnComment.setVisibility(View.VISIBLE);
                        mWebview.setVisibility(View.VISIBLE);
                    }
                    btnSelect = 0;
                } else {
                    finish();
                }
            }
        });
        titletv = (TextView) findViewById(R.id.titlestr);
        LinearLayout bottom = (LinearLayout) findViewById(R.id.bottom);
        bottom.setVisibility(View.GONE);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebContent() {
        mWebview = (WebView) findViewById(R.id.content);
        mWebview.getSettings().setSupportZoom(false);
        // Enables JavaScript and lets scripts open windows automatically; the asset text passed to
        // loadUrl depends on these settings.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Exposes the object to page scripts under the name "imagelistener".
        mWebview.addJavascriptInterface(new JavascriptInterface(this),
                "imagelistener");
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loads the target in this same WebView, and returning true tells the WebView the
                // navigation was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Runs once per resource, so the asset text is passed to loadUrl again each time
                // any resource loads.
                addImageClickListener();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Paired with onPageStarted, so the dialog covers each page load.
                myProgressDialog.closeProgressDialog();
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                myProgressDialog.showProgressDialog();
                super.onPageStarted(view, url, favicon);
            }

        });
        mWebview.loadUrl(opportunityItem);

    }

    private void addImageClickListener() {

        String js = getFromAssets("imageload.js");
        // getFromAssets returns "" when the asset is missing or unreadable, which skips the load.
        if (!TextUtils.isEmpty(js)) {
            mWebview.loadUrl(js);
        }
    }

    /**
     * Reads the asset line by line and joins the lines with no separator, so lines "a" and "b"
     * give "ab". Any exception resets the result to "".
     */
    private String getFromAssets(String fileName) {
        String result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(
                    getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Returns early when no custom view is shown. Otherwise it restores the status bar, removes
     * the video container from the decor view, clears both references, and then notifies the
     * callback.
     */
    private void hideCustomView() {
        if (xCustomView == null) {
            return;
        } else {
            setStatusBarVisibility(true);
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            decor.removeView(videoview);
            videoview = null;
            xCustomView = null;
            xCustomViewCallback.onCustomViewHidden();
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // The mask limits the change to FLAG_FULLSCREEN: visible passes 0 to clear the flag, and
        // hidden passes the flag to set it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and never reaches the default handler; other keys
        // go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (xCustomView != null) {
                hideCustomView();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics tracking and the WebView pause and resume together with the activity
        // lifecycle.
        MobclickAgent.onPause(this);
        mWebview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        mWebview.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreate reads back.
        outState.putSerializable("MainBean", Info.mLeftAppInfoList);
        outState.putString("opportunityItem", opportunityItem);
    }

}
