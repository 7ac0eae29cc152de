/*
 * Shows a list of categories coloured from the app's colour settings and opens a detail fragment
 * when a row is tapped. loadView calls initView, which picks plist or slist from modetype together
 * with type or classId, builds a ListAdapter on that list and sets the click handler. A click uses
 * the same rules to find the class id and creates the fragment kind named by fragmentType. It adds
 * that fragment to center_frame on the back stack and records it in the host fragment's list, so
 * only the newest fragment in that list stays visible. The network callback reloads the view and
 * refreshes the adapter.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.shopping.ShoppingFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 版式一
 * 
 * 
 */
public class ClassStyle1 extends BaseView {
	private Activity activity = null;
	private LayoutInflater inflater = null;
	private MyProgressDialog myProgressDialog = null;
	private List<PclassBean> plist, slist;
	private AppColorBean mAppColorBean;

	public static String tag = "ClassStyle1";
	private ListView listView;
	private ListAdapter adapter;
	/**
	 * 0 图文 1 文字
	 */
	private int ISImgText = 1;
	private int TEXTIMG = 1;
	private int PARENT = 1;
	private int SON = 2;
	private int type = 1;
	private int modetype = 1;
	private MiddleFragment fragment;
	private int MouIdposition = 0;
	private String moduleid;
	private int fragmentType = 1;
	/**
	 * 1 会员 2 信息3 供求4 产品5 图集6 商城
	 */
	private int MemBerFragmentType = 1;
	private int NewsFragmentType = 2;
	private int SupplyFragmentType = 3;
	private int ProductFragmentType = 4;
	private int ImageFragmentType = 5;
	private int ShopFragment   = 6;
	/**
	 * Row text and row background colours, set in initView before the adapter draws rows;
	 * colorcontent uses the same mod_bg value as the list background.
	 */
	private int colortitle, colorcontent;
	/**
	 * A non-null result runs loadView again, which rebuilds the adapter and listener; the progress
	 * dialog is closed even when the result is null.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity entity) {
			if (entity != null) {
				loadView(entity);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			myProgressDialog.closeProgressDialog();
		}
	};
	private String classId;

	public ClassStyle1(String moduleid, Activity activity, String classId, List<PclassBean> plist,
			List<PclassBean> slist, int type, int title_type, MiddleFragment fragment, int fragmentType, int isImgText,
			int position) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.plist = plist;
		this.slist = slist;
		this.type = type;
		this.ISImgText = isImgText;
		this.modetype = title_type;
		this.fragment = fragment;
		this.MouIdposition = position;
		this.fragmentType = fragmentType;
		this.inflater = activity.getLayoutInflater();
		this.mainView = inflater.inflate(R.layout.style1, null);
		this.myProgressDialog = new MyProgressDialog(this.activity, this.activity.getString(R.string.loading));
		this.moduleid = moduleid;
		this.classId = classId;
		assetManager = activity.getAssets();
	}
	private AssetManager assetManager;
	private void initView() {
		// On the top level, where classId is "0", the host fragment is added to its own list, so
		// the loop in the click handler hides it once a child is shown.
		if (classId.equals("0"))
			fragment.getList_fragment().add(fragment);
		listView = (ListView) this.mainView.findViewById(R.id.listview);
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		// Every colour passes through change2RGB, so the colour bean must hold its values in the
		// bracketed comma form.
		int bg_color = change2RGB(mAppColorBean.getMod_bg());
		listView.setBackgroundColor(bg_color);
		int mod_line = change2RGB(mAppColorBean.getMod_line());
		colortitle = change2RGB(mAppColorBean.getMod_title());
		colorcontent = change2RGB(mAppColorBean.getMod_bg());
		listView.setDivider(new ColorDrawable(mod_line));
		listView.setDividerHeight(1);
		// modetype 1 picks by type (1 the parent list, 2 the son list); modetype 2 picks plist on
		// the top level and slist otherwise. Any other value leaves adapter unset.
		if (modetype == 1) {
			if (type == PARENT) {
				adapter = new ListAdapter(plist);
			} else if (type == SON) {
				adapter = new ListAdapter(slist);
			}
		} else if (modetype == 2) {
			if (classId.equals("0")) {
				adapter = new ListAdapter(plist);
			} else {
				adapter = new ListAdapter(slist);
			}

		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Header rows are subtracted so position indexes the list behind the adapter, and
				// the list is chosen by the same rules as in initView.
				position -= listView.getHeaderViewsCount();// 列表头部占的位置
				// 记得传递下一个页面的类名
				String chosenClassId = "";
				if (modetype == 1) {
					if (type == PARENT) {
						chosenClassId = plist.get(position).getClassId();
					} else if (type == SON) {
						chosenClassId = slist.get(position).getClassId();
					}

				} else if (modetype == 2) {
					if (classId.equals("0")) {
						chosenClassId = plist.get(position).getClassId();
					} else {
						chosenClassId = slist.get(position).getClassId();
					}
				}
				MiddleFragment fragment1 = null;
				FragmentManager fm1 = ((FragmentActivity) activity).getSupportFragmentManager();
				FragmentTransaction ft = fm1.beginTransaction();
				// fragmentType follows the 1 to 6 codes listed with the fields; each fragment gets
				// the chosen class id, the row position and MouIdposition.
				if (fragmentType == MemBerFragmentType) {
					fragment1 = new MemBerFragment(chosenClassId, position, MouIdposition);
				} else if (fragmentType == NewsFragmentType) {
					fragment1 = new NewsFragment(chosenClassId, position, MouIdposition);
				} else if (fragmentType == SupplyFragmentType) {
					fragment1 = new SupplyFragment(chosenClassId, position, MouIdposition);
				} else if (fragmentType == ProductFragmentType) {
					fragment1 = new ProductFragment(chosenClassId, position, MouIdposition);
				} else if (fragmentType == ImageFragmentType) {
					fragment1 = new ImageFragment(chosenClassId, position, MouIdposition);
				}else if(fragmentType == ShopFragment){
					fragment1 = new ShoppingFragment(chosenClassId,position,MouIdposition);
				}
				ft.add(R.id.center_frame, fragment1);
				ft.addToBackStack(tag);
				fragment.getList_fragment().add(fragment1);
				// Every fragment in the list except the last is hidden and the last, just added,
				// is shown; with three entries, indexes 0 and 1 are hidden and index 2 is shown.
				for (int i = 0; i < fragment.getList_fragment().size(); i++) {
					if (i != fragment.getList_fragment().size() - 1) {
						ft.hide((Fragment) fragment.getList_fragment().get(i));
					} else {
						ft.show((Fragment) fragment.getList_fragment().get(i));
					}
				}
				ft.commit();
			}
		});
	}

	/**
	 * Parses a string like "[12,34,56]" by dropping the brackets and splitting on commas, giving
	 * Color.rgb(12, 34, 56); fewer than three parts or non-numeric parts throw at runtime.
	 */
	private int change2RGB(String data) {
		data = data.replace("[", "");
		data = data.replace("]", "");
		String data_arg[] = data.split(",");
		int R = Integer.parseInt(data_arg[0]);
		int G = Integer.parseInt(data_arg[1]);
		int B = Integer.parseInt(data_arg[2]);
		int color = Color.rgb(R, G, B);
		return color;
	}

