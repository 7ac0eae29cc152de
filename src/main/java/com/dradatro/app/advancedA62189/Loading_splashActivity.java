/*
 * Shows a splash layout that fades in over two seconds and then opens the next screen. onCreate
 * sets up analytics and the SMS SDK, starts the fade, and starts a background thread that sleeps
 * for the same two seconds before calling loadMainUI. loadMainUI opens either the help screen or
 * the update screen and then finishes the splash.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import cn.smssdk.SMSSDK;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public class Loading_splashActivity extends Activity {
	private SharedPreferences shared;
	private SharedPreferences.Editor editor;

	private RelativeLayout rl_splash;

	protected boolean _active = true;

	
	  /**
	   * Reports whether the generated R.drawable class has a public field with the given name,
	   * meaning that the image resource exists in this build. Any lookup failure, whether of the
	   * class or of the field, is swallowed and leaves field null, so the result is false instead
	   * of an exception.
	   */
	  private boolean getImageByReflect( final String imageName){
          boolean defaultPic = false;
          Field field=null;
          try {
                  Class drawable = Class.forName("com.dradatro.app.advancedA62189.R$drawable");
                  field = drawable.getField(imageName);
          } catch (Exception e) {
                  
          }
          if(field!=null){
                  defaultPic = true;
          }
          return defaultPic;
  }
	
	// 显示主界面
	private void loadMainUI() {
		shared = getSharedPreferences("person_info", MODE_PRIVATE);
		editor = shared.edit();

		// Both conditions must hold for the help screen. isFirstRun defaults to true while the key
		// has never been written. Without an img1 drawable the flag is never cleared, so every
		// launch goes to UpDateActivity.
		if (shared.getBoolean("isFirstRun", true)&&getImageByReflect("img1")) {
			startActivity(new Intent(Loading_splashActivity.this,
					HelpActivity.class));
			// The flag is written only on this branch, so the help screen appears once. commit
			// writes synchronously before the splash finishes.
			editor.putBoolean("isFirstRun", false);
			editor.commit();
			this.finish();
		} else {
			startActivity(new Intent(Loading_splashActivity.this,
					UpDateActivity.class));
			this.finish();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  MobclickAgent.updateOnlineConfig(this);
		this.setContentView(R.layout.loading_splash);
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        
		rl_splash = (RelativeLayout) this.findViewById(R.id.rl_splash);
	    AlphaAnimation mAlphaAnimationIn = null; 
		mAlphaAnimationIn = new AlphaAnimation(0.2f, 1.0f); 
		mAlphaAnimationIn.setDuration(2000); 
		rl_splash.startAnimation(mAlphaAnimationIn);
		 			
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					// Matches the 2000 ms fade, so the next screen opens as the fade ends. If the
					// thread is interrupted, the stack trace is printed and loadMainUI is not
					// called.
					Thread.sleep(2000);
					loadMainUI();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});

		thread.start();
	}
	public void onPause(){
		super.onPause();
		 MobclickAgent.onPause(this);	
	}
	public void onResume(){
		super.onResume();
		 MobclickAgent.onResume(this);	
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			_active = false;
		}
		return true;
	}
	
	
}
