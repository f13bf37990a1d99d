/*
 * Shows or hides a plain view for an ad tag according to GameCenterTabState. updateUI makes it
 * visible only when the state's first tab has showAdTag equal to 1 and hides it otherwise; the
 * constructors add nothing beyond the superclass setup. Each method defers to a redirector from
 * PatchRedirectCenter when one exists.
 */
package com.tencent.videolite.android.peltavio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.peltavio.gamecenter.GameCenterTabState;
import app.ui.update.UiUpdateDispatcher;

/**
 * @Description 自定义视图中的广告Icon
 */
public class PeltaVioAdIcon extends View implements UiUpdateDispatcher.UiUpdater {
    public PeltaVioAdIcon(Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16378, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public PeltaVioAdIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16378, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PeltaVioAdIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16378, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public GameCenterTabState updateUI(GameCenterTabState data) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16378, (short) 4);
        if (iPatchRedirector != null) {
            return (GameCenterTabState) iPatchRedirector.redirect((short) 4, this, data);
        }
        // Any missing piece counts as hidden: a null state, a null first tab, or showAdTag 0 or 2
        // all give 8 (GONE), which also frees the view's layout space; only showAdTag 1 gives 0
        // (VISIBLE).
        if (data == null || data.firstTab == null || data.firstTab.showAdTag != 1) {
            setVisibility(8);
        } else {
            setVisibility(0);
        }
        // Returns the same state it received.
        return data;
    }
}
