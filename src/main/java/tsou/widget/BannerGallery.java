/*
 * Gallery for ad banners that can advance by itself: run simulates a right-arrow key press and
 * reposts itself every mDelay milliseconds. onKeyDown jumps straight to the neighbouring item when
 * that item is not laid out. Touches ask the optional enclosing ViewPager not to intercept.
 */
package tsou.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 广告用的 Gallery:可自动滚动;放在 ViewPager 中时,触摸期间不让 ViewPager 抢走手势
 */
@SuppressWarnings("deprecation")
public class BannerGallery extends Gallery implements Runnable {
    private long mDelay = 5000;
    private ViewPager mPager;

    public BannerGallery(Context context) {
        super(context);
    }

    public BannerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openAutoScroll() {
        // Removing the pending callback first keeps repeated calls from stacking several timers.
        removeCallbacks(this);
        postDelayed(this, mDelay);
    }

    public void setDelay(long delay) {
        // A new delay takes effect at the next repost.
        mDelay = delay;
    }

    public void setPager(ViewPager pager) {
        mPager = pager;
    }

    @Override
    public void run() {
        onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        postDelayed(this, mDelay);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
        // The child index is relative to the first visible position. With selected 5, first
        // visible 5 and step 1, child 1 is looked up, and null means item 6 is not laid out.
        if (step != 0 && getChildAt(getSelectedItemPosition() + step - getFirstVisiblePosition()) == null) {
            // 广告图占满宽度时相邻项不在屏上, Gallery 自己移不过去, 直接选中它
            setSelection(getSelectedItemPosition() + step);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mPager != null) {
            // This runs for each intercepted touch event and keeps the pager from taking over the
            // swipe.
            mPager.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
