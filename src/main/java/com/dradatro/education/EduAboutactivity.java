/*
 * Shows an introduction screen. onCreate colours the title bar from the shared Info colour bean,
 * finds the text views and requests data through Edu_About_parser. When the callback fires with a
 * result, the EduAboutbean fills a title view and a body of three indented paragraphs. The
 * progress dialog created in onCreate is closed by the callback whether or not a result arrived.
 */
package com.dradatro.education;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.education.bean.EduAboutbean;
import com.dradatro.education.parser.Edu_About_parser;

public class EduAboutactivity extends Activity {
	private MyProgressDialog myProgressDialog;
	private Button button;
	private LinearLayout layout;
	private TextView title;
	private TextView textView1;
	private TextView textView2;
	private EduAboutbean aboutbean;

	// converts full-width characters to their half-width forms
	public static String ToDBC(String input) { 
			// 12288 (U+3000) becomes an ASCII space, and characters 65281 to 65374 shift down by
			// 65248; for example, full-width Ａ (65313) becomes A (65). Other characters pass
			// through unchanged, and a null input throws on toCharArray.
			char[] c = input.toCharArray(); 
			for (int i = 0; i< c.length; i++) { 
			if (c[i] == 12288) { 
			c[i] = (char) 32; 
			continue; 
			} 
			if (c[i]> 65280&& c[i]< 65375) 
			c[i] = (char) (c[i] - 65248); 
			} 
			return new String(c); 
			} 
	
	NetTaskResultInterface interface1=new NetTaskResultInterface() {
		
		@Override
		public void netTaskResultInterface(BaseEntity result) {
			if (result!=null) {
				// The cast assumes Edu_About_parser produces an EduAboutbean; any other BaseEntity
				// would throw ClassCastException.
				aboutbean=(EduAboutbean) result;
				textView1.setText(aboutbean.getTitle());
				StringBuffer sb = new StringBuffer();
				// Each of the three paragraphs gets a two-tab indent, and the paragraphs are
				// separated by CRLF.
				sb.append("\t\t").
				append(ToDBC(aboutbean.getServiceidea())).
				append("\r\n").
				append("\t\t").
				append(ToDBC(aboutbean.getOperation())).
				append("\r\n").
				append("\t\t").
				append(ToDBC(aboutbean.getSupporting()));
				textView2.setText(sb);
			}
			myProgressDialog.closeProgressDialog();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edu_intro);
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		layout=(LinearLayout) findViewById(R.id.liner);
        AppColorBean bean=Info.mLeftAppInfoList.getColorBean();
		layout.setBackgroundColor(UtilsTool.change2RGB(bean.getMod_top_bg()));
		title=(TextView) findViewById(R.id.conn_tv_title_push);
		title.setText("简介");
		title.setTextColor(UtilsTool.change2RGB(bean.getMod_name()));
		button=(Button) findViewById(R.id.img_left_push);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		textView1=(TextView) findViewById(R.id.edu_about_title);
		textView2=(TextView) findViewById(R.id.edu_about_cont);
		Edu_About_parser about_parser=new Edu_About_parser(getString(R.string.app_id));
		// The request starts only after textView1 and textView2 are found, because the callback
		// writes to them.
		NetTool.netWork(interface1, about_parser, myProgressDialog, this);
	}
}
