/*
 * Home page that stacks an ad banner, a channel row, a metro channel block, a recommend section
 * and a group-buying grid inside a ScrollView. On each attach it fetches four lists from the
 * server on a background thread, stores them in fields, then shows them on the main thread. Each
 * section is filled only when its own request returned a result. The channel list is split into
 * two ranges, for the line and metro sections, using the configured start and end indices.
 */
package tsou.view;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import tsou.adapter.GroupAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.protocol.Protocol;
import tsou.lib.view.BaseView;
import tsou.widget.MyGridView;

/**
 * 首页:广告、一行频道、Metro 频道、推荐、团购列表,数据从应用服务器读取
 */
public class MyOtherView extends BaseView {
    private MyADLayout mADLayout;
    private BaseView mLineView, mMetroView, mRecommendView;
    private MyGridView mGroupView;
    private AsyncResult<ImageListBean> mAds, mRecommends, mGroups;
    private AsyncResult<NewsListBean> mChannels;

    public MyOtherView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        mADLayout = new MyADLayout(mContext);
        if (TsouConfig.AD_AUTO_SCROLL) {
            mADLayout.openAutoScroll();
        }
        // VIEW_LINE and VIEW_MULTI_RECOMMEND must be set in the configuration, or create throws a
        // RuntimeException.
        mLineView = create(mContext, TsouConfig.VIEW_LINE);
        mMetroView = new MyMetroView(mContext);
        mRecommendView = create(mContext, TsouConfig.VIEW_MULTI_RECOMMEND);
        mGroupView = new MyGridView(mContext);
        for (View view : new View[]{mADLayout, mLineView, mMetroView, mRecommendView, mGroupView}) {
            layout.addView(view);
        }
        ScrollView scroll = new ScrollView(mContext);
        scroll.addView(layout);
        // BaseView.attach adds mContainer right after initView, so it must be set here.
        mContainer = scroll;
    }

    /** 首页的数据由自己从服务器读取,result 不用 */
    @Override
    protected void onDataAttached(AsyncResult<? extends TsouBean> result) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // The four requests run one after another. A failed request leaves its field null
                // without stopping the others.
                Protocol protocol = new Protocol(mContext);
                mAds = protocol.getList("ads", ImageListBean.class);
                mChannels = protocol.getList("channels", NewsListBean.class);
                mRecommends = protocol.getList("recommend", ImageListBean.class);
                mGroups = protocol.getList("group", ImageListBean.class);
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                // onPostExecute runs on the main thread, so the views can be updated safely from
                // there.
                showData();
            }
        }.execute();
    }

    private void showData() {
        try {
            if (mAds != null) {
                mADLayout.setDataSource(mAds.list);
            }
            if (mChannels != null) {
                // An exception from any attach skips every section after it, and it is only
                // printed.
                mLineView.attach(null, channels(TsouConfig.LINE_DATA_START, TsouConfig.LINE_DATA_END));
                mMetroView.attach(null, channels(TsouConfig.METRO_DATA_START, TsouConfig.METRO_DATA_END));
            }
            if (mRecommends != null) {
                mRecommendView.attach(null, mRecommends);
            }
            if (mGroups != null) {
                // 团购列表的 msg 是样式ID
                mGroupView.setAdapter(new GroupAdapter(mContext).setType(TypeConstant.GROUP, mGroups.msg)
                        .setData(mGroups.list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 频道 start..end(两端都含,end 为 -1 时到末尾) */
    private AsyncResult<NewsListBean> channels(int start, int end) {
        int size = mChannels.list.size();
        AsyncResult<NewsListBean> part = new AsyncResult<NewsListBean>();
        part.msg = mChannels.msg;
        // With 10 channels, start 2 and end 5 give subList(2, 6), which is items 2 to 5. End -1
        // gives subList(2, 10). A start of 12 is clamped to 10 and yields an empty list. Start
        // must not exceed end + 1, and the result is a view of the shared list.
        part.list = mChannels.list.subList(Math.min(start, size), end == -1 ? size : Math.min(end + 1, size));
        return part;
    }
}
