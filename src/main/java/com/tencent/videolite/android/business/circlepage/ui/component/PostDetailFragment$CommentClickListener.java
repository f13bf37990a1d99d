/*
 * Click listener for the comment entry. A logged-in user gets the fragment's comment action at
 * once. Otherwise a login dialog opens with a LoginSuccessCallback that performs the action after
 * login. Each click that is not redirected is then reported to EventCollector.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;

public class PostDetailFragment$CommentClickListener implements View.OnClickListener {
    public final PostDetailFragment owner;

    public PostDetailFragment$CommentClickListener(PostDetailFragment postDetailFragment) {
        this.owner = postDetailFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2107, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) postDetailFragment);
        }
    }

    @Override
    public void onClick(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2107, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) view);
            // Redirected clicks return here and are not reported to EventCollector.
            return;
        } else if (LoginServer.getInstance().isLoggedIn()) {
            PostDetailFragment.performCommentAction(this.owner);
        } else {
            // The callback is created before the activity check, but login is requested only while
            // the fragment has an activity. Without one, the click is just reported.
            PostDetailFragment$CommentClickListener$LoginSuccessCallback loginCallback = new PostDetailFragment$CommentClickListener$LoginSuccessCallback(this);
            if (this.owner.getActivity() != null) {
                LoginServer.getInstance().login(this.owner.getContext(), "", 0, LoginPageType.LOGIN_DIALOG, loginCallback);
            }
        }
        EventCollector.getInstance().onViewClicked(view);
    }
}
