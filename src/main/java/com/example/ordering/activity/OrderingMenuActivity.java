/*
 * Hosts a three-tab shop screen with intro, menu and cart tabs, swapping one fragment at a time
 * into the R.id.order_linear container. onCreate reads the shop bean and the starting tab from the
 * intent extras, shows that tab, colours the title bar and attaches one shared click listener. The
 * listener and the initial setup both go through changeFragment, which replaces the container
 * contents and then repaints the three tab images so only the chosen one looks selected.
 */
package com.example.ordering.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ordering.bean.OrderingShopBean;
import com.example.ordering.fragment.IntroFragment;
import com.example.ordering.fragment.OrderingMenuFragment;
import com.example.ordering.fragment.ShoppingCartFragment;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

public class OrderingMenuActivity extends FragmentActivity {
	public Button button, right;
	private IntroFragment introductionaFragment;
	private OrderingMenuFragment menuFragment;
	private ShoppingCartFragment cartFragment;
	private OrderingShopBean shopBean;
	private String showId;
	/**
	 * Index 0 is the intro tab, 1 the menu tab and 2 the cart tab; this order must match the two
	 * drawable arrays below.
	 */
	private ImageView[] imageViews = new ImageView[3];
	private AppColorBean appColorBean;
	private TextView textView;
	private LinearLayout titlelayout;
	/**
	 * Matches the clicked view by identity. Each tab click builds a new fragment instance, so
	 * state from an earlier fragment is not carried over; the cart fragment gets no shop bean.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == imageViews[0]) {
				introductionaFragment = new IntroFragment(shopBean);
				changeFragment(introductionaFragment, imageViews[0]);
			} else if (v == imageViews[1]) {
				menuFragment = new OrderingMenuFragment(shopBean);
				changeFragment(menuFragment, imageViews[1]);
			} else if (v == imageViews[2]) {
				cartFragment = new ShoppingCartFragment();
				changeFragment(cartFragment, imageViews[2]);
			} else if (v == button) {// 返回按钮
				finish();
			}
		}
	};

	/**
	 * Parallel arrays: entry i holds the normal and the selected drawable for imageViews[i].
	 */
	private int[] upButtonResIds = { R.drawable.cater_bt0, R.drawable.cater_bt2, R.drawable.cater_bt4 };
	private int[] onButtonResIds = { R.drawable.cater_bt1, R.drawable.cater_bt3, R.drawable.cater_bt5 };

	/**
	 * Resets every tab to its normal image, then marks the matching one selected. For example,
	 * passing imageViews[2] leaves bt0, bt2 and bt5 shown. A view not in the array leaves all
	 * three tabs in the normal state.
	 */
	private void updateButtonImages(ImageView imageView) {
		for (int i = 0; i < imageViews.length; i++) {
			imageViews[i].setImageResource(upButtonResIds[i]);
		}
		for (int j = 0; j < imageViews.length; j++) {
			if (imageView == imageViews[j]) {
				imageViews[j].setImageResource(onButtonResIds[j]);
			}

		}
	}

	/**
	 * replace drops whatever fragment is in the container, and commit only schedules the change.
	 * Because nothing is added to the back stack, pressing back closes the activity rather than
	 * returning to the previous tab.
	 */
	private void changeFragment(Fragment fragment, ImageView imageView) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.order_linear, fragment);
		transaction.commit();
		updateButtonImages(imageView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cater_menu);

		titlelayout = (LinearLayout) findViewById(R.id.liner);
		button = (Button) findViewById(R.id.img_left_push);
		right = (Button) findViewById(R.id.img_right_2);
		textView = (TextView) findViewById(R.id.conn_tv_title_push);
		imageViews[0] = (ImageView) findViewById(R.id.ord_menu_intro_btn);
		imageViews[1] = (ImageView) findViewById(R.id.ord_menu_orderingmenu_btn);
		imageViews[2] = (ImageView) findViewById(R.id.ord_menu_shoppingcart_btn);

		// The extras must hold both "showId" and "shopbean". A null showId makes the equals call
		// below throw.
		Bundle bundle = getIntent().getExtras();
		showId = bundle.getString("showId");
		shopBean = (OrderingShopBean) bundle.getSerializable("shopbean");

		// Only these two values pick a starting tab. Any other showId leaves the container empty
		// and the tab images as the layout defines them.
		if (showId.equals("OrderingMenuFragment")) {
			menuFragment = new OrderingMenuFragment(shopBean);
			changeFragment(menuFragment, imageViews[1]);
		} else if (showId.equals("StoreIntroductionaFragment")) {
			introductionaFragment = new IntroFragment(shopBean);
			changeFragment(introductionaFragment, imageViews[0]);
		}
		// Relies on Info.mLeftAppInfoList having been loaded earlier, just as the shop list screen
		// does.
		appColorBean = Info.mLeftAppInfoList.getColorBean();
		titlelayout.setBackgroundColor(UtilsTool.change2RGB(appColorBean.getMod_top_bg()));
		textView.setText(shopBean.getName());// 改变标题的值
		textView.setTextColor(UtilsTool.change2RGB(appColorBean.getMod_name()));
		// The starting tab is already shown before this point; from here on, taps on the tabs and
		// the back button all go through clickListener.
		button.setOnClickListener(clickListener);
		imageViews[0].setOnClickListener(clickListener);
		imageViews[1].setOnClickListener(clickListener);
		imageViews[2].setOnClickListener(clickListener);
	}

}
