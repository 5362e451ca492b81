/*
 * Binds news items to a metro layout: after data arrives it walks the inflated tree depth-first
 * and gives each UserDefined tile, in layout order, the next NewsListBean. Each bound tile shows
 * the title and image and opens the news content screen on click. Tiles left after the list runs
 * out keep their inflated contents. The cursor p is not reset between onDataAttached calls.
 */
package tsou.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tsou.activity.wuxianjinhua.ui.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.XImageView;

public class MyMetroView extends BaseView {

	/**
	 * Index of the next bean to bind; it is also written into each tile's tag.
	 */
	int p = 0;
	private List<NewsListBean> channelBean;
	private ViewGroup mMetroContainer;

	public MyMetroView(Context context) {
		super(context);
	}

	@Override
	protected void onInitData(Bundle bundle) {
		super.onInitData(bundle);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.metro, null);
		mContainer.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result)
			throws Exception {
		// The unchecked cast requires the result list to hold NewsListBean items.
		channelBean = ((AsyncResult<NewsListBean>) result).list;
		ergodicView((ViewGroup) mContainer);
	}

	private void ergodicView(ViewGroup vg) {
		// Recursion descends into plain ViewGroups but stops at UserDefined tiles, so tiles inside
		// tiles are not visited.
		for (int i = 0; i < vg.getChildCount(); i++) {
			if (vg.getChildAt(i) instanceof UserDefined) {
				UserDefined grandChild = (UserDefined) vg.getChildAt(i);
				// The tag is set before initChildView advances p, so it matches the tile's bean
				// index. For example, 3 beans and 5 tiles give tags 0, 1, 2, 3, 3.
				grandChild.setTag(Integer.valueOf(p));
				initChildView(grandChild);
			} else if (vg.getChildAt(i) instanceof ViewGroup) {
				ergodicView((ViewGroup) vg.getChildAt(i));
			}
		}
	}

	private void initChildView(UserDefined grandChild) {
		grandChild.setBackgroundColor(Color.TRANSPARENT);
		XImageView iv = (XImageView) grandChild
				.findViewById(R.id.user_defined_iv);
		TextView tv = (TextView) grandChild.findViewById(R.id.user_defined_tv);
		boolean isAttachValue = p < channelBean.size();
		if (isAttachValue) {
			final NewsListBean bean = channelBean.get(p);
			tv.setText(bean.getTitle());

			iv.setImageURL(bean.getLogo(), true);
			// Resizes the image to a 254 by 204 design size through UIResize.
			UIResize.setRelativeResizeUINew3(iv, 254, 204);
			iv.setBackgroundColor(Color.TRANSPARENT);

			grandChild.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Skip skip = new Skip(mContext);
					skip.skipToNewsContentActivity(bean.getIid(),
							TypeConstant.NEWS, "0", "", bean);
				}
			});
			iv.setTag(bean);
			tv.setTag(bean);

			p++;
		}
	}
}
