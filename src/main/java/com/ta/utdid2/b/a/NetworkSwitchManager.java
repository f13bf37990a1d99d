/*
 * Keeps a string key-value store mirrored in two places: the app's private SharedPreferences and
 * an ExternalPreferences store in a folder under external storage. The constructor reads the
 * storage state, opens both copies, overwrites one with the other based on their "t" or "t2"
 * longs, and may then stamp "t2" on both. putString and remove lazily create editors for both
 * stores through prepareEditors, and their changes are saved only when commit runs, which may also
 * stamp "t" and create a missing external store. getString reads the internal copy first and falls
 * back to the external one.
 */
package com.ta.utdid2.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.a.a.StringUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;
import java.util.Map;

public class NetworkSwitchManager {

    public boolean multiProcess = false;
    public String name;
    public String path;

    /**
     * Set once from the external storage state in the constructor; canWrite also decides in
     * prepareEditors whether an external editor is ever created.
     */
    public boolean canRead = false;
    public boolean canWrite = false;

    public SharedPreferences sharedPreferences = null;

    public ExternalPreferences externalPreferences = null;
    /**
     * Both editors are created on first use and then reused, so edits from several put or remove
     * calls pile up until commit.
     */
    public SharedPreferences.Editor editor = null;
    public ExternalPreferences.Editor externalEditor = null;
    public Context mContext = null;
    /**
     * Filled in as a side effect of createStorageDirectory; commit uses it to reopen the external
     * store after writing.
     */
    public StorageDirectory storageDirectory = null;
    /**
     * Switches the constructor to the "t2" comparison rules and stops commit from stamping "t".
     */
    public boolean useSecondTimestamp = false;

    public NetworkSwitchManager(Context context, String path, String name, boolean multiProcess, boolean useSecondTimestamp) {
        // A hot patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13120, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, path, name, Boolean.valueOf(multiProcess), Boolean.valueOf(useSecondTimestamp));
            return;
        }
        this.multiProcess = multiProcess;
        this.useSecondTimestamp = useSecondTimestamp;
        this.name = name;
        this.path = path;
        this.mContext = context;
        // Both stay 0 when there is no context or no external store, which makes the final block
        // below stamp "t2".
        long internalTimestamp = 0L;
        long externalTimestamp = 0L;
        // Without a context no internal store is opened, and sharedPreferences stays null for the
        // life of the object.
        if (this.mContext != null) {
            this.sharedPreferences = context.getSharedPreferences(name, 0);
            internalTimestamp = sharedPreferences.getLong("t", 0L);
        }

