/*
 * Starts ContentActivity with the item's id, type and style id, plus the bean itself as a
 * serializable extra. The public overloads differ only in which arguments they forward. Each one
 * ignores its title, and the image and group variants send their second bean and drop the first.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.ContentActivity;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;

/**
 * 跳转到内容页
 */
public class Skip {
    private Context mContext;

    public Skip(Context context) {
        mContext = context;
    }

    public void skipToContentActivity(String type, String typeID, TsouBean bean) {
        // The id extra is the bean's own iid.
        skipToContentActivity(bean.getIid(), type, typeID, bean);
    }

    public void skipToNewsContentActivity(String id, String type, String typeID, String title, NewsListBean bean) {
        skipToContentActivity(id, type, typeID, bean);
    }

    public void skipToImageContentActivity(String id, String type, String typeID, String title, TsouBean bean,
                                           ImageListBean imageBean) {
        skipToContentActivity(id, type, typeID, imageBean);
    }

    public void skipToGroupContentActivity(String id, String type, String typeID, String title, ImageListBean bean,
                                           ImageListBean groupBean) {
        skipToContentActivity(id, type, typeID, groupBean);
    }

    /**
     * Of these extras, ContentActivity reads only "bean". The id, type and typeID extras are
     * carried along.
     */
    private void skipToContentActivity(String id, String type, String typeID, TsouBean bean) {
        mContext.startActivity(new Intent(mContext, ContentActivity.class).putExtra("id", id).putExtra("type", type)
                .putExtra("typeID", typeID).putExtra("bean", bean));
    }
}
