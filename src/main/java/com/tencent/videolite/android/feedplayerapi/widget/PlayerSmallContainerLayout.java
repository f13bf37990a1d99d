/*
 * A FrameLayout for a small player area that creates a PlayerView and adds a clickable 1x1
 * touch-consuming view as its only child. The one- and two-argument constructors chain down to the
 * three-argument one, which does the real setup, and then each checks the patch center for a
 * redirector of its own. If the three-argument redirector is present, setup is skipped and both
 * public fields stay null.
 */
package com.tencent.videolite.android.feedplayerapi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.TouchEventConsumeView;

import common.shared.core.base.ui.widget.PlayerView;

public class PlayerSmallContainerLayout extends FrameLayout {
    public PlayerView playerView;
    public TouchEventConsumeView touchConsumeView;

    public PlayerSmallContainerLayout(@NonNull Context context) {
        this(context, null);
        // This runs only after the chained constructors have finished, so a redirector here acts
        // on an already built layout and does not stop that setup.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9913, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PlayerSmallContainerLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9913, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet);
        }
    }

    public PlayerSmallContainerLayout(
            @NonNull Context context,
            @Nullable AttributeSet attributeSet,
            int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9913, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        // The PlayerView is only created here; it is not added as a child of this layout.
        this.playerView = new PlayerView(context);
        this.touchConsumeView = new TouchEventConsumeView(context);
        this.touchConsumeView.setClickable(true);
        // FrameLayout.LayoutParams(1, 1) gives the touch view one pixel in each direction;
        // setClickable(true) above makes it handle the touch events that land on it.
        addView(this.touchConsumeView, new LayoutParams(1, 1));
    }
}
