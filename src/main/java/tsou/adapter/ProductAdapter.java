/*
 * Shows ImageListBean products as title rows, with all rendering and click handling taken from
 * TsouAdapter unchanged.
 */
package tsou.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;

/**
 * 产品列表:每行一个标题,点击打开内容页
 */
public class ProductAdapter extends TsouAdapter<ImageListBean> {

    public ProductAdapter(Context context) {
        super(context);
    }
}
