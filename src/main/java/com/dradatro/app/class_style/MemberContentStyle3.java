/*
 * Shows a list of members as a staggered grid inside a pull-to-refresh list, with an optional
 * banner pager as a header. The constructor inflates the layout, tints the background from the app
 * colour bean, and registers this object as the list's pull listener. loadView then runs initView,
 * which adds the banner header and wires up the adapter and the click handler. Pulling up calls
 * onLoadMore, which requests the next page through NetTool; the callback appends the result to the
 * shared list_content that the adapter reads, then refreshes the adapter. Pulling down only stops
 * the refresh indicator.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.ImageInfoActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.MemberListBean;
import com.dradatro.app.advancedA62189.libs.PLA_AdapterView;
import com.dradatro.app.advancedA62189.libs.PbXListView;
import com.dradatro.app.advancedA62189.libs.ScaleImageView;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.MemberListParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 模式三
 * 
 */
public class MemberContentStyle3 extends BaseView implements
		PbXListView.IXListViewListener {
	public static String tag = "ClassStyle1";
	private Activity activity = null;
	private String classId;
	private LayoutInflater inflater = null;
	private MyProgressDialog myProgressDialog = null;
	/**
	 * Fragment type value for which item clicks open the image viewer; the click listener compares
	 * it with fragmentType.
	 */
	private int ImageFragmentType = 5;
	/**
	 * Shared by the adapter, which reads it by index, and the load-more callback, which appends to
	 * it.
	 */
	private List<MemberListBean> list_content;
	private int fragmentType = 1;
	private PbXListView listview_mAdapterView = null;
	private StaggeredAdapter mAdapter = null;
	/**
	 * Next page number to request; it starts at 2, so the first load-more asks for page "2", and
	 * it moves on after every request is sent.
	 */
	private int page = 2;
	private String moduleid;
	private MyImagViewPager mMyImagViewPager_view;
	private List<BannerListBean> list_banner;
	private AppColorBean mAppColorBean;

	public MemberContentStyle3(String moduleid, Activity activity,
			String classId, int type, List<MemberListBean> list_content,
			List<BannerListBean> list_banner, int fragmentType) {
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.list_content = list_content;
		this.fragmentType = fragmentType;
		this.list_banner = list_banner;
		// mainView is the view returned through BaseView; the list and background views are looked
		// up inside it.
		mainView = inflater.inflate(R.layout.act_pull_to_refresh_sample, null);
		LinearLayout pull_all = (LinearLayout) mainView
				.findViewById(R.id.pull_all);
		mAppColorBean = Info.mLeftAppInfoList.getColorBean();
		pull_all.setBackgroundColor(change2RGB(mAppColorBean.getMod_bg()));
		myProgressDialog = new MyProgressDialog(activity,
				activity.getString(R.string.loading));
		this.moduleid = moduleid;
		this.classId = classId;
		mMyImagViewPager_view = (MyImagViewPager) inflater.inflate(
				R.layout.my_view_pager, null);
		listview_mAdapterView = (PbXListView) mainView.findViewById(R.id.list);
		// Enables the pull-up footer so that onLoadMore is called on this object.
		listview_mAdapterView.setPullLoadEnable(true);
		listview_mAdapterView.setXListViewListener(this);
	}

	/**
	 * Turns a colour string such as "[240,240,240]" into an int: the brackets are removed, the
	 * rest is split on commas, and the first three parts become red, green and blue. Each part
	 * must parse as a plain integer, and fewer than three parts throws.
	 */
	private int change2RGB(String str) {
		str = str.replace("[", "");
		str = str.replace("]", "");
		String[] color = str.split(",");
		return Color.rgb(Integer.parseInt(color[0]),
				Integer.parseInt(color[1]), Integer.parseInt(color[2]));
	}

	private void getNetDataMore() {
		// Asks for page number page with a page size of "10".
		MemberListParser mMemberListParser = new MemberListParser(moduleid,
				classId, page + "", "10");
		NetTool.netWork(newsNetTaskResultInterface, mMemberListParser,
				myProgressDialog, activity);
		// The counter moves on as soon as the request is queued, before any result arrives, so an
		// empty or failed reply still advances it.
		page++;
	}

	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity result) {
			// The dialog and the footer are closed first, so both stop even when result is null.
			myProgressDialog.closeProgressDialog();
			listview_mAdapterView.stopLoadMore();
			if (result != null) {
				ClassBeanList mDataList = (ClassBeanList) result;
				List<MemberListBean> maddDatas = mDataList.getMember_list();
				// A non-empty page is appended and the adapter redrawn; an empty or missing member
				// list shows a no-more toast instead.
				if (maddDatas != null && maddDatas.size() > 0) {
					list_content.addAll(maddDatas);
					mAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(activity, "没有更多了！", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	/**
	 * Left empty; loadView calls it when an entity is given, but nothing is read from the entity.
	 */
	private void initData(BaseEntity entity) {

	}

	private void initView() {
		// The banner is added as a header only when there is at least one banner, which shifts the
		// item positions seen by the click listener.
		if (list_banner != null && list_banner.size() > 0) {
			listview_mAdapterView.addHeaderView(mMyImagViewPager_view);
			mMyImagViewPager_view.setDatas(list_banner);
		}

		mAdapter = new StaggeredAdapter(activity, listview_mAdapterView);
		listview_mAdapterView.setAdapter(mAdapter);
		listview_mAdapterView
				.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(PLA_AdapterView<?> parent,
							View view, int position, long id) {
						if (fragmentType == ImageFragmentType) {
							Intent intent = new Intent(activity,
									ImageInfoActivity.class);
							// The whole member list is sent as an array, with the clicked index as
							// position.
							intent.putExtra("imagelist", (Serializable) list_content.toArray());
							// Positions count the rows above the items: one without the banner and
							// two with it. For example, when the banner is present the first
							// member arrives as 2 and is sent as 0.
							if (list_banner != null && list_banner.size() > 0) {
								intent.putExtra("position", position - 2);
							} else {
								intent.putExtra("position", position - 1);
							}
							activity.startActivity(intent);
						}
					}
				});

	}

	@Override
	public BaseView loadView(BaseEntity entity) {
		// Both branches run initView; an entity only adds the empty initData call.
		if (entity != null) {
			initData(entity);
			initView();
		} else {
			initView();
		}
		return super.loadView(entity);
	}

	public class StaggeredAdapter extends BaseAdapter {
		private Context mContext;

		public StaggeredAdapter(Context context, PbXListView xListView) {
			mContext = context;
		}

		@Override
		public int getCount() {
			return list_content == null ? 0 : list_content.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the index itself, not the bean.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MemberListBean info = list_content.get(position);
			ViewHolder holder = null;
			// New rows get a ViewHolder stored as the view tag; recycled rows reuse it, so the two
			// lookups run only once per row view.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.infos_list, null);
				holder = new ViewHolder();
				holder.imageView = (ScaleImageView) convertView
						.findViewById(R.id.news_pic);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.news_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Width and height come from string fields and must parse as integers, otherwise
			// parseInt throws.
			holder.imageView.setImageWidth(Integer.parseInt(info.getImgWidth()));
			holder.imageView.setImageHeight(Integer.parseInt(info
					.getImgHeight()));

			holder.contentView.setText(info.getTitle());
			UtilsTool.imageload(mContext,holder.imageView, info.getTitleImage());
			return convertView;
		}

		class ViewHolder {
			ScaleImageView imageView;
			TextView contentView;
		}
	}

	@Override
	public void onRefresh() {
		// Pull-down refresh loads nothing; it only ends the refresh state.
		listview_mAdapterView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		getNetDataMore();

	}

}
