/*
 * Runs server calls off the main thread through AsyncTask. The one task here adds goods to the
 * current user's cart by form-POSTing uid, gid and group to the cart endpoint through Protocol. It
 * then shows the outcome in a toast on the main thread and calls the optional onDone.
 */
package tsou.lib.common;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;

import tsou.lib.base.AppShareData;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ImageListBean;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ToastShow;

/**
 * 后台任务
 */
public class Async {
    private Context mContext;

    public Async(Context context) {
        mContext = context;
    }

    /**
     * 把商品加入当前用户的购物车,完成后提示用户并运行 onDone(可为 null)
     */
    public void taskAddToShoppingCart(final String isGroup, final String gid, final Runnable onDone) {
        new AsyncTask<Void, Void, AsyncResult<ImageListBean>>() {
            @Override
            protected AsyncResult<ImageListBean> doInBackground(Void... params) {
                try {
                    // When no user is logged in, AppShareData.userId is null and URLEncoder
                    // throws. The catch below turns that into the failure message.
                    String post = "uid=" + URLEncoder.encode(AppShareData.userId, "UTF-8") + "&gid="
                            + URLEncoder.encode(gid, "UTF-8") + "&group=" + isGroup;
                    return new Protocol(mContext).request("cart", post,
                            new TypeToken<AsyncResult<ImageListBean>>() {}.getType());
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(AsyncResult<ImageListBean> result) {
                // The failure message covers both a failed request and a reply without a list. On
                // success, the count shown is the size of the returned list.
                ToastShow.getInstance(mContext).show(result == null || result.list == null ? "加入购物车失败，请稍后再试"
                        : "已加入购物车，购物车共" + result.list.size() + "件");
                // onDone runs whether or not the item was added.
                if (onDone != null) {
                    onDone.run();
                }
            }
        }.execute();
    }
}
