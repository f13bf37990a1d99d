/*
 * Animator listener for the favourite animation of a DetailsIntroductionItem, laid out like
 * DetailsIntroductionItem$15 but also holding a Context. When the animation ends it posts a
 * DetailsIntroductionItem$16$1, which hides favLv, shows favBtn and sets the pressed favourite
 * image. The start, repeat and cancel callbacks only consult the redirector and otherwise do
 * nothing.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.animation.Animator;
import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

public class DetailsIntroductionItem$16 implements Animator.AnimatorListener {
    public final DetailsIntroductionItem this$0;
    public final DetailsIntroductionItem.ViewHolder val$holder;
    /**
     * Kept so the posted Runnable can load the pressed drawable from its resources. The holder and
     * context are final, set in the constructor, and fixed for this listener's life.
     */
    public final Context val$context;

    public DetailsIntroductionItem$16(DetailsIntroductionItem item, DetailsIntroductionItem.ViewHolder holder,
            Context context) {
        this.this$0 = item;
        this.val$holder = holder;
        this.val$context = context;
        // a loaded hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5276, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item, holder, context);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Slot 4 is cancel. When no redirector answers, cancel does nothing here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5276, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, animator);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Slot 3 is end. A redirector here takes over the whole end handling, and the posted swap
        // does not happen.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5276, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, animator);
            return;
        }
        // Posted rather than run here, so the view changes are made when HandlerUtils runs the
        // Runnable, after this callback returns.
        HandlerUtils.post(new DetailsIntroductionItem$16$1(this));
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5276, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5276, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, animator);
        }
    }
}
