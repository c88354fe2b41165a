/*
 * Reports whether the device has a connected active network and logs the outcome under a debug
 * tag.
 */
package app.handlers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtil {
    public static final String TAG = "Wa";

    /**
     * Returns true only when an active network exists and reports itself connected. No active
     * network, or one that is not yet connected, gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            Log.d(TAG, "no internet connection");
            return false;
        }
        else {
            if(networkInfo.isConnected()) {
                Log.d(TAG, " internet connection available...");
                return true;
            }
            else {
                Log.d(TAG, " internet connection");
            }
        }
        return false;
    }
}
