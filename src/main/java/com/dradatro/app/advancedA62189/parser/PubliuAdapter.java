/*
 * Shows GoodsBean items in a PbXListView, one row per item, using the infos_list layout. The
 * constructor starts with an empty list and attaches the adapter to the given view; setDatas swaps
 * in a new list and asks the view to redraw. getView fills each row from its bean and reuses rows
 * through a ViewHolder kept in the view's tag. It turns the group-buy price block on or off
 * according to the static ShoppingFragment.isGroupon flag.
 */
package com.dradatro.app.advancedA62189.parser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.libs.PbXListView;
import com.dradatro.app.advancedA62189.libs.ScaleImageView;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.shopping.ShoppingFragment;
import com.dradatro.shopping.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class PubliuAdapter extends BaseAdapter {

	private Context mContext;
	private List<GoodsBean> list_content;

	public PubliuAdapter(Context context, PbXListView listView) {
		mContext = context;
		// Starting with an empty list means getCount returns 0 and init returns false until
		// setDatas is called.
		list_content = new ArrayList<GoodsBean>();
		listView.setAdapter(this);
	}

	@Override
	public int getCount() {
		// The null check covers setDatas(null), which would otherwise make size() throw.
		return list_content == null ? 0 : list_content.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself rather than the GoodsBean, so callers of getItem receive an
		// Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsBean contentBean = list_content.get(position);
		if (convertView == null) {
			// Inflating with a null parent means the parent's layout parameters are not applied to
			// the row's root view.
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.infos_list, null);
			ViewHolder holder = new ViewHolder();
			holder.imageView = (ScaleImageView) convertView
					.findViewById(R.id.news_pic);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.news_title);
			holder.price = (TextView) convertView.findViewById(R.id.news_price);
			holder.dollar = (TextView) convertView
					.findViewById(R.id.news_dollar);
			holder.taobao_tuan_item_old_price = (TextView) convertView
					.findViewById(R.id.taobao_tuan_item_old_price);
			holder.news_price = (TextView) convertView
					.findViewById(R.id.news_price);
			holder.taobao_tuan_item_discount = (TextView) convertView
					.findViewById(R.id.taobao_tuan_item_discount);
			holder.left_time = (TextView) convertView
					.findViewById(R.id.left_time);
			holder.join_person = (TextView) convertView
					.findViewById(R.id.join_person);
			holder.bottom = (RelativeLayout) convertView
					.findViewById(R.id.bottom);
			convertView.setTag(holder);
		}
		// The holder is read back from the tag for both new and recycled rows. Every view below
		// must therefore be set on each call, because a recycled row still shows the previous
		// item's values.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		// Image width and height arrive as strings and are parsed to int here; a non-numeric value
		// throws NumberFormatException out of getView.
		holder.imageView.setImageWidth(Integer.parseInt(contentBean
				.getImgWidth()));
		holder.imageView.setImageHeight(Integer.parseInt(contentBean
				.getImgHeight()));
		holder.contentView.setText(contentBean.getGoodsname());
		UtilsTool.imageload(mContext, holder.imageView,
				contentBean.getTitleImage());
		holder.news_price.setText("\uFFE5" + contentBean.getPrice());
		holder.news_price.setVisibility(View.VISIBLE);
		// The price is made visible first and then hidden for items whose oversea flag is "1", so
		// a recycled row never keeps a hidden state from an earlier item.
		if (contentBean.getOversea().equals("1")) {
			holder.news_price.setVisibility(View.GONE);
		}
		// An empty market price shows a single space instead of a "$" amount.
		if (contentBean.getUMarketPrice().equals("")) {
			holder.dollar.setText(" ");
		} else {
			holder.dollar.setText("\t" + "$" + contentBean.getUMarketPrice());
		}
		holder.dollar.setVisibility(View.VISIBLE);
		// Group-buy mode shows the old market price and the bottom bar. The discount view is
		// hidden in both branches, although its text is set here.
		if (ShoppingFragment.isGroupon) {
			holder.taobao_tuan_item_discount.setVisibility(View.GONE);
			holder.taobao_tuan_item_old_price.setVisibility(View.VISIBLE);
			holder.taobao_tuan_item_discount.setText(contentBean.getDiscount());
			holder.taobao_tuan_item_old_price.setText("\uFFE5"
					+ contentBean.getMarketPrice());
			holder.bottom.setVisibility(View.VISIBLE);

		} else {
			holder.bottom.setVisibility(View.GONE);
			holder.taobao_tuan_item_discount.setVisibility(View.GONE);
			holder.taobao_tuan_item_old_price.setVisibility(View.GONE);
		}
		holder.left_time.setText(contentBean.getRemainingTime());
		// Appends the 人 character after the participant count.
		holder.join_person.setText(contentBean.getPersonTime() + "人");
		return convertView;
	}

	/**
	 * Returns true once the current list holds at least one item.
	 */
	public boolean init() {
		return list_content.size() > 0;
	}

	public void setDatas(List<GoodsBean> newData) {
		// The caller's list is stored by reference, so later changes to it appear after the next
		// notifyDataSetChanged.
		list_content = newData;
		notifyDataSetChanged();
	}

	class ViewHolder {
		ScaleImageView imageView;
		TextView contentView, join_person, left_time, price, dollar,
				taobao_tuan_item_old_price, news_price,
				taobao_tuan_item_discount;
		RelativeLayout bottom;

	}

}
