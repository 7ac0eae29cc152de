/*
 * Runs a password reset confirmed by an SMS code for the stored user name. Tapping the send button
 * asks SMSSDK for a code and starts a one-second Timer that drives a 60-second countdown on the
 * send labels. Tapping reset checks the inputs, submits the code and registers an EventHandler.
 * The EventHandler and the Timer both report only through the shared Handler, whose message codes
 * 0 (tick), 1 (code accepted) and 2 (code rejected) decide the next step. An accepted code sends
 * the new password through NetTool, and a RegisterBean with ret "1" ends the screen.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.RegisterBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ForgetPasswordParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPasswordActivity extends Activity {

    private MyProgressDialog myProgressDialog = null;

    private EditText et_userName, et_identifying_code, et_reset_password;
    private Button bt_retPwd, img_left;
    private TextView bt_sendPwd, bt_sendPwdAgain;

    /**
     * Built first in onCreate so that the Timer task and the SMS callback can post to it from any
     * thread, and its callback runs on the thread that created it, where views and toasts may be
     * used.
     */
    private Handler handler; // 手机短信验证

    /**
     * Kept in a field because the password is read later, when message 1 arrives, not in the click
     * that captured it.
     */
    private String str_reset_password;

    /**
     * Kept so the success branch of the network callback can unregister it.
     */
    private EventHandler eh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // Code 1 comes only from a completed code-submit event; it builds the reset
                // request from the first app id, the user name and the password captured at click
                // time.
                if (msg.what == 1) {
                    /*************************** 忘记密码 *********************************/
                    ForgetPasswordParser forgetPasswordParser = new ForgetPasswordParser(Info.mLeftAppInfoList.getList().get(0).getAppId(), Info.UserName, str_reset_password);
                    NetTool.netWork(newsNetTaskResultInterface, forgetPasswordParser, null, ForgetPasswordActivity.this);
                } else if (msg.what == 2) {
                    Toast.makeText(ForgetPasswordActivity.this, "输入验证码有误", Toast.LENGTH_SHORT).show();
                } else if(msg.what == 0) {
                    bt_sendPwd.setText("正在获取验证码");
                    bt_sendPwd.setVisibility(View.GONE);
                    bt_sendPwdAgain.setVisibility(View.VISIBLE);
                    bt_sendPwdAgain.setText(totalTime-- + "秒后重新获取");
                    if (totalTime == 0) {
                        timer.cancel();
                        bt_sendPwd.setVisibility(View.VISIBLE);
                        bt_sendPwd.setText("重新获取验证码");
                        bt_sendPwdAgain.setVisibility(View.GONE);
                        totalTime = 60;
                    }
                }
                // Returning false also lets Handler.handleMessage run, which does nothing here.
                return false;
            }
        });

        myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
        setContentView(R.layout.activity_forgetpwd);
        et_userName = (EditText) this.findViewById(R.id.et_userName);
        et_identifying_code = (EditText) this.findViewById(R.id.et_identifying_code);
        et_reset_password = (EditText) this.findViewById(R.id.et_reset_password);
        bt_retPwd = (Button) this.findViewById(R.id.bt_retPwd);
        img_left = (Button) this.findViewById(R.id.img_left);
        bt_sendPwd = (TextView) this.findViewById(R.id.bt_sendPwd);
        bt_sendPwdAgain = (TextView) this.findViewById(R.id.bt_sendPwdAgain);

        img_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String userName = Info.UserName;
        et_userName.setText(userName);

        bt_sendPwd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap creates a new Timer whose task fires at once and then every 1000 ms.
                SMSSDK.getVerificationCode("86", Info.UserName);

                timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                };
                timer.schedule(task, 0, 1000);
            }
        });

        bt_retPwd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String str = et_identifying_code.getText().toString().trim();
                str_reset_password = et_reset_password.getText().toString().trim();

                // Expiry is detected by comparing the send label text, which tick handling sets
                // only when the countdown reaches zero.
                if(bt_sendPwd.getText().equals("重新获取验证码")) {
                    Toast.makeText(ForgetPasswordActivity.this, "验证码已失效", Toast.LENGTH_SHORT).show();
                } else if(str.equals("")) {
                    Toast.makeText(ForgetPasswordActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if(str_reset_password.equals("")) {
                    Toast.makeText(ForgetPasswordActivity.this, "新密码不能为空", Toast.LENGTH_SHORT).show();
                } else if(str_reset_password.length() < 6) {
                    Toast.makeText(ForgetPasswordActivity.this, "密码不能少于6位", Toast.LENGTH_SHORT).show();
                } else {
                    SMSSDK.submitVerificationCode("86", Info.UserName, str);

                    eh = new EventHandler() {
                        @Override
                        public void afterEvent(int event, int result, Object data) {
                            // Any non-complete result, whatever the event, is reported as a wrong
                            // code; a complete result for another event posts nothing.
                            if(result == SMSSDK.RESULT_COMPLETE) {
                                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                                    handler.sendEmptyMessage(1);
                                }
                            } else {
                                handler.sendEmptyMessage(2);
                            }
                        }
                    };
                    SMSSDK.registerEventHandler(eh);
                }
            }
        });
    }

    public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {


        @Override
        public void netTaskResultInterface(BaseEntity result) {
            // Null results and any type other than RegisterBean are ignored, and the screen stays
            // open.
            if (result != null) {
                if (result instanceof RegisterBean) {
                    if (((RegisterBean) result).getRet().equals("1")) {
                        Toast.makeText(ForgetPasswordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        SMSSDK.unregisterEventHandler(eh);
                        finish();
                    } else {
                        Toast.makeText(ForgetPasswordActivity.this, "修改密码失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * Seconds left in the countdown; ticks lower it and it is set back to 60 when it reaches zero.
     */
    private int totalTime = 60;

    private Timer timer;
}
