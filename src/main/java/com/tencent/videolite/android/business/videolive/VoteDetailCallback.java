/*
 * Handles the close of the H5 vote detail view. It hides the vote dialog and, for a logged-in
 * user, shows the vote success dialog at once. Otherwise it starts a login dialog when the context
 * is an EventActivity and registers a login observer. That observer shows the success dialog with
 * the same string after a login with code 0. The observer unregisters itself on any login result
 * or when the login activity is destroyed. Redirectors under ids 5860 and 5859 can take over each
 * call.
 */
package com.tencent.videolite.android.business.videolive;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.H5VoteDetailView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.reportapi.EventActivity;

import login.callback.LoginCallback;

public class VoteDetailCallback implements H5VoteDetailView.VoteCloseListener {
    public final VideoLiveFragment fragment;

    public VoteDetailCallback(VideoLiveFragment videoLiveFragment) {
        this.fragment = videoLiveFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5860, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, videoLiveFragment);
        }
    }

    @Override // com.tencent.videolite.android.business.videolive.view.H5VoteDetailView.VoteCloseListener
    public void onVoteClosed(final String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5860, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, str);
            return;
        }
        this.fragment.hideVoteDialog();
        // The early return for a logged-in user means no observer is registered in that case.
        if (LoginServer.getInstance().isLoggedIn()) {
            this.fragment.voteSuccessShowDialog(str);
            return;
        }
        // Login is started only when the context is an EventActivity, but the observer below is
        // registered either way.
        if (this.fragment.getContext() instanceof EventActivity) {
            EventActivity eventActivity = (EventActivity) this.fragment.getContext();
            LoginServer.getInstance().login(eventActivity, eventActivity.getPageId(), 0, LoginPageType.LOGIN_DIALOG);
        }
        // Continue with the vote once the user has logged in
        LoginServer.getInstance().registerObserver2(new LoginCallback() {
            {
                // The anonymous observer captures str so that the success dialog gets the value
                // passed to onVoteClosed.
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5859, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, VoteDetailCallback.this, str);
                }
            }

            @Override // app.common.base.core.login.observer.callback.LoginCallback
            public void onLogin(LoginType loginType, int i, String s) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5859, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, loginType, Integer.valueOf(i), s);
                    return;
                }
                // Only code 0 counts as a successful login; any other code skips the success
                // dialog.
                if (i == 0) {
                    super.onLogin(loginType, i, s);
                    VoteDetailCallback.this.fragment.voteSuccessShowDialog(str);
                }
                // The observer unregisters after any result, so a later login does not show the
                // success dialog again.
                LoginServer.getInstance().unregisterObserver2(this);
            }

            @Override // app.common.base.core.login.observer.callback.LoginCallback
            public void onLoginActivityDestroy() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5859, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, this);
                    return;
                }
                super.onLoginActivityDestroy();
                // Closing the login activity without a result also unregisters, so no observer is
                // left behind.
                LoginServer.getInstance().unregisterObserver2(this);
            }
        });
    }
}
