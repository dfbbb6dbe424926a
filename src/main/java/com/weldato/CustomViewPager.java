/*
 * A ViewPager with two switches: one turns off user swiping, and one decides whether the
 * one-argument setCurrentItem animates. Touch handling defers to ViewPager only while paging is
 * enabled.
 */
package com.weldato;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

// A ViewPager whose swiping can be turned off and whose setCurrentItem(int) animates only when allowed.
public class CustomViewPager extends ViewPager {

    /**
     * When false, both touch overrides return false without passing the event to ViewPager.
     */
    private boolean pagingEnabled = true;
    private boolean animationPagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void setAnimationPagingEnabled(boolean enabled) {
        animationPagingEnabled = enabled;
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument call is routed through the two-argument form, so code paging
        // programmatically follows the animation switch.
        super.setCurrentItem(item, animationPagingEnabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuit evaluation means ViewPager never sees the event while paging is off, so no
        // drag starts.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
