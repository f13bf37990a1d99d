/*
 * Fetches the remote list of preloadable H5 pages and keeps the on-disk file groups in step with
 * it. start checks a remote switch, loads stored state once through PreFileManager.init4, and then
 * calls refreshConfig to request the list. The response drops groups that are no longer listed.
 * For each page marked for preload whose key changed, it requests that page's file list. A
 * matching file list is turned into a group and handed to PreFileDownProvider, and each finished
 * item updates the stored group. onLoadPreFileEvent lets PreFileManager.notifyPreload trigger the
 * same per-page fetch.
 */
package app.h5.prefile;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.protocol.http.StandardHttpTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.preload.bean.PreLoadBean;
import com.tencent.videolite.android.webview.preload.bean.PreLoadFileBean;

import java.nio.charset.StandardCharsets;

import app.common.GsonUtil;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.preload.download.PreFileDown;
import app.preload.download.PreFileDownProvider;
import app.preload.download.PreloadManifest;
import app.h5.preload.H5PreloadConfig;
import app.h5.preload.PreloadConverter;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest.RequestCallback;
import app.http.task.RequestData;
import app.http.task.ResponseData;

import org.greenrobot.eventbus.Subscribe;

public class PreFileLoader {
    private static final String H5_PRE_FILE_TAG = "H5_PRE_FILE_TAG";
    public static final int READY = 1;
    public static final int UN_INIT = -1;

    /**
     * Id of the last config request. refreshConfig passes it to HttpEngine.hasTask so it does not
     * start a second request while the first is still held.
     */
    public int H5ConfigRequestId = -1;
    /**
     * Stays UN_INIT until start has run PreFileManager.init4, so refreshes never run before the
     * manager has read its stored state.
     */
    public int state = UN_INIT;

    public static PreFileLoader getInstance(){
        return InstanceHolder.get();
    }

    /**
     * The holder builds INSTANCE when it is first used, and getInstance always returns that one
     * object.
     */
    public static class InstanceHolder{
        public static final PreFileLoader INSTANCE = new PreFileLoader();

        public static PreFileLoader get(){
            return INSTANCE;
        }
    }

    public PreFileLoader(){

    }

