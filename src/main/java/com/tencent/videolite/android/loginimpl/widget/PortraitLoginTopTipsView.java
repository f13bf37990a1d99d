/*
 * A login tips view for portrait screens that changes only the layout resource of
 * LoginTopTipsView, returned from getLayout. Its three constructors pass their arguments straight
 * to the base class and then call the redirector when one exists, without an early return, so base
 * construction always comes first. getLayout returns early when redirected, and then the
 * redirector's Integer result is unboxed and returned.
 */
package com.tencent.videolite.android.loginimpl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitLoginTopTipsView extends LoginTopTipsView implements View.OnClickListener {


    public PortraitLoginTopTipsView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9364, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitLoginTopTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9364, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitLoginTopTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9364, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    /**
     * Overrides the base class's layout choice with the portrait tips layout id.
     */
    @Override
    public int getLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9364, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return R.layout.view_portrait_login_tips_view;
    }

}
