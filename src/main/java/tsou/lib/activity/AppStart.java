/*
 * Boots the app: it fills the framework configuration and resource ids, records the screen width
 * and its ratio to a 640-pixel design, then builds and shows the home view class named in
 * TsouConfig.VIEW_OTHER.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;

import tsou.config.AppConfig;
import tsou.config.AppResource;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.view.BaseView;

/**
 * 启动页:读入配置,测量屏幕,显示首页
 */
public class AppStart extends Activity {
    /** 屏幕宽度与设计稿宽度(640)之比 */
    public static float scaleRate_W;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configuration has to be loaded first, because VIEW_OTHER is read below.
        AppConfig.initConstants();
        AppResource.initResource();
        StaticConstant.sWidth = getResources().getDisplayMetrics().widthPixels;
        // A screen 1080 pixels wide gives 1080 / 640 = 1.6875, and UIResize multiplies design
        // sizes by this ratio.
        scaleRate_W = StaticConstant.sWidth / 640f;
        BaseView home = BaseView.create(this, TsouConfig.VIEW_OTHER);
        setContentView(home);
        try {
            home.attach(savedInstanceState, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
