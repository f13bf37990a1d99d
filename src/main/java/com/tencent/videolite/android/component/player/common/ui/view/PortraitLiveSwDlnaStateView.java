/*
 * Picks the screen-cast state view's layout for one player style. It reuses DlnaStateView,
 * supplies its own layout resource and, after the parent's setup, binds the inherited
 * dlnaSecondLayout to the second_layout child. Every constructor and method first asks
 * PatchRedirectCenter for a redirector. When one is returned, the call is handed to it, and in the
 * methods the local body is skipped.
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

public class PortraitLiveSwDlnaStateView extends DlnaStateView {

    /**
     * The redirector check can only follow super(context), since Java requires the parent
     * constructor to run first; the other two constructors keep the same order.
     */
    public PortraitLiveSwDlnaStateView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8330, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitLiveSwDlnaStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8330, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitLiveSwDlnaStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8330, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public int getLayoutRes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8330, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return R.layout.portrait_live_sw_dlna_state_view;
    }

    @Override
    public void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8330, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        super.initView(context);
        // This runs after super.initView(context) so that findViewById can see the views that call
        // has added; if there is no second_layout child, the field is left null.
        dlnaSecondLayout = findViewById(R.id.second_layout);
    }

}