        String state = null;
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "mounted" allows reading and writing, "mounted_ro" only reading; an empty or any other
        // state allows neither.
        if (StringUtils.isEmpty(state)) {
            this.canRead = false;
            this.canWrite = false;
        } else if (state.equals("mounted")) {
            this.canRead = true;
            this.canWrite = true;
        } else if (state.equals("mounted_ro")) {
            this.canRead = true;
            this.canWrite = false;
        } else {
            this.canRead = false;
            this.canWrite = false;
        }
        // Synchronize the internal and the external copy by their timestamps
        if ((this.canRead || this.canWrite) && this.mContext != null && !StringUtils.isEmpty(path)) {
            this.storageDirectory = createStorageDirectory(path);
            if (this.storageDirectory != null) {
                try {
                    this.externalPreferences = storageDirectory.getPreferences(name, 0);
                    if (this.externalPreferences != null) {
                        externalTimestamp = externalPreferences.getLong("t", 0L);
                        // In this mode the newer "t" wins; for example internal 500 and external
                        // 300 copies internal over external, and a tie also copies internal over
                        // external.
                        if (!this.useSecondTimestamp) {
                            if (internalTimestamp > externalTimestamp) {
                                copyPreferences(sharedPreferences, externalPreferences);
                                // Each copy is followed by reopening the overwritten store so the
                                // field reflects what was just written.
                                externalPreferences = storageDirectory.getPreferences(name, 0);
                            } else if (internalTimestamp < externalTimestamp) {
                                copyToPreferences(externalPreferences, sharedPreferences);
                                sharedPreferences = context.getSharedPreferences(name, 0);
                            } else if (internalTimestamp == externalTimestamp) {
                                copyPreferences(sharedPreferences, externalPreferences);
                                externalPreferences = storageDirectory.getPreferences(name, 0);
                            }
                        } else {
                            // Here the older nonzero "t2" wins: internal 100 and external 200
                            // copies internal over external; a zero stamp loses to any positive
                            // one, and a tie copies internal over external.
                            internalTimestamp = sharedPreferences.getLong("t2", 0L);
                            externalTimestamp = externalPreferences.getLong("t2", 0L);
                            if (internalTimestamp < externalTimestamp && internalTimestamp > 0L) {
                                copyPreferences(sharedPreferences, externalPreferences);
                                externalPreferences = storageDirectory.getPreferences(name, 0);
                            } else if (internalTimestamp > externalTimestamp && externalTimestamp > 0L) {
                                copyToPreferences(externalPreferences, sharedPreferences);
                                sharedPreferences = context.getSharedPreferences(name, 0);
                            } else if (internalTimestamp == 0L && externalTimestamp > 0L) {
                                copyToPreferences(externalPreferences, sharedPreferences);
                                sharedPreferences = context.getSharedPreferences(name, 0);
                            } else if (externalTimestamp == 0L && internalTimestamp > 0L) {
                                copyPreferences(sharedPreferences, externalPreferences);
                                externalPreferences = storageDirectory.getPreferences(name, 0);
                            } else if (internalTimestamp == externalTimestamp) {
                                copyPreferences(sharedPreferences, externalPreferences);
                                externalPreferences = storageDirectory.getPreferences(name, 0);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        }

        // The locals hold the stamps read before syncing; when no external store was opened they
        // still hold the "t" reads even in the second mode.
        if (internalTimestamp != externalTimestamp || (internalTimestamp == 0L && externalTimestamp == 0L)) {
            long currentTimeMillis = System.currentTimeMillis();
            // In the first mode this stamps whenever the pair differed or both were 0; in the
            // second mode only when both were 0. Both stores get the same current time under "t2".
            if (!this.useSecondTimestamp || (this.useSecondTimestamp && internalTimestamp == 0L && externalTimestamp == 0L)) {
                if (this.sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putLong("t2", currentTimeMillis);
                    editor.commit();
                }
                try {
                    if (this.externalPreferences != null) {
                        ExternalPreferences.Editor externalEditor = externalPreferences.edit();
                        if (externalEditor != null) {
                            externalEditor.putLong("t2", currentTimeMillis);
                            externalEditor.commit();
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Returns null when no external directory is available; otherwise the new directory is also
     * kept in the storageDirectory field.
     */
    private StorageDirectory createStorageDirectory(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13120, (short) 2);
        if (redirector != null) {
            return (StorageDirectory) redirector.redirect((short) 2, this, path);
        }
        File file = getExternalDir(path);
        if (file != null) {
            storageDirectory = new StorageDirectory(file.getAbsolutePath());
            return storageDirectory;
        }
        return null;
    }

    private File getExternalDir(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13120, (short) 3);
        if (redirector != null) {
            return (File) redirector.redirect((short) 3, this, path);
        }
        File sdcardDir = null;

        sdcardDir = Environment.getExternalStorageDirectory();

        if (sdcardDir != null) {
            // Joins the external root and the relative path, so root "/sdcard" and path "x" give
            // "/sdcard/x".
            File content = new File(String.format("%s%s%s", sdcardDir.getAbsolutePath(), File.separator, path));
            if (!content.exists()) {

                // The result of mkdirs is not checked, so the returned File may not exist.
                content.mkdirs();
            }
            return content;
        } else {
            return null;

        }
    }

    /**
     * Makes the external store a replica of the internal one: target is cleared, then each String,
     * Integer, Long, Float and Boolean entry is copied, including the stamp keys; values of any
     * other type are dropped.
     */
    private void copyPreferences(SharedPreferences source, ExternalPreferences target) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13120, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, source, target);
            return;
        }
        if (source == null || target == null) {
            return;
        }

        ExternalPreferences.Editor editor = target.edit();
        if (editor == null) {
            return;
        }

        editor.clear();

        Map<String, ?> entries = source.getAll();
        Object obj = null;
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            obj = entry.getValue();
            if (obj instanceof String) {
                editor.putString((String) entry.getKey(), (String) obj);
            } else if (obj instanceof Integer) {
                editor.putInt((String) entry.getKey(), ((Integer) obj).intValue());
            } else if (obj instanceof Long) {
                editor.putLong((String) entry.getKey(), ((Long) obj).longValue());
            } else if (obj instanceof Float) {
                editor.putFloat((String) entry.getKey(), ((Float) obj).floatValue());
            } else if (obj instanceof Boolean) {
                editor.putBoolean((String) entry.getKey(), ((Boolean) obj).booleanValue());
            }
        }

        // A failing commit is swallowed, so the caller cannot tell whether the copy was saved.
        try {
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Mirror of copyPreferences in the other direction, clearing the internal store and refilling
     * it from the external one. An exception from this commit is not caught here and reaches the
     * caller.
     */
    private void copyToPreferences(ExternalPreferences source, SharedPreferences preferences) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13120, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, source, preferences);
            return;
        }
        if (source == null || preferences == null) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        if (editor == null) {
            return;
        }

        editor.clear();

        Map<String, ?> entries = source.getAll();
        Object obj = null;
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            obj = entry.getValue();
            if (obj instanceof String) {
                editor.putString((String) entry.getKey(), (String) obj);
            } else if (obj instanceof Integer) {
                editor.putInt((String) entry.getKey(), (Integer) obj);
            } else if (obj instanceof Long) {
                editor.putLong((String) entry.getKey(), (Long) obj);
            } else if (obj instanceof Float) {
                editor.putFloat((String) entry.getKey(), (Float) obj);
            } else if (obj instanceof Boolean) {
                editor.putBoolean((String) entry.getKey(), (Boolean) obj);
            }
        }
        editor.commit();
    }

    /**
     * Runs before every put or remove so that both editors exist; the external editor is only made
     * when writing was allowed at construction.
     */
    private void prepareEditors() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13120, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (editor == null && sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (canWrite && externalEditor == null && externalPreferences != null) {
            externalEditor = externalPreferences.edit();
        }
        syncExternal();
    }

    /**
     * Returns false when there is no external store. When checkSync reports false, pending edits
     * are committed at once before the caller continues.
     */
    private boolean syncExternal() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13120, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        if (externalPreferences != null) {
            boolean bOk = externalPreferences.checkSync();
            if (!bOk) {
                commit();
            }
            return bOk;
        }
        return false;
    }


    /**
     * Saves pending edits in both stores and returns true only if neither save failed; with no
     * editors yet, both parts count as success.
     */
    public boolean commit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13120, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        boolean retInternal = true;
        long currentTimeMillis = System.currentTimeMillis();
        if (editor != null) {
            // The "t" stamp is only added in the first mode, giving the constructor's comparison a
            // time for this write.
            if (!this.useSecondTimestamp && this.sharedPreferences != null) {
                editor.putLong("t", currentTimeMillis);
            }
            retInternal = editor.commit();
        }

        // Reopens the internal store so later reads use a fresh instance.
        if (sharedPreferences != null && this.mContext != null) {
            this.sharedPreferences = this.mContext.getSharedPreferences(this.name, 0);
        }

        boolean retExternal = true;
        String state = null;
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!StringUtils.isEmpty(state)) {
            if (state.equals("mounted")) {
                // The external store may be missing when it was unavailable at construction; it is
                // created now and seeded, copying internal to external in the first mode and
                // external into internal in the second, and gets an editor for later writes.
                if (externalPreferences == null) {
                    StorageDirectory sd = createStorageDirectory(path);
                    if (sd != null) {
                        externalPreferences = sd.getPreferences(this.name, 0);
                        if (!this.useSecondTimestamp) {
                            copyPreferences(sharedPreferences, externalPreferences);
                        } else {
                            copyToPreferences(externalPreferences, sharedPreferences);
                        }
                        externalEditor = externalPreferences.edit();
                    }
                } else {
                    try {
                        if(externalEditor != null) {
                            // A commit that throws counts as failure; for example internal true
                            // and external throwing returns false.
                            retExternal = externalEditor.commit();
                        }
                    } catch (Exception e) {
                        retExternal = false;
                    }
                }
            }
            // After writing, the external store is reopened from storageDirectory so reads see the
            // saved file.
            if ((state.equals("mounted")) || (state.equals("mounted_ro") && externalPreferences != null)) {
                try {
                    if (storageDirectory != null) {
                        externalPreferences = storageDirectory.getPreferences(this.name, 0);
                    }
                } catch (Exception e) {

                }
            }
        }
        return retInternal && retExternal;
    }


    /**
     * Internal value wins unless it is empty, then the external one is tried; returns "" when
     * neither store has the key or neither exists.
     */
    public String getString(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13120, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this, key);
        }
        syncExternal();
        String defaultStr = "";
        if (sharedPreferences != null) {
            String value = sharedPreferences.getString(key, defaultStr);
            if (!StringUtils.isEmpty(value)) {
                return value;
            }
        }
        if (externalPreferences != null) {
            return externalPreferences.getString(key, defaultStr);
        }
        return defaultStr;
    }


    public void putString(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13120, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, key, value);
            return;
        }
        // Empty keys and the "t" key are ignored, so callers cannot overwrite the timestamp used
        // for syncing.
        if (StringUtils.isEmpty(key) || key.equals("t")) {
            return;
        }

        prepareEditors();

        if (this.editor != null) {
            // The value goes to both stores' editors and is saved only by a later commit.
            this.editor.putString(key, value);
        }

        if (this.externalEditor != null) {
            externalEditor.putString(key, value);
        }

    }


    public void remove(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13120, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, key);
            return;
        }
        // Same guard as putString; the removal is staged in both editors and takes effect on
        // commit.
        if (StringUtils.isEmpty(key) || key.equals("t")) {
            return;
        }

        prepareEditors();

        if (this.editor != null) {
            this.editor.remove(key);
        }

        if (this.externalEditor != null) {
            this.externalEditor.remove(key);
        }

    }
}
