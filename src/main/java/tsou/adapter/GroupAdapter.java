/*
 * Binds a list of ImageListBean items to list rows, choosing one of four row layouts. When the
 * recommend flag is set, each row shows one bean. Otherwise mTypeID picks the layout: a two-bean
 * grid for ID_1, a one-bean countdown row for ID_2, or a two-bean priced grid for any other type.
 * getCount and getView must agree on beans per row, since the two-bean layouts read indices
 * position*2 and position*2+1. Each bound cell stores its bean index as a view tag, and onClick
 * reads it back to open the detail screen. ID_2 rows drive a TimeView countdown whose finish
 * callbacks switch the buy button on or off, and an active button adds the bean to the shopping
 * cart after a login check.
 */
package tsou.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import tsou.activity.wuxianjinhua.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.LoadOrRegister;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.ImageListBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.AdapterUtils;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;
import tsou.lib.util.ToastShow;
import tsou.lib.util.UIResize;
import tsou.widget.TimeView;
import tsou.widget.XImageView;

public class GroupAdapter extends TsouAdapter<ImageListBean> {
	/**
	 * Created on the first add-to-cart request and reused for later ones.
	 */
	private Async mCommonAsyncTask;
	/**
	 * Created lazily the first time the zero-price warning is shown.
	 */
	private ToastShow mToastShow;

	public GroupAdapter(Context mContext) {
		super(mContext);
	}

	/**
	 * When true, getCount and getView ignore mTypeID and always use the one-bean recommend layout.
	 */
	private boolean isrecomment;

	public GroupAdapter(Context mContext, boolean isrecomment) {
		super(mContext);
		this.isrecomment = isrecomment;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public boolean isNeedOnItemClick() {
		// True only when mTypeID equals ID_2 and differs from ID_1; every other type returns
		// false.
		return !TypeConstant.ID_1.equals(mTypeID) && TypeConstant.ID_2.equals(mTypeID);
	}

	@Override
	public int getCount() {
		// Two-per-row types need ceil(size / 2) rows, e.g. 5 beans give 3 rows, and the last row
		// holds one bean. ID_2 needs one row per bean.
		// Recommend mode (MyCompanyAdapter) shows one bean per row.
		if (isrecomment)
			return mData.size();
		return TypeConstant.ID_1.equals(mTypeID) ? mData.size() % 2 == 0 ? mData.size() / 2
				: mData.size() / 2 + 1
				: TypeConstant.ID_2.equals(mTypeID) ? mData.size()
						: mData.size() % 2 == 0 ? mData.size() / 2
								: mData.size() / 2 + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isrecomment)
			return getViewRecomment(position, convertView, parent);
		// Dispatch must match getCount: ID_1 and the other types pack two beans per row, ID_2
		// packs one.
		return TypeConstant.ID_1.equals(mTypeID) ? getView0(position, convertView, parent)
				: TypeConstant.ID_2.equals(mTypeID) ? getView1(position, convertView, parent)
						: getViewOther(position, convertView, parent);
	}

