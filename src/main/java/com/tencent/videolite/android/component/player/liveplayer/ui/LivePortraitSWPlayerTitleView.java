/*
 * Inflates the portrait live player's title layout into this ConstraintLayout and does nothing
 * else. Unlike the neighbouring views, each constructor calls its own super constructor rather
 * than chaining, then calls init itself. Each constructor and init first asks PatchRedirectCenter
 * for a redirector under a separate index, and if one is returned, hands the call to it and
 * returns.
 */
package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LivePortraitSWPlayerTitleView extends ConstraintLayout {

    public LivePortraitSWPlayerTitleView(Context context) {
        // Calling super directly means init runs once per constructor path, and a redirector here
        // replaces init rather than running after it.
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7721, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    public LivePortraitSWPlayerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7721, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public LivePortraitSWPlayerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7721, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, defStyleAttr});
            return;
        }
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7721, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // No full-screen adjustment is applied to this layout, unlike the landscape title view.
        LayoutInflater.from(context).inflate(R.layout.player_module_live_player_portrait_sw_title_view, this, true);
    }
}
