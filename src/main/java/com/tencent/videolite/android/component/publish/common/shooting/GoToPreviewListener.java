/*
 * Defers the jump to the video preview until the hosting activity is in the foreground.
 * RecordCallbackHandler.onComplete gives ForegroundActionRunner an instance that holds the handler
 * and the exported file path, and the runner's later run() call goes back through
 * RecordCallbackHandler.navigateToPreview.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.album.permission.ForegroundActionRunner;

public class GoToPreviewListener implements ForegroundActionRunner.ForegroundAction {

    private final RecordCallbackHandler handler;
    private final String path;

    public GoToPreviewListener(RecordCallbackHandler handler, String path) {
        this.handler = handler;
        this.path = path;
        // Both fields are set before the redirector check, so a redirected constructor still gets
        // an object with handler and path filled in.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8345, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, handler, path);
        }
    }

    @Override
    public void run() {
        // Goes through the static navigateToPreview because goToVideoPreview is private to
        // RecordCallbackHandler.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8345, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        RecordCallbackHandler.navigateToPreview(
                handler,
                path);
    }
}
