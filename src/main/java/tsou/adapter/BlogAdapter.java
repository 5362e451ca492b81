/*
 * Holds blog entries as NewsListBean items and uses TsouAdapter's title rows and click-through
 * unchanged.
 */
package tsou.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NewsListBean;

/**
 * 博客列表:每行一个标题,点击打开内容页
 */
public class BlogAdapter extends TsouAdapter<NewsListBean> {

    public BlogAdapter(Context context) {
        super(context);
    }
}
