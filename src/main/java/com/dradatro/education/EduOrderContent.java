/*
 * Shows one education booking entry passed in the launching intent under "order", and lets a
 * logged-in user submit a booking with name, phone and remarks, or open their booking list.
 * onCreate loads the entry and builds the views, and onClick routes the back, submit and
 * my-bookings buttons. A submit goes through NetTool with an Edu_Order_Put_parser, and
 * resultInterface reports the outcome and closes the shared progress dialog. Login state comes
 * from Info.islogin; when the user is not logged in, both actions show a dialog that leads to
 * LoginActivity.
 */
package com.dradatro.education;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ordering.bean.OrderingString;
import com.dradatro.app.advancedA62189.LoginActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.education.bean.EduOrderbean;
import com.dradatro.education.parser.Edu_Order_Put_parser;

public class EduOrderContent extends Activity implements View.OnClickListener {
	private Button back;
	private Button bt_put;
	private Button my_order;
	private TextView tv_obj;
	private TextView tv_act;
	private TextView tv_stop;
	private TextView tv_add;
	private TextView tv_tel;	
	private TextView tv_name;
	private TextView tv_phone;
	private TextView tv_remarks;
	/**
	 * Set in onCreate from the "order" extra; initview dereferences it, so the activity must be
	 * started with that extra.
	 */
	private EduOrderbean orderbean;
	private TextView title;
	private LinearLayout layout;
	/**
	 * Created in onCreate and passed to NetTool.netWork; resultInterface closes it when a submit
	 * finishes.
	 */
	private MyProgressDialog myProgressDialog ;
	
	private void initview(){
		back = (Button) findViewById(R.id.img_left_push);
		bt_put = (Button) findViewById(R.id.edu_order_content_put);
		my_order = (Button) findViewById(R.id.img_right_2);
		layout = (LinearLayout) findViewById(R.id.liner);
		title = (TextView) findViewById(R.id.conn_tv_title_push);
		
		// The header background and title colours come from the app-wide colour settings held in
		// Info.
		AppColorBean colorBean = Info.mLeftAppInfoList.getColorBean();
		layout.setBackgroundColor(UtilsTool.change2RGB(colorBean.getMod_top_bg()));
		title.setTextColor(UtilsTool.change2RGB(colorBean.getMod_name()));
		
		tv_obj = (TextView) findViewById(R.id.edu_order_content_obj);
		tv_act = (TextView) findViewById(R.id.edu_order_content_act);
		tv_stop = (TextView) findViewById(R.id.edu_order_content_stop);
		tv_add = (TextView) findViewById(R.id.edu_order_content_address);
		tv_tel = (TextView) findViewById(R.id.edu_order_content_tel);
		tv_obj.setText(orderbean.getSubjectName());
		tv_act.setText(orderbean.getStarttime());
		tv_stop.setText(orderbean.getEndtime());
		tv_add.setText(orderbean.getAddress());
		tv_tel.setText(orderbean.getMobile());
		
		tv_name = (TextView) findViewById(R.id.edu_order_content_name);
		tv_phone = (TextView) findViewById(R.id.edu_order_content_phone);
		tv_remarks = (TextView) findViewById(R.id.edu_order_content_remarks);
		
		back.setOnClickListener(this);
		bt_put.setOnClickListener(this);
		my_order.setOnClickListener(this);
		
		// The right header button is reused as the my-bookings button, made visible and sized to
		// wrap its text.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		my_order.setVisibility(View.VISIBLE);
		my_order.setText("我的预约");
	
		my_order.setLayoutParams(params);
	
	}
	
	//是否登录
		private SharedPreferences sp;
		/** 登录 */
		private void login() {
			Intent intent = new Intent(EduOrderContent.this, LoginActivity.class);
			startActivity(intent);
		}

		/**
		 * Login state is read only from Info.islogin; the call also points sp at the "person_info"
		 * preferences, and the submit branch relies on that to read the user id.
		 */
		public boolean isLogin() {
			sp = getSharedPreferences("person_info", MODE_PRIVATE);
			return Info.islogin;
		}
	
	private NetTaskResultInterface resultInterface = new NetTaskResultInterface() {
		
		@Override
		public void netTaskResultInterface(BaseEntity entity) {
			// A null entity shows no toast but still falls through to close the progress dialog.
			if (entity != null) {
				// The response is treated as an OrderingString whose text is exactly "true" on
				// success; any other text counts as failure.
				if (((OrderingString) entity).getString().equals("true")) {
					Toast.makeText(EduOrderContent.this, "预约成功", Toast.LENGTH_SHORT).show();
				}
				else {
					Toast.makeText(EduOrderContent.this, "预约失败", Toast.LENGTH_SHORT).show();
				}
			}
			myProgressDialog.closeProgressDialog();
		}
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_left_push:
			finish();
			break;

		case R.id.edu_order_content_put:
				String name = tv_name.getText().toString();
				String phone = tv_phone.getText().toString();
				String remarks = tv_remarks.getText().toString();
				if(isLogin()){
				// The trimmed checks reject a blank or whitespace-only name or phone; remarks may
				// be empty.
				if((name.trim().equals("")) || (phone.trim().equals(""))){
					Toast.makeText(EduOrderContent.this, "内容不能为空!", Toast.LENGTH_SHORT).show();
				}
				else if((phone.matches("[0-9]{11}"))){
					// The isLogin call above has already set sp to "person_info"; a missing id
					// falls back to an empty string.
					String userid  = sp.getString("userId", "");
					Edu_Order_Put_parser put_parser = new Edu_Order_Put_parser(
							getString(R.string.app_id), userid, name, orderbean.getId(), phone , remarks);
					NetTool.netWork(resultInterface, put_parser, myProgressDialog, EduOrderContent.this);
				}
				else {
					Toast.makeText(EduOrderContent.this, "用户名由11位手机号码组成", Toast.LENGTH_SHORT).show();
				}
			}
			else {
				showLoginTipDialog();
			}
			break;
		case R.id.img_right_2:
			if(isLogin()){
				// Reads the same "person_info" user id and hands it to the bookings list as the
				// "userId" extra.
				SharedPreferences sp = getSharedPreferences("person_info", MODE_PRIVATE);
				String userid = sp.getString("userId", "");
				Intent intent2 = new Intent(EduOrderContent.this, EduMyOrderActivity.class);
				intent2.putExtra("userId", userid);
				startActivity(intent2);
			}else {
				showLoginTipDialog();
			}
			break;
		}
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edu_order_content);
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		// isLogin replaces this reference before any read of sp in onClick.
		sp = getSharedPreferences("login", MODE_PRIVATE);
		orderbean = (EduOrderbean) getIntent().getSerializableExtra("order");
		initview();
	}
	/** 显示登录对话框 */
	public void showLoginTipDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dialogtip);
		builder.setMessage(R.string.pleaselogin)
				.setPositiveButton(R.string.login,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Login is checked again at click time, so an already logged-in
								// user only sees the dialog close and LoginActivity is not opened.
								if (!isLogin()) {
									dialog.cancel();
									login();
								}
							}
						}).setNegativeButton(R.string.cancel, null).show();
	}

}
