/*
 * Login callback that reopens the reply box after a successful login. It requires network access,
 * an attached fragment and enabled comments. The reply box is a PublishCommentViewFragment built
 * from replyCommentBean with its content cleared; it gets the fragment's dismiss listener and is
 * shown under a fixed tag. A popup refresh is then scheduled 700 ms later.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginCallback;
import app.model.comment.CommentDetail;
import app.net.util.NetworkUtil;

public class PostDetailFragment$6 extends LoginCallback {
    public final PostDetailFragment owner;

    public PostDetailFragment$6(PostDetailFragment postDetailFragment) {
        this.owner = postDetailFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2112, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, postDetailFragment);
        }
    }

    @Override
    public void onLogin(LoginType loginType, int i2, String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2112, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(i2), str});
            return;
        }
        super.onLogin(loginType, i2, str);
        // A nonzero login code ends handling after the base callback has run. Only code 0
        // continues.
        if (i2 != 0) {
            return;
        }
        if (!NetworkUtil.isNetworkReady()) {
            return;
        }
        // show needs a FragmentManager, and getFragmentManager returns null when the fragment is
        // not attached.
        if (this.owner.getFragmentManager() == null) {
            return;
        }
        if (!PostDetailFragment.isCommentEnabled(this.owner)) {
            return;
        }
        CommentDetail commentDetail = this.owner.replyCommentBean;
        if (commentDetail != null) {
            // The draft text is cleared before the bean goes to the new comment view, so the box
            // opens empty.
            commentDetail.content = "";
            PostDetailFragment.setCommentPopup(this.owner, new PublishCommentViewFragment(this.owner.replyCommentBean, "page_object_detail", null));
            PostDetailFragment.getCommentPopup(this.owner).setDismissListener(PostDetailFragment.getDismissListener(this.owner));
            PostDetailFragment.getCommentPopup(this.owner).show(this.owner.getFragmentManager(), "publishCommentPopupWindow");
        }
        // The popup refresh is scheduled whether or not a reply box was shown, provided every
        // earlier check passed.
        HandlerUtils.postDelayed(new PostDetailFragment$6$1(this), 700L);
    }
}
