/*
 * Lists the bookable courses for this app and opens a detail screen for the one tapped. onCreate
 * styles the header, starts a NetTool request with an Edu_Order_parser built from the app id, and
 * registers the item click listener. When resultInterface receives the parsed EduOrderlist it
 * stores its beans in list and attaches adapter, which draws four fields per row through a cached
 * Holder. A tap fetches the bean at that position from the adapter and sends it to EduOrderContent
 * as the "order" extra.
 */
package com.dradatro.education;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.dradatro.education.bean.EduOrderbean;
import com.dradatro.education.bean.EduOrderlist;
import com.dradatro.education.parser.Edu_Order_parser;

import java.util.List;

public class EduOrderActivity extends Activity {

	private TextView title;
	private LinearLayout layout;
	private Button button;
	private ListView listView;
	/**
	 * Filled only by the network callback; the adapter is attached after this field is set, so its
	 * methods never see it null.
	 */
	private List<EduOrderbean> list ;
	private EduOrderbean orderbean;
	private MyProgressDialog myProgressDialog ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edu_teacherlist);
		listView = (ListView) findViewById(R.id.edu_xListView1);
		layout = (LinearLayout) findViewById(R.id.liner);
		title = (TextView) findViewById(R.id.conn_tv_title_push);
		
		AppColorBean colorBean = Info.mLeftAppInfoList.getColorBean();
		layout.setBackgroundColor(UtilsTool.change2RGB(colorBean.getMod_top_bg()));
		title.setText("课程预约");
		title.setTextColor(UtilsTool.change2RGB(colorBean.getMod_name()));
		
		button = (Button) findViewById(R.id.img_left_push);
		button.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		// Unlike the booking list, this request is keyed by the app's own id from resources, not
		// by a user id.
		Edu_Order_parser order_parser = new Edu_Order_parser(getString(R.string.app_id));
		NetTool.netWork(resultInterface, order_parser, myProgressDialog, this);
		listView.setDividerHeight(1);
		// The listener can be registered before any data arrives because the ListView has no rows,
		// and so no clicks, until the adapter is attached in the callback.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The bean is put into the Intent as an extra, so the EduOrderbean type has to be
				// Serializable or Parcelable for putExtra to accept it.
				orderbean = (EduOrderbean) adapter.getItem(position);
				Intent intent = new Intent(EduOrderActivity.this, EduOrderContent.class);
				intent.putExtra("order", orderbean);
				startActivity(intent);
			}
		});
	}
	
	NetTaskResultInterface resultInterface = new NetTaskResultInterface() {
		
		@Override
		public void netTaskResultInterface(BaseEntity entity) {
			// On a null entity the list keeps no adapter and shows nothing, but the progress
			// dialog is closed either way.
			if (entity != null) {
				EduOrderlist eduOrderlist = (EduOrderlist)entity;
				list = eduOrderlist.getOrderbeans();
				listView.setAdapter(adapter);
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	private ListAdapter adapter = new BaseAdapter() {
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// Inflates the row and looks up its four TextViews only when there is no view to
			// recycle; recycled rows get their Holder back from the tag.
			if(convertView == null){
				convertView = View.inflate(EduOrderActivity.this, R.layout.edu_order_list, null);
				holder = new Holder();
				holder.tv1 = (TextView) convertView.findViewById(R.id.edu_order_name);
				holder.tv2 = (TextView) convertView.findViewById(R.id.edu_order_date);
				holder.tv3 = (TextView) convertView.findViewById(R.id.edu_order_object);
				holder.tv4 = (TextView) convertView.findViewById(R.id.edu_order_number);
				convertView.setTag(holder);
			}
			else {
				holder = (Holder) convertView.getTag();
			}
			
			holder.tv1.setText(list.get(position).getTeacher());
			holder.tv2.setText(list.get(position).getStarttime());
			holder.tv3.setText(list.get(position).getSubjectName());
			holder.tv4.setText(list.get(position).getNumber());
			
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
	class Holder{
		TextView tv1;
		TextView tv2;
		TextView tv3;
		TextView tv4;
	}
}
