/*
 * Shows a horizontally paged set of category images and opens the next level of content when an
 * image is tapped. The constructor only stores the supplied lists and inflates the layout, so
 * loadView must run before the pager has an adapter, a page listener or a selected class id. The
 * list that feeds the pager is chosen by modetype and type, or by whether classId is "0". The
 * adapter, the page listener and initView each repeat that choice so that positions, images and
 * titles refer to the same list. A tap requests an image list for the current class id, and its
 * callback either stacks a new ImageFragment in the shared fragment list or starts
 * ImageInfoActivity.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.ImageInfoActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.fragment.ImageFragment;
import com.dradatro.app.advancedA62189.fragment.MiddleFragment;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ClassParser;
import com.dradatro.app.advancedA62189.parser.ImageListParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;

import java.util.List;

/**
 * 页面模版 
 */

public class ClassStyle5 extends BaseView {

	public static String tag = "ClassStyle1";
	private Activity activity = null;
	private LayoutInflater inflater = null;
	// 实体类列表
	private List<PclassBean> plist;
	/**
	 * Used in place of plist whenever the branch logic in the adapter, the page listener or
	 * initView picks the non-parent list.
	 */
	private List<PclassBean> slist;
	/**
	 * Shared by both network requests; each callback closes it whether or not a result arrived.
	 */
	private MyProgressDialog myProgressDialog = null;

	private int PARENT = 1;
	private int SON = 2;
	/**
	 * Compared with PARENT only when modetype is 1; otherwise the classId value decides which list
	 * is used.
	 */
	private int type = PARENT;
	@SuppressWarnings("unused")
	private int modetype = 1;
	@SuppressWarnings("unused")
	private int fragmentType = 1;
	/**
	 * Passed unchanged to every ImageFragment created after a tap.
	 */
	private int MouIdposition = 0;

	private ViewPager mGalleryFlow;
	private int crentposition;

	/**
	 * Class id of the current page: set from the first list entry in initView, replaced on each
	 * page selection, and sent with the image-list request and to ImageInfoActivity.
	 */
	String mclassId = "";

	/** 中间部分自己的Fragment */ 
	private MiddleFragment fragment;

	@SuppressWarnings("unused")
	private int MemBerFragmentType = 1;
	@SuppressWarnings("unused")
	private int NewsFragmentType = 2;
	@SuppressWarnings("unused")
	private int SupplyFragmentType = 3;
	@SuppressWarnings("unused")
	private int ProductFragmentType = 4;
	private int ImageFragmentType = 5;

	private TextView tv_top;
	private String moduleid;
	private String classId;

	public ClassStyle5(String moduleid, Activity activity, String classid,
			List<PclassBean> plist, List<PclassBean> slist, int type,
			int modetype, MiddleFragment fragment, int fragmentType,
			int MouIdposition, TextView tv_top) {
		this.activity = activity;

		this.inflater = activity.getLayoutInflater();

		this.plist = plist;
		this.slist = slist;
		this.tv_top = tv_top;

		this.type = type;
		this.modetype = modetype;
		this.fragment = fragment;
		this.MouIdposition = MouIdposition;
		this.fragmentType = fragmentType;

		// The layout must contain a ViewPager with id pager; the inflated root is stored in
		// mainView, which is inherited from BaseView.
		mainView = (LinearLayout) inflater.inflate(R.layout.gallery_show_layout,
				null);

		myProgressDialog = new MyProgressDialog(activity,
				activity.getString(R.string.loading));

		this.moduleid = moduleid;

		this.classId = classid;

		mGalleryFlow = (ViewPager) mainView.findViewById(R.id.pager);
	}

	// 获取当前网络中的数据
	private void getNetData() {
		ClassParser classParser = new ClassParser(moduleid, classId, "1", "10");
		// The callback newsNetTaskResultInterface passes any non-null result to loadView and then
		// closes the dialog.
		NetTool.netWork(newsNetTaskResultInterface, classParser,
				myProgressDialog, activity);
	}

	/**
	 * 网络请求数据类型解析开始
	 * 
	 * @param baseEntity
	 */

	@SuppressWarnings("unused")
	private void initData(BaseEntity baseEntity) {

	}

	// 网络请求数据类型解析结束

