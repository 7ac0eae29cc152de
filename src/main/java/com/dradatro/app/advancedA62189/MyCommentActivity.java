/*
 * Shows the logged-in user's own comments. onCreate styles the header from the app colour settings
 * and wires the back button. Only when Info.islogin is set does it start a CommentParser request
 * for the userId saved in the "person_info" preferences. NetTool hands the parsed result to the
 * back callback, which stores the list in the shared comments field and attaches a new
 * ListAdapter. The adapter reads that field on every call, so comments must be set before the
 * adapter is attached.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BeeFramework.Utils.TimeUtil;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.EntityComment;
import com.dradatro.app.advancedA62189.bean.EntityComments;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.CommentParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.util.List;

/**
 * 我的评论
 */
public class MyCommentActivity extends Activity {
	private MyProgressDialog myProgressDialog;
	private List<EntityComment> comments;
	private ListView mListView;

	/**
	 * Receives the parsed response and casts it to EntityComments. A null entity or a null comment
	 * list leaves the list view without an adapter, so the screen stays empty. The progress dialog
	 * is closed in every case.
	 */
	public NetTaskResultInterface back = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity baseEntity) {
			if (baseEntity != null && ((EntityComments) baseEntity).getComments() != null) {
				comments = ((EntityComments) baseEntity).getComments();
				mListView.setAdapter(new ListAdapter());
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_comment);
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		LinearLayout ll_top = (LinearLayout) findViewById(R.id.top);
		ll_top.setBackgroundColor(UtilsTool.change2RGB(Info.mLeftAppInfoList.getColorBean().getMod_top_bg()));
		TextView topBack = (TextView) findViewById(R.id.news_detail_back);
		topBack.setBackgroundResource(R.drawable.icon_64_6);
		topBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.titlestr)).setText(R.string.user_my_comment);
		mListView = (ListView) findViewById(R.id.comment_list_view);
		// The header is already built before this check, so finish() only closes the screen. The
		// return keeps the request from being sent.
		if (!Info.islogin) {
			Toast.makeText(this, R.string.pleaselogin, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// An empty string is sent as the userId when none was saved.
		String userId = getSharedPreferences("person_info", MODE_PRIVATE).getString("userId", "");
		NetTool.netWork(back, new CommentParser(userId), myProgressDialog, this);
	}

	private class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return comments.size();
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
			// Reuses a recycled row when the list offers one. All three text views are rewritten
			// on every call, so a recycled row never keeps another comment's values.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.my_comm_list_item, null);
			}
			((TextView) convertView.findViewById(R.id.comm_title)).setText(comments.get(position).getTitle());
			((TextView) convertView.findViewById(R.id.comm_content)).setText(comments.get(position).getContent());
			((TextView) convertView.findViewById(R.id.comm_date)).setText(TimeUtil.timeAgo(comments.get(position).getReplyTime()));
			return convertView;
		}
	}
}
