/*
 * Lists saved favourites from CollectDBDao, coloured from Info.mLeftAppInfoList, which is written
 * to the saved state under "MainBean" and read back in onCreate. Tapping a row opens
 * CollectDetailActivity with that entity. A long press opens a context menu whose delete item
 * removes the entry by its content URL and refreshes the list. The adapter queries the DAO on
 * every call instead of keeping its own copy of the rows.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.CollectEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.db.CollectDBDao;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的收藏
 * 
 */
public class CollectActivity extends Activity {

	private CollectDBDao dao;
	private ListView lv_collect;
	private CollectAdapter adapter;
	private CollectEntity infos;
	private LinearLayout rltop;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The restore has to happen before the colour bean is read below. On a first launch
		// Info.mLeftAppInfoList must already have been set elsewhere.
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
		}
		setContentView(R.layout.collet);
		rltop = (LinearLayout) findViewById(R.id.liner);

		AppColorBean mAppColor = Info.mLeftAppInfoList.getColorBean();
		rltop.setBackgroundColor(UtilsTool.change2RGB(mAppColor
				.getMod_top_bg()));
		title = (TextView) findViewById(R.id.conn_tv_title_push);
		title.setText("我的收藏");
		title.setTextColor(UtilsTool.change2RGB(mAppColor.getMod_name()));

		Button home = (Button) findViewById(R.id.img_left_push);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		dao = new CollectDBDao(this);
		lv_collect = (ListView) findViewById(R.id.lv_collect);
		adapter = new CollectAdapter(dao);
		lv_collect.setAdapter(adapter);
		lv_collect.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CollectEntity entity = (CollectEntity) lv_collect
						.getItemAtPosition(position);
				Intent intent = new Intent(CollectActivity.this,
						CollectDetailActivity.class);
				intent.putExtra("collect", entity);

				startActivity(intent);
			}
		});
		// Registering the list makes a long press on a row call onCreateContextMenu.
		registerForContextMenu(lv_collect);
	}

	class CollectAdapter extends BaseAdapter {

		private CollectDBDao dao;

		public CollectAdapter(CollectDBDao dao) {
			this.dao = dao;
		}

		@Override
		public int getCount() {
			// findAll is queried again on every call, so after a delete the notifyDataSetChanged
			// call picks up the new size without any cached list.
			return dao.findAll().size();
		}

		@Override
		public Object getItem(int position) {
			return dao.findAll().get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is the row position; onContextItemSelected relies on this when it turns
			// info.id back into a position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each row is inflated fresh and filled from a new findAll query, and only the title
			// is shown.
			View inflate = View.inflate(CollectActivity.this,
					R.layout.collect_news_item, null);
			TextView tv = (TextView) inflate
					.findViewById(R.id.collect_newstext_title);
			CollectEntity entity = dao.findAll().get(position);
			tv.setText(entity.getTitle());
			return inflate;
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.call_sms_menu, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		// info.id equals the row position, because getItemId returns it. For example, a long press
		// on the third row gives id 2, which selects that same entity.
		infos = (CollectEntity) lv_collect.getItemAtPosition((int) info.id);
		switch (item.getItemId()) {
		case R.id.item_delete:

			dao.delete(infos.getContent_url());
			Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
			adapter.notifyDataSetChanged();
			return true;
		// Cancel just lets the menu close and reports the event as handled.
		case R.id.item_cance:
			break;
		default:
			return super.onContextItemSelected(item);

		}

		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the shared app info bean so onCreate can restore it if the process is recreated.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}
}
