/*
 * Runnable that ends the like animation on the item's view holder. It hides likeLv (8, View.GONE)
 * and shows likeIv (0, View.VISIBLE), using the holder captured as val$holder by the
 * DetailsIntroductionItem$15 listener.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DetailsIntroductionItem$15$1 implements Runnable {
    public final DetailsIntroductionItem$15 this$1;

    public DetailsIntroductionItem$15$1(DetailsIntroductionItem$15 outer) {
        this.this$1 = outer;
        // a loaded hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5273, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5273, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Both visibility changes are made in the same run, so the two views swap together.
        this.this$1.val$holder.likeLv.setVisibility(8);
        this.this$1.val$holder.likeIv.setVisibility(0);
    }
}
