/*
 * Connects R.layout.portrait_video_player_normal_head_view to typed fields. inflate builds the
 * tree, and bind looks up the follow button, the head image and the Lottie animation view by id,
 * then reuses the root RelativeLayout as rl_head. Each method asks PatchRedirectCenter for a
 * redirector first and, if given one, returns its result without running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.followimpl.ui.FollowButton2;

/**
 * After bind, rootView and rlHead refer to the same RelativeLayout; the other three fields are
 * children found by id.
 */
public final class PortraitVideoPlayerNormalHeadViewBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    /**
     * bind casts the view under R.id.follow_button to FollowButton2, so any other view type there
     * throws ClassCastException.
     */
    @NonNull
    public FollowButton2 followButton;

    @NonNull
    public LiteImageView ivHead;

    @NonNull
    public LottieAnimationView livingAnim;

    @NonNull
    public RelativeLayout rlHead;

    public PortraitVideoPlayerNormalHeadViewBinding(@NonNull RelativeLayout rootView,
            @NonNull FollowButton2 followButton, @NonNull LiteImageView ivHead,
            @NonNull LottieAnimationView livingAnim, @NonNull RelativeLayout rlHead) {
        // A loaded hot patch may take over any method of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1920, (short) 1);
        if (redirector != null) {
            // When redirected, the five assignments below are skipped.
            redirector.redirect((short) 1, this, rootView, followButton, ivHead, livingAnim, rlHead);
            return;
        }
        this.rootView = rootView;
        this.followButton = followButton;
        this.ivHead = ivHead;
        this.livingAnim = livingAnim;
        this.rlHead = rlHead;
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1920, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PortraitVideoPlayerNormalHeadViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1920, (short) 3);
        if (redirector != null) {
            return (PortraitVideoPlayerNormalHeadViewBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitVideoPlayerNormalHeadViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1920, (short) 4);
        if (redirector != null) {
            return (PortraitVideoPlayerNormalHeadViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // false makes inflate return the new root instead of the parent; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.portrait_video_player_normal_head_view, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitVideoPlayerNormalHeadViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1920, (short) 5);
        if (redirector != null) {
            return (PortraitVideoPlayerNormalHeadViewBinding) redirector.redirect((short) 5, rootView);
        }
        // Lookups run in a fixed order: follow_button, iv_head, living_anim. id always holds the
        // last one tried, which is the one reported if it is missing.
        int id = R.id.follow_button;
        FollowButton2 followButton = (FollowButton2) rootView.findViewById(id);
        if (followButton != null) {
            id = R.id.iv_head;
            LiteImageView ivHead = (LiteImageView) rootView.findViewById(id);
            if (ivHead != null) {
                id = R.id.living_anim;
                LottieAnimationView livingAnim = (LottieAnimationView) rootView.findViewById(id);
                // The root is cast to RelativeLayout only after all three children are found; a
                // root of another type throws ClassCastException, not the missing-view message.
                if (livingAnim != null) {
                    // The root layout is also the rl_head view.
                    RelativeLayout rlHead = (RelativeLayout) rootView;
                    // rlHead is passed twice, once as the root and once as itself.
                    return new PortraitVideoPlayerNormalHeadViewBinding(rlHead, followButton, ivHead, livingAnim,
                            rlHead);
                }
            }
        }
        // Example: if living_anim is absent, the follow button and head image were found, id holds
        // R.id.living_anim, and the message ends with its package:id/living_anim name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1920, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Returns the root through getRootView, so a redirector on that method also changes this
        // result.
        return getRootView();
    }
}
