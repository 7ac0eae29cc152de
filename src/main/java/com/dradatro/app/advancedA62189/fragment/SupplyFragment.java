/*
 * Shows supply listings split into tabs by class. Each listing response carries the class list,
 * banner data and listings; the first one builds one tab page per class after an "all" class is
 * put at index 0, and each response renders an OpportunityView into the page at crentposition.
 * Selecting a tab calls net(), which loads each page once, tracked in isload; the last tab shows a
 * SendOpportunitView built locally from plist instead. contains and isload line up index by index
 * with plist, and crentposition is the shared cursor for where content lands.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.bean.SupplyBean;
import com.dradatro.app.advancedA62189.bean.SupplyListBean;
import com.dradatro.app.advancedA62189.define.view.PagerSlidingTabStrip;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.Supply_NewListParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.app.advancedA62189.view.OpportunityView;
import com.dradatro.app.advancedA62189.view.SendOpportunitView;
import com.dradatro.app.class_style.BaseView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SupplyFragment extends MiddleFragment {

	private List<LinearLayout> contains;
	private MyProgressDialog myProgressDialog;
	private MyPagerAdapter newsAdapter;
	private PagerSlidingTabStrip tabs;
	private List<PclassBean> orplist;
	private List<PclassBean> plist;
	private List<SupplyBean> mOppotunity;
	private List<BannerListBean> list_banner;
	private List<Boolean> isload;
	private LinearLayout.LayoutParams params;
	private int crentposition = 0;
	private String moduleid;

	private String classId;
	private boolean isFirst = false;
	private Activity mActivity;
	private AppColorBean mAppColorBean;
	private int MouIdposition;// 模板在页面中的位置

	public SupplyFragment() {
	}

	/**
	 * The tab index and module position go into the arguments Bundle so onCreate can restore them;
	 * classId is kept only in the field.
	 */
	public SupplyFragment(String classId, int crentposition, int MouIdposition) {
		this.classId = classId;
		this.crentposition = crentposition;
		this.MouIdposition = MouIdposition;
		Bundle args = new Bundle();
		args.putInt("crentposition", crentposition);
		args.putInt("MouIdposition", MouIdposition);
		setArguments(args);
	}

	/**
	 * Parses a colour string such as "[12,34,56]" by dropping the brackets, splitting on commas
	 * and using the first three parts as red, green and blue, giving Color.rgb(12, 34, 56); fewer
	 * than three parts or non-numeric parts throw.
	 */
	private int change2RGB(String RGB_String) {
		RGB_String = RGB_String.replace("[", "").replace("]", "");
		String[] str = RGB_String.split(",");
		return Color.rgb(Integer.parseInt(str[0]), Integer.parseInt(str[1]),
				Integer.parseInt(str[2]));
	}

	/**
	 * Handles every listing response by refreshing the class list, banners and listings; a
	 * response without classes changes nothing on screen.
	 */
	private NetTaskResultInterface back = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity bEntity) {
			myProgressDialog.closeProgressDialog();
			if (bEntity != null) {
				if (bEntity instanceof SupplyListBean) {
					SupplyListBean bean = (SupplyListBean) bEntity;
					orplist = bean.getPlist();
					list_banner = bean.getBanner_lsit();
					if (null != orplist && orplist.size() > 0) {
						// plist is the same list object as orplist, so the inserted "all" entry
						// appears in both; with server classes A and B, plist becomes [all, A, B],
						// giving three tabs.
						plist = orplist;
						PclassBean bean1 = new PclassBean();
						bean1.setClassId("0");
						bean1.setClassName("全部");
						plist.add(0, bean1);
						mOppotunity = bean.getList();
						if (orplist != null && orplist.size() > 0) {
							if (plist != null && plist.size() > 0)
								initTabBar();
							// viewFactory renders into the page at crentposition, which getData's
							// callback points at the requesting page.
							if (null != bean.getList())
								viewFactory();
						}
					}
				}
			}
		}
	};

	/**
	 * Requests listings for the tab at position; index 0 is the inserted "all" entry and always
	 * sends class id "0", and without a class list any other index sends an empty id.
	 */
	private void getData(int position) {
		String class_id = "";
		if (position == 0) {
			class_id = "0";
		} else {
			if (null != plist && plist.size() > 0) {
				class_id = plist.get(position).getClassId();
			}
		}
		Supply_NewListParser bs = new Supply_NewListParser(moduleid, class_id,
				"1", Info.pageCount);
		// Captured now because crentposition may change before the response arrives.
		final int page = crentposition;
		NetTool.netWork(new NetTaskResultInterface() {
			@Override
			public void netTaskResultInterface(BaseEntity bEntity) {
				// 结果显示在请求它的标签页；失败时该页可再次请求
				int shown = crentposition;
				crentposition = page;
				// On a failed request the page's flag is cleared so selecting it again retries;
				// the size check covers the first request, which is sent before isload is filled.
				if (bEntity == null && isload.size() > page)
					isload.set(page, false);
				back.netTaskResultInterface(bEntity);
				crentposition = shown;
			}
		}, bs, myProgressDialog, mActivity);
	}

	private void initTabBar() {
		// Runs once per view: one container and one false flag are created per plist entry. Page 0
		// is then marked loaded because the response that built the tabs was requested with class
		// id "0".
		if (!isFirst) {
			for (int i = 0; i < plist.size(); i++) {
				isload.add(false);
				LinearLayout mainView = (LinearLayout) mActivity
						.getLayoutInflater().inflate(
								R.layout.conn_liner_comtioner, null);
				contains.add(mainView);
			}
			newsAdapter.notifyDataSetChanged();
			tabs.notifyDataSetChanged();
			isload.set(0, true);
			isFirst = true;
		}
	}

	/**
	 * 网络访问
	 * 
	 * @param position
	 */
	private void net(int position) {

		// Before the class list arrives isload is empty, so the request is sent without tracking;
		// this is how net(0) in onCreateView fetches the tabs.
		if (isload.size() == 0) {
			getData(position);
		} else {
			if (!isload.get(position)) {
				isload.set(position, true);
				// The last tab never requests listings; it shows a SendOpportunitView built from
				// moduleid and plist.
				if (position != plist.size() - 1) {
					getData(position);// 去网络请求
				} else {
					SendOpportunitView mSendOpportunitView = new SendOpportunitView(
							mActivity, moduleid, plist);
					mSendOpportunitView.loadView(null);
					addViewToMainContent(mSendOpportunitView);
				}
			}
		}
	}

	/**
	 * Swaps the current page's content only and leaves isload alone, since net() sets the flag
	 * before requesting.
	 */
	public void addViewToMainContent(BaseView baseView) {
		if (contains.get(crentposition).getChildCount() > 0)
			contains.get(crentposition).removeAllViews();
		if (null != baseView) {
			if (null != baseView.mainView) {
				contains.get(crentposition).addView(baseView.mainView);
			}
		}
	}

	@Override
	protected void inintHeader(Button img_left, Button img_right,
			TextView tv_title) {
		super.inintHeader(img_left, img_right, tv_title);
		tv_title.setText(Info.mLeftAppInfoList.getList().get(MouIdposition)
				.getMenuName());
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		this.mActivity = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (null != savedInstanceState) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
		}
		if (getArguments() != null) {
			crentposition = getArguments().getInt("crentposition");
			MouIdposition = getArguments().getInt("MouIdposition");
		}
	}

	@SuppressLint("CutPasteId")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View mainFrame = root;
		tabs = super.tabs;
		// The old containers from a previous view are emptied before contains and isload are
		// replaced; initTabBar rebuilds them because isFirst is reset.
		if (null != plist) {
			if (plist.size() > 0) {
				for (int i = 0; i < plist.size(); i++)
					contains.get(i).removeAllViews();
			}
		}
		if (null != liner_contains)
			liner_contains.removeAllViews();
		contains = new ArrayList<LinearLayout>();
		params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		liner.setBackgroundColor(change2RGB(mAppColorBean.getMod_top_bg()));
		tv_title.setTextColor(change2RGB(mAppColorBean.getMod_name()));
		myProgressDialog = new MyProgressDialog(mActivity,
				mActivity.getString(R.string.loading));
		isload = new ArrayList<Boolean>();
		isFirst = false;
		// The module id of the entry at MouIdposition scopes every listing request and the send
		// view.
		moduleid = Info.mLeftAppInfoList.getList().get(MouIdposition)
				.getModuleId();
		newsAdapter = new MyPagerAdapter();
		mPager.setAdapter(newsAdapter);
		// contains is still empty here, so the limit passed is 0, which ViewPager raises to 1.
		mPager.setOffscreenPageLimit(newsAdapter.getCount());
		// This margin is replaced below by 4dp converted to pixels, for example 12 pixels at a
		// display density of 3.0.
		mPager.setPageMargin(15);
		mPager.setClipChildren(false);
		tabs.setMyPageChangeListener(new PagerSlidingTabStrip.MyPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				crentposition = position;
				net(position);// 去网络请求
			}
		});
		int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		mPager.setPageMargin(pageMargin);
		tabs.setViewPager(mPager);
		// Starts the first request; its response builds the tabs and fills the first page.
		net(0);// 去网络请求
		return mainFrame;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the shared list so onCreate can restore it after recreation.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}

	/**
	 * Renders the last response's listings into the page at crentposition, or the send view when
	 * that page is the last tab; with isload still empty there are no containers, so no listing
	 * view is built.
	 */
	public void viewFactory() {
		if (crentposition != plist.size() - 1) {
			if (isload.size() > 0) {
				OpportunityView mOpportunityView = new OpportunityView(
						mActivity, moduleid, plist.get(crentposition)
								.getClassId(), mOppotunity, list_banner);
				mOpportunityView.loadView(null);
				addViewToMainContent(mOpportunityView);
			}
		} else {
			SendOpportunitView mSendOpportunitView = new SendOpportunitView(
					mActivity, moduleid, plist);
			mSendOpportunitView.loadView(null);
			addViewToMainContent(mSendOpportunitView);
		}
	}

	/**
	 * Serves the pre-inflated containers as pages; destroyItem only detaches a container, so
	 * loaded content survives page changes.
	 */
	private class MyPagerAdapter extends PagerAdapter {
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return contains.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles come from plist, which includes the inserted "all" entry at index 0.
			return plist == null ? "" : plist.get(position).getClassName();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(contains.get(position), params);
			return contains.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

}
