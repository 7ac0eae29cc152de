/*
 * Collects the customer's name, phone, time and either a table or a delivery address, then submits
 * the menu items stored in the local database to the server as one order. onCreate reads the
 * "shop" extra, which decides whether the table row or the address row is shown, and loads the
 * items into menuOneBeans. Tapping the table field fetches the table list through interface1 and
 * opens tableDialogActivity, whose result fills the table text in onActivityResult. Tapping submit
 * checks login, validates the fields, and suborder sends the order; interface2 then finishes the
 * activity when the reply is "true".
 */
package com.example.ordering.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.example.ordering.bean.OrderingString;
import com.example.ordering.bean.OrderingTableBean;
import com.example.ordering.bean.OrderingTableList;
import com.example.ordering.db.OrderingdbDao;
import com.example.ordering.parser.Ordering_Sub_parser;
import com.example.ordering.parser.Ordering_dialog_parser;
import com.dradatro.app.advancedA62189.LoginActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.util.List;

public class SubmitOrderActivity extends Activity implements View.OnClickListener {
	private MyProgressDialog myProgressDialog;
	private LinearLayout titlelayout;
	private Button button;
	private TextView textView;
	private EditText name, phone, address;
	private TextView time, table, sub;
	private TableRow tableRow, addsRow;
	private OrderingdbDao orderingdbDao;
	private List<OrderingTableBean> tableBeans;
	private List<OrderingMenuOneBean> menuOneBeans;
	/**
	 * shop comes from the intent; the other strings are copied from the form in onClick just
	 * before suborder reads them.
	 */
	private String shop, names, phones, times, tables, adds;

	private String userId;

	private SharedPreferences sp;

	private void login() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	private void showdata() {
		// 日期控件时间
		UtilsTool.showDatedialog(this, time).show();
	}

