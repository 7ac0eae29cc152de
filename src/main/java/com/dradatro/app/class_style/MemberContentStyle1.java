/*
 * Builds a scrolling member list: the constructor inflates the layout, reads the app colour set
 * from Info, and tints the background and dividers. loadView then attaches the optional banner
 * header, the adapter and the listeners. Rows come from list_content, a list passed in and shared
 * with the adapter. Pages fetched on load-more are appended to that list and shown through
 * notifyDataSetChanged. Tapping a row opens MemBerGroupActivity with the member bean when
 * fragmentType equals 1. The list has no adapter until loadView runs after construction.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import android.widget.Toast;

import com.dradatro.app.advancedA62189.MemBerGroupActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.MemberListBean;
import com.dradatro.app.advancedA62189.define.view.XListView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.MemberListParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 会员的样式一
 * 
 * 
 */
public class MemberContentStyle1 extends BaseView {

	public static String tag = "ClassStyle1";

	private ListAdapter adapter;// 适配器

	private Activity activity = null;

	private LayoutInflater inflater = null;

	private List<BannerListBean> list_banner;// 轮播图

	/**
	 * Same list object the adapter reads; appending here and then notifying the adapter is how new
	 * pages appear.
	 */
	private List<MemberListBean> list_content;// 具体内容

	private LinearLayout all_back;

	private XListView listview;// ListView

	private MyProgressDialog myProgressDialog = null;

	private int fragmentType = 1;

	private MyImagViewPager mMyImagViewPager_view;

	/**
	 * Fixed value 1 that fragmentType is compared against to decide whether row taps open the
	 * detail screen.
	 */
	private int MemBerFragmentType = 1;

	private String moduleid;// 模块id

	private String classId;// 栏目id

	private int modetype = 1;

	private int MouIdposition = 1;

	// 颜色
	private int color;
	private int colortitle;
	private int colorcontent;
	private AppColorBean mAppColorBean;

	/**
	 * Handles load-more results. It first closes the dialog and stops the pull indicators, so they
	 * end even when entity is null and nothing is added. A null or empty member list shows a "no
	 * more" toast and leaves the rows unchanged; otherwise the rows are appended. An entity that
	 * is not a ClassBeanList fails the cast with ClassCastException.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity entity) {
			myProgressDialog.closeProgressDialog();
			onStopListView();
			if (entity != null) {
				List<MemberListBean> list = ((ClassBeanList) entity)
						.getMember_list();
				if (list == null || list.size() <= 0) {
					Toast.makeText(activity, "没有更多了！", Toast.LENGTH_SHORT).show();
					return;
				}
				list_content.addAll(list);
				adapter.notifyDataSetChanged();
			}
		}
	};

	/**
	 * Next page number to request; starts at 2, while the rows shown first come from the
	 * constructor's list_content rather than a request here.
	 */
	private int page = 2;// 更多的参数

	/**
	 * 构造函数
	 */
	public MemberContentStyle1(String moduleid, Activity acitivity,
			String classId, int modetype, List<MemberListBean> list_content,
			List<BannerListBean> list_banner, int fragmentType, int MouIdposition) {
		super();
		this.activity = acitivity;
		inflater = acitivity.getLayoutInflater();
		this.list_content = list_content;
		this.list_banner = list_banner;
		this.fragmentType = fragmentType;
		this.MouIdposition = MouIdposition;

		mainView = inflater.inflate(R.layout.content_layout, null);
		all_back = (LinearLayout) mainView.findViewById(R.id.all_back);
		mMyImagViewPager_view = (MyImagViewPager) inflater.inflate(
				R.layout.my_view_pager, null);
		myProgressDialog = new MyProgressDialog(activity,
				activity.getString(R.string.loading));

		this.moduleid = moduleid;
		this.classId = classId;
		this.modetype = modetype;
		listview = (XListView) mainView.findViewById(R.id.content_listview);

		// Every colour field is derived from the shared colour bean here; color is also reused as
		// each row's background in getView.
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		color = change2RGB(mAppColorBean.getMod_bg());
		all_back.setBackgroundColor(color);
		int line = change2RGB(mAppColorBean.getMod_line());
		colortitle = change2RGB(mAppColorBean.getMod_title());
		colorcontent = change2RGB(mAppColorBean.getMod_content());

		listview.setDivider(new ColorDrawable(line));
		listview.setDividerHeight(1);
	}

	/**
	 * 将以逗号隔开的数值转换成RGB颜色
	 * 
	 * @param RGBString
	 *            RGB颜色 字符串
	 */
	private int change2RGB(String RGBString) {
		// Accepts strings like "[12,34,56]": the brackets are removed and the rest is split on
		// commas, giving Color.rgb(12,34,56). Fewer than three parts throws
		// ArrayIndexOutOfBoundsException, spaces or non-digits throw NumberFormatException, and a
		// null string throws NullPointerException.
		RGBString = RGBString.replace("[", "");
		RGBString = RGBString.replace("]", "");
		String[] RGBs = RGBString.split(",");
		return Color.rgb(Integer.parseInt(RGBs[0]), Integer.parseInt(RGBs[1]),
				Integer.parseInt(RGBs[2]));
	}

	/**
	 * 获取更多网络数据的方法
	 */
	private void getNetDataMore() {
		// Asks for ten rows of the page held in page, handing the dialog to NetTool; the reply
		// arrives in newsNetTaskResultInterface.
		MemberListParser classListParser = new MemberListParser(moduleid,
				classId, page + "", "10");
		NetTool.netWork(newsNetTaskResultInterface, classListParser,
				myProgressDialog, activity);
		// Advances as soon as the request is sent, not when it returns, so successive load-more
		// calls ask for pages 2, 3, 4 and so on.
		page++;// 进行累加
	}

