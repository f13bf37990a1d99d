/*
 * Keeps every piece of identifier state in static fields so all callers share one copy: the
 * instance, a worker thread and handler, the application context, a lock, a bridge, four cached
 * identifier strings and three observers. The operations themselves are native; Java only declares
 * them and creates the lock. Instance methods cover support checks, fetching and looking up ids,
 * and posting or handling results keyed by an int command. Static helpers cover the bridge, key
 * building, properties, events, and starting or stopping work.
 */
package com.bun.miitmdid.identifier.proxy;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class IdentifierManager {

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15077, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1);
        } else {
            // The lock is only created on the unpatched path; when a redirector takes over, the
            // field stays null unless set elsewhere.
            lock = new Object();
        }
    }

    @Keep
    public static IdentifierManager instance;
    @Keep
    public static Handler workHandler;
    @Keep
    public static HandlerThread workThread;
    @Keep
    public static boolean initialized;
    @Keep
    public static Context appContext;
    @Keep
    public static Object lock;
    @Keep
    public static NativeBridge proxy;

    /**
     * These caches start as null and are shared by every instance, because they are static.
     */
    @Keep
    public static String cachedOaid;
    @Keep
    public static String cachedVaid;
    @Keep
    public static String cachedAaid;
    @Keep
    public static String cachedUdid;

    /**
     * There are observers for only three identifiers; UDID has no matching observer field.
     */
    @Keep
    public static IdObserver oaidObserver;
    @Keep
    public static IdObserver vaidObserver;
    @Keep
    public static IdObserver aaidObserver;

    @Keep
    public static native NativeBridge getProxy();

    @Keep
    public static native String buildKey(String key, String peer);

    @Keep
    public static native void dispatchEvent(Context context, int cmd, String value);

    @Keep
    public static native String readProperty(String key);

    @Keep
    public static native IdentifierManager getInstance(Context context);

    @Keep
    public static native Object getLock();

    @Keep
    public static native void startWork();

    @Keep
    public static native void stopWork();

    @Keep
    public native boolean isSupported();

    @Keep
    public native String fetchId(String key);

    @Keep
    public native String getOaid();

    @Keep
    public native String lookupId(String key);

    /**
     * Being private, this native method can be called only from within this class, including
     * through JNI.
     */
    @Keep
    private native void postMessage(int cmd, String value);

    @Keep
    public native void handleResult(int cmd, String value);

    @Keep
    public IdentifierManager() {
        // Unlike most patched members this does not return after redirecting, but the body is
        // empty, so either way nothing else runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15077, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        }
    }

}
