/*
 * Shows a news-subscription page whose only dynamic content is a name fetched from the network.
 * onCreateView inflates the about_us layout into the inherited root and colors the header from
 * Info.mLeftAppInfoList. It then calls net(), which sends an RssParser request keyed by the app_id
 * string; the callback writes the returned RssBean's name into a TextView and closes the progress
 * dialog. The shared app info is saved and restored under the key "MainBean".
 */
package com.dradatro.app.advancedA62189.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.searchapp.bean.RssBean;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.RssParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

public class RssFragment extends MiddleFragment {
	private FragmentActivity activity;
	private RssBean bean;
	private TextView name;
	private MyProgressDialog myProgressDialog = null;

	/**
	 * Parses a color written as "[r,g,b]": "[255,128,0]" loses its brackets, splits into "255",
	 * "128", "0" and becomes Color.rgb(255,128,0). Parts must be bare integers; a space or a
	 * missing part makes parseInt or the array index throw.
	 */
	private int change2RGB(String str) {
		String[] color = str.replace("[", "").replace("]", "").split(",");
		return Color.rgb(Integer.parseInt(color[0]), Integer.parseInt(color[1]),
				Integer.parseInt(color[2]));
	}

	private void net() {

		// Needs the fragment attached, since getActivity() supplies both the resources and the
		// context passed to NetTool.
		RssParser rssParser = new RssParser(getActivity().getResources()
				.getString(R.string.app_id));
		NetTool.netWork(newsNetTaskResultInterface, rssParser, myProgressDialog,
				getActivity());
	}

	@Override
	protected void inintHeader(Button lcno, Button rtbu, TextView title) {

		super.inintHeader(lcno, rtbu, title);
		title.setText("新闻订阅");

	}

	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity result) {
			// A null or non-RssBean result leaves the name untouched; the dialog is closed either
			// way.
			if (result != null && result instanceof RssBean) {
				bean = (RssBean) result;
				name.setText(bean.getName());
			}
			myProgressDialog.closeProgressDialog();
		}

	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (FragmentActivity) activity;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored before onCreateView reads the color bean from it.
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.about_us, (ViewGroup) root, true);
		/** 颜色加载 */
		AppColorBean appColorBean = Info.mLeftAppInfoList.getColorBean();
		liner.setBackgroundColor(change2RGB(appColorBean.getMod_top_bg()));
		tv_title.setTextColor(change2RGB(appColorBean.getMod_name()));
		name = (TextView) view.findViewById(R.id.name);

		// Built before net() because NetTool receives it and the callback closes it.
		myProgressDialog = new MyProgressDialog(getActivity(), getActivity()
				.getString(R.string.loading));
		net();

		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}
}
