/*
 * Shows one member company's detail page inside a parent MemBerGroupActivity. onCreate takes the
 * company id from saved state or from the parent's bean, binds the views, and initData sends a
 * MemeberDetailParser request through NetTool. The response arrives in newsNetTaskResultInterface,
 * which fills the banner pager, text fields, dial action and HTML intro. It also copies the
 * company's coordinates and name into static Info fields. The banner list slist is kept so that a
 * pager tap can open MemBerImageDetailActivity at the tapped index.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.MemberDeailBannerBean;
import com.dradatro.app.advancedA62189.bean.MemberDetailBean;
import com.dradatro.app.advancedA62189.bean.MemberDetailListBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.MemeberDetailParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.app.advancedA62189.view.PdImagViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenBerDetailActivity extends Activity {
	private PdImagViewPager gallery;
	/**
	 * Banner entries from the last response, read later by the pager click handler and
	 * ImageAdapter; it stays null until a response with a bean arrives.
	 */
	private List<MemberDeailBannerBean> slist;
	private TextView name, address, suozaidi, company_internet, company_mobile, tel;
	private WebView intro;
	private RelativeLayout ll_company_internet;
	private RelativeLayout rl;
	private MyProgressDialog myProgressDialog;
	// 公司id
	private String companyId;
	private MemberDetailBean detailBean;
	private TextView company;

	/**
	 * Runs when the request ends; a null bean leaves the views untouched, but the progress dialog
	 * is closed in both cases.
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity bean) {
			if (bean != null) {
				MemberDetailListBean tempBean = (MemberDetailListBean) bean;
				detailBean = tempBean.getBean();
				slist = tempBean.getList();
				// Published through static Info fields so that other screens can read this
				// company's location and name without another request.
				Info.memberDetailLat = detailBean.getLat();
				Info.memberDetailLng = detailBean.getLng();
				Info.companyName = detailBean.getName();
				// A missing or empty banner list hides the pager instead of leaving it blank.
				if (slist != null && slist.size() != 0) {
					List<String> imageUrls = new ArrayList<String>();
					for (int i = 0; i < slist.size(); i++) {
						imageUrls.add(slist.get(i).getImage());
					}
					gallery.setDatas(imageUrls);
				} else {
					gallery.setVisibility(View.GONE);
				}
				ll_company_internet = (RelativeLayout) findViewById(R.id.ll_company_internet);
				// A website value of "0" means there is no site, so the whole row is hidden
				// instead of showing "0".
				if ("0".equals(detailBean.getWebSite())) {
					ll_company_internet.setVisibility(View.GONE);
				} else {
					company_internet.setText(detailBean.getWebSite());
				}

				name.setText(detailBean.getName());

				// Joins province and city with a dash, so province "P" and city "C" show as "P-C".
				suozaidi.setText(detailBean.getProvince() + "-" + detailBean.getCity());
				address.setText(detailBean.getAddress());

				company_mobile.setText(detailBean.getMobile());

				// The listener is set only after data arrives, so tapping the mobile row before
				// the response does nothing.
				rl.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String num = detailBean.getMobile();
						// Dashes are stripped before the tel: URI is built, so "010-1234" becomes
						// "0101234"; ACTION_DIAL opens the dialer with the number filled in rather
						// than placing the call.
						if (num.contains("-")) {
							num = detailBean.getMobile().replace("-", "");
						}
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
						startActivity(intent);
					}
				});
				intro.loadDataWithBaseURL(null, detailBean.getDescription(), "text/html", "utf-8", null);
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	private void initData() {
		// Without a company id no request is sent, and the views keep their layout contents.
		if (companyId != null) {
			MemeberDetailParser tempParser = new MemeberDetailParser(companyId);
			NetTool.netWork(newsNetTaskResultInterface, tempParser, myProgressDialog, this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_detail);
		// Restores what onSaveInstanceState wrote: the shared app info list, and the company id
		// stored under the "ImgUrl" key.
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
			companyId = savedInstanceState.getString("ImgUrl");
		} else {
			// On a fresh start the id comes from the hosting MemBerGroupActivity, so this activity
			// must run as its child.
			companyId = ((MemBerGroupActivity) getParent()).bean.getCompanyId();
		}
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		rl = (RelativeLayout) findViewById(R.id.ll_company_mobile);
		gallery = (PdImagViewPager) findViewById(R.id.my_viewpager);

		name = (TextView) findViewById(R.id.name);
		address = (TextView) findViewById(R.id.address);
		suozaidi = (TextView) findViewById(R.id.suozaidi);
		company_internet = (TextView) findViewById(R.id.company_internet);
		company_mobile = (TextView) findViewById(R.id.company_mobile);

		tel = (TextView) findViewById(R.id.tel);

		intro = (WebView) findViewById(R.id.intro);
		gallery.setonImageItemOnClickListener(new PdImagViewPager.ImageItemListener() {

			@Override
			public void itemclik(View view, int index) {
				// Passes the whole banner list plus the tapped position as a string, so the image
				// screen can start at that index.
				Intent intent = new Intent(MenBerDetailActivity.this, MemBerImageDetailActivity.class);
				intent.putExtra("picUrl", (Serializable) slist);
				intent.putExtra("index", String.valueOf(index));
				startActivity(intent);
			}
		});
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Adapter over slist that builds one full-width image row per banner entry.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context context;

		public ImageAdapter(Context context) {
			this.context = context;
		}

		public int getCount() {
			return slist == null ? 0 : slist.size();

		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(MenBerDetailActivity.this, R.layout.product_gallery, null);

			ImageView imageView = (ImageView) view.findViewById(R.id.gallery);

			int width = Info.widthPixels;
			// Height keeps a 1.6:1 ratio to the screen width: 1080 px wide gives 675 px tall.
			int height = (int) (width / 1.6);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
			UtilsTool.imageload(context, imageView, slist.get(position).getImage());
			return view;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng analytics session tracking, paired with the onResume call below.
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
		// The company id goes under "ImgUrl"; onCreate reads it back from that same key.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
		outState.putSerializable("ImgUrl", companyId);
	}
}
