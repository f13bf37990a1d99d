/*
 * A plain View with no drawing of its own whose one task is, on full-screen phones, to let
 * PlayerScreenUtils adjust it by margin from a task posted to its message queue. Constructors
 * chain into the three-argument one, which calls initView unless a redirector handles it.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public class LeftStubView extends View {

    public LeftStubView(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7387, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LeftStubView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7387, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LeftStubView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7387, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView();
    }

    /**
     * Public, so it can be called again. Each call posts another adjustment rather than replacing
     * an earlier one.
     */
    public void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7387, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // View.post runs the task later on the UI thread, and a view that is not yet attached
        // holds the task until it is. So the margin adjustment happens after construction and
        // attachment rather than inside the constructor.
        post(() -> {
            // The posted task looks up its own redirector, so it can be taken over separately from
            // initView.
            IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(7387, (short) 5);
            if (postRedirector != null) {
                postRedirector.redirect((short) 5, this);
                return;
            }
            //全面屏
            if (PlayerScreenUtils.isFullScreenMobile()) {
                PlayerScreenUtils.adjustFullScreenByMargin(LeftStubView.this);
            }
        });
    }
}
