/*
 * A ViewPager whose touch handling can be switched off: while swipeEnabled is false, both touch
 * interception and touch events return false, so the pager neither steals drags from its children
 * nor pages on a drag. The flag is read only in these two touch methods, so changing pages with
 * setCurrentItem still works. setAdapter also keeps a typed reference when the adapter is a
 * MainPagerAdapter.
 */
package ir.draneza.rainbowkeyboard.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import ir.draneza.rainbowkeyboard.adapter.MainPagerAdapter;

public class CustomViewPager extends ViewPager {

    static final String className = CustomViewPager.class.getName();

    private MainPagerAdapter adapter = null;

    private boolean swipeEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (!this.swipeEnabled) {
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!this.swipeEnabled) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // If the adapter is not a MainPagerAdapter, the ClassCastException is swallowed and the
        // field keeps its earlier value (null at first). The superclass still receives the
        // adapter.
        try {
            this.adapter = (MainPagerAdapter) adapter;
        } catch (Exception err) {}
        super.setAdapter(adapter);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

}
