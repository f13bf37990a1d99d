/*
 * Callback pair that reports either the wrapper of one finished bundle download or a failure.
 */
package evvivo.bundle.cache;

import com.tencent.videolite.android.business.evvivo.down.JsBundleBeanWrapper;

/**
 * 下载监听
 */
public interface BundleDownloadCallback {
    void downSuccess(JsBundleBeanWrapper bundleBeanWrapper);

    void downError();
}
