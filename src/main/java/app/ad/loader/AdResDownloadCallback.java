/*
 * Receives the OkGo file download started by AdLoader.downloadResource, which FileCallback writes
 * into destFileDir under destFileName. On success it notifies the loader's listener and records
 * the path in CacheManager, so a later downloadResource call for the same name is a cache hit; on
 * failure it reports code 0 with the response message and deletes the file at that path.
 */
package app.ad.loader;

import com.dalvofen.ads.CMGADManager;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

import app.ads.CacheManager;

public class AdResDownloadCallback extends FileCallback {
    private final AdLoader loader;
    /**
     * Joined to the files directory to form the cache key and the path deleted on error; AdLoader
     * passes the same name as destFileName.
     */
    private final String savedFileName;

    public AdResDownloadCallback(AdLoader loader, String destFileDir, String destFileName, String savedFileName) {
        super(destFileDir, destFileName);
        this.loader = loader;
        this.savedFileName = savedFileName;
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        String i = "下载广告资源中：" + progress.totalSize + ":" + progress.currentSize;
    }

    @Override
    public void onSuccess(Response<File> response) {
        if (loader.listener != null) {
            loader.listener.onAdResLoaded();
        }
        CacheManager.getInstance().put(CMGADManager.getInstance().getFilesDir() + savedFileName);
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        if (loader.listener != null) {
            loader.listener.onAdResLoadFail(0, response.message());
        }
        try {
            File file = new File(CMGADManager.getInstance().getFilesDir() + savedFileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
