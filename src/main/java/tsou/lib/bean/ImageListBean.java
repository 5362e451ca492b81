/*
 * Extends TsouBean with read-only fields from parsed JSON: two prices, a sale count, a
 * description, start and end times kept as strings, and a goods id. ContentActivity displays
 * price2.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/** 广告、推荐及团购商品 */
public class ImageListBean extends TsouBean {
    private String price1, price2, numsale, des1, regtime, endtime, gid;

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public String getNumsale() {
        return numsale;
    }

    public String getDes1() {
        return des1;
    }

    public String getRegtime() {
        return regtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getGid() {
        return gid;
    }
}
