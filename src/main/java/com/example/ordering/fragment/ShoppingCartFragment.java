/*
 * Shows the cart rows loaded from OrderingdbDao in a ListView, lets the user change each row's
 * quantity, delete rows and open SubmitOrderActivity. onCreateView binds the views, loads data
 * with findall and attaches ShoppingCartAdapter, which reads the shared data field directly. The
 * visflag field switches between normal mode and delete mode. The delete icon turns it on and
 * shows the row checkboxes, item clicks then collect ids in selectIds, and the confirm icon
 * deletes those rows from the database, leaves delete mode and reloads data into a new adapter.
 * The quantity buttons write each change to the database at once and redraw the list.
 */
package com.example.ordering.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ordering.activity.SubmitOrderActivity;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.example.ordering.db.OrderingdbDao;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ShoppingCartFragment extends Fragment {
    /**
     * Root view kept so onDestroyView can detach it from its parent.
     */
    private View view;
    private ListView listView;
    private LayoutInflater layoutInflater;
    private ShoppingCartAdapter adapter;
    private LinearLayout layout;
    private TextView eat_in_shop, eat_in_outside;
    private ImageView deleteIcon, deleteConfirmIcon;
    /**
     * Ids of rows checked in delete mode; created lazily on the first item click, so it is null
     * until then.
     */
    private List<String> selectIds;
    private OrderingdbDao dbDao;
    /**
     * The adapter reads this field on every call, so reassigning it changes what getCount, getItem
     * and getView return.
     */
    private List<OrderingMenuOneBean> data;
    /**
     * Scratch quantity shared by every row's add and sub listeners; each click reloads it from the
     * clicked bean before changing it.
     */
    private int num;
    /**
     * True while delete mode is on; getView shows row checkboxes only then, and item clicks change
     * the selection only then.
     */
    private boolean visflag = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cater_fragment_shopping_car, container, false);
        layout = (LinearLayout) view.findViewById(R.id.eat_detele_layout);
        eat_in_shop = (TextView) view.findViewById(R.id.eat_in_shop);
        eat_in_outside = (TextView) view.findViewById(R.id.eat_in_outside);
        deleteIcon = (ImageView) view.findViewById(R.id.eat_detele);
        deleteConfirmIcon = (ImageView) view.findViewById(R.id.eat_detele1);
        eat_in_shop.setOnClickListener(buttonClickListener);
        eat_in_outside.setOnClickListener(buttonClickListener);
        deleteIcon.setOnClickListener(buttonClickListener);
        deleteConfirmIcon.setOnClickListener(buttonClickListener);
        listView = (ListView) view.findViewById(R.id.listView_fragment_shopping_cart);
        dbDao = new OrderingdbDao(getActivity());
        data = dbDao.findall();
        // With an empty cart the bar holding the order and delete buttons is hidden; nothing in
        // this class makes it visible again.
        if (data.size() == 0){
            layout.setVisibility(View.GONE);
        }
        // getView inflates rows with this inflater, so it must be set before the adapter is
        // attached.
        layoutInflater = LayoutInflater.from(getActivity());
        adapter = new ShoppingCartAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(clickListener);
        return view;
    }


    /**
     * 删除模式下点击条目切换其选中状态
     */
    AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (selectIds == null) {
                selectIds = new ArrayList<String>();
            }
            String itemClickId = adapter.getItem(position).getId();
            // Outside delete mode a click does nothing beyond creating selectIds.
            if (visflag) {
                // The tag is the HolderView stored in getView, so the clicked row's checkbox is
                // toggled directly and its id is added to or removed from selectIds to match.
                HolderView holderView = (HolderView) view.getTag();
                holderView.radioButton.toggle();
                if (holderView.radioButton.isChecked()) {
                    selectIds.add(itemClickId);
                    adapter.notifyDataSetChanged();
                } else {
                    selectIds.remove(itemClickId);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };


    class HolderView {
        ImageView icon, addButton, subButton;
        TextView nameText, priceText, numText;
        CheckBox radioButton;
    }

    /**
     * Handles the two order buttons, the delete icon and the delete confirm icon, dispatching on
     * the clicked view's id.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.eat_in_shop:
                    intent = new Intent();
                    // Both order buttons open SubmitOrderActivity and differ only in the "shop"
                    // extra: "1" here, "2" for eat_in_outside.
                    intent.putExtra("shop","1");
                    intent.setClass(getActivity(),SubmitOrderActivity.class);
                    startActivity(intent);
                    break;
                case R.id.eat_in_outside:
                    intent = new Intent();
                    intent.putExtra("shop","2");
                    intent.setClass(getActivity(),SubmitOrderActivity.class);
                    startActivity(intent);
                    break;
                case R.id.eat_detele:
                    // Enters delete mode: swaps the delete icon for the confirm icon and redraws
                    // the rows so their checkboxes appear.
                    visflag = true;
                    deleteIcon.setVisibility(View.GONE);
                    deleteConfirmIcon.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.eat_detele1:
                    // For each selected id, scans every loaded row and calls dbDao.deleta with
                    // that id and the row's shop id; with nothing selected a toast is shown
                    // instead, but delete mode is still left below.
                    if (selectIds != null && selectIds.size() > 0) {
                        for (int i = 0; i < selectIds.size(); i++) {
                            for (int j = 0; j < data.size(); j++) {
                                if (selectIds.get(i) == data.get(j).getId()) {
                                    dbDao.deleta(selectIds.get(i),data.get(j).getShopId());
                                }
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "请选择删除项", Toast.LENGTH_SHORT).show();
                    }
                    // Leaves delete mode and restores the delete icon.
                    if (visflag) {
                        visflag = false;
                        deleteConfirmIcon.setVisibility(View.GONE);
                        deleteIcon.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetInvalidated();
                    // Reloads the rows after deleting and hides the button bar if the cart is now
                    // empty; a new adapter is then attached so the list shows the reloaded data.
                    data = dbDao.findall();
                    if (data.size() == 0){
                        layout.setVisibility(View.GONE);
                    }
                    adapter = new ShoppingCartAdapter();
                    listView.setAdapter(adapter);
                    break;
            }
        }
    };

    /**
     * Adapter over the fragment's data field; item ids are simply list positions.
     */
    private class ShoppingCartAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public OrderingMenuOneBean getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            HolderView holderView;


            // Holder views are built only for newly inflated rows; recycled rows reuse the holder
            // stored in their tag.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.cater_item_fragment_shopping_car, null);
                holderView = new HolderView();
                holderView.icon = (ImageView) view.findViewById(R.id.imageView_shopping_cart_icon);
                holderView.nameText = (TextView) view.findViewById(R.id.textview_shopping_cart_name);
                holderView.priceText = (TextView) view.findViewById(R.id.textView_shopping_cart_unitprice);
                holderView.numText = (TextView) view.findViewById(R.id.shopping_cart_num);
                holderView.subButton = (ImageView) view.findViewById(R.id.imageView_shopping_cart_sub);
                holderView.addButton = (ImageView) view.findViewById(R.id.imageView_shopping_cart_add);
                holderView.radioButton = (CheckBox) view.findViewById(R.id.radioButton1);
                view.setTag(holderView);
            } else {
                holderView = (HolderView) view.getTag();
            }
            final OrderingMenuOneBean menuOneBean = data.get(i);
            // Every bind rewrites all fields, because a recycled row may have shown another item.
            UtilsTool.imageload_loadingpic(getActivity(),holderView.icon,menuOneBean.getImage());
            holderView.nameText.setText(menuOneBean.getName());
            holderView.priceText.setText(menuOneBean.getPrice());
            holderView.numText.setText(menuOneBean.getNum() + "");

            // Listeners are set again on each bind so they use the current bean. Subtract works
            // only above 1: a quantity of 2 becomes 1 and is saved, while 1 stays 1 with no
            // database write.
            holderView.subButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    num = menuOneBean.getNum();
                    if (num > 1) {
                        num--;
                        menuOneBean.setNum(num);
                        dbDao.savenum(menuOneBean.getId(), num);
                        notifyDataSetChanged();
                    }
                }
            });
            // Add always increments and saves, e.g. 3 becomes 4 in both the bean and the database
            // through savenum.
            holderView.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    num = menuOneBean.getNum();
                    num++;
                    menuOneBean.setNum(num);
                    dbDao.savenum(menuOneBean.getId(), num);
                    notifyDataSetChanged();
                }
            });

            // Checkbox visibility follows delete mode on every bind.
            if (visflag) {
                holderView.radioButton.setVisibility(View.VISIBLE);
            } else
                holderView.radioButton.setVisibility(View.GONE);

            return view;
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (view != null)
            ((ViewGroup) view.getParent()).removeView(view);
    }
}
