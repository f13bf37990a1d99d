/*
 * Static helpers for network code. Two read the numeric host address of a socket address or of a
 * pooled connection's route. One renders a call's URL. One decides whether the device counts as
 * being on a mobile network, which OkHttpClientPool uses when setting up a proxy. The address and
 * URL helpers return an empty string instead of throwing when part of the chain is missing.
 */
package app.net.retry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.common.AppInitializer;
import app.config.flags.AppContextHolder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import okhttp3.Call;
import okhttp3.Connection;

public final class OkHttpUtils {

    public static final String LOG_TAG = "NetworkModule_OkHttpUtils";

    public static String getSocketHostAddress(InetSocketAddress inetSocketAddress) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10497, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, inetSocketAddress);
        }
        try {
            // getAddress() returns null for an unresolved address, and the argument itself may be
            // null. Either null causes a NullPointerException, which is caught so the method
            // returns "".
            InetAddress inetAddress = inetSocketAddress.getAddress();
            return inetAddress.getHostAddress();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getConnectionHostAddress(Connection connection) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10497, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, connection);
        }
        try {
            // Follows the connection to its route and then to its socket address; a null at any
            // step ends in the catch with an empty result.
            InetSocketAddress inetSocketAddress = connection.route().socketAddress();
            InetAddress inetAddress = inetSocketAddress.getAddress();
            return inetAddress.getHostAddress();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getCallUrl(Call call) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10497, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, call);
        }
        try {
            // Converts the HttpUrl to a java.net.URL before calling toString. Any exception along
            // the way gives "".
            return call.request().url().url().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("WrongConstant")
    public static boolean isMobileNetwork() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10497, (short) 2);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 2);
        }

        // Starts as DENIED, so an exception while checking the permission leads to false.
        int permissionResult = PackageManager.PERMISSION_DENIED;
        try {
            Context context = AppInitializer.getContext();
            permissionResult = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE");
        } catch (Exception e) {
        }
        if (permissionResult == PackageManager.PERMISSION_GRANTED) {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return true;
            }

            // type stays 0 when there is no active network or the lookup throws. 0 is
            // ConnectivityManager.TYPE_MOBILE, so those cases count as mobile. Example: wifi
            // reports type 1, which gives false.
            int type = 0;
            try {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null) {
                    type = info.getType();
                }
            } catch (Throwable tr) {
            }

            if (type == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the redirector hook runs here; every helper is static, so instances hold nothing.
     */
    public OkHttpUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10497, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
