/*
 * Builds shop rows from a list of OrderingShopBean: logo, name, region, open status and three
 * click targets. Each getView captures the row's bean in fresh click listeners. When Status equals
 * "1", tapping the row or the info text opens OrderingMenuActivity with the bean under "shopbean"
 * and a "showId" string naming the fragment to show. The phone text starts TelOrderingActivity
 * with the shop's number. When Status is any other value, all three clicks do nothing.
 */
package com.example.ordering.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ordering.activity.OrderingMenuActivity;
import com.example.ordering.activity.TelOrderingActivity;
import com.example.ordering.bean.OrderingShopBean;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

import java.util.List;

/*
 * 在线订餐店铺列表适配器
 */
public class OrderingMenuAdapter extends BaseAdapter {
	
	private List<OrderingShopBean> shopBeans;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Each holds the intent built by the latest info or phone click; every click builds a new one.
	 */
	private Intent intent1,intent2;
	
	
	public OrderingMenuAdapter(Context context, List<OrderingShopBean> shopBeans) {
		this.shopBeans = shopBeans;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	
	@Override
	public int getCount() {
		return shopBeans.size();
	}

	@Override
	public OrderingShopBean getItem(int position) {
		return shopBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
				// Inflates cater_list_item_moreshop only when no recycled view is given, and
				// caches its children in a HolderView tag for later binds.
				HolderView holdView = null;
				if(convertView == null)
				{
					convertView = inflater.inflate(R.layout.cater_list_item_moreshop, null);
					holdView = new HolderView();
					holdView.layout=(LinearLayout) convertView.findViewById(R.id.ordershop_linearlayout1);
					holdView.iv = (ImageView) convertView.findViewById(R.id.imageView_orderingmenu_icon);
					holdView.tv1 = (TextView) convertView.findViewById(R.id.textView_shopname);
					holdView.tv2 = (TextView) convertView.findViewById(R.id.textView_shopaddress);
					holdView.tv3 = (TextView) convertView.findViewById(R.id.textView_state);
					holdView.tv4 = (TextView) convertView.findViewById(R.id.text_shopInfo);
					holdView.tv5=(TextView) convertView.findViewById(R.id.text_telordering);
					convertView.setTag(holdView);

				}
				else
				{
					holdView = (HolderView) convertView.getTag();
				}
				// Final so the listeners below capture this row's bean. Listeners are set again on
				// every bind, replacing those left from the view's earlier row.
				final OrderingShopBean info = shopBeans.get(position);
				UtilsTool.imageload_loadingpic(context, holdView.iv, info.getLogourl());
				holdView.tv1.setText(info.getName());
				// City and county are joined with no separator, e.g. city "A" and county "B" give
				// "地区:AB".
				holdView.tv2.setText("地区:" + info.getCity() + info.getCounty());
				// Status "1" shows "营业中"; any other value shows "暂停营业".
				if(info.getStatus().equals("1")) {
					holdView.tv3.setText("营业中");
					holdView.tv3.setTextColor(Color.RED);
				} else {
					holdView.tv3.setText("暂停营业");
					holdView.tv3.setTextColor(Color.RED);
				}
				
				holdView.tv4.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The bundle's "showId" selects StoreIntroductionaFragment, and the whole
						// bean travels as a Serializable extra.
						if (info.getStatus().equals("1")) {
							intent1 = new Intent();
							Bundle bundle2 = new Bundle();
							bundle2.putString("showId", "StoreIntroductionaFragment");  //打开店铺详情的简介
							bundle2.putSerializable("shopbean", info);
							intent1.putExtras(bundle2);
							intent1.setClass(context,OrderingMenuActivity.class);
							context.startActivity(intent1);
						}
					}
				});
				
				holdView.tv5.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (info.getStatus().equals("1")) {
						String phone=info.getPhone();
						// An empty phone string shows a short toast. Otherwise the number goes to
						// TelOrderingActivity under the extra key "phone".
						if(phone.equalsIgnoreCase("")){
							Toast.makeText(context, "抱歉，当前店铺没有电话", Toast.LENGTH_SHORT).show();
						}else{
							 intent2 =new Intent();
							 intent2.setClass(context, TelOrderingActivity.class);
							 intent2.putExtra("phone", phone);
							 context.startActivity(intent2);
						}
						}
					}
				});
				
				
				holdView.layout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// This is the same launch as the info click except that "showId" names
						// OrderingMenuFragment. A row tap and the info text therefore open one
						// activity in different views.
						if (info.getStatus().equals("1")) {
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putString("showId", "OrderingMenuFragment"); //打开店铺详情的目录
							bundle.putSerializable("shopbean", info);
							intent.putExtras(bundle);
							intent.setClass(context, OrderingMenuActivity.class);
							context.startActivity(intent);
						}
					}
				});

				return convertView;
	} 
	class HolderView {
		ImageView iv;
		LinearLayout layout;
		TextView tv1, tv2, tv3,tv4,tv5;
		
	}

	
}
