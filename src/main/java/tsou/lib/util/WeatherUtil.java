/*
 * Fetches weather.json in an AsyncTask through Protocol and hands the parsed bean to the callback
 * on the main thread.
 */
package tsou.lib.util;

import android.content.Context;
import android.os.AsyncTask;

import tsou.lib.bean.WeatherJsonBean;
import tsou.lib.protocol.Protocol;

/**
 * 从应用服务器读取天气(weather.json)
 */
public class WeatherUtil {

    public interface CallBack {
        void back(WeatherJsonBean bean);
    }

    public static void loadNewWeatherInfo(final Context context, final CallBack callBack) {
        new AsyncTask<Void, Void, WeatherJsonBean>() {
            @Override
            protected WeatherJsonBean doInBackground(Void... params) {
                return new Protocol(context).request("weather.json", null, WeatherJsonBean.class);
            }

            @Override
            protected void onPostExecute(WeatherJsonBean bean) {
                // A failed request produces no callback at all, so callers get no signal for
                // failure. callBack must be non-null for success to be delivered.
                if (bean != null) {
                    callBack.back(bean);
                }
            }
        }.execute();
    }
}
