/*
 * Shows mall goods in two interchangeable lists stacked in one FrameLayout, an XListView and a
 * PbXListView, each fed list_num through its own adapter. loadView calls initView, which creates
 * the adapters once, hooks refresh and load-more on both lists to loaditem and loaditemMore, and
 * installs the click handlers. Replies come back through newsNetTaskResultInterface, which
 * replaces the data and resets paging, or moreNetTaskResultInterface, which appends it. Both stop
 * the indicators on both lists. The change-view button spins the container with a 3D rotation and
 * swaps the visible list when the animation ends.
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
import android.widget.ScrollView;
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
 * 商城产品 列表为1Item+1
 * */
public class ShoppingContentStyle1 extends BaseView{
	
	private Activity activity = null;
	/**
	 * The constructor replaces this empty list with the caller's list, which may be null. The code
	 * that later appends to it checks for null first.
	 */
	private List<GoodsBean> list_num= new ArrayList<GoodsBean>();
	
	private LayoutInflater inflater = null;
	private String moduleid;
	private String classId;
	private FrameLayout container;
	
	private XListView lv_number;
	private PbXListView lv_number_pb;
	
	private MainNumAdapter adapter_num;
	private PubliuAdapter adapter_num_pb;
	
	private Button btn_change_view;
	private Button back_top1;
	
	private int color;// 背景颜色
	private AppColorBean mAppColorBean;
	
	private int number_page = 2;// 加载更多分页
	/**
	 * Passed unchanged to every MainShopListParse request.
	 */
	private String ShowClass = "0";
	
	/** 用来判断item 切换 */
	private int view_change = 0;

	/**
	 * Reply to a full reload: list_num is replaced by the server list, which may be null or empty,
	 * and number_page goes back to 2 so the next load-more asks for page 2 again. On an empty
	 * result a toast appears and both adapters keep their earlier rows. Both lists are stopped
	 * whichever one started the request.
	 */
	public HttpResponse newsNetTaskResultInterface = new HttpResponse() {
		@Override
		public void comeback(BaseEntity entity) {
			if (entity != null) {
				MainShoppingBean msb = (MainShoppingBean) entity;
				list_num = msb.getmGoodslistBean();
				number_page = 2;
				if (list_num == null || list_num.size() <= 0) {
					
					Toast.makeText(activity, "没有符合条件的物品", Toast.LENGTH_SHORT).show();
				} else {
					adapter_num.setDatas(list_num);
					adapter_num_pb.setDatas(list_num);
				}
			}
			onStopListView(lv_number);
			onStopListView(lv_number_pb);
		}
	};
	
