package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advancedA62189.LoginActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.EntityAddComment;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.OrderBean;
import com.dradatro.app.advancedA62189.bean.OrderHandBean;
import com.dradatro.app.advancedA62189.bean.OrderListBean;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.Order_parser;
import com.dradatro.app.advancedA62189.parser.SendOrderParser;
import com.dradatro.app.advancedA62189.tool.Debug;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 预订界面
 */
@SuppressLint("ValidFragment")
public class Order_2Fragment extends MiddleFragment {
	private FragmentActivity activity;
	private LinearLayout liner_contaiter;
	private MyProgressDialog myProgressDialog = null;
	private int parentwith, position;
	private boolean isgetdata = false;
	private String moduleId,memberid;
	private List<String> list_view;
	private List<OrderHandBean> list_hand_bean;
	private Button order_bt;
	private List<OrderBean> order_list;
	private List<OrderBean> form_list;
	private EntityAddComment bean;
	private List<Map<String, View>> view_map;
	private SharedPreferences sp;
	public NetTaskResultInterface back = new NetTaskResultInterface() {
		public void netTaskResultInterface(BaseEntity object) {
			myProgressDialog.closeProgressDialog();
			if (object != null) {
				OrderListBean bean = (OrderListBean) object;
				order_list = bean.getOrder_list();
				System.out.println("245!@#$" + bean.getOrder_list());
				System.out.println("123!@#$" + (order_list == null ? 0 : order_list.size()));
				// A null result or an empty field list leaves the form empty.
				if (order_list != null && order_list.size() > 0) {
					createForm(order_list);
				}
			}
		}
	};
	/**
	 * 提交预订结果回调
	 */
	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity baseEntity) {
			if (baseEntity != null
					&& baseEntity instanceof EntityAddComment) {
				bean = (EntityAddComment) baseEntity;
				if ("1".equals(bean.getRet())) {
					Toast.makeText(getActivity(),
							"预订成功", Toast.LENGTH_SHORT).show();
					// After a successful booking the button stops taking clicks, which blocks a
					// second submission of the same form. A ret other than "1" or "0" shows no
					// message.
					order_bt.setClickable(false);
					Toast.makeText(activity, "信息已经提交,不能重复提交",
							Toast.LENGTH_SHORT).show();
				
				} else if ("0".equals(bean.getRet())) {
					Toast.makeText(getActivity(), "预订失败",
							Toast.LENGTH_SHORT).show();
				}

			}
			// The dialog is closed for every result, including a null one.
			myProgressDialog.closeProgressDialog();
		}
	};

	public Order_2Fragment(int position) {
		this.position = position;
		// position is kept in the arguments as well. A fragment re-created through the no-argument
		// constructor gets it back in onCreate.
		Bundle args = new Bundle();
		args.putInt("position", position);
		setArguments(args);
	}

	public Order_2Fragment() {
	}

	/**
	 * 颜色转换
	 * 
	 * @param rgb
	 */
	private int change2RGB(String rgb) {
		// Expects "[r,g,b]" with three integer parts and no spaces, so "[255,0,0]" gives
		// Color.rgb(255, 0, 0). A missing part or a non-numeric part throws.
		String[] strs = rgb.replace("[", "").replace("]", "").split(",");
		return Color.rgb(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]),
				Integer.parseInt(strs[2]));
	}

	/**
	 * 根据字段列表生成预订表单
	 */
	private void createForm(List<OrderBean> list) {
		for (OrderBean hebean : list) {
			if (hebean != null && hebean.getField() != null) {
				viewFactory(hebean);
			}
		}
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		Order_parser order_parser = new Order_parser(activity.getResources()
				.getString(R.string.app_id), Info.mLeftAppInfoList.getList()
				.get(position).getModuleId(), "1", Info.pageCount);
		NetTool.netWork(back, order_parser, myProgressDialog, getActivity());

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (FragmentActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// The list is read through the Info class rather than this instance. It is put back
			// from saved state so that position-based lookups still work after the activity is
			// re-created.
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
		}
		if (getArguments() != null) {
			position = getArguments().getInt("position");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// sp must be set here before isLogin is used. onResume, which calls isLogin, runs after
		// this method.
		sp=activity.getSharedPreferences("person_info", Activity.MODE_PRIVATE);
		// With attachToRoot true, inflate returns root itself, so the lookups below search under
		// root.
		View view1 = inflater.inflate(R.layout.order, (ViewGroup) root, true);
		memberid=sp.getString("userId", "");
		AppColorBean bean = Info.mLeftAppInfoList.getColorBean();
		liner.setBackgroundColor(change2RGB(bean.getMod_top_bg()));
		tv_title.setTextColor(change2RGB(bean.getMod_name()));
		liner_contaiter = (LinearLayout) view1.findViewById(R.id.liner_contior);
		order_bt = (Button) view1.findViewById(R.id.order_bt);
		myProgressDialog = new MyProgressDialog(getActivity(), getActivity()
				.getString(R.string.loading));
		moduleId = Info.mLeftAppInfoList.getList().get(position).getModuleId();
		parentwith = Info.widthPixels;
		list_view = new ArrayList<String>();
		list_hand_bean = new ArrayList<OrderHandBean>();
		order_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLogin()) {
					net();
				}else{
					showLoginTipDialog();
				}				
			}
		});
		// Reset on each view creation so fields from an earlier view are not added twice.
		view_map = new ArrayList<Map<String, View>>();
		form_list = new ArrayList<OrderBean>();
		isgetdata = false;
		tabs.setVisibility(View.GONE);
		return view1;
		
	}

	/**
	 * 抓取输入的信息并做空值判断后提交
	 */
	private void net() {
		workByKeySet(view_map);
	}

	@Override
	public void onResume() {
		super.onResume();
		if(isLogin()){
			// The flag limits fetching to once per view. onCreateView resets it, so a re-created
			// view fetches and builds the form again.
			if (!isgetdata) {
				getData();
				isgetdata = true;
			}
		}else{
			showLoginTipDialog();
		}		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore in onCreate.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}

	public void workByKeySet(List<Map<String, View>> valuess) {
		// 每次提交重新收集输入，避免上次的残留值错位
		list_view.clear();
		list_hand_bean.clear();
		// view_map and form_list are filled in the same order by viewFactory, so the value
		// collected for view_map entry i is the value for form_list field i. Each map holds
		// exactly one key, so its iteration order does not matter.
		for (int j = 0; j < view_map.size(); j++) {
			Map<String, View> typess = view_map.get(j);
			Set<String> it = typess.keySet();
			Iterator<String> ite = it.iterator();
			while (ite.hasNext()) {
				String str = ite.next();
				View view = typess.get(str);
				if (str.equalsIgnoreCase("Date")) {
					EditText tv_order_datere = (EditText) view;
					// The first empty Date or Text field aborts the whole submission, and nothing
					// is sent.
					String s = tv_order_datere.getText().toString().trim();
					if (s.equalsIgnoreCase("")) {
						Toast.makeText(activity, "亲！请填写完整!",
								Toast.LENGTH_SHORT).show();
						return;
					} else {
						list_view.add(s);
					}
				} else if (str.equalsIgnoreCase("Select")) {
					Spinner spinner_order_tyoe = (Spinner) view;
					list_view.add(spinner_order_tyoe.getTag().toString());
					Debug.showlog(spinner_order_tyoe.getTag().toString()
							+ "---------------------");
				} else if (str.equalsIgnoreCase("Text")) {
					EditText tv_order_text = (EditText) view;
					String s = tv_order_text.getText().toString().trim();
					if (s.equalsIgnoreCase("")) {
						Toast.makeText(activity, "亲！请填写完整!",
								Toast.LENGTH_SHORT).show();
						return;
					} else {
						list_view.add(s);
					}
				}

			}
		}
		if (order_list != null) {
			// Index i in list_view matches form_list index i only because every collected entry
			// adds one value. Unknown field types are added to neither list.
			for (int i = 0; i < form_list.size(); i++) {
				OrderHandBean bean = new OrderHandBean();
				bean.setField(form_list.get(i).getField());
				bean.setType(form_list.get(i).getType());
				bean.setValue(list_view.get(i));
				bean.setIsList(form_list.get(i).getIsList());
				list_hand_bean.add(bean);
			}
		}
		for (int i = 0; i < list_view.size(); i++) {
			Debug.showlog(list_view.get(i));
		}
		String json=JSON.toJSONString(list_hand_bean, true);
		// An empty list serialises to "[]". In that case the server is not called.
		if(json.equalsIgnoreCase("[]")){
			Toast.makeText(activity, "您输入的信息不符合要求！", Toast.LENGTH_SHORT)
			.show();
		}else{
			SendOrderParser parser = new SendOrderParser(
					getActivity().getResources().getString(R.string.app_id),
					moduleId, json, memberid);
			NetTool.netWork(newsNetTaskResultInterface, parser, myProgressDialog, getActivity());
		}
	}

	private void viewFactory(OrderBean ob) {
		Map<String, View> view_map1 = null;
		// The type is matched after trimming and without regard to case. Any other type produces
		// no row.
		if (ob.getType().trim().equalsIgnoreCase("Date")) {
			LinearLayout contanier_ll_date = (LinearLayout) activity
					.getLayoutInflater()
					.inflate(R.layout.order_item_time_1, null);
			contanier_ll_date.setPadding(10, 5, 5, 5);
			final EditText order_time1 = new EditText(activity);
			TextView order_time_tv = new TextView(activity);
			order_time_tv.setTextColor(Color.BLACK);
			order_time_tv.setTextSize(18);
			order_time_tv.setEllipsize(TextUtils.TruncateAt.END);
			order_time_tv.setSingleLine();
			// Label gets a quarter of the screen width and the input gets 11/16, using integer
			// division. For 1080 px that is 270 and 67*11 = 737, leaving room for the row padding.
			LinearLayout.LayoutParams lp10 = new LinearLayout.LayoutParams(parentwith / 4,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams lp12 = new LinearLayout.LayoutParams(parentwith / 16 * 11,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams lpcc = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			contanier_ll_date.addView(order_time_tv, lp10);
			contanier_ll_date.addView(order_time1, lp12);
			order_time_tv.setText(ob.getField() + ":");
			// With TYPE_NULL no keyboard opens, so the date can only be filled from the dialog
			// shown on focus.
			order_time1.setInputType(InputType.TYPE_NULL);
			order_time1
					.setOnFocusChangeListener(new View.OnFocusChangeListener() {
						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							if (hasFocus) {
								Dialog dialog = UtilsTool.showDatedialog(
										activity, order_time1);
								dialog.show();
							}
						}
					});
			view_map1 = new HashMap<String, View>();
			view_map1.put("Date", order_time1);
			view_map.add(view_map1);
			liner_contaiter.addView(contanier_ll_date, lpcc);
		}
		// selelct类型
		else if (ob.getType().trim().equalsIgnoreCase("Select")) {
			LinearLayout contanier_ll_select = (LinearLayout) activity
					.getLayoutInflater()
					.inflate(R.layout.order_item_time_1, null);
			contanier_ll_select.setPadding(10, 5, 5, 5);
			TextView order_type_tv = new TextView(activity);
			order_type_tv.setTextColor(Color.BLACK);
			order_type_tv.setTextSize(18);
			order_type_tv.setEllipsize(TextUtils.TruncateAt.END);
			order_type_tv.setSingleLine();
			final Spinner spinner_type = new Spinner(activity);
			LinearLayout.LayoutParams lp10 = new LinearLayout.LayoutParams(parentwith / 4,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams lp12 = new LinearLayout.LayoutParams(parentwith / 16 * 11,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams lpcc = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			contanier_ll_select.addView(order_type_tv, lp10);
			contanier_ll_select.addView(spinner_type, lp12);
			order_type_tv.setText(ob.getField() + ":");
			// 下拉框
			final String[] value_2 = ob.getValue().trim().split(",");
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
					android.R.layout.simple_spinner_item, value_2);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_type.setAdapter(adapter);
			spinner_type.setVisibility(View.VISIBLE);
			// The tag always carries the selected option string. It starts at the first option, so
			// an untouched spinner submits that value.
			spinner_type.setTag(value_2[0]);
			spinner_type
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							spinner_type.setTag(value_2[position]);
						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {
						}
					});
			view_map1 = new HashMap<String, View>();
			view_map1.put("Select", spinner_type);
			view_map.add(view_map1);
			liner_contaiter.addView(contanier_ll_select, lpcc);
		}
		// text类型
		else if (ob.getType().trim().equalsIgnoreCase("text")) {
			LinearLayout contanier_ll_text = (LinearLayout) activity
					.getLayoutInflater()
					.inflate(R.layout.order_item_time_1, null);
			contanier_ll_text.setPadding(10, 5, 5, 5);
			TextView order_text_tv = new TextView(activity);
			order_text_tv.setTextColor(Color.BLACK);
			order_text_tv.setTextSize(18);
			order_text_tv.setEllipsize(TextUtils.TruncateAt.END);
			order_text_tv.setSingleLine();
			EditText order_text = new EditText(activity);
			LinearLayout.LayoutParams lp10 = new LinearLayout.LayoutParams(parentwith / 4,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams lp12 = new LinearLayout.LayoutParams(parentwith / 16 * 11,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams lpcc = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			contanier_ll_text.addView(order_text_tv, lp10);
			contanier_ll_text.addView(order_text, lp12);
			order_text_tv.setText(ob.getField() + ":");
			view_map1 = new HashMap<String, View>();
			view_map1.put("text", order_text);
			view_map.add(view_map1);
			liner_contaiter.addView(contanier_ll_text, lpcc);
		}
		// Only recognised types reach form_list, which keeps it the same length and order as
		// view_map.
		if (view_map1 != null)
			form_list.add(ob);

	}

	@Override
	protected void inintHeader(Button backButton, Button rightButton,
			TextView titleName) {
		super.inintHeader(backButton, rightButton, titleName);
		titleName.setText("预订");
		
	}
	public void showLoginTipDialog() {
		new AlertDialog.Builder(activity).setTitle(R.string.dialogtip)
				.setMessage(R.string.pleaselogin)
				.setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Login state is checked again at click time, and LoginActivity opens only
						// if the user is still logged out.
						if (!isLogin()) {
							arg0.cancel();
							login();
						}
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.cancel();
					}
				}).show();
	}
	private void login() {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
	}
	public boolean isLogin() { // 登陆状态
		return sp.getBoolean("isLogin", false);
	}
}
