/*
 * Holds typed references to the views of the splash screen layout, so callers can reach them
 * without their own lookups. inflate builds R.layout.activity_splash and hands the layout's root
 * to bind. bind finds each required child by id and passes them all, with the root, to the
 * constructor; getRoot then returns that root FrameLayout. The constructor and every method first
 * ask PatchRedirectCenter for a redirector keyed by the class number 16615 and a per-method index;
 * when one is returned, they use its result instead of running their own body. Binding stops with
 * an exception naming the first required id that is not found.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * The view fields are public and not final, so any holder can reassign them; nothing here keeps
 * them in step with the view tree after binding.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public RelativeLayout adContainer;

    @NonNull
    public TextView clickMessage;

    /**
     * Top-level view of the layout, returned by getRoot and getRoot_2.
     */
    @NonNull
    public FrameLayout rootView;

    /**
     * bind fills this with the root FrameLayout itself, the same object as rootView, rather than
     * with a child found by id.
     */
    @NonNull
    public FrameLayout container;

    @NonNull
    public RelativeLayout containerOld;

    @NonNull
    public LinearLayout jumpLayout;

    @NonNull
    public TextView jumpText;

    @NonNull
    public FrameLayout playerContainer;

    @NonNull
    public LottieAnimationView splashAnimView;

    @NonNull
    public LinearLayout splashClick;

    @NonNull
    public FrameLayout splashContainer;

    @NonNull
    public LiteImageView splashImg;

    @NonNull
    public TextView time;

    @NonNull
    public TextView tvSkip;

    @NonNull
    public TextView videoPlayAvd;

    @NonNull
    public TextView videoPlayAvdSingle;

    @NonNull
    public TextView videoPlayDes;

    @NonNull
    public ImageView videoPlaySound;

    @NonNull
    public RelativeLayout videoPlaySoundWrap;

    public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout adContainer,
            @NonNull TextView clickMessage, @NonNull FrameLayout container,
            @NonNull RelativeLayout containerOld, @NonNull LinearLayout jumpLayout,
            @NonNull TextView jumpText, @NonNull FrameLayout playerContainer,
            @NonNull LottieAnimationView splashAnimView, @NonNull LinearLayout splashClick,
            @NonNull FrameLayout splashContainer, @NonNull LiteImageView splashImg,
            @NonNull TextView time, @NonNull TextView tvSkip, @NonNull TextView videoPlayAvd,
            @NonNull TextView videoPlayAvdSingle, @NonNull TextView videoPlayDes,
            @NonNull ImageView videoPlaySound, @NonNull RelativeLayout videoPlaySoundWrap) {
        // An installed hot patch takes over the call when a redirector is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16615, (short) 1);
        // On the patched path the body below is skipped, so no field is assigned by this
        // constructor.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, adContainer, clickMessage, container, containerOld,
                    jumpLayout, jumpText, playerContainer, splashAnimView, splashClick, splashContainer, splashImg,
                    time, tvSkip, videoPlayAvd, videoPlayAvdSingle, videoPlayDes, videoPlaySound, videoPlaySoundWrap);
            return;
        }
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.clickMessage = clickMessage;
        this.container = container;
        this.containerOld = containerOld;
        this.jumpLayout = jumpLayout;
        this.jumpText = jumpText;
        this.playerContainer = playerContainer;
        this.splashAnimView = splashAnimView;
        this.splashClick = splashClick;
        this.splashContainer = splashContainer;
        this.splashImg = splashImg;
        this.time = time;
        this.tvSkip = tvSkip;
        this.videoPlayAvd = videoPlayAvd;
        this.videoPlayAvdSingle = videoPlayAvdSingle;
        this.videoPlayDes = videoPlayDes;
        this.videoPlaySound = videoPlaySound;
        this.videoPlaySoundWrap = videoPlaySoundWrap;
    }

    /**
     * Meets the ViewBinding contract with a plain View return type by delegating to getRoot_2. A
     * redirector under either index 6 or index 2 can therefore change what callers get.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16615, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Typed form of the root, so callers need no cast to FrameLayout.
     */
    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16615, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not applied and the view is not
     * attached anywhere.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16615, (short) 3);
        if (redirector != null) {
            return (ActivitySplashBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, because it is dereferenced to add
     * the view.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16615, (short) 4);
        if (redirector != null) {
            return (ActivitySplashBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false makes LayoutInflater return the layout's own root rather than parent,
        // which is the view bind expects. Passing parent still lets layout params be generated for
        // that parent type.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        // Attaching by hand after inflation appends the root as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a view already inflated from activity_splash, whose root is a FrameLayout holding
     * every id looked up below.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16615, (short) 5);
        if (redirector != null) {
            return (ActivitySplashBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the id looked up most recently, so after a break it names the view that was not
        // found.
        int id;
        // Each lookup leaves this labeled block on its first null result; the binding is returned
        // only when every lookup succeeds. For example, if ad_container and click_message are
        // found but container_old is not, the break leaves id equal to R.id.container_old and the
        // exception names that id.
        missingId: {
            id = R.id.ad_container;
            // findViewById searches the root and all of its descendants, so the view may sit at
            // any depth in the layout.
            RelativeLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.click_message;
            TextView clickMessage = rootView.findViewById(id);
            if (clickMessage == null) {
                break missingId;
            }

            // The root itself serves as container. This cast throws ClassCastException if the root
            // is not a FrameLayout, after the first two lookups have already run.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.container_old;
            RelativeLayout containerOld = rootView.findViewById(id);
            if (containerOld == null) {
                break missingId;
            }

            id = R.id.jump_layout;
            LinearLayout jumpLayout = rootView.findViewById(id);
            if (jumpLayout == null) {
                break missingId;
            }

            id = R.id.jump_text;
            TextView jumpText = rootView.findViewById(id);
            if (jumpText == null) {
                break missingId;
            }

            id = R.id.player_container;
            FrameLayout playerContainer = rootView.findViewById(id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.splash_anim_view;
            LottieAnimationView splashAnimView = rootView.findViewById(id);
            if (splashAnimView == null) {
                break missingId;
            }

            id = R.id.splash_click;
            LinearLayout splashClick = rootView.findViewById(id);
            if (splashClick == null) {
                break missingId;
            }

            id = R.id.splash_container;
            FrameLayout splashContainer = rootView.findViewById(id);
            if (splashContainer == null) {
                break missingId;
            }

            id = R.id.splash_img;
            LiteImageView splashImg = rootView.findViewById(id);
            if (splashImg == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = rootView.findViewById(id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.video_play_avd;
            TextView videoPlayAvd = rootView.findViewById(id);
            if (videoPlayAvd == null) {
                break missingId;
            }

            id = R.id.video_play_avd_single;
            TextView videoPlayAvdSingle = rootView.findViewById(id);
            if (videoPlayAvdSingle == null) {
                break missingId;
            }

            id = R.id.video_play_des;
            TextView videoPlayDes = rootView.findViewById(id);
            if (videoPlayDes == null) {
                break missingId;
            }

            id = R.id.video_play_sound;
            ImageView videoPlaySound = rootView.findViewById(id);
            if (videoPlaySound == null) {
                break missingId;
            }

            id = R.id.video_play_sound_wrap;
            RelativeLayout videoPlaySoundWrap = rootView.findViewById(id);
            if (videoPlaySoundWrap == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so rootView and container end up
            // as the same object.
            return new ActivitySplashBinding((FrameLayout) rootView, adContainer, clickMessage,
                    container, containerOld, jumpLayout, jumpText, playerContainer, splashAnimView,
                    splashClick, splashContainer, splashImg, time, tvSkip, videoPlayAvd,
                    videoPlayAvdSingle, videoPlayDes, videoPlaySound, videoPlaySoundWrap);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
