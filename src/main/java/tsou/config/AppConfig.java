/*
 * Configures the app by assigning, in one static method, static fields inherited from TsouConfig.
 * These cover the category and channel, splash and guide behaviour, home and tab layout, ad and
 * grid settings, data ranges for layout views, and which view and adapter classes to use. Nothing
 * here reads the values back, so code that reads these fields sees them only once initConstants
 * has run.
 */
package tsou.config;

import tsou.adapter.BlogAdapter;
import tsou.adapter.GroupAdapter;
import tsou.adapter.ImageAdapter;
import tsou.adapter.MyCompanyAdapter;
import tsou.adapter.NewsListAdapter;
import tsou.adapter.ProductAdapter;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.view.LineView;
import tsou.view.MyMultiRecommendView;
import tsou.view.MyOtherView;

/**
 * 应用配置文件,修改自定义配置
 *
 */
public class AppConfig extends TsouConfig {

    /**
     * Every assignment is unconditional, so a repeat call just reassigns the same values and
     * builds fresh arrays.
     */
    public static void initConstants() {
        //<----------------------【应用基本信息】---------------------->
        //应用模板类型
        APP_CATEGORY = Category.SHOPPING;

        //是否需要启动画面
        BOOT_NEED_SPLASH = true;

        //启动画面停留时间(单位：毫秒)
        BOOT_SPLASH_TIME = 4000;

        //是否需要引导页
        BOOT_NEED_GUIDE = true;


        //首页定义
        HOME_DEFINED_TYPE = new HomePart[]{HomePart.OTHER};

        //底部标签栏定义
        TAB_BOTTOM_TYPE = new BottomType[]{BottomType.HOME, BottomType.PERSEONAL, BottomType.SEARCH, BottomType.MAP, BottomType.MORE};

        //应用所属频道
        APP_CID = "2216";

        //<----------------------【应用基本信息】---------------------->

        APP_SHARE_URL_INDENT = "2RKlSE";


        HOME_HAS_TITLE_BAR = false;
        HOME_HAS_BOTTOM_TAB = false;
        LIST_HAS_COLUMN_TITLE = false;
        HOME_IS_WEATHER_FIXED = false;
        HOME_HAS_WEATHER = false;
        HAS_NOTIFICATION = true;
        SEARCH_ALL = true;
        IS_MENU_SEARCH_ALL = false;
        DETAIL_RIGHT_TXT = true;
        PERSON_CENTER_HAS_BACK = true;

        AD_SIZE = 10;
        AD_AUTO_SCROLL = true;
        AD_POINTS_POSITION = 80;
        AD_COMPATIBLE = false;
        SPECIAL_INSIDE = false;

        HAS_BOOK = true;

        //<----------------------【其他首页布局View信息】---------------------->

        GRID_COLUMN = 4;
        GRID_WIDTH = 134;
        GRID_HEIGHT = 170;
        GRID_DATA_START = 0;
        GRID_DATA_END = 8;


        MULTI_RECOMMEND_GRID_NUM = 1;
        MULTI_RECOMMEND_NUM = 3;
        MULTI_RECOMMEND_POS_ARRAY = new int[]{9, 1};

        // Class objects rather than instances are assigned here, so any replacement must be
        // assignable to the field's declared type or the file will not compile.
        VIEW_OTHER = MyOtherView.class;
        VIEW_LINE = LineView.class;
        LINE_DATA_START = 0;
        LINE_DATA_END = 2;
        METRO_DATA_START = 3;
        METRO_DATA_END = -1;
        VIEW_MULTI_RECOMMEND = MyMultiRecommendView.class;

        //<----------------------【其他数据显示列表Adapter信息】---------------------->
        ADAPTER_NEWS = NewsListAdapter.class;
        ADAPTER_IMAGE = ImageAdapter.class;
        ADAPTER_PRODUCT = ProductAdapter.class;
        ADAPTER_COMPANY = MyCompanyAdapter.class;
        ADAPTER_BLOG = BlogAdapter.class;
        ADAPTER_GROUP = GroupAdapter.class;
        PRODUCT_HAS_RIGHT_SEARCH = true;
        LEFT_MENU_WIDTH = 537;
        LEFT_MENU_HEIGHT = 80;
        // Channel IDs are given as strings, in the same form as APP_CID.
        SINGLE_VIEW_CHID_ID = new String[]{"85951"};
        LIST_AD_NO_POINT_CHIDID = new String[]{"87880", "87921", "87926", "87945"};
        IS_MY_COMPANY_STYLE = true;

        LIST_HAS_SEARCH_IS_TOP_RIGHT = true;
        // Each inner array holds two TypeConstant values, a type followed by an ID. Two entries
        // are listed, for product and for group.
        SEARCH_TYPEID_ARRAY = new String[][]{{TypeConstant.PRODUCT, TypeConstant.ID_0}, {TypeConstant.GROUP, TypeConstant.ID_0}};
    }
}
