/*
 * A download callback that saves an ad image to a file, then reports either a decoded bitmap or an
 * error to a weakly held image-load listener. On success it reloads the bitmap from cachePath
 * joined with the SHA-256 hex of the material URL, not from the response file. It therefore finds
 * the image only when the download target resolves to that same path. Listener calls are skipped
 * once the listener has been collected.
 */
package app.ads;

import android.graphics.Bitmap;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import ad.sdk.core.util.ClearScreenModel;
import app.ad.loader.BannerMat;
import app.ads.cache.AdResourceCache;

import java.io.File;
import java.lang.ref.WeakReference;

public class BitmapFileCallback extends FileCallback {
    /**
     * A raw WeakReference, so this callback does not keep the listener alive; its referent is cast
     * to AdResourceCache.ImageLoadCallback at each use.
     */
    public final WeakReference listenerRef;
    public final String cachePath;
    public final BannerMat adInfo;

    @Override
    public void onError(Response<File> response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13148, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, response);
            return;
        }
        super.onError(response);
        if (listenerRef.get() != null) {
            ((AdResourceCache.ImageLoadCallback) listenerRef.get()).onError(response);
        }
    }

    @Override
    public void downloadProgress(Progress progress) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13148, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, progress);
            return;
        }
        super.downloadProgress(progress);
        String msg = "下载广告资源中：" + progress.totalSize + ":" + progress.currentSize;
    }

    @Override
    public void onSuccess(Response<File> response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13148, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, response);
            return;
        }
        if (listenerRef.get() != null) {
            // The path is cachePath followed directly by the hex digest of matUrl, so cachePath
            // must already end with a separator for the file to be found.
            Bitmap imageBitmap = ClearScreenModel.loadBitmap(cachePath + ClearScreenModel.sha256Hex(adInfo.matUrl));
            // A null bitmap, such as from a file that cannot be decoded, is reported through
            // onError together with the successful response.
            if (imageBitmap != null) {
                ((AdResourceCache.ImageLoadCallback) listenerRef.get()).onImageLoaded(imageBitmap, true);
            } else {
                ((AdResourceCache.ImageLoadCallback) listenerRef.get()).onError(response);
            }
        }
    }

    public BitmapFileCallback(String destFileDir, String destFileName, WeakReference listenerRef, String cachePath, BannerMat adInfo) {
        super(destFileDir, destFileName);
        // The fields are assigned before the redirector is consulted, so unlike the other
        // constructors here they are set even when construction is redirected.
        this.listenerRef = listenerRef;
        this.cachePath = cachePath;
        this.adInfo = adInfo;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13148, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, destFileDir, destFileName, listenerRef, cachePath, adInfo);
        }
    }
}
