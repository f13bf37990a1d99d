/*
 * Inflates the gesture-adjust layout into this RelativeLayout when it is built. Unlike the
 * chaining views beside it, each of its three constructors calls its own super and then initView
 * directly, so any constructor inflates exactly once. Each method first looks up a redirector,
 * which takes the call in place of the local body when one is found.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 播放器 手势调节视图
 */
public class PlayerGestureAdjustView extends RelativeLayout {

    public PlayerGestureAdjustView(@NonNull Context context) {
        // super(context) leaves the view with no attributes and no default style.
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7398, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        } else {
            initView(context);
        }
    }

    public PlayerGestureAdjustView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7398, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        } else {
            initView(context);
        }
    }

    public PlayerGestureAdjustView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7398, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[] { this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            // The attributes are not handed on, so initView works from the context alone.
            initView(context);
        }
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7398, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
        } else {
            // Passing this as the root attaches the inflated children directly to this layout.
            LayoutInflater.from(context).inflate(R.layout.player_module_gesture_adjust, this);
        }
    }
}
