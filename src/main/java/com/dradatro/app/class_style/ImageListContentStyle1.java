/*
 * Shows a scrolling list of image-and-text items, with an optional banner carousel as a header,
 * coloured from the app's shared colour bean, and opens a detail activity when a row is tapped.
 * The constructor inflates the layouts and applies background and divider colours. loadView then
 * runs initView, which attaches the header, adapter and listeners. A network result reaches
 * loadView through newsNetTaskResultInterface, which also closes the progress dialog.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.MemBerGroupActivity;
import com.dradatro.app.advancedA62189.NewsDetailActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ImageListBean;
import com.dradatro.app.advancedA62189.define.view.XListView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ClassParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 图片列表类型标题＋摘要／底图＋文字
 ***/
public class ImageListContentStyle1 extends BaseView {

	public static String tag = "ClassStyle1";

	private Activity activity = null;
	private LayoutInflater inflater = null;
	private MyProgressDialog myProgressDialog = null;

	private int TEXTIMG = 1;
	private int TEXT = 2;
	
	/**
	 * Chooses what a row tap does: NewsFragmentType opens the news detail screen,
	 * MemBerFragmentType opens the member group screen, and any other value does nothing.
	 */
	private int fragmentType = 1;
	
	private int MemBerFragmentType = 1;
	private int NewsFragmentType = 2;
	private int SupplyFragmentType = 3;
	private int ProductFragmentType = 4;
	private int ImageFragmentType = 5;
	private int MemberListFragmentType = 7;
	
	private int modetype = 1;
	/**
	 * Runs when a request made through NetTool finishes. A null entity skips loadView, but the
	 * progress dialog is closed in both cases.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity baseentity) {
			if (baseentity != null) {
				// 将获取的数据加入数据Bean
				loadView(baseentity);
			}
			myProgressDialog.closeProgressDialog();
		}
	};
	/** ①有文字/图片 ②文字/图片 **/
	private List<ImageListBean> list_content;
	/** 广告位 **/
	private List<BannerListBean> list_banner;
	/** 广告条 **/
	private MyImagViewPager mMyImagViewPager_view;

	private LinearLayout all_back;

	/** 模块ID **/
	private String moduleid;
	/** ClassId **/
	private String classId;
	/** 颜色对象Bean **/
	private AppColorBean mAppColorBean;

	private XListView listview;

	/**
	 * Background colour parsed from mod_bg in the constructor; each row's inflated content layout
	 * reuses it.
	 */
	private int color;

	/**
	 * Info.mLeftAppInfoList must already be populated, and its colour strings must parse through
	 * change2RGB, or construction throws. mainView is inflated before any findViewById, because
	 * all_back and listview are looked up inside it.
	 */
	public ImageListContentStyle1(String moduleid, Activity activity,
			String classId, int ModeType,
			List<ImageListBean> list_content, List<BannerListBean> list_banner,int fragmentType) {
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		this.list_content = list_content;
		this.list_banner = list_banner;
		this.fragmentType = fragmentType;
		mainView = (LinearLayout) inflater.inflate(R.layout.content_layout,
				null);
		all_back = (LinearLayout) mainView.findViewById(R.id.all_back);
		mMyImagViewPager_view = (MyImagViewPager) inflater.inflate(
				R.layout.my_view_pager, null);

		myProgressDialog = new MyProgressDialog(activity, activity
				.getString(R.string.loading));
		this.moduleid = moduleid;
		this.classId = classId;
		this.modetype = ModeType;
		listview = (XListView) mainView.findViewById(R.id.content_listview);

		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		color = change2RGB(mAppColorBean.getMod_bg());
		all_back.setBackgroundColor(color);
		int color2 = change2RGB(mAppColorBean.getMod_line());
		// The divider is a 1 px line in the mod_line colour.
		listview.setDivider(new ColorDrawable(color2));
		listview.setDividerHeight(1);
	}

	/**
	 * Strips the square brackets, splits on commas and parses the first three parts as red, green
	 * and blue. For example, "[255,128,0]" gives Color.rgb(255, 128, 0). A space inside a part
	 * makes parseInt throw NumberFormatException, and fewer than three parts throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int change2RGB(String color_str) {
		color_str = color_str.replace("[", "");
		color_str = color_str.replace("]", "");
		String[] color_list = color_str.split(",");
		int color = Color.rgb(Integer.parseInt(color_list[0]),
				Integer.parseInt(color_list[1]),
				Integer.parseInt(color_list[2]));
		return color;
	}

	/**
	 * Sends a ClassParser request for this module and class, with the literal arguments "1" and
	 * "10". Its result is delivered to newsNetTaskResultInterface.
	 */
	private void getNetData() {
		ClassParser contentparser = new ClassParser(moduleid, classId, "" + 1,
				"10");

		NetTool.netWork(newsNetTaskResultInterface, contentparser,
				myProgressDialog, activity);
	}

	private void initData(BaseEntity baseentity) {
	}