	// 桌号列表返回
	NetTaskResultInterface interface1 = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity baseEntity) {
			// 获取桌号信息
			if (baseEntity != null) {

				// The cast relies on the table-list parser producing an OrderingTableList. Request
				// code 0 is the one onActivityResult matches.
				OrderingTableList tableList = (OrderingTableList) baseEntity;
				Intent intent = new Intent(SubmitOrderActivity.this,
						tableDialogActivity.class);
				intent.putExtra("tables", tableList);
				startActivityForResult(intent, 0);
			}
			// Runs whether or not data arrived, undoing the disable in onClick that blocks
			// repeated table requests while one is pending.
			tableRow.setEnabled(true);
			myProgressDialog.closeProgressDialog();
		}
	};

	// 提交订单返回
	NetTaskResultInterface interface2 = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity baseEntity) {
			if (baseEntity != null) {
				OrderingString str = (OrderingString) baseEntity;
				// Only the exact text "true" counts as success; any other reply shows the failure
				// toast.
				if (str.getString().equals("true")) {

					Toast.makeText(SubmitOrderActivity.this, "提交成功",
							Toast.LENGTH_SHORT).show();
					finish();
				} else {
					Toast.makeText(SubmitOrderActivity.this, "提交失败",
							Toast.LENGTH_SHORT).show();
					myProgressDialog.closeProgressDialog();
				}

			}

		}
	};

	// 发送服务器数据
	private void suborder() {
		// tables is already forced to "0号桌" for shop "2", so the table check can only fail for
		// other shops. The address is not checked here because onClick checks it for shop "2".
		if (names.equalsIgnoreCase("") || phones.equalsIgnoreCase("")
				|| times.equalsIgnoreCase("") || tables.equalsIgnoreCase("")) {
			Toast.makeText(SubmitOrderActivity.this, "内容不能为空",
					Toast.LENGTH_SHORT).show();
		} else {
			myProgressDialog.showProgressDialog();
			// The whole cart is serialized with fastjson into one JSON string and passed to the
			// parser alongside the form values.
			String list = JSON.toJSONString(menuOneBeans);
			Ordering_Sub_parser parser = new Ordering_Sub_parser(userId, shop,
					list, names, phones, times, tables, adds);
			// No dialog is passed because the progress dialog was already shown just above.
			NetTool.netWork(interface2, parser, null, this);
		}

	}

	public boolean isLogin() {
		// Also loads the preferences into sp, which onClick then reads userId from, so this call
		// must come before sp.getString; the login state itself comes from Info.islogin.
		sp = getSharedPreferences("person_info", MODE_PRIVATE);
		return Info.islogin;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 桌号返回
		if (requestCode == 0) {
			// Result code 100 carries the chosen table under "table"; any other code leaves the
			// field unchanged.
			if (resultCode == 100) {
				Bundle bundle = data.getExtras();
				String result = bundle.getString("table");
				table.setText(result);
			}
		} else {
			Toast.makeText(SubmitOrderActivity.this, "您没有选择桌号",
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_left_push:
			this.finish();
			break;
		case R.id.sub_order_time:// 时间
			showdata();
			break;
		case R.id.sub_order_table:
			tableRow.setEnabled(false);
			// The table request uses the shop id of the first cart item, so an empty cart makes
			// get(0) throw.
			Ordering_dialog_parser parser = new Ordering_dialog_parser(
					menuOneBeans.get(0).getShopId(), shop);
			NetTool.netWork(interface1, parser, myProgressDialog,
					SubmitOrderActivity.this);
			break;
		case R.id.sub_order:// 判断是否登录
			if (!isLogin()) {
				showLoginTipDialog();
				break;
			}
			// userId falls back to "" when no id is stored.
			userId = sp.getString("userId", "");
			names = name.getText().toString();
			phones = phone.getText().toString();
			// The phone must be exactly eleven digits: "12345678901" passes, while ten digits or a
			// dash fails.
			if (!phones.matches("[0-9]{11}")) {
				Toast.makeText(SubmitOrderActivity.this, "电话为十一位数字",
						Toast.LENGTH_SHORT).show();
				break;
			}
			times = time.getText().toString();
			tables = table.getText().toString();
			adds = address.getText().toString();
			// Shop "2" takes address orders, so the table is fixed and an address is required;
			// other shops send an empty address.
			if (shop.equalsIgnoreCase("2")) {
				tables = "0号桌";
				if (adds.equalsIgnoreCase("")) {
					Toast.makeText(SubmitOrderActivity.this, "地址不能为空",
							Toast.LENGTH_SHORT).show();
					break;
				}
			} else {
				adds = "";
			}

			suborder();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cater_submitorder);

		button = (Button) this.findViewById(R.id.img_left_push);
		button.setOnClickListener(this);
		// 商家类型判断
		Intent intent = getIntent();
		shop = intent.getStringExtra("shop");
		myProgressDialog = new MyProgressDialog(this,
				getString(R.string.loading));
		// 标题栏
		titlelayout = (LinearLayout) this.findViewById(R.id.liner);
		button = (Button) this.findViewById(R.id.img_left_push);
		textView = (TextView) this.findViewById(R.id.conn_tv_title_push);
		// Title colors come from Info.mLeftAppInfoList, which must be loaded before this activity
		// starts.
		titlelayout.setBackgroundColor(UtilsTool.change2RGB(Info.mLeftAppInfoList.getColorBean().getMod_top_bg()));
		textView.setTextColor(UtilsTool.change2RGB(Info.mLeftAppInfoList.getColorBean().getMod_name()));
		textView.setText("提交订单");

		name = (EditText) findViewById(R.id.sub_order_name);
		phone = (EditText) findViewById(R.id.sub_order_phone);
		time = (TextView) findViewById(R.id.sub_order_time);
		tableRow = (TableRow) findViewById(R.id.sub_order_row);
		addsRow = (TableRow) findViewById(R.id.sub_order_adds);
		table = (TextView) findViewById(R.id.sub_order_table);
		address = (EditText) findViewById(R.id.sub_order_address);
		sub = (TextView) findViewById(R.id.sub_order);
		// 隐藏元素
		if (shop.equalsIgnoreCase("2")) {

			tableRow.setVisibility(View.GONE);
		} else {

			addsRow.setVisibility(View.GONE);
		}
		// 获取数据
		orderingdbDao = new OrderingdbDao(this);
		// This list is both the submitted cart and the source of the shop id for the table
		// request.
		menuOneBeans = orderingdbDao.findall();

		time.setOnClickListener(this);
		table.setOnClickListener(this);
		sub.setOnClickListener(this);
	}

	public void showLoginTipDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dialogtip);
		builder.setMessage(R.string.pleaselogin)
				.setPositiveButton(R.string.login,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The login screen opens only if the user is still logged out when
								// the button is pressed.
								if (!isLogin()) {
									dialog.cancel();
									login();
								}
							}
						}).setNegativeButton(R.string.cancel, null).show();
	}
}
