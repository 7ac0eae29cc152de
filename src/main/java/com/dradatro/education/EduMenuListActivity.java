/*
 * Shows a screen with three fixed rows, each pairing a caption with a remotely loaded image, all
 * taken from the extras of the launching Intent. The header is tinted from the shared color
 * settings in Info.mLeftAppInfoList and given a fixed title, and the left header button closes the
 * screen. Nothing is loaded from the network besides the three images, and no state outlives
 * onCreate except the view references.
 */
package com.dradatro.education;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

public class EduMenuListActivity  extends Activity{
	
	private TextView list_tv1;
	private TextView list_tv2;
	private TextView list_tv3;
	private ImageView list_img1;
	private ImageView list_img2;
	private ImageView list_img3;
	private LinearLayout layout;
	private TextView title;
	private Button button;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edu_menulist);
		// The extras arrive as three caption/image pairs: "mt" goes with "mi" in row 1, "at" with
		// "ai" in row 2, and "et" with "ei" in row 3.
		Bundle bundle = getIntent().getExtras();
		String mt = bundle.getString("mt");
		String mi = bundle.getString("mi");
		String at = bundle.getString("at");
		String ai = bundle.getString("ai");
		String et = bundle.getString("et");
		String ei = bundle.getString("ei");
		list_tv1 = (TextView) findViewById(R.id.edu_listmenu_tv1);
		list_tv2 = (TextView) findViewById(R.id.edu_listmenu_tv2);
		list_tv3 = (TextView) findViewById(R.id.edu_listmenu_tv3);
		list_img1 = (ImageView) findViewById(R.id.edu_listmenu_img1);
		list_img2 = (ImageView) findViewById(R.id.edu_listmenu_img2);
		list_img3 = (ImageView) findViewById(R.id.edu_listmenu_img3);
		layout = (LinearLayout) findViewById(R.id.liner);
		title = (TextView) findViewById(R.id.conn_tv_title_push);
		
		// The header background uses the bean's top-bar color and the title uses its name color,
		// both passed through UtilsTool.change2RGB to get Android color ints.
		AppColorBean colorBean = Info.mLeftAppInfoList.getColorBean();
		layout.setBackgroundColor(UtilsTool.change2RGB(colorBean.getMod_top_bg()));
		title.setText("食谱");
		title.setTextColor(UtilsTool.change2RGB(colorBean.getMod_name()));
		
		list_tv1.setText(mt);
		list_tv2.setText(at);
		list_tv3.setText(et);
		// Each image string is handed to UtilsTool.imageload_loadingpic with the ImageView of the
		// same row as its caption.
		UtilsTool.imageload_loadingpic(this, list_img1, mi);
		UtilsTool.imageload_loadingpic(this, list_img2, ai);
		UtilsTool.imageload_loadingpic(this, list_img3, ei);
		
		button = (Button) findViewById(R.id.img_left_push);
		button.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
	}

}