	private void initView() {
		Mypageradapter mpageradapter = new Mypageradapter();
		mGalleryFlow.setAdapter(mpageradapter);

		// Each selection records the index, updates mclassId and writes the category name to
		// tv_top; when tv_top is null nothing changes, so mclassId keeps its initial value.
		mGalleryFlow.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				crentposition = position;
		
				PclassBean bean = null;
				if (tv_top != null) {
					if (modetype == 1) { 
						if (type == PARENT) {
							bean = plist.get(position);
							mclassId = bean.getClassId();
						} else {
							bean = slist.get(position);
							mclassId = bean.getClassId();
						}
					} else {
						// With modetype other than 1, a classId of "0" selects the parent list and
						// any other value selects the child list, matching the adapter so that
						// position indexes the same list.
						if (classId.equals("0")) {
			
							bean = plist.get(position);
							mclassId = bean.getClassId();
						} else {
							bean = slist.get(position);
							mclassId = bean.getClassId();

						}
					}
					name_pic = bean.getClassName();

					tv_top.setText(name_pic);

				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Gives page 0 a class id before any swipe, because setting an adapter does not report the
		// first page as selected; the chosen list must be non-empty.
		if (classId.equals("0")) {
			mclassId = plist.get(0).getClassId();

		} else {
			mclassId = slist.get(0).getClassId();

		}

	}

	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity baseEntity) {


			// A null result skips building the view, but the dialog is still closed.
			if (baseEntity != null) {
				loadView(baseEntity);
			}

			myProgressDialog.closeProgressDialog();

		}
	};

	public NetTaskResultInterface productNetTaskResultInterface = new NetTaskResultInterface() {
		public void netTaskResultInterface(BaseEntity result) {

			if (result != null) {
				ClassBeanList list = ((ClassBeanList) result);
				List<PclassBean> plist = list.getPclass();
				List<PclassBean> slist = list.getSclass();

				// When the response carries non-empty pclass and sclass lists, another
				// ImageFragment for mclassId is stacked in center_frame; otherwise
				// ImageInfoActivity opens for that class.
				if (((plist != null) && (plist.size() > 0))
						&& ((slist != null) && (slist.size() > 0))) {
					FragmentTransaction trans = ((FragmentActivity) activity)
							.getSupportFragmentManager().beginTransaction();

					ImageFragment fragment = new ImageFragment(mclassId, 0,
							MouIdposition);

					// Fragment的管理
					trans.add(R.id.center_frame, fragment);
					// A back press pops this transaction, undoing the add and the hide/show steps.
					trans.addToBackStack(tag);

					// Appending first makes the new fragment the last entry, so the loop hides
					// every earlier fragment and shows only this one; for example, with two
					// fragments already listed, indexes 0 and 1 are hidden and index 2 is shown.
					ClassStyle5.this.fragment.getList_fragment().add(fragment);

					for (int i = 0; i < ClassStyle5.this.fragment
							.getList_fragment().size(); i++) {
						if (i != ClassStyle5.this.fragment.getList_fragment()
								.size() - 1) {
							trans.hide(ClassStyle5.this.fragment
									.getList_fragment().get(i));
						} else {
							trans.show(ClassStyle5.this.fragment
									.getList_fragment().get(i));
						}
					}

					trans.commit();
				}
				else{
					Intent intent=new Intent(ClassStyle5.this.activity, ImageInfoActivity.class);
					intent.putExtra("classId", mclassId);
					intent.putExtra("moduleid", moduleid);
					intent.putExtra("moduleid", moduleid);
					activity.startActivity(intent);
				
				}

			}
			myProgressDialog.closeProgressDialog();
		}
	};

	/**
	 * Builds one ImageView per entry of the selected list, using the same list choice as getCount.
	 */
	private class Mypageradapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView view = new ImageView(activity);

			PclassBean bean = null;
			if (modetype == 1) {
				if (type == PARENT) {
					bean = plist.get(position);
				} else {
					bean = slist.get(position);
				}
			} else {
				if (classId.equals("0")) {
					bean = plist.get(position);
				} else {
					bean = slist.get(position);

				}
			}

			// A tap on any page requests images for mclassId, which holds the class of the most
			// recently selected page.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					net();
				}
			});

			int width = Info.widthPixels;
			int height = Info.heightPixels;
			// Height is the screen height times the integer quotient of image width over screen
			// width; for example, 2160 on a 1080-pixel screen gives twice the screen height.
			// parseInt throws on a non-numeric width.
			if (bean.getImgWidth() != null) {
				height = Info.heightPixels
						* (Integer.parseInt(bean.getImgWidth()) / Info.widthPixels);
			}

			view.setScaleType(ImageView.ScaleType.FIT_XY);
			view.setLayoutParams(new Gallery.LayoutParams(Info.widthPixels,
					height));
			view.setPadding(20, 20, 20, 20);

			String imageURL = bean.getImage();

			UtilsTool.imageload_pic(activity, view, imageURL);

			System.out.println(imageURL + "!@#@#@%#$^9998888999");

			// The same size is applied again as the parameters for adding the view to the
			// container.
			container.addView(view, new Gallery.LayoutParams(
					Info.widthPixels, height));
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			// The key object is the page view itself, so it can be removed directly.
			container.removeView((View) object);

		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Holds because instantiateItem returns the page view as its own key.
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			// A null list gives zero pages instead of an exception.
			int num = 0;
			if (modetype == 1) {
				if (type == PARENT) {
					if (plist != null) {
						num = plist.size();
					}
				} else {
					if (slist != null) {
						num = slist.size();
					}
				}
			} else {
				if (classId.equals("0")) {
					if (plist != null) {
						num = plist.size();
					}
				} else {
					if (slist != null) {
						num = slist.size();
					}

				}

			}

			return num;
		}

	}

	private void net() {
		// Requests images for the currently selected class; productNetTaskResultInterface handles
		// the result.
		ImageListParser ilparser = new ImageListParser(moduleid, mclassId, "1",
				"10");
		NetTool.netWork(productNetTaskResultInterface, ilparser,
				myProgressDialog, activity);
	}

	// 图片的名字
	private String name_pic = "";

	@Override
	public BaseView loadView(BaseEntity obj) {
		// initView runs for null and non-null input alike, while initData receives only a non-null
		// entity and does nothing with it.
		if (obj != null) {
			initData(obj);
			initView();
		} else {
			initView();
		}

		return super.loadView(obj);

	}

}
