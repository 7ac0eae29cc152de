/*
 * Adapts a list of ResoultMapBean search results to a ListView. Each row shows the name, address
 * and phone number from the bean. Its distance field is a JSON string, parsed with fastjson into a
 * ResuiltItemBeanBean that provides the rating, distance and price. Every row also gets a dial
 * action and a map action, and both read the bean from the list by the row's position when
 * clicked.
 */
package com.example.searchapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.searchapp.bean.ResoultMapBean;
import com.example.searchapp.bean.ResuiltItemBeanBean;
import com.dradatro.app.advancedA62189.VipMap;
import com.dradatro.app.advancedA62189.R;

import java.util.List;

public class SearchAdapter extends BaseAdapter {

    private Context context1;

    /**
     * The list is used by reference, so the rows reflect any change to it the next time views are
     * requested.
     */
    private List<ResoultMapBean> ResoultMaplist;

    public SearchAdapter(Context context1, List<ResoultMapBean> ResoultMaplist) {

        this.context1 = context1;
        this.ResoultMaplist = ResoultMaplist;
    }

    @Override
    public int getCount() {

        // A null or empty list counts as zero rows, so getView is never called on a null list.
        return ResoultMaplist == null || ResoultMaplist.size() <= 0 ? 0
                : ResoultMaplist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index rather than the bean; callers get the bean from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so star backgrounds set for one position never
        // carry over to another and need no reset.
        View view = View.inflate(context1, R.layout.result_item, null);
        TextView distance = (TextView) view.findViewById(R.id.distance);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView star1 = (TextView) view.findViewById(R.id.result_tv_star_1);
        TextView star2 = (TextView) view.findViewById(R.id.result_tv_star_2);
        TextView star3 = (TextView) view.findViewById(R.id.result_tv_star_3);
        TextView star4 = (TextView) view.findViewById(R.id.result_tv_star_4);
        TextView star5 = (TextView) view.findViewById(R.id.result_tv_star_5);
        TextView price = (TextView) view.findViewById(R.id.result_tv_price);
        TextView address = (TextView) view.findViewById(R.id.result_tv_address);
        TextView map = (TextView) view.findViewById(R.id.result_tv_map);
        TextView teltv = (TextView) view.findViewById(R.id.phone);
        LinearLayout phone = (LinearLayout) view.findViewById(R.id.make_phone);
        ResoultMapBean json = ResoultMaplist.get(position);
        String telephone = ResoultMaplist.get(position).getTelephone();
        // The distance field holds a JSON object; parsing it yields the rating, distance and price
        // shown below.
        ResuiltItemBeanBean jsonObj = JSON.parseObject(json.getDistance(), ResuiltItemBeanBean.class);
        // A null or empty number shows a placeholder text instead.
        if (telephone != null && !"".equals(telephone)) {
            teltv.setText(telephone);
        } else {
            teltv.setText("暂无电话");

        }
        String star = jsonObj.getOverall_rating();
        if (star != null && !star.equalsIgnoreCase("")) {

            // The rating is truncated to an int, so "4.7" becomes 4 and lights the first four
            // stars; 0, negative values or values above 5 leave every star at its default
            // background.
            int star_number = (int) Float.parseFloat(jsonObj.getOverall_rating());

            if (star_number == 0) {

            } else if (star_number == 1) {
                star1.setBackgroundResource(R.drawable.stor_red);


            } else if (star_number == 2) {
                star1.setBackgroundResource(R.drawable.stor_red);
                star2.setBackgroundResource(R.drawable.stor_red);
            } else if (star_number == 3) {
                star1.setBackgroundResource(R.drawable.stor_red);
                star2.setBackgroundResource(R.drawable.stor_red);
                star3.setBackgroundResource(R.drawable.stor_red);
            } else if (star_number == 4) {
                star1.setBackgroundResource(R.drawable.stor_red);
                star2.setBackgroundResource(R.drawable.stor_red);
                star3.setBackgroundResource(R.drawable.stor_red);
                star4.setBackgroundResource(R.drawable.stor_red);
            } else if (star_number == 5) {
                star1.setBackgroundResource(R.drawable.stor_red);
                star2.setBackgroundResource(R.drawable.stor_red);
                star3.setBackgroundResource(R.drawable.stor_red);
                star4.setBackgroundResource(R.drawable.stor_red);
                star5.setBackgroundResource(R.drawable.stor_red);

            }
        }
        name.setText(json.getName());
        // The metre unit character is appended to the parsed distance.
        distance.setText(jsonObj.getDistance() + "米");
        address.setText(json.getAddress());

        // A missing price still shows the currency sign, followed by "-".
        if (jsonObj.getPrice() != null) {
            price.setText("￥" + jsonObj.getPrice());
        } else {
            price.setText("￥" + "-");
        }
        //拨号
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent_phone = new Intent();
                intent_phone.setAction(Intent.ACTION_DIAL);
                // The number is read from the list at click time, using the position captured when
                // the row was built.
                intent_phone.setData(Uri.parse("tel:" + ResoultMaplist.get(position).getTelephone()));
                context1.startActivity(intent_phone);
            }
        });
        //地图
        map.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context1, VipMap.class);
                // The whole result bean is passed to VipMap under the key "map".
                intent.putExtra("map", ResoultMaplist.get(position));
                context1.startActivity(intent);

            }
        });

        return view;
    }

}
