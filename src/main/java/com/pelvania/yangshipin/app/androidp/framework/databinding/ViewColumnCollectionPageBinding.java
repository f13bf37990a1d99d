/*
 * Wraps the view_column_collection_page layout, a ConstraintLayout root with an empty-state view,
 * a loading placeholder, a SwipeToLoadLayout, a NestedChildRecycleView and two plain Views, into a
 * ViewBinding with one public field per view. inflate creates the tree and calls bind, which
 * resolves six IDs in a fixed order and builds the binding only if every one is found. Each member
 * first asks PatchRedirectCenter for a redirector under its own index and, when one is returned,
 * lets that redirector handle the call and returns its result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.NestedChildRecycleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class ViewColumnCollectionPageBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public CommonEmptyView emptyInclude;

    /**
     * Declared as a plain View, so bind takes whatever view carries header_space_view without any
     * cast.
     */
    @NonNull
    public View headerSpaceView;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public NestedChildRecycleView swipeTarget;

    /**
     * Also a plain View, looked up without a cast in the same way as headerSpaceView.
     */
    @NonNull
    public View swipeTargetBg;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public ViewColumnCollectionPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEmptyView emptyInclude, @NonNull View headerSpaceView,
            @NonNull LoadingPlaceHolderView loadingInclude,
            @NonNull NestedChildRecycleView swipeTarget, @NonNull View swipeTargetBg,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // A registered redirector receives this instance and all seven views, and the seven fields
        // below are then left unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1869, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, loadingInclude, swipeTarget,
                    swipeTargetBg, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.headerSpaceView = headerSpaceView;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeTargetBg = swipeTargetBg;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1869, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ViewColumnCollectionPageBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1869, (short) 3);
        if (redirector != null) {
            return (ViewColumnCollectionPageBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as the three-argument inflate with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewColumnCollectionPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1869, (short) 4);
        if (redirector != null) {
            return (ViewColumnCollectionPageBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated detached so that bind receives its ConstraintLayout root; when
        // attachToParent is true, the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_column_collection_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewColumnCollectionPageBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1869, (short) 5);
        if (redirector != null) {
            return (ViewColumnCollectionPageBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // The six lookups run in the order empty_include, header_space_view, loading_include,
        // swipe_target, swipe_target_bg, swipe_to_load_layout, and the block is left at the first
        // one that returns null. For example, if swipe_target and swipe_target_bg are both
        // missing, id is R.id.swipe_target on exit, so only swipe_target is named, and nothing
        // after it is looked up.
        missingId: {
            id = R.id.empty_include;
            // findViewById searches the root and all its descendants, so each ID must be unique in
            // the tree for the cast to hit the intended view.
            CommonEmptyView emptyInclude = (CommonEmptyView) rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            id = R.id.header_space_view;
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }

            id = R.id.loading_include;
            // The cast requires the view with ID loading_include to be a LoadingPlaceHolderView; a
            // view of any other type throws ClassCastException rather than reaching the
            // missing-view path.
            LoadingPlaceHolderView loadingInclude = (LoadingPlaceHolderView) rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.swipe_target;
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
            // SwipeToLoadLayout is checked last, so when earlier IDs are missing it is never
            // looked up.
            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            // The constructor is called only after all six lookups succeed; the root must be a
            // ConstraintLayout for the cast.
            return new ViewColumnCollectionPageBinding((ConstraintLayout) rootView, emptyInclude,
                    headerSpaceView, loadingInclude, swipeTarget, swipeTargetBg, swipeToLoadLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the full resource name of the first missing ID,
        // so callers see which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
