/*
 * Displays one result entry, with its icon, name, introduction and a phone button, from an
 * AppBean. The view is inflated from result_item_sh and filled from the bean's fields. The button
 * shows the phone number and, when tapped, opens the dialer with it.
 */
package com.example.searchapp.widet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.searchapp.bean.AppBean;
import com.example.searchapp.tool.UtilsTool;
import com.dradatro.app.advancedA62189.R;

/**
 *  显示单条结果（图标、名称、简介）的自定义View，点击按钮拨打电话
 */
public class MainView  extends LinearLayout{
    
	private Context context;
	private AppBean bean;
	
	public MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	
	public MainView(Context context, AppBean bean) {
		super(context);
		this.context = context;
		// bean is set before init, which reads its name, intro, tel and icon.
		this.bean = bean;
		init();
	}
	
	private void  init(){
		

		View view = LayoutInflater.from(context).inflate(R.layout.result_item_sh, null);
		ImageView img = (ImageView) view.findViewById(R.id.img);
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView content = (TextView) view.findViewById(R.id.content);
		Button button = (Button) view.findViewById(R.id.img_phone);
		title.setText(bean.getName());
		content.setText(bean.getIntro());
		button.setText(bean.getTel());
		// Loads the remote icon with the shared placeholder and failure image.
		UtilsTool.imageload(context,img, bean.getIcon());
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentData = new Intent();
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call, so no call permission is needed.
				intentData.setAction(Intent.ACTION_DIAL);
				intentData.setData(Uri.parse("tel:" + bean.getTel()));
				context.startActivity(intentData);
			}
		});                                                                 
	    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	    addView(view, layoutParams);
	}
	
	
}
