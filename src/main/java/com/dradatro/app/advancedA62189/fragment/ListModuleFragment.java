/*
 * Common base for category list modules. It first fetches the module's list for the starting
 * classId and builds tabs from that answer: the current class, then the classes pclass or sclass
 * return. Each later answer fills the container of the tab that asked for it. Control runs
 * onCreateView, net(0), getData, NetTool, back, initTabBar (first answer only), then viewFactory;
 * selecting a tab calls net again. Subclasses supply the request parser, the class and banner
 * lists of an entity, the list view for a style number and a page-type code. plist, isload and
 * contains are index-aligned per tab, and loading carries a tab index from a request's callback
 * into back.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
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
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.define.view.PagerSlidingTabStrip;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.app.class_style.BaseView;
import com.dradatro.app.class_style.ClassStyle1;
import com.dradatro.app.class_style.ClassStyle2;
import com.dradatro.app.class_style.ClassStyle3;
import com.dradatro.app.class_style.ClassStyle5;
import com.dradatro.app.class_style.ClassStyle6;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表模块（信息、会员、产品、图集、商城）的共同部分：标题与颜色、"全部"在前的分类标签，
 * 每个标签按配置的分类样式(CStyleNO)或列表样式(LStyleNO)显示
 */
@SuppressLint("ValidFragment")
public abstract class ListModuleFragment extends MiddleFragment {
	protected static final int PARENT = 1, MODETYPE = 2;
	/**
	 * "0" makes initTabBar take the tabs from pclass; any other value takes them from sclass.
	 */
	protected String classId = "0";
	protected int crentposition = 0;
	protected int MouIdposition;// 模板在页面中的位置
	protected String moduleid;
	protected Activity mActivity;
	protected MyProgressDialog myProgressDialog;
	/**
	 * One container per tab, created in initTabBar. The pager shows these same views, so replacing
	 * a container's children updates that page in place.
	 */
	private List<LinearLayout> contains = new ArrayList<LinearLayout>();
	private List<PclassBean> plist;
	/**
	 * isload[i] is true once tab i's request has been sent and has not failed. Tab 0 is marked
	 * when the tabs are created, because the answer that built them is drawn into tab 0.
	 */
	private List<Boolean> isload = new ArrayList<Boolean>();
	/**
	 * Index of the tab the latest answer belongs to. getData's callback sets it just before
	 * calling back, and viewFactory draws into that tab.
	 */
	private int loading = 0;
	private MyPagerAdapter newsAdapter;
	private PagerSlidingTabStrip tabs;

	public ListModuleFragment() {
	}

	/**
	 * Also saves classId and MouIdposition in the arguments, which onAttach reads back. This lets
	 * a fragment re-created through the empty constructor recover them.
	 */
	public ListModuleFragment(String classId, int crentposition, int MouIdposition) {
		this.classId = classId;
		this.crentposition = crentposition;
		this.MouIdposition = MouIdposition;
		Bundle args = new Bundle();
		args.putString("classId", classId);
		args.putInt("MouIdposition", MouIdposition);
		setArguments(args);
	}

	/** 模块的列表请求 */
	protected abstract AbstractBaseParser parser(String classId);

	protected abstract List<PclassBean> pclass(BaseEntity entity);

	protected abstract List<PclassBean> sclass(BaseEntity entity);

	protected abstract List<BannerListBean> banners(BaseEntity entity);

	/** 按列表样式编号显示分类的内容 */
	protected abstract BaseView listView(int style, String classId, BaseEntity entity);

	/** ClassStyle中的页面类型 1 会员 2 信息 4 产品 5 图集 6 商城 */
	protected abstract int fragmentType();

	/**
	 * The module's configuration entry at index MouIdposition in Info.mLeftAppInfoList. The title,
	 * style numbers and moduleid are all read from it.
	 */
	protected LeftAppInfoBean module() {
		return Info.mLeftAppInfoList.getList().get(MouIdposition);
	}

	/** "Class03"、"List01" 中的编号 */
	protected static int styleNumber(String styleNO) {
		// Removes every non-digit, so "List12" becomes 12. Null, or a value with no digits, falls
		// back to style 1; a digit run too long for an int makes parseInt throw.
		String digits = styleNO == null ? "" : styleNO.replaceAll("[^0-9]", "");
		return digits.length() == 0 ? 1 : Integer.parseInt(digits);
	}

	/**
	 * Parses an "[r,g,b]" string such as "[255,128,0]" into a packed colour. The brackets are
	 * removed, the text is split on commas and the first three parts become red, green and blue.
	 * Fewer than three parts, or parts that are not numbers, throw.
	 */
	private int change2RGB(String RGB_String) {
		RGB_String = RGB_String.replace("[", "").replace("]", "");
		String[] str = RGB_String.split(",");
		return Color.rgb(Integer.parseInt(str[0]), Integer.parseInt(str[1]),
				Integer.parseInt(str[2]));
	}

