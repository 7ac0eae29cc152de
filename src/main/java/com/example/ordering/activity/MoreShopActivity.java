/*
 * Shows a list of shops passed in through the launching intent, under a title bar coloured from
 * the shared app colour settings. The layout is inflated first, then the back button, title and
 * list are looked up and filled, so every view lookup depends on that order.
 */
package com.example.ordering.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ordering.adapter.OrderingMenuAdapter;
import com.example.ordering.bean.OrderingShopBean;
import com.example.ordering.bean.OrderingShoplist;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

import java.util.List;

public class MoreShopActivity extends Activity {
	private ListView listView;
	private Button button;
	private TextView textView;
	private LinearLayout titlelayout;
	private OrderingShoplist data;
	private List<OrderingShopBean> shopBeans;

	/**
	 * Wires the back button to close the screen, colours the title bar, then hands the serialized
	 * shop list to an OrderingMenuAdapter.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cater_moreshop);

		button = (Button) findViewById(R.id.img_left_push);
		// 返回按钮
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 标题栏
		titlelayout = (LinearLayout) findViewById(R.id.liner);
		button = (Button) findViewById(R.id.img_left_push);
		textView = (TextView) findViewById(R.id.conn_tv_title_push);
		// Info.mLeftAppInfoList must already be loaded before this screen opens; its colour bean
		// supplies both the bar background and the title text colour.
		titlelayout.setBackgroundColor(UtilsTool.change2RGB(Info.mLeftAppInfoList.getColorBean().getMod_top_bg()));
		textView.setTextColor(UtilsTool.change2RGB(Info.mLeftAppInfoList.getColorBean().getMod_name()));
		textView.setText("全部店铺");

		listView = (ListView) findViewById(R.id.listView1);
		// The intent must carry an OrderingShoplist under "moreshop"; without it this returns null
		// and the next line throws a NullPointerException.
		data = (OrderingShoplist) getIntent().getSerializableExtra("moreshop");
		shopBeans = data.getShopBeans();
		OrderingMenuAdapter adapter = new OrderingMenuAdapter(this, shopBeans);
		listView.setAdapter(adapter);
	}

}
