/*
 * A banner strip that inflates a gallery layout, loads one bitmap per bean into a shared cache,
 * and builds the adapter and indicator dots once the cache holds as many entries as the list.
 * Gallery selection sets the title text and dot images and forwards to an optional listener. Item
 * clicks open the image content screen. The left and right nav views send D-pad key events to the
 * gallery. setDataSource must supply a non-empty list before any selection or click, because both
 * listeners take the position modulo the size of mData.
 */
package tsou.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.lang.ref.SoftReference;
import java.util.Hashtable;
import java.util.List;

import tsou.activity.wuxianjinhua.ui.R;
import tsou.adapter.MyBananerItemAdapter;
import tsou.lib.activity.AppStart;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.WeatherJsonBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.DimensionUtility;
import tsou.lib.util.Skip;
import tsou.lib.util.Utils;
import tsou.lib.util.WeatherUtil;
import tsou.widget.BannerGallery;

/**
 * 滚动的 gallery 广告位的布局
 *
 */
public class MyADLayout extends LinearLayout implements android.view.View.OnClickListener{
	
	/**
	 * Only the AttributeSet constructor assigns this; every other constructor chains to it first.
	 */
	private Context mContext;
	/** 自定义适配器 */
	protected MyBananerItemAdapter mAdapter;
	
	/** 显示的广告图片 */
	protected BannerGallery mGallery;
	
	/** 广告左侧的导航View */
	protected ImageView mNavLeftView;
	/** 广告右侧的导航View */
	protected ImageView mNavRightView;
	
	/** 显示广告名字的TexView*/
	protected TextView mADTitle;
	
	/** 显示广告位选中点的ViewGroup*/
	protected LinearLayout mADPointLayout;
	
	/** 选中和未选中时点的图片资源 */
	private int mSelectedPointResource = R.drawable.tb4, mUnSelectedPointResource = R.drawable.tb3;
	
	/**
	 * Beans currently shown. Indices into this list come from gallery positions reduced modulo its
	 * size.
	 */
	protected List<? extends TsouBean> mData;
	
	/**
	 * Visibilities read from the inflated layout in init. setVisibility restores them whenever the
	 * strip is not GONE.
	 */
	private int mADTitleVisibility;
	private int mADPointLayoutVisibility;
	
	private View mContainer;
	
	/** 左右Nav是否可用 */
	private boolean mNavable = false;
	/**
	 * resId is the outer layout inflated by init; resId_in is the item layout handed to the
	 * adapter.
	 */
	private int resId = R.layout.recomment_ad_gallery;
	private int resId_in = R.layout.recomment_ad_item;
	
	private boolean isSetWidth = false;
	
	/** 用于自定义风格下的天气图标  */
	private RelativeLayout mHomeWeatherLayout;
	private ImageView mWeatherImage;
	private TextView mWeatherText;
	
	public MyADLayout(Context context) {
		this(context, null);
	}
	/**
	 * this(context, null) has already run init with the default layout, so init runs a second time
	 * here. The addView override then drops the first container, leaving only the one inflated
	 * from resId.
	 */
	public MyADLayout(Context context,int resId) {
		this(context, null);
		if (resId != 0)
			this.resId = resId;
		
		init();
	}
	public MyADLayout(Context context,int resId,int resId_in) {
		this(context, null);
		if (resId != 0)
			this.resId = resId;
		if(resId_in != 0)
			this.resId_in = resId_in;
		
		init();
	}
	
