package com.tencent.videolite.android.business.videodetail.feed.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsIntroductionModel;

import app.player.videoinfo.TextHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted by the span click in DetailsIntroductionItem$TitleIconClickSpan after the brief is toggled. It reports the
 * current model's vid.
 */
public class DetailsIntroductionItem$TitleIconClickSpan$1 implements Runnable {
    public final DetailsIntroductionItem$TitleIconClickSpan this$1;

    public DetailsIntroductionItem$TitleIconClickSpan$1(DetailsIntroductionItem$TitleIconClickSpan outer) {
        this.this$1 = outer;
        // a loaded hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5284, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5284, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The model is fetched when this runs, not when it was posted. The cast requires it to be
        // a DetailsIntroductionModel.
        EventBus.getDefault().post(new TextHolder(((DetailsIntroductionModel) this.this$1.this$0.mModel).vid));
    }
}
