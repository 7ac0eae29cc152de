/*
 * Builds a form for posting a supply-and-demand entry: loadView wires the text fields, a category
 * spinner, a city picker and a date picker, and the send button checks the input and submits it
 * through NetTool. The constructor must run before loadView because it sizes the static classNames
 * array, which initView then fills from plist without its first and last entries. CitiesActivity
 * writes province and city into the static Info fields. A callback then copies them into the form.
 * The spinner index is kept in crentposition and shifted by one on send to reach the matching
 * plist entry. The network callback reports the result and closes the progress dialog.
 */
package com.dradatro.app.advancedA62189.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.CitiesActivity;
import com.dradatro.app.advancedA62189.CitiesActivity.BackCites;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.bean.SendOpportunityBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.SendOpportunityParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.class_style.BaseView;

import java.util.List;

public class SendOpportunitView extends BaseView implements OnClickListener {

	private EditText send_et_title, send_city_title, send_et_content, send_et_company, send_et_phone, send_et_time_end;
	private Button send_bt;
	private SharedPreferences sp;
	/**
	 * Runs when the submit request ends: a SendOpportunityBean whose ret is "1" shows a success
	 * toast, any other ret is shown as the message itself, and the progress dialog is closed in
	 * every case, including null or other bean types.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity bean) {
			if (bean != null && bean instanceof SendOpportunityBean) {
				send = (SendOpportunityBean) bean;
				if ("1".equals(send.getRet())) {
					Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, send.getRet(), Toast.LENGTH_SHORT).show();
				}
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	private SendOpportunityBean send;

	private void initData(BaseEntity data) {
	}

	private Spinner spinner_type;
	private ArrayAdapter<String> adapter;
	/**
	 * Static, so one array is shared by all instances; each constructor replaces it.
	 */
	private static String[] classNames = null;

	private String str_send_et_title, str_send_et_content, str_send_et_company, str_send_et_phone, str_send_et_end_time;
	private Activity activity;
	private MyProgressDialog myProgressDialog;
	private String moduleid;
	private List<PclassBean> plist;

	public SendOpportunitView(Activity activity, String moduleid, List<PclassBean> plist) {
		this.activity = activity;
		this.moduleid = moduleid;
		this.plist = plist;
		mainView = activity.getLayoutInflater().inflate(R.layout.send_opportunity, null);
		myProgressDialog = new MyProgressDialog(activity, activity.getString(R.string.loading));

		// Two slots fewer than plist because the first and last categories are left out of the
		// spinner; plist needs at least two entries or the size is negative. With five entries the
		// array holds entries 1 to 3.
		classNames = new String[plist.size() - 2];
	}

