/*
 * Scales a design height by the given factor, so 1.5 × 200 gives 300.
 */
package tsou.lib.util;

public class AdapterUtils {
    /** 设计稿高度乘以缩放比例 */
    public static float getImageHeight(float scaleRate, int height) {
        return scaleRate * height;
    }
}
