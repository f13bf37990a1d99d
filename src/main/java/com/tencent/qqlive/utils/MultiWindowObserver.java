/*
 * Relays multi-window mode changes to listeners kept in one static ListenerMgr, and answers
 * whether an activity is currently in multi-window mode. Whoever calls onMultiWindowModeChanged
 * drives the broadcast, while register and unRegister only add or remove listeners.
 */
package com.tencent.qqlive.utils;

import android.app.Activity;
import android.provider.Settings;
import com.tencent.qqlive.modules.login.ListenerMgr;

/**
 * <p/>
 * APP分屏观察者
 */
public class MultiWindowObserver {
    public static ListenerMgr<IOnMultiWindowModeChangedListener> sListenerMgr = new ListenerMgr<IOnMultiWindowModeChangedListener>();

    public interface IOnMultiWindowModeChangedListener {
        void onMultiWindowModeChanged(boolean isInMultiWindowMode);
    }

    /**
     * isInMultiWindowMode is final so that the anonymous callback can pass the same value to the
     * listeners.
     */
    public static void onMultiWindowModeChanged(final boolean isInMultiWindowMode) {

        sListenerMgr.startNotify(new ListenerMgr.INotifyCallback<IOnMultiWindowModeChangedListener>() {
            @Override
            public void onNotify(IOnMultiWindowModeChangedListener listener) {
                listener.onMultiWindowModeChanged(isInMultiWindowMode);
            }
        });
    }

    public static void register(IOnMultiWindowModeChangedListener listener) {
        sListenerMgr.register(listener);
    }

    public static void unRegister(IOnMultiWindowModeChangedListener listener) {
        sListenerMgr.unregister(listener);
    }

    /**
     * A null activity yields false. When hasNougat is false, the answer comes from the "floatmode"
     * system setting, where only a value of 2 counts as multi-window. A failed read is printed and
     * leaves floatMode at 0, so the result is false.
     */
    public static boolean isInMultiWindowMode(Activity activity) {
        boolean result = false;
        if (activity != null) {
            if (AndroidUtils.hasNougat()) {
                result = activity.isInMultiWindowMode();
            } else {
                int floatMode = 0;
                try {
                    floatMode = Settings.System.getInt(UtilsConfig.getAppContext().getContentResolver(), "floatmode", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (floatMode == 2) {
                    result = true;
                }
            }
        }
        return result;
    }

}
