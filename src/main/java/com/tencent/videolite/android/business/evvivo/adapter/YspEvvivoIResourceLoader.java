/*
 * Gives the hippycanvas IResourceLoader bytes for a URL by loading it with
 * ImageLoader.loadUrlDirect and re-encoding the bitmap as JPEG. The context is held weakly; once
 * it is collected, loadSync returns the shared empty array and loadAsync returns without ever
 * calling the callback. Failure, cancellation and any exception thrown while starting the load are
 * all reported as an empty byte array.
 */
package com.tencent.videolite.android.business.evvivo.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.qqlive.utils.HandlerUtils;

import java.lang.ref.WeakReference;

import app.image.loader.ImageLoader;
import app.ui.util.FileUtils2;
import com.tme.karaoke.hippycanvas.IResourceLoader;

public class YspEvvivoIResourceLoader implements IResourceLoader {

    public WeakReference<Context> contextRef;
    /**
     * One shared zero-length array is returned by loadSync, so callers must not treat it as their
     * own buffer.
     */
    public byte[] emptyData = new byte[0];

    public YspEvvivoIResourceLoader(Context context) {
        contextRef = new WeakReference<>(context);
    }

    private boolean isContextAlive() {
        // Both checks are needed: the field is public and could be set to null, and the referent
        // can be collected at any time.
        return contextRef != null && contextRef.get() != null;
    }

    // Synchronous loading always yields empty data
    @Override
    public byte[] loadSync(String url, String imageUrl) {
        if (!isContextAlive()) {
            return emptyData;
        }
        return emptyData;
    }

    @Override
    public void loadAsync(String url, String imageUrl, final IResourceLoader.Callback callback) {
        if (!isContextAlive()) {
            return;
        }
        try {
            ImageLoader.loadUrlDirect(url, new ImageLoader.ResultCallback() {
                @Override
                public void onSuccess(Bitmap bitmap, String s) {
                    // Quality 100 keeps JPEG loss minimal; any transparency in the bitmap is lost
                    // because JPEG has no alpha.
                    byte[] data = FileUtils2.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG, 100);
                    callback.onLoaded(data);
                }

                @Override
                public void onFail(String s) {
                    // Unlike onSuccess, these empty results are posted through HandlerUtils rather
                    // than delivered on the loader's callback thread.
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(new byte[0]);
                        }
                    });
                }

                @Override
                public void onCancel(String s) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(new byte[0]);
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously by loadUrlDirect land here; errors during the
            // load arrive through onFail.
            callback.onLoaded(new byte[0]);
        }
    }
}
