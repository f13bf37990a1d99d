/*
 * Runnable that ends the favourite animation. It hides favLv, shows favBtn and gives favBtn the
 * R.drawable.icon_fav_pressed image, using the holder and Context captured by the
 * DetailsIntroductionItem$16 listener, reached through this$1.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DetailsIntroductionItem$16$1 implements Runnable {
    public final DetailsIntroductionItem$16 this$1;

    public DetailsIntroductionItem$16$1(DetailsIntroductionItem$16 outer) {
        this.this$1 = outer;
        // a loaded hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5275, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5275, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        this.this$1.val$holder.favLv.setVisibility(8);
        this.this$1.val$holder.favBtn.setVisibility(0);
        // The drawable is loaded from val$context's resources each time this runs, and the button
        // ends on the pressed image whatever it showed before.
        this.this$1.val$holder.favBtn.setImageDrawable(this.this$1.val$context.getResources().getDrawable(R.drawable.icon_fav_pressed));
    }
}
