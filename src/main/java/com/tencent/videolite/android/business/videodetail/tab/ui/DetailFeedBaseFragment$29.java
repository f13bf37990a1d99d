package com.tencent.videolite.android.business.videodetail.tab.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;

/**
 * Comment panel listener. Only the switch-off event (false) does anything.
 */
public class DetailFeedBaseFragment$29
implements PublishCommentViewFragment.CommentSwitchListener {
    public final DetailFeedBaseFragment this$0;

    public DetailFeedBaseFragment$29(DetailFeedBaseFragment detailFeedBaseFragment) {
        this.this$0 = detailFeedBaseFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5740, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)detailFeedBaseFragment);
        }
    }

    @Override
    public void onCommentSwitch(boolean bl) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5740, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, (Object)this, bl);
            return;
        }
        if (!bl) {
            // Hiding is posted through HandlerUtils rather than done inside this callback. It then
            // runs after the current callback returns.
            HandlerUtils.post(new DetailFeedBaseFragment$29$1(this));
        }
    }
}
