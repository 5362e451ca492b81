package tsou.lib.config;

public class StaticConstant {
    /** 屏幕宽度(像素),由 AppStart 测量 */
    public static int sWidth;
}
