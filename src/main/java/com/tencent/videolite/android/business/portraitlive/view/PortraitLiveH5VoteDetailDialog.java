/*
 * Reuses H5VoteDetailDialog for the portrait live page, changing only the root view's background
 * to portrait_live_float_ball_dialog_bg; each member hands its call to a PatchRedirectCenter
 * redirector under class id 4785 when one is returned.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.H5VoteDetailDialog;

/**
 * 竖屏直播页的H5投票详情弹窗
 */
public class PortraitLiveH5VoteDetailDialog extends H5VoteDetailDialog {

    @Override
    public void setRootBackground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4785, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        mRootView.setBackground(getResources().getDrawable(R.drawable.portrait_live_float_ball_dialog_bg));
    }

    public PortraitLiveH5VoteDetailDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4785, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