    private void requestH5Config() {
        H5ConfigRequestId = HttpEngine.createRequest(StandardHttpTask.class)
                .setStateRunning()
                .setUrl(getConfigUrl())
                .setCallback(new RequestCallback(){
                    @Override
                    public void onSuccess(int code, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(code, requestData, responseData);
                        if (responseData == null) {
                            LogTools.logDebug2(H5_PRE_FILE_TAG, "response == null");
                            return;
                        }
                        try {
                            final String str = new String(responseData.getBody(), StandardCharsets.UTF_8);
                            final PreLoadBean preLoadBean = GsonUtil.getGson().fromJson(str, PreLoadBean.class);
                            // A missing or empty list returns here, before anything is flushed, so
                            // the stored groups survive an empty response.
                            if (Utils.isEmpty(preLoadBean.getData())) {
                                LogTools.logDebug2(H5_PRE_FILE_TAG, "preLoadBean.getData  is  empty");
                                return;
                            }

                            // Every URL still listed is taken out of the pending set first, so
                            // flushPending then removes only the groups the response no longer
                            // mentions. Example: with stored groups A and B and a response listing
                            // only A, B's group and its cache directory are deleted.
                            for (PreLoadBean.DataBean dataBean : preLoadBean.getData()) {
                                PreFileManager.removePending(dataBean.getUrl());
                            }

                            PreFileManager.flushPending();

                            // Only entries with preload equal to 1 that are new, or whose preKey
                            // differs from the last saved list, trigger a file-list request.
                            for (PreLoadBean.DataBean dataBean : preLoadBean.getData()) {
                                if (dataBean == null) {
                                    continue;
                                }
                                if (dataBean.getPreload() != 1 ){
                                    continue;
                                }
                                if (PreFileManager.needsReload(dataBean)) {
                                    dispatchPreload(PreFileLoader.this, dataBean);
                                    LogTools.logDebug2(H5_PRE_FILE_TAG, dataBean.toString());
                                }
                            }

                            // Saved only after the needsReload checks above, because they compare
                            // against the previous list. Saving first would make every key look
                            // unchanged.
                            PreFileManager.saveBean(preLoadBean);
                            LogTools.logDebug2(H5_PRE_FILE_TAG, preLoadBean.toString() );
                        } catch (Exception e) {
                            LogTools.logDebug2(H5_PRE_FILE_TAG, "exception: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, RequestData requestData, ResponseData responseData, Throwable error) {
                        super.onFailure(code, requestData, responseData, error);
                        LogTools.logDebug2(H5_PRE_FILE_TAG, "onFailure throwable: " + error.getMessage());
                    }
                })
                .getRequestType();
    }

    public void refreshConfig() {
        // Refreshes are ignored until start has initialised the manager.
        if (state == UN_INIT) {
            LogTools.logDebug2(H5_PRE_FILE_TAG, "state == UN_INIT");
            return ;
        }
        // While HttpEngine still holds the last config request this call does nothing, so this
        // path never starts overlapping config requests.
        if (HttpEngine.hasTask(H5ConfigRequestId)) {
            LogTools.logDebug2(H5_PRE_FILE_TAG, "HttpEngine.isRunning(H5ConfigRequestId)");
            return ;
        }
        requestH5Config();
    }


    public void start() {
        // The remote switch must be exactly 1. Any other value, including the default 0, disables
        // the feature and leaves state unchanged.
        boolean usePreFileConfig = (RemoteConfig.getInt4("h5_cache_page_config", "aphone",0) == 1);
        if (!usePreFileConfig) {
            LogTools.logDebug2(H5_PRE_FILE_TAG, "usePreFileConfig = false return");
            return;
        }

        // init4 runs only on the first enabled start; later calls only refresh.
        if (state == UN_INIT) {
            PreFileManager.init4();
            state = READY;
        }
        refreshConfig();
    }

    private static void dispatchPreload(PreFileLoader loader, PreLoadBean.DataBean dataBean) {
        loader.fetchPreFileInfo(dataBean);
    }

    private void fetchPreFileInfo(PreLoadBean.DataBean dataBean){
        HttpEngine.createRequest(StandardHttpTask.class)
                .setStateRunning()
                .setUrl(getPreFileUrl(dataBean))
                .setCallback(new PreFileConfigCallback(this, dataBean))
                .getRequestType();
    }

    /**
     * Handles one page's file-list response. It keeps the page entry so the reply can be checked
     * against the URL it was requested for.
     */
    private static class PreFileConfigCallback extends RequestCallback {
        private final PreFileLoader loader;
        private final PreLoadBean.DataBean dataBean;

        public PreFileConfigCallback(PreFileLoader loader, PreLoadBean.DataBean dataBean) {
            this.loader = loader;
            this.dataBean = dataBean;
        }

        @Override
        public void onSuccess(int code, RequestData requestData, ResponseData responseData) {
            super.onSuccess(code, requestData, responseData);
            if (responseData == null) {
                return;
            }
            try {
                final String str = new String(responseData.getBody(), StandardCharsets.UTF_8);
                final PreLoadFileBean fileBean = GsonUtil.getGson().fromJson(str, PreLoadFileBean.class);
                if (fileBean == null) {
                    LogTools.logDebug2(H5_PRE_FILE_TAG, "fileBean == null");
                    return;
                }

                // The file list is used only if it names the requested page and the downloader
                // does not already have that URL. getOrDownload reuses a stored group with the
                // same version, or builds and stores a new one.
                if (fileBean.getUrl().equals(dataBean.getUrl()) && !PreFileDownProvider.getInstance().contains(fileBean.getUrl())) {
                    LogTools.logDebug2(H5_PRE_FILE_TAG, "fileBean.getUrl().equals(dataBean.getUrl())");
                    PreFileDownProvider.getInstance().download(
                            PreloadConverter.toPreloadInfo(PreFileManager.getOrDownload(fileBean)),
                            new PreFileDownloadCallback(this)
                    );
                }
                LogTools.logDebug2(H5_PRE_FILE_TAG, fileBean.toString());
            } catch (Exception e) {
                LogTools.logDebug2(H5_PRE_FILE_TAG, "exception: " + e.getMessage());
            }
        }

        @Override
        public void onFailure(int code, RequestData requestData, ResponseData responseData, Throwable error) {
            super.onFailure(code, requestData, responseData, error);
            LogTools.logDebug2(H5_PRE_FILE_TAG, "onFailure throwable: " + error.getMessage());
        }

        /**
         * Receives each finished download item and records its local path and name in the stored
         * group through PreFileManager.updateFile.
         */
        private static class PreFileDownloadCallback implements PreFileDown.PreFileDownCallback {
            private final PreFileConfigCallback owner;

            public PreFileDownloadCallback(PreFileConfigCallback owner) {
                this.owner = owner;
            }

            @Override
            public void onSuccess(PreloadManifest.PreloadItem pre) {
                PreFileManager.updateFile(PreloadConverter.toFileInfo(pre));
                LogTools.logDebug2(H5_PRE_FILE_TAG, "onSuccess: " + pre.toString());
            }
        }
    }

    /**
     * PreFileManager.notifyPreload calls this directly when a page has no usable stored group. The
     * Subscribe annotation also lets EventBus deliver DataBean events to this object while it is
     * registered.
     */
    @Subscribe
    public void onLoadPreFileEvent(@NonNull PreLoadBean.DataBean dataBean) {
        fetchPreFileInfo(dataBean);
        LogTools.logDebug2(H5_PRE_FILE_TAG, "LoadPreFileEvent: " + dataBean.getUrl());
    }

    private String getPreFileUrl(PreLoadBean.DataBean dataBean) {
        String url;
        try {
            // ts is the whole number of minutes since the epoch, so requests made within the same
            // minute share a URL. Example: 1,700,000,000,000 ms / 1000 / 60 = 28,333,333.
            url = Uri.parse(dataBean.getFileList())
                    .buildUpon()
                    .appendQueryParameter("ts", String.valueOf(System.currentTimeMillis() / 1000 / 60))
                    .build()
                    .toString();
        } catch (Exception e) {
            // If building the file-list address throws, the page URL itself is requested instead.
            url = dataBean.getUrl();
            LogTools.logDebug2(H5_PRE_FILE_TAG, "getPreFileUrl throwable: " + e.getMessage());
        }
        return url;
    }

    private String getConfigUrl() {
        // Environment index from local config. Values 1 and 2 pick the alternate list URLs; 0 and
        // any other value fall through to listUrl.
        int index = (Integer) KvConfig.kvEnv.get();
        switch (index) {
            default:
            case 0:
                return H5PreloadConfig.listUrl;
            case 1:
                return H5PreloadConfig.wujiBackupUrl;
            case 2:
                return H5PreloadConfig.wujiUrl;
        }
    }
}
