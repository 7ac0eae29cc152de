/*
 * Shows a list of member classes and, on tap, pushes a content fragment for the chosen class into
 * the centre frame. The constructor only stores its arguments and inflates the layout. loadView is
 * called directly or from the network callback with a result, and runs initView. initView colours
 * the list from the app colour bean, picks the parent or child class list for the adapter, and
 * sets the click handler. The host MiddleFragment's fragment list acts as a stack: each tap
 * appends the new fragment, and the transaction hides every entry but the last. Rows show either
 * an icon loaded by UtilsTool or an image from the app's assets.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.define.view.XListView;
import com.dradatro.app.advancedA62189.fragment.ImageFragment;
import com.dradatro.app.advancedA62189.fragment.MemBerListFragment;
import com.dradatro.app.advancedA62189.fragment.MiddleFragment;
import com.dradatro.app.advancedA62189.fragment.NewsFragment;
import com.dradatro.app.advancedA62189.fragment.ProductFragment;
import com.dradatro.app.advancedA62189.fragment.SupplyFragment;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 会员TAB模式的一
 * 
 * 
 */
public class MemberListClassStyle1 extends BaseView {
	public static String tag = "ClassStyle1";
	private Activity activity = null;
	private LayoutInflater inflater = null;
	private ClassBeanList list;
	private XListView listView;
	private MyProgressDialog myProgressDialog = null;
	private MiddleFragment fragment;
	/**
	 * Image mode passed in the constructor; when it equals TEXTIMG, rows load icons through
	 * UtilsTool, otherwise from assets.
	 */
	private int ISImgText = 1;
	private int TEXTIMG = 1;
	/**
	 * Values of type that choose plist (PARENT) or slist (SON) when modetype is 1.
	 */
	private int PARENT = 1;
	private int SON = 2;
	private int type = 1;
	private List<PclassBean> slist;
	private List<PclassBean> plist;
	private ListAdapter adapter;
	private int modetype = 1;
	private AppColorBean mAppColorBean;
	private int color;
	private int fragmentType = 1;
	/**
	 * MouIdposition and MemberId are only passed on to the fragments created by a tap.
	 */
	private int MouIdposition = 0;
	private String MemberId;
	/**
	 * Values matched against fragmentType to choose which fragment class a tap creates.
	 */
	private int NewsFragmentType = 2;
	private int SupplyFragmentType=3;
	private int ProductFragmentType=4;
	private int ImageFragmentType=5;
	private int MemberListFragmentType=6;
	private String moduleid;
	private String classId;


