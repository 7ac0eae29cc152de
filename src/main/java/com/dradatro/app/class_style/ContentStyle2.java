/*
 * Builds a scrolling list of content rows for one module and class, with an optional image banner
 * above the rows and colors taken from the app's color settings. The constructor inflates the
 * layout and applies the background and divider colors. loadView then runs initView, which
 * attaches an adapter over the shared list_content, the banner header, an entry animation and the
 * listeners. Each load-more gesture calls getNetData for the next page, and its callback appends
 * the results to list_content and refreshes the adapter. Tapping a row opens a detail activity for
 * that item when fragmentType matches one of two types.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.MemBerGroupActivity;
import com.dradatro.app.advancedA62189.NewsDetailActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.NewsContentBean;
import com.dradatro.app.advancedA62189.define.view.XListView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ClassParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

public class ContentStyle2 extends BaseView {
	public static String tag = "ClassStyle1";

	private Activity activity = null;
	private LayoutInflater inflater = null;
	private ListAdapter adapter;
	private MyProgressDialog myProgressDialog = null;

	private List<NewsContentBean> list_content;
	private List<BannerListBean> list_banner;

	private int TEXTIMG = 1;
	private int TEXT = 2;

	/**
	 * Only NewsFragmentType and MemBerFragmentType are handled on item click, so with any other
	 * value tapping a row does nothing.
	 */
	private int fragmentType = 1;
	private int MemBerFragmentType = 1;
	private int NewsFragmentType = 2;
	private int SupplyFragmentType = 3;
	private int ProductFragmentType = 4;
	private int ImageFragmentType = 5;
	private int MemberListFragmentType = 7;

	private int modetype = 1;
	private String moduleid;// 一级页面数据的id
	private String classId;// 二级页面数据的id，用于查询二级页面

	private LinearLayout all_back;
	private MyImagViewPager mMyImagViewPager_view;
	private XListView listview;
	/**
	 * The first load-more request asks for page 2; getNetData advances this after every request.
	 */
	private int Page = 2;

	/*** 样式 **/
	private AppColorBean mAppColorBean;// 自定义颜色
	private int color;// 每个方块的背景颜色
	private int colorline;// 每个方块之间的线

	public ContentStyle2(String moduleid, Activity activity, String classId,
			int modetype, List<NewsContentBean> list_content,
			List<BannerListBean> list_banner, int fragmentType) {
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		this.list_content = list_content;
		this.list_banner = list_banner;
		this.fragmentType = fragmentType;
		mainView = (LinearLayout) inflater.inflate(R.layout.content_layout,
				null);
		all_back = (LinearLayout) mainView.findViewById(R.id.all_back);
		// Inflated without a parent; it becomes a list header only in initView, and only when
		// banners exist.
		mMyImagViewPager_view = (MyImagViewPager) inflater.inflate(
				R.layout.my_view_pager, null);
		myProgressDialog = new MyProgressDialog(activity,
				activity.getString(R.string.loading));
		this.moduleid = moduleid;
		this.classId = classId;
		this.modetype = modetype;
		listview = (XListView) mainView.findViewById(R.id.content_listview);

		// All colors come from the shared app info, so change2RGB must be able to parse every one
		// of these strings or construction throws.
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		color = change2RGB(mAppColorBean.getMod_bg());// 获取到内容的背景色
		all_back.setBackgroundColor(color);
		colorline = change2RGB(mAppColorBean.getMod_line());
		listview.setDivider(new ColorDrawable(colorline));
		listview.setDividerHeight(1);

	}

	/**
	 * getItem returns the position itself rather than the bean, and a null list counts as zero
	 * rows.
	 */
	class ListAdapter extends BaseAdapter {
		List<NewsContentBean> list;

		public ListAdapter(List<NewsContentBean> list) {
			this.list = list;
		}

		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			NewsContentBean bean = list.get(position);

			Holder holder = null;
			if (convertView == null) {
				holder = new Holder();
				convertView = View.inflate(activity,
						R.layout.news_item_textimg_layout, null);
				holder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_extitle);
				holder.rl_contentstyle = (RelativeLayout) convertView
						.findViewById(R.id.rl_contentstyle);
				// The background is set only when a row is first inflated; recycled rows keep it
				// through the holder.
				holder.rl_contentstyle.setBackgroundColor(color);
				holder.tv_content = (TextView) convertView
						.findViewById(R.id.tv_context);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// Title and content colors are parsed again on every getView call, for both new and
			// recycled rows.
			int titlecolor = change2RGB(mAppColorBean.getMod_title());
			int contentcolor = change2RGB(mAppColorBean.getMod_content());
			holder.tv_title.setText(bean.getTitle());
			holder.tv_title.setTextColor(titlecolor);
			holder.tv_content.setText(bean.getContent());
			holder.tv_content.setTextColor(contentcolor);
			return convertView;
		}

		class Holder {
			TextView tv_title, tv_content;
			RelativeLayout rl_contentstyle;
		}
	}

	/**
	 * Strips brackets and splits on commas, so "[255,128,0]" becomes Color.rgb(255, 128, 0); fewer
	 * than three parts or a non-numeric part such as " 128" with a space throws.
	 */
	private int change2RGB(String color) {
		String replace = color.replace("[", "").replace("]", "");
		String[] split = replace.split(",");
		return Color.rgb(Integer.parseInt(split[0]),
				Integer.parseInt(split[1]), Integer.parseInt(split[2]));
	}

	/**
	 * The load indicators are stopped first whatever the outcome. A non-empty page is appended to
	 * the same list the adapter holds, so notifyDataSetChanged shows the new rows. An empty page
	 * shows a toast, and a null result only closes the dialog.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity result) {
			onStopListView();
			if (result != null) {
				ClassBeanList classbeanlist = (ClassBeanList) result;
				List<NewsContentBean> list = classbeanlist.getList();
				if (list != null && list.size() > 0) {
					list_content.addAll(list);
					adapter.notifyDataSetChanged();
				} else {
					Toast.makeText(activity, "没有更多了！", Toast.LENGTH_SHORT)
							.show();
				}
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	/**
	 * Requests page Page with a page size of 10 and advances Page as soon as the request is sent,
	 * whatever its outcome: the first call asks for "2", and Page becomes 3.
	 */
	private void getNetData() {
		ClassParser classparser = new ClassParser(moduleid, classId,
				Page + "", "10");
		NetTool.netWork(newsNetTaskResultInterface, classparser,
				myProgressDialog, activity);
		Page++;
	}

	private void initData(BaseEntity result) {
	}

	private void initView() {
		listview.setPullLoadEnable(true);
		// Each row fades in over 50 ms while sliding down from one own height above over 100 ms.
		// The 0.5 delay starts each next row half an animation duration after the previous one.
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(50);
		set.addAnimation(animation);
		animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(100);
		set.addAnimation(animation);
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		listview.setLayoutAnimation(controller);
		// The header is added before setAdapter, which older Android list views require for
		// headers to appear.
		if (list_banner != null && list_banner.size() > 0) {
			listview.addHeaderView(mMyImagViewPager_view);
			mMyImagViewPager_view.setDatas(list_banner);
		}
		adapter = new ListAdapter(list_content);// 不管有没有都要给个界面
		listview.setAdapter(adapter);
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
				// The click position counts header rows ahead of the content. So the code
				// subtracts 2 when the banner header is present and 1 otherwise: with a banner,
				// position 2 maps to list_content item 0.
				if (fragmentType == NewsFragmentType) {
					Intent intent1 = new Intent(activity,
							NewsDetailActivity.class);
					if (list_banner != null && list_banner.size() > 0) {
						intent1.putExtra("ImgUrl",
								(Serializable) list_content.get(position - 2));
					} else {
						intent1.putExtra("ImgUrl",
								(Serializable) list_content.get(position - 1));
					}
					activity.startActivity(intent1);
				} else if (fragmentType == MemBerFragmentType) {
					Intent intent1 = new Intent(activity,
							MemBerGroupActivity.class);
					if (list_banner != null && list_banner.size() > 0) {
						intent1.putExtra("memberbean",
								(Serializable) list_content.get(position - 2));
					} else {
						intent1.putExtra("memberbean",
								(Serializable) list_content.get(position - 1));
					}
					activity.startActivity(intent1);
				}
			}
		});
	}

	/**
	 * Both indicators are stopped so that neither a refresh nor a load-more spinner stays visible.
	 */
	private void onStopListView() {
		listview.stopRefresh();
		listview.stopLoadMore();
	}

	@Override
	public BaseView loadView(BaseEntity parseData) {
		if (parseData != null) {
			initData(parseData);
			initView();
		} else {
			initView();
		}

		return super.loadView(parseData);
	}

}
