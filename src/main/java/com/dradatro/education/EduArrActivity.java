/*
 * Lists course arrangement entries. onCreate colours the title bar, finds the ListView and starts
 * a request through Edu_Arr_parser. The callback stores the EduArrlist's beans in the shared list
 * field and only then attaches the anonymous adapter, which reads that list for its count and its
 * rows. Each row shows five text fields of an EduArrbean through a Holder cached in the row's tag.
 */
package com.dradatro.education;

import android.app.Activity;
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
import com.dradatro.education.bean.EduArrbean;
import com.dradatro.education.bean.EduArrlist;
import com.dradatro.education.parser.Edu_Arr_parser;

import java.util.List;

public class EduArrActivity extends Activity{
	private MyProgressDialog myProgressDialog;
	private ListView listView;
	private LinearLayout layout;
	private Button button;
	private TextView title;
	/**
	 * Stays null until the network callback assigns it; nothing reads it before the adapter is
	 * attached.
	 */
	private List<EduArrbean> list;
	NetTaskResultInterface interface1=new NetTaskResultInterface() {
		
		@Override
		public void netTaskResultInterface(BaseEntity result) {
			if (result!=null) {
				EduArrlist arrlist=(EduArrlist) result;
				list=arrlist.getArrbeans();
				// The adapter is attached only after list is set, because getCount and getView
				// dereference list directly.
				listView.setAdapter(adapter);
			}
			// Runs even for a null result, so the spinner closes on failure too.
			myProgressDialog.closeProgressDialog();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edu_teacherlist);
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		layout=(LinearLayout) findViewById(R.id.liner);
		title=(TextView) findViewById(R.id.conn_tv_title_push);
        AppColorBean bean=Info.mLeftAppInfoList.getColorBean();
		layout.setBackgroundColor(UtilsTool.change2RGB(bean.getMod_top_bg()));
		title.setText("课程安排");
		title.setTextColor(UtilsTool.change2RGB(bean.getMod_name()));
		button=(Button) findViewById(R.id.img_left_push);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			finish();
			}
		});
		listView=(ListView) findViewById(R.id.edu_xListView1);
		Edu_Arr_parser arr_parser=new Edu_Arr_parser(getString(R.string.app_id));
		NetTool.netWork(interface1, arr_parser, myProgressDialog, this);
		
	}
	/**
	 * Created during field initialisation, before onCreate, but it touches list only once it has
	 * been set on the ListView.
	 */
	private ListAdapter adapter=new BaseAdapter() {
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder=null;
			// New rows inflate edu_arr_item and cache five text views; recycled rows reuse the
			// Holder from the tag.
			if (convertView==null) {
				holder=new Holder();
				convertView=View.inflate(EduArrActivity.this, R.layout.edu_arr_item, null);
				holder.tv1=(TextView) convertView.findViewById(R.id.edu_arr_item_name);
				holder.tv2=(TextView) convertView.findViewById(R.id.edu_arr_item_class);
				holder.tv3=(TextView) convertView.findViewById(R.id.edu_arr_item_week);
				holder.tv4=(TextView) convertView.findViewById(R.id.edu_arr_item_obj);
				holder.tv5=(TextView) convertView.findViewById(R.id.edu_arr_item_time);
				convertView.setTag(holder);
			}else{
				holder=(Holder) convertView.getTag();
			}
			// Maps, in order, the bean's tname, theclass, week, sname and timeframe to the five
			// row text views.
			holder.tv1.setText(list.get(position).getTname());
			holder.tv2.setText(list.get(position).getTheclass());
			holder.tv3.setText(list.get(position).getWeek());
			holder.tv4.setText(list.get(position).getSname());
			holder.tv5.setText(list.get(position).getTimeframe());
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
			// Has no null check and relies on getArrbeans having returned a list.
			return list.size();
		}
	};
	
	/**
	 * Holds one row's child views so that getView avoids repeated findViewById calls on recycled
	 * rows.
	 */
	class Holder{
		TextView tv1;
		TextView tv2;
		TextView tv3;
		TextView tv4;
		TextView tv5;
		TextView tv6;
		TextView tv7;
	}
}
