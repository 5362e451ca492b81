/*
 * Holds ImageListBean items and uses TsouAdapter's default title rows and click-through to the
 * content page.
 */
package tsou.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;

/**
 * 图片列表:每行一个标题,点击打开内容页
 */
public class ImageAdapter extends TsouAdapter<ImageListBean> {

    public ImageAdapter(Context context) {
        super(context);
    }
}
