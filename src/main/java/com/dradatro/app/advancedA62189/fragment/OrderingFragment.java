/*
 * Shows the ordering home page: up to six round shop logos with captions plus a banner image, all
 * loaded by one network request. onCreateView inflates the layout into the inherited root, colors
 * the header from the shared Info.mLeftAppInfoList, binds the six logo and caption views into
 * parallel arrays and starts the request through NetTool. The callback stores the shop list, fills
 * the logo slots through imagechang and, when six or more shops arrive, puts a "more" image in the
 * sixth slot. Taps on slots one to five open that shop's menu and the sixth opens the full list.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ordering.activity.MoreShopActivity;
import com.example.ordering.activity.OrderingMenuActivity;
import com.example.ordering.bean.OrderingShopBean;
import com.example.ordering.bean.OrderingShoplist;
import com.example.ordering.parser.Ordering_shop_Parser;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.CircleImageView;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 
 * 订餐首页Fragment
 *
 */
@SuppressLint("ValidFragment")
public class OrderingFragment extends MiddleFragment {
	private FragmentActivity activity;
	private String classId;
	private int crentposition;
	/**
	 * Slot i of both arrays holds the logo and caption for shop i; index 5 doubles as the "more
	 * shops" entry, so both arrays must match the six layout slots.
	 */
	private CircleImageView circleImageViews[]=new CircleImageView[6];
	private TextView textViews[]=new TextView[6];
	private ImageView imageView;
	private MyProgressDialog myProgressDialog;
	private List<OrderingShopBean>orderingShopBean;
	private OrderingShoplist shoplist;
	private View view;
	/**
	 * Index into Info.mLeftAppInfoList.getList() whose menu name becomes the header title; kept in
	 * the arguments so it survives recreation.
	 */
	private int MouIdposition;
	private Intent intent=null;

	public OrderingFragment() {
		super();

	}

	/**
	 * Only MouIdposition goes into the arguments; classId and crentposition live in fields alone,
	 * so a fragment rebuilt through the no-arg constructor has them back at null and 0.
	 */
	public OrderingFragment(String classId,int crentposition,int position) {
		super();
		this.classId = classId;
		this.crentposition = crentposition;
		this.MouIdposition = position;
		Bundle args = new Bundle();
		args.putInt("MouIdposition", position);
		setArguments(args);
	
	}
	
	

	@Override
	protected void inintHeader(Button lcno, Button rtbu, TextView title) {

		super.inintHeader(lcno, rtbu, title);
		// Relies on onCreate having restored MouIdposition and Info.mLeftAppInfoList; a position
		// past the list end throws IndexOutOfBoundsException.
		title.setText(Info.mLeftAppInfoList.getList().get(MouIdposition).getMenuName());

	}

	NetTaskResultInterface netResultInterface=new NetTaskResultInterface() {
		
		@Override
		public void netTaskResultInterface(BaseEntity baseEntity) {
			// Closed first so the dialog goes away even when the request yields null.
			myProgressDialog.closeProgressDialog();
			if (baseEntity!=null) {
				shoplist=(OrderingShoplist) baseEntity;
				orderingShopBean=shoplist.getShopBeans();
				// Both branches fill one slot per shop; with six or more, slot 5 is then
				// overwritten, e.g. 8 shops fill slots 0 to 5 and slot 5 ends up showing
				// cater_more.
				if (orderingShopBean.size()<6) {
					imagechang(orderingShopBean.size());
				}else {
					imagechang(orderingShopBean.size());
					Bitmap bit_more = BitmapFactory.decodeStream(getResources()
							.openRawResource(R.drawable.cater_more));
					circleImageViews[5].setImageBitmap(bit_more);
					
				}
				// Only the first image bean is used for the banner; an empty list leaves the
				// ImageView as it was.
				if (shoplist.getImgbeans().size()>0) {
					UtilsTool.RroundImageView(shoplist.getImgbeans().get(0).getBakImage(), imageView);
				}
			}
			
			
		}
	};
	
