/*
 * Holds typed references to the views of the fragment_cover_feed layout, whose root is itself a
 * SwipeToLoadLayout. Callers normally go through inflate, which inflates the layout detached,
 * optionally adds it to a parent and then calls bind. bind finds each child view by id and passes
 * them, with the root, to the constructor. Every method first asks PatchRedirectCenter for a
 * redirector under this class's key and the method's own index; when one is returned the call is
 * handed to it and the normal body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentCoverFeedBinding implements ViewBinding {
    @NonNull
    public SwipeToLoadLayout rootView;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public LoadingFlashView loadingInclude;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public FragmentCoverFeedBinding(@NonNull SwipeToLoadLayout rootView,
            @NonNull CommonEmptyView emptyInclude, @NonNull LoadingFlashView loadingInclude,
            @NonNull ImpressionRecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // With a redirector present, this body assigns none of the five fields; the redirector
        // receives this instance and every argument instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1118, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, loadingInclude, swipeTarget, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public SwipeToLoadLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1118, (short) 2);
        if (redirector != null) {
            return (SwipeToLoadLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentCoverFeedBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1118, (short) 3);
        if (redirector != null) {
            return (FragmentCoverFeedBinding) redirector.redirect((short) 3, inflater);
        }
        // Passes a null parent and false, so the view comes back detached and the caller must
        // place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoverFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1118, (short) 4);
        if (redirector != null) {
            return (FragmentCoverFeedBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false here so that inflate returns the layout's own root rather than the
        // parent, which is what bind expects; attaching is done by hand below. When attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_cover_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoverFeedBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1118, (short) 5);
        if (redirector != null) {
            return (FragmentCoverFeedBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id of the latest lookup, so a break after any failed lookup reports
        // exactly which view was missing. Lookups run in the order empty_include, loading_include,
        // swipe_target.
        missingId: {
            id = R.id.empty_include;
            CommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            id = R.id.loading_include;
            LoadingFlashView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            // No lookup is made for this field: the root itself is taken as the SwipeToLoadLayout,
            // so rootView and swipeToLoadLayout refer to the same object. A root of any other type
            // throws ClassCastException here.
            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

            return new FragmentCoverFeedBinding((SwipeToLoadLayout) rootView, emptyInclude,
                    loadingInclude, swipeTarget, swipeToLoadLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name, so a missing swipe_target yields a message naming that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
