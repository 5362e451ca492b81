/*
 * TextView that counts down to a parsed time once a second on the main looper. It shows days and
 * hh:mm:ss until zero, then a finished label. setSeed resets and starts the count. mCounting makes
 * the over callback fire only after a countdown was actually shown, not when the seed time has
 * already passed.
 */
package tsou.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import tsou.lib.util.HelpClass;

/**
 * 倒计时:mode 1 距开始,mode 2 距结束;走到零时调用 OnTimeOverListener.over()
 */
public class TimeView extends TextView implements Runnable {

    public interface OnTimeOverListener {
        void over();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnTimeOverListener mOverListener;
    private long mTime;
    private int mMode;
    private boolean mCounting;

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverListener(OnTimeOverListener listener) {
        mOverListener = listener;
    }

    /** time 为 "yyyy-MM-dd HH:mm:ss" */
    public void setSeed(String time, int mode) {
        Date date = HelpClass.getDateByString(time);
        // An unparsable time becomes 0, which lies in the past, so the finished label shows at
        // once and no callback fires.
        mTime = date == null ? 0 : date.getTime();
        mMode = mode;
        mCounting = false;
        // Cancelling any pending tick keeps two loops from running at once.
        mHandler.removeCallbacks(this);
        run();
    }

    @Override
    public void run() {
        // This rounds up: 1500 ms left gives (1500 + 999) / 1000 = 2 seconds, and 0 ms left gives
        // 0, which ends the count.
        long left = (mTime - Calendar.getInstance().getTimeInMillis() + 999) / 1000;
        if (left > 0) {
            // 90061 seconds displays as 1天01:01:01, since 86400 + 3600 + 60 + 1 = 90061.
            setText(String.format("%s %d天%02d:%02d:%02d", mMode == 1 ? "距开始" : "距结束", left / 86400,
                    left / 3600 % 24, left / 60 % 60, left % 60));
            mCounting = true;
            mHandler.postDelayed(this, 1000);
        } else {
            setText(mMode == 1 ? "已开始" : "已结束");
            if (mCounting && mOverListener != null) {
                mCounting = false;
                mOverListener.over();
            }
        }
    }
}
