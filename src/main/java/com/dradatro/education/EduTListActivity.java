/*
 * Shows the teacher list. onCreate colours the header from the app's colour settings and starts a
 * NetTool request with a teacher-list parser and a progress dialog. The callback interface1 stores
 * the parsed teachers in list and only then attaches adapter, which reads that list for every row.
 * The dialog is closed whether or not a result came back.
 */
package com.dradatro.education;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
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
import com.dradatro.education.bean.EduTbean;
import com.dradatro.education.bean.EduTbeanList;
import com.dradatro.education.parser.Edu_TList_parser;

import java.util.List;

/**
 * 师资：老师列表（TEACHER_LIST）
 */
public class EduTListActivity extends Activity {
	private MyProgressDialog myProgressDialog;
	private ListView listView;
	private LinearLayout layout;
	private Button button;
	private TextView title;
	private List<EduTbean> list;
	/**
	 * Runs when the request finishes; a null result leaves the list view without an adapter, so
	 * the screen stays empty.
	 */
	NetTaskResultInterface interface1 = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity result) {
			if (result != null) {
				// list is assigned before setAdapter because the adapter's getCount and getView
				// read it as soon as it is attached.
				list = ((EduTbeanList) result).getTbeans();
				listView.setAdapter(adapter);
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edu_teacherlist);
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		layout = (LinearLayout) findViewById(R.id.liner);
		title = (TextView) findViewById(R.id.conn_tv_title_push);
		AppColorBean bean = Info.mLeftAppInfoList.getColorBean();
		layout.setBackgroundColor(UtilsTool.change2RGB(bean.getMod_top_bg()));
		title.setText("师资力量");
		title.setTextColor(UtilsTool.change2RGB(bean.getMod_name()));
		button = (Button) findViewById(R.id.img_left_push);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.edu_xListView1);
		Edu_TList_parser tList_parser = new Edu_TList_parser(getString(R.string.app_id));
		NetTool.netWork(interface1, tList_parser, myProgressDialog, this);
	}

	/**
	 * Declared after interface1, which still works because interface1 only reads this field when
	 * the request returns, after construction.
	 */
	private ListAdapter adapter = new BaseAdapter() {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// Rows are recycled: a new row is inflated once and its three views are cached in a
			// Holder tag, and a reused row gets the Holder back instead of searching its views
			// again.
			if (convertView == null) {
				holder = new Holder();
				convertView = View.inflate(EduTListActivity.this, R.layout.edu_teacher_item, null);
				holder.img = (ImageView) convertView.findViewById(R.id.edu_teacher_img);
				holder.tv1 = (TextView) convertView.findViewById(R.id.edu_teacher_name);
				holder.tv2 = (TextView) convertView.findViewById(R.id.edu_teacher_intro);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.tv1.setText(list.get(position).getName());
			holder.tv2.setText(list.get(position).getIntro());
			// Every bind sets all three views, so a recycled row never keeps the previous
			// teacher's text, and its image is loaded again for the new teacher.
			UtilsTool.imageload_loadingpic(EduTListActivity.this, holder.img, list.get(position).getPic());
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, since the teacher entries carry no id field.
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

	class Holder {
		ImageView img;
		TextView tv1;
		TextView tv2;
	}
}