	public MemberListClassStyle1(String moduleid, Activity activity,
			String classId, List<PclassBean> plist, List<PclassBean> slist,
			int type, int modetype, MiddleFragment fragment, int fragmentType,
			int ISIMG_TEXT, int MouIdposition, String MemberId) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.plist = plist;
		this.slist = slist;
		this.type = type;
		this.ISImgText = ISIMG_TEXT;
		this.modetype = modetype;
		this.MemberId = MemberId;
		this.fragment = fragment;
		this.MouIdposition = MouIdposition;
		this.fragmentType = fragmentType;
		this.inflater = activity.getLayoutInflater();
		mainView = inflater.inflate(R.layout.style1, null);
		myProgressDialog = new MyProgressDialog(activity,
				activity.getString(R.string.loading));
		this.moduleid = moduleid;
		this.classId = classId;
	}

	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity result) {
			// A non-null result is handed to loadView, which rebuilds the list; the dialog closes
			// in either case.
			if (result != null) {
				loadView(result);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	private int change2RGB(String str) {
		str = str.replace("[", "");
		str = str.replace("]", "");
		String[] color = str.split(",");
		return Color.rgb(Integer.parseInt(color[0]),
				Integer.parseInt(color[1]), Integer.parseInt(color[2]));
	}

	private void initData(BaseEntity entity) {
		// Stores the entity as a ClassBeanList; the adapters are built from plist and slist, not
		// from it.
		list = (ClassBeanList) entity;
	}

	private void initView() {
		// For the top class "0", the host fragment puts itself in its own list first, so later
		// taps hide it behind the new fragment.
		if(classId.equals("0")){
			fragment.getList_fragment().add(fragment);
		}
		listView = (XListView) mainView.findViewById(R.id.listview);
		// The colours are read here, before setAdapter, because getView uses color and
		// mAppColorBean for every row.
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		color = change2RGB(mAppColorBean.getMod_bg());
		int line = change2RGB(mAppColorBean.getMod_line());
		listView.setDivider(new ColorDrawable(line));
		listView.setDividerHeight(1);
		// Modetype 1 chooses the list by type; modetype 2 chooses by classId, plist for "0" and
		// slist for any other value. The click handler repeats this choice, so a position maps to
		// the same list the adapter shows.
		if (modetype == 1) {
			if (type == PARENT) {
				adapter = new ListAdapter(plist);
			} else if (type == SON) {
				adapter = new ListAdapter(slist);
			}
		} else if (modetype == 2) {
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
				// Header rows are subtracted so that position indexes the adapter's list.
				position -= listView.getHeaderViewsCount();// 列表头部占的位置
				String classId = "";
				if (modetype == 1) {
					if (type == PARENT) {
						classId = plist.get(position).getClassId();
					} else if (type == SON) {
						classId = slist.get(position).getClassId();
					}
				} else if (modetype == 2) {
					if(MemberListClassStyle1.this.classId.equals("0")){
						classId = plist.get(position).getClassId();
					}else{
						classId = slist.get(position).getClassId();
					}
				}
				FragmentTransaction transaction = ((FragmentActivity) activity)
						.getSupportFragmentManager().beginTransaction();
				MiddleFragment middleFragment = null;
				// Each fragment type gets the chosen classId, the row position and MouIdposition;
				// the member list fragment also gets MemberId.
				if (fragmentType == MemberListFragmentType) {
					middleFragment = new MemBerListFragment(classId, position,
							MouIdposition, MemberId);
				} else if (fragmentType == NewsFragmentType) {
					middleFragment = new NewsFragment(classId, position,
							MouIdposition);
				} else if (fragmentType == SupplyFragmentType) {
					middleFragment = new SupplyFragment(classId, position,
							MouIdposition);
				} else if (fragmentType == ProductFragmentType) {
					middleFragment = new ProductFragment(classId, position,
							MouIdposition);
				} else if (fragmentType == ImageFragmentType) {
					middleFragment = new ImageFragment(classId, position,
							MouIdposition);
				}
				transaction.add(R.id.center_frame, middleFragment);
				// Added to the back stack under tag, so the back key undoes the transaction.
				transaction.addToBackStack(tag);
				// The new fragment is appended before the loop, so it is the last entry and the
				// only one shown. For example, with [host, A] a tap adds B, then host and A are
				// hidden and B is shown.
				fragment.getList_fragment().add(middleFragment);
				for (int i = 0; i < fragment.getList_fragment().size(); i++) {
					if (i != fragment.getList_fragment().size() - 1) {
						transaction.hide(fragment.getList_fragment().get(i));
					} else {
						transaction.show(fragment.getList_fragment().get(i));
					}
				}

				transaction.commit();
			}

		});

	}

	@Override
	public BaseView loadView(BaseEntity entity) {
		if (entity != null) {
			initData(entity);
			initView();
		} else {
			initView();
		}
		return super.loadView(entity);
	}

	class ListAdapter extends BaseAdapter {
		List<PclassBean> list;

		public ListAdapter(List<PclassBean> list) {
			this.list = list;
		}

		@Override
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
			// Every call inflates a new row and ignores convertView.
			View view = View.inflate(activity, R.layout.news_list_item, null);
			TextView name = (TextView) view.findViewById(R.id.extitle);
			LinearLayout ll_memeber = (LinearLayout) view
					.findViewById(R.id.ll_memeber);
			ll_memeber.setBackgroundColor(color);
			name.setText(list.get(position).getClassName());
			name.setTextColor(change2RGB(mAppColorBean.getMod_title()));
			ImageView img = (ImageView) view.findViewById(R.id.img);
			ImageView img_2 = (ImageView) view.findViewById(R.id.img_2);
			// When ISImgText equals 1, the icon value goes to UtilsTool.imageload on img.
			// Otherwise it names a file under the assets folder images/, which is decoded into
			// img_2's background while img is hidden.
			if (ISImgText == TEXTIMG) {
				UtilsTool.imageload(activity,img, list.get(position).getIcon());
			} else {
				img_2.setVisibility(View.VISIBLE);
				try {
					Bitmap temp_Bitmap;
					InputStream inputstream_temp = activity.getAssets().open(
							"images/" + list.get(position).getIcon());
					temp_Bitmap = BitmapFactory
							.decodeStream(inputstream_temp);
					img_2.setBackground(new BitmapDrawable(
							activity.getResources(), temp_Bitmap));
					img.setVisibility(View.GONE);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return view;
		}

	}
}
