/*
 * Collects an eleven-digit phone number and a password, checks them locally, saves them, and sends
 * them through NetTool with a LoginParser. The reply arrives in newsNetTaskResultInterface. On
 * success it stores the member's ids, mobile, group and avatar URL in the person_info preferences,
 * sets Info.islogin, updates RightFragment's name label and closes the screen. The saved name and
 * password prefill the form on the next visit. The forgot-password link passes the entered number
 * to ForgetPasswordActivity through Info.UserName.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.LoginBean;
import com.dradatro.app.advancedA62189.bean.LoginListBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.LoginParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity implements View.OnClickListener {
	private MyProgressDialog myProgressDialog = null;
	private String str_register_password,str_resiger_name;
	private AppColorBean mAppColorBean;
	private TextView tv_title,tv_forget_password;
	private Button  bt_login;
	private SharedPreferences sp;

	private String uid;
	private String profile_image_url;
	private Button login_bt_register;
	private EditText et_login_name, et_login_password;
	/**
	 * Callback for the login request. A ret of "1" means success; any other value shows getMsg in
	 * a toast. A null or non-LoginListBean result changes nothing, but the progress dialog is
	 * closed in every case.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity baseEntity) {
			if (baseEntity != null && baseEntity instanceof LoginListBean) {
				LoginListBean bean = (LoginListBean) baseEntity;
				
				SharedPreferences.Editor editor = sp.edit();
				if ("1".equals(bean.getRet())) {
					// 保存用户信息
					LoginBean loginBean = bean.getBean();
					
	                 // Info.islogin is the in-memory flag, while isLogin in the preferences keeps
	                 // the state after the process ends.
	                 Info.islogin=true;
					editor.putBoolean("isLogin", true);
					editor.putString("userId", loginBean.getMemberId());
					editor.putString("groupId", loginBean.getGroupId());
					editor.putString("mobile", loginBean.getMobile());
					editor.putString("group", loginBean.getGroup());
					editor.putString("profile_image_url",loginBean.getProfile_image_url());

					editor.commit();

					// Writes straight into RightFragment's static views, so those views must
					// already exist when a login succeeds.
					RightFragment.mine_tv_ph.setText("用户名:"+loginBean.getUserName());
                    if(profile_image_url!=null){
                    	UtilsTool.RroundImageView(profile_image_url, RightFragment.mine_img_top);
                    }
				
					Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
					
					LoginActivity.this.finish();
				} else {
					Toast.makeText(LoginActivity.this, bean.getMsg(),Toast.LENGTH_SHORT).show();
				}

			}
			myProgressDialog.closeProgressDialog();

		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.login);
		
		// After recreation the shared app info is restored from the bundle written in
		// onSaveInstanceState; the banner colour lookup below reads it.
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
		}
		tv_title = (TextView) this.findViewById(R.id.conn_tv_title);
		

		tv_title.setText("登录");
		
		sp=this.getSharedPreferences("person_info", MODE_PRIVATE);
		tv_forget_password=(TextView) this.findViewById(R.id.tv_forget_password);
		Button img_right=(Button)this.findViewById(R.id.img_right);
		img_right.setVisibility(View.INVISIBLE);
		
		LinearLayout login_banner=(LinearLayout)this.findViewById(R.id.login_banner);
		// The banner takes the app info's top background colour, converted from its text form by
		// UtilsTool.change2RGB.
		mAppColorBean=Info.mLeftAppInfoList.getColorBean();
		login_banner.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean.getMod_top_bg()));
		myProgressDialog=new MyProgressDialog(this, getString(R.string.logining));
		et_login_password = (EditText) this.findViewById(R.id.et_login_password);
		et_login_name = (EditText) this.findViewById(R.id.et_login_name);
		tv_forget_password.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same checks as the login button: the trimmed name must be non-empty, then
				// exactly eleven digits. For example, 13800000000 passes and a ten-digit number
				// shows a toast.
				if (TextUtils.isEmpty(et_login_name.getText().toString().trim())) {
						Toast.makeText(LoginActivity.this,"用户名不能为空",Toast.LENGTH_SHORT).show();
					} else {
						if (!et_login_name.getText().toString().trim().matches("[0-9]{11}")) {
							Toast.makeText(LoginActivity.this,"用户名由11位手机号码组成", Toast.LENGTH_SHORT).show();
							return;
						}
						Info.UserName = et_login_name.getText().toString().trim();
						Intent intnet = new Intent();
						intnet.setClass(LoginActivity.this,
								ForgetPasswordActivity.class);
						startActivity(intnet);
					}
			}
		});
		 
		
		// Prefills the form with the credentials saved by the last login attempt.
		str_resiger_name = sp.getString("name", "");
		
			if (str_resiger_name != null) {
				str_register_password = sp.getString("password", "");
				et_login_name.setText(str_resiger_name);
				et_login_password.setText(str_register_password);

			} 
		
		Button img_left=(Button)this.findViewById(R.id.img_left);
		img_left.setBackgroundResource(R.drawable.icon_64_6);
		login_bt_register = (Button) this.findViewById(R.id.login_bt_register);
		bt_login = (Button) this.findViewById(R.id.bt_login);

		img_left.setOnClickListener(this);
		login_bt_register.setOnClickListener(this);
		bt_login.setOnClickListener(this);

	}
	public void onPause(){
		super.onPause();
		 MobclickAgent.onPause(this);	
	}
	public void onResume(){
		super.onResume();
		 MobclickAgent.onResume(this);	
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_left:
			LoginActivity.this.finish();
			break;

		case R.id.bt_login:
			 // Checks run in this order: empty name, name not eleven digits, empty password,
			 // password under six characters. The first failure shows a toast and stops.
			 str_register_password = et_login_password.getText().toString().trim();
			 str_resiger_name = et_login_name.getText().toString().trim();
			 
			if (TextUtils.isEmpty(str_resiger_name)) {
				Toast.makeText(LoginActivity.this, "用户名不能为空", Toast.LENGTH_SHORT).show();
				return;
			} else {
				if (!str_resiger_name.matches("[0-9]{11}")) {
					Toast.makeText(LoginActivity.this, "用户名由11位手机号码组成", Toast.LENGTH_SHORT).show();
					return;
				} else {
					if (TextUtils.isEmpty(str_register_password)) {
						 Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();

						return;
					}
					if (str_register_password.length() < 6) {
						Toast.makeText(LoginActivity.this, "密码至少需要6位", Toast.LENGTH_SHORT).show(); 
						return;
					}
					// Credentials are saved before the request is sent, so they are kept even when
					// the server rejects them.
					SharedPreferences.Editor editor =  sp.edit();
					editor.putString("name", str_resiger_name);
					editor.putString("password", str_register_password);
					editor.commit();
					LoginParser parser = new LoginParser(
							getResources().getString(R.string.app_id),
							str_resiger_name, str_register_password);
					// The dialog is handed to NetTool along with the callback, and the callback
					// closes it when the reply arrives.
					NetTool.netWork(newsNetTaskResultInterface, parser,
							myProgressDialog, LoginActivity.this);

				}
			}

			break;
		case R.id.login_bt_register:
			startActivity(new Intent(LoginActivity.this, RegisterAcitivity.class));
			break;
		}

	}
	/**
	 * Saves the shared app info so onCreate can restore it if the activity is recreated.
	 */
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}
}
