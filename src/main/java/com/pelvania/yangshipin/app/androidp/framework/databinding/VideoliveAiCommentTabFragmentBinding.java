/*
 * Binds one inflated layout to typed view references: it looks up each required child by ID, wraps
 * them in a binding object, and exposes the root as the ViewBinding root. Callers either hand over
 * an already inflated view to bind or let inflate create the layout and then bind it, so both
 * paths end in the same lookup chain. Every method first asks PatchRedirectCenter for a redirector
 * and, if one is returned, hands its arguments to it and returns that result instead of running
 * its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.model.item.GameCommentaryTabItemView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class VideoliveAiCommentTabFragmentBinding implements ViewBinding {
    @NonNull
    public ImageView aiCommentTopIcon;
    @NonNull
    public FrameLayout bgLayer;
    @NonNull
    public ConstraintLayout clRoot;
    @NonNull
    public CommonEmptyView emptyOrErrorView;
    @NonNull
    public ImageView fakeRightBg;
    @NonNull
    public LoadingFlashView loadingInclude;
    @NonNull
    public LinearLayout newDataTip;
    /**
     * Holds the same ConstraintLayout object as clRoot, because bind passes the received root view
     * for both constructor arguments.
     */
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public GameCommentaryTabItemView stickyTab;
    @NonNull
    public ImpressionRecyclerView swipeTarget;

    @NonNull
    public static VideoliveAiCommentTabFragmentBinding bind(@NonNull View rootView) {
        // A non-null redirector takes over the whole method, so no view lookups happen on that
        // path.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1969, (short) 5);
        if (iPatchRedirector != null) {
            return (VideoliveAiCommentTabFragmentBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        String missingId;
        // i is overwritten with each ID just before its lookup, so when a check fails it still
        // names the view that was not found.
        int i = R.id.ai_comment_top_icon;
        ImageView aiCommentTopIcon = (ImageView) rootView.findViewById(i);
        if (aiCommentTopIcon != null) {
            i = R.id.bg_layer;
            FrameLayout bgLayer = (FrameLayout) rootView.findViewById(i);
            if (bgLayer != null) {
                // clRoot is not searched for; the root itself is cast, so binding a root that is
                // not a ConstraintLayout throws ClassCastException instead of the missing-view
                // exception.
                ConstraintLayout clRoot = (ConstraintLayout) rootView;
                i = R.id.empty_or_error_view;
                CommonEmptyView emptyOrErrorView = (CommonEmptyView) rootView.findViewById(i);
                if (emptyOrErrorView != null) {
                    i = R.id.fake_right_bg;
                    ImageView fakeRightBg = (ImageView) rootView.findViewById(i);
                    if (fakeRightBg != null) {
                        i = R.id.loading_include;
                        LoadingFlashView loadingInclude = (LoadingFlashView) rootView.findViewById(i);
                        if (loadingInclude != null) {
                            i = R.id.new_data_tip;
                            LinearLayout newDataTip = (LinearLayout) rootView.findViewById(i);
                            if (newDataTip != null) {
                                i = R.id.sticky_tab;
                                GameCommentaryTabItemView stickyTab = (GameCommentaryTabItemView) rootView.findViewById(i);
                                if (stickyTab != null) {
                                    i = R.id.swipe_target;
                                    ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(i);
                                    if (swipeTarget != null) {
                                        // Reached only when all seven findViewById lookups
                                        // returned non-null; the root is cast again for the
                                        // rootView argument.
                                        return new VideoliveAiCommentTabFragmentBinding((ConstraintLayout) rootView, aiCommentTopIcon, bgLayer, clRoot, emptyOrErrorView, fakeRightBg, loadingInclude, newDataTip, stickyTab, swipeTarget);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls through to here with i set to the first missing ID, e.g. if
        // fake_right_bg is absent the lookups stop there and the message names that resource; no
        // partly filled binding is ever returned.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoliveAiCommentTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1969, (short) 3);
        // Delegates to the three-argument form with no parent and no attaching, so the new root
        // has no parent layout params.
        return iPatchRedirector != null ? (VideoliveAiCommentTabFragmentBinding) iPatchRedirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static VideoliveAiCommentTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1969, (short) 4);
        if (iPatchRedirector != null) {
            return (VideoliveAiCommentTabFragmentBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.videolive_ai_comment_tab_fragment, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    public VideoliveAiCommentTabFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiCommentTopIcon, @NonNull FrameLayout bgLayer, @NonNull ConstraintLayout clRoot, @NonNull CommonEmptyView emptyOrErrorView, @NonNull ImageView fakeRightBg, @NonNull LoadingFlashView loadingInclude, @NonNull LinearLayout newDataTip, @NonNull GameCommentaryTabItemView stickyTab, @NonNull ImpressionRecyclerView swipeTarget) {
        super();
        // With a redirector present the constructor returns right after delegating, so none of the
        // field assignments below run.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1969, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, aiCommentTopIcon, bgLayer, clRoot, emptyOrErrorView, fakeRightBg, loadingInclude, newDataTip, stickyTab, swipeTarget);
            return;
        }
        this.rootView = rootView;
        this.aiCommentTopIcon = aiCommentTopIcon;
        this.bgLayer = bgLayer;
        this.clRoot = clRoot;
        this.emptyOrErrorView = emptyOrErrorView;
        this.fakeRightBg = fakeRightBg;
        this.loadingInclude = loadingInclude;
        this.newDataTip = newDataTip;
        this.stickyTab = stickyTab;
        this.swipeTarget = swipeTarget;
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        // Returns the root with its concrete ConstraintLayout type, which getRoot widens to View.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1969, (short) 2);
        return iPatchRedirector != null ? (ConstraintLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Routes through getRoot_2, so a redirector on either method changes what getRoot returns.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1969, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRoot_2();
    }
}
