/*
 * Finds, through reflection on the main thread's message queue, the still-queued message that
 * launches the first activity, and reads that activity's launch Intent and PackageItemInfo from
 * it. findMessage goes from ActivityThread to its handler mH, takes the head of that handler's
 * queue and follows the next links. From API 28 it matches an EXECUTE_INSTRUMENT message whose
 * first activity callback is a LaunchActivityItem; on API 21 to 27 it matches a LAUNCH_ACTIVITY
 * message. The message, Intent and info are kept in static fields once found. Lookups give null
 * below API 21, after the message has left the queue, or when any reflected step gives null.
 */
package com.tencent.qqlive.utils;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.MessageQueue;

import java.util.ArrayList;

public class AppLaunchUtil {

    public static final String ACTIVITY_INFO = "activityInfo";
    public static final String TAG = "AppLaunchUtil";
    public static final String CURRENT_ACTIVITY_THREAD = "currentActivityThread";

    public static final String ANDROID_APP_ACTIVITY_THREAD = "android.app.ActivityThread";
    public static final String M_H = "mH";

    public static final String ANDROID_OS_MESSAGE = "android.os.Message";
    public static final String NEXT = "next";

    public static final int LAUNCH_ACTIVITY = 100;
    public static final int EXECUTE_INSTRUMENT = 159;

    public static final String INTENT = "intent";
    public static final String M_INTENT = "mIntent";
    public static final String LAUNCH_ACTIVITY_ITEM = "android.app.servertransaction.LaunchActivityItem";
    public static final String M_ACTIVITY_CALLBACKS = "mActivityCallbacks";

    public static final String M_MESSAGES = "mMessages";
    public static final String M_INFO = "mInfo";

    /**
     * Set by findMessage and returned as is afterwards. A null result is stored as null, so later
     * calls walk the queue again.
     */
    public static Message mMessage = null;

    /**
     * Cached by findStartupIntent once found; while it is null, each call repeats the whole
     * lookup.
     */
    public static Intent mIntent = null;

    /**
     * Cached only by findComponentName; getPackageItemInfo itself never writes it.
     */
    public static PackageItemInfo mInfo = null;

    /**
     * Returns the class name from the cached or newly found PackageItemInfo, or null when no
     * launch message can be found.
     */
    public static String findComponentName() {
        if (mInfo != null) {
            return mInfo.name;
        }
        try {
            mInfo = getPackageItemInfo();
            if (mInfo == null) {
                return null;
            }

            return mInfo.name;
        } catch (Exception e) {
            return mInfo.name;
        }
    }

    public static Message findMessage() {
        if (mMessage != null) {
            return mMessage;
        }
        // Gets the process's ActivityThread from its static currentActivityThread method; null
        // here ends the search with no message.
        Object activityThread = SystemReflectUtil.invokeMethod(ANDROID_APP_ACTIVITY_THREAD, CURRENT_ACTIVITY_THREAD,
                null, null, null);
        if (activityThread == null) {
            return null;
        }
        Handler handler = (Handler) SystemReflectUtil.getField(activityThread.getClass(), M_H, activityThread);
        if (handler == null) {
            return null;
        }

        // mMessages is the head of the queue's linked list of pending messages, which getNext
        // follows one link at a time.
        Message root = (Message) SystemReflectUtil.getField(MessageQueue.class, M_MESSAGES,
                handler.getLooper().getQueue());
        if (root == null) {
            return null;
        }

        // Stores whatever the walk finds, including null when no matching message is queued any
        // more.
        mMessage = findMessageWithWhat(root);

        return mMessage;
    }

    /**
     * The match rule depends on the platform version, because from API 28 activity launches arrive
     * wrapped in transaction messages.
     */
    public static Message findMessageWithWhat(Message root) {
        if (Build.VERSION.SDK_INT >= 28) {
            return findMessageWithWhat28(root);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            return findMessageWithWhat21(root);
        }
        return null;
    }

    @TargetApi(21)
    public static Message findMessageWithWhat21(Message root) {
        Message result = root;
        while (result != null) {
            if (result.what == LAUNCH_ACTIVITY) {
                break;
            } else {
                result = getNext(result);
            }
        }

        return result;
    }

