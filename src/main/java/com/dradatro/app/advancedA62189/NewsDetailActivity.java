/*
 * Shows one news article in a WebView, using a NewsContentBean taken from the launching intent or
 * from saved state. From the same screen the user can switch to a comment list, post a comment,
 * save the article to the local collection database, or open a share panel. The field btnSelect
 * holds the current mode, and both the back view and the comment view read it. A bottom bar swaps
 * between the collection and share views and a send button as the edit field gains or loses focus.
 * Network requests go through NetTool with the callback fields commentBack and back. Fullscreen
 * web video is shown by adding a FullscreenHolder to the window's decor view.
 */
package com.dradatro.app.advancedA62189;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BeeFramework.Utils.TimeUtil;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.EntityAddComment;
import com.dradatro.app.advancedA62189.bean.EntityComment;
import com.dradatro.app.advancedA62189.bean.EntityComments;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.NewsContentBean;
import com.dradatro.app.advancedA62189.db.CollectDBDao;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.AddCommentParser;
import com.dradatro.app.advancedA62189.parser.CommentContentParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.sso.EmailHandler;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.umeng.socialize.yixin.controller.UMYXHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public class NewsDetailActivity extends Activity {
	
	private TextView btnComment;
	/**
	 * The value 0 means the article page is shown and 1 means the comment list is shown.
	 * initGentieListView and commentBack set it to 1, and only the back view's click handler sets
	 * it back to 0.
	 */
	private int btnSelect = 0;
	private EditText edit;
	private LinearLayout bottom;
	private LinearLayout liner_top;
	/**
	 * These views are bound lazily by initShare and initCollection. Each call returns the same
	 * instance with one listener attached, which lets noFocus remove and re-add them freely.
	 */
	private View share , collectionView;
	private View button ;

	private SharedPreferences sp;
	private MyProgressDialog myProgressDialog;
	
	private WebView mWebview;
	private NewsContentBean imgurlBean;
	private TextView titletv;

	private CollectDBDao dao;

	/**
	 * A single share service is obtained by key. configPlatforms, setShareContent and the share
	 * click handler all configure this same instance.
	 */
	private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.son_view);
		
		
		  // When the activity is recreated, the global Info.mLeftAppInfoList and the article bean
		  // are read back under the keys that onSaveInstanceState writes. On a fresh start, the
		  // bean comes from the intent extra "ImgUrl".
		  if (null != savedInstanceState) {
              Info.mLeftAppInfoList = (LeftAppInfoList)savedInstanceState.getSerializable("MainBean");
              imgurlBean = (NewsContentBean)savedInstanceState.getSerializable("ImgUrl");
          }else {
              imgurlBean = (NewsContentBean)getIntent().getSerializableExtra("ImgUrl");
          }
		
		
        // Info.mLeftAppInfoList must be non-null at this point. Its color bean supplies the top
        // bar background, which UtilsTool.change2RGB converts.
        AppColorBean mode = Info.mLeftAppInfoList.getColorBean();
		liner_top=(LinearLayout) findViewById(R.id.top);
		liner_top.setBackgroundColor(UtilsTool.change2RGB(mode.getMod_top_bg()));
		
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		sp=getSharedPreferences("person_info", MODE_PRIVATE);

		imgurlBean = (NewsContentBean)getIntent().getSerializableExtra("ImgUrl");
		dao = new CollectDBDao(this);
		
		// configPlatforms and setShareContent both read imgurlBean, so they must run after it is
		// assigned. initMainView must run before anything touches bottom or edit, because it binds
		// them.
		configPlatforms();

		setShareContent();
		
		initMainView();
		
		initWebContent();
	}
	
	/**
	 * Binds the back view, title, bottom bar, comment view and edit field. It ends with noFocus so
	 * the bar starts out holding the collection and share views.
	 */
	private void initMainView(){
		TextView back = (TextView) findViewById(R.id.news_detail_back);
		back.setBackgroundResource(R.drawable.icon_64_6);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In comment-list mode, the back view reloads the article URL, shows the WebView
				// and comment view again, hides the list and returns to mode 0. In article mode it
				// finishes the activity.
				if(btnSelect == 1){
					titletv.setText("");
					String url = imgurlBean.getUrl();
					if(imgurlBean != null){
						mWebview.loadUrl(url);
						btnComment.setVisibility(View.VISIBLE);
						mWebview.setVisibility(View.VISIBLE);
						findViewById(R.id.list_view).setVisibility(View.GONE);
					}
					
					btnSelect = 0;
				}else{
					finish();
				}
			}
		});

		titletv = (TextView) findViewById(R.id.titlestr);

		bottom = (LinearLayout) findViewById(R.id.bottom);
		bottom.setVisibility(View.VISIBLE);

		btnComment = (TextView) findViewById(R.id.comment);
		btnComment.setVisibility(View.VISIBLE);
		btnComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The comment view does nothing while the list is already shown. It only sets the
				// title and requests comments; the switch to mode 1 happens in initGentieListView
				// once the response arrives.
				if(btnSelect == 0){
					if(imgurlBean != null){
						titletv.setText(getString(R.string.comment_detail));
						getCommentData();
					}
				}
			}
		});
		
		edit = (EditText) findViewById(R.id.comment_edit);
		// Gaining focus clears the field's compound drawables and replaces the collection and
		// share views with the send button. Losing focus restores the bar through noFocus. Every
		// view is removed before any is added, because addView throws if the child already has a
		// parent.
		edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == false) {
					noFocus();
				} else {
					edit.setCompoundDrawables(null, null, null, null);
					bottom.removeView(initShare());
					bottom.removeView(initCollection());
					bottom.removeView(initButton());
					bottom.addView(initButton());
				}
			}
		});
		noFocus();
	}
	
	private void login(){
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}
	

	/**
	 * Reads the "isLogin" flag from the person_info preferences and returns false when the flag is
	 * absent.
	 */
	public boolean isLogin(){
		sp = getSharedPreferences("person_info", MODE_PRIVATE);
		return sp.getBoolean("isLogin", false);
	}
	
	/**
	 * The positive button cancels the dialog and opens LoginActivity only while the preferences
	 * still report the user as logged out. The negative button just dismisses the dialog.
	 */
	public void showLoginTipDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dialogtip);
		builder.setMessage(R.string.pleaselogin)
		.setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {	
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(!isLogin()){
					dialog.cancel();
					login();
				}
			}
		}).setNegativeButton(R.string.cancel, null).show();
	}
	
	/**
	 * On click, clearing focus first triggers noFocus through the focus listener when the field
	 * held focus, which hides the keyboard. Login is checked through Info.islogin. Text that is
	 * blank after trimming only shows a toast. Otherwise the request carries Info.newMenuId,
	 * Info.newModuleId, the news id, title, text and the stored userId ("" if none), and its
	 * result goes to commentBack.
	 */
	public View initButton() {
		if (button == null) {
			button = findViewById(R.id.send_comm);
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					edit.clearFocus();
					String comments = edit.getText().toString();
					if(Info.islogin){
						if (comments.trim().equals("")) {
							Toast.makeText(NewsDetailActivity.this, R.string.nocomment, Toast.LENGTH_SHORT).show();
						} else {
							String userId = sp.getString("userId", "");
							AddCommentParser addcomment = new AddCommentParser(Info.newMenuId
									, Info.newModuleId
									, imgurlBean.getNewsId()
									, imgurlBean.getTitle(), comments, userId);
							NetTool.netWork(commentBack, addcomment, myProgressDialog, NewsDetailActivity.this);
						}
					}else{
						showLoginTipDialog();	
					}
				}
			});
		}
		return button;
	}

	/**
	 * Duplicates are detected by article URL through dao.find. A new entry stores the title, news
	 * id and URL, while a duplicate only gets a toast.
	 */
	public View initCollection() {
		if (collectionView == null) {
			collectionView = findViewById(R.id.collection);
			collectionView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!dao.find(imgurlBean.getUrl())){
						dao.save(imgurlBean.getTitle(), imgurlBean.getNewsId(), imgurlBean.getUrl());
						System.out.println("newsid"+imgurlBean.getNewsId());
						Toast.makeText(NewsDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
					}
					else
					{
						Toast.makeText(NewsDetailActivity.this, "已经收藏", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
		return collectionView;
	}
	
	/**
	 * Hides the keyboard, then resets the bar so it holds the collection view followed by the
	 * share view. The views are appended in that order after the other children.
	 */
	private void noFocus() {
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        edit.invalidate();
        bottom.removeView(initShare());
        bottom.removeView(initCollection());
        bottom.removeView(initButton());
		bottom.addView(initCollection());
        bottom.addView(initShare());
	}
	
	 /**
	  * While this is null, the share panel lists eight platforms without WEIXIN and WEIXIN_CIRCLE.
	  * Once it is set, the panel lists ten platforms with those two first.
	  */
	 String weixinid = null;
	 public View initShare() {
	        if (share== null) {
	        	share = findViewById(R.id.share);
	        	share.setOnClickListener(new View.OnClickListener() {
	                @Override
	                public void onClick(View v) {
            
	                		if(weixinid == null){
	                		mController.getConfig().setPlatforms(
	                				SHARE_MEDIA.QQ,
	                				SHARE_MEDIA.QZONE,
	                				SHARE_MEDIA.SINA,
	                				SHARE_MEDIA.TENCENT,
	                				SHARE_MEDIA.EMAIL,
	                				SHARE_MEDIA.YIXIN,
	                				SHARE_MEDIA.YIXIN_CIRCLE,
	                				SHARE_MEDIA.SMS
	                		);
	                		mController.openShare(NewsDetailActivity.this, false);
	                		}else{
	                		mController.getConfig().setPlatforms(
	                				SHARE_MEDIA.WEIXIN,
	                				SHARE_MEDIA.WEIXIN_CIRCLE,
	                				SHARE_MEDIA.QQ,
	                				SHARE_MEDIA.QZONE,
	                				SHARE_MEDIA.SINA,
	                				SHARE_MEDIA.TENCENT,
	                				SHARE_MEDIA.EMAIL,
	                				SHARE_MEDIA.YIXIN,
	                				SHARE_MEDIA.YIXIN_CIRCLE,
	                				SHARE_MEDIA.SMS
	                		);
	                		mController.openShare(NewsDetailActivity.this, false);
	                		}
	                }

	            });
	        }
	        return share;
	    }
	
	//1.获取json数据；2.解析json数据；3.显示评论列表
	 private CommentContentParser comment;
	 /**
	  * Requests the comments for the current news id. The parsed result reaches the back callback,
	  * which fills the list.
	  */
	 private void getCommentData(){
		comment = new CommentContentParser(imgurlBean.getNewsId()); 
		NetTool.netWork(back, comment, myProgressDialog, this);
	}
	
	 /**
	  * Closes the progress dialog before anything else, and a null entity produces no feedback. A
	  * ret of "1" counts as success: the cached list is cleared, the field emptied, the bar
	  * restored, and the comments fetched again while the screen switches to list mode. Any other
	  * ret shows the failure toast.
	  */
	 public NetTaskResultInterface commentBack = new NetTaskResultInterface() {
			@Override
			public void netTaskResultInterface(BaseEntity entity) {
				myProgressDialog.closeProgressDialog();
				if(entity != null){
					if(((EntityAddComment)entity).getRet().equals("1")){
						Toast.makeText(NewsDetailActivity.this, R.string.comment_yes, Toast.LENGTH_SHORT).show();
						if(comments != null){
							comments.clear();
						}
						edit.setText("");
						noFocus();
						getCommentData();
						btnComment.setVisibility(View.INVISIBLE);
						btnSelect = 1;
					}else{
						Toast.makeText(NewsDetailActivity.this, R.string.comment_no, Toast.LENGTH_SHORT).show();
					}
				}
				
			}

		};
		
	/**
	 * Casts the result to EntityComments. A null entity leaves the current view unchanged, and the
	 * dialog is closed in both cases.
	 */
	public NetTaskResultInterface back = new NetTaskResultInterface() {
			@Override
			public void netTaskResultInterface(BaseEntity entity) {
				if(entity != null){
					initGentieListView((EntityComments)entity);
				}
				myProgressDialog.closeProgressDialog();
			}

		};	
		
	private ListView mListView = null;
	private ListAdapter mListAdapter = null;
	private List<EntityComment> comments = null;
	/**
	 * Replaces the comments field with the new list, which may be null. The adapter is created
	 * once, on the first non-null list. Later calls only notify it, because the adapter reads the
	 * comments field directly. Showing the list also moves the screen into mode 1.
	 */
	private void initGentieListView(EntityComments bean) {
		comments = bean.getComments();
		if (mListView == null) {
			mListView = (ListView) findViewById(R.id.list_view);
		}
		mListView.setVisibility(View.VISIBLE);
		mWebview.setVisibility(View.GONE);
		if (mListAdapter == null  && comments!= null) {
			mListAdapter = new ListAdapter();
			mListView.setAdapter(mListAdapter);
		}

		if (mListAdapter != null) {
			mListAdapter.notifyDataSetChanged();
		}
		btnComment.setVisibility(View.INVISIBLE);
		btnSelect = 1;
	}
		
	/**
	 * Holds no copy of the data and reads the outer comments field on every call. getCount returns
	 * 0 while that field is null.
	 */
	private class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return comments == null ? 0 : comments.size();
		}

		@Override
		public Object getItem(int position) {
			return comments.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are inflated only when no recycled view is given, and their child views are
			// cached in a ViewHolder stored as the tag. Each row shows the mobile field as its
			// title, the reply time through TimeUtil.timeAgo, and the content.
			if (convertView == null) {	
			holder = new ViewHolder();
			convertView = getLayoutInflater().inflate(R.layout.myallcomm_list_item, null);
			
			holder.head = (ImageView)convertView.findViewById(R.id.comment_img);
			holder.title = (TextView)convertView.findViewById(R.id.comm_title);
			holder.date = (TextView)convertView.findViewById(R.id.comm_date);
			holder.content = (TextView)convertView.findViewById(R.id.comm_content);
			convertView.setTag(holder);
			} else {
			holder = (ViewHolder) convertView.getTag();
			}
			
			holder.title.setText(comments.get(position).getMobile());
			holder.date.setText(TimeUtil.timeAgo(comments.get(position).getReplyTime()));
			holder.content.setText(comments.get(position).getContent());
			return convertView;
		}
	
	}
		
		class ViewHolder{
			ImageView head;
			TextView title;
			TextView date;
			TextView content;	
		}
		
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebContent(){
		mWebview = (WebView) findViewById(R.id.content);
		mWebview.getSettings().setJavaScriptEnabled(true);
		mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebview.getSettings().setAllowFileAccess(true); 
		mWebview.getSettings().setLoadWithOverviewMode(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			mWebview.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");
		}
        //设置默认加载内容
		mWebview.loadUrl(imgurlBean.getUrl());
		mWebview.setInitialScale(6);
		mWebview.getSettings().setLoadWithOverviewMode(true);
		mWebview.getSettings().setUseWideViewPort(true);
		mWebview.setWebChromeClient(new WebChromeClient());
		mWebview.setWebViewClient(new WebViewClient());
		
		// Each loaded resource triggers the asset script injection, and a finished page closes the
		// progress dialog. Returning true after loadUrl keeps every followed link inside this
		// WebView.
		mWebview.setWebViewClient(new WebViewClient(){
			@Override
			public void onLoadResource(WebView arg0, String arg1) {
				super.onLoadResource(arg0, arg1);
				addImageClickListener();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				myProgressDialog.closeProgressDialog();
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}
			
			@Override  
			public boolean shouldOverrideUrlLoading(WebView view, String url)   
			{// 在当前 WebView 内打开新的网页
				view.loadUrl(url);
				return true;
			}
		});
		
		mWebview.setWebChromeClient(new MyWebChromeClient());
		
		mWebview.setDownloadListener(new DownloadListener(){
	        @Override
	        public void onDownloadStart(String url, String arg1,
	                String arg2, String arg3, long arg4) {
	            if(url != null && url.startsWith("https://")){
	            	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
	            }else if(url != null && url.startsWith("http://")){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
	            }
	        }
		});
		
		mWebview.loadUrl(imgurlBean.getUrl());
	}
	
	/**
	 * Reads imageload.js from assets and passes it to loadUrl. Nothing is injected when reading
	 * yields an empty string.
	 */
	private void addImageClickListener()
    {
        // 把 assets/imageload.js 中的脚本注入到页面
        String js = getFromAssets("imageload.js");
        if ( !TextUtils.isEmpty(js)){
            mWebview.loadUrl(js);
        }
    }  
	
	/**
	 * Lines are joined without separators, so the script must not depend on line breaks. Any
	 * exception is printed, and the method then returns an empty string.
	 */
	private String getFromAssets(String fileName){
	    try {
	    	InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
	    	BufferedReader bufReader = new BufferedReader(inputReader);
	    	String line = "";
	    	String result = "";
	    	while((line = bufReader.readLine()) != null){
	    		result += line;
	    	}
	    	return result;
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return "";
	}
	 
		// 以 "imagelistener" 的名字提供给页面脚本的对象
		public class JavascriptInterface{
		        private Context context;

		        public JavascriptInterface(Context context)
		        {
		            this.context = context;
		        }
		      }
		
	/**
	 * Registers the QQ handler, with the article URL as its target, and the QZone handler, both
	 * built from the same id and key pair.
	 */
	private void addQQQZonePlatform(){
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this,"YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
		qqSsoHandler.setTargetUrl(imgurlBean.getUrl());
		qqSsoHandler.addToSocialSDK();
		
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this,"YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
		qZoneSsoHandler.addToSocialSDK();	                	
	}
	
	/**
	 * Two handlers are added with the same arguments, and the second is switched to circle mode.
	 */
	private void addWXPlatform() {
		UMWXHandler wxHandler = new UMWXHandler(this,"11","11");
		wxHandler.addToSocialSDK();
		
		UMWXHandler wxCircleHandler = new UMWXHandler(this,"11","11");
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}
	
	/**
	 * The friend handler has its loading dialog disabled and the article URL as its target. The
	 * second handler is switched to circle mode.
	 */
	private void addYXPlatform() {
		UMYXHandler yxHandler = new UMYXHandler(this,"YOUR_YIXIN_APP_ID");
		yxHandler.enableLoadingDialog(false);
		yxHandler.setTargetUrl(imgurlBean.getUrl());
		yxHandler.addToSocialSDK();

		// 添加易信朋友圈
		UMYXHandler yxCircleHandler = new UMYXHandler(this,"YOUR_YIXIN_APP_ID");
		yxCircleHandler.setToCircle(true);
		yxCircleHandler.addToSocialSDK();
	}
	
	private void addSMS() {
		SmsHandler smsHandler = new SmsHandler();
		smsHandler.addToSocialSDK();
	}
	
	private void addEmail() {
		EmailHandler emailHandler = new EmailHandler();
		emailHandler.addToSocialSDK();
	}
	
	/**
	 * Registers the SSO handlers and every platform handler on the share service, so it must run
	 * before the share panel can open.
	 */
	private void configPlatforms() {
		// 添加新浪SSO授权
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		//添加腾讯微博SSO授权
		mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
        // 添加QQ、QZone平台
		addQQQZonePlatform();
		// 添加微信平台
		addWXPlatform();
		// 添加易信平台
		addYXPlatform();
		// 添加短信
		addSMS();
		// 添加email
		addEmail();
	}
	private void setShareContent() {
		mController.setShareContent(imgurlBean.getTitle()+imgurlBean.getUrl());
		
		// 设置微信分享内容
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(imgurlBean.getTitle()+imgurlBean.getUrl());
		weixinContent.setTargetUrl(imgurlBean.getUrl());
		mController.setShareMedia(weixinContent);
		
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(imgurlBean.getTitle()+imgurlBean.getUrl());
		circleMedia.setTargetUrl(imgurlBean.getUrl());
		mController.setShareMedia(circleMedia);
		
		// 设置QQ空间分享内容
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(imgurlBean.getTitle()+imgurlBean.getUrl());
		qzone.setTitle("QQ空间分享");
		qzone.setTargetUrl(imgurlBean.getUrl());
		mController.setShareMedia(qzone);
		
		// 设置QQ分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(imgurlBean.getTitle()+imgurlBean.getUrl());
		qqShareContent.setTitle("QQ分享");
		qqShareContent.setTargetUrl(imgurlBean.getUrl());
		mController.setShareMedia(qqShareContent);
		
		// 短信分享内容
		SmsShareContent sms = new SmsShareContent();
		sms.setShareContent(imgurlBean.getTitle()+imgurlBean.getUrl());
		mController.setShareMedia(sms);
		
		MailShareContent mailShare = new  MailShareContent();
		mailShare.setTitle(imgurlBean.getTitle());
		mailShare.setShareContent(imgurlBean.getTitle()+imgurlBean.getUrl());
		mController.setShareMedia(mailShare);
	}

	/**
	 * The hardware back key closes fullscreen video if it is showing and otherwise finishes the
	 * activity. Unlike the on-screen back view, it does not return from the comment list to the
	 * article.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(xCustomView != null){
				hideCustomView();
			}else{
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	 /**
	  * Forwards pause to the analytics agent and the WebView. mWebview is set in onCreate, so it
	  * is non-null here.
	  */
	 @Override
	  public void onPause() {
	     super.onPause();
	     MobclickAgent.onPause(this);
	     mWebview.onPause();
	  }
	  /**
	   * Mirrors onPause by resuming the analytics agent and the WebView.
	   */
	  @Override
	  public void onResume() {
	     super.onResume();
	     MobclickAgent.onResume(this);
	     mWebview.onResume();
	  }
	  
      @Override
      public void onSaveInstanceState(Bundle outState) {
      	super.onSaveInstanceState(outState);
          // Save UI state changes to the savedInstanceState.
          // This bundle will be passed to onCreate if the process is
          // killed and restarted.
      	outState.putSerializable("MainBean", Info.mLeftAppInfoList);
      	outState.putSerializable("ImgUrl", imgurlBean);
	 }
    
    /**
     * A non-null value marks fullscreen video as active. videoview is the holder added to the
     * decor view, and the callback tells the WebView when the video is hidden.
     */
    private View xCustomView = null;
	private WebChromeClient.CustomViewCallback xCustomViewCallback;
	/**
	 * The same match-parent parameters size both the video inside its holder and the holder inside
	 * the decor view.
	 */
	protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	private FrameLayout videoview = null;  
	public class MyWebChromeClient extends WebChromeClient {   
	    
	    @Override  
	    public void onShowCustomView(View view,WebChromeClient.CustomViewCallback callback) {
	    	showCustomView(view, callback);
	    }     
	    
	    @Override
	    public void onHideCustomView() {
	    	hideCustomView();
	    }  
	}
	
	/**
	 * A black container that consumes every touch, so touches never reach the activity views
	 * beneath it.
	 */
	static class FullscreenHolder extends FrameLayout {

	    public FullscreenHolder(Context ctx) {
	        super(ctx);
	        setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
	    }

	    @Override
	    public boolean onTouchEvent(MotionEvent evt) {
	        return true;
	    }

	}
	
	/**
	 * If a view is already shown, the new request is refused by reporting it as hidden at once.
	 * Otherwise the view is wrapped in a holder added to the decor view (cast as a FrameLayout),
	 * the state is recorded and the status bar is hidden.
	 */
	private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		if (xCustomView != null) { //不是全屏我们添加的view不为空
			callback.onCustomViewHidden();
		} else {	
			//得到视频全屏的控件
			FrameLayout decor = (FrameLayout) getWindow().getDecorView();
			videoview = new FullscreenHolder(this);		
			videoview.addView(view,COVER_SCREEN_PARAMS);
			decor.addView(videoview,COVER_SCREEN_PARAMS);
		
			xCustomView = view;
			setStatusBarVisibility(false);
			xCustomViewCallback = callback;
		}
	}

	/**
	 * Does nothing when no video is shown. Otherwise it restores the status bar, removes the
	 * holder, clears the state, then notifies the WebView through the saved callback.
	 */
	private void hideCustomView() {
		if (xCustomView != null) {
			//去除全屏
			setStatusBarVisibility(true);
			FrameLayout decor = (FrameLayout) getWindow().getDecorView();
			decor.removeView(videoview);
			videoview = null;
			xCustomView = null;
			xCustomViewCallback.onCustomViewHidden();
		}
	}
	
	/**
	 * setFlags changes only the bits in the FLAG_FULLSCREEN mask. Passing visible=false sets that
	 * flag and hides the status bar, while true passes 0 and clears it.
	 */
	private void setStatusBarVisibility (boolean visible) {
		int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
    
}
