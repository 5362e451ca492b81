package tsou.lib.base;

/**
 * Holds the logged-in user's id as global static state for the whole app.
 */
public class AppShareData {
    /** 登录用户,空表示未登录 */
    public static String userId;
}