	@SuppressLint("NewApi")
	private View getViewOther(int position, View convertView, ViewGroup parent) {
		HolderView holder;

		// A new row is inflated and its child views cached in the holder; resizing and margin
		// setup run only here, so a recycled row keeps the sizes set when it was built.
		if (convertView == null) {
			holder = new HolderView();
			convertView = View.inflate(mContext, R.layout.group_other_item, null);
			holder.left_ll = (LinearLayout) convertView.findViewById(R.id.left_ll);
			holder.imageViewList = (XImageView) convertView.findViewById(R.id.recomment_img);
			holder.textViewList = (TextView) convertView.findViewById(R.id.recomment_des);
			holder.oldprice = (TextView) convertView.findViewById(R.id.recomment_pic1);
			holder.newprice = (TextView) convertView.findViewById(R.id.recomment_pic);
			holder.textnum = (TextView) convertView.findViewById(R.id.recomment_textnum);
			// 右
			holder.right_ll = (LinearLayout) convertView.findViewById(R.id.right_ll);
			holder.imageViewList1 = (XImageView) convertView.findViewById(R.id.recomment_img1);
			holder.textViewList1 = (TextView) convertView.findViewById(R.id.recomment_des1);
			holder.oldprice1 = (TextView) convertView.findViewById(R.id.recomment_pic12);
			holder.newprice1 = (TextView) convertView.findViewById(R.id.recomment_pic2);
			holder.textnum1 = (TextView) convertView.findViewById(R.id.recomment_textnum1);

			UIResize.setRelativeResizeUINew3(holder.imageViewList, 300, 260);
			UIResize.setRelativeResizeUINew3(holder.imageViewList1, 300, 260);
			UIResize.setLinearResizeUINew3(holder.textViewList, 300, 70);
			UIResize.setLinearResizeUINew3(holder.textViewList1, 300, 70);
			UIResize.setLinearResizeUINew3(convertView.findViewById(R.id.text_left_ll), 300, 50);
			UIResize.setLinearResizeUINew3(convertView.findViewById(R.id.text_right_ll), 300, 50);

			// Each cell takes half the screen width; its height is derived from 380 design units
			// through the width scale rate.
			holder.left_ll.getLayoutParams().width = StaticConstant.sWidth / 2;
			holder.left_ll.getLayoutParams().height = (int) AdapterUtils.getImageHeight(
					AppStart.scaleRate_W, 380);
			holder.right_ll.getLayoutParams().width = StaticConstant.sWidth / 2;
			holder.right_ll.getLayoutParams().height = (int) AdapterUtils.getImageHeight(
					AppStart.scaleRate_W, 380);

			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.textnum.getLayoutParams();
			// Places the sold-count label 220 design units from the top, scaled by the width
			// ratio; the right cell gets the same margin below.
			params.topMargin = (int) (220.0 * AppStart.scaleRate_W);

			ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) holder.textnum1.getLayoutParams();
			params1.topMargin = (int) (220.0 * AppStart.scaleRate_W);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		// Row position maps to beans count and count+1; e.g. with 5 beans, row 2 shows bean 4 on
		// the left and hides the right cell because index 5 is out of range.
		int count = position * 2;
		// 左边
		if (count < mData.size()) {
			holder.left_ll.setVisibility(View.VISIBLE);

			ImageListBean mBean = mData.get(count);
			holder.textViewList.setText(mBean.getTitle());

			// The original price is parsed as a float and truncated, e.g. "199.9" shows as 199元;
			// the paint flags below then strike it through.
			holder.oldprice.setText((int) Float.parseFloat(mBean.getPrice1()) + "元");
			TextPaint p = holder.oldprice.getPaint();// 获取原价的对象
			p.setAntiAlias(true);// 设置中划线并加清晰
			// setFlags replaces the paint's flags with exactly strike-through plus anti-alias.
			p.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

			// A null or empty sale count is displayed as 0.
			String numsale = "0";
			if (mBean.getNumsale() != null && !mBean.getNumsale().equals("")) {
				numsale = mBean.getNumsale();
			}
			holder.textnum.setText("已售" + numsale + "个");

			String pic2 = mBean.getPrice2();
			String content = "￥" + pic2;
			SpannableString ss = new SpannableString(content);
			// The ￥ sign at index 0 is drawn at 12dp and the rest at 18dp; e.g. "￥25" gives a
			// small ￥ and a larger 25.
			ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new AbsoluteSizeSpan(18, true), 1, content.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.newprice.setText(ss);
			holder.newprice.setMovementMethod(LinkMovementMethod.getInstance());

			String image_url = mBean.getLogo();
			holder.imageViewList.setImageURL(image_url);
			// The bean index is stored under the groupLogo key; onClick reads it back for every
			// non-ID_1 type.
			holder.left_ll.setTag(R.id.groupLogo, Integer.valueOf(count));
			holder.left_ll.setOnClickListener(this);

		} else {
			// INVISIBLE rather than GONE keeps the empty half's space in the row.
			holder.left_ll.setVisibility(View.INVISIBLE);
		}

		if (count + 1 < mData.size()) {
			holder.right_ll.setVisibility(View.VISIBLE);

			ImageListBean mBean = mData.get(count + 1);
			holder.textViewList1.setText(mBean.getTitle());

			holder.oldprice1.setText((int) Float.parseFloat(mBean.getPrice1()) + "元");
			TextPaint p = holder.oldprice1.getPaint();// 获取原价的对象
			p.setAntiAlias(true);// 设置中划线并加清晰
			p.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

			String numsale = "0";
			if (mBean.getNumsale() != null && !mBean.getNumsale().equals("")) {
				numsale = mBean.getNumsale();
			}
			holder.textnum1.setText("已售" + numsale + "个");

			String pic2 = mBean.getPrice2();
			String content = "￥" + pic2;
			SpannableString ss = new SpannableString(content);
			ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new AbsoluteSizeSpan(18, true), 1, content.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.newprice1.setText(ss);
			holder.newprice1.setMovementMethod(LinkMovementMethod.getInstance());

			String image_url = mBean.getLogo();
			holder.imageViewList1.setImageURL(image_url);

			holder.right_ll.setTag(R.id.groupLogo, count + 1);

			holder.right_ll.setOnClickListener(this);
		} else {
			holder.right_ll.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	@SuppressLint("NewApi")
	private View getViewRecomment(int position, View convertView,
			ViewGroup parent) {
		HolderView holder;

		// Recommend rows reuse HolderView but fill only its left-side fields.
		if (convertView == null) {
			holder = new HolderView();
			convertView = View.inflate(mContext,
					R.layout.group_recomment_item, null);
			holder.imageViewList = (XImageView) convertView
					.findViewById(R.id.recomment_img);

			holder.textViewList = (TextView) convertView
					.findViewById(R.id.recomment_des);

			holder.oldprice = (TextView) convertView
					.findViewById(R.id.recomment_pic1);

			holder.newprice = (TextView) convertView
					.findViewById(R.id.recomment_pic);

			UIResize.setLinearResizeUINew2(
					convertView.findViewById(R.id.rl_img), 260, 260);
			UIResize.setLinearResizeUINew2(convertView.findViewById(R.id.tv_ll),
					260, 90);
			UIResize.setLinearResizeUINew2(holder.textViewList, 260, 85);

			UIResize.setLinearResizeUINew2(holder.oldprice, 260, 40);

			UIResize.setLinearResizeUINew2(holder.newprice, 260, 50);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}

		// Positions at or past the data size skip binding and return the row unchanged.
		if (position < mData.size()) {
			ImageListBean mBean = mData.get(position);

			holder.textViewList.setText(mBean.getTitle());
			float fold = Float.parseFloat(mBean.getPrice1());
			// The original price is truncated to an int and the whole "原价:" string is struck
			// through, e.g. "88.5" shows 原价:88.
			String oldStr = "原价:" + (int) fold;
			SpannableString oldpricSP = new SpannableString(oldStr);
			oldpricSP.setSpan(new StrikethroughSpan(), 0, oldStr.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.oldprice.setText(oldpricSP);
			
			holder.oldprice.setMovementMethod(LinkMovementMethod.getInstance());
			
			String pic2 = mBean.getPrice2();
			String content = "特色价：￥" + pic2;
			SpannableString ss = new SpannableString(content);
			// The prefix "特色价：￥" (5 chars) is drawn at 12dp and the price after it at 20dp.
			ss.setSpan(new AbsoluteSizeSpan(12, true), 0,
					"特色价：￥".length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new AbsoluteSizeSpan(20, true),  "特色价：￥".length(), content.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.newprice.setText(ss);
			holder.newprice.setMovementMethod(LinkMovementMethod.getInstance());

			String image_url = mBean.getLogo();
			// The index goes under the groupLogo key on the row itself, so the whole row is the
			// tap target.
			convertView.setTag(R.id.groupLogo, Integer.valueOf(position));
			convertView.setOnClickListener(this);

			holder.imageViewList.setImageURL(image_url);

		}

		return convertView;
	}

	private View getView0(int position, View convertView, ViewGroup parent) {
		HolderView0 holder;

		if (convertView == null) {
			holder = new HolderView0();
			convertView = View.inflate(mContext, R.layout.group_0_item, null);
			holder.imageViewList = (XImageView) convertView
					.findViewById(R.id.imageViewList);
			holder.imageViewList1 = (XImageView) convertView
					.findViewById(R.id.imageViewList1);
			holder.textViewList = (TextView) convertView
					.findViewById(R.id.textViewList);

			holder.textViewList1 = (TextView) convertView
					.findViewById(R.id.textViewList1);
			holder.price = (TextView) convertView
					.findViewById(R.id.price);
			holder.price1 = (TextView) convertView
					.findViewById(R.id.price1);
			
			// In the NORMAL app category both prices are hidden; this is set only at inflation, so
			// it carries over to recycled rows.
			if (TsouConfig.APP_CATEGORY.equals(TsouConfig.Category.NORMAL)) {
				holder.price.setVisibility(View.INVISIBLE);
				holder.price1.setVisibility(View.INVISIBLE);
			}

			convertView.setTag(holder);
		} else {
			holder = (HolderView0) convertView.getTag();
		}

		int count = position * 2;

		// Both cells are made visible first because a recycled row may have had a cell hidden by
		// the catch blocks below.
		try {
			((View) holder.textViewList.getParent())
					.setVisibility(View.VISIBLE);
			((View) holder.textViewList1.getParent())
					.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}

		// A missing bean makes mData.get throw; the catch then hides the left title's parent as an
		// empty cell.
		try {

			holder.textViewList.setText(mData.get(count).getTitle());

			String image_url = mData.get(count).getLogo();

			String Price = mData.get(count).getPrice2();
			// When Price2 is null the price text is cleared, so a recycled row shows no old price.
			// "0.0" means no quote.
			if (Price != null && !Price.equals(null)) {
				if ("0.0".equals(Price)) {
					holder.price.setText("暂无报价");
				} else {
					holder.price.setText("￥" + Price);
				}
			} else {
				holder.price.setText("");
			}
			holder.imageViewList.setImageURL(image_url, true);
			holder.imageViewList.setTag(Integer.valueOf(count));
			holder.imageViewList.setOnClickListener(this);
		} catch (Exception e) {
			try {
				((View) holder.textViewList.getParent())
						.setVisibility(View.INVISIBLE);
			} catch (Exception e2) {
			}
		}
		// The right bean is count+1; on an odd-sized list the last row's lookup throws and the
		// catch hides the right cell, e.g. 5 beans, row 2, index 5.
		try {
			holder.textViewList1.setText(mData.get(count + 1).getTitle());

			String Price1 = mData.get(count + 1).getPrice2();
			if (Price1 != null && !Price1.equals(null)) {
				if ("0.0".equals(Price1)) {
					holder.price1.setText("暂无报价");
				} else {
					holder.price1.setText("￥" + Price1);
				}
			} else {
				holder.price1.setText("");
			}

			String image_url1 = mData.get(count + 1).getLogo();
			holder.imageViewList1.setImageURL(image_url1, true);
			holder.imageViewList1.setTag(count + 1);
			holder.imageViewList1.setOnClickListener(this);
		} catch (Exception e) {
			try {
				((View) holder.textViewList1.getParent())
						.setVisibility(View.INVISIBLE);
			} catch (Exception e2) {
			}
		}

		// 图片类型不显示标题
		if (TypeConstant.ID_1.equals(mTypeID) && TypeConstant.IMAGE.equals(mType)) {
			// For the image type under ID_1 both titles are removed with GONE, and nothing in this
			// method makes them visible again.
			holder.textViewList1.setVisibility(View.GONE);
			holder.textViewList.setVisibility(View.GONE);
		}

		return convertView;
	}

	public View getView1(int position, View convertView, ViewGroup parent) {
		HolderView1 holder;
		if (convertView == null) {
			holder = new HolderView1();
			convertView = View.inflate(mContext, R.layout.group_1_item, null);
			// The first row uses the groupLogo image view and every other row uses groupLogo1,
			// hiding the unused one; the choice is fixed when the row is inflated.
			if (position == 0) {
				holder.groupLogo = (XImageView) convertView
						.findViewById(R.id.groupLogo);
				convertView.findViewById(R.id.groupLogo1).setVisibility(
						View.GONE);
			} else {
				holder.groupLogo = (XImageView) convertView
						.findViewById(R.id.groupLogo1);
				convertView.findViewById(R.id.groupLogo).setVisibility(View.GONE);
			}
			holder.groupTitle = (TextView) convertView
					.findViewById(R.id.groupTitle);
			holder.groupPriceNow = (TextView) convertView
					.findViewById(R.id.groupPriceNow);
			holder.groupPriceOld = (TextView) convertView
					.findViewById(R.id.groupPriceOld);
			holder.groupPriceOldTag = (TextView) convertView
					.findViewById(R.id.groupPriceOldTag);
			holder.tvTime = (TimeView) convertView.findViewById(R.id.tvTime);
			holder.btnQiang = (Button) convertView.findViewById(R.id.btnQiang);
			holder.buyNum = (TextView) convertView
					.findViewById(R.id.group_buy_num);
			holder.tvdes = (TextView) convertView
					.findViewById(R.id.group_item_des);
			convertView.setTag(holder);
		} else {
			holder = (HolderView1) convertView.getTag();
		}
		// The divider is hidden only under the last row.
		if (position == mData.size() - 1) {
			convertView.findViewById(R.id.line).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.line).setVisibility(View.VISIBLE);
		}
		// The whole row opens details; the keyed tag below is separate from the untagged holder
		// tag, so getTag() still returns the holder.
		convertView.setOnClickListener(this);
		convertView.setTag(R.id.groupLogo, Integer.valueOf(position));
		ImageListBean mBean = mData.get(position);

		// 设置logo的大小 一行一个logo
		UIResize.setLinearResizeUINew2(holder.groupLogo, 160, 120);

		holder.groupLogo.setImageURL(mBean.getLogo(), true);

		holder.groupTitle.setText(mBean.getTitle());
		holder.groupPriceNow.setText(mBean.getPrice2());
		holder.groupPriceOld.setText(mBean.getPrice1() + "元");
		holder.tvdes.setText(mBean.getDes1());

		String numsale = "0";
		if (mBean.getNumsale() != null && !mBean.getNumsale().equals("")) {
			numsale = mBean.getNumsale();
		}
		holder.buyNum.setText(Html.fromHtml("<font color='#666666'>已售</font>"
				+ "<font color='red'>" + numsale + "</font>"
				+ "<font color='#666666'>个</font>"));

		TextPaint p = holder.groupPriceOld.getPaint();// 获取原价的对象
		p.setAntiAlias(true);// 设置中划线并加清晰
		p.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		p = holder.groupPriceOldTag.getPaint();// 获取原价的对象
		p.setAntiAlias(true);// 设置中划线并加清晰
		p.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		// startQiang's click listener reads the bean from this button tag, so it is reset on every
		// bind to match the row's current bean.
		holder.btnQiang.setTag(mData.get(position));
		// Three states come from the two times. Before regtime, a grey countdown runs to regtime
		// (mode 1) and the button is inactive. Between regtime and endtime, a red countdown runs
		// to endtime (mode 2) and the button is active. Past endtime, the button is disabled.
		if (isOver(mBean.getRegtime())) {
			// 报名时间已经结束
			if (isOver(mBean.getEndtime())) {
				// 截止时间已经结束 就是已经过了抢购时间
				holder.tvTime.setSeed(mBean.getEndtime(), 2);
				endQiang(holder.btnQiang);
			} else {
				// 截止时间没有结束 正在抢购

				holder.tvTime.setSeed(mBean.getEndtime(), 2);
				startQiang(holder.btnQiang);
				final View view = convertView;
				// When the countdown ends, the button is disabled through the holder read from the
				// row's tag at callback time.
				TimeView.OnTimeOverListener overListener = new TimeView.OnTimeOverListener() {
					@Override
					public void over() {
						endQiang(((HolderView1) view.getTag()).btnQiang);
					}
				};
				holder.tvTime.setOverListener(overListener);
				holder.tvTime.setTextColor(Color.RED);
			}

		} else {
			// 还没到报名时间 进行倒计时

			holder.tvTime.setTextColor(Color.GRAY);
			holder.tvTime.setSeed(mBean.getRegtime(), 1);
			// Before registration opens, the button only shows a not-started toast.
			holder.btnQiang.setBackgroundResource(R.drawable.qiang_not);
			holder.btnQiang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ToastShow.getInstance(mContext).show("抢购还未开始，敬请期待！");
				}
			});

			final View view = convertView;
			// On reaching regtime, this callback restarts the countdown toward endtime, activates
			// the button and chains a second listener that disables it when endtime passes.
			TimeView.OnTimeOverListener overListener = new TimeView.OnTimeOverListener() {
				@Override
				public void over() {
					((HolderView1) view.getTag()).tvTime.setSeed(mBean.getEndtime(), 2);
					startQiang(((HolderView1) view.getTag()).btnQiang);
					TimeView.OnTimeOverListener overListener = new TimeView.OnTimeOverListener() {
						@Override
						public void over() {
							endQiang(((HolderView1) view.getTag()).btnQiang);
						}
					};
					((HolderView1) view.getTag()).tvTime.setOverListener(overListener);
					((HolderView1) view.getTag()).tvTime.setTextColor(Color.RED);
				}
			};
			holder.tvTime.setOverListener(overListener);

		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		int position;
		// ID_1 cells store the index as the plain tag on the image view; every other layout stores
		// it under the groupLogo key.
		if (TypeConstant.ID_1.equals(mTypeID)) {
			position = (Integer) v.getTag();
		} else {
			position = (Integer) v.getTag(R.id.groupLogo);
		}
		// Opens the detail activity with the bean's iid plus the adapter's current type and type
		// id.
		ImageListBean mBean = mData.get(position);
		String mChid = mBean.getIid();
		new Skip(mContext).skipToGroupContentActivity(mChid, mType, mTypeID, "",
				mBean, mBean);
	}

	/**
	 * Holder for the two-cell layout; the recommend layout uses only its unsuffixed fields.
	 */
	class HolderView {
		public XImageView imageViewList;
		public TextView textViewList;
		public LinearLayout left_ll;
		public TextView oldprice;
		public TextView newprice;
		public TextView textnum;

		public LinearLayout right_ll;
		public XImageView imageViewList1;
		public TextView textViewList1;
		public TextView oldprice1;
		public TextView newprice1;
		public TextView textnum1;

	}

	/**
	 * Holder for the ID_1 grid, where each cell has an image, a title and a price.
	 */
	class HolderView0 {

		public LinearLayout llFather1;
		public LinearLayout llFather;
		public XImageView imageViewList;
		public XImageView imageViewList1;
		public TextView textViewList;
		public TextView textViewList1;
		public TextView price;
		public TextView price1;
	}

	/**
	 * Holder for ID_2 countdown rows.
	 */
	class HolderView1 {
		public XImageView groupLogo;
		public TextView groupTitle;
		public TextView groupPriceNow;
		public TextView groupPriceOld;
		public TextView groupPriceOldTag;
		public TimeView tvTime;
		public Button btnQiang;
		public TextView buyNum;
		public TextView tvdes;
	}

	/**
	 * 抢购
	 * 
	 * @param bean
	 */
	private void addToShoppingCart(ImageListBean bean) {
		// Without a user id, this opens the login/register screen instead of buying.
		if (!isUserLogin()) {
			mContext.startActivity(new Intent(mContext, LoadOrRegister.class)
					.putExtra("Extra",
							LoadOrRegister.TASK_FINISH).putExtra(
							"ExtraHasBack", true));
		} else {
			// "0" and "0.0" both mean no quote and are refused here.
			if (bean.getPrice2().equals("0") || bean.getPrice2().equals("0.0")) {
				if (mToastShow == null) {
					mToastShow = new ToastShow(mContext);
				}
				mToastShow.show("暂无报价，不能购买，敬请期待！");
			} else {
				// Sent as "1" when mType is GROUP and "0" otherwise, together with the bean's gid.
				int isGroup = 0;
				if (TypeConstant.GROUP.equals(mType)) {
					isGroup = 1;
				}
				if (mCommonAsyncTask == null) {
					mCommonAsyncTask = new Async(mContext);
				}
				mCommonAsyncTask.taskAddToShoppingCart(isGroup + "", bean.getGid()
						+ "", null);
			}
		}
	}

	protected boolean isUserLogin() {
		// Logged-in state comes from the shared user id being non-empty.
		return !HelpClass.isEmpty(AppShareData.userId);
	}

	/**
	 * 判断在这个时间之前是已过 还是还没开始
	 * 
	 * @param time
	 * @return
	 */
	private boolean isOver(String time) {
		// Returns true when the parsed time is at or before now; e.g. an endtime one minute ago
		// gives true, which ends buying.
		Date date = HelpClass.getDateByString(time);
		Calendar c = Calendar.getInstance();
		long currentM = c.getTimeInMillis();
		c.setTime(date);
		long m = c.getTimeInMillis();
		if (m <= currentM) {
			return true;
		} else {
			return false;
		}
	}

	private void endQiang(Button btnQiang) {
		// Removing the listener makes the button inert, and the qiang_not background shows that
		// state.
		btnQiang.setOnClickListener(null);
		btnQiang.setBackgroundResource(R.drawable.qiang_not);
	}

	private void startQiang(Button btnQiang) {
		btnQiang.setBackgroundResource(R.drawable.qiang);
		// Each tap reads the bean from the button's tag, which getView1 sets on every bind.
		btnQiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImageListBean bean = (ImageListBean) v.getTag();
				// start抢购
				addToShoppingCart(bean);
			}
		});
	}

}
