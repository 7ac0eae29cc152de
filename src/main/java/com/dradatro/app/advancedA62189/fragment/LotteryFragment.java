/*
 * Shows a web page in a WebView under the shared header built by MiddleFragment. onCreate restores
 * the menu position and the global menu list. onCreateView lets the parent inflate the header,
 * tints it from the colour bean, adds the lottery layout and calls init. init builds the page
 * address from string resources plus either the stored user id or the device id, then loads it. A
 * progress dialog is shown when each page starts loading and dismissed when it finishes.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

@SuppressLint("ValidFragment")
public class LotteryFragment extends MiddleFragment {
	private int piosition;
	public LotteryFragment() {
	}
	/**
	 * Also stores the position in the arguments, so a fragment rebuilt by the system through the
	 * empty constructor gets it back in onCreate.
	 */
	public LotteryFragment(int position) {
		this.piosition=position;
		Bundle args = new Bundle();
		args.putInt("position", position);
		setArguments(args);
	}
	private String pageUrl;
	WebView web_egal;
	private FragmentActivity activity;
	@Override
	protected void inintHeader(Button img_left, Button img_right,
			TextView tv_title) {
		super.inintHeader(img_left, img_right, tv_title);
		// Runs inside super.onCreateView, so piosition must already be set by onCreate. It indexes
		// the global menu list, and an out-of-range position throws.
		tv_title.setText(Info.mLeftAppInfoList.getList().get(piosition).getMenuName());
	}
	// 将 [12,11,12]转化为 RGB
	private int change2RGB(String str) {
		// Example: "[12,11,12]" becomes "12,11,12", giving r=12, g=11, b=12 and the opaque colour
		// 0xFF0C0B0C. A space after a comma or fewer than three numbers makes parseInt or the
		// array access throw.
		String[] colors = str.replace("[", "").replace("]", "").split(",");
		int r = Integer.parseInt(colors[0]);
		int g = Integer.parseInt(colors[1]);
		int b = Integer.parseInt(colors[2]);
		return Color.rgb(r, g, b);
	}
	private ProgressDialog dialog ;
	@SuppressLint({ "WorldWriteableFiles", "WorldReadableFiles", "SetJavaScriptEnabled" })
	public void init() {
		SharedPreferences sp =activity.getSharedPreferences("person_info",
				Context.MODE_PRIVATE);
		// An empty stored userId means no user is known, so the device id is sent as mid. Apart
		// from mid, both branches build the same URL.
		String userId = sp.getString("userId", "");
		StringBuffer buffer =new StringBuffer();
		if (userId.equalsIgnoreCase("")) {
			buffer.append("https://");
			buffer.append(activity.getString(R.string.main_url));
			buffer.append("Wap/Ext/Lottery.php?rid=").append(activity.getString(R.string.app_id)).append("&mid=").append(UtilsTool.getDeviceIEME(activity));
		} else {
			buffer.append("https://");
			buffer.append(activity.getString(R.string.main_url));
			buffer.append("Wap/Ext/Lottery.php?rid=").append(activity.getString(R.string.app_id)).append("&mid=").append(userId);
		}
		pageUrl =buffer.toString();
		// Must exist before the WebViewClient below is set, because that client's callbacks show
		// and dismiss it on every page load, including pages opened from links.
		dialog =UtilsTool.showProgressDialog(activity, "正在加载中");
		web_egal.getSettings().setDefaultTextEncodingName("utf-8");
		web_egal.setSelected(true);
		web_egal.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings s = web_egal.getSettings();
		s.setJavaScriptEnabled(true);
		s.setDomStorageEnabled(true);
		s.setAllowFileAccess(true);
		s.setJavaScriptCanOpenWindowsAutomatically(false);
		s.setNeedInitialFocus(false);
		s.setSupportZoom(true);
		s.setBuiltInZoomControls(true);
		s.setDefaultFontSize(14);
		//设置WebView的缓存模式
		s.setCacheMode(WebSettings.LOAD_DEFAULT);
		
		web_egal.setWebViewClient(new WebViewClient() {      
		            @Override
					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
						dialog.dismiss();
					}
		            @Override
					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {
						super.onPageStarted(view, url, favicon);
						dialog.show();
					}
		      	@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return super.shouldOverrideUrlLoading(view, url); 
				}
 
		        });
		//对数据库的操作 
		web_egal.setWebChromeClient(new WebChromeClient()
		{
			public void onExceededDatabaseQuota(String url_str, String databaseIdentifier, long currentQuota, 
					long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater)
			{
				super.onExceededDatabaseQuota(url_str, databaseIdentifier, currentQuota, estimatedSize, 
						totalUsedQuota, quotaUpdater);
			}
			public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater
					quotaUpdater)
			{
				super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
			}
		});
		
		if(pageUrl!=null){
			web_egal.loadUrl(pageUrl);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for init, which reads preferences and resources through it; init runs from
		// onCreateView, which comes after attach.
		this.activity =(FragmentActivity) activity;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState!=null){
			Info.mLeftAppInfoList= (LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
		}
		if (getArguments() != null) {
			piosition = getArguments().getInt("position");
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// With attachToRoot true, inflate returns root itself. The WebView is therefore found in
		// the combined header-and-content tree, and that tree is what this method returns.
		View view = inflater.inflate(R.layout.lottery_layout,
				(ViewGroup) root, true);
		AppColorBean appColorBean = Info.mLeftAppInfoList.getColorBean();
		// Here liner is the parent's header bar, tinted with the top background colour while the
		// title takes the name colour.
		liner.setBackgroundColor(change2RGB(appColorBean.getMod_top_bg()));
		tv_title.setTextColor(change2RGB(appColorBean
				.getMod_name()));
		tabs.setVisibility(View.GONE);
		web_egal = (WebView) view.findViewById(R.id.lottery_web);	
		init();
		return view;
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}
	
}
