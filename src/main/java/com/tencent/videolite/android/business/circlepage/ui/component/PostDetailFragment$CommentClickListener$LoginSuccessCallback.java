/*
 * Login result callback used when a comment tap needs the user to log in first. On success it runs
 * the fragment's comment action, reloads the user icon in the comment box and posts a StatsHelper
 * event on the default EventBus.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginResultCallback;
import app.pagestats.StatsHelper;

import org.greenrobot.eventbus.EventBus;

public class PostDetailFragment$CommentClickListener$LoginSuccessCallback extends LoginResultCallback {
    public final PostDetailFragment$CommentClickListener parent;

    public PostDetailFragment$CommentClickListener$LoginSuccessCallback(PostDetailFragment$CommentClickListener commentClickListener) {
        this.parent = commentClickListener;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2106, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) commentClickListener);
        }
    }

    @Override
    public void onSuccess(LoginType loginType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2106, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) loginType);
            return;
        }
        // This repeats what the logged-in click path runs directly, so the tap still takes effect
        // once login succeeds. The icon reload then shows the newly logged-in user.
        PostDetailFragment.performCommentAction(this.parent.owner);
        this.parent.owner.mCommentBoxView.loadUserIcon();
        EventBus.getDefault().post(new StatsHelper());
    }
}
