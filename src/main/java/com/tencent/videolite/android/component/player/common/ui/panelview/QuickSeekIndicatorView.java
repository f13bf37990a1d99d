/*
 * Builds a vertical LinearLayout that inflates the player_module_quick_seek_indicator layout into
 * itself. Unlike chained views, each of the four constructors calls its own super constructor and
 * then init directly. init therefore runs once per instance no matter which constructor is used,
 * unless that constructor's slot is redirected. Every constructor and init first asks
 * PatchRedirectCenter for a redirector and delegates to it when one is returned.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class QuickSeekIndicatorView extends LinearLayout {
    public static final int MAX_PROGRESS = 1000;

    @TargetApi(21)
    public QuickSeekIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7407, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) context, (Object) attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes));
        } else {
            init();
        }
    }

    public QuickSeekIndicatorView(Context context) {
        // Calls super directly instead of chaining, so this constructor's redirector can replace
        // init entirely.
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7407, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) context);
        } else {
            init();
        }
    }

    public QuickSeekIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7407, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) context, (Object) attrs);
        } else {
            init();
        }
    }

    public QuickSeekIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7407, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            init();
        }
    }

    /**
     * Orientation is set before inflating so the inflated children stack vertically from the
     * start.
     */
    private void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7407, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
            return;
        }
        setOrientation(VERTICAL);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; a parent that adds
        // this view with its own params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        // attachToRoot is true, so the inflated views are added directly as children of this view.
        LayoutInflater.from(getContext()).inflate(R.layout.player_module_quick_seek_indicator, this, true);
    }
}
