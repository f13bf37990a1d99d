/*
 * Resolves a device GUID in three layers: an in-memory fallback taken from the Android ID, the
 * value kept in KvConfig.guid, and a ContentProvider at GUIDProvider's URI reached through
 * ContentResolver.call. getGuid and getCacheGuid ask the provider only while the stored value is
 * empty or still equal to the fallback, pass the result through saveGuid, and return the stored
 * value read again afterwards. requestGuid answers at once when a distinct stored GUID exists;
 * otherwise it parks the callback in GuidObservers until getGuid gets a provider answer. Each
 * method first defers to a PatchRedirectCenter redirector under its own id pair when one exists.
 */
package app.identity.guid;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.config.guid.GUIDProvider;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;
import app.common.AppInitializer;
import app.config.flags.KvConfig;
import app.dlna.AppInfoProvider;
import app.ui.util.DeviceUtils;

public class GuidManager {
    /**
     * Fallback GUID shared by all callers; starts as the empty string set in the static block and
     * is filled lazily by getCachedGuid.
     */
    public static String cachedGuid;
    public static final String TAG = "GUIDManager";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile GuidManager instance;
    /**
     * Created and registered in the constructor; its onChange only logs.
     */
    public ContentObserver guidObserver;
    /**
     * Application-context resolver set in the constructor and used both to register guidObserver
     * and to call the provider.
     */
    public ContentResolver resolver;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10247, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12);
        } else {
            cachedGuid = "";
        }
    }

    // Reports a call that is made on the main thread.
    private void checkMainThread() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10247, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this);
        } else if (Looper.myLooper() != Looper.getMainLooper()) {
        } else {
            // Only reports, through LogTools with a new RuntimeException for the stack; execution
            // continues, so a main-thread caller still goes on to the synchronous provider call.
            LogTools.dispatchReportWithThrowable("SimpleTracer", "guid_event", "", "you must call it on sub thread", new RuntimeException("you must call it on sub thread"));
        }
    }

    public static String getCachedGuid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10247, (short) 5);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 5);
        }
        // The Android ID is fetched once per process, unless it comes back null or empty, in which
        // case the next call tries again.
        if (TextUtils.isEmpty(cachedGuid)) {
            cachedGuid = DeviceUtils.getAndroidId();
        }
        return cachedGuid;
    }

    private String getStoredGuid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10247, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        // Raw read with no fallback, unlike loadGuid, so an empty result here means nothing has
        // been stored yet.
        return (String) KvConfig.guid.get();
    }

    public static GuidManager getInstance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10247, (short) 1);
        if (iPatchRedirector != null) {
            return (GuidManager) iPatchRedirector.redirect((short) 1);
        }
        // The unlocked check keeps later calls cheap; the locked recheck stops two threads from
        // both constructing an instance and registering two observers.
        if (instance == null) {
            synchronized (GuidManager.class) {
                if (instance == null) {
                    instance = new GuidManager();
                }
            }
        }
        return instance;
    }

    // A stored value shorter than 32 characters is only replaced by a 32-character one.
    private void saveGuid(String val) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10247, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, val);
            return;
        }
        if (TextUtils.isEmpty(val)) {
            return;
        }
        // loadGuid writes the fallback into KvConfig.guid when it is empty, so the first branch
        // below runs only if the fallback is empty too, and the usual case is the length upgrade.
        // Example: a stored 16-character Android ID with a 32-character value gets replaced; a
        // stored 32-character value is never overwritten.
        String loadGuid = loadGuid();
        if (TextUtils.isEmpty(loadGuid)) {
            KvConfig.guid.put(val);
        } else if (loadGuid.length() < 32 && val.length() == 32) {
            KvConfig.guid.put(val);
        }
    }

    public String loadGuid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10247, (short) 6);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        String str = (String) KvConfig.guid.get();
        if (TextUtils.isEmpty(str)) {
            str = getCachedGuid();
            KvConfig.guid.put(str);
        }
        return str;
    }

    public String getCacheGuid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10247, (short) 9);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 9, (Object) this);
        }
        // Checked first because the provider call below blocks the calling thread.
        checkMainThread();
        String guid = getCachedGuid();
        String storedGuid = getStoredGuid();
        // A stored value equal to the fallback counts as unresolved, so the provider is asked
        // again; any other non-empty stored value skips straight to the return. Example: stored
        // "abc" with cached "abc" queries the provider; stored "xyz" returns "xyz".
        if (Utils.isEmpty(storedGuid) || storedGuid.equals(guid)) {
            // Locks the same object as getGuid and requestGuid, so provider queries and saves from
            // these methods do not overlap.
            synchronized (this) {
                if (Utils.isEmpty(storedGuid) || storedGuid.equals(guid)) {
                    try {
                        // A null Bundle leaves storedGuid as read from storage; a Bundle without a
                        // "guid" key sets it to null.
                        Bundle call = this.resolver.call(GUIDProvider.getProviderUri(), "getCacheGuid", (String) null, (Bundle) null);
                        if (call != null) {
                            storedGuid = call.getString("guid");
                        }
                        if (!Utils.isEmpty(storedGuid)) {
                            guid = storedGuid;
                        }
                        try {
                            // Runs even when the provider gave nothing, passing the fallback;
                            // saveGuid keeps an existing stored value unless the new one has 32
                            // characters and the old one fewer.
                            saveGuid(guid);
                        } catch (Exception e) {
                            LogTools.logVerboseException("GUIDManager", e);
                        }
                    } catch (Exception e) {
                        LogTools.logVerboseException("GUIDManager", e);
                        // After a failure only the log line below uses guid; nothing is saved on
                        // this path.
                        guid = storedGuid;
                    }
                    LogTools.logInfo2("GUIDManager", "synGetCacheGUID:" + guid);
                }
            }
        }
        // The result comes from storage, not from the local guid, so the caller sees what saveGuid
        // kept.
        return getStoredGuid();
    }

    public String getGuid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10247, (short) 8);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 8, (Object) this);
        }
        checkMainThread();
        String guid = getCachedGuid();
        String storedGuid = getStoredGuid();
        if (Utils.isEmpty(storedGuid) || storedGuid.equals(guid)) {
            synchronized (this) {
                if (Utils.isEmpty(storedGuid) || storedGuid.equals(guid)) {
                    try {
                        // Same flow as getCacheGuid, but asks the provider's "getGuid" method and,
                        // on a non-empty answer, wakes the callbacks parked by requestGuid.
                        Bundle call = this.resolver.call(GUIDProvider.getProviderUri(), "getGuid", (String) null, (Bundle) null);
                        if (call != null) {
                            storedGuid = call.getString("guid");
                        }
                        if (!Utils.isEmpty(storedGuid)) {
                            // Observers are notified before saveGuid runs, so they receive the
                            // provider's value even when saveGuid keeps an older stored one.
                            GuidObservers.getInstance().notifyObservers(storedGuid);
                            guid = storedGuid;
                        }
                        try {
                            saveGuid(guid);
                        } catch (Exception e) {
                            LogTools.logVerboseException("GUIDManager", e);
                        }
                    } catch (Exception e) {
                        LogTools.logVerboseException("GUIDManager", e);
                        guid = storedGuid;
                    }
                    LogTools.logInfo2("GUIDManager", "getGUID:" + guid);
                }
            }
        }
        return getStoredGuid();
    }

    public void requestGuid(AppInfoProvider.ValueCallback2 callback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10247, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, callback);
            return;
        }
        checkMainThread();
        // When the gate is closed the callback is dropped and never invoked.
        if (AppContextHolder.isRestrictedMode() && ((Boolean) KvConfig.donotGetGuid.get()).booleanValue()) {
            return;
        }
        String storedGuid = getStoredGuid();
        synchronized (this) {
            // Answers at once only for a stored value that differs from the fallback; an empty or
            // fallback-equal value sends the callback to GuidObservers to wait for getGuid's next
            // non-empty provider answer.
            if (!Utils.isEmpty(storedGuid) && !storedGuid.equals(getCachedGuid())) {
                callback.onValue(storedGuid);
            } else {
                GuidObservers.getInstance().addObserver(callback);
            }
        }
    }

    public GuidManager() {
        IPatchRedirector guidObserver = PatchRedirectCenter.getRedirector(10247, (short) 2);
        if (guidObserver != null) {
            guidObserver.redirect((short) 2, this);
            return;
        }
        // With a null Handler, onChange is invoked directly instead of being posted to a looper;
        // it only logs and refreshes no value.
        this.guidObserver = new ContentObserver(null) {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10246, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, (Object) this, (Object) GuidManager.this, (Object) null);
                }
            }

            @Override
            public void onChange(boolean selfChange) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10246, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, selfChange);
                } else {
                    LogTools.logInfo2("GUIDManager", "mGuidObserver.onChange, selfChange = " + selfChange);
                }
            }
        };
        this.resolver = AppInitializer.getContext().getContentResolver();
        // notifyForDescendants is false, so only changes to that exact URI are delivered, not
        // changes to paths beneath it.
        this.resolver.registerContentObserver(GUIDProvider.getProviderUri(), false, this.guidObserver);
    }

    public void unregisterGuidObserver() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10247, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this);
        }
    }
}
