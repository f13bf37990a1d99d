/*
 * Checks whether this app's package owns the top running task, and passes front, background, cover
 * and return-to-front events on to listeners held in one static ListenerMgr. The notify methods do
 * not detect transitions themselves; callers invoke them. Each one hands sListenerMgr.startNotify
 * a callback that calls one listener method. Cover and re-front events reach only listeners that
 * implement the matching sub-interface.
 */
package com.tencent.qqlive.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import com.tencent.qqlive.modules.login.ListenerMgr;

/**
 * 检查后台切换到前台
 */
public class AppSwitchObserver {

	/**
	 * Takes up to 10 tasks and checks only the first task's top activity, by prefix, so a package
	 * named com.a.b passes for com.a. A null context, no ActivityManager, an empty list or any
	 * exception gives false.
	 */
	public static boolean isAppOnForeground(Context context) {
		if (context == null) {
			return false;
		}
		try {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			if(activityManager == null){
				return false;
			}
			String packageName = context.getPackageName();

			List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(10);
			if (null != appProcesses && appProcesses.size() > 0) {
				return appProcesses.get(0).topActivity.getPackageName().startsWith(packageName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}




    /**
     * Base type of the shared registry; the sub-interfaces extend it so all of them can register
     * with one manager.
     */
    public interface IFrontBackgroundSwitchListener {
        /**
         * 切换到后台
         *
         */
        void onSwitchBackground();

        /**
         * 切换到前台
         */
        void onSwitchFront();
    }

    /**
     * 重新切换到前台的监听
     */
    public interface IReFrontBackgroundSwitchListener extends IFrontBackgroundSwitchListener {
        /**
         * 重新切换到前台
         */
        void onReSwitchFront();
    }


    /***
     * 切换到Cover的监听
     */
    public interface ICoverSwitchListener extends IFrontBackgroundSwitchListener {
        /***
         * 切换到Cover的时候
         */
        void onSwitchCover();
    }

	/**
	 * One registry shared by every notify method; register and unregister add to it and remove
	 * from it.
	 */
	public static ListenerMgr<IFrontBackgroundSwitchListener> sListenerMgr =
	        new ListenerMgr<IFrontBackgroundSwitchListener>();

	public static void register(IFrontBackgroundSwitchListener listener) {
		sListenerMgr.register(listener);
	}

	public static void unregister(IFrontBackgroundSwitchListener listener) {
		sListenerMgr.unregister(listener);
	}

	public static boolean isBeenBackground = false;

	/**
	 * Listeners that do not implement ICoverSwitchListener are passed over without a call.
	 */
	public static void onSwitchCover() {
	    sListenerMgr.startNotify(new ListenerMgr.INotifyCallback<IFrontBackgroundSwitchListener>() {
            @Override
            public void onNotify(IFrontBackgroundSwitchListener listener) {
               if (listener instanceof  ICoverSwitchListener) {
                   ((ICoverSwitchListener)listener).onSwitchCover();
               }
            }
        });
    }

	public static void onSwitchBackground() {
		sListenerMgr.startNotify(new ListenerMgr.INotifyCallback<IFrontBackgroundSwitchListener>() {

			@Override
			public void onNotify(IFrontBackgroundSwitchListener listener) {
				// Every registered listener receives this, whatever its sub-interface.
				listener.onSwitchBackground();
			}
		});
	}

	public static void onSwitchFront() {
		sListenerMgr.startNotify(new ListenerMgr.INotifyCallback<IFrontBackgroundSwitchListener>() {

			@Override
			public void onNotify(IFrontBackgroundSwitchListener listener) {
				listener.onSwitchFront();
			}
		});
	}

    public static void onReSwitchFront() {
        sListenerMgr.startNotify(new ListenerMgr.INotifyCallback<IFrontBackgroundSwitchListener>() {

            @Override
            public void onNotify(IFrontBackgroundSwitchListener listener) {
                // Only IReFrontBackgroundSwitchListener listeners get onReSwitchFront;
                // onSwitchFront is a separate notification.
                if (listener instanceof IReFrontBackgroundSwitchListener) {
                    ((IReFrontBackgroundSwitchListener) listener).onReSwitchFront();
                }
            }
        });
	}

}
