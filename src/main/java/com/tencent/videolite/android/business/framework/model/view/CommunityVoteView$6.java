/*
 * Builds a lookup table from each CommunityVoteView.VoteState ordinal to a fixed number: IS_OVER
 * maps to 1, IN_PROGRESS to 2 and IS_NOT_BEGIN to 3, and any other ordinal reads 0. The static
 * initializer fills the table once, unless a redirector takes over.
 */
package com.tencent.videolite.android.business.framework.model.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CommunityVoteView$6 {
    public static final int[] $SwitchMap$com$tencent$videolite$android$business$framework$model$view$CommunityVoteView$VoteState;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3511, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1);
            // the patch handles initialization; the map is left unset
            $SwitchMap$com$tencent$videolite$android$business$framework$model$view$CommunityVoteView$VoteState = null;
        } else {
            // The table is sized by the number of VoteState constants, so every ordinal is a valid
            // index.
            $SwitchMap$com$tencent$videolite$android$business$framework$model$view$CommunityVoteView$VoteState = new int[CommunityVoteView.VoteState.values().length];
            // Each store is guarded separately, so a NoSuchFieldError for one constant leaves its
            // slot at 0 while the other slots are still filled.
            try {
                CommunityVoteView$6.$SwitchMap$com$tencent$videolite$android$business$framework$model$view$CommunityVoteView$VoteState[CommunityVoteView.VoteState.IS_OVER.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                CommunityVoteView$6.$SwitchMap$com$tencent$videolite$android$business$framework$model$view$CommunityVoteView$VoteState[CommunityVoteView.VoteState.IN_PROGRESS.ordinal()] = 2;
            } catch (NoSuchFieldError unused) {
            }
            try {
                CommunityVoteView$6.$SwitchMap$com$tencent$videolite$android$business$framework$model$view$CommunityVoteView$VoteState[CommunityVoteView.VoteState.IS_NOT_BEGIN.ordinal()] = 3;
            } catch (NoSuchFieldError unused) {
            }
        }
    }
}
