/*
 * Resource ids the app hands to the framework. MENU_BG defaults to -1, the other int to 0 and the
 * array to null.
 */
package tsou.lib.config;

/**
 * 应用提供给框架的资源ID,由 AppResource.initResource() 填写
 */
public class TsouRescourse {
    public static class drawable {
        public static int MENU_BG = -1, NEEDS_RADIO_BUTTON_BG;
        public static int[] GUARD_ARRAY;
    }
}
