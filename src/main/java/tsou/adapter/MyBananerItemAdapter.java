/*
 * Feeds an ad banner with an endless run of images: getCount reports Integer.MAX_VALUE, and every
 * position folds back onto the bean list by modulo. Each row's bitmap comes from the
 * soft-reference cache passed in, looked up first by the bean's logo and then by its iid.
 */
package tsou.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.Hashtable;
import java.util.List;

import tsou.activity.wuxianjinhua.ui.R;
import tsou.lib.base.TsouBean;

/**
 * 广告 Gallery 的无限循环适配器:位置按 position % size 折回列表,图片取自 MyADLayout 的缓存
 * (网络图片以 logo 为键,内置图片以 iid 为键)
 */
public class MyBananerItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<? extends TsouBean> mData;
    private Hashtable<String, SoftReference<Bitmap>> mCache;
    private int mItemRes;

    public MyBananerItemAdapter(Context context, List<? extends TsouBean> list,
                                Hashtable<String, SoftReference<Bitmap>> cache) {
        this(context, list, cache, R.layout.recomment_ad_item);
    }

    public MyBananerItemAdapter(Context context, List<? extends TsouBean> list,
                                Hashtable<String, SoftReference<Bitmap>> cache, int itemRes) {
        mContext = context;
        mData = list;
        mCache = cache;
        mItemRes = itemRes;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the gallery keep scrolling far in either direction, while the
        // real items repeat every mData.size() positions.
        return Integer.MAX_VALUE;
    }

    @Override
    public TsouBean getItem(int position) {
        // With 3 beans, position 7 maps to 7 % 3 = 1. The list must not be empty, because a size
        // of 0 makes the modulo throw ArithmeticException.
        return mData.get(position % mData.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so the root of the item layout must be an ImageView
        // for this cast to work.
        ImageView view = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(mItemRes, parent, false));
        TsouBean bean = getItem(position);
        SoftReference<Bitmap> ref = mCache.get(bean.getLogo());
        if (ref == null) {
            ref = mCache.get(bean.getIid());
        }
        // A missing key and a cleared soft reference both leave the image empty, because nothing
        // is loaded here.
        view.setImageBitmap(ref == null ? null : ref.get());
        return view;
    }
}
