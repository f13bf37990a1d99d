package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

/**
 * Clickable text span that toggles the brief.
 */
public class DetailsIntroductionItem$TitleIconClickSpan extends ClickableSpan {
    public final DetailsIntroductionItem this$0;
    public final Context val$context;

    public DetailsIntroductionItem$TitleIconClickSpan(DetailsIntroductionItem item, Context context) {
        this.this$0 = item;
        this.val$context = context;
        // a loaded hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5285, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item, context);
        }
    }

    @Override
    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5285, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view);
            return;
        }
        // Unlike $9 and $10, there is no isBriefExpandable check and no EventCollector report
        // here. 8 is View.GONE, so a hidden brief expands.
        if (this.this$0.holder.briefLayout.getVisibility() == 8) {
            this.this$0.showBrief(this.val$context);
        } else {
            this.this$0.hideBrief(this.val$context);
        }

        this.this$0.updateTitleIcon();
        // Posted after onBriefToggled, so the report follows the state change.
        HandlerUtils.post(new DetailsIntroductionItem$TitleIconClickSpan$1(this));
    }
}
