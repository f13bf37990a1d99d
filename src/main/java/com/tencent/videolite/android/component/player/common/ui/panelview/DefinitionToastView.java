/*
 * Shows a short toast whose icon reflects the chosen definition's HDR and audio-vivid flags, then
 * hides itself. setData picks the icon, and startShowingWithAnimation posts the entry animation.
 * When that animation ends, hideRunnable is scheduled, and it fades the view out through
 * hideAnimatorListener. With the default durations one cycle takes about 3000 ms: 200 in, 2600
 * shown, 200 out.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

public class DefinitionToastView extends LinearLayout {

    public static final int DURATION_ANIMATOR_IN = 200;
    public static final int DURATION_ANIMATOR_OUT = 200;
    /**
     * Delay in milliseconds between the end of the entry animation and the start of the fade-out.
     */
    public static final int DURATION_SHOWING = 2600;

    public LinearLayout llDefinitionToast;
    public ImageView ivDefinitionToast;

    /**
     * Entry animator, captured when a show starts; cancelAnimator does nothing until one exists,
     * and it is never cleared.
     */
    public Animator animator;
    public AnimatorListener animatorListener;

    public AnimatorListenerAdapter showAnimatorListener;
    public Runnable hideRunnable;
    public AnimatorListenerAdapter hideAnimatorListener;

    public DefinitionToastView(Context context) {
        this(context, null);
    }

    public DefinitionToastView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefinitionToastView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showAnimatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view was made transparent before the post, so alpha must return to 1 when
                // the entry animation begins.
                setAlpha(1f);
                animator = animation;
                if(animatorListener != null){
                    animatorListener.onShowStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The hide is scheduled through HandlerUtils, so cancelAnimator removes it through
                // HandlerUtils too.
                HandlerUtils.postDelayed(hideRunnable, DURATION_SHOWING);
                if(animatorListener != null){
                    animatorListener.onShowEnd();
                }
            }
        };
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                hideAnimator();
            }
        };
        hideAnimatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(animatorListener != null){
                    animatorListener.onHideStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(animatorListener != null){
                    animatorListener.onHideEnd();
                }
            }
        };
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.player_module_definition_toast_view, this);
        llDefinitionToast = (LinearLayout) view.findViewById(R.id.ll_definition_toast);
        ivDefinitionToast = (ImageView) view.findViewById(R.id.iv_definition_toast);
    }

    /**
     * The only caller here passes false, which selects PlayerAnimUtils.translateDownIn; true
     * selects leftOnRightIn.
     */
    private void showAnimator(boolean anim/*是否从右侧滑入*/) {
        if (anim) {
            PlayerAnimUtils.leftOnRightIn(this, showAnimatorListener, DURATION_ANIMATOR_IN);
        } else {
            PlayerAnimUtils.translateDownIn(this, showAnimatorListener, DURATION_ANIMATOR_IN);
        }
    }

    public void setData(DefinitionBean data){
        // Null data or a missing image view leaves the previous icon in place.
        if (ivDefinitionToast != null && data != null) {

            // The first matching flag wins, and a definition with none of the three flags still
            // gets the audio-vivid icon.
            if (data.isHDRAudioVivid()) {
                ivDefinitionToast.setImageResource(R.drawable.icon_hdr_audio_definition_toast_vivid);
            }else if (data.isHDRFakeAudioVivid()) {
                ivDefinitionToast.setImageResource(R.drawable.icon_hdr_definition_toast_vivid);
            } else if (data.isHDR()) {
                ivDefinitionToast.setImageResource(R.drawable.icon_hdr_definition_toast);
            } else {
                ivDefinitionToast.setImageResource(R.drawable.icon_toast_audiovivid);
            }
        }
    }

    /**
     * 带动画显示
     */
    public void startShowingWithAnimation() {
        UIHelper.setViewVisibility(this, View.VISIBLE);
        // Visible yet transparent, so the view holds its place without flashing before the entry
        // animation, which runs on a later main-loop pass.
        setAlpha(0f);
        post(new Runnable() {
            @Override
            public void run() {
                showAnimator(false/*不需要左移*/);
            }
        });
    }

    public void hideAnimator() {
        PlayerAnimUtils.alphaOut(this, hideAnimatorListener, DURATION_ANIMATOR_OUT);
    }

    /**
     * Stops a pending automatic hide; it needs an animator captured by an earlier show start, and
     * it does not reset alpha or visibility itself.
     */
    public void cancelAnimator() {
        if(hideAnimatorListener != null && animator != null){
            if(hideRunnable != null){
                HandlerUtils.removeCallbacks(hideRunnable);
            }
            hideAnimatorListener.onAnimationCancel(animator);
        }
    }

    /**
     * Replaces any earlier listener; null is allowed because every callback is null-checked.
     */
    public void setAnimatorListener(AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }


    /**
     * Callbacks arrive in order onShowStart, onShowEnd, then about 2600 ms later onHideStart and
     * onHideEnd, unless the hide is cancelled.
     */
    public interface AnimatorListener{
        void onShowStart();
        void onShowEnd();

        void onHideStart();
        void onHideEnd();
    }
}
