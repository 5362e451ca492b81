/*
 * Talks to the server at TsouConfig.SERVER_URL with blocking HttpURLConnection calls, so callers
 * have to run it off the main thread. request sends a GET or a form POST and parses the UTF-8
 * reply with Gson into the given type. getList builds an AsyncResult type for a named JSON file.
 * url and getBitmapFromNet turn a logo into an address and a decoded image. request and
 * getBitmapFromNet turn any exception into null.
 */
package tsou.lib.protocol;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

import tsou.lib.bean.AsyncResult;
import tsou.lib.config.TsouConfig;

/**
 * 与应用服务器(TsouConfig.SERVER_URL)的通讯,在后台线程调用
 */
public class Protocol {
    private Context mContext;

    public Protocol(Context context) {
        mContext = context;
    }

    /** 只有文件名的 logo 在服务器的 upload/ 下 */
    public static String url(String logo) {
        // A logo such as "a.jpg" becomes SERVER_URL + "upload/a.jpg", and any value containing
        // "://" is used unchanged.
        return logo.contains("://") ? logo : TsouConfig.SERVER_URL + "upload/" + logo;
    }

    public Bitmap getBitmapFromNet(String logo) {
        try (InputStream in = new URL(url(logo)).openStream()) {
            // decodeStream also returns null when the data is not a decodable image.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** 读取列表文件 name.json,失败返回 null */
    public <T> AsyncResult<T> getList(String name, Class<T> bean) {
        // For ImageListBean this builds the type AsyncResult<ImageListBean>, and the name "ads"
        // becomes a GET of ads.json.
        return request(name + ".json", null, TypeToken.getParameterized(AsyncResult.class, bean).getType());
    }

    /** post 为 null 时 GET,否则把它作为表单 POST;返回解析后的 JSON,失败返回 null */
    public <T> T request(String path, String post, Type type) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(TsouConfig.SERVER_URL + path).openConnection();
            // Ten-second connect and read timeouts limit how long a background task can hang on
            // the server.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (post != null) {
                // Enabling output makes HttpURLConnection send the request as a POST with this
                // body.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(post.getBytes("UTF-8"));
                }
            }
            // An HTTP error status makes getInputStream throw, and that also ends as null.
            try (InputStreamReader in = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
                return new Gson().fromJson(in, type);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