	@Override
	public BaseView loadView(BaseEntity data) {
		// Both branches build the view, so data only reaches the base class call.
		if (data != null) {
			initView();
		} else {
			initView();
		}
		return super.loadView(data);
	}

	class ListAdapter extends BaseAdapter {
		List<PclassBean> str;

		public ListAdapter(List<PclassBean> list) {
			this.str = list;
		}

		@Override
		public int getCount() {
			return str == null ? 0 : str.size();
		}

		@Override
		public Object getItem(int arg0) {
			// Returns the position itself rather than a bean; rows are read straight from the
			// backing list.
			return arg0;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			// A new row is inflated on every call, so convertView is never reused.
			convertView = View.inflate(activity, R.layout.news_list_item, null);
			LinearLayout color_bg = (LinearLayout) convertView.findViewById(R.id.ll_memeber);
			color_bg.setBackgroundColor(colorcontent);
			TextView textView = (TextView) convertView.findViewById(R.id.extitle);
			textView.setText(str.get(position).getClassName());
			textView.setTextColor(colortitle);
			ImageView imageView = (ImageView) convertView.findViewById(R.id.img);
			/**
			 * 图文
			 */
			if (ISImgText != TEXTIMG && !str.get(position).getIcon().equals("0")) {
				try {
					InputStream is = assetManager.open("images/"+str.get(position).getIcon());
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					BitmapDrawable b = new BitmapDrawable(activity.getResources(), bitmap);
					imageView.setBackground(b);
				}catch (IOException e)  {
					e.printStackTrace();
				}
			}
			return convertView;
		}
	}
}
