/*
 * Tracks the type of the default network from system callbacks and pushes each change into
 * NetworkUtil. The constructor starts with NONE and schedules a first lookup of the active network
 * on an IO thread. After that, onCapabilitiesChanged derives the type from the capabilities it
 * receives. onLost waits half a second on the main thread and then checks whether the active
 * network still offers internet. All paths meet in updateNetType, which drops repeats and records
 * the new value before notifying. Each method first hands off to a PatchRedirectCenter redirector
 * when one is returned.
 */
package app.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.net.NetType;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import app.threading.ThreadDispatcher;
import app.config.flags.AppContextHolder;

/**
 * Requires API 23 because the class calls ConnectivityManager.getActiveNetwork.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public static final String LOG_TAG = "NetworkCallbackImpl";


    /**
     * Last type handed to NetworkUtil, compared in updateNetType to skip repeats. It is accessed
     * from the initial IO task, from the system callbacks and from the main-thread handler.
     */
    public NetType currentNetType;
    /**
     * Runs the delayed check that onLost posts, on the main thread.
     */
    public Handler mainHandler;

    /**
     * Opens a TCP connection to a fixed host on port 80 with a 2000 ms connect timeout, so the
     * calling thread can block for seconds. The name lookup happens when InetSocketAddress is
     * built, before that timeout applies. Any IOException counts as unreachable.
     */
    private boolean isInternetReachable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11575, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }

        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("www.qq.com", 80), 2000);
            return true;
        } catch (IOException e) {
            LogTools.logInfo2(LOG_TAG, "Real connectivity check failed: " + e.getMessage());
            return false;
        }
    }

    private NetType resolveNetType(NetworkCapabilities networkCapabilities) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11575, (short) 7);
        if (redirector != null) {
            return (NetType) redirector.redirect((short) 7, this, networkCapabilities);
        }

        boolean hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean validated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean hasCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        boolean hasWiFi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);

        // Short-circuit evaluation means the socket probe runs only when the network is not
        // validated but still claims internet access.
        boolean isConnected = validated || (hasInternet && isInternetReachable());

        LogTools.logInfo2(LOG_TAG, String.format("getNetType: isConnected=%b, validated=%b, internet=%b, cellular=%b, wifi=%b",
                isConnected, validated, hasInternet, hasCellular, hasWiFi));

        NetType netType;
        // Cellular is checked before Wi-Fi, so a network reporting both transports maps to CMWAP.
        // One with neither, such as Ethernet, maps to AUTO.
        if (isConnected) {
            if (hasCellular) {
                netType = NetType.CMWAP;
            } else if (hasWiFi) {
                netType = NetType.WIFI;
            } else {
                netType = NetType.AUTO;
            }
        } else {
            netType = NetType.NONE;
        }

        return netType;
    }

    private void refreshNetType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11575, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }

        // A missing service, active network or capabilities object leaves the type unchanged, so
        // after a failed first lookup it stays NONE.
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network defaultNetwork = cm.getActiveNetwork();
            if (defaultNetwork != null) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(defaultNetwork);
                if (networkCapabilities != null) {
                    updateNetType(resolveNetType(networkCapabilities));
                }
            }
        }
    }

    /**
     * Checks only the INTERNET capability, with no validation or socket probe, so it does no
     * network I/O on the main thread in onLost.
     */
    private boolean hasInternetCapability(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11575, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, context);
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network defaultNetwork = cm.getActiveNetwork();
            if (defaultNetwork != null) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(defaultNetwork);
                if (networkCapabilities != null) {
                    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            }
        }
        return false;
    }

    private void updateNetType(NetType netType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11575, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, netType);
            return;
        }
        // Repeated values stop here, so NetworkUtil hears only about actual changes.
        if (currentNetType == netType) {
            return;
        }
        currentNetType = netType;
        LogTools.logInfo2(LOG_TAG, "updateNetwork type = " + netType);
        // NetworkUtil receives the new type before the change is dispatched and the network is
        // refreshed.
        NetworkUtil.setNetType(netType);
        NetworkUtil.dispatchChange(3);
        NetworkUtil.refreshNetwork();
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11575, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, network, networkCapabilities);
            return;
        }
        super.onCapabilitiesChanged(network, networkCapabilities);
        LogTools.logInfo2(LOG_TAG, "onCapabilitiesChanged,network = " + network);
        NetType netType = resolveNetType(networkCapabilities);
        // A NONE result is ignored here, so an unvalidated capability update never lowers the
        // type. Only the delayed check in onLost reports NONE.
        if (netType != NetType.NONE) {
            updateNetType(netType);
        }
    }

    @Override
    public void onLost(@NonNull Network network) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11575, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, network);
            return;
        }
        super.onLost(network);
        LogTools.logInfo2(LOG_TAG, "onLost,network = " + network);
        // The check runs 500 ms later against whatever network is active by then. If a network
        // with internet has taken over in that time, losing the old one reports nothing.
        mainHandler.postDelayed(() -> {
            IPatchRedirector lambdaRedirector = PatchRedirectCenter.getRedirector(11575, (short) 9);
            if (lambdaRedirector != null) {
                lambdaRedirector.redirect((short) 9, this);
                return;
            }
            if (!hasInternetCapability(AppContextHolder.getContext())) {
                updateNetType(NetType.NONE);
            }
        }, 500);
    }

    public NetworkChangeCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11575, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        currentNetType = NetType.NONE;
        mainHandler = new Handler(Looper.getMainLooper());
        // The first lookup may run the blocking socket probe, so it goes to an IO thread and the
        // constructor returns at once with NONE.
        ThreadDispatcher.getInstance().runOnIoThread(() -> {
            IPatchRedirector lambdaRedirector = PatchRedirectCenter.getRedirector(11575, (short) 10);
            if (lambdaRedirector != null) {
                lambdaRedirector.redirect((short) 10, this);
                return;
            }
            refreshNetType();
        });
    }

}
