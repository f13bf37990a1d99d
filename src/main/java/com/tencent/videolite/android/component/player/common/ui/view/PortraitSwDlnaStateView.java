/*
 * Gives DlnaStateView a different layout resource and changes nothing else, so all behaviour comes
 * from the parent. Each constructor and method first checks for a redirector from
 * PatchRedirectCenter and, if one exists, lets it act in place of the local code.
 */
package com.tencent.videolite.android.component.player.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * title: 投屏状态样式
 * <p>
 */

public class PortraitSwDlnaStateView extends DlnaStateView {

    /**
     * The three constructors mirror the parent's and pass their arguments straight through; the
     * redirector only sees the view after the parent constructor has finished.
     */
    public PortraitSwDlnaStateView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8331, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitSwDlnaStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8331, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitSwDlnaStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8331, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public int getLayoutRes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8331, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return R.layout.portrait_sw_dlna_state_view;
    }

}
