/*
 * Shows one row per OrderingMenuOneBean with image, name and price, plus a cart icon. Its drawable
 * depends on whether OrderingdbDao.find reports the item by its id and shop id. Each getView
 * creates an OrderingdbDao on the adapter's context and queries it, so the icon follows the
 * database at the moment the row is drawn.
 */
package com.example.ordering.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ordering.bean.OrderingMenuOneBean;
import com.example.ordering.db.OrderingdbDao;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

import java.util.List;

public class RightListviewAdapter extends BaseAdapter {
	
    /**
     * Both hold only the results of the latest getView call; no other method reads them.
     */
    private OrderingdbDao db;
    private boolean ison;

	private List<OrderingMenuOneBean> info;
	private Context context;
	private LayoutInflater inflater;
	
	private int Num = 1;
	
	public RightListviewAdapter(Context context,
			List<OrderingMenuOneBean> info) {
		this.info = info;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return info.size();
	}

	@Override
	public OrderingMenuOneBean getItem(int position) {
		return info.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holdView = null;
		// Recycled views skip inflation and reuse the HolderView stored in their tag.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.cater_item_menu_rightlist, null);
			holdView = new HolderView();
			holdView.icon = (ImageView) convertView.findViewById(R.id.imageView_rightlist_icon);
			holdView.foodNmae = (TextView) convertView.findViewById(R.id.textView_rightlist_shopname);
			holdView.unitPrice = (TextView) convertView.findViewById(R.id.textView_rightlist_unitprice);
			holdView.imageButton=(ImageView) convertView.findViewById(R.id.imageButton_shopping_cart);
			convertView.setTag(holdView);
		}
		else
		{
			holdView = (HolderView) convertView.getTag();
		}
		final OrderingMenuOneBean bean = info.get(position);
		UtilsTool.imageload(context, holdView.icon, bean.getImage());
		holdView.foodNmae.setText(bean.getName());
		// The price string is shown as stored, with no formatting.
		holdView.unitPrice.setText(bean.getPrice());
		db=new OrderingdbDao(context);
        // 已在购物车中的菜品显示不同的图标
        ison = db.find(bean.getId(), bean.getShopId());   
        // Found items get cater_carup and others get cater_carin. Both branches run, so a recycled
        // row never keeps the previous item's icon.
        if (ison) {
			holdView.imageButton.setBackgroundResource(R.drawable.cater_carup);
		} else {
			 holdView.imageButton.setBackgroundResource(R.drawable.cater_carin);
		}
        
        notifyDataSetChanged();        
        
		return convertView;
	}

	class HolderView {
		TextView foodNmae, unitPrice;
		ImageView icon;
		ImageView imageButton;
	}
}
