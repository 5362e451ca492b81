/*
 * String constants for content types and style ids that Skip passes into the content page's
 * intent.
 */
package tsou.lib.config;

/**
 * 内容类型及样式ID
 */
public class TypeConstant {
    public static final String NEWS = "news", IMAGE = "image", PRODUCT = "product", GROUP = "group";
    public static final String ID_0 = "0", ID_1 = "1", ID_2 = "2";
}
