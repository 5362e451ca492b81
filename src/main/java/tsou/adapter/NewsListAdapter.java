/*
 * Shows NewsListBean channels as plain title rows and relies entirely on TsouAdapter for rendering
 * and clicks.
 */
package tsou.adapter;

import android.content.Context;

import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NewsListBean;

/**
 * 新闻列表:每行一个标题,点击打开内容页
 */
public class NewsListAdapter extends TsouAdapter<NewsListBean> {

    public NewsListAdapter(Context context) {
        super(context);
    }
}
