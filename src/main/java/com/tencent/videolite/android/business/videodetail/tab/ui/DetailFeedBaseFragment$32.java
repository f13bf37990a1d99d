package com.tencent.videolite.android.business.videodetail.tab.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;

/**
 * Comment panel listener. Only the switch-off event (false) does anything.
 */
public class DetailFeedBaseFragment$32
implements PublishCommentViewFragment.CommentSwitchListener {
    public final DetailFeedBaseFragment this$0;

    public DetailFeedBaseFragment$32(DetailFeedBaseFragment detailFeedBaseFragment) {
        this.this$0 = detailFeedBaseFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5745, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)detailFeedBaseFragment);
        }
    }

    @Override
    public void onCommentSwitch(boolean bl) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5745, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this, bl);
            return;
        }
        if (!bl) {
            // Posted, not run inline. The posted task hides nothing unless both views are present.
            HandlerUtils.post(new DetailFeedBaseFragment$32$1(this));
        }
    }
}
