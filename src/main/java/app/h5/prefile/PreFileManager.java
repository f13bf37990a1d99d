/*
 * Holds the stored state for preloaded H5 files in static fields and persists it through KvObject.
 * That state is the file groups keyed by page URL and the last page list keyed by URL. init4 reads
 * both stores and marks every stored group as pending. The loader then clears the pending entries
 * that are still listed and flushes the rest. Group lookups, version checks and download results
 * all change currentWrapper and write it back.
 */
package app.h5.prefile;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.preload.bean.PreLoadBean;
import com.tencent.videolite.android.webview.preload.bean.PreLoadFileBean;

import java.util.HashMap;
import java.util.Map;

import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;
import app.preload.config.PreloadGroup;
import app.preload.config.PreloadIndex;
import app.h5.preload.PreloadConverter;
import app.obmetec.typed.KvObject;

public class PreFileManager {
    private static final String H5_PRE_FILE_TAG = "H5_PRE_FILE_TAG";

    /**
     * Persisted copy of currentWrapper. Each method here that changes the groups writes the whole
     * index back to this store.
     */
    public static final KvObject<PreloadIndex> fileWrapperCache = new KvObject<>("pre_fileWrapper", new PreloadIndex());
    public static final KvObject<PreLoadBean> preLoadBeanCache = new KvObject<>("pre_load_bean", new PreLoadBean());
    public static PreloadIndex currentWrapper = new PreloadIndex();
    /**
     * Last saved page list, keyed by page URL. needsReload compares against it, and notifyPreload
     * looks pages up in it.
     */
    public static HashMap<String, PreLoadBean.DataBean> dataByUrl = new HashMap<>();
    /**
     * Stored group keys not yet confirmed by a fresh page list; null until init4 runs.
     */
    public static HashMap<String, PreloadGroup> pendingUpdates;

    public static void init4() {
        currentWrapper = fileWrapperCache.readStored();

        PreLoadBean localBean = preLoadBeanCache.readStored();

        if (!Utils.isEmpty(localBean.getData())) {
            for (PreLoadBean.DataBean dataBean : localBean.getData()) {
                dataByUrl.put(dataBean.getUrl(), dataBean);
            }
        }

        // Starts with every stored group key. Entries still present when flushPending runs are
        // deleted.
        pendingUpdates = new HashMap<>(currentWrapper.groups);
        LogTools.logDebug2(H5_PRE_FILE_TAG, "PreFileManager init()");
    }

    public static void saveBean(PreLoadBean preLoadBean) {
        if (!Utils.isEmpty(preLoadBean.getData())) {
            for (PreLoadBean.DataBean dataBean : preLoadBean.getData()) {
                dataByUrl.put(dataBean.getUrl(), dataBean);
            }
        }

        preLoadBeanCache.writeStored(preLoadBean);
    }

    public static boolean needsReload(@NonNull PreLoadBean.DataBean data) {

        PreLoadBean.DataBean dataBean = dataByUrl.get(data.getUrl());
        if (dataBean == null) {
            LogTools.logDebug2(H5_PRE_FILE_TAG, "checkNeedLoad no cache : need Load");
            return true;
        }

        // A known page is reloaded only when its preKey changed. Example: a saved "a1" against a
        // new "a2" returns true.
        return !dataBean.getPreKey().equals(data.getPreKey());
    }

    public static void flushPending() {
        if (Utils.isEmpty(pendingUpdates)) {
            return;
        }

        for (Map.Entry<String, PreloadGroup> entry : pendingUpdates.entrySet()) {
            currentWrapper.groups.remove(entry.getKey());
            // A group's cache directory is named by the MD5 of its page URL, so dropping the group
            // also deletes its files on disk.
            FileUtils2.delete(FileUtils2.getCachePath(HashUtils.stringMd5(entry.getKey())));
        }
        // Cleared so that a later flush does not repeat these deletions.
        pendingUpdates.clear();

        fileWrapperCache.writeStored(currentWrapper);
    }