	public MyADLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}
	
	public void setIsSetWidth(boolean isSetWidth) {
		this.isSetWidth = isSetWidth;
	}
	
	/**
	 * Width scales 640 by AppStart.scaleRate_W and height keeps the 640:340 ratio. For example, a
	 * rate of 1.125 gives 720 by 720*340/640 = 382.
	 */
	private void init() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.width = (int) (AppStart.scaleRate_W * 640.0) ;
		params.height = params.width  * 340 / 640;
		params.gravity = Gravity.CENTER;
		
		try {
			// Inflated with a null root and then added, which triggers the addView override that
			// clears any earlier container.
			mContainer = inflate(getContext(), resId, null);
			addView(mContainer, params);
			
			mGallery = (BannerGallery) findViewById(R.id.adGallery);
			
			mNavLeftView = (ImageView) findViewById(R.id.ad_left);
			mNavRightView = (ImageView) findViewById(R.id.ad_right);
			
			mNavLeftView.setOnClickListener(this);
			mNavRightView.setOnClickListener(this);
		
			mADTitle = (TextView) findViewById(R.id.advertiTitle);
			// The layout's own visibility is saved before the title is hidden, so setVisibility
			// can bring back the intended state.
			mADTitleVisibility = mADTitle.getVisibility();
			mADTitle.setVisibility(GONE);
			
			mADPointLayout = (LinearLayout) findViewById(R.id.gallery_point_linear);
			mADPointLayoutVisibility = mADPointLayout.getVisibility();
			
			mGallery.setOnItemSelectedListener(mDefaultOnSelectedListener);
			mGallery.setOnItemClickListener(mDefaultOnItemClickListener);
			// The gallery's own height is set straight to 340 scaled, separately from the
			// container params.
			mGallery.getLayoutParams().height = (int) (AppStart.scaleRate_W * 340.0);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 加载新的天气信息
	 */
	private void loadNewWeatherInfo() {
		// The callback writes temperature and city on two lines, maps the logo name to a raw
		// resource id, loads it through an android.resource URI and sizes the icon to 28dp square.
		WeatherUtil.loadNewWeatherInfo(mContext, new WeatherUtil.CallBack() {
			
			@Override
			public void back(WeatherJsonBean bean) {
				mWeatherText.setText(bean.getWeather0().getTemperature() + "\n"+ bean.getCity().getCity());
				int sId = getResources().getIdentifier(bean.getWeather0().getLogo(),"raw", mContext.getPackageName());
				Uri mWeatherUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + sId);
				mWeatherImage.setImageURI(mWeatherUri);
				mWeatherImage.getLayoutParams().height = mWeatherImage.getLayoutParams().width = DimensionUtility.dip2px(mContext, 28);
				mWeatherImage.invalidate();
			}
		});
	}
	
	/**
	 * 开启左右线按钮
	 */
	public void openNavigator() {
		// Besides showing both arrows now, this flag makes later setVisibility calls apply to them
		// instead of forcing GONE.
		mNavable = true;
		mNavLeftView.setVisibility(VISIBLE);
		mNavRightView.setVisibility(VISIBLE);
	}
	
	/**
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View v) {
		// Each arrow moves the gallery one item, exactly as a D-pad press would; no KeyEvent
		// object is passed.
		if (v.getId() == R.id.ad_left) {
			mGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
			
		} else if (v.getId() == R.id.ad_right) {
			mGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		
		}
	}
	
	/**
	 * 设置广告不显示背景
	 */
	public void setGalleryBgNull(){
		mGallery.setBackgroundDrawable(null);
	}
	
	/**
	 * 设置gallery内边距
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setGalleryPadding(int left,int top,int right,int bottom){
		mGallery.setPadding(left, top, right, bottom);
	}
	/**
	 * 开启自动滚动
	 */
	public void openAutoScroll() {
		mGallery.openAutoScroll();
	}
	
	/**
	 * Delay in milliseconds between automatic scrolls. Values below 3000 are rejected before the
	 * gallery is touched.
	 */
	public void setPeriod(long period) {
		if (period < 3000L)
			throw new IllegalArgumentException("请输入大于3000的整数");
		
		mGallery.setDelay(period);
	}
	
	/**
	 * 设置轮播图片选中及非选中的情况
	 * @param selected
	 * @param unSelected
	 */
	public void setSelectRescource(int selected, int unSelected) {
		// These take effect only for dots drawn afterwards, either by attachData or by the next
		// selection.
		mSelectedPointResource = selected;
		mUnSelectedPointResource = unSelected;
	}
	
	/** 用于统计imageview 的加载情况 ，如果把图片全部加载完成了，再加入到主线程里面去 */
	private Hashtable<String, SoftReference<Bitmap>> cache = new Hashtable<String, SoftReference<Bitmap>>();
	
	/**
	 * 切换显示不同的数据源
	 * @param list  泛型任意
	 */
	public void setDataSource(final List<? extends TsouBean> list) {
		// Images load in parallel, and attachData runs only when the cache size equals the list
		// size. With an empty list the loop never runs, so attachData is never called.
		mData = list;
		// Entries of an earlier list would make the count below match too early or never.
		cache.clear();
		
		// t numbers the local placeholders in order: the first "0.gif" bean gets drawable
		// recomment1, the second recomment2, and so on.
		int t = 1;
		for (final TsouBean tsouBean : list) {
			final String logo = tsouBean.getLogo();
				ImageLoader imageLoader = ImageLoader.getInstance();

				// The singleton loader is configured only on first use; later calls reuse that
				// configuration.
				if (!imageLoader.isInited()) {
					ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
							getContext())
							.threadPriority(Thread.NORM_PRIORITY - 2)
							.denyCacheImageMultipleSizesInMemory()
							.memoryCacheSizePercentage(10)
							.discCacheFileNameGenerator(
									new Md5FileNameGenerator())
							.tasksProcessingOrder(QueueProcessingType.LIFO)
							.threadPoolSize(30).build();
					imageLoader.init(configuration);
				}

				// inSampleSize 2 halves each dimension, which is a quarter of the pixels. It
				// applies to both network and local decoding.
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 2;
				DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.ARGB_8888).cacheOnDisc(true)
						.decodingOptions(options)
						.cacheInMemory(true).build();
				Log.i("test", "tsouBean.getLogo() : " + tsouBean.getLogo());
				// Beans whose logo is "0.gif" take a bundled drawable keyed by iid; all others
				// load from the server keyed by logo.
				if (!tsouBean.getLogo().equals("0.gif")) {
					imageLoader.loadImage(TsouConfig.SERVER_URL + "upload/" + tsouBean.getLogo(),
							displayImageOptions,
							new SimpleImageLoadingListener() {
	
								@Override
								public void onLoadingComplete(
										String imageUri,
										View view,
										Bitmap loadedImage) {
									
									cache.put(logo, 
											new SoftReference<Bitmap>(loadedImage));
									// Example: for three beans, one local and two remote, the
									// local put makes the count 1, and the second callback to
									// finish brings it to 3 and attaches.
									if (cache.size() == list.size())
										attachData();
									
								}

								@Override
								public void onLoadingFailed(String imageUri, View view,
										FailReason failReason) {
									// A failed image still counts, so the other ads are shown.
									onLoadingComplete(imageUri, view, null);
								}
	
							});
				}else {
					
					int rid = mContext.getResources().getIdentifier("recomment"+t, "drawable", mContext.getPackageName());
					cache.put(tsouBean.getIid(), new SoftReference<Bitmap>(BitmapFactory.decodeResource(getResources(), rid, options)));
					t++;
				}
		

				// When every bean is local no callback fires, so this check attaches on the final
				// iteration.
				if (cache.size() == list.size())
					attachData();
		}
	}
	
	/**
	 * 从网络加载全部广告图片
	 *  
	 */
	class AsyncLogo extends AsyncTask<String, Integer, String> {

		/**
		 * Fetches every logo in order on a background thread, keyed by logo. onPostExecute then
		 * attaches on the UI thread without comparing counts.
		 */
		@Override
		protected String doInBackground(String... params) {
			
			int size = mData.size();
			
			Protocol p = new Protocol(mContext);
			
			for (int i = 0; i < size; i++) {
				
				String logo = mData.get(i).getLogo();
				Bitmap b = p.getBitmapFromNet(logo);
				
				cache.put(logo, new SoftReference<Bitmap>(b));
			}
			
			
			return null;
			
			
			
		}

		
		@Override
		protected void onPostExecute(String result) {
			attachData();
		}
		
		
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
		mGallery.setOnItemClickListener(l);
	}
	
	/** 整个广告位的显示与隐藏 */
	@Override
	public void setVisibility(int visibility) {
		// The arrows follow the requested visibility only when navigation is enabled. The title
		// and dots fall back to their remembered visibility unless GONE is requested.
		super.setVisibility(visibility);
		
		mNavLeftView.setVisibility(mNavable ? visibility : GONE);
		mNavRightView.setVisibility(mNavable ? visibility : GONE);
		
		mADTitle.setVisibility(visibility == GONE ? GONE : mADTitleVisibility);
		mADPointLayout.setVisibility(visibility == GONE ? GONE : mADPointLayoutVisibility);
		
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			
			if (view == mNavLeftView || view == mNavRightView || view == mADTitle || view == mADPointLayout)
				continue;
			view.setVisibility(visibility);
		}
	}
	
	/**
	 * 隐藏广告的标题
	 *  
	 */
	@Deprecated
	public void hideTitle() {
		// Updating the remembered value keeps the title hidden through later setVisibility calls.
		mADTitleVisibility = View.GONE;
		mADTitle.setVisibility(View.GONE);
	}
	
	
	@Deprecated
	public void hidePoint() {
		mADPointLayoutVisibility = View.GONE;
		mADPointLayout.setVisibility(View.GONE);
	}
	
	public void setOnItemSelectedListener(OnItemSelectedListener l) {
		this.mOnItemSelectedListener = l;
	}
	
	private OnItemSelectedListener	mOnItemSelectedListener;
	
	/**
	 * 广告选中的监听器
	 *  
	 */
	public static interface OnItemSelectedListener {
		void onItemSelected(MyADLayout parent, int position, TsouBean item);
		
	}
	
	public TextView getADTitleView() {
		return mADTitle;
	}
	
	public LinearLayout getADPointLayout() {
		return mADPointLayout;
	}
	
	public void setPager(ViewPager pager) {
		mGallery.setPager(pager);
	}
	
	/**
	 * Nothing happens without a connection. Navigation also requires the clicked view to be
	 * selected. The bean must be an ImageListBean because of the cast.
	 */
	private AdapterView.OnItemClickListener mDefaultOnItemClickListener =  new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (!Utils.isConnect(getContext())) {
				Toast.makeText(getContext(), R.string.waiting_no_net, Toast.LENGTH_SHORT).show();
				return;
			}
			position %= mData.size();
			final TsouBean bean = mData.get(position);
			
			Skip skip = new Skip(mContext);
			if (bean != null && view.isSelected()) 
				skip.skipToImageContentActivity(bean.getIid(), TypeConstant.IMAGE, "0", "", bean, (ImageListBean) bean);
				
		}
	};
	
	private AdapterView.OnItemSelectedListener mDefaultOnSelectedListener = new AdapterView.OnItemSelectedListener() {
		
		
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			
			// Example: with 4 ads, position 3000 gives 3000 % 4 = 0, so the first ad's title and
			// dot are shown.
			int pos = position % mData.size();
			
			TsouBean bean = mData.get(pos);
			mADTitle.setText(bean.getTitle());

			for (int i = 0; i < mADPointLayout.getChildCount(); i++) {
				ImageView v = (ImageView) mADPointLayout.getChildAt(i);
				
				if (i == pos)
					v.setImageResource(mSelectedPointResource);
				else
					v.setImageResource(mUnSelectedPointResource);
			}
			
			if (mOnItemSelectedListener != null)  {
				// The listener receives the raw gallery position, not the reduced index, together
				// with the bean.
				mOnItemSelectedListener.onItemSelected(MyADLayout.this, position, bean);
			}
			
			
		}

		public void onNothingSelected(AdapterView<?> parent) { }
	};

	
	/**
	 * Rebuilds the adapter and the dots from mData and the cache. Setting the adapter first lets
	 * setSelection move the selection listener to the right dot.
	 */
	private void attachData() {
		
		if(resId_in != 0){
			mAdapter = new MyBananerItemAdapter(getContext(), mData, cache,resId_in);
		}else{

			mAdapter = new MyBananerItemAdapter(getContext(), mData, cache);
		}
		
		mGallery.setAdapter(mAdapter);
		try {
			// Starts at position 3000; if that throws, it falls back to half the adapter count.
			// The dot drawn for index 0 below is corrected once the selection listener fires, for
			// example 3000 % 7 = 4.
			mGallery.setSelection(3000);
		} catch (Exception e) {
			mGallery.setSelection(mAdapter.getCount() / 2);
		}

		mADPointLayout.destroyDrawingCache();
		mADPointLayout.removeAllViews();

		RadioGroup.LayoutParams p = new RadioGroup.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Margins are raw pixels, not dp.
		p.setMargins(8, 0, 8, 0);

		for (int i = 0; i < mData.size(); i++) {
			ImageView v = new ImageView(getContext());
			// Each dot's id equals its list index.
			v.setId(i);
			v.setLayoutParams(p);

			if (i == 0)
				v.setImageResource(mSelectedPointResource);
			else
				v.setImageResource(mUnSelectedPointResource);

			mADPointLayout.addView(v);
		}
		
		
	}
	
	
	/**
	 * @return the mGallery
	 */
	
	public Object  getGallery() {
		return mGallery;
	}
	
	/** 只保留最后加入的子View */
	@Override
	
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		
		// Only the newest child is kept. The other ViewGroup addView overloads delegate to this
		// three-argument form, so they are covered too.
		this.removeAllViews();
		
		super.addView(child, index, params);

	}

}
