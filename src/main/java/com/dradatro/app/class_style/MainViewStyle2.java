/*
 * Builds a home-screen block with an optional banner pager above a grid of menu entries, and
 * routes grid taps to other screens. The constructor stores the lists and the banner flag,
 * inflates the layout and creates a progress dialog. loadView calls initView, which hides or fills
 * the banner and gives the grid a ListAdapter backed by the entry list. A grid tap reaches
 * changeview through handleCategoryClickListener, and the destination is chosen from the entry's
 * menu id or else its order id. The network callback closes the dialog and calls loadView again
 * with the returned entity.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.CollectActivity;
import com.dradatro.app.advancedA62189.MsgActivity;
import com.dradatro.app.advancedA62189.MyCommentActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.SlidingActivity;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ClassParser;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyGridView;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import java.util.List;

public class MainViewStyle2 extends BaseView{
	private Activity activity=null;
	private LayoutInflater inflater = null;
	private List<BannerListBean> list_banner;
	private List<MianViewstlyBean> list_MianViewstlyBean ;

	private MyGridView gridview;
	private MyProgressDialog myProgressDialog = null;
	/**
	 * When false, the banner pager is hidden and list_banner is ignored.
	 */
	private boolean HASAD=false;
	private MyImagViewPager ad_viewpager;
	private String moduleid;//模块id
	private String classId;

	/**
	 * The cast to LinearLayout requires the root of main_view_style_2_layout to be a LinearLayout,
	 * or a ClassCastException is thrown here.
	 */
	public MainViewStyle2(Activity activity,List<MianViewstlyBean> list_MianViewstlyBean,boolean HASAD,List<BannerListBean> list_banner){
		this.activity=activity;
		this.list_banner=list_banner;
		this.HASAD=HASAD;
		this.list_MianViewstlyBean=list_MianViewstlyBean;
		inflater = activity.getLayoutInflater();
		mainView = (LinearLayout) inflater.inflate(R.layout.main_view_style_2_layout,null);
		myProgressDialog = new MyProgressDialog(activity,activity.getString(R.string.loading));
	}


	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		// With an entity, initData runs before initView; without one, only initView runs.
		if (baseEntity != null) {
			this.initData(baseEntity);
			this.initView();
		} else{
			this.initView();
		}
		return super.loadView(baseEntity);
	}

	private void initData(BaseEntity baseEntity){
		

	}
	private void initView(){
		ad_viewpager=(MyImagViewPager) mainView.findViewById(R.id.main_ad_viewpager);
		gridview=(MyGridView) mainView.findViewById(R.id.main_gridview);
		gridview.setOnItemClickListener(new handleCategoryClickListener());
		// Hidden with GONE, so the pager takes up no space. With the banner shown but list_banner
		// null, setDatas is skipped.
		if(HASAD==false){
			ad_viewpager.setVisibility(View.GONE);
		}else{
			if(list_banner!=null){
				ad_viewpager.setDatas(list_banner);
			}
		}
		// A new adapter is set on every initView call, so the grid always reflects the current
		// entry list.
		ListAdapter listadapter=new ListAdapter();
		gridview.setAdapter(listadapter);
	}
	
	private class ListAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// A null list yields an empty grid instead of an exception.
			return list_MianViewstlyBean == null ? 0 : list_MianViewstlyBean.size();
		}

		@Override
		public Object getItem(int position) {
			return list_MianViewstlyBean.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycled rows are reused, so the text and image are set on every call; otherwise a row
		 * would keep the data of the entry it last showed.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MianViewstlyBean entry=list_MianViewstlyBean.get(position);
            if (convertView == null) {
            	convertView = View.inflate(activity, R.layout.main_grid_item_layout, null);
            }
            TextView tv_ietm =(TextView)convertView.findViewById(R.id.main_item_tv_item);
            ImageView img_item =(ImageView)convertView.findViewById(R.id.main_item_img_item);
            tv_ietm.setText(entry.getName());
            UtilsTool.imageload_loadingpic(activity,img_item,entry.getImageUrl());
            return convertView;
		}
		
	}
	
	private class handleCategoryClickListener implements AdapterView.OnItemClickListener{

		public handleCategoryClickListener(){
			
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The position comes from the adapter, whose count equals the list size, so changeview
			// can index the list without a bounds check.
			changeview(position);
		}
		
	}

	private void changeview(int position) {
		
		// Menu ids are trimmed and then matched exactly against five fixed keys, each opening its
		// own activity; the first match wins.
		if ("Favorites".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
			Intent intent = new Intent(activity,CollectActivity.class);
			activity.startActivity(intent);
		}else if("Comment".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
			Intent intent = new Intent(activity,MyCommentActivity.class);
			activity.startActivity(intent);
		}else if ("Order".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
			//我的订单
			Intent intent = new Intent(activity,MyOrdersActivity.class);
			activity.startActivity(intent);
		}else if("Cart".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
			Intent intent = new Intent(activity,Shopping_Buy_Car.class);
			activity.startActivity(intent);
		}else if("Msg".equals(list_MianViewstlyBean.get(position).getMenuId().trim())){
			//提醒信息
			Intent intent = new Intent(activity,MsgActivity.class);
			activity.startActivity(intent);
		}else{
			// Any other menu id falls back to the order id. The trimmed value "0" shows a toast;
			// otherwise it is parsed, so "7" becomes 7 and goes to SlidingActivity's shared
			// instance to switch fragments. Text that is not an integer makes parseInt throw
			// NumberFormatException.
			String orderIdString = list_MianViewstlyBean.get(position).getOrderId();
			if(!orderIdString.trim().equals("0") ){
				int OrderId = Integer.parseInt(orderIdString.trim());
				SlidingActivity.getInstance().changeFragment(OrderId);
			}else{
				Toast.makeText(activity, "暂无此模块！", Toast.LENGTH_SHORT).show();
			}
		
		}
	
	}


	/**
	 * Runs when a network task ends. It always closes the dialog first, and a null result leaves
	 * the current view as it is.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity bean) {
			myProgressDialog.closeProgressDialog();
			if (bean != null) {
				loadView(bean);
			}
		}
	};
	
	/**
	 * Requests data for moduleid and classId, passing the fixed strings "1" and "10" to the
	 * parser; NetTool receives the dialog and reports back through newsNetTaskResultInterface.
	 */
	private void getNetData() {
		ClassParser classParser = new ClassParser(moduleid,classId,"1","10");
		NetTool.netWork(newsNetTaskResultInterface,classParser,myProgressDialog,activity);
	}
	
}
