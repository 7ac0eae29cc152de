/*
 * Checks the custom widgets in isolation on a plain Activity. Each test builds its view in code,
 * shows it with show, which idles the main looper so layout has run, and sends synthetic touch
 * sequences through drag. Callback results are counted in fields or captured in small arrays, so
 * the tests can assert how many refreshes, loads, clicks or item changes arrived. The widgets
 * covered are a scroll view, a pull-to-refresh list, a waterfall list, a wheel picker and a tab
 * strip.
 */
package com.dradatro.app.advancedA62189.define.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.libs.PLA_AdapterView;
import com.dradatro.app.advancedA62189.libs.PbXListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the list, pager and picker screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	/**
	 * JUnit creates a new instance for each test, so every test gets its own activity, and
	 * refreshes and loads start at zero.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private int refreshes, loads;

	/**
	 * Shared by the tests whose listener only needs to count refreshes and loads.
	 */
	private final XListView.IXListViewListener counter = new XListView.IXListViewListener() {
		public void onRefresh() {
			refreshes++;
		}

		public void onLoadMore() {
			loads++;
		}
	};

	/**
	 * Idling the main looper after setContentView runs the pending layout, so sizes and child
	 * positions are set before any assertion.
	 */
	private void show(View view) {
		activity.setContentView(view);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger pressed at fromY, moved to toY and lifted. */
	private static void drag(View view, float fromY, float toY) {
		// Sends down, two moves and up, 20 ms apart at x 50, all with one down time. The first
		// move is halfway, for example 100, 250, 400, 400 for a drag from 100 to 400. The final
		// idle lets callbacks posted by the up event run before the counters are checked.
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		float[] ys = { fromY, (fromY + toY) / 2, toY, toY };
		for (int i = 0; i < actions.length; i++) {
			MotionEvent ev = MotionEvent.obtain(t, t + i * 20, actions[i], 50, ys[i], 0);
			view.dispatchTouchEvent(ev);
			ev.recycle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void scrollViewMadeInCodeScrollsOnADrag() {
		MyScollView scroll = new MyScollView(activity);
		View tall = new View(activity);
		tall.setClickable(true);
		tall.setMinimumHeight(5000);
		scroll.addView(tall);
		show(scroll);
		// Dragging up from 400 to 100 over a 5000-pixel child must leave a positive scroll offset.
		drag(scroll, 400, 100);
		assertTrue(scroll.getScrollY() > 0);
	}

	@Test
	public void xListViewRefreshesOnlyAfterAPullPastTheHeaderAndLoadsMoreAtTheFooter() {
		XListView list = new XListView(activity);
		list.setPullLoadEnable(true);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		list.setXListViewListener(counter);
		show(list);

		// A 50-pixel pull does not refresh, a 300-pixel pull refreshes once, and dragging up with
		// pull-load enabled loads more once.
		drag(list, 100, 150);
		assertEquals(0, refreshes);
		drag(list, 100, 400);
		assertEquals(1, refreshes);
		drag(list, 400, 100);
		assertEquals(1, loads);
	}

	@Test
	public void waterfallPutsEachItemIntoTheShortestColumnReportsClicksAndRefreshesOnAPull() {
		// With heights 100, 30, 30, 30, item 0 fills the left column. Items 1, 2 and 3 each go
		// right, because that column stays shorter at 30, 60 and 90 against 100. Item 3 therefore
		// starts at 30 + 30 = 60.
		final int[] heights = { 100, 30, 30, 30 };
		final View[] items = new View[heights.length];
		PbXListView list = new PbXListView(activity);
		list.setAdapter(new ArrayAdapter<Integer>(activity, 0, new Integer[] { 0, 1, 2, 3 }) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				items[position] = new View(activity);
				items[position].setMinimumHeight(heights[position]);
				return items[position];
			}
		});
		final int[] clicked = { -1 };
		list.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
				clicked[0] = position;
			}
		});
		list.setXListViewListener(new PbXListView.IXListViewListener() {
			public void onRefresh() {
				refreshes++;
			}

			public void onLoadMore() {
			}
		});
		show(list);

		View left = (View) items[0].getParent(), right = (View) items[1].getParent();
		assertEquals(0, left.getLeft());
		assertEquals(list.getWidth() / 2, right.getLeft());
		assertEquals(right, items[2].getParent());
		assertEquals(right, items[3].getParent());
		assertEquals(60, items[3].getTop());
		items[3].performClick();
		assertEquals(4, clicked[0]); // the pull header counts as position 0
		// A 300-pixel pull from near the top refreshes the waterfall once.
		drag(list, 50, 350);
		assertEquals(1, refreshes);
	}

	@Test
	public void wheelReportsEachChangeOfTheCurrentItemAndSettlesOnTheNearestAfterADrag() {
		WheelView wheel = new WheelView(activity);
		wheel.setVisibleItems(5);
		wheel.setAdapter(new ArrayWheelAdapter<String>(new String[] { "a", "b", "c", "d", "e", "f", "g" }));
		final StringBuilder changes = new StringBuilder();
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView w, int oldValue, int newValue) {
				changes.append(oldValue).append('>').append(newValue).append(' ');
			}
		});
		FrameLayout frame = new FrameLayout(activity);
		frame.addView(wheel, new FrameLayout.LayoutParams(-2, -2));
		show(frame);
		// With five visible items and a wrap-content height, one item is a fifth of the wheel's
		// laid-out height.
		int item = wheel.getHeight() / 5;

		// Setting item 1 twice reports only 0>1. The upward drag of 2.75 items reports each step,
		// 1>2 and 2>3, and settles on the nearest item, 4. The long downward drag stops at the
		// first item and reports 4>0.
		wheel.setCurrentItem(1);
		wheel.setCurrentItem(1);
		drag(wheel, 300, 300 - 2 * item - item * 3 / 4); // up by 2.75 items
		drag(wheel, 0, 20 * item); // past the first item
		assertEquals("0>1 1>2 2>3 3>4 4>0 ", changes.toString());
		assertEquals("a", wheel.getAdapter().getItem(wheel.getCurrentItem()));
	}

	@Test
	public void tabStripShowsThePageTitlesAndSwitchesThePagerOnATabClick() {
		final String[] titles = { "新闻", "产品", "供求" };
		ViewPager pager = new ViewPager(activity);
		pager.setAdapter(new PagerAdapter() {
			public int getCount() {
				return titles.length;
			}

			public CharSequence getPageTitle(int position) {
				return titles[position];
			}

			public Object instantiateItem(ViewGroup container, int position) {
				View page = new View(activity);
				container.addView(page);
				return page;
			}

			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		PagerSlidingTabStrip tabs = new PagerSlidingTabStrip(activity);
		final int[] selected = { -1 };
		tabs.setMyPageChangeListener(new PagerSlidingTabStrip.MyPageChangeListener() {
			public void onPageSelected(int position) {
				selected[0] = position;
			}
		});
		// The listener is set before the pager is attached. The strip's first child holds one
		// TextView per page title, in order; clicking the third sets the pager to page 2 and
		// passes 2 to the listener.
		tabs.setViewPager(pager);
		LinearLayout screen = new LinearLayout(activity);
		screen.setOrientation(LinearLayout.VERTICAL);
		screen.addView(tabs, new LinearLayout.LayoutParams(-1, 48));
		screen.addView(pager, new LinearLayout.LayoutParams(-1, 300));
		show(screen);

		ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
		assertEquals("供求", ((TextView) strip.getChildAt(2)).getText().toString());
		strip.getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
		assertEquals(2, selected[0]);
	}
}
