/*
 * Home section that lays out channel titles in one horizontal row of equal-width cells and opens a
 * channel's content page when a cell is tapped. Each attach clears the row and rebuilds it from
 * the given list.
 */
package tsou.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.Skip;
import tsou.lib.view.BaseView;

/**
 * 首页的一行频道,点击打开频道内容
 */
public class LineView extends BaseView {

    public LineView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        mContainer = new LinearLayout(mContext);
    }

    @Override
    protected void onDataAttached(AsyncResult<? extends TsouBean> result) {
        LinearLayout line = (LinearLayout) mContainer;
        line.removeAllViews();
        // result and its list must be non-null, and an empty list leaves the row empty.
        for (final TsouBean bean : result.list) {
            TextView tv = new TextView(mContext);
            tv.setText(bean.getTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 20, 0, 20);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every bean is cast to NewsListBean, so the list must hold channel beans. The
                    // style id "0" and an empty title are passed along.
                    new Skip(mContext).skipToNewsContentActivity(bean.getIid(), TypeConstant.NEWS, "0", "",
                            (NewsListBean) bean);
                }
            });
            // Zero width with weight 1 splits the row evenly, so four channels each get a quarter.
            line.addView(tv, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
