/*
 * Reports whether the system's active network exists and is connected. The query needs the
 * network-state permission.
 */
package tsou.lib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {
    /** 是否有可用的网络连接 */
    public static boolean isConnect(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
