/*
 * Shows a list of image URLs as swipeable pages with a row of dots below, and moves to the next
 * page every three seconds. setDatas must come first: it builds one ImageView and one dot per URL,
 * attaches the adapter and starts a single-thread timer. The timer thread only advances positon
 * and sends an empty message, and the Handler then turns the pager. GuidePageChangeListener moves
 * the highlighted dot on every page change, whether from the timer or a swipe.
 */
package com.dradatro.education.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.PagerContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class EduImagePager extends LinearLayout {
    private Context mContext;
    private ViewPager pager;
    private View view;
    private List<String> item;
    private LayoutParams params;
    private ImageView img;
    private LinearLayout gallery_out;
    private PagerContainer mContainer;
    private List<ImageView> contains;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Index of the page to show next; it is written on the timer thread and read by the handler.
     */
    private int positon;
    /**
     * Created with no Looper argument, so handleMessage runs on the thread that built the view,
     * and setCurrentItem runs there rather than on the timer thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            pager.setCurrentItem(positon, true);
        }

    };



    public EduImagePager(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public EduImagePager(Context context, ViewPager pager) {
        super(context);
        mContext = context;
        init();
    }

    public EduImagePager(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        init();
    }

    private void init() {
        view = View.inflate(mContext, R.layout.edu_view_pager, null);
        mContainer = (PagerContainer) view.findViewById(R.id.pager_container);
        contains = new ArrayList<ImageView>();
        params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        addView(view, params);
    }

    public void setDatas(List<String> item) {
        this.item = item;
        gallery_out = (LinearLayout) view.findViewById(R.id.movie_sing_add_pic);
        // The adapter returns contains.get(position), so one view per URL must exist before the
        // adapter is attached below.
        for (int i = 0; i < item.size(); ++i) {
            ImageView img = new ImageView(mContext);
            contains.add(img);
        }
        // 实例化圆点控件
        gallery_out.removeAllViews();
        for (int i = 0; i < item.size(); i++) {
            ImageView img = new ImageView(mContext);
            img.setBackgroundResource(R.drawable.radiobtn_unselected);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 20, 10, 20);
            img.setLayoutParams(layoutParams);
            gallery_out.addView(img);
        }
        pager = mContainer.getViewPager();
        MyPagerAdapter adapter = new MyPagerAdapter();
        pager.setAdapter(adapter);
        // A limit equal to the page count keeps all pages loaded instead of removing and re-adding
        // them while paging.
        pager.setOffscreenPageLimit(adapter.getCount());
        // Stops the timer from an earlier setDatas call before a new one may start below, so two
        // timers do not run at once.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        // With no URLs there is no first dot to highlight, and the modulo in ViewPagerTask would
        // divide by zero, so setup ends here.
        if (item.size() == 0) {
            return;
        }
        gallery_out.getChildAt(0).setBackgroundResource(R.drawable.radiobtn_selected);
        pager.setClipChildren(false);
        pager.setOnPageChangeListener(new GuidePageChangeListener());
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first advance comes after 3 seconds, then 3 seconds after each run ends.
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 3, 3, TimeUnit.SECONDS);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a timer that setDatas created and onDetachedFromWindow stopped; before
        // setDatas the field is null and nothing starts.
        if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 3, 3, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        super.onDetachedFromWindow();
    }

    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return item.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            img = contains.get(position);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setLayoutParams(new Gallery.LayoutParams(
                    Gallery.LayoutParams.FILL_PARENT,
                    Gallery.LayoutParams.FILL_PARENT));
            UtilsTool.imageload(mContext, img, item.get(position));
            UtilsTool.imageload(mContext, img, item.get(position));
            container.addView(contains.get(position));
            return contains.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so an identity check is the match.
            return view == o;
        }
    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int id) {
            // Clears every dot, then marks the selected one: selecting page 2 of 4 leaves only the
            // third dot highlighted.
            for (int i = 0; i <item.size(); i++) {
                gallery_out.getChildAt(i).setBackgroundResource(R.drawable.radiobtn_unselected);
            }
            gallery_out.getChildAt(id).setBackgroundResource(R.drawable.radiobtn_selected);
        }

    }

    public void setOnItemClick(AdapterView.OnItemClickListener listener) {
    }

    private class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            // Wraps to the first page after the last: with 3 images, positon goes 0, 1, 2, 0, so
            // the first tick shows page 1.
            positon = (positon + 1) % item.size();
            handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
        }

    }
}
