/*
 * Shows the phone number passed in the "phone" extra and lets the user dial it or close the
 * screen. The call button opens the dialer with a tel: URI through ACTION_DIAL, which fills in the
 * number without placing the call; the return button finishes the activity.
 */
package com.example.ordering.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;

public class TelOrderingActivity extends Activity {

	private Button callButton;
	private Button returnButton;
	private TextView textView;
	private String phone;
	private Intent intent;

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.callButton:
				// A missing extra leaves phone null, which is concatenated into "tel:null".
				intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ phone));
				startActivity(intent);
				break;
			case R.id.returnButton:
				TelOrderingActivity.this.finish();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cater_dialog_callnum);
		phone = getIntent().getStringExtra("phone");
		textView = (TextView) findViewById(R.id.et);
		textView.setText(phone);
		returnButton = (Button) findViewById(R.id.returnButton);
		callButton = (Button) findViewById(R.id.callButton);
		returnButton.setOnClickListener(clickListener);
		callButton.setOnClickListener(clickListener);
	}
}
