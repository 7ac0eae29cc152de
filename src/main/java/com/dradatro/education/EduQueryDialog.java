/*
 * Shows one student's score query result by reading the EduStudentlist passed as the "score"
 * extra. The first record supplies the name, and every record adds one "subject：score" line below
 * it. The close button just finishes the activity.
 */
package com.dradatro.education;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.education.bean.EduStudentbean;
import com.dradatro.education.bean.EduStudentlist;

import java.util.List;

/**
 * 成绩查询的结果：学生各科的成绩（EduQueryActivity 以 "score" 传来）
 */
public class EduQueryDialog extends Activity {
	private TextView name;
	private TextView scores;
	private Button close;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edu_query_dialog);
		name = (TextView) findViewById(R.id.edu_dialog_name);
		scores = (TextView) findViewById(R.id.edu_dialog_scores);
		close = (Button) findViewById(R.id.edu_dialog_close);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		EduStudentlist studentlist = (EduStudentlist) getIntent().getSerializableExtra("score");
		List<EduStudentbean> list = studentlist.getStudentbeans();
		// With no records the name field shows the not-found message and the scores view stays
		// empty.
		if (list == null || list.size() == 0) {
			name.setText("没有查到成绩");
			return;
		}
		name.setText(list.get(0).getName());
		StringBuffer sb = new StringBuffer();
		for (EduStudentbean bean : list) {
			sb.append(bean.getSubject()).append("：").append(bean.getScore()).append("\n");
		}
		// trim drops the newline after the last line, so two records give "Math：90\nArt：85".
		scores.setText(sb.toString().trim());
	}
}
