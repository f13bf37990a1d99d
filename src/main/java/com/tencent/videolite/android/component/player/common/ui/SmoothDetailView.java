/*
 * Frame whose content is the player_module_smooth_detail_layout, inflated into it during
 * construction and attached to it, with no further behaviour of its own. The one-argument
 * constructor delegates to the two-argument one, which inflates the layout unless its redirector
 * is registered.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SmoothDetailView extends FrameLayout {
    public SmoothDetailView(@NonNull Context context) {
        this(context, null);
        // This check runs after the delegated constructor has already inflated the layout, so a
        // redirector found here cannot prevent the inflation.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7350, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }
    public SmoothDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7350, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.player_module_smooth_detail_layout, this);
    }
}
