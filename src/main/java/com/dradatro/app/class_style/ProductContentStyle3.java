/*
 * Builds a product list screen: the constructor inflates the layout, tints it with the module
 * background color and sets up a load-more list, and loadView then adds an optional banner header,
 * attaches StaggeredAdapter and installs the tap handler. StaggeredAdapter binds rows straight
 * from the shared list_content, so any code that grows that list and calls notifyDataSetChanged
 * updates the screen. Scrolling to the end calls onLoadMore, which requests the page held in page,
 * and newsNetTaskResultInterface appends the reply to list_content and closes the progress dialog.
 * The constructor must run before loadView, since initView uses the list view and banner pager it
 * creates.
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

import com.dradatro.app.advancedA62189.ProductInfoActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.ProducListBean;
import com.dradatro.app.advancedA62189.libs.PLA_AdapterView;
import com.dradatro.app.advancedA62189.libs.PbXListView;
import com.dradatro.app.advancedA62189.libs.ScaleImageView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ProductListParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

public class ProductContentStyle3 extends BaseView implements PbXListView.IXListViewListener{
	public static String tag = "ClassStyle1";
	private Activity activity = null;
	private LayoutInflater inflater = null;
	private MyProgressDialog myProgressDialog = null;
	
	private int TEXTIMG = 1;
	private int TEXT = 2; 
	private int PARENT = 1;//父级
	private int SON = 2;//子集
	private int type = TEXTIMG;//两种样式
	private int modetype = 1;
	
	private PbXListView listview_mAdapterView = null;
	
	//---------------------------
	private AppColorBean mAppColorBean;
	
	private List<BannerListBean> list_banner;// banner 集合
	private MyImagViewPager mMyImagViewPager_view;
	private List<ProducListBean> list_content;
	
	//---------------------------
	private String moduleid;
	private String classId;
	
	private StaggeredAdapter mAdapter = null;
	/**
	 * getNetData sends this value and then increments it, so successive loads ask for pages 2, 3,
	 * 4 and so on.
	 */
	private int page = 2;//第一页有数据了
	
	/**
	 * Handles a page reply. The load-more footer is stopped first so it resets even on a null
	 * entity. A null entity changes nothing, an empty or null product list only shows a toast, and
	 * otherwise the products are appended and the adapter refreshed. The progress dialog is closed
	 * in every case.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity entity) {
			listview_mAdapterView.stopLoadMore();
			
			if (entity != null) {
				// The cast expects the parser to return a ClassBeanList, and any other entity type
				// throws ClassCastException here.
				ClassBeanList mClassBeanList = (ClassBeanList) entity;
				List<ProducListBean> list = mClassBeanList.getProduct_list();
				if (list == null || list.size() <= 0) {
					Toast.makeText(activity, "没有更多了！", Toast.LENGTH_SHORT).show();
				} else {
					list_content.addAll(list);
					mAdapter.notifyDataSetChanged();
				}
			}
			myProgressDialog.closeProgressDialog();
		}
	};
	
	public ProductContentStyle3(String moduleid,final Activity activity,String classId,int modetype,List<ProducListBean> list_content , List<BannerListBean> list_banner) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.modetype = modetype;
		this.list_content = list_content;
		this.list_banner = list_banner;
		mainView = this.inflater.inflate(R.layout.act_pull_to_refresh_sample, null);
		LinearLayout pull_all = (LinearLayout) mainView.findViewById(R.id.pull_all);
		// Reads the module background from the static Info data, so that data must be loaded
		// before this view is built.
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		int bgcolor = change2RGB(mAppColorBean.getMod_bg()); 
		pull_all.setBackgroundColor(bgcolor);
		myProgressDialog = new MyProgressDialog(activity, activity.getString(R.string.loading));
		
		this.moduleid = moduleid;
		this.classId = classId;
		// The banner pager is inflated here but only becomes a list header in initView when
		// banners exist.
		mMyImagViewPager_view = (MyImagViewPager) inflater.inflate(R.layout.my_view_pager, null);
		listview_mAdapterView = (PbXListView) mainView.findViewById(R.id.list);
		listview_mAdapterView.setPullLoadEnable(true);
		listview_mAdapterView.setXListViewListener(this);
	}
	/**
	 * 形如[233,228,230]
	 */
	private int change2RGB(String string){
		// Strips the brackets and splits on commas, so "[233,228,230]" gives 233, 228 and 230 and
		// then Color.rgb(233, 228, 230). Fewer than three parts throw
		// ArrayIndexOutOfBoundsException, and spaces after the commas make parseInt throw
		// NumberFormatException.
		String[] split = string.replace("[", "").replace("]", "").split(",");
		return Color.rgb(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
	}
	
	private void getNetData() {
		// Asks for page number page with 10 items per page for this module and class. page
		// advances as soon as the request is handed to NetTool, before any reply arrives.
		ProductListParser mProductListParser = new ProductListParser(moduleid, classId, page+"", "10");
		NetTool.netWork(newsNetTaskResultInterface,mProductListParser, myProgressDialog, activity);
		page ++;
	}
	
	
	@Override
	public BaseView loadView(BaseEntity entity) {
		// initView runs whether or not an entity is given, and initData only ever receives a
		// non-null one.
		if (entity != null) {
			initData(entity);
			initView();
		} else {
			initView();
		}
		return super.loadView(entity);
	}
	
	private void initData(BaseEntity entity) {
	}
	private void initView() {
		
		// Adding the banner as a header moves every product row down one position, which the click
		// handler below accounts for.
		if(list_banner != null && list_banner.size() > 0){
			listview_mAdapterView.addHeaderView(mMyImagViewPager_view);
			mMyImagViewPager_view.setDatas(list_banner);
		}
		
		
		mAdapter = new StaggeredAdapter(activity, listview_mAdapterView);
		listview_mAdapterView.setAdapter(mAdapter);
		
		listview_mAdapterView.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view, int position,
					long id) {
				
				
				Intent intent = new Intent(activity, ProductInfoActivity.class);
				
				// List positions count header rows before the products. Without a banner the index
				// is position - 1, and the banner header subtracts one more, so the first product
				// is position 1 without a banner and position 2 with one.
				if(list_banner != null && list_banner.size() > 0){
					intent.putExtra("productDetail", (Serializable) list_content.get(position -2));
				}else{
					intent.putExtra("productDetail", (Serializable) list_content.get(position -1));
				}
				
				
				activity.startActivity(intent);
			}
		});
	}
	
	/**
	 * Inserts each item at index 0 in turn, so order is reversed: datas [a, b] yields [b, a,
	 * ...old]. The adapter is not notified here.
	 */
	public void addItemTop(List<ProducListBean> datas) {
		for (ProducListBean data : datas) {
			list_content.add(0, data);
		}
	}
	
	@Override
	public void onRefresh() {
		listview_mAdapterView.stopRefresh();
	}
	@Override
	public void onLoadMore() {
		getNetData();
	}

	
	
	
	//我来写自己的适配器 吧
	public class StaggeredAdapter extends BaseAdapter {
		private Context mContext;
		
		
		public StaggeredAdapter(Context context, PbXListView xListView) {
			mContext = context;
		}

		/**
		 * Appends to the shared outer list without calling notifyDataSetChanged.
		 */
		public void addItemLast(List<ProducListBean> datas) {
			list_content.addAll(datas);
		}

		@Override
		public int getCount() {
			return list_content==null ? 0 :list_content.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the bean at that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		//瀑布流效果
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ProducListBean bean = list_content.get(position);
			
			ViewHolder holder;
			// Only a freshly inflated row looks up its child views, and recycled rows reuse the
			// ViewHolder stored in the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.infos_list, null);
				holder = new ViewHolder();
				holder.imageView = (ScaleImageView) convertView.findViewById(R.id.news_pic);
				holder.contentView = (TextView) convertView.findViewById(R.id.news_title);
				holder.dollar = (TextView) convertView.findViewById(R.id.news_dollar);
				holder.price = (TextView) convertView.findViewById(R.id.news_price);
				
				convertView.setTag(holder);
			}
			holder = (ViewHolder) convertView.getTag();
			// Both prices are reset to VISIBLE on each bind because a recycled row may still carry
			// GONE from an overseas item it showed before.
			holder.price.setVisibility(View.VISIBLE);
			holder.dollar.setVisibility(View.VISIBLE);

			
			// Width and height arrive as strings and must be decimal integers, since
			// Integer.parseInt throws otherwise.
			holder.imageView.setImageWidth(Integer.parseInt(bean.getImgWidth()));
			holder.imageView.setImageHeight(Integer.parseInt(bean.getImgHeight()));
			
			holder.contentView.setText(bean.getTitle());
			
			UtilsTool.imageload(mContext, holder.imageView, bean.getTitleImage());
			
			// A non-empty USD price gets a tab and dollar prefix, so "12" shows as "\t$12". An
			// empty one leaves the field blank.
			if(!bean.getUPrice().equals("")){
				holder.dollar.setText("\t$" + bean.getUPrice());
			}else{
				holder.dollar.setText( bean.getUPrice());
			}
			///价格处理
			holder.price.setText("￥" + bean.getPrice());
			
			// Overseas items, marked "1", hide the yuan price and keep only the dollar field.
			if(list_content.get(position).getOversea().equals("1")){
				holder.price.setVisibility(View.GONE);
			}
			
			return convertView;
		}

		class ViewHolder {
			ScaleImageView imageView;
			TextView contentView;
			TextView price;
			TextView dollar;
		}

	}
	
 
}
