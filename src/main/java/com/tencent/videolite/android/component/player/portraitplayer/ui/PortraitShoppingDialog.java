/*
 * Supplies a FloatBallViewDialog subclass that shows layout_portrait_shopping_dialog and adds two
 * steps after the parent's own initView. Every method first asks PatchRedirectCenter for a
 * redirector for its number pair. When one is returned, the call is handed to it. In
 * getLayoutResId and initView the method's own code is then skipped; in the other two methods
 * there is no own code to skip.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videolive.view.FloatBallViewDialog;

public final class PortraitShoppingDialog extends FloatBallViewDialog {

    public PortraitShoppingDialog() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7991, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    @Override
    public int getLayoutResId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7991, (short) 2);
        if (iPatchRedirector != null) {
            // The redirector's result is cast to Integer and unboxed, so a null or non-Integer
            // return throws here instead of falling back to the layout below.
            return ((Integer) iPatchRedirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.layout_portrait_shopping_dialog;
    }

    @Override
    public void initView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7991, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
            return;
        }
        // The inherited root and mRootView fields are used only after super.initView() has run; a
        // redirected call returns above and runs none of these steps.
        super.initView();
        this.root.setRefreshEnabled(false);
        UIHelper.setRoundRectOutlineExtendBottom(mRootView, AppUIUtils.dip2px(12.0f));
    }

    /**
     * Apart from the redirect hook this method has no body, so with no redirector it does nothing.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7991, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
        }
    }
}
