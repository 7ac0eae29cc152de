/*
 * Shows one web page for a menu entry inside a WebView. The constructor stores the menu position
 * in the arguments, and onCreate reads it back and restores Info.mLeftAppInfoList. onCreateView
 * colors the header, finds the WebView and calls init. init builds the page URL from the main_url
 * string and the entry's module id, then configures the WebView. It shows a progress dialog while
 * each page loads, keeps link navigation inside the view and hands http and https downloads to an
 * external app. onDestroy destroys the WebView.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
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

/**
 * 单页 fragment
 * 
 * 
 */
@SuppressLint("ValidFragment")
public class SingleFragment extends MiddleFragment {
	WebView web_egal;
	private FragmentActivity activity;
	private ProgressDialog dialog;
	private String pageUrl;
	/**
	 * Index into Info.mLeftAppInfoList.getList() used for both the header title and the module id
	 * in the URL.
	 */
	private int piosition;

	public SingleFragment() {
		super();
	}

	public SingleFragment(int piosition) {
		super();

		this.piosition = piosition;
		Bundle args = new Bundle();
		args.putInt("position", piosition);
		setArguments(args);
	}

	/**
	 * Turns "[r,g,b]" into a color: "[10,20,30]" becomes Color.rgb(10,20,30); parts with spaces or
	 * fewer than three parts throw.
	 */
	private int change2RGB(String str) {
		String[] color = str.replace("[", "").replace("]", "").split(",");
		return Color.rgb(Integer.parseInt(color[0]), Integer.parseInt(color[1]),
				Integer.parseInt(color[2]));
	}

	@Override
	protected void inintHeader(Button lcno, Button rtbu, TextView title) {

		super.inintHeader(lcno, rtbu, title);

		// A position past the end of the list throws IndexOutOfBoundsException.
		title.setText(Info.mLeftAppInfoList.getList().get(piosition).getMenuName());
		

	}

	@SuppressLint({ "WorldWriteableFiles", "WorldReadableFiles", "SetJavaScriptEnabled" })
	public void init() {
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("https://");
		sBuffer.append(activity.getString(R.string.main_url));
		sBuffer.append("Wap/Page.php?Mid=");
		sBuffer.append(Info.mLeftAppInfoList.getList().get(piosition).getModuleId());
		pageUrl = sBuffer.toString();
		// Created here but shown and dismissed by the WebViewClient callbacks below.
		dialog = UtilsTool.showProgressDialog(activity, "正在加载中");

		web_egal.getSettings().setDefaultTextEncodingName("utf-8");
		/**
		 * 获得焦点
		 */
		 web_egal.setSelected(true);
		 web_egal.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings settings = web_egal.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// File access and script-opened windows are off, while JavaScript and DOM storage stay on
		// for the page's scripts.
		settings.setAllowFileAccess(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		settings.setNeedInitialFocus(false);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setDefaultFontSize(14);
		/**
		 * 默认缓存模式
		 */
		 settings.setCacheMode(WebSettings.LOAD_DEFAULT);

		/** 拦截触发网页事件* */
		web_egal.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				 dialog.dismiss();

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

				dialog.show();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Loads every clicked URL in this same WebView rather than in an outside browser.
				view.loadUrl(url);
				return super.shouldOverrideUrlLoading(view, url);
			}

		});
		web_egal.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onExceededDatabaseQuota(String url,
					String databaseIdentifier, long quota,
					long estimatedDatabaseSize, long totalQuota,
					WebStorage.QuotaUpdater quotaUpdater) {
				super.onExceededDatabaseQuota(url, databaseIdentifier, quota,
						estimatedDatabaseSize, totalQuota, quotaUpdater);
			}

			@Override
			public void onReachedMaxAppCacheSize(long spaceNeeded,
					long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
				super.onReachedMaxAppCacheSize(spaceNeeded, totalUsedQuota,
						quotaUpdater);
			}

		});
		/**
		 * 下载
		 */
		 web_egal.setDownloadListener(new DownloadListener() {
		
		
		 @Override
		 public void onDownloadStart(String url, String userAgent, String
		 contentDisposition, String mimetype, long contentLength) {
		 // 判断是否是https请求
		 if (url != null && url.startsWith("https://")) {
		 // 指定调用系统的浏览器下载文件
		 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		 } else if (url.startsWith("http://")) {
		 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		 }
		 }
		 });

		/** 提供加载网页 * */
		if (pageUrl != null) {
			web_egal.loadUrl(pageUrl);
			System.out.println(pageUrl);
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (FragmentActivity) activity;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
		}
		if (getArguments() != null) {
			// Without arguments the field keeps its value from construction, which is 0 after the
			// no-arg constructor.
			piosition = getArguments().getInt("position");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflates into the inherited root; root, liner, tv_title and tabs are fields of
		// MiddleFragment.
		View view = inflater.inflate(R.layout.lottery_layout, (ViewGroup) root, true);
		/** 颜色加载 */
		AppColorBean appColorBean = Info.mLeftAppInfoList.getColorBean();
		liner.setBackgroundColor(change2RGB(appColorBean.getMod_top_bg()));
		tv_title.setTextColor(change2RGB(appColorBean.getMod_name()));
		tabs.setVisibility(View.GONE);

		/* 网页加载 */
		web_egal = (WebView) view.findViewById(R.id.lottery_web);

		// init needs web_egal assigned above and activity set by onAttach.
		init();
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}

	@Override
	public void onDestroy() {
		// The WebView is destroyed before the superclass teardown and must not be used after this
		// point.
		web_egal.destroy();
		super.onDestroy();

	}
}