    @TargetApi(28)
    public static Message findMessageWithWhat28(Message root) {
        Message result = root;

        while (result != null) {
            if (result.what == EXECUTE_INSTRUMENT) {
                Object activityCallback = getActivityCallback(result);
                if (activityCallback == null) {
                    result = getNext(result);
                    continue;
                }

                // Compares class identity exactly, so a subclass of LaunchActivityItem would not
                // match.
                if (activityCallback.getClass() == SystemReflectUtil.forName(LAUNCH_ACTIVITY_ITEM)) {
                    return result;
                }
            }
            result = getNext(result);
        }

        return null;
    }

    /**
     * With no launch message, the version-specific helpers return null. An exception from any step
     * returns whatever is cached, which stays null on a first failure because the assignment never
     * runs.
     */
    public static Intent findStartupIntent() {
        try {
            if (mIntent != null) {
                return mIntent;
            }

            Message message = findMessage();

            if (Build.VERSION.SDK_INT >= 28) {
                mIntent = findStartupIntent28(message);
            } else if (Build.VERSION.SDK_INT >= 21) {
                mIntent = findStartupIntent21(message);
            }

            return mIntent;
        } catch (Exception e) {
            return mIntent;
        }
    }

    @TargetApi(28)
    public static Intent findStartupIntent28(Message message) {
        Object activityCallback = getActivityCallback(message);
        if (activityCallback == null) {
            return null;
        }

        // Reads the mIntent field of the LaunchActivityItem found in the message.
        return (Intent) SystemReflectUtil.getField(activityCallback.getClass(), M_INTENT, activityCallback);
    }

    @TargetApi(21)
    public static Intent findStartupIntent21(Message message) {
        if (message == null) {
            return null;
        }
        Object record = message.obj;
        if (record == null) {
            return null;
        }

        // Before API 28 the message's obj is a record, and its intent field is read here.
        return (Intent) SystemReflectUtil.getField(record.getClass(), INTENT, record);
    }

    /**
     * Reads the mActivityCallbacks list from message.obj and returns its first element. Returns
     * null for a null message, obj or list, or for an empty list.
     */
    public static Object getActivityCallback(Message message) {
        if (message == null) {
            return null;
        }
        Object record = message.obj;
        if (record == null) {
            return null;
        }

        ArrayList callbacks = (ArrayList) SystemReflectUtil.getField(record.getClass(), M_ACTIVITY_CALLBACKS, record);
        if (callbacks == null) {
            return null;
        }
        if (callbacks.isEmpty()) {
            return null;
        }

        return callbacks.get(0);
    }

    public static Message getNext(Message message) {
        // The next link is a private field of Message, read by class name.
        return (Message) SystemReflectUtil.getField(ANDROID_OS_MESSAGE, NEXT, message);
    }

    /**
     * Does no caching itself; each call walks the queue unless findMessage has already cached the
     * message.
     */
    public static PackageItemInfo getPackageItemInfo() {
        Message message = findMessage();
        if (message == null) {
            return null;
        }
        return getPackageItemInfo(message);
    }

    public static PackageItemInfo getPackageItemInfo(Message message) {
        if (Build.VERSION.SDK_INT >= 28) {
            return getPackageItemInfo28(message);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            return getPackageItemInfo21(message);
        }
        return null;
    }

    @TargetApi(28)
    public static PackageItemInfo getPackageItemInfo28(Message message) {
        Object activityCallback = getActivityCallback(message);
        if (activityCallback == null) {
            return null;
        }
        // Reads the mInfo field of the same first callback that findStartupIntent28 reads mIntent
        // from.
        return (PackageItemInfo) SystemReflectUtil.getField(activityCallback.getClass(), M_INFO, activityCallback);
    }

    @TargetApi(21)
    public static PackageItemInfo getPackageItemInfo21(Message message) {
        if (message == null) {
            return null;
        }
        Object record = message.obj;
        if (record == null) {
            return null;
        }

        // On API 21 to 27, the record's activityInfo field supplies the info.
        return (PackageItemInfo) SystemReflectUtil.getField(record.getClass(), ACTIVITY_INFO, record);
    }
}
