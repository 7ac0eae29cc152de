/*
 * Builds a shop goods screen that shows one shared goods list in two list views, a regular one and
 * a Pb one, stacked in a frame container. The constructor inflates and colours the layout, then
 * loadView attaches the adapters, the refresh and load-more listeners and the click handlers.
 * Refresh and load-more each post a network request. Its callback replaces or extends list_num,
 * pushes it into both adapters, then stops both lists' loading indicators. A button flips the
 * container with a 3D rotation to switch which list is visible, and an item click stores the
 * chosen goods in Info before opening the goods screen.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.define.view.XListView;
import com.dradatro.app.advancedA62189.libs.PLA_AdapterView;
import com.dradatro.app.advancedA62189.libs.PbXListView;
import com.dradatro.app.advancedA62189.parser.PubliuAdapter;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.Rotate3dAnimation;
import com.dradatro.app.advancedA62189.view.SwapViews;
import com.dradatro.shopping.MainActivityGroupActivity;
import com.dradatro.shopping.adapter.MainNumAdapter;
import com.dradatro.shopping.bean.GoodsBean;
import com.dradatro.shopping.bean.MainShoppingBean;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.dradatro.shopping.network.Network;
import com.dradatro.shopping.parser.MainShopListParse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商城详情界面模板3
 * 
 */
// shopping_content_3.xml
public class ShoppingContentStyle3 extends BaseView {
	private LayoutInflater inflater = null;
	private Activity activity;
	private XListView lv_number;
	private PbXListView lv_number_pb;
	private MainNumAdapter adapter_num;
	private PubliuAdapter adapter_num_pb;
	private List<GoodsBean> list_num = new ArrayList<GoodsBean>();
	private String moduleid;
	private FrameLayout container;
	private AppColorBean mAppColorBean;
	private int color;

	/**
	 * Next page number for load-more. A refresh resets it to 2, and each load-more request uses
	 * the current value before it is incremented, so requests go 2, 3, 4 ...
	 */
	private int number_page = 2;

	private Button btn_change_view;
	/**
	 * Sent as the show-class argument of every list request; nothing in this class changes it.
	 */
	private String ShowClass = "0";

	// 根据一级菜单分类获取商品
	private String classId = "0";

	private Button back_top3;

	/**
	 * Only finds the views and sets the background; adapters and listeners are attached later by
	 * initView through loadView, so the lists stay inert until loadView is called. The passed list
	 * becomes list_num, the data shown first.
	 */
	public ShoppingContentStyle3(String moduleid, Activity activity,
			String classId, List<GoodsBean> list_num) {
		this.activity = activity;
		this.list_num = list_num;
		this.inflater = activity.getLayoutInflater();
		this.moduleid = moduleid;
		this.classId = classId;
		mainView = inflater.inflate(
				R.layout.shopping_content_3, null);
		// The module background comes from the app colour settings as a bracketed "r,g,b" string,
		// which change2RGB parses.
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		color = change2RGB(mAppColorBean.getMod_bg());
		mainView.setBackgroundColor(color);

		lv_number = (XListView) mainView.findViewById(R.id.main_lv_number);
		lv_number_pb = (PbXListView) mainView
				.findViewById(R.id.main_lv_number_pb);
		container = (FrameLayout) mainView.findViewById(R.id.container);
		btn_change_view = (Button) mainView
				.findViewById(R.id.shopping_content_1_btn_change_view);
		back_top3 = (Button) mainView.findViewById(R.id.back_top3);
	}

