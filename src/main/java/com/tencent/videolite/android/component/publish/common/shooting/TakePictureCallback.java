/*
 * Receives capture results for one SnapshotTakePictureFragment and hands each result, possibly
 * null, to a PhotoResultTask, which it posts through HandlerUtils rather than running inside the
 * callback.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.camera.adapter.IVBPhotoCallback;
import com.tencent.qqlive.modules.vb.camera.adapter.VBPhotoResult;
import com.tencent.qqlive.utils.HandlerUtils;

/**
 * 拍照结果回调
 */
public class TakePictureCallback implements IVBPhotoCallback {

    /**
     * Package-visible so PhotoResultTask can dismiss the loading dialog, navigate from this
     * fragment and show a toast on it.
     */
    final SnapshotTakePictureFragment fragment;

    public TakePictureCallback(SnapshotTakePictureFragment fragment) {
        this.fragment = fragment;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8340, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fragment);
        }
    }

    @Override
    public void onPhotoToken(@Nullable VBPhotoResult photo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8340, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, photo);
            return;
        }
        // A null photo is passed on unchanged; PhotoResultTask turns it into the failure toast.
        HandlerUtils.post(new PhotoResultTask(this, photo));
    }
}