	/**
	 * Shared handler for every answer. The first non-null entity also builds the tabs, then the
	 * entity fills the tab at index loading. A null entity only closes the dialog.
	 */
	private NetTaskResultInterface back = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity bEntity) {
			myProgressDialog.closeProgressDialog();
			if (bEntity != null) {
				if (plist == null) {
					initTabBar(bEntity);
				}
				viewFactory(loading, bEntity);
			}
		}
	};

	/** 标签：本分类的"全部"，然后是子分类（第一层为父分类） */
	private void initTabBar(BaseEntity entity) {
		plist = new ArrayList<PclassBean>();
		PclassBean all = new PclassBean();
		all.setClassId(classId);
		all.setClassName("全部");
		plist.add(all);
		// A null list from the subclass leaves a single tab holding this class.
		List<PclassBean> classes = classId.equals("0") ? pclass(entity) : sclass(entity);
		if (classes != null)
			plist.addAll(classes);
		// Keeps isload and contains the same length as plist, so any tab index is valid in all
		// three lists.
		for (int i = 0; i < plist.size(); i++) {
			isload.add(false);
			contains.add(new LinearLayout(mActivity));
		}
		isload.set(0, true);
		// Both the pager and the tab strip must be told, because getCount grows from zero to the
		// tab count.
		newsAdapter.notifyDataSetChanged();
		tabs.notifyDataSetChanged();
	}

	private void getData(final int position) {
		// Before the tabs exist only the fragment's own classId can be requested; afterwards each
		// tab requests its own class.
		String class_id = plist == null ? classId : plist.get(position).getClassId();
		NetTool.netWork(new NetTaskResultInterface() {
			@Override
			public void netTaskResultInterface(BaseEntity bEntity) {
				// 结果显示在请求它的标签页；失败时该页可再次请求
				loading = position;
				// On failure the tab is unmarked, so selecting it again retries. Before the tabs
				// exist there is nothing to unmark.
				if (bEntity == null && plist != null)
					isload.set(position, false);
				back.netTaskResultInterface(bEntity);
			}
		}, parser(class_id), myProgressDialog, mActivity);
	}

	/**
	 * Entry point for the first load and for page changes. Without tabs it always sends a request,
	 * so a failed first load is retried on the next call. With tabs it only requests an unmarked
	 * tab and marks it first, so selecting the tab again before the answer arrives sends no second
	 * request.
	 */
	private void net(int position) {
		if (plist == null) {
			getData(position);
		} else if (!isload.get(position)) {
			isload.set(position, true);
			getData(position);
		}
	}

	/** 有子分类的标签按分类样式显示子分类，其余按列表样式显示内容 */
	private void viewFactory(int position, BaseEntity entity) {
		List<PclassBean> slist = sclass(entity);
		BaseView view;
		// Tab 0 always uses the list style, even when the answer holds sub-classes. Other tabs
		// show a class view when sub-classes came back. For example, with LStyleNO "List03", a tab
		// whose answer has no sub-classes gets listView(3, its classId, entity).
		if (position > 0 && slist != null && slist.size() > 0) {
			view = classView(slist, banners(entity));
		} else {
			view = listView(styleNumber(module().getLStyleNO()),
					plist.get(position).getClassId(), entity);
		}
		// loadView runs before mainView is read. The container's old view is removed first, so a
		// reloaded tab does not stack views.
		view.loadView(null);
		LinearLayout contain = contains.get(position);
		contain.removeAllViews();
		contain.addView(view.mainView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Picks the class view from the number in CStyleNO. Styles 2, 3, 5 and 6 have their own
	 * classes; any other number, including the fallback 1 for a missing value, uses ClassStyle1.
	 * Style 3 also receives the banners and style 5 the title view.
	 */
	protected BaseView classView(List<PclassBean> slist, List<BannerListBean> banners) {
		int type = fragmentType();
		switch (styleNumber(module().getCStyleNO())) {
		case 2:
			return new ClassStyle2(moduleid, mActivity, "0", slist, null, PARENT,
					MODETYPE, this, type, MouIdposition);
		case 3:
			return new ClassStyle3(moduleid, mActivity, "0", slist, null, PARENT,
					MODETYPE, this, type, MouIdposition, banners);
		case 5:
			return new ClassStyle5(moduleid, mActivity, "0", slist, null, PARENT,
					MODETYPE, this, type, MouIdposition, tv_title);
		case 6:
			return new ClassStyle6(moduleid, mActivity, "0", slist, null, PARENT,
					MODETYPE, this, type, 1, MouIdposition);
		default:
			return new ClassStyle1(moduleid, mActivity, "0", slist, null, PARENT,
					MODETYPE, this, type, 1, MouIdposition);
		}
	}

	@Override
	protected void inintHeader(Button img_left, Button img_right,
			TextView tv_title) {
		super.inintHeader(img_left, img_right, tv_title);
		// Sets the title to the module's menu name after the base header setup.
		tv_title.setText(module().getMenuName());
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		this.mActivity = context;
		// Restores the values the argument constructor saved. Without arguments the current field
		// values stay.
		if (getArguments() != null) {
			classId = getArguments().getString("classId");
			MouIdposition = getArguments().getInt("MouIdposition");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// tabs, mPager, liner, tv_title and root are read only after the super call.
		tabs = super.tabs;
		AppColorBean mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		liner.setBackgroundColor(change2RGB(mAppColorBean.getMod_top_bg()));
		tv_title.setTextColor(change2RGB(mAppColorBean.getMod_name()));
		myProgressDialog = new MyProgressDialog(mActivity,
				mActivity.getString(R.string.loading));
		// moduleid must be set before net(0), because the subclasses' parser puts it in the
		// request.
		moduleid = module().getModuleId();
		newsAdapter = new MyPagerAdapter();
		mPager.setAdapter(newsAdapter);
		tabs.setMyPageChangeListener(new PagerSlidingTabStrip.MyPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				net(position);
			}
		});
		tabs.setViewPager(mPager);
		// The pager has no pages until the first answer builds the tabs.
		net(0);
		return root;
	}

	private class MyPagerAdapter extends PagerAdapter {
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			// Zero until initTabBar fills contains.
			return contains.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return plist == null ? "" : plist.get(position).getClassName();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page is the tab's long-lived container, added on instantiate and removed on
			// destroy. The same view, with its content, comes back when the page is shown again.
			container.addView(contains.get(position));
			return contains.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
