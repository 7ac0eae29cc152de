/*
 * Binds GoodsBean items to rows of an XListView. Each row shows the goods name, a yuan price cut
 * to two decimals, a struck-through market price, a dollar price, a scaled title image and an
 * add-to-cart button. Rows are recycled through a Holder kept in the view tag. The cart button
 * writes to the ShoppingCarDBDao2 taken from MyApp, keyed by goods id, the fixed value "253" and
 * the user id from the "person_info" preferences. The static ShoppingFragment.isGroupon flag and
 * each item's oversea field decide which views show.
 */
package com.dradatro.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BeeFramework.BeeFrameworkApp;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.define.view.XListView;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.shopping.MyApp;
import com.dradatro.shopping.ShoppingFragment;
import com.dradatro.shopping.Shopping_Buy_Car;
import com.dradatro.shopping.bean.GoodsBean;
import com.dradatro.shopping.db.ShoppingCarDBDao2;

import gxj.zlin.base.RootApdater;


public class MainNumAdapter extends RootApdater<GoodsBean> {

	/**
	 * Set by the cart click handler: to the item's discount when it has a number, otherwise to
	 * "0".
	 */
	private  String count = "";
	/**
	 * Holds the trimmed price of the row being bound. It is shared by all rows and rewritten on
	 * every bind.
	 */
	private String newStr = "";

	private String dollar = "";

    private ShoppingCarDBDao2 dao;
    /**
     * Read once when the field is initialised, through the BeeFrameworkApp singleton. The cart
     * calls fall back to user id "0" when "userId" is absent.
     */
    private SharedPreferences sp = BeeFrameworkApp.getInstance().getSharedPreferences("person_info", Context.MODE_PRIVATE);

	public MainNumAdapter(Context context, XListView xListView) {
		super(context, xListView);
        dao = MyApp.getDao2(context);
	}

	@Override
	protected View getExView(final int position, View convertView,
			ViewGroup parent) {
		 Holder holder = null;
		// A new row inflates the layout and caches its views in a Holder. A recycled row reads
		// that Holder back from the tag instead.
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(
					R.layout.main_shop_item_layout, null);
			holder.tv_content = (TextView) convertView
					.findViewById(R.id.main_shop_item_tv_content);
			holder.tv_price = (TextView) convertView
					.findViewById(R.id.main_shop_item_tv_price);
			holder.tv_dollar = (TextView) convertView.findViewById(R.id.main_shop_item_tv_dollar);
			holder.tv_market_price = (TextView) convertView
					.findViewById(R.id.main_shop_item_tv_maket_price);

			holder.img = (ImageView) convertView.findViewById(R.id.main_item_img_show);
            holder.shop = (TextView) convertView.findViewById(R.id.main_item_img_shop);
            holder.join_person = (TextView) convertView.findViewById(R.id.join_person);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
            // This runs only for recycled rows. An item with a discount stores its number, parsed
            // as a double, in the shared Info.allCount. A non-numeric number throws
            // NumberFormatException.
            if(getDatas().get(position).getDiscount() != null) {
                Info.allCount = Double.parseDouble(getDatas().get(position).getNumber());
            }
		}

        // GONE frees the participant-count space when group buying is off.
        if (ShoppingFragment.isGroupon) {
            holder.join_person.setVisibility(View.VISIBLE);
            holder.join_person.setText(getDatas().get(position).getPersonTime());
        } else {
            holder.join_person.setVisibility(View.GONE);
        }


        // A new listener is set on every bind, so the click always uses the position this row
        // currently shows.
        holder.shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Shopping_Buy_Car.class);
                // A non-integer number makes the parseInt below throw NumberFormatException before
                // the cart is checked.
                if(getDatas().get(position).getNumber() != null){
                    count = getDatas().get(position).getDiscount();
                    Integer.parseInt(getDatas().get(position).getNumber());
                    // A goods id already stored under "253" and this user only shows a toast.
                    // Otherwise the item is saved with its image, name, price, the value 1 and its
                    // number parsed as an int.
                    if(!dao.find2(getDatas().get(position).getGoodsid(), "253", sp.getString("userId","0"))){
                        dao.save2(getDatas().get(position).getGoodsid(),
                                getDatas().get(position).getTitleImage(),
                                getDatas().get(position).getGoodsname(),
                                "253", "", "",
                                getDatas().get(position).getPrice(),1,Integer.parseInt(getDatas().get(position).getNumber()),sp.getString("userId","0"));
                        Toast.makeText(context, "成功加入购物车", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(context, "购物车已存在", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    count = "0";
                    Toast.makeText(context, "库存中已售完该商品", Toast.LENGTH_SHORT).show();
                }
            }
        });

		holder.tv_content
				.setText(getDatas().get(position).getGoodsname());
		// Splits on a literal dot, for example "12.345" becomes ["12", "345"].
		String[] ss = getDatas().get(position).getPrice().split("\\.");
		// Defaults to one empty part, so with no market price the else branch below sets tv_dollar
		// to an empty string.
		String[] ss1 = {""};
		if(getDatas() != null &&  getDatas().get(position) != null && getDatas().get(position).getUMarketPrice() != null) {
			ss1 = getDatas().get(position).getUMarketPrice().split("\\.");
		}

		// keep at most two decimal places
		if (ss.length == 2 && ss[1] != null) {
			// The price is truncated, not rounded: "12.345" gives "12.34" and "12.5" stays "12.5".
			// A price with no dot, or more than one dot, keeps only the part before the first dot.
			newStr = ss[0] + "." + ss[1].substring(0, Math.min(2, ss[1].length()));
		} else {
			newStr = ss[0];
		}

        // Only a market price with exactly one dot gets the "$" prefix. A whole value such as "20"
        // is shown as "20" with no sign.
        if (ss1.length == 2 && ss1[1] != null) {
            dollar = ss1[0] + "." + ss1[1].substring(0, Math.min(2, ss1[1].length()));
            holder.tv_dollar.setText("$" + dollar);
        } else {
            dollar = ss1[0];
            holder.tv_dollar.setText(dollar);
        }



		if (getDatas() != null && getDatas().get(position) != null && getDatas().get(position).getOversea() != null && getDatas().get(position).getOversea().equals("1")) {
			// Oversea items hide the yuan price. INVISIBLE keeps its space, so the row layout does
			// not shift.
			holder.tv_price.setVisibility(View.INVISIBLE);
		} else {
			holder.tv_price.setVisibility(View.VISIBLE);
		}

		holder.tv_price.setText("￥" + newStr);

		// setFlags replaces the paint's existing flags, so anti-aliasing is set again together
		// with the strike-through.
		holder.tv_market_price.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		if (getDatas().get(position).getMarketPrice() != null) {
			holder.tv_market_price.setVisibility(View.VISIBLE);
			holder.tv_market_price
					.setText("￥"
							+ getDatas().get(position).getMarketPrice());
		} else {
			holder.tv_market_price.setVisibility(View.INVISIBLE);
		}


			// The image is sized from the screen width. For example, 1080 px gives a width of 308
			// (1080 / 3.5 truncated) and a height of 192 (308 / 1.6 truncated).
			int with = (int) (Info.widthPixels / 3.5);
			holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					with, (int) (with / 1.6));
			holder.img.setLayoutParams(layoutParams);

		String title_Imag = getDatas().get(position).getTitleImage();
		UtilsTool.imageload(context, holder.img, title_Imag);
		return convertView;
	}

	private class Holder {
		TextView tv_content;
		TextView tv_price;
		TextView tv_dollar;
		TextView tv_market_price;
		ImageView img;
        TextView shop,join_person;
	}
}
