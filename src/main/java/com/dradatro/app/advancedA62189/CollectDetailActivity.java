/*
 * Shows one saved favourite. It reads the CollectEntity from the intent, colours the top bar and
 * title from the shared colour scheme in Info, and loads the entry's content URL into a WebView;
 * the left button just finishes the screen.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.CollectEntity;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

/**
 * 收藏详情：收藏的标题和页面
 */
public class CollectDetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_detail);
		// The starting intent must carry a CollectEntity under the key "collect"; the title and
		// URL below are read from it without a check.
		CollectEntity entity = (CollectEntity) getIntent().getSerializableExtra("collect");
		// The colour bean comes from static state in Info, which must already be filled before
		// this screen opens.
		AppColorBean mAppColor = Info.mLeftAppInfoList.getColorBean();
		LinearLayout rltop = (LinearLayout) findViewById(R.id.liner);
		rltop.setBackgroundColor(UtilsTool.change2RGB(mAppColor.getMod_top_bg()));
		TextView title = (TextView) findViewById(R.id.conn_tv_title_push);
		title.setText(entity.getTitle());
		title.setTextColor(UtilsTool.change2RGB(mAppColor.getMod_name()));
		Button home = (Button) findViewById(R.id.img_left_push);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		WebView web = (WebView) findViewById(R.id.collect_detail_web);
		web.loadUrl(entity.getContent_url());
	}
}
