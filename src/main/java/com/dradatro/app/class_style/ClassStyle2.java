/*
 * Builds a category list screen: it inflates a layout with a ListView, shows each category's image
 * from either the parent or the child list, and on tap opens a content fragment for the chosen
 * category id. Control starts at loadView, which calls initView to color the list, attach the
 * adapter and install the click handler. getNetData sends a ClassParser request whose callback
 * calls loadView again and then closes the progress dialog. Opened fragments are appended to the
 * list held by the host MiddleFragment, and each tap hides every entry in that list except the
 * newest.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.fragment.ImageFragment;
import com.dradatro.app.advancedA62189.fragment.MemBerFragment;
import com.dradatro.app.advancedA62189.fragment.MiddleFragment;
import com.dradatro.app.advancedA62189.fragment.NewsFragment;
import com.dradatro.app.advancedA62189.fragment.ProductFragment;
import com.dradatro.app.advancedA62189.fragment.SupplyFragment;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ClassParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.shopping.ShoppingFragment;

import java.util.List;

/**
 * 商品分类2级
 */
public class ClassStyle2 extends BaseView {
	/**
	 * Used as the back stack name in addToBackStack on every tap.
	 */
	public static String tag ="ClassStyle1";
	/**
	 * Compared with PARENT (1) or SON (2) only when modetype is 1, to choose between plist and
	 * slist.
	 */
	private int type;//父类或是子类
	private List<PclassBean> slist;//子类ArrayList
	private List<PclassBean> plist;//父类ArrayList
	private Activity activity = null;
	private LayoutInflater inflater = null;
	private MyProgressDialog myProgressDialog = null;
	private int PARENT = 1;
	private int SON = 2;
	private ListAdapter adapter;
	private ListView listView;
	private AppColorBean mAppColorBean;
	/**
	 * With 1, the list is chosen by type; with 2, by whether classId is "0".
	 */
	private int modetype =1;
	private MiddleFragment fragment;
	/**
	 * Passed unchanged to every fragment opened from this list.
	 */
	private int MouIdposition=0;
//	跳转frame界面选择
	private  int fragmentType=1;
	
	/**
	 * Codes matched against fragmentType to pick the fragment class to open; 6 selects
	 * ShoppingFragment.
	 */
	private int MemBerFragmentType=1;
	private int NewsFragmentType=2;
	private int SupplyFragmentType=3;	
	private int ProductFragmentType=4;
	private int ImageFragmentType=5;
	private int ShopFragment=6;
	private String moduleid;
	private String classId;
	
	/**
	 * Only stores state, inflates R.layout.style1 into mainView and builds the progress dialog;
	 * the list is wired up later by loadView.
	 */
	public ClassStyle2(String moduleid,Activity activity, String classIds,List<PclassBean> plist,
			List<PclassBean> slist, int type,int modetype,MiddleFragment fragment,int fragmentType,int MouIdposition) {
		this.activity = activity;
		inflater = activity.getLayoutInflater();
		this.plist = plist;
		this.slist = slist;
		this.type = type;
		this.modetype=modetype;
		this.fragment =fragment;
		this.MouIdposition=MouIdposition;
		this.fragmentType  =fragmentType;
		inflater = activity.getLayoutInflater();
		mainView = (LinearLayout) inflater.inflate(R.layout.style1, null);
		myProgressDialog = new MyProgressDialog(activity,
				activity.getString(R.string.loading));
		this.moduleid=moduleid;
		this.classId = classIds;
	}

