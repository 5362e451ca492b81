package tsou;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.AppServer;
import tsou.activity.wuxianjinhua.ui.R;
import tsou.adapter.GroupAdapter;
import tsou.lib.activity.AppStart;
import tsou.lib.base.AppShareData;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.view.LineView;
import tsou.view.MyADLayout;
import tsou.view.MyMetroView;
import tsou.view.MyMultiRecommendView;
import tsou.view.MyOtherView;
import tsou.widget.BannerGallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does, against the stand-in app server (stubs/) on 127.0.0.1:18765,
 * and prints what the home shows. Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        try {
            AppServer.main(new String[]{"18765", "stubs/data"});
        } catch (BindException alreadyRunning) {
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    static String texts(View root) {
        StringBuilder s = new StringBuilder();
        for (TextView tv : find(root, TextView.class, new ArrayList<>())) {
            s.append(tv.getText()).append('|');
        }
        return s.toString();
    }

    @Test
    public void startShowsTheHomeFromTheServer() throws Exception {
        AppStart activity = Robolectric.buildActivity(AppStart.class).setup().get();
        View home = activity.findViewById(android.R.id.content);
        assertEquals(1, find(home, MyOtherView.class, new ArrayList<>()).size());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, StaticConstant.sWidth);
        assertEquals(StaticConstant.sWidth / 640f, AppStart.scaleRate_W, 0);
        assertEquals("2216", TsouConfig.APP_CID);
        assertEquals(R.drawable.guard2, TsouRescourse.drawable.GUARD_ARRAY[1]);

        MyADLayout ad = find(home, MyADLayout.class, new ArrayList<>()).get(0);
        BannerGallery gallery = (BannerGallery) ad.getGallery();
        waitFor(() -> gallery.getAdapter() != null);
        assertEquals(3, ad.getADPointLayout().getChildCount());

        LineView line = find(home, LineView.class, new ArrayList<>()).get(0);
        assertEquals("新闻|美食|旅游|", texts(line));
        MyMetroView metro = find(home, MyMetroView.class, new ArrayList<>()).get(0);
        assertEquals("购物|招聘|房产||", texts(metro));

        GridView recommend = find(find(home, MyMultiRecommendView.class, new ArrayList<>()).get(0), GridView.class,
                new ArrayList<>()).get(0);
        assertEquals(TsouConfig.MULTI_RECOMMEND_NUM, recommend.getAdapter().getCount());

        GridView group = find(home, GridView.class, new ArrayList<>()).get(1);
        assertEquals(3, group.getAdapter().getCount());
        List<Button> buy = find(group, Button.class, new ArrayList<>());
        assertEquals(3, buy.size());
        assertTrue(texts(group).startsWith("火腿礼盒|限时抢购|99|原价|188元|已售12个|距结束"));

        System.out.println("The home shows: " + texts(home));
    }

    @Test
    public void buyReachesTheCart() throws Exception {
        View home = Robolectric.buildActivity(AppStart.class).setup().get().findViewById(android.R.id.content);
        AppShareData.userId = "buyer" + System.nanoTime();
        waitFor(() -> find(home, Button.class, new ArrayList<>()).size() == 3);
        find(home, Button.class, new ArrayList<>()).get(0).performClick();
        waitFor(() -> "已加入购物车，购物车共1件".equals(ShadowToast.getTextOfLatestToast()));
    }
}
