/*
 * Implements ConnectionMonitor over an Android SharedPreferences file named spName, choosing on
 * each call between direct access and a round trip through PrefsIpcClient. The direct path is
 * taken when ApplyUrlProvider.isMainProcess() is true or the PollingController service reports
 * unavailable. Otherwise each read, write and control call becomes a request whose type code
 * matches PrefsIpcServer's cases. On the direct path, the preferences and one editor are created
 * lazily and reused, and beginBatch and commit bracket writes that are saved only at commit.
 */
package shark;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

public final class SharedPrefsStore implements ConnectionMonitor {

    /**
     * While true, put, remove and clear only stage changes in the cached editor and return without
     * saving; commit sets it back. It is set only on the direct path, so a remote process's batch
     * lives on the handler's store.
     */
    public boolean batchMode;

    /**
     * Opened on first use by getPrefs and kept for the store's life.
     */
    public SharedPreferences prefs;

    /**
     * Reused by every write, so anything staged in batch mode stays here until commit saves it.
     */
    public SharedPreferences.Editor editor;

    public String spName;
    public Context context;

    /**
     * Off the main thread, or below SDK 9, the change is saved by a synchronous commit and its
     * result is returned. On the main thread, apply is called by reflection so the disk write does
     * not block; that answers true without knowing the outcome, and a reflection failure falls
     * back to commit.
     */
    public static boolean applyOrCommit(SharedPreferences.Editor editor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 25);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 25, editor);
        }
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId() || AndroidVersion.getSdkInt() < 9) {
            return editor.commit();
        }
        try {
            editor.getClass().getMethod("apply").invoke(editor);
            return true;
        } catch (Throwable e) {
            return editor.commit();
        }
    }

    /**
     * Synchronized so that two threads passing the null check together do not both open the
     * preferences; later calls return the cached object.
     */
    private synchronized SharedPreferences getPrefs() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 2);
        if (redirector != null) {
            return (SharedPreferences) redirector.redirect((short) 2, this);
        }
        if (this.prefs == null) {
            this.prefs = this.context.getSharedPreferences(this.spName, 4);
        }
        return this.prefs;
    }

    private SharedPreferences.Editor getEditor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 3);
        if (redirector != null) {
            return (SharedPreferences.Editor) redirector.redirect((short) 3, this);
        }
        if (this.editor == null) {
            this.editor = getPrefs().edit();
        }
        return this.editor;
    }

    /**
     * Only records the name and context; the file is opened on first access, and batch mode starts
     * off.
     */
    public SharedPrefsStore(Context context, String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, name);
            return;
        }
        this.batchMode = false;

        this.spName = name;
        this.context = context;
    }

    /**
     * The OrNull, OrZero and OrFalse readers pass a fixed default to the two-argument getters, so
     * they follow the same local-or-remote routing.
     */
    @Override
    public final String getStringOrNull(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this, key);
        }
        return getString(key, null);
    }

    @Override
    public final int getIntOrZero(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this, key);
        }
        return getInt(key, 0);
    }

    @Override
    public final float getFloatOrZero(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 8);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 8, this, key);
        }
        return getFloat(key, 0.0F);
    }

    @Override
    public final long getLongOrZero(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 10);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 10, this, key);
        }
        return getLong(key, 0L);
    }

    @Override
    public final boolean getBooleanOrFalse(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this, key);
        }
        return getBoolean(key, false);
    }

    /**
     * Only a non-batch local write returns the commit or apply result. A batched write, an
     * exception from the editor and the remote path all answer true, so false means a local save
     * failed. For example, putString("a", "b") in batch mode stages the pair and returns true
     * without touching disk.
     */
    @Override
    public final boolean putString(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this, key, value);
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            SharedPreferences.Editor editor = getEditor();
            try {
                editor.putString(key, value);
                if (!this.batchMode) {
                    return applyOrCommit(editor);
                }
            } catch (Exception e) {
                return true;
            }
        } else {
            // Remote writes use type 1, and no reply is checked.
            PrefsIpcClient.sendValue(this.spName, key, 1, value);
        }
        return true;
    }

    /**
     * Same pattern as putString, with type code 2.
     */
    @Override
    public final boolean putInt(String key, int value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this, key, value);
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            SharedPreferences.Editor editor = getEditor();
            try {
                editor.putInt(key, value);
                if (!this.batchMode) {
                    return applyOrCommit(editor);
                }
            } catch (Exception e) {
                return true;
            }
        } else {
            PrefsIpcClient.sendValue(this.spName, key, 2, Integer.valueOf(value));
        }
        return true;
    }

    /**
     * Same pattern as putString, with type code 4; long uses 3.
     */
    @Override
    public final boolean putFloat(String key, float value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, new Object[]{this, key, Float.valueOf(value)});
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            SharedPreferences.Editor editor = getEditor();
            try {
                editor.putFloat(key, value);
                if (!this.batchMode) {
                    return applyOrCommit(editor);
                }
            } catch (Exception e) {
                return true;
            }
        } else {
            PrefsIpcClient.sendValue(this.spName, key, 4, Float.valueOf(value));
        }
        return true;
    }

    /**
     * Same pattern as putString, with type code 3.
     */
    @Override
    public final boolean putLong(String key, long value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17, new Object[]{this, key, Long.valueOf(value)});
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            SharedPreferences.Editor editor = getEditor();
            try {
                editor.putLong(key, value);
                if (!this.batchMode) {
                    return applyOrCommit(editor);
                }
            } catch (Exception e) {
                return true;
            }
        } else {
            PrefsIpcClient.sendValue(this.spName, key, 3, Long.valueOf(value));
        }
        return true;
    }

    /**
     * Same pattern as putString, with type code 5.
     */
    @Override
    public final boolean putBoolean(String key, boolean value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, new Object[]{this, key, Boolean.valueOf(value)});
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            SharedPreferences.Editor editor = getEditor();
            try {
                editor.putBoolean(key, value);
                if (!this.batchMode) {
                    return applyOrCommit(editor);
                }
            } catch (Exception e) {
                return true;
            }
        } else {
            PrefsIpcClient.sendValue(this.spName, key, 5, Boolean.valueOf(value));
        }
        return true;
    }

    /**
     * Both paths return defValue for a missing key. When the stored value has another type,
     * SharedPreferences throws ClassCastException locally, while the remote path ends in defValue
     * because the handler catches the error.
     */
    @Override
    public final String getString(String key, String defValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this, key, defValue);
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            return getPrefs().getString(key, defValue);
        }
        return PrefsIpcClient.queryValue(this.spName, key, 1, String.class, defValue);
    }

    @Override
    public final float getFloat(String key, float defValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 9);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 9, new Object[]{this, key, Float.valueOf(defValue)});
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            return getPrefs().getFloat(key, defValue);
        }
        // The default is boxed for the request and the result unboxed; this cannot be null,
        // because extractValue returns the non-null default whenever it has nothing else.
        return PrefsIpcClient.queryValue(this.spName, key, 4, Float.class, Float.valueOf(defValue)).floatValue();
    }

    @Override
    public final int getInt(String key, int defValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this, key, defValue);
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            return getPrefs().getInt(key, defValue);
        }
        return PrefsIpcClient.queryValue(this.spName, key, 2, Integer.class, Integer.valueOf(defValue)).intValue();
    }

    @Override
    public final long getLong(String key, long defValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 11);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 11, new Object[]{this, key, Long.valueOf(defValue)});
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            return getPrefs().getLong(key, defValue);
        }
        return PrefsIpcClient.queryValue(this.spName, key, 3, Long.class, Long.valueOf(defValue)).longValue();
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, new Object[]{this, key, Boolean.valueOf(defValue)});
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            return getPrefs().getBoolean(key, defValue);
        }
        return PrefsIpcClient.queryValue(this.spName, key, 5, Boolean.class, Boolean.valueOf(defValue)).booleanValue();
    }

    /**
     * A remote remove goes out as a type-8 read request and returns the handler store's result, or
     * false when no answer arrives.
     */
    @Override
    public final boolean remove(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21, this, key);
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            SharedPreferences.Editor editor = getEditor();
            try {
                editor.remove(key);
                if (!this.batchMode) {
                    return applyOrCommit(editor);
                }
            } catch (Exception e) {
                return true;
            }
        } else {
            return PrefsIpcClient.queryValue(this.spName, key, 8, Boolean.class, Boolean.FALSE).booleanValue();
        }
        return true;
    }

    /**
     * Exceptions from the editor are ignored. In batch mode the clear waits for commit, and
     * SharedPreferences applies clear before the other staged edits, so beginBatch, putInt, clear,
     * commit keeps the new int. Remote clears use type 7.
     */
    @Override
    public final void clear() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
            return;
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            SharedPreferences.Editor editor = getEditor();
            try {
                editor.clear();
                if (!this.batchMode) {
                    applyOrCommit(editor);
                }
            } catch (Exception e) {
            }
        } else {
            PrefsIpcClient.queryValue(this.spName, null, 7, Void.class, null);
        }
    }

    /**
     * Leaves batch mode and saves the cached editor with a synchronous commit, even on the main
     * thread. With no editor yet, nothing was staged, so the answer is true; remote commits use
     * type 10.
     */
    @Override
    public final boolean commit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 23);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 23, this);
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            this.batchMode = false;
            if (this.editor != null) {
                return this.editor.commit();
            }
            return true;
        }
        return ((Boolean) PrefsIpcClient.queryValue(this.spName, null, 10, Boolean.class, Boolean.FALSE)).booleanValue();
    }

    /**
     * There is no nesting count: a second beginBatch changes nothing, and the first commit ends
     * the batch. Remote batches use type 9.
     */
    @Override
    public final void beginBatch() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this);
            return;
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            this.batchMode = true;
        } else {
            PrefsIpcClient.queryValue(this.spName, null, 9, Void.class, null);
        }
    }

    /**
     * The remote answer is false both for a missing key and when no answer arrives.
     */
    @Override
    public final boolean contains(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this, key);
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            return getPrefs().contains(key);
        }
        return PrefsIpcClient.queryValue(this.spName, key, 6, Boolean.class, Boolean.FALSE).booleanValue();
    }

    /**
     * Locally this is the preferences' own map. Remotely it is a HashMap rebuilt from the
     * handler's bundle, holding only int, String, long, float and boolean entries, or null when
     * the reply has none.
     */
    @Override
    public final Map<String, ?> getAll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13817, (short) 24);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 24, this);
        }
        if (ApplyUrlProvider.isMainProcess() || !ServiceLocator.getService(PollingController.class).isAvailable()) {
            return getPrefs().getAll();
        }
        return (Map) PrefsIpcClient.queryValue(this.spName, null, 11, Map.class, null);
    }
}
