/*
 * Shows an in-site search screen: a first request fetches the category list, one empty container
 * layout is inflated per category and shown as a ViewPager page driven by a tab strip, and the
 * search results from that same response fill the current page. Selecting a tab runs net() for
 * that page, and tapping the search icon sends the typed keyword for the current category. Both
 * kinds of result end in load_view(), which renders a SiteSearchContentStyle1 into contains at
 * curentposition. The lists isload and contains line up index by index with listBean, and
 * curentposition is the shared cursor that decides which page any result lands in.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.SiteClassBean;
import com.dradatro.app.advancedA62189.bean.SiteClassList;
import com.dradatro.app.advancedA62189.bean.SiteSearchBean;
import com.dradatro.app.advancedA62189.define.view.PagerSlidingTabStrip;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.SiteClassParser;
import com.dradatro.app.advancedA62189.parser.SiteSearchParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.app.class_style.BaseView;
import com.dradatro.app.class_style.SiteSearchContentStyle1;

import java.util.ArrayList;
import java.util.List;

/**
 * 站内搜索模块
 */
@SuppressLint("ValidFragment")
public class SiteSearch2Fragment extends MiddleFragment {
	private MyPagerAdapter siteAdapter;// 分类适配器
	private PagerSlidingTabStrip indicator;// 对指器
	private ViewPager site_search_pager;// 滑动容器
	private MyProgressDialog myProgressDialog = null;
	private List<SiteClassBean> listBean;// 站内搜索分类列表
	/**
	 * One flag per category page, in step with contains; true once content was placed or a request
	 * is in flight, so net() skips that page.
	 */
	private List<Boolean> isload;
	/**
	 * Pre-inflated page containers reused by MyPagerAdapter; they are filled only after the
	 * category list arrives, so the pager has no pages before that.
	 */
	private List<LinearLayout> contains;
	/**
	 * Set once containers exist for the category list, so later results only refresh content
	 * instead of adding more pages; onCreateView resets it.
	 */
	private boolean isfirst;
	private Activity activity;
	private AppColorBean mAppColorBean;
	private RelativeLayout.LayoutParams params;
	/**
	 * Index of the page that the next result is rendered into; tab selection changes it, and
	 * net()'s callback swaps it for a moment.
	 */
	private int curentposition = 0;
	private EditText main_et;
	private ImageView main_sh;

	public SiteSearch2Fragment() {
	}

	private int MouIdposition;// 模板在页面中的位置

	/**
	 * The position is also stored in the arguments Bundle so onCreate can restore it when the
	 * fragment is recreated through the no-argument constructor.
	 */
	public SiteSearch2Fragment(int MouIdposition) {
		this.MouIdposition = MouIdposition;
		Bundle args = new Bundle();
		args.putInt("MouIdposition", MouIdposition);
		setArguments(args);
	}

