package app.login.privacy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.SystemClock;

import app.lcm.util.LogUtil;

public class CellularSwitcher {
    public static volatile CellularSwitcher instance;

    public volatile Network cellularNetwork;

    public static CellularSwitcher getInstance() {
        if (instance == null) {
            synchronized (CellularSwitcher.class) {
                if (instance == null) {
                    instance = new CellularSwitcher();
                }
            }
        }
        return instance;
    }

    public void switchNetwork(Context context, final long start) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return;
            }
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build();
            manager.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    cellularNetwork = network;
                    LogUtil.logInfo("NetworkLoginLogger", "switchNetwork onAvailable cost",
                            Long.valueOf(SystemClock.uptimeMillis() - start));
                }

                @Override
                public void onLost(Network network) {
                    if (network.equals(cellularNetwork)) {
                        cellularNetwork = null;
                    }
                }
            });
        } catch (Throwable e) {
            LogUtil.logError("NetworkLoginLogger", "switchNetwork Exception", e);
        }
    }
}
