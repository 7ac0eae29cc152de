/*
 * Base activity for the shop screens: calling setContentView with a layout runs a fixed sequence
 * of hooks, so subclasses only override init, initListener, initialHeader and Load. The header
 * hook receives the four header views looked up by id in the layout just set, and by default it
 * only makes the back button close the screen.
 */
package com.dradatro.shopping;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;

/**
 * 商城界面的基类：设置布局后依次 init()、initListener()、initialHeader()、Load()
 */
public class SectActivity extends Activity {

	/**
	 * Self reference that anonymous inner classes can use, since inside them this means the inner
	 * object.
	 */
	protected Activity This = this;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// The hooks run after super.setContentView because findViewById only finds views once the
		// layout is inflated; without R.id.header_back in the layout, back is null and
		// initialHeader throws.
		init();
		initListener();
		initialHeader((Button) findViewById(R.id.header_back), (TextView) findViewById(R.id.header_title),
				(Button) findViewById(R.id.header_right1), (Button) findViewById(R.id.header_right2));
		// Load runs last, after the listeners and the header are in place.
		Load();
	}

	public void Load() {
	}

	public void init() {
	}

	public void initListener() {
	}

	/**
	 * 头部：返回键关闭界面
	 */
	protected void initialHeader(Button back, TextView title, Button right1, Button right2) {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Shows the dialog at once and returns it, so the caller can dismiss it when the work ends.
	 */
	public ProgressDialog showProgressDialog(String msg) {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(msg);
		dialog.show();
		return dialog;
	}
}
