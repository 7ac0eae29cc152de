/*
 * Fills grid cells with one text label each, taken from the adapter's string data at the cell's
 * position, and reuses cell views through a tag-stored holder.
 */
package com.example.searchapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;

import gxj.zlin.base.RootApdater;

public class MiddleGridChoiceAdapter extends RootApdater<String> {
    public MiddleGridChoiceAdapter(Context context, GridView gridview) {
        super(context, gridview);
    }

    @Override
    protected View getExView(int position, View v, ViewGroup parent) {
        Holder holder;
        // The view is inflated and the TextView is looked up only when no recycled cell is passed
        // in. Later calls read the cached holder from the tag instead.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.activity_main_item_2_layout, null);
            holder.tv_content = (TextView) v.findViewById(R.id.main_item_grid_2_tv);
            v.setTag(holder);

        } else {
            holder = (Holder) v.getTag();

        }
        // This runs on both paths, because a recycled cell still shows the previous item's text
        // until it is set here.
        holder.tv_content.setText(getDatas().get(position));
        return v;
    }

    private class Holder {


        TextView tv_content;
    }
}
