/*
 * Lists the user's orders, shows the details of a tapped order, and lets an unpaid order be
 * cancelled. Load fetches the list and rebuilds the adapter. showDetail fetches one order and
 * remembers its id in orderid. The cancel button sends a status change for that id and calls Load
 * again, which reopens the same order so the new status and button visibility show.
 */
package com.dradatro.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.shopping.bean.Good;
import com.dradatro.shopping.bean.MyOrder;
import com.dradatro.shopping.bean.MyOrderList;
import com.dradatro.shopping.bean.OrderDetailList;
import com.dradatro.shopping.bean.Status;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.dradatro.shopping.network.Network;
import com.dradatro.shopping.parser.MyorderDetailParser;
import com.dradatro.shopping.parser.MyorderParser;
import com.dradatro.shopping.parser.MyorderstateParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：订单列表(ORDER_LIST)，点击看详情(ORDER_INFO)，待付款的订单可取消(ORDER_STATUS / TGORDER_STATUS)
 */
public class MyOrdersActivity extends SectActivity {

	/**
	 * Indexed by the numeric status code: "0" gives 待付款, and "4" gives 已取消, the code the cancel
	 * button sends.
	 */
	private static final String[] STATUS = {"待付款", "已付款", "已发货", "已完成", "已取消"};
	private ListView lv;
	private TextView detail;
	private Button cancel;
	private List<MyOrder> orders = new ArrayList<MyOrder>();
	/**
	 * Id of the order last passed to showDetail. It is set before that request returns, so cancel
	 * targets the last tapped order even if its details never load.
	 */
	private String orderid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_orders);
	}

	@Override
	public void init() {
		super.init();
		lv = (ListView) findViewById(R.id.my_orders_lv);
		detail = (TextView) findViewById(R.id.my_orders_detail);
		cancel = (Button) findViewById(R.id.my_orders_cancel);
	}

	@Override
	public void initListener() {
		super.initListener();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// orders is the same list the adapter rows were built from, so the tapped position
				// maps to the right order.
				showDetail(orders.get(position).getOrderid());
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Network.httppost(This, new MyorderstateParser(orderid, "4"), new HttpResponse() {
					@Override
					public void comeback(BaseEntity backResult) {
						Status status = (Status) backResult;
						// A ret of "1" counts as success; a null reply or any other value shows
						// the failure toast and leaves the list as it is.
						if (status != null && "1".equals(status.getRet())) {
							Toast.makeText(MyOrdersActivity.this, "订单已取消", Toast.LENGTH_SHORT).show();
							Load();
						} else {
							Toast.makeText(MyOrdersActivity.this, "订单取消失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
	}

	@Override
	protected void initialHeader(Button back, TextView title, Button right1, Button right2) {
		super.initialHeader(back, title, right1, right2);
		title.setText("我的订单");
		right1.setVisibility(View.GONE);
		right2.setVisibility(View.GONE);
	}

	@Override
	public void Load() {
		super.Load();
		String userId = getSharedPreferences("person_info", MODE_PRIVATE).getString("userId", "0");
		MyorderParser parser = new MyorderParser("App", userId, "20", "", "1", "ORDER_LIST", getString(R.string.app_id));
		Network.httppost(This, parser, new HttpResponse() {
			@Override
			public void comeback(BaseEntity backResult) {
				MyOrderList list = (MyOrderList) backResult;
				// A null reply or null list becomes an empty list, so the loop and later item
				// clicks never see null.
				orders = list == null || list.getList() == null ? new ArrayList<MyOrder>() : list.getList();
				List<String> items = new ArrayList<String>();
				for (MyOrder order : orders) {
					// For example, title Tea, count 2, paymoney 30 and status "1" give "Tea x2
					// ￥30  已付款".
					items.add(order.getTitle() + " x" + order.getCount() + "  ￥" + order.getPaymoney() + "  " + status(order.getStatus()));
				}
				lv.setAdapter(new ArrayAdapter<String>(MyOrdersActivity.this, android.R.layout.simple_list_item_1, items));
				if (orders.isEmpty()) {
					detail.setText("您还没有订单");
				} else if (orderid != null) {
					showDetail(orderid);
				}
			}
		});
	}

	private void showDetail(String id) {
		orderid = id;
		Network.httppost(This, new MyorderDetailParser(id, "ORDER_INFO"), new HttpResponse() {
			@Override
			public void comeback(BaseEntity backResult) {
				OrderDetailList order = (OrderDetailList) backResult;
				// A reply without an order id is dropped, leaving the previous details on screen.
				if (order == null || order.getOrderId() == null) {
					return;
				}
				StringBuilder sb = new StringBuilder("订单号：" + order.getOrderId() + "\n收货人：" + order.getConsignee()
						+ " " + order.getMobile() + "\n地址：" + order.getAddress() + "\n");
				for (Good good : order.getGoodsList()) {
					// A null spec is left out, so a line reads "Shirt ￥99 x1" rather than "Shirt
					// null ￥99 x1".
					sb.append(good.getGoodsname() + (good.getSpec() == null ? "" : " " + good.getSpec()) + " ￥"
							+ good.getPrice() + " x" + good.getCount() + "\n");
				}
				sb.append("合计：￥" + order.getPaymoney() + "\n状态：" + status(order.getStatus()));
				detail.setText(sb.toString());
				// Cancel is offered only for status "0", the first STATUS entry.
				cancel.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
			}
		});
	}

	private String status(String status) {
		int i = toIndex(status);
		// Codes outside 0 to 4 give an empty label instead of an index error.
		return i >= 0 && i < STATUS.length ? STATUS[i] : "";
	}

	private static int toIndex(String status) {
		// Any parse failure, including a null or non-numeric status, returns -1, which status()
		// turns into an empty label.
		try {
			return Integer.parseInt(status);
		} catch (Exception e) {
			return -1;
		}
	}
}