    public static PreloadGroup getWrapper(final String key) {
        return currentWrapper.groups.get(key);
    }

    public static PreloadGroup getOrDownload(@NonNull PreLoadFileBean fileBean) {
        // When no groups are stored at all, a new group is built straight from the file bean.
        if (Utils.isEmpty(currentWrapper.groups)) {
            LogTools.logDebug2(H5_PRE_FILE_TAG, "no cache  start downLoad");
            return downloadWrapper(fileBean);
        }
        return resolveWrapper(fileBean, currentWrapper.groups);
    }

    @NonNull
    public static PreloadGroup resolveWrapper(@NonNull PreLoadFileBean fileBean,
                                              final HashMap<String, PreloadGroup> wrappers) {
        final PreloadGroup group = wrappers.get(fileBean.getUrl());
        if (group == null) {
            LogTools.logDebug2(H5_PRE_FILE_TAG, "no cur url cache, start downLoad");
            return downloadWrapper(fileBean);
        }
        if (Utils.isEmpty(group.getFiles())) {
            LogTools.logDebug2(H5_PRE_FILE_TAG, "no cache, data start downLoad");
            return downloadWrapper(fileBean);
        }
        // If the version differs from the group name, the old group and its cache directory are
        // discarded before a new group is built.
        if (!fileBean.getVersion().equals(group.getName())) {
            LogTools.logDebug2(H5_PRE_FILE_TAG, "version is error , data start downLoad");
            currentWrapper.groups.remove(fileBean.getUrl());
            FileUtils2.delete(FileUtils2.getCachePath(HashUtils.stringMd5(fileBean.getUrl())));
            return downloadWrapper(fileBean);
        }
        return group;
    }

    @NonNull
    public static PreloadGroup downloadWrapper(@NonNull PreLoadFileBean fileBean) {
        // Only builds and records the group description. The files themselves are fetched by the
        // downloader that receives this group.
        final PreloadGroup group = PreloadConverter.fromPreLoadFileBean(fileBean);
        currentWrapper.groups.put(fileBean.getUrl(), group);
        fileWrapperCache.writeStored(currentWrapper);
        return group;
    }

    public static void removePending(final String url) {
        if (!Utils.isEmpty(pendingUpdates)) {
            pendingUpdates.remove(url);
        }
    }

    public static void notifyPreload(String key) {
        if (Utils.isEmpty(dataByUrl)) {
            return;
        }

        PreLoadBean.DataBean dataBean = dataByUrl.get(key);
        // If the page is missing from the saved list, or the saved list is empty, no fetch is
        // started.
        if (dataBean != null && dataBean.getUrl().equals(key)) {
            PreFileLoader.getInstance().onLoadPreFileEvent(dataBean);
        }
    }

    /**
     * Synchronized on the class, so concurrent download results update and persist the groups one
     * at a time.
     */
    public synchronized static void updateFile(PreloadGroup.PreloadFile file) {
        LogTools.logDebug2(H5_PRE_FILE_TAG, "update start");
        // The file's key selects its group and its URL selects the entry. If either is missing,
        // the result is dropped without saving.
        PreloadGroup group = currentWrapper.groups.get(file.getKey());
        if (group == null || Utils.isEmpty(group.getFiles())) {
            LogTools.logDebug2(H5_PRE_FILE_TAG, "update file no data return");
            return;
        }
        PreloadGroup.PreloadFile pre = group.getFiles().get(file.getUrl());
        if (pre == null) {
            LogTools.logDebug2(H5_PRE_FILE_TAG, "update file obj == null return");
            return;
        }
        pre.setFilePath(file.getFilePath());
        pre.setFileName(file.getFileName());
        fileWrapperCache.writeStored(currentWrapper);
        LogTools.logDebug2(H5_PRE_FILE_TAG, "update end");
    }
}
