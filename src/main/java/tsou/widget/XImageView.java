package tsou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import tsou.lib.protocol.Protocol;

/**
 * 通过 Universal Image Loader 显示网络图片,可选圆角
 */
public class XImageView extends ImageView {
    private boolean mRoundCorner;
    private float mRadii;
    private final Path mPath = new Path();

    public XImageView(Context context) {
        super(context);
    }

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURL(String url) {
        setImageURL(url, false);
    }

    /** cache 为 true 时图片缓存在内存和磁盘 */
    public void setImageURL(String url, boolean cache) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(getContext()));
        }
        loader.displayImage(Protocol.url(url), this,
                new DisplayImageOptions.Builder().cacheInMemory(cache).cacheOnDisk(cache).build());
    }

    public void setRoundCorner(boolean roundCorner) {
        mRoundCorner = roundCorner;
        invalidate();
    }

    public void setRadii(float radii) {
        mRadii = radii;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRoundCorner) {
            mPath.reset();
            mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), mRadii, mRadii, Path.Direction.CW);
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
