/*
 * An empty-state view that takes its layout from live_ai_game_empty_view and, for one text type,
 * hides the second tip line after the parent has filled in the texts. Every member first asks
 * PatchRedirectCenter for a redirector, keyed by the class id and a per-member index. When a
 * redirector is returned, the call and its arguments go to it and the normal body is skipped. For
 * the constructors, this redirect happens after the super call.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;

public class LiveAIGameEmptyView extends CommonEmptyView {
    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11294, (short) 4);
        // With no redirector the layout resource is returned; otherwise the redirector's result is
        // unboxed, so it must return an Integer.
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 4, (Object) this)).intValue() : R.layout.live_ai_game_empty_view;
    }

    @Override
    public void setText(String errorTips, String actionTips, int type) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11294, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, new Object[]{this, errorTips, actionTips, Integer.valueOf(type)});
            return;
        }
        super.setText(errorTips, actionTips, type);
        // The parent sets both texts first. Type 1 then takes secondTipText out of the layout
        // entirely (8 is View.GONE), and other types keep whatever the parent set.
        if (type == 1) {
            this.secondTipText.setVisibility(8);
        }
    }

    public LiveAIGameEmptyView(@NonNull Context context) {
        super(context);
        // The redirect runs only after super(context) returns, so it can add to the parent's
        // construction but never replace it.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11294, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public LiveAIGameEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11294, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LiveAIGameEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11294, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }
}
