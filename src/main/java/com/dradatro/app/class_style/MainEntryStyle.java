/*
 * Base for home-page styles that lay out menu entries. A subclass sets activity, inflater and
 * list_MianViewstlyBean, then calls addEntry for each entry it places. Each entry view carries its
 * list index as a tag and shares this object as its click listener, so onClick maps the tag back
 * to the entry. A MenuId of Favorites, Comment, Order, Cart or Msg opens the matching activity.
 * Any other entry asks the host activity to change to its OrderId, or shows a toast when OrderId
 * is "0".
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.CollectActivity;
import com.dradatro.app.advancedA62189.MsgActivity;
import com.dradatro.app.advancedA62189.MyCommentActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.fragment.IChangeFragment;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import java.util.List;

/**
 * 首页样式7-17的菜单项：图和名字，点击规则同 MainViewStyle1
 */
public abstract class MainEntryStyle extends BaseView implements View.OnClickListener {
	protected Activity activity = null;
	protected LayoutInflater inflater = null;
	protected List<MianViewstlyBean> list_MianViewstlyBean;

	/** 一个菜单：图和名字，点击时按它的 MenuId / OrderId 跳转 */
	protected View addEntry(ViewGroup parent, int layout, int position) {
		MianViewstlyBean entry = list_MianViewstlyBean.get(position);
		// Inflated against parent with attachToRoot false so the layout params apply; it is added
		// explicitly below.
		View item = inflater.inflate(layout, parent, false);
		((TextView) item.findViewById(R.id.main_item_tv_item)).setText(entry.getName());
		UtilsTool.imageload_loadingpic(activity, (ImageView) item.findViewById(R.id.main_item_img_item), entry.getImageUrl());
		// The tag is the index into list_MianViewstlyBean that onClick reads back.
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
		// MenuId is trimmed before comparing, so surrounding spaces still match.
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
			// The activity must implement IChangeFragment, and OrderId must be an integer: " 3 "
			// trims to "3" and calls changeFragment(3).
			if (!orderId.trim().equals("0")) {
				((IChangeFragment) activity).changeFragment(Integer.parseInt(orderId.trim()));
			} else {
				Toast.makeText(activity, "暂无此模块！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
