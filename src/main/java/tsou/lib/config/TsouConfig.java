/*
 * Global, mutable framework settings kept in static fields. They cover enums for category, home
 * parts and bottom tabs; boot, home, ad, grid and list flags; the BaseView and TsouAdapter classes
 * to instantiate; and channel ranges. The app overwrites them at startup, before any view reads
 * them.
 */
package tsou.lib.config;

import tsou.lib.base.TsouAdapter;
import tsou.lib.view.BaseView;

/**
 * 框架配置,应用在 AppConfig.initConstants() 中改写
 */
public class TsouConfig {

    public enum Category {NORMAL, SHOPPING}

    public enum HomePart {OTHER}

    public enum BottomType {HOME, PERSEONAL, SEARCH, MAP, MORE}

    /** 应用服务器根地址,运行和测试时用 -Dtsou.server 指向本机 */
    public static String SERVER_URL = System.getProperty("tsou.server", "http://appserver.example/MobiSoftManage/");

    public static Category APP_CATEGORY = Category.NORMAL;
    public static boolean BOOT_NEED_SPLASH, BOOT_NEED_GUIDE;
    public static int BOOT_SPLASH_TIME;
    public static HomePart[] HOME_DEFINED_TYPE;
    public static BottomType[] TAB_BOTTOM_TYPE;
    public static String APP_CID, APP_SHARE_URL_INDENT;

    public static boolean HOME_HAS_TITLE_BAR, HOME_HAS_BOTTOM_TAB, LIST_HAS_COLUMN_TITLE, HOME_IS_WEATHER_FIXED,
            HOME_HAS_WEATHER, HAS_NOTIFICATION, SEARCH_ALL, IS_MENU_SEARCH_ALL, DETAIL_RIGHT_TXT, PERSON_CENTER_HAS_BACK;

    public static int AD_SIZE, AD_POINTS_POSITION;
    public static boolean AD_AUTO_SCROLL, AD_COMPATIBLE, SPECIAL_INSIDE, HAS_BOOK;

    public static int GRID_COLUMN, GRID_WIDTH, GRID_HEIGHT, GRID_DATA_START, GRID_DATA_END;

    public static int MULTI_RECOMMEND_GRID_NUM, MULTI_RECOMMEND_NUM;
    public static int[] MULTI_RECOMMEND_POS_ARRAY;

    /**
     * BaseView.create instantiates these classes by reflection, so each one needs a public
     * constructor that takes only a Context. A class left null makes create throw.
     */
    public static Class<? extends BaseView> VIEW_OTHER, VIEW_LINE, VIEW_MULTI_RECOMMEND;
    /** 频道区间,两端都含;-1 表示到列表末尾 */
    public static int LINE_DATA_START, LINE_DATA_END, METRO_DATA_START, METRO_DATA_END;
    public static boolean METRO_HAS_TEXT_SHOW = true;

    /**
     * The raw wildcard type lets generic adapter subclasses be stored here, and the annotation
     * silences the raw-type warning.
     */
    @SuppressWarnings("rawtypes")
    public static Class<? extends TsouAdapter> ADAPTER_NEWS, ADAPTER_IMAGE, ADAPTER_PRODUCT, ADAPTER_COMPANY,
            ADAPTER_BLOG, ADAPTER_GROUP;
    public static boolean PRODUCT_HAS_RIGHT_SEARCH, IS_MY_COMPANY_STYLE, LIST_HAS_SEARCH_IS_TOP_RIGHT;
    public static int LEFT_MENU_WIDTH, LEFT_MENU_HEIGHT;
    public static String[] SINGLE_VIEW_CHID_ID, LIST_AD_NO_POINT_CHIDID;
    public static String[][] SEARCH_TYPEID_ARRAY;
}
