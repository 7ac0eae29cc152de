/*
 * Registration screen that checks an 11-digit numeric user name and a password of at least six
 * characters, sends both through NetTool with a RegisterParser, and handles the reply in
 * newsNetTaskResultInterface. The register button is greyed and disabled while a request is
 * pending, and only a rejected registration turns it back on. A successful reply shows a toast and
 * closes the screen. Umeng analytics is told of each pause and resume.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.RegisterBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.RegisterParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class RegisterAcitivity extends Activity {

	private String str_resiger_name, str_register_password;
	private EditText et_resiger_name, et_register_password;
	private Button bt_register;
	private MyProgressDialog myProgressDialog = null;
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		Button img_left = (Button) findViewById(R.id.img_left);
		Button img_right = (Button) findViewById(R.id.img_right);
		// Only the left button is used; it acts as back by finishing the activity.
		img_right.setVisibility(View.INVISIBLE);
		tv_title = (TextView) findViewById(R.id.conn_tv_title);
		tv_title.setText("注册");
		img_left.setBackgroundResource(R.drawable.icon_64_6);
		img_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// One dialog serves every request: NetTool receives it, and the callback closes it.
		myProgressDialog = new MyProgressDialog(this,
				getString(R.string.loading));
		et_register_password = (EditText) findViewById(R.id.et_register_password);
		et_resiger_name = (EditText) findViewById(R.id.et_resiger_name);
		bt_register = (Button) findViewById(R.id.bt_register);
		bt_register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both inputs are trimmed first, so "  12345 " counts as five characters and fails
				// the length check.
				str_register_password = et_register_password.getText()
						.toString().trim();
				str_resiger_name = et_resiger_name.getText().toString().trim();
				// Checks run in order and only the first failure shows a toast; "1380013800" has
				// ten digits, passes the empty check, then fails the pattern, which needs exactly
				// eleven digits.
				if (TextUtils.isEmpty(str_resiger_name)) {
					Toast.makeText(RegisterAcitivity.this, "用户名不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (!str_resiger_name.matches("[0-9]{11}")) {
					Toast.makeText(RegisterAcitivity.this, "用户名由11位手机号码组成",
							Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(str_register_password)) {
					Toast.makeText(RegisterAcitivity.this, "密码不能为空",
							Toast.LENGTH_SHORT).show();
				} else if (str_register_password.length() < 6) {
					Toast.makeText(RegisterAcitivity.this, "密码至少需要6位",
							Toast.LENGTH_SHORT).show();
				} else {
					// Disabling the button blocks a second request while one is pending.
					bt_register.setBackgroundColor(Color.parseColor("#808080"));
					bt_register.setEnabled(false);
					// The app id comes from the first entry of the shared Info.mLeftAppInfoList,
					// so that list must be loaded and non-empty before a valid submit.
					RegisterParser parser = new RegisterParser(
							Info.mLeftAppInfoList.getList().get(0).getAppId(),
							str_resiger_name, str_register_password, null, null);
					NetTool.netWork(newsNetTaskResultInterface, parser,
							myProgressDialog, RegisterAcitivity.this);
				}
			}
		});
	}

	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity object) {

			// A null reply, or one that is not a RegisterBean, leaves the button disabled and only
			// closes the dialog; ret "1" means success, and any other value shows the server's
			// message.
			if (object != null) {
				if (object instanceof RegisterBean) {
					RegisterBean bean = (RegisterBean) object;
					if ("1".equals(bean.getRet())) {
						Toast.makeText(RegisterAcitivity.this, "注册成功",
								Toast.LENGTH_SHORT).show();
						finish();
					} else {
						bt_register.setBackgroundResource(R.drawable.add_to_car_button_normal);
						bt_register.setEnabled(true);
						Toast.makeText(RegisterAcitivity.this, bean.getMsg(),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Runs on every path, including a null reply, so the dialog never stays open.
			myProgressDialog.closeProgressDialog();
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
