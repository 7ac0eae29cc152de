/*
 * Shows one module's content items in a list that loads more when pulled up, with an optional
 * banner pager as its header. The constructor inflates the layout, colours it from the shared
 * color bean and registers itself as the list's load listener. loadView must then run initView to
 * add the banner header and attach the adapter. Each load-more request fetches the next page
 * through NetTool, and the callback appends it to the list_content that the adapter reads. In
 * image mode, tapping an item opens ImageInfoActivity with the whole list and the tapped index.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.ImageInfoActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.NewsContentBean;
import com.dradatro.app.advancedA62189.libs.PLA_AdapterView;
import com.dradatro.app.advancedA62189.libs.PbXListView;
import com.dradatro.app.advancedA62189.libs.ScaleImageView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ClassParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

public class ContentStyle3 extends BaseView implements PbXListView.IXListViewListener{

	public static String tag = "ClassStyle1";

	private Activity activity = null;
	private LayoutInflater inflater = null;
	private MyProgressDialog myProgressDialog = null;

	/**
	 * Of these type codes, only ImageFragmentType is compared against fragmentType, in the click
	 * handler, to decide whether taps open the image viewer.
	 */
	private int MemBerFragmentType = 1;
	private int NewsFragmentType = 2;
	private int SupplyFragmentType = 3;
	private int ProductFragmentType = 4;
	private int ImageFragmentType = 5;
	
	private int fragmentType = 1;
	
	/**父Class*/
	private int PARENT = 1;
	/**子Class*/
	private int SON = 2;
	
	private PbXListView listview_mAdapterView = null;
	
	private StaggeredAdapter mAdapter = null;
	
	/**
	 * Page number for the next request: the first load-more asks for page "2", then "3", and so
	 * on.
	 */
	private int Page = 2;
	/**
	 * The footer's loading state is stopped first, so it resets even when the result is null. The
	 * progress dialog is closed on every path.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity baseentity) {
			listview_mAdapterView.stopLoadMore();
			if (baseentity != null) {
				// 将获取的数据加入数据Bean
				ClassBeanList classBeanList = (ClassBeanList) baseentity;
				List<NewsContentBean> list_temp = classBeanList.getList();
				if(list_temp != null && list_temp.size() > 0)
				{
					// This appends to the same list object the adapter reads, so
					// notifyDataSetChanged is enough to show the new rows.
					list_content.addAll(list_temp);
					mAdapter.notifyDataSetChanged();
				}
				else
				{
					Toast.makeText(activity, "没有更多了！", Toast.LENGTH_SHORT).show();
				}
				
			}
			myProgressDialog.closeProgressDialog();
		}
	};
	
	/** ①有文字/图片 ②文字/图片 **/
	private List<NewsContentBean > list_content;
	/** 广告位 **/
	private List<BannerListBean> list_banner;
	/**广告条*/
	private MyImagViewPager mMyImagViewPager_view;
	/**模块ID*/
	private String moduleid;
	/**ClassId*/
	private String classId;
	/**颜色对象Bean*/
	private AppColorBean mAppColorBean;
	
	/**
	 * list_content is kept by reference and shared with the adapter. Info.mLeftAppInfoList must
	 * already hold a color bean, or the background lookup fails.
	 */
	public ContentStyle3(String moduleid, Activity activity, String classId, int ModeType, 
			List<NewsContentBean> list_content, List<BannerListBean> list_banner,int fragmentType) {
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		this.list_content = list_content;
		this.fragmentType = fragmentType;
		this.list_banner = list_banner;
		mainView = (LinearLayout) inflater.inflate(R.layout.act_pull_to_refresh_sample,null);
		LinearLayout pull_all = (LinearLayout) mainView.findViewById(R.id.pull_all);
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		pull_all.setBackgroundColor(change2RGB(mAppColorBean.getMod_bg()));
		myProgressDialog = new MyProgressDialog(activity, activity
				.getString(R.string.loading));
		this.moduleid = moduleid;
		this.classId = classId;
		mMyImagViewPager_view = (MyImagViewPager) inflater.inflate(R.layout.my_view_pager, null);
		
		listview_mAdapterView = (PbXListView) mainView.findViewById(R.id.list);
		listview_mAdapterView.setPullLoadEnable(true);
		listview_mAdapterView.setXListViewListener(this);
	}
	
	/**
	 * Strips the brackets and splits on commas, using the first three parts as red, green and
	 * blue; "[255,128,0]" becomes Color.rgb(255,128,0). Each part must be a bare integer, since
	 * Integer.parseInt throws on " 128", and fewer than three parts throws an index error.
	 */
	private int change2RGB(String color_str)
	{
		color_str = color_str.replace("[", "");
		color_str = color_str.replace("]", "");
		String [] color_list = color_str.split(",");
		int color = Color.rgb(Integer.parseInt(color_list[0]), 
				Integer.parseInt(color_list[1]), Integer.parseInt(color_list[2]));
		return color;
	}

	/**
	 * Asks for pages of "10" items. Page advances as soon as the request is sent, whatever its
	 * result.
	 */
	private void getNetData()
	{
		ClassParser contentparser = new ClassParser(moduleid, classId,
				 "" + Page,
				"10");
		NetTool.netWork(newsNetTaskResultInterface, contentparser,
				myProgressDialog, activity);
		Page ++;
	}
	
	private void initData(BaseEntity baseentity) {
		
	}
	private void initView() {
		// The banner header is added only when banners exist, which is why the click handler
		// subtracts a different offset.
		if(list_banner != null && list_banner.size() > 0)
		{
			listview_mAdapterView.addHeaderView(mMyImagViewPager_view);
			mMyImagViewPager_view.setDatas(list_banner);
		}
		mAdapter = new StaggeredAdapter(activity, listview_mAdapterView);
		listview_mAdapterView.setAdapter(mAdapter);
		listview_mAdapterView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view,
					int position, long id) {
					if(fragmentType == ImageFragmentType)
					{
						Intent intent=new Intent(activity, ImageInfoActivity.class);
						// toArray yields an Object[], which arrays make Serializable, so the whole
						// list goes as one extra.
						intent.putExtra("imagelist", (Serializable)list_content.toArray());
						// 跳过列表头部（以及广告条）
						if(list_banner != null && list_banner.size() > 0){
							// Adapter positions count the list's own header, plus the banner when
							// present: with a banner, position 2 maps to index 0; without one,
							// position 1 maps to index 0.
							intent.putExtra("position", position -2);
						}else {
							intent.putExtra("position", position -1);
						}
						activity.startActivity(intent);
					}
			}
		});
	}
	
	/**下拉不停加載*/
	public void addItemTop(List<NewsContentBean> obj) {
		// Inserting each item at index 0 reverses the batch, so [a, b, c] ends up in front as c,
		// b, a. The adapter is not notified here.
		for (NewsContentBean type : obj) {
			list_content.add(0, type);
		}
	}
	
	
	
	@Override
	public BaseView loadView(BaseEntity baseentity) {
		// initView runs whether or not the entity is null, so the list always gets its adapter.
		if (baseentity != null)
		{	
			initData(baseentity);
			initView();
		}
		else
		{
			initView();
		}
		return super.loadView(baseentity);
	}
	/**
	 * Reads the outer list_content directly rather than holding its own copy. getItem returns the
	 * position, not the bean.
	 */
	public class StaggeredAdapter extends BaseAdapter {

		private Context mContext;

		public StaggeredAdapter(Context context, PbXListView xlistView) {
			mContext = context;
		}
		
		class ViewHolder {
			ScaleImageView imageView;
			TextView timeView;
			TextView contentView;
		}

		/**上拉加載*/
		public void addItemLast(List<NewsContentBean> datas) {
			 // Does not call notifyDataSetChanged, so callers must refresh the view themselves.
			 list_content.addAll(datas);
		}
		
		@Override
		public int getCount() {
			return list_content == null ? 0 : list_content.size();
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
			final NewsContentBean mNewsContentBean = list_content.get(position);
			// A new row stores its views in a ViewHolder tag, so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.infos_list, null);
				ViewHolder viewHolder = new ViewHolder();
				viewHolder.imageView = (ScaleImageView) convertView.findViewById(R.id.news_pic);
				viewHolder.contentView = (TextView) convertView.findViewById(R.id.news_title);
				convertView.setTag(viewHolder);
			}
			
			// 对获取的图片长宽比值计算，并设置进去
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			// Width and height come as strings and are parsed so ScaleImageView can size the row
			// by aspect ratio before the image loads. A non-numeric value throws.
			viewHolder.imageView.setImageWidth(Integer.parseInt(mNewsContentBean.getImgWidth()));
			viewHolder.imageView.setImageHeight(Integer.parseInt(mNewsContentBean.getImgHeight()));
			// 放入文字内容
			viewHolder.contentView.setText(mNewsContentBean.getTitle());
			UtilsTool.imageload(mContext, viewHolder.imageView, mNewsContentBean.getTitleImage());
			return convertView;
		}

		
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh only stops the indicator; it reloads no data.
		listview_mAdapterView.stopRefresh();
		
	}

	@Override
	public void onLoadMore() {
		// Each pull-up sends one more page request.
		getNetData();
	}
}
