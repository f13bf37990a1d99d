/*
 * Receives the outcome of a delete that DeleteMoreClickListener starts for a post with postType 0.
 * On success it posts a DeletePostPortraitBackEvent with the current video's vid on the default
 * EventBus, read from the listener's playerContext at that moment. Failure ends after the
 * redirector check.
 */
package com.tencent.videolite.android.business.framework.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.event.DeletePostPortraitBackEvent;

import org.greenrobot.eventbus.EventBus;

public class DeletePostCallbackImpl implements MoreUtils.FavoriteCallback {

    /**
     * Source of playerContext; the vid is taken from it when success arrives, not when the delete
     * was started.
     */
    public final DeleteMoreClickListener outer;

    public DeletePostCallbackImpl(DeleteMoreClickListener deleteMoreClickListener) {
        outer = deleteMoreClickListener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4415, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, deleteMoreClickListener);
        }
    }

    @Override
    public void success() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4415, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // No event is posted if playerContext or its video info is null at callback time.
        if (outer.playerContext != null && outer.playerContext.getVideoInfo() != null) {
            EventBus.getDefault()
                    .post(new DeletePostPortraitBackEvent(outer.playerContext.getVideoInfo().getVid()));
        }
    }

    @Override
    public void failure() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4415, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }
}
