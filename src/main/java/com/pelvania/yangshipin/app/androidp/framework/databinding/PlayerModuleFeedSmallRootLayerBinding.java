/*
 * Binds the views of the player_module_feed_small_root_layer layout to typed fields, either from
 * an already inflated root through bind or by inflating the layout first. Both inflate overloads
 * end in bind, which finds the touch-consuming view and the SmoothPlayerRootView by ID and passes
 * them with the root to the constructor. Every method first asks PatchRedirectCenter for a
 * redirector under class id 1746 and its own method index. When one is returned, the call goes to
 * it and the local body is skipped.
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
import com.tencent.videolite.android.basicapi.TouchEventConsumeView;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.widget.SmoothPlayerRootView;

public final class PlayerModuleFeedSmallRootLayerBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout llPlayerContainer;

    @NonNull
    public TouchEventConsumeView mPotterView;

    @NonNull
    public SmoothPlayerRootView qqlivePlayerRootView;

    @NonNull
    public static PlayerModuleFeedSmallRootLayerBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1746, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModuleFeedSmallRootLayerBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // viewId is reassigned before each lookup, so it names the lookup in progress. The checks
        // run in order and stop at the first null, and the exception below then names that first
        // missing view.
        int viewId = R.id.mPotterView;
        TouchEventConsumeView touchEventConsumeView = (TouchEventConsumeView) view.findViewById(viewId);
        if (touchEventConsumeView != null) {
            viewId = R.id.qqlive_player_root_view;
            SmoothPlayerRootView smoothPlayerRootView = (SmoothPlayerRootView) view.findViewById(viewId);
            if (smoothPlayerRootView != null) {
                // The root is cast to FrameLayout twice, once for rootView and once for
                // llPlayerContainer. A root of any other type fails here with ClassCastException.
                return new PlayerModuleFeedSmallRootLayerBinding((FrameLayout) view, (FrameLayout) view, touchEventConsumeView, smoothPlayerRootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static PlayerModuleFeedSmallRootLayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1746, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerModuleFeedSmallRootLayerBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // Delegates with a null parent and no attach, so no layout params come from a container
        // and the result stays detached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1746, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Widens the FrameLayout from getRoot_2 to the plain View that the ViewBinding interface
        // requires.
        return getRoot_2();
    }

    @NonNull
    public static PlayerModuleFeedSmallRootLayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1746, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModuleFeedSmallRootLayerBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed only so its layout params apply to the root. Attaching is done only
        // by the addView below, so attachToParent set to true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.player_module_feed_small_root_layer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1746, (short) 2);
        if (iPatchRedirector != null) {
            return (FrameLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    public PlayerModuleFeedSmallRootLayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llPlayerContainer, @NonNull TouchEventConsumeView mPotterView, @NonNull SmoothPlayerRootView qqlivePlayerRootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1746, (short) 1);
        if (iPatchRedirector != null) {
            // The field assignments run only when no redirector is present; on the redirected path
            // the instance and all four views go to the redirector instead.
            iPatchRedirector.redirect((short) 1, this, rootView, llPlayerContainer, mPotterView, qqlivePlayerRootView);
        } else {
            this.rootView = rootView;
            this.llPlayerContainer = llPlayerContainer;
            this.mPotterView = mPotterView;
            this.qqlivePlayerRootView = qqlivePlayerRootView;
        }
    }
}
