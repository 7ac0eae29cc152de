/*
 * A ViewPager subclass that adds no behavior; both constructors only pass their arguments to
 * ViewPager.
 */
package com.dradatro.app.advancedA62189.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 栏目页外层的ViewPager（每页一个分类）
 */
public class ParentViewPager extends ViewPager {
	public ParentViewPager(Context context) {
		super(context);
	}

	public ParentViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
