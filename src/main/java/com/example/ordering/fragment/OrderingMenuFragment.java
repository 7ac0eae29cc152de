/*
 * Shows a shop's menu as two lists, with categories on the left and dishes on the right, and a tap
 * on a dish toggles it in a local cart table. onCreateView requests the full menu through NetTool
 * with interface1, which builds both adapters and attaches the click and scroll listeners. Later
 * loads, from a category tap or the title image, go to interface2, which replaces only the dish
 * list, so the left list and its listeners are set once per view. Both callbacks share one
 * progress dialog, and listener2 updates the cart table and selectIds together.
 */
package com.example.ordering.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.ordering.adapter.LeftListviewAdapter;
import com.example.ordering.adapter.RightListviewAdapter;
import com.example.ordering.bean.OrderingMenuBean;
import com.example.ordering.bean.OrderingMenuListBean;
import com.example.ordering.bean.OrderingMenuOneBean;
import com.example.ordering.bean.OrderingShopBean;
import com.example.ordering.db.OrderingdbDao;
import com.example.ordering.parser.Ordering_menu_parser;
import com.example.ordering.parser.Ordering_one_parser;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品fragment
 */
@SuppressLint("ValidFragment")
public class OrderingMenuFragment extends Fragment {
    private View view;
    private ListView leftListView;
    private LeftListviewAdapter leftadapter;
    private ListView rightListview;
    private RightListviewAdapter rightAdapter;
    private MyProgressDialog myProgressDialog;
    private OrderingShopBean introbean;
    private OrderingMenuListBean menuListBean;
    private List<OrderingMenuBean> menuBeans;
    private List<OrderingMenuOneBean> menuOneBeans;
    /**
     * Index into menuBeans of the last tapped category, set by listener and passed to the left
     * adapter as its selection.
     */
    private int clickdePosition = 0;
    /**
     * Written by scrollListener, which is attached to the left category list.
     */
    private int firstVisiablePositon = 0;
    private int lastVisiablePositon = 0;
    private OrderingdbDao orderingdbDao;
    private ImageView img_title;
    /**
     * Dish ids added to the cart during this fragment's life. The list is created on the first
     * dish tap and is not filled from the database.
     */
    private ArrayList<String> selectIds;

    public OrderingMenuFragment() {
    }

    public OrderingMenuFragment(OrderingShopBean introbean) {
        this.introbean = introbean;
        Bundle args = new Bundle();
        args.putSerializable("shopbean", introbean);
        setArguments(args);
    }