	/**
	 * Builds a ClassParser from moduleid, classId and the fixed strings "1" and "10", and runs it
	 * through NetTool with the callback below and the shared progress dialog.
	 */
	private void getNetData() {
		ClassParser  parser =new ClassParser(moduleid, classId,"1","10");
		NetTool.netWork(newsNetTaskResultInterface, parser, myProgressDialog,
				activity);
	}
	/**
	 * A non-null result rebuilds the view through loadView and refreshes the adapter; the dialog
	 * is closed in both cases, including a null result.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		public void netTaskResultInterface(BaseEntity baseEntity) {
			if (baseEntity != null) {
				ClassStyle2.this.loadView(baseEntity);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			myProgressDialog.closeProgressDialog();
		}
	};
	private void initData(BaseEntity baseEntity) {
	}
	
	private void initView() {
		// At the top level the host fragment goes into its own list, so the hide loop in the click
		// handler also hides it when a child opens.
		if(classId.equals("0")){//如果是最顶层,那么后退返回到当前
			fragment.getList_fragment().add(fragment);
		}
		listView = (ListView) mainView.findViewById(R.id.listview);
		
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		// mod_bg is a bracketed "r,g,b" string parsed by change2RGB.
		int bgcolor = change2RGB(mAppColorBean.getMod_bg());
		listView.setBackgroundColor(bgcolor);
		int linecolor = change2RGB(mAppColorBean.getMod_line());
		listView.setDivider(new ColorDrawable(linecolor));
		listView.setDividerHeight(1);
		if(modetype==1){
			if (type == PARENT) {
				adapter = new ListAdapter(plist);
			} else if (type == SON) {
				adapter = new ListAdapter(slist);
			}
		}else if(modetype==2){
			// For example, modetype 2 with classId "12" shows slist, and classId "0" shows plist.
			if(classId.equals("0")){
				adapter = new ListAdapter(plist);
			}else{
				adapter = new ListAdapter(slist);	
			}
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Without header views this leaves position unchanged; with one header, row 1 maps
				// to index 0.
				position -= listView.getHeaderViewsCount();// 列表头部占的位置
				String classIdchoosed="";
				// Same choice as in initView, so the id is read from the list the adapter is
				// showing.
				if(modetype==1){
					if(type==PARENT){
						classIdchoosed=plist.get(position).getClassId();
					}else if(type==SON){
						classIdchoosed=slist.get(position).getClassId();
					}
				}else if(modetype==2){
					if(classId.equals("0")){
						classIdchoosed=plist.get(position).getClassId();
					}else{
						classIdchoosed=slist.get(position).getClassId();
						
					}
				}
				
				FragmentTransaction transaction = ((FragmentActivity)activity).getSupportFragmentManager().beginTransaction();
				MiddleFragment fragment =null;
				if(fragmentType==MemBerFragmentType){//成员
					fragment  = new MemBerFragment(classIdchoosed,position,MouIdposition);
				}else if(fragmentType==NewsFragmentType){//看点
					fragment = new NewsFragment(classIdchoosed,position,MouIdposition);		
				}else if(fragmentType==SupplyFragmentType){//提供
					fragment = new SupplyFragment(classIdchoosed,position,MouIdposition);		
				}else if(fragmentType==ProductFragmentType){//产品
					fragment = new ProductFragment(classIdchoosed,position,MouIdposition);		
				}else if(fragmentType==ImageFragmentType){//图片
					fragment = new ImageFragment(classIdchoosed,position,MouIdposition);		
				}else if (fragmentType == ShopFragment) {
					fragment = new ShoppingFragment(classIdchoosed, position,MouIdposition);
				}
				// Each tap leaves fragment null if fragmentType matches none of the six codes.
				transaction.add(R.id.center_frame, fragment);
				transaction.addToBackStack(tag);//加了一个回退栈，按回退则返回此前的
				// Appended before the loop so it is the last entry and the only one shown.
				ClassStyle2.this.fragment.getList_fragment().add(fragment);
//hide多个
				for (int i = 0; i < ClassStyle2.this.fragment.getList_fragment().size(); i++) {
					if(i!=ClassStyle2.this.fragment.getList_fragment().size()-1){
						transaction.hide(ClassStyle2.this.fragment.getList_fragment().get(i));
					}else{
						transaction.show(ClassStyle2.this.fragment.getList_fragment().get(i));
					}
				}
				transaction.commit();
			}
			
		});
	}
	
	/**
	 * Strips the brackets, splits on commas and parses the first three parts; "[12,34,56]" gives
	 * Color.rgb(12,34,56). Fewer than three parts throws ArrayIndexOutOfBoundsException, and a
	 * part with spaces or non-digits throws NumberFormatException.
	 */
	private int change2RGB(String str){
		str=str.replace("[", "");
		str=str.replace("]", "");
		String []values=str.split(",");
		int R=Integer.parseInt(values[0]);
		int G=Integer.parseInt(values[1]);
		int B=Integer.parseInt(values[2]);
		return Color.rgb(R, G, B);
	}
	
	
	
	/**
	 * initView runs on both branches; initData runs first only for a non-null entity.
	 */
	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		if(baseEntity!=null){
			initData(baseEntity);//必须在initview前加载
			initView();
		}else{
			initView();
		}
		return super.loadView(baseEntity);
	}
	
	class ListAdapter extends BaseAdapter{
		List<PclassBean> list;
		
		public ListAdapter(List<PclassBean> list) {
			super();
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list counts as empty, so the ListView shows no rows.
			return list==null?0:list.size();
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
		public View getView(int position, View view, ViewGroup parent) {
			Holder holder = null;
			// A new row view gets a Holder stored in its tag; a recycled view reuses that Holder
			// and skips findViewById.
			if(view==null){
				holder = new Holder();
				view = View.inflate(activity, R.layout.class_style_2_item,
						null);
				holder.img=(ImageView) view.findViewById(R.id.img);
				view.setTag(holder);
			}else{
				holder = (Holder) view.getTag();
			}
			// Runs on every bind, including recycled views, so the image always matches the
			// current position.
			UtilsTool.imageload(activity, holder.img, list.get(position).getImage());
			return view;
		}
		class Holder{
			ImageView img;
		}
	}

	
}
