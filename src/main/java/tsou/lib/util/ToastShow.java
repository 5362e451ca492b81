/*
 * Keeps one helper per context and cancels its previous toast before showing a new one, so quick
 * messages replace each other instead of queueing.
 */
package tsou.lib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 只保留一个 Toast,新消息替换旧的
 */
public class ToastShow {
    private static ToastShow sInstance;
    private Context mContext;
    private Toast mToast;

    public ToastShow(Context context) {
        mContext = context;
    }

    public static ToastShow getInstance(Context context) {
        // Passing a different context replaces the instance, so later calls no longer cancel the
        // old instance's toast.
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new ToastShow(context);
        }
        return sInstance;
    }

    public void show(String text) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
