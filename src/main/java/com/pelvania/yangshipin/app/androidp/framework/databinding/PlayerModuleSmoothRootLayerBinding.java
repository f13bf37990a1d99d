/*
 * Wraps the smooth player root layer, a FrameLayout root with a TouchEventConsumeView, a
 * play-button container, the play-button ImageView and a SmoothPlayerRootView, in a ViewBinding.
 * The one-argument inflate defers to the three-argument one. That overload creates the layout
 * detached, optionally adds it to a parent, and passes the new root to bind, which resolves the
 * four children one by one before constructing the binding. getRoot reads the root through
 * getRootFrame. Every method first consults PatchRedirectCenter and, if a redirector comes back,
 * returns its result in place of the local code.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.TouchEventConsumeView;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.widget.SmoothPlayerRootView;

public final class PlayerModuleSmoothRootLayerBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TouchEventConsumeView mPotterView;

    @NonNull
    public FrameLayout playBtnContainer;

    @NonNull
    public ImageView playBtnView;

    @NonNull
    public SmoothPlayerRootView qqlivePlayerRootView;

    public PlayerModuleSmoothRootLayerBinding(@NonNull FrameLayout rootView, @NonNull TouchEventConsumeView mPotterView,
            @NonNull FrameLayout playBtnContainer, @NonNull ImageView playBtnView,
            @NonNull SmoothPlayerRootView qqlivePlayerRootView) {
        // A non-null redirector receives this instance and all five views, and the field
        // assignments in the else branch are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1772, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, mPotterView, playBtnContainer, playBtnView, qqlivePlayerRootView);
        } else {
            this.rootView = rootView;
            this.mPotterView = mPotterView;
            this.playBtnContainer = playBtnContainer;
            this.playBtnView = playBtnView;
            this.qqlivePlayerRootView = qqlivePlayerRootView;
        }
    }

    @NonNull
    public FrameLayout getRootFrame() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1772, (short) 2);
        return redirector != null ? (FrameLayout) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1772, (short) 6);
        // Delegating to getRootFrame means a redirect of getRootFrame alone also changes what
        // getRoot reports.
        return redirector != null ? (View) redirector.redirect((short) 6, (Object) this) : getRootFrame();
    }

    @NonNull
    public static PlayerModuleSmoothRootLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1772, (short) 3);
        // Same as inflate(inflater, null, false), so the root is created with no parent and is not
        // attached anywhere.
        return redirector != null ? (PlayerModuleSmoothRootLayerBinding) redirector.redirect((short) 3, (Object) inflater)
                : inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModuleSmoothRootLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1772, (short) 4);
        if (redirector != null) {
            return (PlayerModuleSmoothRootLayerBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating against parent without attaching lets parent turn the root's layout_*
        // attributes into layout params, and attachment is left to the addView below.
        // attachToParent true with a null parent fails at parent.addView.
        View root = inflater.inflate(R.layout.player_module_smooth_root_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerModuleSmoothRootLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1772, (short) 5);
        if (redirector != null) {
            return (PlayerModuleSmoothRootLayerBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // The four lookups run in the order mPotterView, play_btn_container, play_btn_view,
        // qqlive_player_root_view, and id always holds the one just tried. If the first three are
        // found but qqlive_player_root_view is not, the thrown message names
        // qqlive_player_root_view.
        int id = R.id.mPotterView;
        // Each findViewById result is cast to the expected type. A view with the right id but a
        // different class throws ClassCastException rather than the missing-view error.
        TouchEventConsumeView mPotterView = (TouchEventConsumeView) rootView.findViewById(id);
        if (mPotterView != null) {
            id = R.id.play_btn_container;
            FrameLayout playBtnContainer = (FrameLayout) rootView.findViewById(id);
            if (playBtnContainer != null) {
                id = R.id.play_btn_view;
                ImageView playBtnView = (ImageView) rootView.findViewById(id);
                if (playBtnView != null) {
                    id = R.id.qqlive_player_root_view;
                    SmoothPlayerRootView qqlivePlayerRootView = (SmoothPlayerRootView) rootView.findViewById(id);
                    if (qqlivePlayerRootView != null) {
                        // rootView is cast to FrameLayout only here, after all four children have
                        // been found.
                        return new PlayerModuleSmoothRootLayerBinding((FrameLayout) rootView, mPotterView, playBtnContainer, playBtnView, qqlivePlayerRootView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
