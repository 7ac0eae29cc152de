/*
 * Shows the table numbers from the serializable "tables" extra of the launching intent as a list,
 * and returns the tapped one to the caller. onCreate reads the list once and hands the same list
 * to the adapter and to the click listener, so a row's position indexes both. A tap adds that
 * number under "table", sets result code 100 and finishes.
 */
package com.example.ordering.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ordering.bean.OrderingTableBean;
import com.example.ordering.bean.OrderingTableList;
import com.dradatro.app.advancedA62189.R;

import java.util.List;

public class tableDialogActivity extends Activity {
	private OrderingTableList tableList;
	private List<OrderingTableBean> tableBeans;
	private ListView listView;

	class Dialogadapter extends BaseAdapter {
		private List<OrderingTableBean> list;
		private LayoutInflater inflater;

		public Dialogadapter(List<OrderingTableBean> list) {
			this.list = list;
			inflater = LayoutInflater.from(tableDialogActivity.this);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, since the beans carry no other id here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holdview holdview = null;
			// Row views are recycled: only a new row is inflated and given a holder in its tag,
			// while a reused row's holder is read back, so each row view looks up its TextView
			// once.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.cater_dialog_tv, null);
				holdview = new Holdview();
				holdview.textView = (TextView) convertView
						.findViewById(R.id.sub_dialog_tv);
				convertView.setTag(holdview);
			} else {
				holdview = (Holdview) convertView
						.getTag();
			}
			holdview.textView.setText(list.get(position).getTableNumber());
			return convertView;
		}

		class Holdview {
			TextView textView;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cater_dialog);
		listView = (ListView) this.findViewById(R.id.sub_dialog_list);
		tableList = (OrderingTableList) getIntent().getSerializableExtra(
				"tables");
		tableBeans = tableList.getTableBeans();
		Dialogadapter dialogadapter = new Dialogadapter(tableBeans);
		listView.setAdapter(dialogadapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String result = tableBeans.get(position).getTableNumber();
				Bundle bundle = new Bundle();
				bundle.putString("table", result);
				// The result is the launching intent itself with the "table" extra added, so the
				// caller also gets back its original extras and must match code 100.
				setResult(100,
						tableDialogActivity.this.getIntent().putExtras(bundle));
				tableDialogActivity.this.finish();
			}
		});

	}

}