	/**
	 * Loads shop i's logo into slot i and reveals its caption for each i below items, reading the
	 * shoplist field set by the callback. Any exception ends the loop silently, which also happens
	 * when i reaches 6 because items exceeds the six slots; slots filled before that keep their
	 * images.
	 */
	public void imagechang(int items) {
		
		try {
			for (int i = 0; i < items; i++) {
				UtilsTool.RroundImageView(shoplist.getShopBeans().get(i).getLogourl(),circleImageViews[i]);
				textViews[i].setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
		
	}
	
	View.OnClickListener clickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Position of the tapped view among the six logos, or -1 when it is none of them.
			int slot = Arrays.asList(circleImageViews).indexOf(v);
			// Drops taps before the list has arrived and taps on slots 0 to 4 with no shop behind
			// them, e.g. slot 3 when only 2 shops came back; slot 5 and -1 pass on to the switch.
			if (shoplist == null || slot < 5 && slot >= shoplist.getShopBeans().size()) {
				return;
			}
			switch (v.getId()) {
			case R.id.ord_ordering_Circle_img1:
				shop(shoplist.getShopBeans().get(0));
				break;
			case R.id.ord_ordering_Circle_img2:
				shop(shoplist.getShopBeans().get(1));
				break;
			case R.id.ord_ordering_Circle_img3:
				shop(shoplist.getShopBeans().get(2));
				break;
			case R.id.ord_ordering_Circle_img4:
				shop(shoplist.getShopBeans().get(3));
				break;
			case R.id.ord_ordering_Circle_img5:
				shop(shoplist.getShopBeans().get(4));
				break;
			case R.id.ord_ordering_Circle_img6:
				// The whole list travels as one extra, which the putExtra overload accepts only
				// for a Serializable or Parcelable type.
				intent=new Intent();
				intent.setClass(getActivity(), MoreShopActivity.class);
				intent.putExtra("moreshop", shoplist);
				// Started from the activity captured in onAttach.
				activity.startActivity(intent);
				break;

			default:
				break;
			}
			
		}
		};
	
	/**
	 * Opens OrderingMenuActivity for one shop; the showId extra names the fragment that activity
	 * should show, and the bean goes in serialized.
	 */
	private void shop(OrderingShopBean orderingShopBean) {
		intent=new Intent();
		Bundle b=new Bundle();
		b.putString("showId", "OrderingMenuFragment");
		b.putSerializable("shopbean", orderingShopBean);
		intent.putExtras(b);
		intent.setClass(getActivity(), OrderingMenuActivity.class);
		activity.startActivity(intent);
		
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be a FragmentActivity; this reference starts the shop
		// activities later.
		this.activity = (FragmentActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Brings back the shared app info written by onSaveInstanceState, since a static field
		// does not outlive its process; this must run before inintHeader and onCreateView read it.
		if (savedInstanceState!=null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
		}
		if (getArguments() != null) {
			MouIdposition = getArguments().getInt("MouIdposition");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// With attachToRoot true, inflate returns the inherited root itself, so findViewById below
		// searches the whole container.
		view = inflater.inflate(R.layout.cater_fragment_homepage, (ViewGroup) root, true);
		tabs.setVisibility(View.GONE);
		/**颜色加载*/
		AppColorBean appColorBean = Info.mLeftAppInfoList.getColorBean();
		liner.setBackgroundColor(UtilsTool.change2RGB(appColorBean.getMod_top_bg()));
		tv_title.setTextColor(UtilsTool.change2RGB(appColorBean.getMod_name()));
		circleImageViews[0]=(CircleImageView) view.findViewById(R.id.ord_ordering_Circle_img1);
		circleImageViews[1]=(CircleImageView) view.findViewById(R.id.ord_ordering_Circle_img2);
		circleImageViews[2]=(CircleImageView) view.findViewById(R.id.ord_ordering_Circle_img3);
		circleImageViews[3]=(CircleImageView) view.findViewById(R.id.ord_ordering_Circle_img4);
		circleImageViews[4]=(CircleImageView) view.findViewById(R.id.ord_ordering_Circle_img5);
		circleImageViews[5]=(CircleImageView) view.findViewById(R.id.ord_ordering_Circle_img6);
		textViews[0]=(TextView) view.findViewById(R.id.ord_ordering_Circle_tx1);
		textViews[1]=(TextView) view.findViewById(R.id.ord_ordering_Circle_tx2);
		textViews[2]=(TextView) view.findViewById(R.id.ord_ordering_Circle_tx3);
		textViews[3]=(TextView) view.findViewById(R.id.ord_ordering_Circle_tx4);
		textViews[4]=(TextView) view.findViewById(R.id.ord_ordering_Circle_tx5);
		textViews[5]=(TextView) view.findViewById(R.id.ord_ordering_Circle_tx6);
		imageView=(ImageView) view.findViewById(R.id.ord_ordering_logo);
		
		// Handed to NetTool and closed again in netResultInterface.
		myProgressDialog=new MyProgressDialog(getActivity(), getActivity().getString(R.string.loading));
		Ordering_shop_Parser parser=new Ordering_shop_Parser(Info.app_id);
		NetTool.netWork(netResultInterface, parser, myProgressDialog, activity);

		// Listeners go on after the request starts; the null check on shoplist in the listener
		// covers taps made before the response.
		for(int i=0;i<circleImageViews.length;i++){
			circleImageViews[i].setOnClickListener(clickListener);
		}
		
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		// Stored under the same key onCreate reads back.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the inflated view from its parent when the fragment is destroyed.
		if (view != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		
	}
	
}
