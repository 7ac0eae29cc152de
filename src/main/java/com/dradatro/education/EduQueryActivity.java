/*
 * Takes a name and phone number, asks the server for the matching scores, and shows the result in
 * EduQueryDialog. initview styles the header, binds the two input fields and registers this
 * activity as click listener for both the query and back buttons. onClick routes by view id: back
 * finishes, while query reads the fields and starts a NetTool request whose result arrives in
 * resultInterface.
 */
package com.dradatro.education;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.dradatro.education.bean.EduStudentlist;
import com.dradatro.education.parser.Edu_Query_parser;

public class EduQueryActivity extends Activity implements View.OnClickListener {
	private EditText Name;
	private EditText Tel;
	private Button  query;
	private Button back;
	private TextView title;
	private LinearLayout layout;
	private MyProgressDialog myProgressDialog ;
	/**
	 * Hold the text read from the input fields at the moment of the latest query tap.
	 */
	private String name ;
	private String tel ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edu_query);
		initview();
	}
	private void initview() {
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		layout = (LinearLayout) findViewById(R.id.liner);
		title = (TextView) findViewById(R.id.conn_tv_title_push);
		
		AppColorBean colorBean = Info.mLeftAppInfoList.getColorBean();
		layout.setBackgroundColor(UtilsTool.change2RGB(colorBean.getMod_top_bg()));
		title.setText("成绩查询");
		title.setTextColor(UtilsTool.change2RGB(colorBean.getMod_name()));
		
		back = (Button) findViewById(R.id.img_left_push);
		Name = (EditText) findViewById(R.id.edu_query_name);
		Tel = (EditText) findViewById(R.id.edu_query_tel);
		query = (Button) findViewById(R.id.edu_query_btu);
		query.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both buttons share this handler, so the view id decides the action; any other id falls
		// through the switch and does nothing.
		switch (v.getId()) {
		case R.id.img_left_push:
			finish();
			break;

		case R.id.edu_query_btu:
			// The fields are read as typed with no trimming or emptiness check, so empty input is
			// sent to the parser as empty strings, and every tap starts another request.
			name = Name.getText().toString();
			tel = Tel.getText().toString();
			Edu_Query_parser query_parser = new Edu_Query_parser(getString(R.string.app_id), name, tel);
			NetTool.netWork(resultInterface, query_parser, myProgressDialog, this);
			break;
		}
	}

	NetTaskResultInterface resultInterface = new NetTaskResultInterface() {
		
		@Override
		public void netTaskResultInterface(BaseEntity entity) {
			// The parsed student list is put into the Intent as the "score" extra for
			// EduQueryDialog; a null entity opens nothing, and the dialog is closed in both cases.
			if (entity != null) {
				EduStudentlist eduStudentlist = (EduStudentlist) entity;
				Intent intent = new  Intent(EduQueryActivity.this, EduQueryDialog.class);
				intent.putExtra("score", eduStudentlist);
				startActivity(intent);
			}
			myProgressDialog.closeProgressDialog();
		}
	};

}
