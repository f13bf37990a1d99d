/*
 * Receives image-loader results for one camera list item, kept in holder. Cancel and failure only
 * log the url under the MultiCameraSelectView tag. Success posts a CoverBitmapRunnable that
 * carries this callback, the url and the bitmap, so no view is touched inside the callback itself.
 * Each method first asks PatchRedirectCenter for a redirector; if one is returned, the method
 * forwards its arguments there and skips its own body.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.graphics.Bitmap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;

import app.image.loader.ImageLoader;

public class CameraBitmapCallback implements ImageLoader.ResultCallback {
    /**
     * The view holder this load belongs to. It reaches CoverBitmapRunnable only through the
     * callback passed as that runnable's first argument.
     */
    public final MultiCameraSelectView.CameraViewHolder holder;

    @Override // app.image.loader.ImageLoader.ResultCallback
    public void onCancel(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6173, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) str);
        } else {
            LogTools.logInfo2("MultiCameraSelectView", "setData onCancel url = " + str);
        }
    }

    @Override // app.image.loader.ImageLoader.ResultCallback
    public void onFail(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6173, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this, (Object) str);
        } else {
            LogTools.logInfo2("MultiCameraSelectView", "setData onFail url = " + str);
        }
    }

    @Override // app.image.loader.ImageLoader.ResultCallback
    public void onSuccess(final Bitmap bitmap, final String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6173, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) bitmap, (Object) str);
        } else {
            // hand the loaded bitmap over to the main thread
            HandlerUtils.post(new CoverBitmapRunnable(this, str, bitmap));
        }
    }

    /**
     * The holder is assigned before the redirector check, so it is set even when the rest of the
     * constructor is redirected.
     */
    public CameraBitmapCallback(MultiCameraSelectView.CameraViewHolder cameraViewHolder) {
        this.holder = cameraViewHolder;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6173, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) cameraViewHolder);
        }
    }
}
