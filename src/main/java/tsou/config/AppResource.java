/*
 * Points shared drawable slots in TsouRescourse at this app's resources. initResource delegates to
 * initDrawable, which assigns the menu background, the radio-button background and the guard image
 * array.
 */
package tsou.config;

import tsou.activity.wuxianjinhua.ui.R;
import tsou.lib.config.TsouRescourse;

/**
 * 应用资源配置
 */
public class AppResource {

    public static void initResource() {
        initDrawable();
    }

    private static void initDrawable() {

        TsouRescourse.drawable.MENU_BG = -1;
        TsouRescourse.drawable.NEEDS_RADIO_BUTTON_BG = R.drawable.fb_radiobutton_bg;
        TsouRescourse.drawable.GUARD_ARRAY = new int[]{R.drawable.guard1, R.drawable.guard2};


    }
}
