/*
 * Player-side bubble view built on BaseDefinitionGuideBubbleView that, after the base applies new
 * bubble layout params, adjusts its own FrameLayout layout params through
 * DefinitionGuideBubbleFactory. The four constructors only pass their arguments to the matching
 * base constructor and then offer the call to a PatchRedirectCenter redirector;
 * setBubbleLayoutParams skips its body when a redirector is returned.
 */
package com.tencent.videolite.android.component.player.common.ui.unitview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.DefinitionGuideBubbleLayoutParams;
import com.tencent.videolite.android.business.framework.ui.BaseDefinitionGuideBubbleView;

import app.ai.digest.markdown.DefinitionGuideBubbleFactory;

/**
 * 播放器清晰度引导气泡view
 */
public class PlayerDefinitionGuideBubbleView extends BaseDefinitionGuideBubbleView {
    public PlayerDefinitionGuideBubbleView(@NonNull Context context) {
        // The redirector is consulted only after the base constructor has run, so it cannot
        // replace base construction.
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7437, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PlayerDefinitionGuideBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7437, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PlayerDefinitionGuideBubbleView(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7437, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    public PlayerDefinitionGuideBubbleView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7437, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes));
        }
    }

    @Override
    public void setBubbleLayoutParams(DefinitionGuideBubbleLayoutParams params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7437, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, params);
            return;
        }
        // The base receives params even when null; only the gravity adjustment below is skipped
        // for null.
        super.setBubbleLayoutParams(params);
        if (params == null) {
            return;
        }
        // The cast requires the view's current layout params to be FrameLayout.LayoutParams, as a
        // FrameLayout parent provides; any other type throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        // The factory's return value is not used, so any change it makes must be made on the
        // layoutParams object itself.
        DefinitionGuideBubbleFactory.applyBubbleGravity(params, layoutParams);
        // Reassigns the params so the view requests a new layout with the adjusted values;
        // changing the object alone would not trigger one.
        setLayoutParams(layoutParams);
    }
}