	/**
	 * Reply to a load-more: new goods are appended to list_num, which is created first if a reload
	 * left it null, and the whole list is given to both adapters again. An empty page only shows a
	 * toast.
	 */
	public HttpResponse moreNetTaskResultInterface = new HttpResponse() {
		@Override
		public void comeback(BaseEntity entity) {
			if (entity != null) {
				MainShoppingBean msb = (MainShoppingBean) entity;
				List<GoodsBean> list_num_more =  msb.getmGoodslistBean();
					
				if (list_num_more == null || list_num_more.size() == 0) {
					Toast.makeText(activity, "数据已经加载完毕", Toast.LENGTH_SHORT).show();
				} else {
					if (list_num == null) list_num = new ArrayList<GoodsBean>();
					list_num.addAll(list_num_more);
					adapter_num.setDatas(list_num);
					adapter_num_pb.setDatas(list_num);
				}
			}
			onStopListView(lv_number);
			onStopListView(lv_number_pb);
		}
	};
	
	
	/**
	 * Only inflates and finds views here. No listener or adapter is set until loadView runs
	 * initView.
	 */
	public ShoppingContentStyle1(String moduleid,Activity activity , String classId,List<GoodsBean> list_num) {
		this.activity = activity;
		this.list_num = list_num;
		this.inflater = activity.getLayoutInflater();
		this.moduleid = moduleid;
		this.classId = classId;
		mainView = this.inflater.inflate(R.layout.shopping_content_1, null);
		
		
		// Reads the module background from the static Info data, so that data must be loaded
		// before construction.
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		color = change2RGB(mAppColorBean.getMod_bg());
		mainView.setBackgroundColor(color);
		
		lv_number = (XListView)mainView. findViewById(R.id.main_lv_number);
		lv_number_pb = (PbXListView) mainView.findViewById(R.id.main_lv_number_pb);
		
		container = (FrameLayout) mainView.findViewById(R.id.container);
		btn_change_view = (Button) mainView.findViewById(R.id.shopping_content_1_btn_change_view);
		back_top1 = (Button) mainView.findViewById(R.id.back_top1);
	}
	/**
	 * Turns container about its centre from start to end degrees over 500 ms with acceleration,
	 * and fillAfter keeps the final frame. The size is read at call time, so before layout both
	 * values are 0 and the pivot sits at the top-left corner. position is passed to
	 * DisplayNextView and then to SwapViews.
	 */
	private void applyRotation(int position, float start, float end,View container) {
		// Find the center of the container
		final float centerX = container.getWidth() / 2.0f;
		final float centerY = container.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end,
				centerX, centerY, 310.0f, true);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView(position));

		container.startAnimation(rotation);
	}
	/**
	 * At the end of the half-turn it posts SwapViews to the container's message queue, so the swap
	 * runs after the animation callback returns rather than inside it.
	 */
	private final class DisplayNextView implements Animation.AnimationListener {
		private final int mPosition;

		private DisplayNextView(int position) {
			mPosition = position;
		}

		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
			container.post(new SwapViews(mPosition, lv_number ,lv_number_pb, container));
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}
	private int change2RGB(String rgb) {
		// Same format as above: "[233,228,230]" becomes Color.rgb(233, 228, 230). Missing parts or
		// spaces throw.
		String[] split = rgb.replace("[", "").replace("]", "").split(",");
		return Color.rgb(Integer.parseInt(split[0]), Integer.parseInt(split[1]),
				Integer.parseInt(split[2]));
	}
	
	private void initData(BaseEntity entity) {
	}
	/**
	 * Adapters are created only while still null, so a second loadView reuses them, and the list
	 * listeners are simply replaced.
	 */
	private void initView() {
		
		lv_number.setPullLoadEnable(true);
		lv_number_pb.setPullLoadEnable(true);
		
		if (adapter_num == null) {
			adapter_num = new MainNumAdapter(activity,
					lv_number);
		}
		
		if (adapter_num_pb == null) {
			adapter_num_pb = new PubliuAdapter(activity,
					lv_number_pb);
		}
		
		// Both lists share the same behaviour: refresh reloads sort 0 of classId, and load-more
		// asks for number_page, whichever list is on screen.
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
		
		lv_number_pb.setXListViewListener(new PbXListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				loaditem(0, classId);
			}
			
			@Override
			public void onLoadMore() {
				loaditemMore(0, classId, number_page);
			}
		});
		
		initListener();
		
		// Initial data is pushed only when it is non-empty. A null or empty list leaves both
		// adapters without rows until a reload.
		if (list_num != null && list_num.size() > 0) {
			adapter_num.setDatas(list_num);
		}
		
		if (list_num != null && list_num.size() > 0) {
			adapter_num_pb.setDatas(list_num);
		}
		
	}
	
	private void loaditem(int sort, String classid) {
		// This request carries no page number and its reply goes to newsNetTaskResultInterface,
		// which replaces the data.
		MainShopListParse mspl = new MainShopListParse(moduleid, sort + "", classid, ShowClass, activity.getResources().getString(R.string.app_id));
		Network.httppost(activity, mspl, newsNetTaskResultInterface);
	}


	private void loaditemMore(int sort, String classid, int pagenumber) {

		// The field advances before sending, but the request uses the pagenumber argument read
		// earlier. With number_page 2, the request asks for page 2 and the field becomes 3.
		number_page++;// 自增加
		
		MainShopListParse mspl = new MainShopListParse(moduleid, sort + "",
				classid, pagenumber + "", ShowClass, activity.getResources()
						.getString(R.string.app_id));
		
		Network.httppost(activity, mspl, moreNetTaskResultInterface);
		
	}
	
	/**
	 * There are two overloads because the two list classes are separate types. Each one stops both
	 * spinners and stamps the current local time as the last refresh.
	 */
	private void onStopListView(XListView lv) {
		lv.stopRefresh();
		lv.stopLoadMore();
		lv.setRefreshTime(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
				.format(new Date()));
	}
	
	private void onStopListView(PbXListView lv) {
		lv.stopRefresh();
		lv.stopLoadMore();
		lv.setRefreshTime(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
				.format(new Date()));
	}
	
	public void initListener() {
		
		lv_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// The position is reduced by one leading row before indexing adapter_num's data.
				// The chosen goods id and bean go into the static Info fields before
				// MainActivityGroupActivity starts.
				Info.goodsid = adapter_num.getDatas().get(position - 1)
						.getGoodsid();
				
				Info.mGoodsBean = adapter_num.getDatas().get(position-1);
				
				Intent it = new Intent(activity ,
						MainActivityGroupActivity.class);
				
				activity.startActivity(it);
				
			}
		});
		
		lv_number_pb.setOnItemClickListener(new  PLA_AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view,
					int position, long id) {
				
				// This handler also indexes adapter_num's data rather than adapter_num_pb's. Both
				// adapters are always handed the same list_num in the code above.
				Info.goodsid = adapter_num.getDatas().get(position - 1)
						.getGoodsid();
				
				Info.mGoodsBean = adapter_num.getDatas().get(position-1);
				
				Intent it = new Intent(activity ,
						MainActivityGroupActivity.class);
				
				activity.startActivity(it);
			}
		});
		
		btn_change_view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// view_change alternates by parity. An even count shows the grid icon and turns 0
				// to 90 degrees with position 1, and an odd count shows the list icon and turns
				// 360 to 270 with position -1. Clicks 1, 2 and 3 therefore run even, odd, even.
				switch (view_change % 2) {
				case 0:
					btn_change_view.setBackgroundResource(R.drawable.android_productlist_top_grid);
					applyRotation(1, 0, 90, container);
					view_change++;
					break;
					
				case 1:
					btn_change_view.setBackgroundResource(R.drawable.android_productlist_top_list);
					applyRotation(-1, 360, 270, container);
					view_change++;
					break;

				default:
					break;
				}
			}
		});
		
		back_top1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends both lists to the top whichever is visible. The staggered list uses
				// fullScroll, and the plain list resets its scroll, takes touch focus and selects
				// row 0.
				lv_number_pb.fullScroll(ScrollView.FOCUS_UP);
				lv_number.scrollTo(0, 0);
                lv_number.requestFocusFromTouch();
                lv_number.setSelection(0);
			}
		});
	}
	

	@Override
	public BaseView loadView(BaseEntity entity) {
		// initView runs whether or not an entity is given, and initData only ever receives a
		// non-null one.
		if (entity != null) {
			initData(entity);
			initView();
		} else {
			initView();
		}
		return super.loadView(entity);
	}
	

}
