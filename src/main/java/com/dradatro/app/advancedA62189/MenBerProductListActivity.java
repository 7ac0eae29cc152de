/*
 * Hosts the member product list. On creation it reads the parent MemBerGroupActivity's bean and
 * module id, then places a MemBerListFragment for that company in the center_frame container.
 */
package com.dradatro.app.advancedA62189;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dradatro.app.advancedA62189.bean.MemberListBean;
import com.dradatro.app.advancedA62189.fragment.MemBerListFragment;
import com.umeng.analytics.MobclickAgent;

public class MenBerProductListActivity extends FragmentActivity  {
	private MemberListBean bean;
	
	/**
	 * Requires a MemBerGroupActivity parent. The replace call removes any fragment already in
	 * center_frame, such as one restored after recreation, before adding the new one.
	 */
	private void init(){
		MemBerGroupActivity activity = (MemBerGroupActivity) getParent();
		bean = activity.bean;
		int moudId =activity.moudId;
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.center_frame, new MemBerListFragment("0", 0, moudId, bean.getCompanyId()));
		fragmentTransaction.commit();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_frame);
		init();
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
}
