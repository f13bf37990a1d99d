/*
 * Keeps one static NetworkMonitorReceiver registered for android.net.conn.CONNECTIVITY_CHANGE on
 * the application context from AppHolder.provide(). registerSwitchObserver hands switchListener to
 * AppSwitchObserver. Going to the background unregisters the receiver and clears the field, and
 * coming back to the front calls startMonitor when the field is null. The static receiver field is
 * the shared state, and null means nothing is registered. Each method, the static block and the
 * listener first check PatchRedirectCenter for a redirector and skip their own body when one
 * exists.
 */
package app.bootstrap;

import android.content.Context;
import android.content.IntentFilter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppSwitchObserver;
import com.tencent.qqlive.utils.NetworkMonitorReceiver;

import app.common.AppHolder;

/**
 * 网络变化监听器
 */
public class NetworkWatcher {
    /**
     * Null while no receiver is registered; onSwitchFront and onSwitchBackground both test it
     * through getReceiver.
     */
    public static NetworkMonitorReceiver receiver;
    
    
    public static NetworkMonitorReceiver getReceiver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16218, (short) 4);
        if (redirector != null) {
            return (NetworkMonitorReceiver) redirector.redirect((short) 4);
        }
        return receiver;
    }
    
    /**
     * Returns its argument; onSwitchBackground passes null here after unregistering.
     */
    public static NetworkMonitorReceiver setReceiver(NetworkMonitorReceiver receiver) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16218, (short) 6);
        if (redirector != null) {
            return (NetworkMonitorReceiver) redirector.redirect((short) 6, receiver);
        }
        NetworkWatcher.receiver = receiver;
        return receiver;
    }
    
    public static void startMonitor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16218, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
            return;
        }
        registerReceiver3();
    }
    
    
    /**
     * 使用系统的方法来注册广播
     */
    public static void registerReceiver3() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16218, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        /**使用系统的方式*/
        receiver = new NetworkMonitorReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        AppHolder.provide().registerReceiver(receiver, intentFilter);
    }
    
    
    /**
     * Assigned in the static block below, unless that block is redirected, so it exists before
     * registerSwitchObserver can pass it on.
     */
    public static AppSwitchObserver.IFrontBackgroundSwitchListener switchListener;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16218, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            switchListener = new AppSwitchObserver.IFrontBackgroundSwitchListener() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(16220, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                @Override
                public void onSwitchFront() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16220, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    /**回到前台需要重新启动一个监听器或是开启监听器*/
                    if (getReceiver() == null) {
                        startMonitor();
                    }
                }
    
                @Override
                public void onSwitchBackground() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16220, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this);
                        return;
                    }
                    /**时间已经不再监听网络变化了，将该广播取消*/
                    if (getReceiver() != null) {
                        AppHolder.provide().unregisterReceiver(getReceiver());
                        /**将变量置空*/
                        setReceiver(null);
                    }
                }
            };
        }
    }
    
    /**
     * 注册前台和后台的切换的监听器
     */
    public static void registerSwitchObserver(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16218, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context);
            return;
        }
        // Registering the shared listener is what ties the receiver's lifetime to foreground and
        // background switches.
        AppSwitchObserver.register(switchListener);
    }

    public NetworkWatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16218, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
