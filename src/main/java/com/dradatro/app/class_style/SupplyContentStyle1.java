/*
 * Builds a product list screen from data handed to the constructor. The constructor inflates the
 * layout, colours its background from the shared Info colour bean, and prepares a banner pager and
 * a progress dialog. loadView then wires the XListView: the banner list, when non-empty, becomes a
 * pager header, and the product list feeds an adapter of title, price and thumbnail rows. Tapping
 * a row opens ProductInfoActivity with that product as a Serializable extra. The network callback
 * also routes into loadView, so the constructor must have run before either path reaches initView.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.ProductInfoActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ProducListBean;
import com.dradatro.app.advancedA62189.define.view.XListView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ClassParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 类别：产品图文列表
 * 
 */

public class SupplyContentStyle1 extends BaseView {
	public static String tag = "ClassStyle1";
	private Activity activity = null;
	private LayoutInflater inflater = null;
	private MyProgressDialog myProgressDialog = null;
	private XListView listview;
	private LinearLayout all_back;
	private int TEXTIMG = 1;
	private int TEXT = 2;
	/**
	 * Starts as 1, the same value as TEXTIMG, but the constructor always overwrites it with the
	 * caller's modetype.
	 */
	private int modetype = 1;
	private AppColorBean mAppColorBean;
	private int color;
	private List<ProducListBean> list_content;
	private List<BannerListBean> list_banner;
	private MyImagViewPager mMyImagViewPager_view;
	private String moduleid;
	private String classId;

	/**
	 * Reads Info.mLeftAppInfoList, so that shared colour info must be loaded before construction.
	 * The banner pager is inflated here but is attached to the list only in initView, and only
	 * when banners exist.
	 */
	public SupplyContentStyle1(String moduleid, Activity act, String classId,
			int modetype, List<ProducListBean> list_content,
			List<BannerListBean> list_banner) {
		this.activity = act;
		this.inflater = act.getLayoutInflater();
		this.list_content = list_content;
		this.list_banner = list_banner;
		mainView = (LinearLayout) inflater.inflate(R.layout.content_layout,
				null);
		all_back = (LinearLayout) mainView.findViewById(R.id.all_back);
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		color = change2RGB(mAppColorBean.getMod_bg());
		all_back.setBackgroundColor(color);
		mMyImagViewPager_view = (MyImagViewPager) inflater.inflate(
				R.layout.my_view_pager, null);
		myProgressDialog = new MyProgressDialog(act, act.getString(R.string.loading));
		this.moduleid = moduleid;
		this.classId = classId;
		this.modetype = modetype;
		listview = (XListView) mainView.findViewById(R.id.content_listview);

	}

	/**
	 * Expects a bracketed comma list such as "[255,128,0]": brackets are stripped, the text is
	 * split on commas and the parts become Color.rgb(255,128,0). Integer.parseInt throws on parts
	 * with spaces or other non-digits, and on fewer than three parts the array index throws.
	 */
	private int change2RGB(String colorStr) {
		String[] str = colorStr.replace("[", "").replace("]", "").split(",");
		return Color.rgb(Integer.parseInt(str[0]), Integer.parseInt(str[1]),
				Integer.parseInt(str[2]));
	}

	/**
	 * The result arrives asynchronously in newsNetTaskResultInterface; NetTool is handed the
	 * progress dialog, and that callback closes it.
	 */
	private void getNetData() {
		ClassParser classParser = new ClassParser(moduleid, classId, "1", "10");
		NetTool.netWork(newsNetTaskResultInterface, classParser,
				myProgressDialog, activity);

	}

	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity result) {
			// A null result skips building the view, but the dialog is still closed, so a failed
			// request does not leave the spinner up.
			if (result != null) {
				loadView(result);
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	private void initView() {
		// Load-more is enabled, but both listener callbacks below only stop the indicators and
		// fetch nothing.
		listview.setPullLoadEnable(true);
		if (list_banner != null && list_banner.size() > 0) {
			// The header is added before setAdapter, which older Android ListView versions
			// require.
			listview.addHeaderView(mMyImagViewPager_view);
			mMyImagViewPager_view.setDatas(list_banner);
		}
		ListAdapter adapter = new ListAdapter(list_content);
		listview.setAdapter(adapter);

		listview.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// Stopping both indicators ends the pull gesture without reloading anything.
				onStopListView();
			}

			@Override
			public void onLoadMore() {
				onStopListView();
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(activity, ProductInfoActivity.class);
				// positions are shifted by the list header, plus the banner header if present
				if (list_banner != null && list_banner.size() > 0) {
					// With a banner, the first product row sits at position 2 and maps to index 0;
					// without one it sits at position 1 and also maps to index 0.
					i.putExtra("productDetail",
							(Serializable) list_content.get(position - 2));
				} else {
					i.putExtra("productDetail",
							(Serializable) list_content.get(position - 1));
				}

				activity.startActivity(i);
			}
		});
	}

	class ListAdapter extends BaseAdapter {
		List<ProducListBean> list;

		public ListAdapter(List<ProducListBean> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			// A null list yields zero rows instead of throwing.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the bean, so code needing the product must index
			// the list itself, as the click listener does.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ProducListBean content = list.get(position);
			Holder holder = null;
			// Inflates and caches child views only for new rows; recycled rows reuse the Holder
			// stored in the view's tag.
			if (convertView == null) {
				holder = new Holder();
				convertView = View.inflate(activity,
						R.layout.product_item_textimg_layout, null);
				holder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_extitle);
				holder.tv_content = (TextView) convertView
						.findViewById(R.id.tv_context);
				holder.tv_price = (TextView) convertView
						.findViewById(R.id.tv_price);
				holder.img = (ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.tv_title.setText(content.getTitle());
			holder.tv_price.setText("￥"+content.getPrice());
			// Scales the thumbnail to the screen width. For example, widthPixels 1080 gives 1080 /
			// 3.5 = 308 after truncation, and 308 / 1.6 gives a height of 192.
			int width = (int) (Info.widthPixels / 3.5);
			int height = (int) (width / 1.6);
			// the bare server address means the product has no image
			if (!"http://app.vendor.example".equals(content.getTitleImage())) {
				// Visibility is reset here because a recycled row may have been set to GONE by an
				// earlier item.
				holder.img.setVisibility(View.VISIBLE);
				holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
				// These params take effect only if the image's parent in the item layout is a
				// RelativeLayout.
				RelativeLayout.LayoutParams parames = new RelativeLayout.LayoutParams(width, height);
				holder.img.setLayoutParams(parames);
				UtilsTool.imageload(activity, holder.img,
						content.getTitleImage());
			} else {
				// GONE also removes the image's space, so the text takes the full row width.
				holder.img.setVisibility(View.GONE);
			}
			return convertView;
		}

		class Holder {
			TextView tv_title;
			TextView tv_content;
			TextView tv_price;
			ImageView img;
		}
	}

	private void onStopListView() {
		listview.stopRefresh();
		listview.stopLoadMore();
	}

	private void initData(BaseEntity result) {
	}

	@Override
	public BaseView loadView(BaseEntity result) {
		// Both branches build the view; only a non-null result is passed to initData first.
		if (result != null) {
			initData(result);
			initView();
		} else {
			initView();
		}

		// Returns whatever the base class's loadView returns.
		return super.loadView(result);
	}

}
