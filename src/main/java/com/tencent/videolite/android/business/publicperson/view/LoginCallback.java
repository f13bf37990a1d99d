/*
 * Carries the tapped row's holder and position across the login dialog so a follow tap can resume
 * afterwards. onSuccess reaches the strip item through the click listener's owner and calls
 * followAfterLogin. onCancel and onFailed do nothing locally; only a redirector under class id
 * 4962 can act on them.
 */
package com.tencent.videolite.android.business.publicperson.view;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.constants.LoginType;

import login.callback.LoginResultCallback;

public class LoginCallback extends LoginResultCallback {
    public final ItemClickListener clickListener;
    public final RecyclerView.ViewHolder holder;
    /**
     * Position of the tapped row at the time of the tap, used unchanged after login.
     */
    public final int position;

    public LoginCallback(ItemClickListener clickListener, RecyclerView.ViewHolder holder, int position) {
        this.clickListener = clickListener;
        this.holder = holder;
        this.position = position;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4962, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, clickListener, holder, Integer.valueOf(position)});
        }
    }

    @Override
    public void onSuccess(LoginType type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4962, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type);
            return;
        }
        // Resumes the follow on the same row, which runs the full state check and request gate in
        // handleFollowClick.
        FollowRecommendItem.followAfterLogin(clickListener.owner, holder, position);
    }

    @Override
    public void onCancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4962, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }

    @Override
    public void onFailed(LoginType type, int errCode, String errMsg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4962, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, type, Integer.valueOf(errCode), errMsg});
        }
    }
}
