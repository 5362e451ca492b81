/*
 * Base for home-screen sections. create instantiates a configured subclass by reflection. attach
 * runs its steps in order: it gives the subclass the bundle, builds the container once, adds the
 * container to this view if it has no parent, then passes the data. Subclasses must set mContainer
 * inside initView, because attach uses it right after.
 */
package tsou.lib.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;

/**
 * 首页各部分的基类:子类在 initView 中建立 mContainer,在 onDataAttached 中显示数据
 */
public abstract class BaseView extends FrameLayout {
    protected Context mContext;
    protected View mContainer;

    public BaseView(Context context) {
        super(context);
        mContext = context;
    }

    /** 用配置中的类(如 TsouConfig.VIEW_OTHER)建立首页部分 */
    public static BaseView create(Context context, Class<? extends BaseView> view) {
        try {
            // The class needs a public constructor taking only a Context, and any reflection
            // failure is rethrown unchecked.
            return view.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected View inflate(int resource, ViewGroup root) {
        return inflate(mContext, resource, root);
    }

    protected void onInitData(Bundle bundle) {
    }

    protected abstract void initView();

    protected abstract void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception;

    /** 初始化(只建立一次界面),显示 mContainer 并交给子类数据 */
    public void attach(Bundle bundle, AsyncResult<? extends TsouBean> result) throws Exception {
        onInitData(bundle);
        // Repeated attach calls reuse the built container, so only onInitData and onDataAttached
        // run again.
        if (mContainer == null) {
            initView();
        }
        // Checking the parent avoids adding the same view twice, which would throw
        // IllegalStateException.
        if (mContainer.getParent() == null) {
            addView(mContainer);
        }
        onDataAttached(result);
    }
}
