/*
 * Animator listener for the like animation of a DetailsIntroductionItem. Only onAnimationEnd has
 * behaviour of its own: it posts a DetailsIntroductionItem$15$1 that swaps likeLv for likeIv on
 * the holder captured at construction. The start, repeat and cancel callbacks only consult the
 * redirector and otherwise do nothing.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.animation.Animator;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

public class DetailsIntroductionItem$15 implements Animator.AnimatorListener {
    public final DetailsIntroductionItem this$0;
    /**
     * Captured at construction and read later by DetailsIntroductionItem$15$1. The swap therefore
     * targets this holder, not whatever holder the item has when the Runnable runs.
     */
    public final DetailsIntroductionItem.ViewHolder val$holder;

    public DetailsIntroductionItem$15(DetailsIntroductionItem item, DetailsIntroductionItem.ViewHolder holder) {
        this.this$0 = item;
        this.val$holder = holder;
        // a loaded hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5274, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item, holder);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Slot 4 is cancel. With no redirector this method does nothing, so cancel has no handling
        // of its own here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5274, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Slots match the callbacks: 1 is the constructor, 2 start, 3 end, 4 cancel and 5 repeat.
        // A redirector on slot 3 replaces the whole end handling, so no swap is posted.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5274, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, animator);
            return;
        }
        // The swap is posted, not done here, so it runs after this listener callback returns.
        HandlerUtils.post(new DetailsIntroductionItem$15$1(this));
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5274, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5274, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animator);
        }
    }
}
