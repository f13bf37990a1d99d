/*
 * Wraps the description-tab fragment layout: a NestedScrollView root holding a pull-to-load
 * container, a RecyclerView target and separate empty and loading views. inflate creates the tree
 * detached, optionally adds it to a parent, and passes it to bind. bind finds four children by id,
 * reports the first missing one in a NullPointerException, and otherwise builds the binding with
 * the root stored twice. Every method first asks PatchRedirectCenter for a redirector under class
 * key 1849 and its own method index, and uses that redirector's result instead of the body when
 * one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class VideoliveDescriptionTabFragmentBinding implements ViewBinding {
    @NonNull
    public NestedScrollView rootView;
    @NonNull
    public CommonEmptyView emptyInclude;
    @NonNull
    public LoadingFlashView loadingInclude;
    @NonNull
    public NestedScrollView root;
    @NonNull
    public ImpressionRecyclerView swipeTarget;
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Only assigns fields. No view is checked or looked up here.
     */
    public VideoliveDescriptionTabFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull CommonEmptyView emptyInclude, @NonNull LoadingFlashView loadingInclude,
            @NonNull NestedScrollView root, @NonNull ImpressionRecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // With a redirector, this instance and the six views go to it, and the assignments below
        // do not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1849, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, loadingInclude, root, swipeTarget,
                    swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.loadingInclude = loadingInclude;
        this.root = root;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    /**
     * getRoot delegates here, so both accessors return this same NestedScrollView on the plain
     * path.
     */
    @NonNull
    public NestedScrollView getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1849, (short) 2);
        if (redirector != null) {
            return (NestedScrollView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static VideoliveDescriptionTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1849, (short) 3);
        if (redirector != null) {
            return (VideoliveDescriptionTabFragmentBinding) redirector.redirect((short) 3, inflater);
        }
        // Passes a null parent and false, so the result has no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1849, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public static VideoliveDescriptionTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1849, (short) 4);
        if (redirector != null) {
            return (VideoliveDescriptionTabFragmentBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot stays false so that the new root is returned. parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.videolive_description_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in the order empty_include, loading_include, swipe_target,
     * swipe_to_load_layout. If several are missing, only the first in that order is reported.
     */
    @NonNull
    public static VideoliveDescriptionTabFragmentBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1849, (short) 5);
        if (redirector != null) {
            return (VideoliveDescriptionTabFragmentBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the id being looked up, so the throw after the block can name it.
        int id;
        missingId: {
            id = R.id.empty_include;
            // A view with this id that is not a CommonEmptyView fails with ClassCastException, not
            // the missing-view error.
            CommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }
            id = R.id.loading_include;
            LoadingFlashView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }
            // Casting before the last two lookups means a root that is not a NestedScrollView
            // throws ClassCastException, even when swipe_target is also missing.
            NestedScrollView root = (NestedScrollView) rootView;
            id = R.id.swipe_target;
            ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }
            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            // rootView fills both the rootView and root slots.
            return new VideoliveDescriptionTabFragmentBinding((NestedScrollView) rootView,
                    emptyInclude, loadingInclude, root, swipeTarget, swipeToLoadLayout);
        }
        // Example: with both include views present but no swipe_target, id is R.id.swipe_target
        // here, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
