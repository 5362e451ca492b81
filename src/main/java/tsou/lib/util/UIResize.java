/*
 * Scales a view's existing layout params from 640-wide design sizes, and all three public names do
 * the same thing.
 */
package tsou.lib.util;

import android.view.View;
import android.view.ViewGroup;

import tsou.lib.activity.AppStart;

/**
 * 按设计稿(宽640)的尺寸乘以 AppStart.scaleRate_W 设置View的宽高
 */
public class UIResize {

    public static void setRelativeResizeUINew3(View view, int width, int height) {
        resize(view, width, height);
    }

    public static void setLinearResizeUINew3(View view, int width, int height) {
        resize(view, width, height);
    }

    public static void setLinearResizeUINew2(View view, int width, int height) {
        resize(view, width, height);
    }

    private static void resize(View view, int width, int height) {
        // The view needs layout params already, for example from being added to a parent.
        // Otherwise this dereferences null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Casting truncates: 100 design pixels at a ratio of 1.6875 become 168.
        params.width = (int) (width * AppStart.scaleRate_W);
        params.height = (int) (height * AppStart.scaleRate_W);
        view.setLayoutParams(params);
    }
}
