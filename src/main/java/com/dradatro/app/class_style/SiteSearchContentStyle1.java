/*
 * Shows one category's site-search results in a pull-to-load list and opens the matching detail
 * screen on tap. The constructor inflates the layout and applies background and divider colours
 * from the app colour settings; loadView then builds the adapter, row animation and listeners.
 * Load-more asks the server for the next page of the category chosen by curentposition. The
 * callback appends the rows to list_content, which the adapter shares, and refreshes the list.
 * Pull-to-refresh fetches nothing and only stops the indicators.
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
import com.dradatro.app.advancedA62189.NewsDetailActivity;
import com.dradatro.app.advancedA62189.ProductInfoActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MemberListBean;
import com.dradatro.app.advancedA62189.bean.NewsContentBean;
import com.dradatro.app.advancedA62189.bean.ProducListBean;
import com.dradatro.app.advancedA62189.bean.SiteClassBean;
import com.dradatro.app.advancedA62189.bean.SiteClassList;
import com.dradatro.app.advancedA62189.bean.SiteSearchBean;
import com.dradatro.app.advancedA62189.define.view.XListView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.SiteClassParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.shopping.MainActivityGroupActivity;

import java.util.List;

public class SiteSearchContentStyle1 extends BaseView {
	private Activity activity = null;
	private LayoutInflater inflater = null;
	public static String tag = "ClassStyle1";
	private ListAdapter adapter;
	private MyProgressDialog myProgressDialog = null;
	/**
	 * Page to request on the next load-more; getNetData sends the current value and then
	 * increments it, so calls go 2, 3, 4 ...
	 */
	private int Page=2;
	/**
	 * Stops both indicators first, so they clear even when the result is null. A non-empty page is
	 * appended in place to list_content, the same list the adapter holds, so notifyDataSetChanged
	 * is enough to show it; an empty page shows a "no more" toast.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity result) {
			onStopListView();
			if (null != result) {
				SiteClassList siteClassList = ((SiteClassList) result);
				List<SiteSearchBean> list_search=siteClassList.getList_search();
				if (list_search != null && list_search.size()>0) {
					list_content.addAll(list_search);
					adapter.notifyDataSetChanged();
				}else{
					Toast.makeText(activity, "没有更多了！", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
	private List<SiteClassBean> listBean;
	private LinearLayout all_back;
	private XListView listview;
	private AppColorBean mAppColorBean;
	private List<SiteSearchBean> list_content;
	/**
	 * Index into listBean of the category being shown; its menu id drives both the request and the
	 * click target.
	 */
	private int curentposition;
	private int color;
	private int colorline;

	/**
	 * list_content is kept as given and later handed to the adapter, so rows that the load-more
	 * callback adds appear without rebuilding the adapter.
	 */
	public SiteSearchContentStyle1(Activity activity,
			List<SiteClassBean> listBean, int curentposition,
			List<SiteSearchBean> list_content) {
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		this.list_content = list_content;
		this.listBean = listBean;
		this.curentposition = curentposition;
		mainView = (LinearLayout) inflater.inflate(R.layout.content_layout,
				null);
		all_back = (LinearLayout) mainView.findViewById(R.id.all_back);
		listview = (XListView) mainView.findViewById(R.id.content_listview);
		// 设置背景颜色
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		color = change2RGB(mAppColorBean.getMod_bg());
		all_back.setBackgroundColor(color);
		// 设置分割线的样式（底色，高度）
		colorline = change2RGB(mAppColorBean.getMod_line());
		listview.setDivider(new ColorDrawable(colorline));
		listview.setDividerHeight(1);

	}

	/**
	 * 将颜色值转换为RGB
	 * 
	 * @param strColor
	 * @return
	 */
	private int change2RGB(String strColor) {
		// Same parsing as the background colour: "[12,34,56]" becomes Color.rgb(12, 34, 56);
		// spaces, missing parts or non-numbers throw at runtime.
		strColor = strColor.replace("[", "");
		strColor = strColor.replace("]", "");
		String colors[] = strColor.split(",");
		return Color.rgb(Integer.parseInt(colors[0]),
				Integer.parseInt(colors[1]), Integer.parseInt(colors[2]));
	}

	private void getNetData() {
		// Sends the app id, the fixed "10", the page and the current category's menu id.
		SiteClassParser parser = new SiteClassParser(Info.app_id, 10 + "", Page
				+ "", listBean.get(curentposition).getMenuId());
		NetTool.netWork(newsNetTaskResultInterface, parser, myProgressDialog,
				activity);
		// Page is incremented right after NetTool.netWork returns, whatever the reply, so the next
		// call asks for the following page.
		Page++;
	}

	private void initData(BaseEntity result) {

	}

	/**
	 * @Title: initView
	 * @Description: 设置搜索结果列表
	 */
	private void initView() {
		listview.setPullLoadEnable(true);
		// 设置一个item出现的动画
		AnimationSet set = new AnimationSet(true);
		// 渐变
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(50);
		set.addAnimation(animation);
		// y轴位移
		Animation animation2 = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		animation2.setDuration(100);
		set.addAnimation(animation2);
		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		listview.setLayoutAnimation(controller);

		// A new adapter is created on every initView call, wrapping the same list_content.
		adapter = new ListAdapter(list_content);
		listview.setAdapter(adapter);

		listview.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// 下拉刷新
				onStopListView();
			}

			@Override
			public void onLoadMore() {
				// 更多

				getNetData();

			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The current category's menu id picks the target: MD001 opens news details, MD002
				// a member page, MD004 a product page, and MD007 the shop after setting
				// Info.goodsid; any other id ignores the tap. Positions are shifted down by one,
				// so position 1 reads list_content index 0.
				String tag = listBean.get(curentposition).getMenuId();
				if ("MD001".equals(tag)) {
					// 跳转到新闻详细信息界面
					Intent intent = new Intent(activity,
							NewsDetailActivity.class);
					NewsContentBean bean = new NewsContentBean();
					// The result's item id goes into the bean's url field and its id into the news
					// id.
					bean.setUrl(list_content.get(position-1).getItemId());
					bean.setTitle(list_content.get(position-1).getTitle());
					bean.setContent(list_content.get(position-1).getContent());
					bean.setNewsId(list_content.get(position-1).getId());

					intent.putExtra("ImgUrl", bean);
					activity.startActivity(intent);
				} else if ("MD002".equals(tag)) {
					// 跳转到会员信息界面
					Intent intent = new Intent(activity,
							MemBerGroupActivity.class);
					MemberListBean bean = new MemberListBean();
					bean.setCompanyId(list_content.get(position-1).getId());
					intent.putExtra("memberbean", bean);
					activity.startActivity(intent);
				} else if ("MD004".equals(tag)) {
					// 跳转到商品信息界面
					Intent intent = new Intent(activity,
							ProductInfoActivity.class);
					ProducListBean bean = new ProducListBean();
					bean.setProductId(list_content.get(position-1).getId());
					intent.putExtra("productDetail", bean);
					activity.startActivity(intent);
				}else if("MD007".equals(tag)){
					//跳转到商城界面
					Intent intent=new Intent(activity,MainActivityGroupActivity.class);
					Info.goodsid=list_content.get(position-1).getId();
					activity.startActivity(intent);
				}
			}
		});

	}

	/**
	 * @Title: onStopListView
	 * @Description: 停止列表的刷新和加载
	 */
	private void onStopListView() {
		// Called on refresh, after a load-more reply, and at the start of the result callback, so
		// whichever indicator is running stops.
		listview.stopRefresh();
		listview.stopLoadMore();
	}

	@Override
	public BaseView loadView(BaseEntity result) {
		if (result != null) {
			initData(result);
			initView();
		} else {
			initView();
		}
		return super.loadView(result);
	}

	class ListAdapter extends BaseAdapter {
		List<SiteSearchBean> list;

		/**
		 * 初始化内容，并为之赋值
		 * 
		 * @param list
		 */
		public ListAdapter(List<SiteSearchBean> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list counts as empty, so the list shows no rows.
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
			Holder holder;
			SiteSearchBean bean = list.get(position);

			// Views found once are cached in a Holder on the row's tag, so recycled rows skip
			// findViewById.
			if (convertView == null) {
				holder = new Holder();
				convertView = View.inflate(activity,
						R.layout.news_item_textimg_layout, null);
				holder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_extitle);
				holder.tv_content = (TextView) convertView
						.findViewById(R.id.tv_context);
				holder.img = (ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.tv_title.setText(bean.getTitle());
			holder.tv_content.setText(bean.getContent());

			// The image width is the screen width divided by 3.5 and the height is that width over
			// 1.6, e.g. 1080 px gives 308 by 192.
			int imgWidth = (int) (Info.widthPixels / 3.5);
			double Width_Height = 1.6;// 宽高的比例
			int imgHeight = (int) (imgWidth / Width_Height);
			// An empty image string, or one equal to the fixed address, hides the image view.
			if ("http://app.shop.example".equals(bean.getImg())
					|| TextUtils.isEmpty(bean.getImg())) {
				// 没有图片时隐藏图片控件
				holder.img.setVisibility(View.GONE);
			} else {
				holder.img.setVisibility(View.VISIBLE);
				// FIT_XY stretches the picture to exactly the computed size, ignoring its own
				// aspect ratio.
				holder.img.setScaleType(ImageView.ScaleType.FIT_XY); // 使用FIT_XY填充整个控件
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						imgWidth, imgHeight);
				holder.img.setLayoutParams(params);
				UtilsTool.imageload(activity, holder.img, bean.getImg());
			}

			return convertView;
		}

		class Holder {
			TextView tv_title;
			TextView tv_content;
			ImageView img;
		}
	}

}
