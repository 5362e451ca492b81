/*
 * Shows up to MULTI_RECOMMEND_NUM results in a zero-spacing grid whose column count comes from
 * TsouConfig, using MyCompanyAdapter with the result message as its type. It also declares
 * GridAdapter, which builds each cell in code: a quarter-screen-high frame holding a cropped image
 * and an optional bottom caption, where clicking the image opens the item's content screen.
 */
package tsou.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tsou.activity.wuxianjinhua.ui.R;
import tsou.adapter.MyCompanyAdapter;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ImageListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.Skip;
import tsou.lib.view.BaseView;
import tsou.widget.MyGridView;
import tsou.widget.XImageView;

public class MyMultiRecommendView extends BaseView {
	
	private MyGridView mGridView;
	
	public MyMultiRecommendView(Context context) {
		super(context);
		// Calling initView here means mGridView exists before onDataAttached runs.
		initView();
	}
	
	@Override
	protected void initView() {
		mContainer = inflate(R.layout.multi_recommend_item, null);

		mGridView = (MyGridView) mContainer.findViewById(R.id.gv_normal);
		mGridView.setNumColumns(TsouConfig.MULTI_RECOMMEND_GRID_NUM);
		mGridView.setHorizontalSpacing(0);
		mGridView.setVerticalSpacing(0);
		mGridView.setPadding(0, 0, 0, 0);
		// An empty BitmapDrawable as the selector removes the visible press highlight.
		mGridView.setSelector(new BitmapDrawable());
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
		List<? extends TsouBean> list = null;
		// Example: with a limit of 6, ten results become the first six through a subList view,
		// while four results are used whole.
		if (TsouConfig.MULTI_RECOMMEND_NUM <= result.list.size()) {
			list = result.list.subList(0, TsouConfig.MULTI_RECOMMEND_NUM);
		} else {
			list = result.list;
		}
		// The unchecked cast requires every element to be an ImageListBean for MyCompanyAdapter.
		mGridView.setAdapter(new MyCompanyAdapter(mContext,true).setType(result.msg, "").setData((List<ImageListBean>) list));
	}

	public class GridAdapter<T extends TsouBean> extends TsouAdapter<T> {
		
		public GridAdapter(Context context, List<T> list) {
			super(context, list);
		}

		@SuppressWarnings("deprecation") 
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Copied into a final local so the click listener can read the position it was bound
			// with.
			final int p = position;
			HolderView holderView;
			
			if (convertView == null) {
				FrameLayout fl = new FrameLayout(mContext);
				// Cell height is a quarter of StaticConstant.sWidth; for example, 1080 gives 270.
				fl.setLayoutParams(new AbsListView.LayoutParams(MyGridView.LayoutParams.MATCH_PARENT, (int) (StaticConstant.sWidth / 4f)));
				
				holderView = new HolderView();
				
				holderView.imageView = new XImageView(mContext);
				holderView.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				fl.addView(holderView.imageView);
				
				holderView.tvView = new TextView(mContext);
				// The caption is styled as a single-line bottom strip only when
				// METRO_HAS_TEXT_SHOW is set. Otherwise it is INVISIBLE but still added, and its
				// text is still set.
				if (TsouConfig.METRO_HAS_TEXT_SHOW) {
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					params.gravity = Gravity.BOTTOM;
					
					holderView.tvView.setLayoutParams(params);
					holderView.tvView.setBackgroundColor(0x33000000);
					holderView.tvView.setEllipsize(TextUtils.TruncateAt.END);
					holderView.tvView.setGravity(Gravity.CENTER);
					holderView.tvView.setTextColor(Color.WHITE);
					holderView.tvView.setSingleLine();
				} else {
					holderView.tvView.setVisibility(INVISIBLE);
				}
				
				fl.addView(holderView.tvView);
				
				convertView = fl;
				convertView.setTag(holderView);
			} else {
				holderView = (HolderView) convertView.getTag();
			}
			
			holderView.tvView.setText(getItem(position).getTitle());
			holderView.imageView.setImageURL(getItem(position).getLogo());

			// A new listener is set on every bind, so a recycled cell opens the item at its
			// current position using the adapter's mType and mTypeID.
			holderView.imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					TsouBean bean = getItem(p);
					Skip skip = new Skip(mContext);
					skip.skipToContentActivity(mType, mTypeID, bean);
				}
			});
			return convertView;
		}
		
	}

	class HolderView {
		XImageView imageView;
		TextView tvView;
	}
	
}
