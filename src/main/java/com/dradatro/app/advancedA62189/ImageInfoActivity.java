/*
 * Shows a swipeable, full-screen gallery of images with captions for one module and class, fetched
 * over the network. onCreate takes the module and class ids from the saved state or the launching
 * Intent, colors the title bar from the shared app info, and init sends the list request. The
 * result callback copies the images into list_bean, attaches the pager adapter at the requested
 * start position and keeps a "current / total" counter up to date. Each page the adapter builds
 * shows a looping loading animation until Universal Image Loader finishes its picture.
 * onSaveInstanceState stores the shared app info and ids, which onCreate reads back after
 * recreation.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BeeFramework.BeeFrameworkApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.ImageListBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.parser.ImageListParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ImageInfoActivity extends Activity {
    private LayoutInflater inflater = null;
    private ViewPager viewPager;
    private ImageView photo_loading;
    private ImageView imageView;
    private TextView firstNum, lastNum;
    private TextView tv_content;
    private Mypageradapter mypageradapter;
    /**
     * image_list holds the last server response; list_bean is the adapter's own list and starts
     * empty in init, so the pager has zero pages until the response arrives.
     */
    private List<ImageListBean> image_list, list_bean;
    /**
     * Centered MATCH_PARENT parameters reused for every page added to the pager.
     */
    private RelativeLayout.LayoutParams params;
    private MyProgressDialog myProgressDialog = null;
    private AnimationDrawable animationDrawable = null;
    // 当前显示哪张图片
    public int crentposition;
    private AppColorBean mAppColorBean;
    private String moduleid, classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_details_vipager);
        if (savedInstanceState != null) {
            // After recreation the static app info may be gone, so it is put back from the bundle
            // before the color bean is read from it below.
            Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
            moduleid = savedInstanceState.getString("moduleid");
            classId = savedInstanceState.getString("classId");
        } else {
            moduleid = getIntent().getStringExtra("moduleid");
            classId = getIntent().getStringExtra("classId");
        }
        inflater = getLayoutInflater();

        Button left_bt = (Button) findViewById(R.id.img_left);
        Button right_bt = (Button) findViewById(R.id.img_right);

        View top = findViewById(R.id.image_title);
        /*****************颜色添加 start***********************/
        mAppColorBean = Info.mLeftAppInfoList.getColorBean();
        top.setBackgroundColor(change2RGB(mAppColorBean.getMod_top_bg()));
        /*****************颜色添加 end***********************/
        right_bt.setVisibility(View.INVISIBLE);
        left_bt.setBackgroundResource(R.drawable.icon_64_6);
        // 返回按钮
        left_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        firstNum = (TextView) findViewById(R.id.firstnum);
        myProgressDialog = new MyProgressDialog(ImageInfoActivity.this, getString(R.string.loading));
        init();
    }

    /**
     * Parses a bracketed, comma-separated triple, e.g. "[255,0,128]" loses its brackets, splits
     * into "255", "0", "128" and gives Color.rgb(255, 0, 128); each part must be a plain integer
     * with no spaces and there must be at least three parts, or parseInt or the array index
     * throws.
     */
    private int change2RGB(String colorString) {
        String[] rgb = colorString.replace("[", "").replace("]", "").split(",");
        return Color.rgb(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]));
    }

    private class Mypageradapter extends PagerAdapter {

        public Mypageradapter() {
            super();
        }

        @Override
        public int getCount() {
            // Reports zero pages while list_bean is null.
            return list_bean == null ? 0 : list_bean.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a key matches a view
            // only when both are the same object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent, so the layout parameters come from the addView call at
            // the end.
            FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.image_info_details, null);
            photo_loading = (ImageView) frameLayout.findViewById(R.id.photo_detail_loading);
            photo_loading.setImageResource(R.anim.loading_animation);
            // These fields are overwritten by each page built, so after neighbouring pages are
            // created they refer to the newest page, not the one on screen.
            animationDrawable = (AnimationDrawable) photo_loading.getDrawable();
            animationDrawable.setOneShot(false);
            animationDrawable.start();
            imageView = (ImageView) frameLayout.findViewById(R.id.sale_img);
            tv_content = (TextView) frameLayout.findViewById(R.id.tv_content);

            tv_content.setText(list_bean.get(position).getContent());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;

            imageView.setLayoutParams(lp);

            // neighbouring pages are created before this one finishes loading,
            // so the listener keeps this page's own views
            final ImageView itemImage = imageView;
            final AnimationDrawable itemAnimation = animationDrawable;
            // The image loads asynchronously with the shared app display options, and the
            // animation stops only when loading completes.
            ImageLoader.getInstance().displayImage(list_bean.get(position).getUrl(), imageView, BeeFrameworkApp.options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    itemAnimation.stop();
                    itemImage.setVisibility(View.VISIBLE);
                }
            });
            container.addView(frameLayout, params);
            return frameLayout;
        }

    }

    private void init() {
        TextView title = (TextView) findViewById(R.id.conn_tv_title);
        title.setText("图片详情");
        list_bean = new ArrayList<ImageListBean>();
        // The start page comes from the Intent extra "position", or 0 when absent; the Intent is
        // kept across recreation, so it is read here and not saved.
        crentposition = getIntent().getIntExtra("position", 0);
        ImageListParser imageListParser = new ImageListParser(moduleid, classId, "1", "10");
        // The progress dialog passed here is closed by the callback at its end.
        NetTool.netWork(productNetTaskResultInterface, imageListParser, myProgressDialog, this);

    }

    public NetTaskResultInterface productNetTaskResultInterface = new NetTaskResultInterface() {
        @Override
        public void netTaskResultInterface(BaseEntity result) {
            if (result != null) {
                // Assumes every non-null result is a ClassBeanList; another type would throw
                // ClassCastException.
                ClassBeanList classBeanList = (ClassBeanList) result;
                image_list = classBeanList.getImage_list();

                if (image_list != null) {
                    for (int i = 0; i < image_list.size(); i++) {
                        list_bean.add(image_list.get(i));
                    }

                    // The counter is 1-based, so start position 0 shows "1"; the total is the size
                    // of this response.
                    firstNum.setText("" + (crentposition + 1));
                    lastNum = (TextView) findViewById(R.id.lastnum);
                    lastNum.setText("" + image_list.size());
                    viewPager = (ViewPager) findViewById(R.id.pager);
                    mypageradapter = new Mypageradapter();
                    viewPager.setAdapter(mypageradapter);
                    // The pager is created only after data exists, so the initial position applies
                    // to a filled adapter.
                    viewPager.setCurrentItem(crentposition);
                    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int position) {
                            // Converts the pager's 0-based index to the shown 1-based number, e.g.
                            // index 4 shows "5".
                            firstNum.setText("" + (position + 1));
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    mypageradapter.notifyDataSetChanged();
                } else {
                    // A response with no image list shows a toast, pauses 300 ms on the calling
                    // thread, then closes the screen.
                    Toast.makeText(ImageInfoActivity.this, "没有图片", Toast.LENGTH_SHORT).show();
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    finish();
                }
            }
            // Runs for null results and both branches, so the dialog is closed whatever the
            // outcome.
            myProgressDialog.closeProgressDialog();
        }
    };

    /**
     * 保存页面状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same keys that onCreate reads when savedInstanceState is not null.
        outState.putSerializable("MainBean", Info.mLeftAppInfoList);
        outState.putString("classId", classId);
        outState.putString("moduleid", moduleid);
    }

    /**
     * 页面暂停
     */
    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to Umeng analytics, matched by the onResume call below.
        MobclickAgent.onPause(this);
    }

    /**
     * 页面返回
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

}
