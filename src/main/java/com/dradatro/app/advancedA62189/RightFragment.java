/*
 * Side menu built from the shared Info.mLeftAppInfoList, which supplies its colors, entries and
 * icons. onCreateView builds the header (avatar and phone label) and the list, then getAdapter,
 * which needs the right_lv set there, binds the right-hand menu items and maps each tapped item's
 * flag to an activity. Clicks on the avatar and the setting label read the static Info.islogin
 * flag. The shared app info is saved and restored under the key "MainBean" so the fragment can be
 * rebuilt after recreation.
 */
package com.dradatro.app.advancedA62189;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BeeFramework.view.WebImageView;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.RightItemBean;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import java.util.List;

public class RightFragment extends Fragment {

	private RightAdapter adapter = null;
	private List<RightItemBean> list;
	public ListView right_lv;
	
	private AppColorBean mAppColorBean;

	private View view;

	private TextView imageView_setting;
	
	/**
	 * Static, so these hold the views of the most recent onCreateView and can be reached without a
	 * fragment reference.
	 */
	public static WebImageView mine_img_top;
	

	private RelativeLayout relativeLayout;
	private AssetManager assetManager;
	public static TextView mine_tv_ph;
	private SharedPreferences sp;
	public Context context;


	// Parses a "[r,g,b]" string into a color int
	private int change2RGB(String color) {
		// Nothing is trimmed: "[12,34,56]" gives Color.rgb(12, 34, 56), while "[12, 34, 56]"
		// throws NumberFormatException on " 34", and fewer than three parts throw an index error.
		color = color.replace("[", "");
		color = color.replace("]", "");
		String rgb[] = color.split(",");
		int r = Integer.parseInt(rgb[0]);
		int g = Integer.parseInt(rgb[1]);
		int b = Integer.parseInt(rgb[2]);
		return Color.rgb(r, g, b);
	}

	public RightAdapter getAdapter(LeftAppInfoList leftAppInfoList) {
		// Replaces list with the right-hand items; the adapter reads this field on each getCount
		// and getView, so the two stay in step.
		list = leftAppInfoList.getRight();
		adapter = new RightAdapter();
		right_lv.setAdapter(adapter);
		right_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Flags are compared exactly and case-sensitively; a flag matching none of the
				// five does nothing.
				if ("Favorites".equals(list.get(position).getFlag())) {
					Intent intent = new Intent(getActivity(), CollectActivity.class);
					RightFragment.this.startActivity(intent);
				}else
				if ("Comment".equals(list.get(position).getFlag())) {
					Intent intent = new Intent(getActivity(), MyCommentActivity.class);
					RightFragment.this.startActivity(intent);
				}else
					if ("Order".equals(list.get(position).getFlag())) {
						Intent intent = new Intent(getActivity(), MyOrdersActivity.class);
						RightFragment.this.startActivity(intent);
					}else
						if ("Cart".equals(list.get(position).getFlag())) {
							Intent intent = new Intent(getActivity(), Shopping_Buy_Car.class);
							RightFragment.this.startActivity(intent);
						}else
							if ("Msg".equals(list.get(position).getFlag())) {
							Intent intent = new Intent(getActivity(), MsgActivity.class);
							RightFragment.this.startActivity(intent);
						}

			}
		});
		return adapter;
	}

	public boolean isLogin() {
		// Reads a stored flag that is separate from Info.islogin, which the click handlers use; it
		// is false when the key is absent.
		sp = getActivity().getSharedPreferences("person_info", Context.MODE_PRIVATE);
		boolean islogin = sp.getBoolean("isLogin", false);
		return islogin;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores only when state was saved; otherwise Info.mLeftAppInfoList must already be set,
		// because onCreateView reads its color bean.
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
		}

	}

	@SuppressLint("WrongViewCast")
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.right, null);
		relativeLayout = (RelativeLayout) view
				.findViewById(R.id.right_relative);
		// The listener makes the layout clickable, so taps on it are consumed here.
		relativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		right_lv = (ListView) view.findViewById(R.id.right_lv);
		// The app id "A87584" gets a fixed red background; every other app parses right_bg with
		// change2RGB.
		if(Info.app_id.equals("A87584")){
			right_lv.setBackgroundColor(Color.RED);
		}else{
			right_lv.setBackgroundColor(change2RGB(mAppColorBean.getRight_bg()));
		}
		
		mine_tv_ph = (TextView) view.findViewById(R.id.mine_tv_ph);
		imageView_setting = (TextView) view.findViewById(R.id.imageView_setting);
		imageView_setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog appears only when logged in; when logged out, the avatar click opens
				// LoginActivity instead. Confirming clears only the in-memory flag and resets the
				// header, and leaves the "person_info" preference unchanged.
				if(Info.islogin == true){
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("提示");
					builder.setMessage("尊敬的用户您已登录，是否要取消登录？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Info.islogin = false;
							mine_tv_ph.setText("登录账号/注册");
							mine_img_top.setImageResource(R.drawable.profile_no_avarta_icon);
						}
					});
					builder.setNegativeButton("取消", null);
					builder.show();
				}
			}
		});
		mine_img_top = (WebImageView) view.findViewById(R.id.mine_img_top);
		mine_img_top.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!Info.islogin){
					Intent in = new Intent(getActivity(),LoginActivity.class);
					startActivity(in);
				}
			}
		});
		// getView reads the row icons from these assets.
		assetManager = getActivity().getAssets();
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same key that onCreate reads, so the shared app info comes back after
		// recreation.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Refreshes list at each start only when the shared info and its list are present;
		// otherwise the previous list stays.
		if (Info.mLeftAppInfoList != null
				&& Info.mLeftAppInfoList.getList() != null) {

			list = Info.mLeftAppInfoList.getRight();
		}
	}

	class RightAdapter extends BaseAdapter {
		private TextView title;

		@Override
		public int getCount() {
			// A null list yields zero rows instead of an exception.
			return list != null ? list.size() : 0;
		}

		@Override
		public Object getItem(int arg0) {
			return title;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View arg1, ViewGroup arg2) {
			// Each call inflates a new row and does not reuse arg1.
			View view = View.inflate(getActivity(),
					R.layout.right_listview_item, null);
			ImageView img = (ImageView) view.findViewById(R.id.img);
			title = (TextView) view.findViewById(R.id.title);
			title.setText(list.get(position).getMenu());
			// Text and divider colors are read again from the shared color bean for every row.
			title.setTextColor(UtilsTool.change2RGB(Info.mLeftAppInfoList.getColorBean().getRight_text()));
			view.findViewById(R.id.divide).setBackgroundColor(UtilsTool.change2RGB(Info.mLeftAppInfoList.getColorBean().getRight_line()));
			// Icons load from "images/" plus the item's icon name; a failed open or decode prints
			// the stack trace and leaves the row without an image.
			try {
				img.setImageBitmap(BitmapFactory.decodeStream(assetManager
						.open("images/"+list.get(position).getIcon())));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}

	}

}