	/**
	 * 分类列表请求结果
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity bEntity) {
			myProgressDialog.closeProgressDialog();
			if (bEntity != null) {
				if (bEntity instanceof SiteClassList) {
					SiteClassList bean = (SiteClassList) bEntity;
					List<SiteSearchBean> list_search = bean.getList_search();
					// A missing or empty category list leaves the screen without pages, and
					// list_search is then ignored.
					if (bean.getList() != null && bean.getList().size() > 0) {
						listBean = bean.getList();
						// Only the first result creates containers; results routed here from net()
						// skip straight to load_view for the page at curentposition.
						if (!isfirst) {
							for (int i = 0; i < listBean.size(); i++) {
								isload.add(false);
								LinearLayout mainView = (LinearLayout) activity
										.getLayoutInflater().inflate(
												R.layout.conn_liner_comtioner,
												null);
								contains.add(mainView);
							}
							isfirst = true;
							// Both the tab strip and the adapter must be told, because getCount
							// reads contains.size(), which has just grown from 0 to
							// listBean.size().
							indicator.notifyDataSetChanged();
							siteAdapter.notifyDataSetChanged();

							// When Info.app_id matches this value, the pager opens on the second
							// category instead of the first.
							if (Info.app_id.equals("A07190"))
								// 设置指定项显示
								site_search_pager.setCurrentItem(1);
						}
						load_view(list_search);
					}
				}
			}
		}

	};

	/**
	 * 关键字搜索请求结果
	 */
	public NetTaskResultInterface newsNetTaskResultInterface1 = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity bEntity) {
			myProgressDialog.closeProgressDialog();
			if (bEntity != null) {

				if (bEntity instanceof SiteClassList) {
					SiteClassList bean = (SiteClassList) bEntity;
					List<SiteSearchBean> list_search = bean.getList_search();
					// Results replace the current page's content, and clearing focus takes the
					// cursor out of the search box; a null or empty result keeps the old content
					// and only shows a toast.
					if (list_search != null && list_search.size() > 0) {
						main_et.clearFocus();
						load_view(list_search);
					} else {
						Toast.makeText(activity, "本站内暂无此类型数据！",
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(activity, "本站内暂无此类型数据！",
						Toast.LENGTH_SHORT).show();
			}
		}

	};

	/**
	 * Builds the result view for the page at curentposition, passing the full category list and
	 * that index, then places it in that page's container through addViewToMainContent.
	 */
	private void load_view(List<SiteSearchBean> list_search) {
		SiteSearchContentStyle1 content = new SiteSearchContentStyle1(activity,
				listBean, curentposition, list_search);
		content.loadView(null);
		addViewToMainContent(content);
	}

	/**
	 * 网络访问
	 * 
	 */
	private void net(final int position) {
		// Requests content for one category page unless isload marks it as loaded or loading; the
		// flag is set before the request so repeated tab selections don't start duplicate
		// requests. The menu id is read at curentposition, which onPageSelected sets to position
		// just before calling here.
		if (!isload.get(position)) {
			isload.set(position, true);
			SiteClassParser sateclassparser = new SiteClassParser(Info.app_id,
					"10", "1", listBean.get(curentposition).getMenuId());
			NetTool.netWork(new NetTaskResultInterface() {
				@Override
				public void netTaskResultInterface(BaseEntity bEntity) {
					// 结果显示在请求它的分类页；未显示时该页可再次请求
					int shown = curentposition;
					// The response may arrive after the user has moved on, so the cursor is
					// pointed at the requesting page for the render and then put back; for
					// example, a request from page 2 while page 4 is shown puts content into
					// contains[2], and the cursor returns to 4.
					curentposition = position;
					// Cleared first so a null or empty response leaves the page reloadable;
					// addViewToMainContent sets it back to true only when a result is rendered.
					isload.set(position, false);
					newsNetTaskResultInterface.netTaskResultInterface(bEntity);
					curentposition = shown;
				}
			}, sateclassparser, myProgressDialog, activity);
		}
	}

	/**
	 * Replaces whatever the current page shows with baseView's mainView and marks the page loaded;
	 * a null view or null mainView still clears the page and marks it loaded.
	 */
	public void addViewToMainContent(BaseView baseView) {
		if (contains.get(curentposition).getChildCount() > 0)
			contains.get(curentposition).removeAllViews();
		if (null != baseView) {
			if (null != baseView.mainView) {
				contains.get(curentposition).addView(baseView.mainView);
			}
		}
		isload.set(curentposition, true);
	}

	@Override
	protected void inintHeader(Button img_left, Button img_right,
			TextView tv_title) {
		super.inintHeader(img_left, img_right, tv_title);
		// The header title is the menu name of the entry at MouIdposition in the shared
		// Info.mLeftAppInfoList.
		tv_title.setText(Info.mLeftAppInfoList.getList().get(MouIdposition)
				.getMenuName());
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		activity = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the shared list from the copy saved in onSaveInstanceState, because inintHeader
		// and onCreateView read colours and titles from it.
		if (null != savedInstanceState) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
		}
		if (getArguments() != null) {
			MouIdposition = getArguments().getInt("MouIdposition");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflates the search layout into the superclass's root and hides the superclass tab bar,
		// since this screen uses its own indicator.
		View mainFrame = inflater.inflate(R.layout.site_search,
				(ViewGroup) root, true);
		tabs.setVisibility(View.GONE);// 顶部选项卡隐藏
		isfirst = false;
		isload = new ArrayList<Boolean>();
		// On a repeated onCreateView the old containers still hold content, so they are emptied
		// before contains is replaced; new containers are built when the category list arrives
		// again with isfirst false.
		if (null != listBean) {
			if (listBean.size() > 0) {
				for (int i = 0; i < listBean.size(); i++)
					contains.get(i).removeAllViews();
			}
		}
		if (null != liner_contains)
			liner_contains.removeAllViews();
		contains = new ArrayList<LinearLayout>();
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		liner.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean
				.getMod_top_bg()));
		tv_title.setTextColor(UtilsTool.change2RGB(mAppColorBean.getMod_name()));
		main_et = (EditText) mainFrame.findViewById(R.id.main_et);
		main_sh = (ImageView) mainFrame.findViewById(R.id.main_sh);
		img_left = (Button) mainFrame.findViewById(R.id.img_left);
		img_right = (Button) mainFrame.findViewById(R.id.img_right);
		indicator = (PagerSlidingTabStrip) mainFrame
				.findViewById(R.id.seachtabs);
		site_search_pager = (ViewPager) mainFrame
				.findViewById(R.id.site_search_pager);
		main_sh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String key_word = main_et.getText().toString().trim();
				// A blank or whitespace-only keyword is rejected locally, and no request is made.
				if (TextUtils.isEmpty(key_word)) {
					Toast.makeText(getActivity(), "搜索关键字不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					// The search is scoped to the current category's menu id, so it needs a loaded
					// category list.
					if (listBean != null && listBean.size() > 0) {
						SiteSearchParser getSearch = new SiteSearchParser(
								getResources().getString(R.string.app_id),
								listBean.get(curentposition).getMenuId(),
								key_word, "1", Info.pageCount + "");
						NetTool.netWork(newsNetTaskResultInterface1, getSearch,
								myProgressDialog, getActivity());
					} else {
						Toast.makeText(activity, "没有可选择的分类类型！",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		myProgressDialog = new MyProgressDialog(getActivity(),
				getString(R.string.loading));
		SiteClassParser newsClassparser;
		// The initial category request sends a fixed fourth argument for this one app id and "0"
		// otherwise; the same response also supplies the first page's results.
		if (Info.app_id.equals("A07190")) {
			newsClassparser = new SiteClassParser(Info.app_id, "10", "1",
					"MD002");
		} else {
			newsClassparser = new SiteClassParser(Info.app_id, "10", "1", "0");
		}
		NetTool.netWork(newsNetTaskResultInterface, newsClassparser,
				myProgressDialog, getActivity());
		siteAdapter = new MyPagerAdapter();
		site_search_pager.setAdapter(siteAdapter);
		// ViewPager treats limits below 1 as 1, so pages next to the shown one are still
		// instantiated.
		site_search_pager.setOffscreenPageLimit(0);
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// The cursor must be updated before net(), which reads the menu id at
				// curentposition.
				curentposition = position;
				net(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		indicator.setViewPager(site_search_pager);
		return mainFrame;
	}

	/**
	 * Serves the pre-inflated containers as pages; destroyItem only detaches a container, so its
	 * loaded content survives and shows again when the page returns.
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

			// Titles come from listBean, which has as many entries as contains once the category
			// list has been processed.
			return listBean == null ? "" : listBean.get(position).getName();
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

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the shared list so onCreate can restore it after recreation.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}

}