	/**
	 * 初始化列表数据
	 */
	private void initData(BaseEntity beanlist) {
	}

	/**
	 * 初始化列表控件
	 */
	private void initView() {
		// 上下滑加载监听
		listview.setPullLoadEnable(true);
		// 添加动画效果
		AnimationSet set = new AnimationSet(true);
		// Each row fades in over 50 ms while sliding down over 100 ms from one of its own heights
		// above its place. The controller's 0.5 delay staggers successive rows by half the
		// animation duration.
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(50);
		set.addAnimation(animation);
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(100);
		set.addAnimation(animation);
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		listview.setLayoutAnimation(controller);
		// 加载轮播图
		if (list_banner != null && list_banner.size() > 0) {
			// The header is added before setAdapter, since older Android versions throw when a
			// header is added after the adapter. It also shifts row positions, which the click
			// handler below accounts for.
			listview.addHeaderView(mMyImagViewPager_view);
			mMyImagViewPager_view.setDatas(list_banner);
		}
		// 加载适配器
		adapter = new ListAdapter(list_content);
		listview.setAdapter(adapter);
		// 监听事件
		listview.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				onStopListView();
			}

			@Override
			public void onLoadMore() {
				getNetDataMore();
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				// Only fragmentType 1 opens the detail screen; any other value makes taps do
				// nothing.
				if (fragmentType == MemBerFragmentType) {
					// 跳转到会员详情页面

					Intent intent = new Intent(activity,
							MemBerGroupActivity.class);
					// Click positions include header rows, so one is subtracted without a banner
					// and two with it. For example, with a banner a tap at position 3 sends
					// list_content item 1.
					if (list_banner != null && list_banner.size() > 0) {
						intent.putExtra("memberbean",
								(Serializable) list_content.get(position - 2));
					} else {
						intent.putExtra("memberbean",
								(Serializable) list_content.get(position - 1));
					}
					// The module position from the constructor travels under the "moudId" key.
					intent.putExtra("moudId", MouIdposition);
					activity.startActivity(intent);
				}

			}

		});// 监听事件

	}

	/**
	 * 停止加载动画
	 */
	private void onStopListView() {
		// Ends both the refresh and the load-more indicator, whichever one is running.
		listview.stopRefresh();
		listview.stopLoadMore();
	}

	/**
	 * 设置数据
	 */
	public BaseView loadView(BaseEntity beanlist) {
		// Both branches run initView, so a second call would add another banner header and replace
		// the adapter and listeners.
		if (beanlist != null) {
			initData(beanlist);
			initView();
		} else {
			initView();
		}
		return super.loadView(beanlist);
	}

	class ListAdapter extends BaseAdapter {
		List<MemberListBean> list;

		public ListAdapter(List<MemberListBean> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list gives zero rows instead of throwing.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the bean; getView reads rows straight from list.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MemberListBean memberbean = list.get(position);
			Holder holder = null;
			// Inflates and looks up child views only when no recycled row is given; the holder
			// stored in the tag lets recycled rows skip findViewById.
			if (convertView == null) {
				holder = new Holder();
				convertView = View.inflate(activity,
						R.layout.memeber_item_textimg_layout, null);
				holder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_extitle);

				holder.memeber_rl = (RelativeLayout) convertView
						.findViewById(R.id.memeber_rl);
				// The background colour is the same for every row, so it is set once at inflate
				// time.
				holder.memeber_rl.setBackgroundColor(color);

				holder.tv_content = (TextView) convertView
						.findViewById(R.id.tv_context);
				holder.img = (ImageView) convertView.findViewById(R.id.img);
				holder.tv_city = (TextView) convertView.findViewById(R.id.member_city);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.tv_title.setText(memberbean.getTitle());
			holder.tv_title.setTextColor(colortitle);
			holder.tv_content.setText(memberbean.getContent());
			holder.tv_content.setTextColor(colorcontent);
			// Province and city are joined with two spaces.
			holder.tv_city.setText(memberbean.getProvice() + "  " + memberbean.getCiity());
			holder.tv_city.setTextColor(colorcontent);
			// The image width is a fraction of the screen width, with a 1.6 width-to-height ratio.
			// At 1080 px wide, 1080 / 3.5 truncates to 308 and 308 / 1.6 truncates to 192.
			int pixels = (int) (Info.widthPixels / 3.5);
			int pixelsHeight = (int) (pixels / 1.6);
			// An empty image value, or one equal to the fixed URL string checked here, hides the
			// image. Otherwise the view is made visible again, which matters for recycled rows
			// that were hidden before.
			if ("http://app.example".equals(memberbean.getTitleImage())
					|| TextUtils.isEmpty(memberbean.getTitleImage())) {
				holder.img.setVisibility(View.GONE);
			} else {
				holder.img.setVisibility(View.VISIBLE);
				holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
				RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(pixels,
						pixelsHeight);
				holder.img.setLayoutParams(mLayoutParams);
				UtilsTool.imageload(activity, holder.img,
						memberbean.getTitleImage());
			}
			return convertView;
		}

		class Holder {
			TextView tv_title;
			TextView tv_content;
			TextView tv_city;
			ImageView img;
			RelativeLayout memeber_rl;
		}
	}

}
