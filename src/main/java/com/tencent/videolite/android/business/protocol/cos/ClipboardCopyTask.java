/*
 * A Runnable that, after a successful upload, puts the uploaded file's access URL on the system
 * clipboard and shows a short toast, using the listener's context for both.
 */
package com.tencent.videolite.android.business.protocol.cos;

import android.content.ClipboardManager;
import android.content.Context;

import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;

/**
 * 上传成功
 */
public class ClipboardCopyTask implements Runnable {

    /**
     * Supplies the context used to get the clipboard service and to show the toast.
     */
    public final UploadResultListener uploadListener;
    public final CosXmlResult result;

    public ClipboardCopyTask(UploadResultListener uploadListener, CosXmlResult result) {
        this.uploadListener = uploadListener;
        this.result = result;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10635, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, uploadListener, result);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10635, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) uploadListener.context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, neither the copy nor the toast happens.
        if (clipboard != null) {
            clipboard.setText(result.accessUrl);
            ToastHelper.showShortToast(uploadListener.context,
                    "上传成功,路径已复制到剪贴板");
        }
    }
}
