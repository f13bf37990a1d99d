/*
 * Binds the deep_sight_sticky_single_page_view layout to eight typed fields: its ConstraintLayout
 * root and seven children, including a SwipeToLoadLayout, a NestedChildRecycleView, empty and
 * loading placeholder views, a DateRequestLoadingView and two plain Views. inflate creates the
 * layout and passes its root to bind, and bind can also be used on a root that already exists.
 * bind looks up the seven children in a fixed order and constructs the binding only after all are
 * found, otherwise throwing with the missing id's name. Every method first checks
 * PatchRedirectCenter for a redirector and, if one exists, returns its result instead of running
 * the body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.DeepSightLoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.NestedChildRecycleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.ui.deepsight.view.DateRequestLoadingView;
import com.tencent.videolite.android.ui.deepsight.view.DeepSightEmptyView;

public final class DeepSightStickySinglePageViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public DeepSightEmptyView emptyInclude;

    @NonNull
    public View headerSpaceView;

    @NonNull
    public DateRequestLoadingView lfvDate;

    @NonNull
    public DeepSightLoadingPlaceHolderView loadingInclude;

    @NonNull
    public NestedChildRecycleView swipeTarget;

    @NonNull
    public View swipeTargetBg;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public DeepSightStickySinglePageViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull DeepSightEmptyView emptyInclude, @NonNull View headerSpaceView,
            @NonNull DateRequestLoadingView lfvDate, @NonNull DeepSightLoadingPlaceHolderView loadingInclude,
            @NonNull NestedChildRecycleView swipeTarget, @NonNull View swipeTargetBg,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // The eight fields are assigned only when no redirector is found. When one is found, it
        // receives this and all eight views, and the constructor returns without assigning them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16630, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, lfvDate, loadingInclude,
                    swipeTarget, swipeTargetBg, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.headerSpaceView = headerSpaceView;
        this.lfvDate = lfvDate;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeTargetBg = swipeTargetBg;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot widens the root to View for the ViewBinding interface. It routes through
        // getRootLayout, so its redirector check runs as well.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16630, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16630, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static DeepSightStickySinglePageViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16630, (short) 3);
        if (redirector != null) {
            return (DeepSightStickySinglePageViewBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent means the root is neither attached nor given LayoutParams by a parent; the
        // caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepSightStickySinglePageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16630, (short) 4);
        if (redirector != null) {
            return (DeepSightStickySinglePageViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToRoot false makes the inflater return the layout's root, which
        // bind requires, while the given parent still shapes its LayoutParams. The addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.deep_sight_sticky_single_page_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeepSightStickySinglePageViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16630, (short) 5);
        if (redirector != null) {
            return (DeepSightStickySinglePageViewBinding) redirector.redirect((short) 5, rootView);
        }
        // id always names the view currently being looked up, so breaking out after a null result
        // leaves the missing view's id for the error below.
        int id;
        // Seven lookups run in the order empty_include, header_space_view, lfv_date,
        // loading_include, swipe_target, swipe_target_bg, swipe_to_load_layout. The first one to
        // return null ends the block, and the lookups after it never run.
        missingId: {
            id = R.id.empty_include;
            DeepSightEmptyView emptyInclude = (DeepSightEmptyView) rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            id = R.id.header_space_view;
            // This result is kept as a plain View with no cast, so any view class with this id is
            // accepted. The same holds for swipe_target_bg below.
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }

            id = R.id.lfv_date;
            DateRequestLoadingView lfvDate = (DateRequestLoadingView) rootView.findViewById(id);
            if (lfvDate == null) {
                break missingId;
            }

            id = R.id.loading_include;
            DeepSightLoadingPlaceHolderView loadingInclude =
                    (DeepSightLoadingPlaceHolderView) rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            // The custom view classes must match exactly or a subclass must be used. A view of
            // another class throws ClassCastException here rather than the missing-view exception.
            NestedChildRecycleView swipeTarget = (NestedChildRecycleView) rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.swipe_target_bg;
            View swipeTargetBg = rootView.findViewById(id);
            if (swipeTargetBg == null) {
                break missingId;
            }

            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            // Reached only after all seven views were found; the root must be a ConstraintLayout
            // for this cast to succeed.
            return new DeepSightStickySinglePageViewBinding((ConstraintLayout) rootView, emptyInclude,
                    headerSpaceView, lfvDate, loadingInclude, swipeTarget, swipeTargetBg, swipeToLoadLayout);
        }
        // Example: if the first four views are found but swipe_target is not, id holds
        // R.id.swipe_target. Its full resource name is looked up and appended to the fixed message
        // of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
