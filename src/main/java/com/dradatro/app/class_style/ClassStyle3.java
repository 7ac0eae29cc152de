/*
 * Shows a module's category entries (PclassBean items taken from plist or slist) in a
 * pull-to-refresh PbXListView, which can have a banner pager as a header, and opens a detail
 * screen when a row is tapped. The constructor builds the views and colors; loadView must then be
 * called to attach the adapter, the header and the click handler. StaggeredAdapter and the click
 * handler use the same modetype, type and classId rules to pick plist or slist, so the rows shown
 * and the bean read on a tap come from the same list. For image modules a tap first stores
 * mclassId and newPosition, then runs a request whose callback either pushes a fragment or starts
 * ImageInfoActivity; other modules push the matching fragment directly.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.ImageInfoActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.fragment.ImageFragment;
import com.dradatro.app.advancedA62189.fragment.MemBerFragment;
import com.dradatro.app.advancedA62189.fragment.MiddleFragment;
import com.dradatro.app.advancedA62189.fragment.NewsFragment;
import com.dradatro.app.advancedA62189.fragment.ProductFragment;
import com.dradatro.app.advancedA62189.fragment.SupplyFragment;
import com.dradatro.app.advancedA62189.libs.PLA_AdapterView;
import com.dradatro.app.advancedA62189.libs.PbXListView;
import com.dradatro.app.advancedA62189.libs.ScaleImageView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ImageListParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.shopping.ShoppingFragment;

import java.util.List;

public class ClassStyle3 extends BaseView implements PbXListView.IXListViewListener {
	/**
	 * Back-stack name given to every fragment transaction this view commits.
	 */
	public static String tag = "ClassStyle1";// 用于fragment跳转的
	private Activity activity = null;
	private LayoutInflater inflater = null;
	private MyProgressDialog myProgressDialog = null;

	/**
	 * Values of type: PARENT makes modetype 1 read plist, and SON makes it read slist.
	 */
	private int PARENT = 1;
	private int SON = 2;
	private int type = PARENT;
	/**
	 * The modetype value for which the banner pager is added as a list header.
	 */
	private int UNTOPBAR_AD = 3;
	private List<PclassBean> plist;
	private List<PclassBean> slist;
	private List<BannerListBean> list_binner;
	/**
	 * Passed unchanged as the last argument of every fragment this view creates.
	 */
	private int MouIdposition = 0;

	/**
	 * Selects the list rule: 1 uses type, while 2 and 3 check whether classId is "0"; only mode 3
	 * can have a banner header.
	 */
	private int modetype = 1;

	private MiddleFragment fragment;

	/**
	 * Compared with the fragment type codes below (1 to 6) to decide which fragment a tap opens;
	 * code 5 goes through net() first.
	 */
	private int fragmentType = 1;
	private int MemBerFragmentType = 1;
	private int NewsFragmentType = 2;
	private int SupplyFragmentType = 3;
	private int ProductFragmentType = 4;
	private int ImageFragmentType = 5;
	private int ShopFragment = 6;
	private String moduleid;/* 模块id */
	private String classId;
	private PbXListView listview_mAdapterView = null;
	private MyImagViewPager mMyImagViewPager_view;
	private StaggeredAdapter mAdapter = null;
	private AppColorBean mAppColorBean;

	/**
	 * Builds the views only; nothing is bound to the list until loadView calls initView.
	 * Info.mLeftAppInfoList must be set, because its color bean supplies the background color.
	 */
	public ClassStyle3(String moduleid, Activity activity, String classId,
			List<PclassBean> plist, List<PclassBean> slist, int type,
			int modetype, MiddleFragment fragment, int fragmentType,
			int position, List<BannerListBean> list_binner) {
		super();
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.plist = plist;
		this.slist = slist;
		this.type = type;
		this.modetype = modetype;
		this.MouIdposition = position;
		this.fragment = fragment;
		this.fragmentType = fragmentType;
		this.list_binner = list_binner;
		this.mainView = this.inflater.inflate(
				R.layout.act_pull_to_refresh_sample, null);
		LinearLayout pll_all = ((LinearLayout) this.mainView
				.findViewById(R.id.pull_all));
		// getMod_bg must hold bracketed, comma-separated components, e.g. "[240,240,240]";
		// change2RGB turns them into one color, used for both the container and the list.
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		int mRGB = change2RGB(mAppColorBean.getMod_bg());
		pll_all.setBackgroundColor(mRGB);
		this.myProgressDialog = new MyProgressDialog(activity,
				activity.getString(R.string.loading));
		this.moduleid = moduleid;
		this.classId = classId;
		listview_mAdapterView = (PbXListView) this.mainView
				.findViewById(R.id.list);
		// Enables the load-more footer; onLoadMore only stops it again.
		listview_mAdapterView.setPullLoadEnable(true);
		listview_mAdapterView.setXListViewListener(this);
		mAdapter = new StaggeredAdapter(activity, listview_mAdapterView);
		// Inflated here, but added to the list only in initView, when banners exist and modetype
		// is UNTOPBAR_AD.
		mMyImagViewPager_view = (MyImagViewPager) inflater.inflate(
				R.layout.my_view_pager, null);
		listview_mAdapterView.setBackgroundColor(mRGB);
	}

	/**
	 * Strips the brackets, splits on commas and parses the first three parts, so "[255,128,0]"
	 * becomes Color.rgb(255,128,0). Fewer than three parts, or a part that is not an integer,
	 * throws.
	 */
	private int change2RGB(String mRGB) {
		String mString = mRGB.replace("[", "").replace("]", "");
		String[] mRGBs = mString.split(",");
		return Color.rgb(Integer.parseInt(mRGBs[0]),
				Integer.parseInt(mRGBs[1]), Integer.parseInt(mRGBs[2]));

	}

	private void initData(BaseEntity baseEntity) {

	}

	private void initView() {
		// The banner header adds one more slot ahead of the rows, and the modetype 3 branch of the
		// click handler subtracts it.
		if (list_binner != null && list_binner.size() > 0) {
			if (modetype == UNTOPBAR_AD) {
				listview_mAdapterView.addHeaderView(mMyImagViewPager_view);
				mMyImagViewPager_view.setDatas(list_binner);
			}
		}
		listview_mAdapterView.setAdapter(mAdapter);
		listview_mAdapterView
				.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(
							PLA_AdapterView<?> plaAdapterView,
							View view, int position, long id) {

						// The unadjusted position is kept in newPosition for the image request's
						// callback, which subtracts one itself.
						int NEW_position = position;

						// 减去列表头部占用的位置
						if (modetype == 1) {
							position = position - 1;
							if (type == PARENT) {
								mclassId = plist.get(position).getClassId();
							} else if (type == SON) {
								mclassId = slist.get(position).getClassId();
							}

						} else if (modetype == 2) {
							position = position - 1;
							if (classId.equals("0")) {
								mclassId = plist.get(position).getClassId();
							} else {
								mclassId = slist.get(position).getClassId();
							}
						} else if (modetype == 3) {
							// With banners, the pager header adds a second slot ahead of the rows,
							// so tapped position 3 becomes index 1; without banners it becomes
							// index 2.
							if (list_binner != null && list_binner.size() > 0) {
								position = position - 2;
							} else {
								position = position - 1;
							}
							if (classId.equals("0")) {
								mclassId = plist.get(position).getClassId();
							} else {
								mclassId = slist.get(position).getClassId();
							}
						}

						// mclassId and newPosition must be set before net() runs, because its
						// callback reads both when the response arrives.
						newPosition = NEW_position;

						// Image modules ask the server first and let productNetTaskResultInterface
						// choose between pushing a fragment and opening ImageInfoActivity.
						if (fragmentType == ImageFragmentType) {
							net();

						} else {
							FragmentManager fm = ((FragmentActivity) activity)
									.getSupportFragmentManager();
							FragmentTransaction transaction = fm
									.beginTransaction();
							MiddleFragment middleFragment = null;
							if (fragmentType == MemBerFragmentType) {
								middleFragment = new MemBerFragment(mclassId,
										position, MouIdposition);
							}
							if (fragmentType == NewsFragmentType) {
								middleFragment = new NewsFragment(mclassId, position,
										MouIdposition);
							}
							if (fragmentType == SupplyFragmentType) {
								middleFragment = new SupplyFragment(mclassId,
										position, MouIdposition);
							}
							if (fragmentType == ProductFragmentType) {
								middleFragment = new ProductFragment(mclassId,
										position, MouIdposition);
							}
							if (fragmentType == ImageFragmentType) {
								middleFragment = new ImageFragment(mclassId,
										position, MouIdposition);
							}
							if (fragmentType == ShopFragment) {
								middleFragment = new ShoppingFragment(mclassId,
										position, MouIdposition);
							}

							// Each new fragment is added to center_frame rather than replacing
							// what is there, and it is also appended to the parent fragment's list
							// so the loop below can hide all earlier ones.
							transaction.add(R.id.center_frame, middleFragment);
							transaction.addToBackStack(tag);
							fragment.getList_fragment().add(middleFragment);
							// Only the last list entry, the one just added, is shown; with three
							// entries, indexes 0 and 1 are hidden and index 2 is shown.
							for (int i = 0; i < fragment.getList_fragment()
									.size(); i++) {
								if (i != fragment.getList_fragment().size() - 1) {
									transaction.hide(fragment
											.getList_fragment().get(i));
								} else {
									transaction.show(fragment
											.getList_fragment().get(i));
								}
							}
							transaction.commit();
						}
					}
				});

	}

	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		// Both branches call initView, and initData is empty, so a null entity still binds the
		// adapter and the click handler.
		if (baseEntity != null) {
			initData(baseEntity);
			initView();
		} else {
			initView();
		}

		return super.loadView(baseEntity);
	}

	@Override
	public void onRefresh() {
		// Neither refresh nor load-more fetches anything; each ends its indicator at once.
		listview_mAdapterView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		listview_mAdapterView.stopLoadMore();
	}

	/**
	 * 滚动视区adapter
	 * 
	 */
	public class StaggeredAdapter extends BaseAdapter {
		private Context mContext;

		public StaggeredAdapter(Context context,
				PbXListView pullToRefreshStaggeredGridView) {
			mContext = context;
		}

		/**
		 * Mirrors the click handler's choice of list; any type other than PARENT falls to slist
		 * here, and a null list counts as zero rows.
		 */
		public int getCount() {
			int size = 0;
			if (modetype == 1) {
				if (type == PARENT) {
					size = plist != null ? plist.size() : 0;
				} else {
					size = slist != null ? slist.size() : 0;
				}
			} else {
				if (classId.equals("0")) {
					size = plist != null ? plist.size() : 0;
				} else {
					size = slist != null ? slist.size() : 0;
				}
			}
			return size;
		}

		/**
		 * Only modetype 1 returns a PclassBean; other modes return the chosen list's size as an
		 * Integer, or 0 for a null list.
		 */
		public Object getItem(int i) {
			Object object = 0;
			if (modetype == 1) {
				if (type == PARENT) {
					object = plist.get(i);
				} else {
					object = slist.get(i);
				}
			} else {
				if (classId.equals("0")) {
					object = plist != null ? plist.size() : 0;
				} else {
					object = slist != null ? slist.size() : 0;
				}
			}
			return object;
		}

		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PclassBean mPclassBean = null;
			// Uses the same list choice as getCount; for a modetype outside 1 to 3, no bean is
			// picked.
			if (modetype == 1) {
				if (type == PARENT) {
					mPclassBean = plist.get(position);
				} else if (type == SON) {
					mPclassBean = slist.get(position);
				}
			} else if (modetype == 2) {
				if (classId.equals("0")) {
					mPclassBean = plist.get(position);
				} else {
					mPclassBean = slist.get(position);
				}
			} else if (modetype == 3) {
				if (classId.equals("0")) {
					mPclassBean = plist.get(position);
				}

				else {
					mPclassBean = slist.get(position);
				}
			}

			ViewHolder holder = null;
			// A row is inflated only when no recycled view is offered, and its holder is stored in
			// the view tag so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.infos_list, null);
				holder = new ViewHolder();
				holder.imageView = (ScaleImageView) convertView
						.findViewById(R.id.news_pic);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.news_title);
				holder.join_person = (TextView) convertView
						.findViewById(R.id.join_person);
				convertView.setTag(holder);

				holder.timeView = (TextView) convertView
						.findViewById(R.id.left_time);

				holder.textView_price = (TextView) convertView
						.findViewById(R.id.news_price);
				holder.bottom = (RelativeLayout) convertView
						.findViewById(R.id.bottom);
				holder.taobao_tuan_item_discount = (TextView) convertView
						.findViewById(R.id.taobao_tuan_item_discount);

				// Price, bottom bar and discount are hidden only when a row is inflated; nothing
				// here shows them again, so recycled rows stay hidden too.
				holder.textView_price.setVisibility(View.GONE);
				holder.bottom.setVisibility(View.GONE);
				holder.taobao_tuan_item_discount.setVisibility(View.GONE);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Width and height arrive as strings and are parsed to ints for ScaleImageView; a
			// value that is not a number throws NumberFormatException.
			holder.imageView.setImageWidth(Integer.parseInt(mPclassBean
					.getImgWidth()));
			holder.imageView.setImageHeight(Integer.parseInt(mPclassBean
					.getImgHeight()));
			holder.contentView.setText(mPclassBean.getClassName());
			holder.join_person.setText(mPclassBean.getPersonTime());
			holder.timeView.setText(mPclassBean.getRemainingTime());
			String imagurl = (mPclassBean.getImage());
			UtilsTool.imageload(mContext, holder.imageView, imagurl);
			return convertView;
		}

		class ViewHolder {
			ScaleImageView imageView;
			TextView contentView;
			TextView timeView;
			TextView join_person;
			TextView textView_price;
			TextView taobao_tuan_item_discount;
			RelativeLayout bottom;
		}
	}

	/**
	 * 详细信息的网络请求
	 */
	public NetTaskResultInterface productNetTaskResultInterface = new NetTaskResultInterface() {
		// Handles the response to net(); the local plist and slist shadow the fields and leave
		// them unchanged.
		@Override
		public void netTaskResultInterface(BaseEntity result) {
			if (result != null) {
				ClassBeanList baseEntity = (ClassBeanList) result;
				List<PclassBean> plist = baseEntity.getPclass();
				List<PclassBean> slist = baseEntity.getSclass();
				// A fragment is pushed only when both the parent and child lists are non-empty,
				// using the raw click position minus one; when this runs through net(),
				// fragmentType is ImageFragmentType, so an ImageFragment is built.
				if (plist != null && plist.size() > 0 && slist != null
						&& slist.size() > 0) {
					FragmentManager fm = ((FragmentActivity) activity)
							.getSupportFragmentManager();
					FragmentTransaction transaction = fm.beginTransaction();
					MiddleFragment middleFragment = null;
					if (fragmentType == MemBerFragmentType) {
						middleFragment = new MemBerFragment(mclassId,
								newPosition - 1, MouIdposition);
					}
					if (fragmentType == NewsFragmentType) {
						middleFragment = new NewsFragment(mclassId,
								newPosition - 1, MouIdposition);
					}
					if (fragmentType == SupplyFragmentType) {
						middleFragment = new SupplyFragment(mclassId,
								newPosition - 1, MouIdposition);
					}
					if (fragmentType == ProductFragmentType) {
						middleFragment = new ProductFragment(mclassId,
								newPosition - 1, MouIdposition);
					}
					if (fragmentType == ImageFragmentType) {
						middleFragment = new ImageFragment(mclassId,
								newPosition - 1, MouIdposition);
					}

					transaction.add(R.id.center_frame, middleFragment);
					transaction.addToBackStack(tag);
					fragment.getList_fragment().add(middleFragment);
					for (int i = 0; i < fragment.getList_fragment().size(); i++) {
						if (i != fragment.getList_fragment().size() - 1) {
							transaction.hide(fragment.getList_fragment().get(i));
						} else {
							transaction.show(fragment.getList_fragment()
									.get(i));
						}
					}
					transaction.commit();
				} else {
					// Otherwise the detail activity opens with the tapped mclassId and this view's
					// moduleid.
					Intent intent = new Intent(activity,
							ImageInfoActivity.class);
					intent.putExtra("classId", mclassId);
					intent.putExtra("moduleid", moduleid);
					activity.startActivity(intent);
				}
			}
			// Runs for null results too, so the dialog passed to NetTool is closed either way.
			myProgressDialog.closeProgressDialog();
		}
	};
	/**
	 * Set by the click handler and read by productNetTaskResultInterface; it carries the tapped id
	 * from the tap to the response.
	 */
	String mclassId = "";
	private int newPosition;

	/**
	 * 网络请求
	 */
	private void net() {
		// Requests data for this view's classId, not the tapped mclassId; the tapped id reaches
		// only the screen that the callback opens.
		ImageListParser parser = new ImageListParser(moduleid, classId, "1",
				"10");
		NetTool.netWork(productNetTaskResultInterface, parser,
				myProgressDialog, activity);
	}

	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity result) {
			// A non-null result runs loadView again, which repeats initView on the same list.
			if (result != null) {
				loadView(result);
			}
			myProgressDialog.closeProgressDialog();
		}
	};
}
