/*
 * Builds recommendation grid cells from MainAppContentBean items, each showing a title, an intro
 * and an icon. Text goes straight into TextViews, and the icon value is passed to
 * UtilsTool.imageload together with the ImageView. Cell views are reused through a holder stored
 * in each view's tag.
 */
package com.example.searchapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.bean.MainAppContentBean;
import com.example.searchapp.tool.UtilsTool;
import com.dradatro.app.advancedA62189.R;

import gxj.zlin.base.RootApdater;

public class RecommedChoiceAdapter extends RootApdater<MainAppContentBean> {

    public RecommedChoiceAdapter(Context context, GridView gridview) {
        super(context, gridview);
    }

    @Override
    protected View getExView(int position, View v, ViewGroup parent) {
        Holder holder;
        // The layout is inflated and its three child views are looked up only for a new cell.
        // Recycled cells skip this and reuse the holder from the tag.
        if (v == null) {
            holder = new Holder();
            v = inflater.inflate(R.layout.activity_main_recomd_item_layout, null);
            holder.img = (ImageView) v.findViewById(R.id.main_grid_recomd_img);
            holder.tv_title = (TextView) v.findViewById(R.id.main_grid_recomd_tv_title);
            holder.tv_content = (TextView) v.findViewById(R.id.main_grid_recomd_tv_content);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }
        // All three fields are set on every call, whether the cell is new or recycled, so a
        // recycled cell drops the data of the item it last showed.
        holder.tv_title.setText(getDatas().get(position).getTitle());
        holder.tv_content.setText(getDatas().get(position).getIntro());
        // The ImageView gets whatever getIcon returns for this position, along with the adapter's
        // context.
        UtilsTool.imageload(context, holder.img, getDatas().get(position).getIcon());
        return v;
    }

    private class Holder {

        ImageView img;
        TextView tv_title;
        TextView tv_content;
    }
}
