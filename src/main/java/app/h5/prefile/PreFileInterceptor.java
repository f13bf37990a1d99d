/*
 * Keeps track of which preloaded file groups a web view may serve from disk for each page key.
 * addPreFile looks up the stored group in PreFileManager. If the group's name matches the given
 * version, its files are indexed by URL for getPreFile. If the group is missing or its name
 * differs, PreFileManager is asked to fetch the group again. The callback hears about each key
 * that had a stored group.
 */
package app.h5.prefile;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.webclient.callback.IWebInterceptRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.preload.config.PreloadGroup;

public class PreFileInterceptor {
    private static final String H5_PRE_FILE_TAG = "H5_PRE_FILE_TAG";

    /**
     * Holds files from every group whose name matched, keyed by file URL. A later key with the
     * same file URL overwrites the earlier entry.
     */
    public HashMap<String, PreloadGroup.PreloadFile> preFileMap;
    /**
     * Lists keys already handled, so each key is looked up at most once per interceptor, whatever
     * the outcome.
     */
    public List<String> addedKeys;
    /**
     * Set on the first version mismatch and never cleared here, so every later hitHtml call also
     * reports true.
     */
    public boolean hasChanged;
    public IWebInterceptRequestCallback.CallBack callback;

    public PreFileInterceptor(IWebInterceptRequestCallback.CallBack callback){
        preFileMap = new HashMap<>();
        addedKeys = new ArrayList<>();
        hasChanged = false;
        this.callback = callback;
    }

    public void addPreFile(String key, String versionCode) {
        if (addedKeys.contains(key)) {
            LogTools.logDebug2(H5_PRE_FILE_TAG, "has add key: " + key);
            return;
        }
        PreloadGroup preloadGroup = PreFileManager.getWrapper(key);
        if (preloadGroup != null) {
            applyWrapper(versionCode, preloadGroup, key);
            LogTools.logVerbose2(H5_PRE_FILE_TAG, "has preFile: " + key);
        } else {
            PreFileManager.notifyPreload(key);
            LogTools.logVerbose2(H5_PRE_FILE_TAG, "don't has preFile: " + key);
        }
        addedKeys.add(key);
    }

    private void applyWrapper(String versionCode,
                              PreloadGroup preloadGroup,
                              String key) {
        // Example: versionCode "3" against a group named "2" skips indexing and requests a fresh
        // file list for the key.
        if (!versionCode.equals(preloadGroup.getName())) {
            hasChanged = true;
            PreFileManager.notifyPreload(key);
            LogTools.logVerbose2(H5_PRE_FILE_TAG, "!versionCode.equals(preFileWrapper.getVersion())");
        } else {
            for (Map.Entry<String, PreloadGroup.PreloadFile> entry : preloadGroup.getFiles().entrySet()) {
                if (entry == null || entry.getValue() == null) {
                    continue;
                }
                preFileMap.put(entry.getValue().getUrl(), entry.getValue());
                LogTools.logVerbose2(H5_PRE_FILE_TAG,
                        "addPreFileToMemory: " + entry.getValue().getUrl() + " filePath" + entry.getValue().getFilePath());
            }
        }
        if (callback != null) {
            callback.hitHtml(key, hasChanged);
        }
    }

    public PreloadGroup.PreloadFile getPreFile(String url) {
        return preFileMap.get(url);
    }
}
