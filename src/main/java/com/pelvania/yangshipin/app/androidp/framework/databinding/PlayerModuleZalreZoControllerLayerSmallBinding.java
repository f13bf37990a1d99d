/*
 * Binds the views of the player_module_feed_player_controller_layer_small layout to typed fields
 * on a FrameLayout root: a FeedLandscapeLWBottomView, a LiteImageView loading background and a
 * FrameLayout loading view. Both inflate overloads inflate that layout and end in bind, which
 * finds the three children by ID and passes them with the root to the constructor. Every method
 * first asks PatchRedirectCenter for a redirector under class id 1741 and its own index. When one
 * exists, its result is returned in place of the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.feedplayer.ui.FeedLandscapeLWBottomView;

public final class PlayerModuleZalreZoControllerLayerSmallBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout controllerLayerBg;

    @NonNull
    public FeedLandscapeLWBottomView landscapeLwBottomView;

    @NonNull
    public LiteImageView loadingBg;

    @NonNull
    public FrameLayout loadingView;

    @NonNull
    public static PlayerModuleZalreZoControllerLayerSmallBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1741, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModuleZalreZoControllerLayerSmallBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // The lookups run in the order landscape_lw_bottom_view, loading_bg, loading_view, and
        // viewId follows each one so that a miss reports that ID. For example, if loading_bg is
        // absent, the message names loading_bg and loading_view is never looked up.
        int viewId = R.id.landscape_lw_bottom_view;
        FeedLandscapeLWBottomView feedLandscapeLWBottomView = (FeedLandscapeLWBottomView) view.findViewById(viewId);
        if (feedLandscapeLWBottomView != null) {
            viewId = R.id.loading_bg;
            LiteImageView liteImageView = (LiteImageView) view.findViewById(viewId);
            if (liteImageView != null) {
                viewId = R.id.loading_view;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(viewId);
                if (frameLayout != null) {
                    // Throws ClassCastException here if the root is not a FrameLayout, since the
                    // root fills both rootView and controllerLayerBg.
                    return new PlayerModuleZalreZoControllerLayerSmallBinding((FrameLayout) view, (FrameLayout) view, feedLandscapeLWBottomView, liteImageView, frameLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static PlayerModuleZalreZoControllerLayerSmallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1741, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerModuleZalreZoControllerLayerSmallBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // Delegates with no parent and no attach, so the result stays detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1741, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Returns the same rootView as getRoot_2, typed as View for the ViewBinding contract.
        return getRoot_2();
    }

    @NonNull
    public static PlayerModuleZalreZoControllerLayerSmallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1741, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModuleZalreZoControllerLayerSmallBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent supplies only layout params. Attaching is left to addView so that inflate
        // returns the layout's own root, which bind expects to hold the three child IDs.
        View inflate = layoutInflater.inflate(R.layout.player_module_feed_player_controller_layer_small, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1741, (short) 2);
        if (iPatchRedirector != null) {
            return (FrameLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    public PlayerModuleZalreZoControllerLayerSmallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout controllerLayerBg, @NonNull FeedLandscapeLWBottomView landscapeLwBottomView, @NonNull LiteImageView loadingBg, @NonNull FrameLayout loadingView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1741, (short) 1);
        if (iPatchRedirector != null) {
            // With a redirector, the instance and the five arguments go to it and the assignments
            // in the else branch are skipped.
            iPatchRedirector.redirect((short) 1, this, rootView, controllerLayerBg, landscapeLwBottomView, loadingBg, loadingView);
        } else {
            this.rootView = rootView;
            this.controllerLayerBg = controllerLayerBg;
            this.landscapeLwBottomView = landscapeLwBottomView;
            this.loadingBg = loadingBg;
            this.loadingView = loadingView;
        }
    }
}
