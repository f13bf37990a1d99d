/*
 * Static helpers for portrait live layout. One decides whether the portrait live style applies;
 * the other moves a view inside a RelativeLayout so that it centers on the folded top edge.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.live.comment.portrait.PortraitLiveLayoutUtils;

public class PortraitLivePlayerUIHelper {

    public static boolean isPortraitLiveStyle(PlayerContext playerContext, boolean isFullScreen) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7848, (short) 2);
        if (patchRedirect != null) {
            return (Boolean) patchRedirect.redirect((short) 2, playerContext, isFullScreen);
        }
        // True only inside a portrait live activity, on a portrait stream, and when not full
        // screen.
        return PortraitLiveLayoutUtils.isPortraitLiveActivity(playerContext) && PortraitLiveLayoutUtils.isPortraitStream(playerContext) && !isFullScreen;
    }

    public static void setPortraitLiveStyleInRL(View bottomView, int bottomViewHeight) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7848, (short) 3);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 3, bottomView, bottomViewHeight);
            return;
        }
        // A null view, or one whose params are not RelativeLayout params, is left untouched.
        if (bottomView != null && bottomView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
            // Dropping CENTER_IN_PARENT stops vertical centering so topMargin can place the view,
            // while CENTER_HORIZONTAL keeps it centered across.
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // Puts the view's middle at the folded top height. With 600 and a 120 px view,
            // topMargin is 540; for odd heights, integer division drops the half pixel.
            layoutParams.topMargin = PortraitLiveLayoutUtils.getFoldedTopHeight() - bottomViewHeight / 2;
            bottomView.setLayoutParams(layoutParams);
        }
    }

    public PortraitLivePlayerUIHelper() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7848, (short) 1);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 1, this);
        }
    }
}
