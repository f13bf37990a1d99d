/*
 * A LinearLayout that inflates a container, a Lottie animation and a label, then restyles all
 * three for a player source type. The constructors chain from one to two to three arguments, and
 * only the three-argument one inflates the layout. setPlayerSourceType reads the fields that
 * intiView assigns, so it depends on that inflation having run.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;

public class TvChannelAnimationView extends LinearLayout {
    /**
     * These public view references stay null until intiView runs, which does not happen when the
     * three-argument constructor is redirected.
     */
    public LinearLayout llAnimation;
    public LottieAnimationView lottieAnimationView;
    public TextView tvAnimation;

    private void intiView(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8200, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, context);
            return;
        }
        // Inflating with this view as root attaches the layout's children here, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.player_module_tv_channel_animation_layout, this);
        this.llAnimation = (LinearLayout) findViewById(R.id.ll_channel_animation);
        this.lottieAnimationView = (LottieAnimationView) findViewById(R.id.tv_channel_animation);
        this.tvAnimation = (TextView) findViewById(R.id.tv_animation);
    }

    public void setPlayerSourceType(SourcePlayerType sourcePlayerType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8200, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, sourcePlayerType);
        } else if (sourcePlayerType == SourcePlayerType.NORMAL) {
            // Lottie's setAnimation(String) loads the named JSON file from the app's assets.
            this.lottieAnimationView.setAnimation("press_icon.json");
            this.llAnimation.setBackground(getResources().getDrawable(R.drawable.tv_channel_press_corner));
            this.tvAnimation.setTextColor(getResources().getColor(R.color.c1));
        } else {
            this.lottieAnimationView.setAnimation("check_video_completed_title_tip_anim.json");
            this.llAnimation.setBackground(getResources().getDrawable(R.drawable.bg_seek_preview));
            this.tvAnimation.setTextColor(getResources().getColor(R.color.white));
        }
    }

    public TvChannelAnimationView(Context context) {
        // Constructors chain 1 → 2 → 3, so the layout is inflated once, in the three-argument
        // constructor, and each outer redirector check runs after it.
        this(context, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8200, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public TvChannelAnimationView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8200, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attributeSet);
        }
    }

    public TvChannelAnimationView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8200, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attributeSet, Integer.valueOf(defStyleAttr));
        } else {
            // The view is inflated only on the non-redirected path.
            intiView(context);
        }
    }
}
