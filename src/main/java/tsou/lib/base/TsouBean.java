/*
 * Serializable base for list items with an id, a title and a logo. It has no setters, so Gson or
 * deserialization fills the fields.
 */
package tsou.lib.base;

import java.io.Serializable;

/**
 * 列表数据的公共部分
 */
public class TsouBean implements Serializable {
    private String iid, title, logo;

    public String getIid() {
        return iid;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