	/**
	 * Builds the list's entry animation. Each row fades in over 50 ms while sliding down from one
	 * row-height above over 100 ms. The 0.5 delay staggers each row's start by half the animation
	 * length, which is about 50 ms.
	 */
	private void initView() {

		listview.setPullLoadEnable(true);
		AnimationSet set = new AnimationSet(true);
		Animation myAnimation_Alpha = new AlphaAnimation(0.0f, 1.0f);
		myAnimation_Alpha.setDuration(50);
		set.addAnimation(myAnimation_Alpha);
		Animation myAnimation_Translate = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		myAnimation_Translate.setDuration(100);
		set.addAnimation(myAnimation_Translate);
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		listview.setLayoutAnimation(controller);
		// The banner header is added only for a non-empty banner list. This same test picks the
		// position offset in the click handler below.
		if (list_banner != null && list_banner.size() > 0) {
			listview.addHeaderView(mMyImagViewPager_view);
			mMyImagViewPager_view.setDatas(list_banner);
		}
		ListAdapter adapter = new ListAdapter(list_content);
		listview.setAdapter(adapter);
		// Pull-to-refresh and load-more both just stop their indicators, so no new data is
		// fetched.
		listview.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onLoadMore() {
				onStopListView();
			}

			@Override
			public void onRefresh() {
				onStopListView();
			}

		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// 跳过列表头部（以及广告条）
				if(fragmentType == NewsFragmentType)
				{
					// Row positions count the list's own header first, plus the banner when it is
					// present. With a banner, tapping position 2 maps to list_content index 0;
					// without one, position 1 maps to index 0.
					Intent intent =new Intent(activity,NewsDetailActivity.class);
					if(list_banner != null && list_banner.size() > 0){
						intent.putExtra("ImgUrl",(Serializable) list_content.get(position -2));
					}else{
						intent.putExtra("ImgUrl",(Serializable) list_content.get(position -1));
					}
					activity.startActivity(intent);
				}else if(fragmentType == MemBerFragmentType)
				{
					Intent intent =new Intent(activity,MemBerGroupActivity.class);
					if(list_banner != null && list_banner.size() > 0){
						intent.putExtra("memberbean",(Serializable) list_content.get(position -2));
					}else{
						intent.putExtra("memberbean",(Serializable) list_content.get(position -1));
					}
					activity.startActivity(intent);
				}
			}
		});

	}

	/**
	 * Stops both the refresh and the load-more indicators, because either gesture may have started
	 * them.
	 */
	private void onStopListView() {

		listview.stopRefresh();
		listview.stopLoadMore();

	}

	/**
	 * Both branches run initView, so the list is set up even when the entity is null. Only a
	 * non-null entity is passed to initData first.
	 */
	@Override
	public BaseView loadView(BaseEntity baseentity) {
		if (baseentity != null) {
			initData(baseentity);
			initView();
		} else {
			initView();
		}

		return super.loadView(baseentity);
	}

	class ListAdapter extends BaseAdapter {

		List<ImageListBean> list;

		public ListAdapter(List<ImageListBean> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list shows zero rows instead of throwing.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the bean.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Uses the view-holder pattern. The row is inflated and its views looked up only when
		 * convertView is null; recycled rows get their holder back from the tag. The text, colours
		 * and image are then rebound on every call.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageListBean text_img_bean = list.get(position);
			Holder holder = null;

			if (convertView == null) {
				holder = new Holder();
				
				convertView = View.inflate(activity,R.layout.news_item_textimg_layout,
						null);
				holder.tv_title = (TextView) convertView.findViewById(R.id.tv_extitle);
				holder.rl_contentstyle = (RelativeLayout) convertView.findViewById(R.id.rl_contentstyle);
				// Set only at inflation, because the colour is the same for every row.
				holder.rl_contentstyle.setBackgroundColor(color);
				holder.tv_content = (TextView) convertView.findViewById(R.id.tv_context);
				holder.img = (ImageView) convertView.findViewById(R.id.img);

				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// Title and content colours are parsed again on each bind from the colour bean's
			// strings.
			int color_title = change2RGB(mAppColorBean.getMod_title());
			int color_content = change2RGB(mAppColorBean.getMod_content());

			holder.tv_title.setText(text_img_bean.getContent());
			holder.tv_title.setTextColor(color_title);
			
			
			holder.tv_content.setText(text_img_bean.getContent());
			holder.tv_content.setTextColor(color_content);
			

			// The image takes 1/3.5 of the screen width, with a 1.6:1 aspect ratio. For example,
			// 1080 px wide gives a width of 308 and a height of 192 after int truncation.
			int newswidth = (int) (Info.widthPixels / 3.5);
			int newsheight = (int) (newswidth / 1.6);
			// 服务器地址本身表示没有图片
			if(!("http://app.vendor.example").equals(text_img_bean.getTitleImage()))
			{
				// Visibility is set in both branches because rows are recycled. Without the GONE
				// branch, a reused row would keep a previous item's visible image. The image is
				// shown and loaded unless the title image equals the fixed address string compared
				// above.
				holder.img.setVisibility(View.VISIBLE);
				holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						newswidth, newsheight);
				holder.img.setLayoutParams(params);
				UtilsTool.imageload(activity, holder.img,
						text_img_bean.getTitleImage());
			}else{
				holder.img.setVisibility(View.GONE);
			}
			return convertView;
		}

		/**
		 * Caches the row's child views so that findViewById runs once per inflated row.
		 */
		class Holder {
			TextView tv_title;
			TextView tv_content;
			ImageView img;
			RelativeLayout rl_contentstyle;
		}
	}

}
