/*
 * Shows a shop's details from an OrderingShopBean and lets the user start a call flow for its
 * phone number. The constructor that takes a bean stores it in the fragment arguments under
 * "shopbean", and onCreate reads it back from there, so a fragment rebuilt through the empty
 * constructor still gets it. onCreateView then fills six text views and wires the call icon. The
 * icon either opens TelOrderingActivity with the phone as the "phone" extra or shows a toast when
 * the shop has no phone.
 */
package com.example.ordering.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ordering.activity.TelOrderingActivity;
import com.example.ordering.bean.OrderingShopBean;
import com.dradatro.app.advancedA62189.R;

/**
 * 关于商家
 */
@SuppressLint("ValidFragment")
public class IntroFragment extends Fragment {
    private View view;
    private OrderingShopBean introbean;
    /**
     * Filled in order with the shop's name, address, phone, QQ, web and description.
     */
    private TextView tv1, tv2, tv3, tv4, tv5, tv6;
    private ImageView textview_shopshow_call;

    public IntroFragment() {
    }

    public IntroFragment(OrderingShopBean introbean) {
        this.introbean = introbean;
        Bundle args = new Bundle();
        args.putSerializable("shopbean", introbean);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView needs introbean to be set, so the fragment must carry the "shopbean"
        // argument.
        if (getArguments() != null) {
            introbean = (OrderingShopBean) getArguments().getSerializable("shopbean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.cater_fragment_intro, container, false);
        tv1 = (TextView) view.findViewById(R.id.cater_intro_name);
        tv2 = (TextView) view.findViewById(R.id.cater_intro_address);
        tv3 = (TextView) view.findViewById(R.id.cater_intro_phone);
        tv4 = (TextView) view.findViewById(R.id.cater_intro_qq);
        tv5 = (TextView) view.findViewById(R.id.cater_intro_web);
        tv6 = (TextView) view.findViewById(R.id.cater_intro_text);
        textview_shopshow_call = (ImageView) view.findViewById(R.id.textview_shopshow_call);

        tv1.setText(introbean.getName());
        // When province equals city, the duplicate is dropped: province "Shanghai", city
        // "Shanghai" and address "1 Road" show "Shanghai1 Road". Otherwise all three are joined
        // with no separator. Province must be non-null for this check.
        if (introbean.getProvince().equals(introbean.getCity())) {
            tv2.setText(introbean.getCity() + introbean.getAddress());
        } else {
            tv2.setText(introbean.getProvince() + introbean.getCity() + introbean.getAddress());
        }
        tv3.setText(introbean.getPhone());
        tv4.setText(introbean.getQQ());
        tv5.setText(introbean.getWeb());
        tv6.setText(introbean.getDescription());
        textview_shopshow_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = introbean.getPhone();
                // The phone must be non-null. Only a phone with no characters shows the toast; any
                // other value is passed on as it is.
                if (phone.equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "抱歉，当前店铺没有电话", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TelOrderingActivity.class);
                    intent.putExtra("phone", phone);
                    getActivity().startActivity(intent);
                }
            }
        });
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the inflated view from its current parent when the fragment's view is torn
        // down.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
