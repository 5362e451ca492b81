/*
 * A padded tile container whose padding comes from the metro_padding dimension, or 3 pixels if
 * that lookup throws. Its content is the inflated type_metro_item layout, filling the tile. The
 * addView override drops any child whose id already exists in this view's tree, which stops the
 * same id from appearing twice inside one tile.
 */
package tsou.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tsou.activity.wuxianjinhua.ui.R;
import tsou.widget.XImageView;

public class UserDefined extends RelativeLayout {

	public UserDefined(Context context) {
		this(context, null);
	}

	public UserDefined(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UserDefined(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		FrameLayout l = new FrameLayout(getContext());
		XImageView iv = new XImageView(getContext());
		iv.setId(R.id.user_defined_iv);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// A translucent color drawable acts as the placeholder until a real image is set.
		iv.setImageDrawable(new ColorDrawable(0x22000000));
		iv.setRoundCorner(true);
		iv.setRadii(15);
		l.addView(iv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		TextView tv = new TextView(getContext());
		tv.setId(R.id.user_defined_tv);
		tv.setGravity(Gravity.CENTER);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		params.setMargins(5, 5, 5, 5);
		l.addView(tv, params);

		int p = 3;
		try {
			// getDimension returns pixels as a float, and the cast truncates the fraction.
			p = (int) getContext().getResources().getDimension(R.dimen.metro_padding);
		} catch (Exception e) {
		}
		setPadding(p, p, p, p);

		View view = View.inflate(getContext(),
				tsou.lib.R.layout.type_metro_item, null);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// findViewById searches this view and its descendants, so a duplicate id is ignored
		// without error. A child without an id (NO_ID) always passes, because findViewById returns
		// null for NO_ID.
		if (null != child) {
			View v = findViewById(child.getId());
			if (null != v) {
				return;
			}
		}
		super.addView(child, index, params);
	}

}