	/**
	 * Rotates v about its centre for 500 ms; when this turn ends, DisplayNextView posts SwapViews
	 * with position unchanged (callers pass 1 or -1).
	 */
	private void applyRotation(int position, float start, float end, View v) {
		// Find the center of the container
		final float centerX = v.getWidth() / 2.0f;
		final float centerY = v.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end,
				centerX, centerY, 310.0f, true);
		rotation.setDuration(500);
		// Keeping the end frame leaves the container at its final angle until the swap is posted,
		// instead of snapping back to the start angle.
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView(position));

		v.startAnimation(rotation);
	}

	/**
	 * Counts flips of the view-change button; its parity picks the next rotation.
	 */
	private int view_change = 0;

	/**
	 * Expects "[r,g,b]" with plain integers, e.g. "[12,34,56]" gives Color.rgb(12, 34, 56); fewer
	 * than three parts, or a part with a space such as " 34", throws at runtime.
	 */
	private int change2RGB(String strColor) {
		strColor = strColor.replace("[", "");
		strColor = strColor.replace("]", "");
		String colors[] = strColor.split(",");
		return Color.rgb(Integer.parseInt(colors[0]),
				Integer.parseInt(colors[1]), Integer.parseInt(colors[2]));
	}

	/**
	 * This class listens for the end of the first half of the animation. It
	 * then posts a new action that effectively swaps the views when the
	 * container is rotated 90 degrees and thus invisible.
	 */
	private final class DisplayNextView implements Animation.AnimationListener {
		private final int mPosition;

		private DisplayNextView(int position) {
			mPosition = position;
		}

		public void onAnimationStart(Animation animation) {
		}

		/**
		 * Posting queues the swap on the container's UI thread to run after the listener returns.
		 */
		public void onAnimationEnd(Animation animation) {
			container.post(new SwapViews(mPosition, lv_number_pb, lv_number,
					container));
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}

	private void initData(BaseEntity result) {

	}

	/**
	 * @Title: initView
	 * @Description: 设置商城数据
	 */
	private void initView() {
		lv_number.setPullLoadEnable(true);
		lv_number_pb.setPullLoadEnable(true);
		// The null checks keep the adapters from being rebuilt if initView runs again.
		if (adapter_num == null) {
			adapter_num = new MainNumAdapter(activity, lv_number);
		}
		if (adapter_num_pb == null) {
			adapter_num_pb = new PubliuAdapter(activity, lv_number_pb);
		}
		lv_number.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				loaditem(0, classId);
			}

			@Override
			public void onLoadMore() {
				loaditemMore(0, classId, number_page);
			}
		});

		lv_number_pb
				.setXListViewListener(new PbXListView.IXListViewListener() {

					@Override
					public void onRefresh() {
						// 下拉刷新
						loaditem(0, classId);
					}

					@Override
					public void onLoadMore() {
						// 加载更多

						loaditemMore(0, classId, number_page);
					}
				});
		initListener();
		// Both adapters get the same list, so either view shows identical goods; a null or empty
		// initial list leaves them untouched.
		if (list_num != null && list_num.size() > 0) {
			adapter_num.setDatas(list_num);
		}
		if (list_num != null && list_num.size() > 0) {
			adapter_num_pb.setDatas(list_num);
		}
	}

	/**
	 * 下拉刷新
	 */
	private void loaditem(int sort, String classID) {
		// Requests the first page for the given sort and class; the reply arrives in
		// newsNetTaskResultInterface.
		MainShopListParse mMainShopListParse = new MainShopListParse(moduleid,
				sort + "", classID, ShowClass, activity.getResources()
						.getString(R.string.app_id));

		Network.httppost(activity, mMainShopListParse,
				newsNetTaskResultInterface);
	}

	public HttpResponse newsNetTaskResultInterface = new HttpResponse() {

		@Override
		public void comeback(BaseEntity result) {
			// A null result skips the update but still falls through to the stop calls, so the
			// refresh indicators are cleared either way.
			if (result != null) {
				MainShoppingBean shoppingBean = (MainShoppingBean) result;
				// A refresh replaces list_num outright and restarts paging at page 2.
				list_num = shoppingBean.getmGoodslistBean();
				number_page = 2;
				if (list_num != null && list_num.size() > 0) {
					adapter_num.setDatas(list_num);
					adapter_num_pb.setDatas(list_num);
				} else {
					Toast.makeText(activity, "没有符合条件的物品", Toast.LENGTH_SHORT)
							.show();
				}
			}
			onStopListView(lv_number);
			onStopListView(lv_number_pb);
		}
	};

	/**
	 * @Title: loaditemMore
	 * @Description: 加载更多的网络请求
	 */
	private void loaditemMore(int sort, String classID, int number_page) {
		// The parameter shadows the field: the field is bumped for the next call while the request
		// uses the value passed in, e.g. field 2 gives a request for page 2 and the field becomes
		// 3.
		this.number_page++;
		MainShopListParse mMainShopListParse = new MainShopListParse(moduleid,
				sort + "", classID, number_page + "", ShowClass,
				activity.getResources().getString(R.string.app_id));
		Network.httppost(activity, mMainShopListParse,
				moreNetTaskResultInterface);
	}

	public HttpResponse moreNetTaskResultInterface = new HttpResponse() {

		@Override
		public void comeback(BaseEntity result) {
			// 设置更多网络设配
			if (result != null) {
				MainShoppingBean shoppingBean = (MainShoppingBean) result;

				List<GoodsBean> list = shoppingBean.getmGoodslistBean();
				// New goods are appended to list_num and the whole list is pushed to both adapters
				// again; an empty page is treated as the end of the data.
				if (list != null && 0 != list.size()) {
					if (list_num == null) list_num = new ArrayList<GoodsBean>();
					list_num.addAll(list);
					adapter_num.setDatas(list_num);
					adapter_num_pb.setDatas(list_num);
				} else {
					Toast.makeText(activity, "数据已经加载完毕", Toast.LENGTH_SHORT)
							.show();
				}
			}
			onStopListView(lv_number);
			onStopListView(lv_number_pb);
		}
	};

	/**
	 * @Title: onStopListView
	 * @Description: 停止刷新并更新刷新时间
	 */
	private void onStopListView(XListView xlistview) {
		// Ends both the refresh and load-more states, whichever was active, and stamps the header
		// with the current local time in a year-month-day pattern.
		xlistview.stopRefresh();
		xlistview.stopLoadMore();
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
		String nowTime = dateFormat2.format(new Date());
		xlistview.setRefreshTime(nowTime);
	}

	/**
	 * @Title: onStopListView
	 * @Description: 停止刷新并更新刷新时间
	 */
	private void onStopListView(PbXListView xlistview) {
		// Same steps as the XListView overload, for the Pb list type, which has its own stop and
		// refresh-time methods.
		xlistview.stopRefresh();
		xlistview.stopLoadMore();
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
		String nowTime = dateFormat2.format(new Date());
		xlistview.setRefreshTime(nowTime);
	}

	/**
	 * @Title: initListener
	 * @Description: 商城的各个点击事件---详情
	 */
	public void initListener() {
		lv_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked position is shifted down by one before indexing, so position 1 reads
				// index 0; the goods id and bean are stored in the static Info fields before the
				// goods activity starts.
				Info.goodsid = adapter_num.getDatas().get(position - 1)
						.getGoodsid();
				Info.mGoodsBean = adapter_num.getDatas().get(position - 1);
				Intent mIntent=new Intent(activity, MainActivityGroupActivity.class);
				activity.startActivity(mIntent);
			}
		});
		lv_number_pb
				.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(PLA_AdapterView<?> parent,
							View view, int position, long id) {
						// Uses the same one-position shift as the regular list's handler.
						Info.goodsid = adapter_num.getDatas()
								.get(position - 1).getGoodsid();
						Info.mGoodsBean = adapter_num.getDatas().get(
								position - 1);
						Intent mIntent=new Intent(activity, MainActivityGroupActivity.class);
						activity.startActivity(mIntent);
					}
				});
		btn_change_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Even counts turn the container from 0 to 90 degrees and set the grid icon; odd
				// counts turn it from 360 to 270 and set the list icon, so each click flips to the
				// other view.
				switch (view_change % 2) {
				case 0:
					btn_change_view
							.setBackgroundResource(R.drawable.android_productlist_top_grid);
					applyRotation(1, 0, 90, container);
					view_change++;
					break;
				case 1:
					btn_change_view
							.setBackgroundResource(R.drawable.android_productlist_top_list);
					applyRotation(-1, 360, 270, container);
					view_change++;
					break;
				default:
					break;
				}
			}
		});
		back_top3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Scrolls only the Pb list to the top.
				lv_number_pb.fullScroll(View.FOCUS_UP);
			}
		});
	}

	@Override
	public BaseView loadView(BaseEntity result) {
		if (result != null) {
			initData(result);
			initView();
		} else {
			initView();
		}
		return super.loadView(result);
	}

}
