/*
 * Fills grid cells with a label from the adapter's string data and a fixed icon picked by the same
 * position. Cell views are reused through a holder kept in each view's tag.
 */
package com.example.searchapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;

import gxj.zlin.base.RootApdater;

public class MainChoice2Adapter extends RootApdater<String> {
    /**
     * Icons line up with the data by index, so position 0 gets the first drawable and position 7
     * the last. The data list must hold at most eight strings, or the lookup below throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] img_arrs = {R.drawable.icon_ticket, R.drawable.icon_oil,
            R.drawable.icon_hos, R.drawable.icon_bank, R.drawable.icon_lease, R.drawable.icon_clothing,
            R.drawable.icon_education, R.drawable.icon_train};

    public MainChoice2Adapter(Context context, GridView gridview) {
        super(context, gridview);
    }


    @Override
    protected View getExView(int position, View v, ViewGroup parent) {

        Holder holder;
        // A null view means there is no recycled cell, so the layout is inflated and its two child
        // views are looked up once and cached in the tag.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.activity_main_item_1_layout, null);
            holder.img = (ImageView) v.findViewById(R.id.main_item_grid_1_img);
            holder.tv_content = (TextView) v.findViewById(R.id.main_item_grid_1_tv);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }
        holder.tv_content.setText(getDatas().get(position));
        holder.img.setBackgroundResource(img_arrs[position]);
        return v;
    }


    private class Holder {

        ImageView img;
        TextView tv_content;
    }


}
