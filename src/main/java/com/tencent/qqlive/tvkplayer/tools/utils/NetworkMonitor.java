/*
 * Watches Android connectivity broadcasts and, on each one, notifies an optional listener and
 * refreshes network-dependent state. One instance is built through a holder class. start registers
 * the receiver on the application context once, sets the static initialized flag, and queues an
 * initial network-info refresh on a shared executor. Each matching broadcast then runs
 * handleNetworkChange, which calls the listener before it updates device info, content encoding
 * and HTTP DNS.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.http.dns.HttpDnsManager;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkMonitor {
    public interface NetworkChangeListener {
        void onNetworkChanged(Context context);
    }

    /**
     * The constructor resets it to false, and start reads it to skip a repeat registration.
     */
    public static AtomicBoolean initialized;

    public NetworkChangeListener listener;

    // Routes executor submissions through ThreadHooker; falls back to the service itself when not handled
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"
    })
    @HookPoint("execute")
    @HookTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    public static void executeWithHook(final ExecutorService executorService, final Runnable command) {
        // A false result means ThreadHooker did not take the task, so the service runs it
        // directly; on true the command must not be submitted a second time.
        if (!ThreadHooker.execute(executorService, command)) {
            executorService.execute(command);
        }
    }

    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action delivered to this receiver is ignored.
            if (isConnectivityChange(intent)) {
                handleNetworkChange(context);
            }
        }
    };

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which getInstance triggers, so JVM class
         * initialization handles the one-time construction.
         */
        public static NetworkMonitor instance = new NetworkMonitor();

        public static NetworkMonitor getInstance() {
            return instance;
        }
    }

    public static NetworkMonitor getInstance() {
        return NetworkMonitor.InstanceHolder.getInstance();
    }

    private NetworkMonitor() {
        initialized = new AtomicBoolean(false);
    }

    public void start() {
        // A call after a finished start returns here, so no second receiver is registered and no
        // second refresh is queued.
        if (initialized.get()) {
            return;
        }
        registerReceiver2();
        // Set even when registration failed, because registerReceiver2 catches that exception, so
        // later calls to start do nothing.
        initialized.set(true);
        // The initial network-info read runs off the caller's thread, so start returns without
        // waiting for it.
        executeWithHook(ThreadManager2
                        .getInstance()
                        .getExecutorService(),
                new Runnable() {
                    @Override
                    public void run() {
                        DeviceInfoUtils.updateNetworkInfo(TVKCommParams.getApplicationContext());
                    }
                });
    }

    private void registerReceiver2() {
        // 注册接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            // A throw here is only logged, and start still goes on.
            TVKCommParams.getApplicationContext().registerReceiver(networkReceiver, filter);
        } catch (Throwable t) {
            LogUtil.e("TVKPlayer", "receiver : register broadcast occur exception");
        }
        LogUtil.i("TVKPlayer", "receiver : register broadcast receivers");
    }

    private void handleNetworkChange(Context context) {
        LogUtil.i("TVKPlayer", "receiver : network changes");
        // The listener is called before DeviceInfoUtils is updated below.
        if (null != listener) {
            listener.onNetworkChanged(context);
        }
        try {
            // 更新 device info
            DeviceInfoUtils.updateNetworkStatus(context);
            DeviceInfoUtils.updateNetworkInfo(context);
            ContentEncodingUtils.onNetworkChange(context);
        } catch (Throwable throwable) {
            LogUtil.e("TVKPlayer", "receiver : update network changes , exception :" + throwable);
        }
        // Outside the try, so HTTP DNS still hears of the change when one of the updates above
        // threw.
        HttpDnsManager.getInstance().onNetworkChange(context);
    }

    private boolean isConnectivityChange(Intent intent) {
        // Calling equals on the constant gives false, not an exception, when the intent has no
        // action.
        return ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction());
    }

}
