/*
 * Shows a checkout screen for the goods passed in through the launching Intent and lets the user
 * submit them either as an order to pay later ("1") or as an immediate order ("2"). onCreate loads
 * the amounts and the chosen color and style from the saved state or the Intent before inflating
 * the layout; init then builds the list with a header and footer and fills in the totals. net
 * posts one request per item, each carrying a one-item goods JSON, and shares the failed flag
 * across their callbacks so that the callback for the last item reports on the whole batch. pay
 * runs the Alipay PayTask on a worker thread and hands its result string to mHandler, which shows
 * a toast for the status code.
 */
package com.dradatro.shopping;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.dradatro.app.advancedA62189.LoginActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.shopping.bean.GoodOrderBean;
import com.dradatro.shopping.bean.OrderMsgBean;
import com.dradatro.shopping.bean.ShoppingCarGood;
import com.dradatro.shopping.bean.UpdatePayBean;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.dradatro.shopping.network.Network;
import com.dradatro.shopping.parser.Update_pay_Parse;
import com.dradatro.shopping.pay.PartnerConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AccountCenterDetailActivity extends SectActivity {

	private SharedPreferences sp;
	private String sum;
	private String gosum;
	private View header;
	/**
	 * Both total fields show the same value, sum, so the payable amount always equals the listed
	 * total.
	 */
	private TextView buy_car_detail_sum_money_tv, buy_car_detail_sum_should_pay_money;// 总计
	private ListView account_center_detail_lv;
	private List<ShoppingCarGood> accountCenter;//结算数据
	private ProgressDialog dialog;
	/**
	 * mgoods holds the goods JSON of the item most recently sent by net.
	 */
	private String remark, mgoods;//remark 备注
	private String str_buy_car_person_et, str_buy_car_address_et, str_buy_car_code_et, str_buy_car_phone_et;
	private View footer;
	private TextView tv_create_order, tv_pay;
	private String count;
	/**
	 * When productColor is non-null, it replaces the per-item color and style on every row that
	 * has a real spec.
	 */
	private String productColor, productStyle, specialPrice;
	/**
	 * Recomputed for each item inside net's loop, so it only describes the item being processed.
	 */
	private boolean flag;
	/**
	 * Cleared at the start of each net call; once one callback reports a ret other than "1", every
	 * later callback in that batch is treated as failed as well.
	 */
	private boolean failed;//有一件商品的订单没有创建
	private ProgressDialog mProgress = null;
	
	/*支付宝*/
	private String Class = "ORDER_CREATE";
	private String CheckStr = "YOUR_CHECK_STR";
	private String AppId = "YOUR_APP_ID";
	private String Pack = "App";
	/**
	 * Message codes that mHandler switches on.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	/*换颜色的数据*/
	private AppColorBean mAppColorBean;

	@Override
	public void Load() {
		super.Load();
	}
	
	@SuppressLint({"WorldReadableFiles", "WorldWriteableFiles"})
	@Override
	public void init() {
		super.init();

		// 换颜色
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		LinearLayout liner = (LinearLayout)this.findViewById(R.id.liner);
		liner.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean.getMod_top_bg()));

		account_center_detail_lv = (ListView) findViewById(R.id.account_center_detail_lv);
		accountCenter = null;
		// The adapter and net both assume this list is non-null; each entry is one checkout row
		// and one order request.
		accountCenter = (List<ShoppingCarGood>) getIntent().getSerializableExtra("list");//结算数据
		// The person_info preferences also hold the isLogin flag and the userId that net reads.
		sp = this.getSharedPreferences("person_info", MODE_PRIVATE);
		str_buy_car_person_et = sp.getString("person", "");
		str_buy_car_address_et = sp.getString("address", "");
		str_buy_car_code_et = sp.getString("code", "");
		str_buy_car_phone_et = sp.getString("phone", "");
		header = View.inflate(this, R.layout.account_center_detail_header, null);
		footer = View.inflate(this, R.layout.account_center_detail_last_item, null);
		buy_car_detail_sum_money_tv = (TextView) findViewById(R.id.buy_car_detail_sum_money_tv);
		buy_car_detail_sum_should_pay_money = (TextView) findViewById(R.id.buy_car_detail_sum_should_pay_money);
		tv_create_order = (TextView) footer.findViewById(R.id.buy_car_detail_tv_create_order);
		tv_pay = (TextView) footer.findViewById(R.id.buy_car_detail_tv_pay);
		// Header and footer are added before setAdapter, which older ListView versions require;
		// the footer holds both action buttons.
		account_center_detail_lv.addHeaderView(header);
		account_center_detail_lv.addFooterView(footer);
		account_center_detail_lv.setAdapter(new ImageAdapter());
        login = this.getSharedPreferences("login", MODE_PRIVATE);
		buy_car_detail_sum_money_tv.setText("" + sum);
		buy_car_detail_sum_should_pay_money.setText("" + sum);

	}

	@Override
	public void initListener() {
		super.initListener();
		/*创建订单*/
		tv_create_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each button greys out and disables itself after it starts net, and it is enabled
				// again only when the final callback reports a failure, so after a success it
				// stays disabled.
				if (isLogin()) {
					// "1" creates an order and opens MyOrdersActivity on success; the response is
					// parsed as UpdatePayBean.
					net("1");
					tv_create_order.setBackgroundColor(Color.parseColor("#808080"));
					tv_create_order.setEnabled(false);//防止重复点击
				} else {
					showLoginTipDialog();// 提示未登陆对话框
				}
			}
		});

		/*立即支付*/
		tv_pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLogin()) {
					// "2" sends the same per-item requests, but the response is parsed as
					// OrderMsgBean.
					net("2");
					tv_pay.setBackgroundColor(Color.parseColor("#808080"));
					tv_pay.setEnabled(false);//防止重复点击
				} else {
					showLoginTipDialog();// 提示未登陆对话框
				}
			}
		});
	}

	/**
	 * 修改头部
	 */
	@Override
	protected void initialHeader(Button backbtn, TextView title_tv, Button down, Button right) {
		super.initialHeader(backbtn, title_tv, down, right);
		title_tv.setText("结算中心");
		down.setText("立即支付");
		backbtn.setBackgroundResource(R.drawable.icon_64_6);
		// The right header button gets a label but stays hidden; the footer's tv_pay handles
		// paying.
		down.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// 保存页面数据，以便重建后恢复
		super.onSaveInstanceState(outState);
		// The global app info list is saved with the screen data, because init reads its color
		// bean and net reads its app id.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
		outState.putString("sum", sum);
		outState.putString("gosum", gosum);
		outState.putString("Remark", remark);
		outState.putString("count", count);
		outState.putString("color", productColor);
		outState.putString("stytle", productStyle);
		outState.putString("specialPrice", specialPrice);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A non-null bundle means the Activity is being recreated, so the saved values take
		// priority over the Intent extras.
		if(savedInstanceState != null){
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
			sum = savedInstanceState.getString("sum");
			gosum = savedInstanceState.getString("gosum");
			remark = savedInstanceState.getString("Remark");
			count = savedInstanceState.getString("count");
			productColor = savedInstanceState.getString("color");
			productStyle = savedInstanceState.getString("stytle");
			specialPrice = savedInstanceState.getString("specialPrice");
		} else {
			sum = getIntent().getStringExtra("sum");// 支付的金额
			gosum = getIntent().getStringExtra("gosum");// 运费信息
			remark = getIntent().getStringExtra("Remark");// 客户留言
			count = getIntent().getStringExtra("count");// 数量
			productColor = getIntent().getStringExtra("color");// 颜色
			productStyle = getIntent().getStringExtra("stytle");// 款式
			specialPrice = getIntent().getStringExtra("specialPrice");// 特价标示
		}
		// Set last, after every field init relies on has been loaded.
		setContentView(R.layout.account_center_detail);
	}

	/**
	 * Caches one row's views on convertView through setTag, so recycled rows skip findViewById.
	 */
	class Holder {
		TextView buy_car_good_detail;//商品名称
		TextView buy_car_detail_money_tv;//商品总价钱
		TextView buy_car_code_et;//商品总购买量
		TextView buy_car_color_style;//商品规格
		LinearLayout ll_special;//特价布局
	}

	private class ImageAdapter extends BaseAdapter {// 结算列表的适配器
		private String newStr;

		@Override
		public int getCount() {
			// Counts only the goods; ListView adds the header and footer around these rows itself.
			return accountCenter.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(null == convertView) {
				convertView = View.inflate(AccountCenterDetailActivity.this, R.layout.account_center_detail_lv_item, null);

				Holder holder = new Holder();
				holder.buy_car_good_detail = (TextView) convertView.findViewById(R.id.buy_car_good_detail);
				holder.buy_car_detail_money_tv = (TextView) convertView.findViewById(R.id.buy_car_detail_money_tv);
				holder.buy_car_code_et = (TextView) convertView.findViewById(R.id.buy_car_code_et);
				holder.buy_car_color_style = (TextView) convertView.findViewById(R.id.buy_car_color_style);
				holder.ll_special = (LinearLayout) convertView.findViewById(R.id.ll_special);
				convertView.setTag(holder);
			}

			Holder holder = (Holder) convertView.getTag();
			// A null spec_id or the spec_id "253" both mean the item has no spec and show the
			// no-spec label; any other id shows color and style.
			if(accountCenter.get(position).getSpec_id() != null){
				if(accountCenter.get(position).getSpec_id().equals("253")){
					holder.buy_car_good_detail.setText(accountCenter.get(position).getTitle());
					// The amount is cut to two decimals, not rounded: "12.345" splits into
					// ["12","345"] and becomes "12.34", "12.5" stays "12.5", and "12" has no dot
					// and stays "12"; text with two dots such as "1.2.3" yields three parts and
					// keeps only "1".
					String[] arr = accountCenter.get(position).getMoney().split("\\.");
					if(arr.length == 2 && arr[1] != null){
						this.newStr = arr[0] + "." + arr[1].substring(0, Math.min(2, arr[1].length()));
					} else {
						this.newStr = arr[0];
					}
					holder.buy_car_detail_money_tv.setText("￥" + this.newStr);
					holder.buy_car_code_et.setText("" + accountCenter.get(position).getCount());	
					holder.buy_car_color_style.setText("此商品无规格");
				} else {
					holder.buy_car_good_detail.setText(accountCenter.get(position).getTitle());
					String[] arr = accountCenter.get(position).getMoney().split("\\.");
					if(arr.length == 2 && arr[1] != null){
						this.newStr = arr[0] + "." + arr[1].substring(0, Math.min(2, arr[1].length()));
					} else {
						this.newStr = arr[0];
					}
					holder.buy_car_detail_money_tv.setText("￥" + this.newStr);
					holder.buy_car_code_et.setText("" + accountCenter.get(position).getCount());	
					if(productColor != null){
						holder.buy_car_color_style.setText(productColor + "," + productStyle);
					} else {
						holder.buy_car_color_style.setText(accountCenter.get(position).getSpec_color() + "," + accountCenter.get(position).getSpec_style());
					}
				}
			} else {
				holder.buy_car_good_detail.setText(accountCenter.get(position).getTitle());
				String[] arr = accountCenter.get(position).getMoney().split("\\.");
				if(arr.length == 2 && arr[1] != null){
					this.newStr = arr[0] + "." + arr[1].substring(0, Math.min(2, arr[1].length()));
				} else {
					this.newStr = arr[0];
				}
				holder.buy_car_detail_money_tv.setText("￥" + this.newStr);
				holder.buy_car_code_et.setText("" + accountCenter.get(position).getCount());	
				holder.buy_car_color_style.setText("此商品无规格");
			}
			return convertView;
		}
	}

	//prepare OrderInfo
	String getOrderInfo() {
		// The order string handed to the Alipay SDK comes straight from PartnerConfig.
		return PartnerConfig.info;
	}

	//charset parameter
	String getCharset() {
		return "charset=\"utf-8\"";
	}

	//signature type
	String getSignType() {
		return "sign_type=\"RSA\"";
	}

	//dismiss the progress dialog
	void closeProgress() {
		// Setting the field to null after dismissing makes repeated calls do nothing.
		try {
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns a dialog cancel into a back key press, which onKeyDown handles by finishing this
	 * Activity.
	 */
	public static class AlixOnCancelListener implements DialogInterface.OnCancelListener {
		Activity mcontext;

		AlixOnCancelListener(Activity context) {
			mcontext = context;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}

	public DialogInterface.OnCancelListener AlixOnCancelListener(Activity context) {
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng analytics needs onResume and onPause to be reported in pairs to measure sessions.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null mProgress throws NullPointerException here, and the catch absorbs it along with
		// any dismissal error.
		try {
			mProgress.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes the screen; other keys return false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return false;
	}

	private SharedPreferences login;

	public boolean isLogin(){
		// Reads the flag from person_info, not from the login preferences, and returns false when
		// the key is missing.
		return sp.getBoolean("isLogin", false);

	}

	/**
	 * 登录界面
	 */
	private void login(){
		Intent intent = new Intent(AccountCenterDetailActivity.this,LoginActivity.class);
		startActivity(intent);

	}

	/**
	 * 未登录对话框
	 */
	public void showLoginTipDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(AccountCenterDetailActivity.this);
		builder.setTitle(R.string.dialogtip);
		builder.setMessage(R.string.pleaselogin).setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Checks again when the button is pressed, in case the user logged in while the
				// dialog was open.
				if (!isLogin()) {
					dialog.cancel();
					login();
				}
			}
		}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.show();
	}

	/**
	 * 显示加载进度
	 */
	private void showMyProgressDialog(){
		dialog = this.showProgressDialog("正在提交数据！");
	}
	
	/**
	 * 生成订单 支付宝手机支付
	 */
	public void net(String pay_type) {
		// Reusing the dialog field means the last shown progress dialog is the one the final
		// callback dismisses.
		dialog = this.showProgressDialog("正在提交，请耐心等待跳转！");
		failed = false;
		final List<GoodOrderBean> listGoods = new ArrayList<GoodOrderBean>();
		String userId = sp.getString("userId", "");
		// One HTTP request per item, so a three-item cart produces three separate orders that
		// share the same payType, address and remark.
		for (int i = 0; i < accountCenter.size(); i++) {

			final GoodOrderBean bean = new GoodOrderBean();
			bean.setId(accountCenter.get(i).getShopping_id());
			bean.setNum(accountCenter.get(i).getCount() + "");
			// "253" is sent as spec "0"; when spec_id is null, no spec is set on the bean and flag
			// keeps its previous value.
			if(accountCenter.get(i).getSpec_id() != null) {
				flag = accountCenter.get(i).getSpec_id().equals("253");
				if (!flag) {
					bean.setSpec_id(accountCenter.get(i).getSpec_id());
				} else {
					bean.setSpec_id("0");
				}
			}

			// Clearing the list before each add means every request's goods JSON holds exactly one
			// item.
			listGoods.clear();
			listGoods.add(bean);
			String dd = JSON.toJSONString(listGoods, true);
			mgoods = dd;

			String money = accountCenter.get(i).getMoney();
			final String payType = pay_type;
			// The app id comes from index 1 of the global list, so that list needs at least two
			// entries; the person name is passed in two argument positions.
			Update_pay_Parse parse = new Update_pay_Parse(((LeftAppInfoBean) Info.mLeftAppInfoList.getList().get(1)).getAppId(), payType, money, userId, str_buy_car_address_et,
					str_buy_car_person_et, str_buy_car_phone_et, str_buy_car_person_et, mgoods, remark);
			final int index = i;
			Network.httppost(This, parse, new HttpResponse() {
				@Override
				public void comeback(BaseEntity base) {
					// Example: with three items where the second returns ret "0", failed becomes
					// true, the third callback swaps its response for a fresh bean, and the
					// failure toast appears.
					if(base == null || failed){//没有应答或前面的商品失败，都按失败处理
						base = payType.equalsIgnoreCase("1") ? new UpdatePayBean() : new OrderMsgBean();
					}
					// The cast must match payType: "1" is an UpdatePayBean, and any other type is
					// an OrderMsgBean.
					failed = !"1".equals(payType.equalsIgnoreCase("1") ? ((UpdatePayBean)base).getRet() : ((OrderMsgBean)base).getRet());
					if(base != null){
						// Only the callback for the last index dismisses the dialog and reports,
						// so the batch result depends on that callback arriving after the others.
						if(index == accountCenter.size() -1){
							dialog.dismiss();
							if(payType.equalsIgnoreCase("1")){
								UpdatePayBean bean = (UpdatePayBean)base;
								if(bean != null && bean.getRet() != null && bean.getRet().equals("1")){
									Intent intent = new Intent(AccountCenterDetailActivity.this, MyOrdersActivity.class);
									startActivity(intent);
									Toast.makeText(AccountCenterDetailActivity.this, "亲！订单已创建,请支付！", Toast.LENGTH_SHORT).show();
								}else{
									tv_create_order.setBackgroundResource(R.drawable.add_to_car_button_normal);
									tv_create_order.setEnabled(true);
									Toast.makeText(AccountCenterDetailActivity.this, "亲！,订单创建失败,请重新创建！", Toast.LENGTH_SHORT).show();
								}
							} else {
								OrderMsgBean bean = (OrderMsgBean)base;
								if(bean.getRet() != null && bean.getRet().equalsIgnoreCase("1")){
									Toast.makeText(AccountCenterDetailActivity.this, "亲！订单已创建,请等待收货！", Toast.LENGTH_SHORT).show();
								}else{
									tv_pay.setBackgroundResource(R.drawable.add_to_car_button_normal);
									tv_pay.setEnabled(true);
									Toast.makeText(AccountCenterDetailActivity.this, "亲！,订单创建失败,请重新创建！", Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				}
			});
			try {
				// Blocks the calling thread for 1100 ms after each post, which spaces the requests
				// apart in item order.
				Thread.sleep(1100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public void pay() {
		try {
			// start the pay.
			final String info = getOrderInfo();

			// PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and the
			// result returns through mHandler.
			Runnable payRunnable = new Runnable() {

				@Override
				public void run() {
					// build the PayTask object
					PayTask alipay = new PayTask(AccountCenterDetailActivity.this);
					// call pay method
					String result = alipay.pay(info);

					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					mHandler.sendMessage(msg);
					
					
				}
			};

			// must be asynchronous
			Thread payThread = new Thread(payRunnable);
			payThread.start();

		} catch (Exception ex) {
			// Only exceptions thrown while setting up or starting the thread reach this catch;
			// errors inside run do not.
			Toast.makeText(AccountCenterDetailActivity.this, "远程支付失败", Toast.LENGTH_SHORT).show();
		}
	}

	

	
	/**
	 * Created as a field on the thread that builds the Activity, so handleMessage runs on the main
	 * thread where toasts and views are allowed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {			
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// Parses the raw SDK result string; the status decides the toast: "9000" is
				// success, "8000" is still being confirmed, and anything else, including null,
				// counts as failure.
				PayResult payResult = new PayResult((String) msg.obj);

				// get return info 
				payResult.getResult();

				String resultStatus = payResult.getResultStatus();

				// status判断 9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(AccountCenterDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.equals(resultStatus, "8000")) {// 支付结果确认中
					Toast.makeText(AccountCenterDetailActivity.this, "支付结果确认中",Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(AccountCenterDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				// Shows whatever object comes with a check message as part of the toast text.
				Toast.makeText(AccountCenterDetailActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		}
	};

}
