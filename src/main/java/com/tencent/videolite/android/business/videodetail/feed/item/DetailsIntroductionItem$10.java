/*
 * Click listener that toggles the brief section of a DetailsIntroductionItem, but only when the
 * item has a title icon. On such a click it shows or hides the brief depending on its current
 * visibility and refreshes the title icon. It then posts a DetailsIntroductionItem$10$1, which
 * sends the vid as a TextHolder event. Each click not taken over by the redirector is reported to
 * EventCollector, whether or not the brief was toggled.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;

public class DetailsIntroductionItem$10 implements View.OnClickListener {
    public final DetailsIntroductionItem this$0;
    public final Context val$context;

    public DetailsIntroductionItem$10(DetailsIntroductionItem item, Context context) {
        this.this$0 = item;
        this.val$context = context;
        // a loaded hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5268, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item, context);
        }
    }

    @Override
    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5268, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
            return;
        }
        // Without a title icon the brief stays as it is and no event is posted, but the click is
        // still reported below.
        if (this.this$0.hasTitleIcon) {
            // 8 is View.GONE. A gone brief is shown; any other state, VISIBLE or INVISIBLE, is
            // hidden.
            if (this.this$0.holder.briefLayout.getVisibility() == 8) {
                this.this$0.showBrief(this.val$context);
            } else {
                this.this$0.hideBrief(this.val$context);
            }

            // Refreshed after the toggle, whichever branch ran.
            this.this$0.updateTitleIcon();
            // Posted rather than run inline, so the TextHolder event goes out when HandlerUtils
            // runs the Runnable, after this onClick has returned.
            HandlerUtils.post(new DetailsIntroductionItem$10$1(this));
        }

        EventCollector.getInstance().onViewClicked(view);
    }
}