	private void initView() {
		send_et_title = (EditText) mainView.findViewById(R.id.send_et_title);
		send_city_title = (EditText) mainView.findViewById(R.id.send_city_title);
		send_et_content = (EditText) mainView.findViewById(R.id.send_et_content);
		send_et_company = (EditText) mainView.findViewById(R.id.send_et_company);
		send_et_phone = (EditText) mainView.findViewById(R.id.send_et_phone);
		send_et_time_end = (EditText) mainView.findViewById(R.id.send_et_time_end);
		send_bt = (Button) mainView.findViewById(R.id.send_bt);
		send_bt.setOnClickListener(this);

		/*************** 把数据绑定到spinner上 ***************/
		spinner_type = (Spinner) mainView.findViewById(R.id.spinner_type);

		// Copies plist index i into slot i - 1 and skips index 0 and the last index, so spinner
		// position p always stands for plist index p + 1.
		for (int i = 0; i < plist.size(); i++) {
			if (i != 0 && i != plist.size() - 1)
				classNames[i - 1] = plist.get(i).getClassName();
		}
		// 创建数据源适配器
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, classNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_type.setAdapter(adapter);
		spinner_type.setOnItemSelectedListener(new SpinnerSelectedListener());
		spinner_type.setVisibility(View.VISIBLE);
		/******************点击城市百联到另一个界面*****************/
		send_city_title.setInputType(InputType.TYPE_NULL);
		send_city_title.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					Intent intent = new Intent(activity, CitiesActivity.class);
					activity.startActivityForResult(intent, 0);
				}
			}
		});
		/*******选择时间的操作********/
		send_et_time_end.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					UtilsTool.showOnlyDatedialog(activity, send_et_time_end).show();
				}
			}
		});

		// The callback is stored statically on CitiesActivity, so the most recently loaded view
		// receives it. Clearing focus lets the next tap focus the field again and reopen the city
		// list; the text is set only when a province was chosen.
		CitiesActivity.setBackCites(new BackCites() {
			@Override
			public void back() {
				send_city_title.clearFocus();
				if (!TextUtils.isEmpty(Info.province)) {
					send_city_title.setText(Info.province + " " + Info.city);
				}
			}
		});
		
	}

	/**
	 * Reads the isLogin flag from the private "login" preferences, false when it was never stored.
	 */
	public boolean isLogin() {
		sp = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		return sp.getBoolean("isLogin", false);
	}

	@Override
	public BaseView loadView(BaseEntity data) {
		if (data != null) {
			initData(data);
			initView();
		} else {
			initView();
		}
		return super.loadView(data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_bt:

			str_send_et_title = send_et_title.getText().toString().trim();
			str_send_et_content = send_et_content.getText().toString().trim();
			str_send_et_company = send_et_company.getText().toString().trim();
			str_send_et_phone = send_et_phone.getText().toString().trim();
			str_send_et_end_time = send_et_time_end.getText().toString().trim();

			// Checks run in this order and stop at the first failure, each with its own toast:
			// company, phone, title, content, then the phone must be exactly 11 digits, so a
			// ten-digit number is rejected.
			if (TextUtils.isEmpty(str_send_et_company)) {
				Toast.makeText(activity, "发布企业不能为空", Toast.LENGTH_SHORT).show();

			} else if (TextUtils.isEmpty(str_send_et_phone)) {
				Toast.makeText(activity, "电话号码不能为空", Toast.LENGTH_SHORT).show();

			} else if (TextUtils.isEmpty(str_send_et_title)) {
				Toast.makeText(activity, "供求标题不能为空", Toast.LENGTH_SHORT).show();

			} else if (TextUtils.isEmpty(str_send_et_content)) {
				Toast.makeText(activity, "供求内容不能为空", Toast.LENGTH_SHORT).show();

			} else if (TextUtils.isEmpty(str_send_et_content)) {
				Toast.makeText(activity, "供求内容不能为空", Toast.LENGTH_SHORT).show();

			} else if (!str_send_et_phone.matches("[0-9]{11}")) {
				Toast.makeText(activity, "用户名由11位手机号码组成", Toast.LENGTH_SHORT).show();
			} else {
				// The app id comes from the first entry of Info.mLeftAppInfoList, and
				// crentposition + 1 undoes the spinner offset, so spinner position 0 sends the
				// class id of plist index 1.
				SendOpportunityParser parser = new SendOpportunityParser(Info.mLeftAppInfoList.getList().get(0).getAppId(),
						moduleid, this.plist.get(crentposition + 1).getClassId(), str_send_et_company,
						str_send_et_title, Info.province, Info.city, str_send_et_phone, str_send_et_content,
						str_send_et_end_time);
				NetTool.netWork(newsNetTaskResultInterface, parser, myProgressDialog, activity);
			}
			break;

		default:
			break;
		}
	}

	class SpinnerSelectedListener implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long arg3) {
			crentposition = position;

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	/**
	 * Spinner index read on send; it holds 1 until onItemSelected reports a selection, which would
	 * send the class id of plist index 2.
	 */
	private int crentposition = 1;
}
