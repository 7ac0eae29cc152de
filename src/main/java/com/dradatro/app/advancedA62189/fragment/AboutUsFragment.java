/*
 * Loads a company profile over the network and shows it on an about page. onCreateView inflates
 * the page, colours the header from the shared Info.mLeftAppInfoList, binds the text views and
 * then calls net(). net() hands a progress dialog, an app-id-keyed parser and
 * newsNetTaskResultInterface to NetTool. That callback fills the views and closes the dialog.
 * Info.mLeftAppInfoList is saved and restored under "MainBean" so that onCreateView can still read
 * its colours after recreation.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.searchapp.bean.AboutUsBean;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.About_usParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

public class AboutUsFragment extends MiddleFragment {
	private AboutUsBean bean;
	private MyProgressDialog myProgressDialog=null;
	private TextView name,suozaidi,company_mobile,intro,address,mail,pro_guding_tel,company_qq,internet;
	private FragmentActivity activity;
	private LinearLayout liner_com_internet;
	private RelativeLayout rl_company_qq;
	public  NetTaskResultInterface newsNetTaskResultInterface=new NetTaskResultInterface() {
		
		@Override
		public void netTaskResultInterface(BaseEntity bean) {
			// The instanceof test is already false for null. A missing or wrong-typed result
			// therefore leaves every view unchanged, but the dialog below is still closed.
			if(bean!=null&&bean instanceof AboutUsBean){
				AboutUsFragment.this.bean=(AboutUsBean) bean;
				name.setText(AboutUsFragment.this.bean.getName());
				// Shown as province, dash, city: province "A" and city "B" give "A-B". Null parts
				// print as "null" under string concatenation.
				suozaidi.setText(AboutUsFragment.this.bean.getProvince()+"-"+AboutUsFragment.this.bean.getCity());
				company_mobile.setText(AboutUsFragment.this.bean.getMobile());
				address.setText(AboutUsFragment.this.bean.getAddress());
				intro.setText(AboutUsFragment.this.bean.getDescription());
				mail.setText(AboutUsFragment.this.bean.getEmail());
				pro_guding_tel.setText(AboutUsFragment.this.bean.getPhone());
				// An absent or empty QQ value hides the whole QQ row rather than showing a blank
				// label.
				if(AboutUsFragment.this.bean.getQQ()==null||AboutUsFragment.this.bean.getQQ().equalsIgnoreCase("")){
					rl_company_qq.setVisibility(View.GONE);
				}else {
					company_qq.setText(AboutUsFragment.this.bean.getQQ());
				}
				if(AboutUsFragment.this.bean.getWeb()==null||AboutUsFragment.this.bean.getWeb().equalsIgnoreCase("")){
					liner_com_internet.setVisibility(View.GONE);
				}else {
					internet.setText(AboutUsFragment.this.bean.getWeb());
				}
				
			}
			// This runs for every result, including null, so the dialog never stays open after a
			// callback.
			myProgressDialog.closeProgressDialog();
		}
	};
	
	
	//加载网络数据
	private void net(){
		// A new dialog is built on every load. It depends on activity, which onAttach has already
		// set.
		myProgressDialog=new MyProgressDialog(activity, activity.getString(R.string.loading));
		About_usParser parser=new About_usParser(getActivity().getResources().getString(R.string.app_id));
		NetTool.netWork(newsNetTaskResultInterface, parser, myProgressDialog,getActivity());
	}
	@Override
	protected void inintHeader(Button left_btn, Button right_btn,
			TextView title_tv) {
		super.inintHeader(left_btn, right_btn, title_tv);
		title_tv.setText("关于我们");
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be a FragmentActivity, or onAttach throws
		// ClassCastException.
		this.activity=(FragmentActivity) activity;
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared list is restored before onCreateView reads its colour bean.
		if(savedInstanceState!=null){
			Info.mLeftAppInfoList=(LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Because attachToRoot is true, inflate returns root itself, so the findViewById calls
		// below search root.
		View view=inflater.inflate(R.layout.about_us, (ViewGroup) root, true);
		// This throws NullPointerException if the shared list was never set.
		AppColorBean colorBean=Info.mLeftAppInfoList.getColorBean();
		liner.setBackgroundColor(UtilsTool.change2RGB(colorBean.getMod_top_bg()));
		tv_title.setTextColor(UtilsTool.change2RGB(colorBean.getMod_name()));
		tabs.setVisibility(View.GONE);
		name=(TextView) view.findViewById(R.id.name);
		suozaidi=(TextView) view.findViewById(R.id.suozaidi);
		address=(TextView) view.findViewById(R.id.address);
		company_mobile=(TextView) view.findViewById(R.id.company_mobile);
		intro=(TextView) view.findViewById(R.id.intro);
		address=(TextView) view.findViewById(R.id.address);
		mail=(TextView) view.findViewById(R.id.mail);
		internet=(TextView) view.findViewById(R.id.internet);
		company_qq=(TextView) view.findViewById(R.id.company_qq);
		pro_guding_tel=(TextView) view.findViewById(R.id.pro_guding_tel);
		liner_com_internet=(LinearLayout) view.findViewById(R.id.liner_com_internet);
		rl_company_qq=(RelativeLayout) view.findViewById(R.id.ll_company_qq);
		// The load starts only after every view field is bound, because the callback writes into
		// them.
		net();
		
		return view;
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This stores the shared list under the same key that onCreate reads back.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}
}
