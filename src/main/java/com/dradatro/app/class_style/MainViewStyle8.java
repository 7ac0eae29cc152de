package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.CollectActivity;
import com.dradatro.app.advancedA62189.MsgActivity;
import com.dradatro.app.advancedA62189.MyCommentActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BackgroundBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.fragment.IChangeFragment;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import java.util.List;

/**
 * 瓷砖格子 并列排列：背景图上，菜单的格子两个一行并排 (样式8)
 */
public class MainViewStyle8 extends BaseView implements View.OnClickListener {
	public static String tag = "ClassStyle8";
	private Activity activity = null;
	private LayoutInflater inflater = null;
	private List<MianViewstlyBean> list_MianViewstlyBean;
	private List<BackgroundBean> backgroundBeans;
	private ImageView background;
	private LinearLayout tiles;

	public MainViewStyle8(Activity activity, List<MianViewstlyBean> list_MianViewstlyBean, List<BackgroundBean> backgroundBeans) {
		this.activity = activity;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		this.backgroundBeans = backgroundBeans;
		inflater = activity.getLayoutInflater();
		mainView = inflater.inflate(R.layout.main_view_style_8_layout, null);
	}

	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		initview();
		return super.loadView(baseEntity);
	}

	private void initview() {
		background = (ImageView) mainView.findViewById(R.id.style8_background);
		if (backgroundBeans != null && backgroundBeans.size() > 0) {
			UtilsTool.imageload_loadingpic(activity, background, backgroundBeans.get(0).getImageUrl());
		}
		tiles = (LinearLayout) mainView.findViewById(R.id.style8_tiles);
		LinearLayout row = null;
		for (int i = 0; list_MianViewstlyBean != null && i < list_MianViewstlyBean.size(); i++) {
			if (i % 2 == 0) {
				row = new LinearLayout(activity);
				tiles.addView(row);
			}
			addEntry(row, R.layout.main_grid_item_layout, i).setLayoutParams(
					new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	/** 一个菜单：图和名字，点击时按它的 MenuId / OrderId 跳转 */
	private View addEntry(ViewGroup parent, int layout, int position) {
		MianViewstlyBean entry = list_MianViewstlyBean.get(position);
		View item = inflater.inflate(layout, parent, false);
		((TextView) item.findViewById(R.id.main_item_tv_item)).setText(entry.getName());
		UtilsTool.imageload_loadingpic(activity, (ImageView) item.findViewById(R.id.main_item_img_item), entry.getImageUrl());
		item.setTag(position);
		item.setOnClickListener(this);
		parent.addView(item);
		return item;
	}

	@Override
	public void onClick(View v) {
		changeview((Integer) v.getTag());
	}

	private void changeview(int position) {
		if ("Favorites".equals(list_MianViewstlyBean.get(position).getMenuId().trim())) {
			Intent intent = new Intent(activity, CollectActivity.class);
			activity.startActivity(intent);
		} else if ("Comment".equals(list_MianViewstlyBean.get(position).getMenuId().trim())) {
			Intent intent = new Intent(activity, MyCommentActivity.class);
			activity.startActivity(intent);
		} else if ("Order".equals(list_MianViewstlyBean.get(position).getMenuId().trim())) {
			Intent intent = new Intent(activity, MyOrdersActivity.class);
			activity.startActivity(intent);
		} else if ("Cart".equals(list_MianViewstlyBean.get(position).getMenuId().trim())) {
			Intent intent = new Intent(activity, Shopping_Buy_Car.class);
			activity.startActivity(intent);
		} else if ("Msg".equals(list_MianViewstlyBean.get(position).getMenuId().trim())) {
			Intent intent = new Intent(activity, MsgActivity.class);
			activity.startActivity(intent);
		} else {
			String orderId = list_MianViewstlyBean.get(position).getOrderId();
			if (!orderId.trim().equals("0")) {
				((IChangeFragment) activity).changeFragment(Integer.parseInt(orderId));
			} else {
				Toast.makeText(activity, "暂无此模块！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
