package tsou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tsou.activity.wuxianjinhua.ui.R;
import tsou.adapter.GroupAdapter;
import tsou.adapter.MyCompanyAdapter;
import tsou.config.AppConfig;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.ContentActivity;
import tsou.lib.activity.LoadOrRegister;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.view.MyADLayout;
import tsou.view.MyMetroView;
import tsou.view.MyMultiRecommendView;
import tsou.view.UserDefined;
import tsou.widget.BannerGallery;
import tsou.widget.TimeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tsou.HomeTest.find;
import static tsou.HomeTest.texts;

/** The home's parts, each built as the home builds it, with data made here. */
@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {
    private Activity activity;

    @Before
    public void setUp() {
        AppConfig.initConstants();
        StaticConstant.sWidth = 320;
        AppStart.scaleRate_W = 0.5f;
        AppShareData.userId = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static <T> List<T> beans(Class<T> type, String json) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    static <T> AsyncResult<T> result(String msg, List<T> list) {
        AsyncResult<T> result = new AsyncResult<T>();
        result.msg = msg;
        result.list = list;
        return result;
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static final String THREE = "[{iid:'1',title:'A',logo:'a.png',price1:'20',price2:'0.0',numsale:'5'},"
            + "{iid:'2',title:'B',logo:'b.png',price1:'9',price2:'12'},{iid:'3',title:'C',logo:'c.png',price1:'19.9',price2:'15'}]";

    @Test
    public void groupListStylesOddLastRowAndTap() {
        GroupAdapter adapter = new GroupAdapter(activity);
        adapter.setData(beans(ImageListBean.class, THREE));

        adapter.setType(TypeConstant.GROUP, TypeConstant.ID_1);
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(0, null, null);
        assertEquals("暂无报价", text(row, R.id.price));
        assertEquals("￥12", text(row, R.id.price1));
        adapter.setData(beans(ImageListBean.class, "[{iid:'4',title:'D',logo:'d.png'},{iid:'5',title:'E',logo:'e.png'}]"));
        assertEquals("", text(adapter.getView(0, row, null), R.id.price1));
        adapter.setData(beans(ImageListBean.class, THREE));
        row = adapter.getView(1, null, null);
        assertEquals(View.INVISIBLE, ((View) row.findViewById(R.id.textViewList1).getParent()).getVisibility());

        adapter.setType(TypeConstant.GROUP, TypeConstant.ID_0);
        assertEquals(2, adapter.getCount());
        row = adapter.getView(0, null, null);
        assertEquals("已售5个", text(row, R.id.recomment_textnum));
        assertEquals("9元", text(row, R.id.recomment_pic12));
        assertEquals("￥12", text(row, R.id.recomment_pic2));
        assertEquals(160, row.findViewById(R.id.left_ll).getLayoutParams().width);
        row = adapter.getView(1, null, null);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.right_ll).getVisibility());
        assertEquals("已售0个", text(row, R.id.recomment_textnum));

        row.findViewById(R.id.left_ll).performClick();
        Intent content = nextStarted();
        assertEquals("3", content.getStringExtra("id"));
        View shown = Robolectric.buildActivity(ContentActivity.class, content).setup().get().findViewById(android.R.id.content);
        assertEquals("C|￥15|", texts(shown));

        adapter.setType(TypeConstant.GROUP, TypeConstant.ID_2);
        assertEquals(3, adapter.getCount());

        MyCompanyAdapter recommend = new MyCompanyAdapter(activity, true);
        recommend.setData(beans(ImageListBean.class, THREE));
        assertEquals(3, recommend.getCount());
        assertEquals("原价:19", text(recommend.getView(2, null, null), R.id.recomment_pic1));
    }

    @Test
    public void countdownStatesAndBuyBranches() throws Exception {
        String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 2000));
        GroupAdapter adapter = new GroupAdapter(activity);
        adapter.setType(TypeConstant.GROUP, TypeConstant.ID_2).setData(beans(ImageListBean.class, "["
                + "{iid:'1',gid:'1',title:'A',logo:'a.png',price1:'9',price2:'5',regtime:'" + soon + "',endtime:'2099-01-01 00:00:00'},"
                + "{iid:'2',gid:'2',title:'B',logo:'b.png',price1:'9',price2:'0',regtime:'2020-01-01 00:00:00',endtime:'2099-01-01 00:00:00'},"
                + "{iid:'3',gid:'3',title:'C',logo:'c.png',price1:'9',price2:'5',regtime:'2020-01-01 00:00:00',endtime:'2021-01-01 00:00:00'}]"));
        View notStarted = adapter.getView(0, null, null), selling = adapter.getView(1, null, null),
                ended = adapter.getView(2, null, null);

        TimeView time = notStarted.findViewById(R.id.tvTime);
        Button buy = notStarted.findViewById(R.id.btnQiang);
        assertEquals(Color.GRAY, time.getCurrentTextColor());
        assertTrue(time.getText().toString().startsWith("距开始"));
        buy.performClick();
        assertEquals("抢购还未开始，敬请期待！", ShadowToast.getTextOfLatestToast());

        assertEquals(Color.RED, ((TextView) selling.findViewById(R.id.tvTime)).getCurrentTextColor());
        selling.findViewById(R.id.btnQiang).performClick();
        Intent login = nextStarted();
        assertEquals(LoadOrRegister.class.getName(), login.getComponent().getClassName());
        assertEquals(LoadOrRegister.TASK_FINISH, login.getIntExtra("Extra", 0));
        assertTrue(login.getBooleanExtra("ExtraHasBack", false));
        AppShareData.userId = "amy";
        selling.findViewById(R.id.btnQiang).performClick();
        assertEquals("暂无报价，不能购买，敬请期待！", ShadowToast.getTextOfLatestToast());

        assertEquals("已结束", text(ended, R.id.tvTime));
        assertFalse(ended.findViewById(R.id.btnQiang).hasOnClickListeners());
        assertEquals(R.drawable.qiang_not, shadowOf(ended.findViewById(R.id.btnQiang).getBackground()).getCreatedFromResId());

        for (int i = 0; i < 40 && Color.GRAY == time.getCurrentTextColor(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(Color.RED, time.getCurrentTextColor());
        assertTrue(time.getText().toString().startsWith("距结束"));
        assertEquals(R.drawable.qiang, shadowOf(buy.getBackground()).getCreatedFromResId());
    }

    @Test
    public void bannerWithBundledAds() throws Exception {
        MyADLayout ad = new MyADLayout(activity);
        activity.setContentView(ad);
        ad.setDataSource(beans(ImageListBean.class, "[{iid:'a',title:'A',logo:'0.gif'},{iid:'b',title:'B',logo:'0.gif'}]"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ad.getADPointLayout().getChildCount());
        assertEquals("A", ad.getADTitleView().getText().toString());

        ad.openNavigator();
        activity.findViewById(R.id.ad_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("B", ad.getADTitleView().getText().toString());

        BannerGallery gallery = (BannerGallery) ad.getGallery();
        gallery.performItemClick(gallery.getSelectedView(), gallery.getSelectedItemPosition(), 0);
        assertEquals("B", ((ImageListBean) nextStarted().getSerializableExtra("bean")).getTitle());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        gallery.performItemClick(gallery.getSelectedView(), gallery.getSelectedItemPosition(), 0);
        assertEquals(activity.getString(R.string.waiting_no_net), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        assertThrows(IllegalArgumentException.class, () -> ad.setPeriod(2999));
        ad.hideTitle();
        ad.setVisibility(View.VISIBLE);
        assertEquals(View.GONE, ad.getADTitleView().getVisibility());
        assertEquals(View.VISIBLE, ad.getADPointLayout().getVisibility());

        ad.setDataSource(beans(ImageListBean.class, "[{iid:'c',title:'C',logo:'missing.png'}]"));
        HomeTest.waitFor(() -> ad.getADPointLayout().getChildCount() == 1);
    }

    @Test
    public void metroTilesPastTheListKeepTheirPlaceholder() throws Exception {
        MyMetroView metro = new MyMetroView(activity);
        metro.attach(null, result("news", beans(NewsListBean.class,
                "[{iid:'n1',title:'N1',logo:'a.png'},{iid:'n2',title:'N2',logo:'b.png'},{iid:'n3',title:'N3',logo:'c.png'}]")));
        List<UserDefined> tiles = find(metro, UserDefined.class, new ArrayList<>());
        assertEquals(4, tiles.size());
        assertEquals("N3", text(tiles.get(2), R.id.user_defined_tv));
        assertEquals("", text(tiles.get(3), R.id.user_defined_tv));
        assertFalse(tiles.get(3).hasOnClickListeners());
        tiles.get(0).performClick();
        assertEquals("N1", ((NewsListBean) nextStarted().getSerializableExtra("bean")).getTitle());

        View twin = new View(activity);
        twin.setId(R.id.user_defined_tv);
        int children = tiles.get(0).getChildCount();
        tiles.get(0).addView(twin);
        assertEquals(children, tiles.get(0).getChildCount());
    }

    @Test
    public void recommendShowsAtMostItsNumber() throws Exception {
        MyMultiRecommendView recommend = new MyMultiRecommendView(activity);
        recommend.attach(null, result(TypeConstant.GROUP, beans(ImageListBean.class, THREE.replace("]",
                ",{iid:'4',title:'D',logo:'d.png',price1:'1',price2:'1'}]"))));
        GridView grid = recommend.findViewById(R.id.gv_normal);
        assertEquals(3, grid.getAdapter().getCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        assertEquals(TsouConfig.MULTI_RECOMMEND_GRID_NUM, grid.getNumColumns());
    }

    @Test
    public void signInNeedsAName() {
        LoadOrRegister login = Robolectric.buildActivity(LoadOrRegister.class,
                new Intent().putExtra("Extra", LoadOrRegister.TASK_FINISH)).setup().get();
        View page = login.findViewById(android.R.id.content);
        Button button = find(page, Button.class, new ArrayList<>()).get(0);
        button.performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertNull(AppShareData.userId);
        find(page, EditText.class, new ArrayList<>()).get(0).setText("amy");
        button.performClick();
        assertEquals("amy", AppShareData.userId);
        assertTrue(login.isFinishing());
    }
}
