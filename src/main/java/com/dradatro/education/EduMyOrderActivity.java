/*
 * Lists the current user's bookings, fetched for the "userId" Intent extra. onCreate styles the
 * header, then starts a request through NetTool with an Edu_MyOrder_parser and a progress dialog.
 * The result comes back in resultInterface, which stores the parsed beans in list and only then
 * attaches adapter to the ListView, so the adapter never reads list before it is set. The adapter
 * turns each bean into one row of eight text fields, and the Holder caches those fields per row
 * view.
 */
package com.dradatro.education;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.education.bean.EduMyOrderbean;
import com.dradatro.education.bean.EduMyOrderlist;
import com.dradatro.education.parser.Edu_MyOrder_parser;

import java.util.List;

public class EduMyOrderActivity extends Activity {
	private TextView title;
	private LinearLayout layout;
	private Button button;
	private ListView listView;
	/**
	 * Stays null until the network callback assigns it; the adapter's getCount, getItem and
	 * getView all read it, which is why the adapter is attached only after this assignment.
	 */
	private List<EduMyOrderbean> list;
	private MyProgressDialog myProgressDialog ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edu_teacherlist);
		// The dialog is handed to NetTool for the request and is closed in the callback, whichever
		// way the result turns out.
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		layout = (LinearLayout) findViewById(R.id.liner);
		title = (TextView) findViewById(R.id.conn_tv_title_push);
		
		AppColorBean colorBean = Info.mLeftAppInfoList.getColorBean();
		layout.setBackgroundColor(UtilsTool.change2RGB(colorBean.getMod_top_bg()));
		title.setText("我的预约");
		title.setTextColor(UtilsTool.change2RGB(colorBean.getMod_name()));
		
		button = (Button) findViewById(R.id.img_left_push);
		button.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		Intent intent = getIntent();
		String userid = intent.getStringExtra("userId");
		listView = (ListView) findViewById(R.id.edu_xListView1);
		listView.setDividerHeight(1);
		// The user id from the launching Intent is passed as-is to the parser, so a missing
		// "userId" extra reaches it as null.
		Edu_MyOrder_parser order_parser = new Edu_MyOrder_parser(userid);
		NetTool.netWork(resultInterface, order_parser, myProgressDialog, this);
	}

	NetTaskResultInterface resultInterface=new NetTaskResultInterface() {
		
		@Override
		public void netTaskResultInterface(BaseEntity entity) {
			// A null entity leaves list unset and the ListView without an adapter, so the screen
			// stays empty; the dialog is still closed below in both cases.
			if(entity != null){
				EduMyOrderlist eduMyOrderlist = (EduMyOrderlist)entity;
				list = eduMyOrderlist.getMyOrderbeans();
				listView.setAdapter(adapter);
			}
			myProgressDialog.closeProgressDialog();
		}
	};
	/**
	 * Row positions map one-to-one onto list indices, so getItemId just returns the position and
	 * getItem returns list.get(position).
	 */
	private ListAdapter adapter= new BaseAdapter() {
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// A fresh row view is inflated and its eight TextViews looked up once, then stored in
			// a Holder tag; recycled views reuse that Holder and skip the findViewById calls.
			if (convertView == null) {
				convertView = View.inflate(EduMyOrderActivity.this, R.layout.edu_order_myorder, null);
				holder = new Holder();
				holder.tv1 = (TextView) convertView.findViewById(R.id.edu_myorder_name);
				holder.tv2 = (TextView) convertView.findViewById(R.id.edu_myorder_tel);
				holder.tv3 = (TextView) convertView.findViewById(R.id.edu_myorder_teacher);
				holder.tv4 = (TextView) convertView.findViewById(R.id.edu_myorder_obj);
				holder.tv5 = (TextView) convertView.findViewById(R.id.edu_myorder_add);
				holder.tv6 = (TextView) convertView.findViewById(R.id.edu_myorder_time);				
				holder.tv7 = (TextView) convertView.findViewById(R.id.edu_myorder_orders);
				holder.tv8 = (TextView) convertView.findViewById(R.id.edu_myorder_remarks);
				convertView.setTag(holder);
			}
			else {
				holder = (Holder) convertView.getTag();
			}
			
			holder.tv1.setText(list.get(position).getName());
			holder.tv2.setText(list.get(position).getMobile());
			holder.tv3.setText(list.get(position).getTname());
			holder.tv4.setText(list.get(position).getSubjectName());
			holder.tv5.setText(list.get(position).getAddress());
			holder.tv6.setText(list.get(position).getStarttime());
			holder.tv7.setText(list.get(position).getStatus());
			holder.tv8.setText(list.get(position).getRemark());
			
			return convertView;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}
		
		@Override
		public int getCount() {
			return list.size();
		}
	};
	/**
	 * Per-row cache of the TextViews for name, phone, teacher, subject, address, start time,
	 * status and remark, in that order.
	 */
	class Holder{
		TextView tv1;
		TextView tv2;
		TextView tv3;
		TextView tv4;
		TextView tv5;
		TextView tv6;
		TextView tv7;
		TextView tv8;
	}

}
