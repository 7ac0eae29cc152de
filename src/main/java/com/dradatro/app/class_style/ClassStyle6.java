/*
 * Shows a two-level category menu: a main list of classes and a sliding side layer listing
 * subclasses, both colored from the app's color settings. loadView builds the views through
 * initView. Tapping a main row records its position, highlights it and requests that class's data
 * through NetTool, and newsNetTaskResultInterface receives the reply. A reply with both parent and
 * subclass lists fills and toggles the side layer, while a reply with parent classes and no
 * subclass list pushes a content fragment chosen by fragmentType, as does tapping a side-layer
 * row. Each pushed fragment is appended to the host fragment's list, and every earlier entry is
 * hidden so only the newest shows in center_frame.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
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
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.SlidingLayer;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.shopping.ShoppingFragment;
import com.dradatro.shopping.bean.MainShoppingBean;
import com.dradatro.shopping.parser.MainShopListParse;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ClassStyle6 extends BaseView {
	/**
	 * Used as the name of every back-stack entry this view adds.
	 */
	public static String tag = "ClassStyle1";
	private ListView listView;
	private ListAdapter adapter;
	private Activity activity = null;
	private LayoutInflater inflater = null;
	private List<PclassBean> plist;
	private List<PclassBean> slist;
	private MyProgressDialog myProgressDialog = null;
	/**
	 * Row icons load only when this differs from TEXTIMG; the default 1 equals TEXTIMG, so by
	 * default rows show text alone.
	 */
	private int ISImgText = 1;
	private int TEXTIMG = 1;// 默认
	private int TEXT = 2;
	private int PARENT = 1;
	/**
	 * Compared with modetype: only in SON mode are class ids read from the lists, otherwise the
	 * requested id stays "0" and pushed fragments get an empty id.
	 */
	private int SON = 2;
	private int type = 1;// 1父栏目 2子栏目
	private int modetype = 1;
	/**
	 * Host page whose getList_fragment list keeps pushed fragments in order; the last entry is the
	 * one left visible.
	 */
	private MiddleFragment fragment;// 上一个页面
	/**
	 * Passed unchanged to every fragment this view creates.
	 */
	private int MouIdposition = 0;// 第几个模块

	/**
	 * Matched against the codes declared below to pick which fragment class is pushed.
	 */
	private int fragmentType = 1;// 判断界面类型

	private String moduleid;// 模块标识
	private String classId;

	private SlidingLayer mSlidingLayer;
	private View view;
	private ListAdapter_2 adapter_slidinglayer;
	private ListView listview_slidinglayer;

	private AppColorBean mAppColorBean;
	/**
	 * Text color of rows, parsed from mod_title in initView.
	 */
	private int colortitle;
	private int colorcontent;
	private AssetManager assetManager;
	/**
	 * Parent and subclass lists from the latest reply; slist_2 is what the side adapter shows.
	 */
	private List<PclassBean> plist_2;
	private List<PclassBean> slist_2;

	/**
	 * Codes for fragmentType: 1 MemBerFragment, 2 NewsFragment, 3 SupplyFragment, 4
	 * ProductFragment, 5 ImageFragment, 6 ShoppingFragment.
	 */
	private int MemBerFragmentType = 1;
	private int NewsFragmentType = 2;
	private int SupplyFragmentType = 3;
	private int ProductFragmentType = 4;
	private int ImageFragmentType = 5;
	private int ShopFragment = 6;


	/**
	 * -1 until a main row is tapped; read when the reply arrives and when main rows are drawn.
	 */
	private int listview_position = -1;
	/** 处理栏目数据请求的返回结果：有子栏目时打开侧滑层，否则进入对应页面 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity result) {
			// Closed before the null check so the dialog goes away on every reply, including an
			// empty one.
			myProgressDialog.closeProgressDialog();
			if (result != null) {
				// The cast relies on the MainShopListParse request built in getNetData yielding a
				// MainShoppingBean.
				MainShoppingBean resultBean = (MainShoppingBean) result;
				plist_2 = resultBean.getPclass();
				slist_2 = resultBean.getSclass();
				if(plist_2 != null && plist_2.size() > 0 && slist_2 != null && slist_2.size() > 0){
					if (adapter_slidinglayer != null) {
						// Clearing first leaves the panel with no parent, so re-adding it keeps
						// exactly one copy in the layer on repeated replies.
						mSlidingLayer.removeAllViews();
						mSlidingLayer.addView(view);
						adapter_slidinglayer.setData(slist_2);
					}
					// Toggles: a reply with subclasses while the layer is open closes it instead.
					if (mSlidingLayer != null && !mSlidingLayer.isOpened()) {
						mSlidingLayer.openLayer(true);
					} else if (mSlidingLayer.isOpened()) {
						mSlidingLayer.closeLayer(true);
					}
				}else if(plist_2 != null && plist_2.size() > 0 && slist_2 == null){
					String id = "";
					// When classId is "0" the id comes from the new reply's parent list at the
					// tapped position, e.g. tapping row 2 gives plist_2.get(2).getClassId();
					// otherwise it comes from slist.
					if (modetype == SON) {
						if (classId.equals("0")) {
							id = plist_2.get(listview_position).getClassId();
						} else {
							id = slist.get(listview_position).getClassId();
						}
					}
					FragmentTransaction transaction = ((FragmentActivity) activity)
							.getSupportFragmentManager().beginTransaction();
					// Stays null when fragmentType matches none of the six codes.
					MiddleFragment fragment = null;
					/**判断哪个fragment*/
					if (fragmentType == MemBerFragmentType) {
						/**名片Fragment*/
						fragment = new MemBerFragment(id, listview_position,
								MouIdposition);
					} else if (fragmentType == NewsFragmentType) {
						/**新闻Fragment*/
						fragment = new NewsFragment(id, listview_position,
								MouIdposition);
					} else if (fragmentType == SupplyFragmentType) {
						/**供求Fragment*/
						fragment = new SupplyFragment(id, listview_position,
								MouIdposition);
					} else if (fragmentType == ProductFragmentType) {
						/**产品Fragment*/
						fragment = new ProductFragment(id,
								listview_position, MouIdposition);
					} else if (fragmentType == ImageFragmentType) {
						/**图片Fragment*/
						fragment = new ImageFragment(id, listview_position,
								MouIdposition);
					}else if (fragmentType == ShopFragment){
						/**商城Fragment*/
						fragment = new ShoppingFragment(id, listview_position, MouIdposition);
					}
					// Added over the current page; the back-stack entry lets Back undo this
					// transaction.
					transaction.add(R.id.center_frame, fragment);
					transaction.addToBackStack(tag);
					ClassStyle6.this.fragment.getList_fragment().add(fragment);
					// Hides every tracked fragment but the last and shows the last; with three
					// entries, 0 and 1 are hidden and 2 is shown.
					for (int i = 0; i < ClassStyle6.this.fragment.getList_fragment().size(); i++) {

						if (i != ClassStyle6.this.fragment.getList_fragment().size() - 1) {
							transaction.hide(ClassStyle6.this.fragment.getList_fragment().get(i));
						} else {
							transaction
									.show(ClassStyle6.this.fragment.getList_fragment().get(i));
						}
					}
					transaction.commit();
				}
			}
		}
	};

	/**
	 * Only stores arguments, inflates the container and creates the dialog; lists, adapters and
	 * listeners are built later by initView when loadView runs.
	 */
	public ClassStyle6(String moduleid, Activity activity, String classId,
			List<PclassBean> plist, List<PclassBean> slist, int type,
			int modetype, MiddleFragment fragment, int fragmentType,
			int ISImgText, int MouIdposition) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.plist = plist;
		this.slist = slist;
		this.type = type;
		this.ISImgText = ISImgText;
		this.modetype = modetype;
		this.fragment = fragment;
		this.MouIdposition = MouIdposition;
		this.fragmentType = fragmentType;
		this.inflater = activity.getLayoutInflater();
		// The style6_p layout holds the main list and the right sliding layer that initView looks
		// up.
		mainView = (FrameLayout) inflater.inflate(R.layout.style6_p, null);
		
		// Shared with NetTool for each request and closed by the reply callback.
		myProgressDialog = new MyProgressDialog(activity, activity
				.getString(R.string.loading));
		this.moduleid = moduleid;
		this.classId = classId;
		// Used by both adapters to open row icons from the app's assets.
		this.assetManager = activity.getAssets();
	}

	/**
	 * parse a color string in the form "[r,g,b]"
	 * 
	 * @param name
	 * @return
	 */
	private int change2RGB(String name) {
		// Expects "[r,g,b]" with bare integers, e.g. "[12,34,56]" becomes "12,34,56", splits into
		// three parts and yields Color.rgb(12,34,56); spaces or fewer than three parts make
		// parseInt or the index throw.
		name = name.replace("[", "");
		name = name.replace("]", "");
		String[] rgb = name.split(",");
		return Color.rgb(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]),
				Integer.parseInt(rgb[2]));
	}

	/**
	 * Sends one request for the given class id with fixed "0" and "1" arguments and the app id;
	 * the result arrives in newsNetTaskResultInterface.
	 */
	private void getNetData(String id) {
		MainShopListParse parse = new MainShopListParse(moduleid, "0", id, "1",
				activity.getResources().getString(R.string.app_id));
		NetTool.netWork(newsNetTaskResultInterface, parse, myProgressDialog,
				activity);

	}

	/**
	 * initial views and some data about this style
	 */
	private void initView() {
		// Info.mLeftAppInfoList must already hold the color settings, or this line fails.
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		int bgColor = change2RGB(mAppColorBean.getMod_bg());
		int divideColor = change2RGB(mAppColorBean.getMod_line());
		colortitle = change2RGB(mAppColorBean.getMod_title());
		// Row background reuses mod_bg, so rows match the list background.
		colorcontent = change2RGB(mAppColorBean.getMod_bg());

		// At the top level the host registers itself as the first tracked entry, so the hide loop
		// hides it when the first fragment is pushed.
		if (classId.equals("0")) {
			fragment.getList_fragment().add(fragment);
		}


		listView = (ListView) mainView.findViewById(R.id.listview);
		listView.setDivider(new ColorDrawable(divideColor));
		listView.setDividerHeight(1);
		listView.setBackgroundColor(bgColor);
		mSlidingLayer = (SlidingLayer) mainView
				.findViewById(R.id.right_sliding_layer);
		// Made visible but stays closed until a reply with subclasses opens it.
		mSlidingLayer.setVisibility(View.VISIBLE);


		// This panel is moved into the sliding layer by the reply callback.
		view = (LinearLayout) inflater.inflate(R.layout.style6, null);
		listview_slidinglayer = (ListView) view.findViewById(R.id.listview_slidinglayer);
		listview_slidinglayer.setDivider(new ColorDrawable(divideColor));
		listview_slidinglayer.setDividerHeight(1);
		view.setBackgroundColor(activity.getResources().getColor(
				R.color.detail_bg));
		listview_slidinglayer.setBackgroundColor(activity.getResources().getColor(
				R.color.detail_bg));
		// Adapters are built only in SON mode; the side adapter starts with a null list, which
		// getCount reports as zero rows until the first reply.
		if (modetype == SON) {
			if (classId.equals("0")) {
				adapter = new ListAdapter(plist);
				adapter_slidinglayer = new ListAdapter_2(slist_2);
			} else {
				adapter = new ListAdapter(slist);
				adapter_slidinglayer = new ListAdapter_2(slist_2);
			}
		}
		listView.setAdapter(adapter);
		listview_slidinglayer.setAdapter(adapter_slidinglayer);
		listview_slidinglayer.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				String s = "";
				if (modetype == SON) {
					// Indexes slist_2 because that is the list the side adapter is showing.
					s = slist_2.get(position).getClassId();
				}
				FragmentTransaction transaction = ((FragmentActivity) activity)
						.getSupportFragmentManager().beginTransaction();
				MiddleFragment fragment = null;
				// Same selection as the reply callback, but the side-row position is passed to the
				// fragment.
				if (fragmentType == MemBerFragmentType) {
					/**名片Fragment*/
					fragment = new MemBerFragment(s, position,
							MouIdposition);
				} else if (fragmentType == NewsFragmentType) {
					/**新闻Fragment*/
					fragment = new NewsFragment(s, position,
							MouIdposition);
				} else if (fragmentType == SupplyFragmentType) {
					/**供求Fragment*/
					fragment = new SupplyFragment(s, position,
							MouIdposition);
				} else if (fragmentType == ProductFragmentType) {
					/**产品Fragment*/
					fragment = new ProductFragment(s,
							position, MouIdposition);
				} else if (fragmentType == ImageFragmentType) {
					/**图片Fragment*/
					fragment = new ImageFragment(s, position,
							MouIdposition);
				} else if (fragmentType == ShopFragment){
					/**商城Fragment*/
					fragment = new ShoppingFragment(s, position, MouIdposition);
				}
				transaction.add(R.id.center_frame, fragment);
				transaction.addToBackStack(tag);
				ClassStyle6.this.fragment.getList_fragment().add(fragment);
				for (int i = 0; i < ClassStyle6.this.fragment.getList_fragment().size(); i++) {

					if (i != ClassStyle6.this.fragment.getList_fragment().size() - 1) {
						transaction.hide(ClassStyle6.this.fragment.getList_fragment().get(i));
					} else {
						transaction
								.show(ClassStyle6.this.fragment.getList_fragment().get(i));
					}
				}
				transaction.commit();
			}
		});
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				listview_position = position;
				// Redraws the rows so the new highlight from listview_position shows at once.
				adapter.notifyDataSetChanged();
				// Stays "0" outside SON mode, so the request is not tied to the tapped row.
				String puid = "0";
				if (modetype == SON) {
					if (classId.equals("0")) {
						puid = plist.get(position).getClassId();
					} else {
						puid = slist.get(position).getClassId();
					}
				}
				getNetData(puid);
			}
		});
	}

	@Override
	public BaseView loadView(BaseEntity models) {
		// Both branches run initView, so each call rebuilds adapters and listeners and, when
		// classId is "0", adds the host to its list again.
		if (models != null) {
			initView();
		} else {

			initView();
		}
		return super.loadView(models);
	}

	/**
	 * Adapter for the main list; highlights the row at listview_position.
	 */
	class ListAdapter extends BaseAdapter {
		List<PclassBean> list;

		public ListAdapter(List<PclassBean> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list gives zero rows instead of throwing.
			int count = list == null ? 0 : list.size();
			return count;

		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the bean.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call; convertView is not reused.
			View view = View.inflate(activity, R.layout.news_list_item, null);

			LinearLayout linearLayout = (LinearLayout) view
					.findViewById(R.id.ll_memeber);
			linearLayout.setBackgroundColor(colorcontent);
			TextView tv = (TextView) view.findViewById(R.id.extitle);
			tv.setText(list.get(position).getClassName());
			tv.setTextColor(colortitle);

			ImageView iv = (ImageView) view.findViewById(R.id.img);// 图片
			ImageView iv_2 = (ImageView) view.findViewById(R.id.img_2);
				// Before any tap rows keep colortitle; after tapping row 1, row 1 turns green and
				// all others black.
				if (listview_position != -1) {
					if (position == listview_position) {
						tv.setTextColor(Color.GREEN);
					}else{
						tv.setTextColor(Color.BLACK);
					}
				}


			if (ISImgText != TEXTIMG) {
				// An icon value of "0" skips the image; any other value is read as a file under
				// the assets folder images.
				if (!list.get(position).getIcon().equals("0")) {
					InputStream is;
					try {
						is = assetManager.open("images/"
								+ list.get(position).getIcon());
						Bitmap map = BitmapFactory.decodeStream(is);
						Drawable drawable = new BitmapDrawable(
								activity.getResources(), map);
						iv.setBackground(drawable);
					} catch (IOException e) {
						// A missing or unreadable asset is only logged and the row is left without
						// an image.
						e.printStackTrace();
					}
				}

			}
			return view;
		}

		/**
		 * Replaces the shown list and triggers a redraw.
		 */
		public void setData(List<PclassBean> list) {
			this.list = list;
			notifyDataSetChanged();
		}

	}

	/**
	 * Adapter for the side layer; same rows as ListAdapter but with no highlight and a detail_bg
	 * outer background.
	 */
	class ListAdapter_2 extends BaseAdapter {
		List<PclassBean> list;

		public ListAdapter_2(List<PclassBean> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			int count = list == null ? 0 : list.size();
			return count;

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
			View view = View.inflate(activity, R.layout.news_list_item, null);
			view.setBackgroundColor(activity.getResources().getColor(
					R.color.detail_bg));
			LinearLayout linearLayout = (LinearLayout) view
					.findViewById(R.id.ll_memeber);
			linearLayout.setBackgroundColor(colorcontent);
			TextView tv = (TextView) view.findViewById(R.id.extitle);
			tv.setText(list.get(position).getClassName());
			tv.setTextColor(colortitle);

			ImageView iv = (ImageView) view.findViewById(R.id.img);// 图片
			ImageView iv_2 = (ImageView) view.findViewById(R.id.img_2);

			if (ISImgText != TEXTIMG) {
				if (!list.get(position).getIcon().equals("0")) {
					InputStream is;
					try {
						is = assetManager.open("images/"
								+ list.get(position).getIcon());
						Bitmap map = BitmapFactory.decodeStream(is);
						Drawable drawable = new BitmapDrawable(
								activity.getResources(), map);
						iv.setBackground(drawable);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			}
			return view;
		}

		/**
		 * Called by the reply callback with the new subclass list before the layer is toggled.
		 */
		public void setData(List<PclassBean> list_2) {
			this.list = list_2;
			notifyDataSetChanged();
		}

	}
}
