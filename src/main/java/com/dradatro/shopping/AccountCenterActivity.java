/*
 * Checkout screen that shows the order total passed in, keeps the buyer's name, address, postal
 * code and phone in the "person_info" preferences, and on submit removes the bought items from the
 * cart store and forwards the order to AccountCenterDetailActivity. onCreate restores the order
 * values from saved state or the launching intent, fills the contact fields from preferences and
 * wires the submit button, while onResume wires the edit/save toggle. The flag field links them:
 * true means the contact data is shown as saved text, false means it is open for editing, and
 * submit is refused while it is false. onSaveInstanceState writes the same keys onCreate reads
 * back.
 */
package com.dradatro.shopping;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.CitiesActivity;
import com.dradatro.app.advancedA62189.LoginActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.shopping.bean.ShoppingCarGood;
import com.dradatro.shopping.db.ShoppingCarDBDao;
import com.dradatro.shopping.db.ShoppingCarDBDao2;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AccountCenterActivity extends SectActivity {

	private TextView account_center_all_money;
	private Button account_center_edit;
	private EditText buy_car_phone_et, buy_car_person_et, buy_car_address_et,
			buy_car_code_et, buy_car_et_remark;
	private TextView buy_car_person_tv, buy_car_address_tv, buy_car_code_tv,
			buy_car_phone_tv;
	private InputMethodManager manager;
	private Button bt_commit;
	/**
	 * Items being checked out; onCreate replaces this with the intent's "list" extra, which may be
	 * null, so each use checks for null.
	 */
	private List<ShoppingCarGood> accountCenter = new ArrayList<ShoppingCarGood>();
	/**
	 * Order values kept as strings and passed unchanged to the detail screen; sum is also shown as
	 * the total.
	 */
	private String sum = "", gosum;
	private String count = "";
	private String productColor;
	private String productStyle;
	private String specialPrice;
	/**
	 * Holds the saved contact fields, the user id used when deleting cart rows, and the
	 * last-resume timestamp.
	 */
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Last saved or last entered contact values; submit checks these, not the text boxes.
	 */
	private String str_buy_car_person_et, str_buy_car_address_et,
			str_buy_car_code_et, str_buy_car_phone_et;
	/**
	 * True when the contact fields are shown as saved text; the edit button flips it and submit
	 * requires it.
	 */
	private boolean flag = false;
	/**
	 * Starts true, so the first onCreate with no stored name still sets flag.
	 */
	private boolean fistrtFlag = true;
	private ShoppingCarDBDao dao = null;
	private ShoppingCarDBDao2 dao2 = null;

	/**
	 * Turns a bracketed triple such as "[255,128,0]" into a color int: the brackets are removed,
	 * the rest is split on commas and the first three parts are parsed, giving Color.rgb(255, 128,
	 * 0). Fewer than three parts or a non-numeric part throws.
	 */
	private int change2RGB(String color) {
		String str = color.replace("[", "").replace("]", "");
		String[] colors = str.split(",");
		return Color.rgb(Integer.parseInt(colors[0]),
				Integer.parseInt(colors[1]), Integer.parseInt(colors[2]));
	}

	/**
	 * Opens the login screen; this activity is not finished.
	 */
	private void login() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * 
	 * 初始化头部view
	 */
	@Override
	protected void initialHeader(Button btn_back, TextView tv_title,
			Button btn_right1, Button btn_right2) {
		super.initialHeader(btn_back, tv_title, btn_right1, btn_right2);

		tv_title.setText("结算中心");
		// The first right button gives up its space, while the second stays invisible but keeps
		// its place in the header.
		btn_right1.setVisibility(View.GONE);
		btn_right2.setVisibility(View.INVISIBLE);
		btn_back.setBackgroundResource(R.drawable.icon_64_6);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 20 is handled, whatever the request code; the address text becomes the
		// province followed by the city held in Info.
		if (20 == resultCode) {
			// 选择城市后文本框显示地址
			buy_car_address_tv.setText(Info.province + Info.city);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state takes priority over the intent so a recreated activity keeps its order
		// values; it also restores Info.mLeftAppInfoList, which the color lookup below reads.
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
			sum = savedInstanceState.getString("sum");
			gosum = savedInstanceState.getString("gosum");
			count = savedInstanceState.getString("count");
			productColor = savedInstanceState.getString("color");
			productStyle = savedInstanceState.getString("stytle");
			specialPrice = savedInstanceState.getString("specialPrice");
		} else if (getIntent().getStringExtra("sum") != null) {
			sum = getIntent().getStringExtra("sum");
			gosum = getIntent().getStringExtra("gosum");
			count = getIntent().getStringExtra("count");
			productColor = getIntent().getStringExtra("color");
			productStyle = getIntent().getStringExtra("stytle");
			specialPrice = getIntent().getStringExtra("specialPrice");
		} else {
			// With neither source the order strings keep their defaults and a toast is shown, but
			// setup continues.
			Toast.makeText(this, "sum 是空啊", Toast.LENGTH_SHORT).show();
		}
		// Info.mLeftAppInfoList must be set by this point, either by an earlier screen or from
		// saved state.
		AppColorBean mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		setContentView(R.layout.account_center);
		LinearLayout liner = (LinearLayout) findViewById(R.id.liner);
		liner.setBackgroundColor(change2RGB(mAppColorBean.getMod_top_bg()));

		dao = MyApp.getDao(this);
		dao2 = MyApp.getDao2(this);
		account_center_all_money = (TextView) findViewById(R.id.account_center_all_money); // 总金额
		buy_car_phone_et = (EditText) findViewById(R.id.buy_car_phone_et); // 收货人电话
		buy_car_person_et = (EditText) findViewById(R.id.buy_car_person_et); // 收货人姓名
		buy_car_address_et = (EditText) findViewById(R.id.buy_car_address_et); // 收货地址
		buy_car_code_et = (EditText) findViewById(R.id.buy_car_code_et); // 邮编
		buy_car_et_remark = (EditText) findViewById(R.id.buy_car_et_remark); // 备注
		bt_commit = (Button) findViewById(R.id.account_center_commit); // 提交订单
		buy_car_person_tv = (TextView) findViewById(R.id.buy_car_person_tv); // 保存后收货人姓名
		buy_car_address_tv = (TextView) findViewById(R.id.buy_car_address_tv); // 保存后收货地址
		buy_car_code_tv = (TextView) findViewById(R.id.buy_car_code_tv); // 保存后邮编
		buy_car_phone_tv = (TextView) findViewById(R.id.buy_car_phone_tv);
		account_center_all_money.setText(sum);
		account_center_edit = (Button) findViewById(R.id.account_center_edit);
		// Cleared here and reassigned from the intent further down.
		accountCenter = null;
		sp = AccountCenterActivity.this.getSharedPreferences("person_info",
				Context.MODE_PRIVATE);
		editor = sp.edit();
		// 从SharedPreferences中拿到收货人姓名，判断是否有，有的话显示
		str_buy_car_person_et = sp.getString("person", "");

		if (!TextUtils.isEmpty(str_buy_car_person_et)) {
			buy_car_person_et.setVisibility(View.GONE);
			buy_car_person_tv.setVisibility(View.VISIBLE);
			buy_car_person_tv.setText(str_buy_car_person_et);
			flag = true;
		} else if (fistrtFlag) {
			fistrtFlag = false;
			flag = true;
		}
		// 从SharedPreferences中拿到收货人地址，判断是否有，有的话显示
		str_buy_car_address_et = sp.getString("address", "");

		if (!TextUtils.isEmpty(str_buy_car_address_et)) {
			buy_car_address_et.setVisibility(View.GONE);
			buy_car_address_tv.setVisibility(View.VISIBLE);
			buy_car_address_tv.setText(str_buy_car_address_et);
			flag = true;
		}
		// 从SharedPreferences中拿到邮编，判断是否有，有的话显示
		str_buy_car_code_et = sp.getString("code", "");
		if (!TextUtils.isEmpty(str_buy_car_code_et)) {
			buy_car_code_et.setVisibility(View.GONE);
			buy_car_code_tv.setVisibility(View.VISIBLE);
			buy_car_code_tv.setText(str_buy_car_code_et);
			flag = true;
		}
		str_buy_car_phone_et = sp.getString("phone", "");
		if (!TextUtils.isEmpty(str_buy_car_phone_et)) {
			buy_car_phone_et.setVisibility(View.GONE);
			buy_car_phone_tv.setVisibility(View.VISIBLE);
			buy_car_phone_tv.setText(str_buy_car_phone_et);
			flag = true;
		}
		// The cast is unchecked; whatever list the caller put under "list" is used as is, or null
		// if absent.
		accountCenter = (List<ShoppingCarGood>) getIntent().getSerializableExtra(
				"list");

		// Kept for onTouchEvent, which hides the keyboard on touches that reach the activity.
		manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// 提交订单按钮的点击事件，删除已结算的商品并跳转到结算详情页
		bt_commit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Users who are not logged in get the login prompt instead of checking out.
				if (Info.islogin) {

					// All four contact values must be non-empty; then flag must be true so that a
					// form still in edit mode is not submitted.
					if (!TextUtils.isEmpty(str_buy_car_person_et)
							&& !TextUtils.isEmpty(str_buy_car_address_et)
							&& !TextUtils.isEmpty(str_buy_car_code_et)
							&& !TextUtils.isEmpty(str_buy_car_phone_et)) {
						if (!flag) {
							Toast.makeText(AccountCenterActivity.this,
									"请保存用户资料", Toast.LENGTH_SHORT).show();
						} else {
							// Only items with a spec id are removed from the second cart store,
							// keyed by shopping id, spec id and the stored user id, which defaults
							// to "0" when absent. Removal happens before the detail screen opens,
							// and this screen stays open.
							for (int i = 0; accountCenter != null && i < accountCenter.size(); i++) {
								if (accountCenter.get(i).getSpec_id() != null)
									dao2.delete2(
											accountCenter.get(i).getShopping_id(),
											accountCenter.get(i).getSpec_id(),
											sp.getString("userId", "0"));
							}
							// The detail screen gets the same order values this screen received
							// plus the trimmed remark; an empty remark is sent as an empty string.
							Intent myintent = new Intent(
									AccountCenterActivity.this,
									AccountCenterDetailActivity.class);
							if (accountCenter != null)
								myintent.putExtra("list",
										(Serializable) accountCenter);
							myintent.putExtra("sum", sum);
							myintent.putExtra("gosum", gosum);
							myintent.putExtra("count", count);
							myintent.putExtra("color", productColor);
							myintent.putExtra("stytle", productStyle);
							myintent.putExtra("specialPrice", specialPrice);
							myintent.putExtra("Remark", buy_car_et_remark
									.getText().toString().trim());
							startActivity(myintent);
						}
					} else {
						Toast.makeText(AccountCenterActivity.this, "请输入用户资料",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					showLoginTipDialog();
				}
			}
		});
		// The city picker is attached to the address text only when flag is still false at this
		// point; its answer arrives in onActivityResult.
		if (!flag) {
			buy_car_address_tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 收货地址文本框的点击事件
					Intent mintent = new Intent(AccountCenterActivity.this,
							CitiesActivity.class);
					startActivityForResult(mintent, 20);
				}
			});
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Analytics pause and resume calls are paired across onPause and onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// Each resume stores the current local time as "time" in the same preferences, committed
		// synchronously.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		String time = df.format(new Date());
		editor.putString("time", time);
		editor.commit();
		// The listener is set again on every resume, replacing the previous one. In display mode a
		// click opens all four fields for editing, prefilled with the last values; in edit mode it
		// validates and saves.
		account_center_edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (flag) {
					buy_car_person_et.setVisibility(View.VISIBLE);
					buy_car_person_tv.setVisibility(View.GONE);
					buy_car_person_et.setText(str_buy_car_person_et);
					buy_car_address_tv.setVisibility(View.GONE);
					buy_car_address_et.setVisibility(View.VISIBLE);
					buy_car_address_et.setText(str_buy_car_address_et);
					buy_car_code_tv.setVisibility(View.GONE);
					buy_car_code_et.setVisibility(View.VISIBLE);
					buy_car_code_et.setText(str_buy_car_code_et);
					buy_car_phone_tv.setVisibility(View.GONE);
					buy_car_phone_et.setVisibility(View.VISIBLE);
					buy_car_phone_et.setText(str_buy_car_phone_et);

					flag = false;
					account_center_edit.setText("保存");

				} else {
					// Inputs are trimmed before the checks, so surrounding spaces are neither
					// validated nor stored; the fields are updated even if validation then fails.
					str_buy_car_person_et = buy_car_person_et.getText()
							.toString().trim();
					str_buy_car_address_et = buy_car_address_et.getText()
							.toString().trim();
					str_buy_car_code_et = buy_car_code_et.getText().toString()
							.trim();
					str_buy_car_phone_et = buy_car_phone_et.getText()
							.toString().trim();
					// Checks run in order and only the first failing field is reported. Name and
					// address need one or more letters, digits, or characters in the range 一 to 龥;
					// the postal code needs 3 to 16 digits; the phone exactly 11 digits, so
					// "12345678901" passes and a 10-digit value fails.
					if (str_buy_car_person_et.equals("")
							|| !str_buy_car_person_et
									.matches("[0-9a-zA-Z一-龥]{1,}")) {
						Toast.makeText(AccountCenterActivity.this, "收货人只能是数字,字母,下划线或汉字",
								Toast.LENGTH_SHORT).show();
					} else if (str_buy_car_address_et.equals("")
							|| !str_buy_car_address_et
									.matches("[0-9a-zA-Z一-龥]{1,}")) {
						Toast.makeText(AccountCenterActivity.this,
								"收货地址只能是数字,字母,下划线或汉字", Toast.LENGTH_SHORT).show();
					} else if (str_buy_car_code_et.equals("")
							|| !str_buy_car_code_et.matches("[0-9]{3,16}")) {
						Toast.makeText(AccountCenterActivity.this,
								"邮编由3到16位数字或字母组成", Toast.LENGTH_SHORT).show();
					} else if (str_buy_car_phone_et.equals("")
							|| !str_buy_car_phone_et.matches("[0-9]{11}")) {
						Toast.makeText(AccountCenterActivity.this, "手机号码由11位数字组成",
								Toast.LENGTH_SHORT).show();
					} else {
						// Only after all four pass are they written together and the form returned
						// to display mode.
						editor.putString("person", str_buy_car_person_et);
						editor.putString("address", str_buy_car_address_et);
						editor.putString("code", str_buy_car_code_et);
						editor.putString("phone", str_buy_car_phone_et);
						editor.commit();
						buy_car_person_et.setVisibility(View.GONE);
						buy_car_person_tv.setVisibility(View.VISIBLE);
						buy_car_person_tv.setText(str_buy_car_person_et);
						buy_car_address_et.setVisibility(View.GONE);
						buy_car_address_tv.setVisibility(View.VISIBLE);
						buy_car_address_tv.setText(str_buy_car_address_et);
						buy_car_code_et.setVisibility(View.GONE);
						buy_car_code_tv.setVisibility(View.VISIBLE);
						buy_car_code_tv.setText(str_buy_car_code_et);
						buy_car_phone_et.setVisibility(View.GONE);
						buy_car_phone_tv.setVisibility(View.VISIBLE);
						buy_car_phone_tv.setText(str_buy_car_phone_et);
						account_center_edit.setText("编辑");
						flag = true;
					}
				}
			}
		});
		super.onResume();
		MobclickAgent.onResume(this);

	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {

		super.onSaveInstanceState(savedInstanceState);

		// Writes the same keys onCreate reads, including the "stytle" spelling, which must stay
		// matched on both sides.
		savedInstanceState.putSerializable("MainBean", Info.mLeftAppInfoList);
		savedInstanceState.putString("sum", sum);
		savedInstanceState.putString("gosum", gosum);
		savedInstanceState.putString("count", count);
		savedInstanceState.putString("color", productColor);
		savedInstanceState.putString("stytle", productStyle);
		savedInstanceState.putString("specialPrice", specialPrice);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On a finger down, the keyboard is dismissed if some view has focus and is attached to a
		// window; the event still goes to the default handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null)
				manager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Shown when submit is pressed while logged out.
	 */
	public void showLoginTipDialog() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
				this);
		builder.setTitle(R.string.dialogtip);
		builder.setMessage(R.string.pleaselogin)
				.setPositiveButton(R.string.login,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Login opens only if the user is still logged out when the button
								// is pressed.
								if (!Info.islogin) {
									dialog.cancel();
									login();

								}
							}
						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								dialog.cancel();
								// Cancel closes this checkout screen as well as the dialog.
								finish();
							}
						}).show();
	}
}
