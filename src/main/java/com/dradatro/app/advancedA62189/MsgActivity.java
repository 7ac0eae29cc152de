/*
 * Shows a message center for a logged-in user. Each time the screen resumes it checks the login
 * flag. If the user is not logged in it asks them to log in; otherwise it requests one of two
 * message lists through NetTool, using a parser built from the app id, the stored user id and the
 * tab selector. The network callback passes the parsed MsgBean to the list setup, which creates
 * the adapter once and refreshes it afterwards. The static Info.mLeftAppInfoList supplies the
 * header colors and is written to and read back from the instance-state bundle so it is present
 * again after the activity is recreated.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.BeeFramework.Utils.TimeUtil;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.MsgBean;
import com.dradatro.app.advancedA62189.bean.MsgListBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.MyMsgParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MsgActivity extends Activity{
	private AppColorBean mAppColorBean;
	private SharedPreferences sp;
	private TextView titletv;
	/**
	 * Tab selector: "0" selects msgall and any other value selects msgperson. It is kept as a
	 * field so onResume reloads the last chosen tab.
	 */
	private String num = "0";
	private TextView msgall,msgperson;
	private MyProgressDialog myProgressDialog;
	/**
	 * The progress dialog is closed whether or not a result arrived, and a null result leaves the
	 * current list as it was.
	 */
	public NetTaskResultInterface back = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity baseEntity) {
			if (baseEntity != null) {
				initGentieListView((MsgBean) baseEntity);
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	/**
	 * Also loads sp, which getCommentData reads for the user id; onResume calls this first, so sp
	 * is set before any fetch. The returned value comes only from the static Info.islogin flag,
	 * not from the preferences.
	 */
	public boolean isLogin() {
		sp = getSharedPreferences("person_info", MODE_PRIVATE);
		return Info.islogin;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// This restore must happen before initMainView, because that method reads the color
			// bean from this object.
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
		}
		setContentView(R.layout.my_comment);
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		initMainView();
	}

	private void initMainView() {
		LinearLayout ll_top = (LinearLayout) findViewById(R.id.top);
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		ll_top.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean.getMod_top_bg()));
		TextView topBack = (TextView) findViewById(R.id.news_detail_back);
		topBack.setBackgroundResource(R.drawable.icon_64_6);
		topBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MsgActivity.this.finish();
			}
		});
		titletv = (TextView) findViewById(R.id.titlestr);
		titletv.setText("消息中心");

		LinearLayout ll_Mycomment = (LinearLayout) findViewById(R.id.my_comment_layout);
		ll_Mycomment.setVisibility(View.VISIBLE);
		msgall = (TextView) findViewById(R.id.my_comment_tx1);
		msgall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				num = "0";
				getCommentData(num);
	
			}
		});
		msgperson = (TextView) findViewById(R.id.my_comment_tx2);
		msgperson.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				num = "1";
				getCommentData(num);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Runs on every return to the screen, so coming back from LoginActivity with the flag now
		// set triggers a fetch, while a still-unset flag shows the dialog again.
		if (!isLogin()) {
			showLoginTipDialog();
		} else {
			getCommentData(num);
		}
	}

	public void showLoginTipDialog() {
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
		mBuilder.setTitle(R.string.dialogtip);
		mBuilder.setMessage(R.string.pleaselogin).setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Opens the login screen only if the flag is still unset at click time.
				if (!isLogin()) {
					dialog.cancel();
					login();
				}
			}
		}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				// Declining to log in closes the activity, since nothing can be loaded without a
				// user.
				finish();
			}
		}).show();
	}

	private void login() {
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		startActivity(intent);
	}

	private void getCommentData(String num) {
		 // The selected tab is disabled and drawn with the filled background and white text so it
		 // cannot be requested again while shown. For example, num "1" disables msgperson and
		 // re-enables msgall.
		 if (num.equals("0")) {
		 msgall.setEnabled(false);
		 msgall.setBackgroundResource(R.drawable.button_ground);
		 msgall.setTextColor(Color.WHITE);
		 msgperson.setEnabled(true);
		 msgperson.setBackgroundResource(R.drawable.button);
		 msgperson.setTextColor(Color.BLACK);
		 }else{
			 msgall.setEnabled(true);
			 msgall.setBackgroundResource(R.drawable.button);
			 msgall.setTextColor(Color.BLACK);
			 msgperson.setEnabled(false);
			 msgperson.setBackgroundResource(R.drawable.button_ground);
			 msgperson.setTextColor(Color.WHITE);
		 }
		// Falls back to an empty user id when none is stored.
		String userId = sp.getString("userId", "");
		String app_id = getResources().getString(R.string.app_id);
		MyMsgParser gPar = new MyMsgParser(app_id, userId, num);
			// The progress dialog is passed along here, and the callback closes it.
			NetTool.netWork(back, gPar, myProgressDialog, this);
	}


	private ListView mListView = null;
	private ListAdapter mListAdapter = null;
	private List<MsgListBean> comments = null;

	/**
	 * Each response replaces the shared comments list, which the adapter reads directly.
	 */
	private void initGentieListView(MsgBean bean) {
		comments = bean.getMsglistBean();
		if (mListView == null) {
			mListView = (ListView) findViewById(R.id.comment_list_view);
		}
		// The adapter is created only once a non-null list arrives; if the first response carries
		// no list, the ListView stays without an adapter until a later one does.
		if (mListAdapter == null && comments != null) {
			mListAdapter = new ListAdapter();
			mListView.setAdapter(mListAdapter);
		}
		if (mListAdapter != null) {
			mListAdapter.notifyDataSetChanged();
		}
	}

	private class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list is shown as empty.
			return comments == null ? 0 : comments.size();
		}

		@Override
		public Object getItem(int position) {
			return comments.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The row at position 0 is always freshly inflated instead of reusing convertView,
			// while other rows reuse a recycled view when one is given.
			if (convertView == null || position == 0) {
				LayoutInflater factory = getLayoutInflater();
				convertView = factory.inflate(R.layout.my_comm_list_item, null);
			}
			TextView comment_content = (TextView) convertView.findViewById(R.id.comm_content);
			comment_content.setText(comments.get(position).getContent());
			TextView tv = (TextView) convertView.findViewById(R.id.comm_title);
			tv.setText(comments.get(position).getTitle());
			TextView date = (TextView) convertView.findViewById(R.id.comm_date);
			// The message date is shown as relative time through TimeUtil.timeAgo.
			date.setText(TimeUtil.timeAgo(comments.get(position).getMsgDate()));
			return convertView;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same "MainBean" key that onCreate reads back.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}
}