    /**
     * Clears the category highlight and reloads the whole menu through interface2, so only the
     * dish list is rebuilt. It needs leftadapter, which exists only after interface1 has run.
     */
    View.OnClickListener titleClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            leftadapter.changeSelected(-1);
            img_title.setImageResource(R.drawable.allfood1);
            Ordering_menu_parser menu_parser = new Ordering_menu_parser(
                    Info.app_id, introbean.getId());
            NetTool.netWork(interface2, menu_parser, myProgressDialog, getActivity());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Read here, before the menu request below, which calls introbean.getId() and so needs the
        // "shopbean" argument.
        if (getArguments() != null) {
            introbean = (OrderingShopBean) getArguments().getSerializable("shopbean");
        }
        view = inflater.inflate(R.layout.cater_fragment_menu, container, false);
        leftListView = (ListView) view.findViewById(R.id.leftlist);
        img_title = (ImageView) view.findViewById(R.id.left_img_title);
        img_title.setOnClickListener(titleClickListener);
        leftListView.setDividerHeight(0);
        rightListview = (ListView) view.findViewById(R.id.rightlist);
        orderingdbDao = new OrderingdbDao(getActivity());
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity()
                .getString(R.string.loading));
        Ordering_menu_parser menu_parser = new Ordering_menu_parser(
                Info.app_id, introbean.getId());
        // First load for this view; interface1 builds both lists from the result.
        NetTool.netWork(interface1, menu_parser, myProgressDialog, getActivity());

        return view;
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // When the user stops scrolling, the left list snaps so that the first visible
            // category sits at the top.
            if (scrollState == SCROLL_STATE_IDLE) {
                leftListView.setSelection(firstVisiablePositon);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // With first row 3 and 6 rows visible this gives 7, one before the last visible row,
            // which is 8.
            lastVisiablePositon = firstVisibleItem + visibleItemCount - 2;
            firstVisiablePositon = firstVisibleItem;
        }
    };

    NetTaskResultInterface interface1 = new NetTaskResultInterface() {

        @Override
        public void netTaskResultInterface(
                BaseEntity orderingMenuListBean) {
            // A null result or a detached fragment skips every list update, but the dialog is
            // still closed below.
            if (orderingMenuListBean != null && getActivity() != null) {
                menuListBean = (OrderingMenuListBean) orderingMenuListBean;
                menuBeans = menuListBean.getMenuBeans();
                menuOneBeans = menuListBean.getMenuOneBeans();

                // Left rows map to menuBeans by index, which listener relies on when it reads
                // menuBeans.get(position).
                leftadapter = new LeftListviewAdapter(getActivity(),
                        menuBeans);
                leftListView.setAdapter(leftadapter);
                leftListView.setOnItemClickListener(listener);
                leftListView.setOnScrollListener(scrollListener);

                rightAdapter = new RightListviewAdapter(getActivity(),
                        menuOneBeans);
                rightListview.setAdapter(rightAdapter);
                // listener2 stays on this ListView when interface2 swaps adapters, and it reads
                // the rightAdapter field, so it always sees the current dish adapter.
                rightListview.setOnItemClickListener(listener2);

            }

            myProgressDialog.closeProgressDialog();
        }
    };

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                long arg3) {

            // Requests only this category's dishes, keyed by the category id. It then sets the
            // title image to the other drawable from the one the title listener sets and
            // highlights the tapped row.
            clickdePosition = position;
            String at_id = menuBeans.get(position).getId();

            Ordering_one_parser parser = new Ordering_one_parser(
                    Info.app_id, at_id);
            NetTool.netWork(interface2, parser, myProgressDialog, getActivity());
            img_title.setImageResource(R.drawable.allfood);
            leftadapter.changeSelected(clickdePosition);
        }
    };

    NetTaskResultInterface interface2 = new NetTaskResultInterface() {

        @Override
        public void netTaskResultInterface(
                BaseEntity orderingMenuListBean) {
            // Updates only the dish list. menuBeans and the left adapter keep the categories from
            // the first load.
            if (orderingMenuListBean != null && getActivity() != null) {
                menuListBean = (OrderingMenuListBean) orderingMenuListBean;
                menuOneBeans = menuListBean.getMenuOneBeans();
                rightAdapter = new RightListviewAdapter(getActivity(),
                        menuOneBeans);
                rightListview.setAdapter(rightAdapter);
            }
            myProgressDialog.closeProgressDialog();
        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The adapter only exists once the menu has loaded
        if (leftadapter != null) {
            // Clears the category highlight left on the old adapter when the view goes away.
            leftadapter.changeSelected(-1);
        }
    }

    /**
     * Quantity stored with each newly saved cart row; nothing here changes it from 1.
     */
    private int Num = 1;
    private AdapterView.OnItemClickListener listener2 = new AdapterView.OnItemClickListener() {

        public void onItemClick(AdapterView<?> parent, View view, int position_ch,
                                long id) {
            if (selectIds == null  ){
                selectIds = new ArrayList<String>();
            }
            String Id = rightAdapter.getItem(position_ch).getId();
            String ShopName = rightAdapter.getItem(position_ch).getShopName();
            String Name = rightAdapter.getItem(position_ch).getName();
            String Price = rightAdapter.getItem(position_ch).getPrice();
            String Image = rightAdapter.getItem(position_ch).getImage();
            String ShopId = rightAdapter.getItem(position_ch).getShopId();
            String AppId = rightAdapter.getItem(position_ch).getAppId();
            // Here view is the tapped row, so this finds that row's cart icon.
            ImageView image = ((ImageView) view.findViewById(R.id.imageButton_shopping_cart));
            // Toggles the dish keyed by dish id and shop id. A first tap saves it with quantity
            // Num and shows the in-cart icon; a second tap deletes it and restores the other icon.
            // selectIds.remove drops an id only if it is in the list, so a dish saved before this
            // fragment existed is deleted from the table without any change to selectIds.
            if (orderingdbDao.find(Id, ShopId)) {
                selectIds.remove(Id);
                orderingdbDao.deleta(Id, ShopId);
                image.setBackgroundResource(R.drawable.cater_carup);
                rightAdapter.notifyDataSetChanged();
            } else {
                selectIds.add(Id);
                orderingdbDao.save(Id, ShopName, Name, Price, Image, ShopId,
                        AppId, Num);
                image.setBackgroundResource(R.drawable.cater_carin);
                // Unlike the removal branch, this branch invalidates the adapter's data instead of
                // only reporting a change.
                rightAdapter.notifyDataSetInvalidated();
            }
        }
    };
}
