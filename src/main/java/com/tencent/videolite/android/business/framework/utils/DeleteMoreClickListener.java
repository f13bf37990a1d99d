/*
 * Handles a tap on the delete entry of the portrait player's more panel for the post behind the
 * current video. A tap reports a "delete" click, then reads the delete item from playerContext's
 * video info and picks a path by its postType. A postType of 0 goes to
 * DeletePostUtils.deletePostWithLogin with a DeletePostCallbackImpl. A postType of 6 goes to a
 * confirm dialog from SnapShots. Both success paths post a DeletePostPortraitBackEvent carrying
 * the video's vid on the default EventBus; failures do nothing further.
 */
package com.tencent.videolite.android.business.framework.utils;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.event.DeletePostPortraitBackEvent;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.snapshot.SnapShots;

import java.util.HashMap;

import n.z.h0.a.draft.ResultCallback;
import app.share.model.ShareItem2;

import org.greenrobot.eventbus.EventBus;

public final class DeleteMoreClickListener implements ShareItem2.OnItemClickListener {

    /**
     * Final and possibly null; read here on tap and again by both success callbacks when a result
     * arrives.
     */
    public final PlayerContext playerContext;

    public DeleteMoreClickListener(PlayerContext playerContext) {
        this.playerContext = playerContext;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4417, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext);
        }
    }

    @Override
    public void onItemClick(ShareItem2 shareitem2, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4417, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, shareitem2, view);
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // Reported before the null checks, so a tap is counted even when there is nothing to
        // delete.
        PlayerReportHelper.portraitMoreDialogClick("delete", playerContext, map);

        // A null playerContext, video info or delete item ends the tap with no delete attempt.
        if (playerContext == null || playerContext.getVideoInfo() == null || playerContext
                .getVideoInfo().getDeleteItem() == null) {
            return;
        }

        // Any postType other than 0 or 6 falls through both branches, and nothing is deleted.
        if (playerContext.getVideoInfo().getDeleteItem().postType == 0) {
            // The arguments after the activity are a fixed 0, the post ID, an empty string, true
            // and the postType. The callback gets this listener so it can read playerContext when
            // the delete succeeds.
            DeletePostUtils.deletePostWithLogin(playerContext.getActivity(), 0,
                    playerContext.getVideoInfo().getDeleteItem().postID, "", true,
                    playerContext.getVideoInfo().getDeleteItem().postType,
                    new DeletePostCallbackImpl(this));
        } else if (playerContext.getVideoInfo().getDeleteItem().postType == 6) {
            // The anonymous callback runs only after the user answers the dialog, so its outcome
            // arrives later than this tap.
            SnapShots.showDeleteConfirmDialog(playerContext.getActivity(),
                    playerContext.getVideoInfo().getDeleteItem().postID, new ResultCallback() {
                        {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4416, (short) 1);
                            if (redirector != null) {
                                redirector.redirect((short) 1, this, DeleteMoreClickListener.this);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4416, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this);
                                return;
                            }
                            // Video info is read again when the result arrives rather than when
                            // the tap happened, so the event carries the vid current at that
                            // moment; no event is posted if it is null.
                            if (playerContext != null && playerContext.getVideoInfo() != null) {
                                EventBus.getDefault().post(new DeletePostPortraitBackEvent(
                                        playerContext.getVideoInfo().getVid()));
                            }
                        }

                        @Override
                        public void onFailure() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4416, (short) 3);
                            if (redirector != null) {
                                // Failure posts nothing, so listeners of
                                // DeletePostPortraitBackEvent hear only of successful deletes.
                                redirector.redirect((short) 3, this);
                            }
                        }
                    });
        }
    }

}
