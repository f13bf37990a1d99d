/*
 * A refresh header that keeps RefreshLinearHeader's pull and refresh behaviour but inflates its
 * own layout and adds a tip TextView. That tip can be tinted with the header's textColor and given
 * a title. The superclass constructor calls initView and getLayoutResId, so both overrides run
 * before any of this class's constructor bodies. The constructors themselves add only the
 * redirector check under key 10132.
 */
package com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;

public class PeltaVioRefreshHeader extends RefreshLinearHeader {


    public PeltaVioRefreshHeader(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10132, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PeltaVioRefreshHeader(Context context, String textColor) {
        super(context, textColor);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10132, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, textColor);
        }
    }

    public PeltaVioRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10132, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs);
        }
    }

    public PeltaVioRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10132, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    /**
     * Assigned in initView while the superclass constructor runs. It has no initializer, so that
     * value is not overwritten when this class's own field initialization follows. It is null when
     * the layout has no pull_to_refresh_tip view.
     */
    public TextView tipView;


    @Override
    public void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10132, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // super.initView inflates the layout returned by this class's getLayoutResId and adds it
        // to the header, so the tip view can only be found after this call.
        super.initView();

        tipView = findViewById(R.id.pull_to_refresh_tip);
        if (tipView != null) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such
            // as "red1". Swallowing the exception keeps the layout's colour and lets construction
            // finish.
            try {
                // textColor is set only by the (Context, String) constructor, before initView
                // runs. The other constructors leave it null, so the tip keeps its layout colour.
                if (!TextUtils.isEmpty(this.textColor)) {
                    tipView.setTextColor(Color.parseColor(this.textColor));
                }
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public int getLayoutResId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10132, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return R.layout.match_center_refresh_header;
    }

    public void setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10132, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, title);
            return;
        }
        // A null or empty title is ignored and the existing tip text stays. If the tip view was
        // not found, the call does nothing.
        if (tipView != null && !TextUtils.isEmpty(title)) {
            tipView.setText(title);
        }
    }
}
