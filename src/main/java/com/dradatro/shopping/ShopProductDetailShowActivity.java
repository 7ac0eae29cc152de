/*
 * Shows a product detail screen. onCreate fills a name and a description from the intent's "title"
 * and "content" extras, and a gallery shows images from the shared static Info.img_url list. init
 * sizes the gallery and must run before Load, which attaches the adapter to it. The gallery and
 * each of its items are sized to the screen width from Info.widthPixels, with height width/1.6.
 * Analytics page timing starts in onResume and stops in onPause.
 */
package com.dradatro.shopping;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.define.view.MyGallery;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.umeng.analytics.MobclickAgent;

public class ShopProductDetailShowActivity extends SectActivity {

	private MyGallery img;// 图片画廊
	private TextView tv;
	private TextView shop_product_detail_show_tv_name;
	private String title;
	private String content;
	
	public void Load() {
		super.Load();
		ImageAdapter adapter = new ImageAdapter(this);
		img.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	};

	public void init() {
		super.init();
		img = (MyGallery) findViewById(R.id.gallery);
		int width = Info.widthPixels;
		// For a 1080-pixel-wide screen this gives 675; the cast drops any fraction.
		int height = (int) (width / 1.6);
		img.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_product_detail_show_layout);
		tv  = (TextView) findViewById(R.id.conn_tv_content);
		shop_product_detail_show_tv_name = (TextView) findViewById(R.id.shop_product_detail_show_tv_name);
		title = getIntent().getStringExtra("title");
		content = getIntent().getStringExtra("content");
		shop_product_detail_show_tv_name.setText(title);
		tv.setText(content);
	};
	/**
	 * 图片适配器
	 * 
	 */
	public class ImageAdapter extends BaseAdapter {

		private Context context;

		public ImageAdapter(Context c) {
			context = c;
		}

		public int getCount() {
			// A null list counts as empty, so getView is not asked for any item.
			return Info.img_url == null ? 0 : Info.img_url.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new view is inflated for every position, and convertView is not reused.
			View v = View.inflate(ShopProductDetailShowActivity.this,
					R.layout.product_gallery, null);
			ImageView img = (ImageView) v.findViewById(R.id.gallery);
			int width = Info.widthPixels;
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			img.setLayoutParams(new LinearLayout.LayoutParams(width,
					(int) (width / 1.6)));
			// getCount bounds position, so get stays in range while the list is unchanged.
			UtilsTool.imageload(context, img, Info.img_url.get(position)
					.getImage());
			return v;
		}

	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	/**
	 * umeng 页面计数,跳转的时候统计时长
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
