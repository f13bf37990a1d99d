/*
 * Hosts a panel inflated from its own layout and decides, from the PlayerContext passed in through
 * setPlayerContext, whether touches stop at this view. In full-screen mode onTouchEvent consumes
 * every touch that reaches it, so the parent's handling does not receive it. Otherwise it declines
 * the touch and the event goes back up the view hierarchy. Both constructors end in the
 * two-argument one, which inflates the layout unless PatchRedirectCenter returns a redirector for
 * it.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.util.ConditionJudgeHelper;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class VipPanelView extends RelativeLayout {

    /**
     * Null until setPlayerContext is called. onTouchEvent passes it unchanged to
     * ConditionJudgeHelper.isFullScreen on every touch.
     */
    public PlayerContext mPlayerContext;

    private void init(Context context, AttributeSet attrs) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7427, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attrs);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.player_module_player_vip_panel_view, this);
    }

    @Override
    @SuppressLint
            ({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on the down event claims the rest of that gesture for this view;
        // returning false leaves it to the views above.
        boolean booleanValue;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7427, (short) 5);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 5, this, event)).booleanValue();
        } else if (ConditionJudgeHelper.isFullScreen(mPlayerContext)) {
            booleanValue = true;
        } else {
            booleanValue = false;
        }
        return booleanValue;
    }

    public void setPlayerContext(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7427, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, playerContext);
        } else {
            mPlayerContext = playerContext;
        }
    }

    public VipPanelView(Context context) {
        // Passes a null AttributeSet into the two-argument constructor, so the layout is inflated
        // there before this constructor checks its own redirector.
        this(context, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7427, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public VipPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7427, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        } else {
            init(context, attrs);
        }
    }
}
