/*
 * Holds typed references to the views of the fragment_follow_actor_feed layout, which has a
 * FrameLayout root. inflate creates the layout detached, optionally adds it to a parent and hands
 * the root to bind. bind finds six child views by id and passes them, with the root, to the
 * constructor; getRoot returns that root. Each method first asks PatchRedirectCenter for a
 * redirector under this class's key and its own index; if one exists, the call is delegated and
 * the rest of the body does not run.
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
import com.tencent.videolite.android.basiccomponent.ui.NestedCommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentFollowActorFeedBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public NestedCommonEmptyView emptyInclude;

    @NonNull
    public View headerSpaceView;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    @NonNull
    public View swipeTargetBg;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public FragmentFollowActorFeedBinding(@NonNull FrameLayout rootView,
            @NonNull NestedCommonEmptyView emptyInclude, @NonNull View headerSpaceView,
            @NonNull LoadingPlaceHolderView loadingInclude,
            @NonNull ImpressionRecyclerView swipeTarget, @NonNull View swipeTargetBg,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // When redirected, none of the seven fields is assigned by this body; the redirector gets
        // this instance and all arguments.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1119, (short) 1);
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
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1119, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentFollowActorFeedBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1119, (short) 3);
        if (redirector != null) {
            return (FragmentFollowActorFeedBinding) redirector.redirect((short) 3, inflater);
        }
        // Uses a null parent and false, so the result is detached from any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFollowActorFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1119, (short) 4);
        if (redirector != null) {
            return (FragmentFollowActorFeedBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot stays false so that the returned view is the layout root that bind must
        // receive, not the parent. With attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_follow_actor_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFollowActorFeedBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1119, (short) 5);
        if (redirector != null) {
            return (FragmentFollowActorFeedBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup stores its id in id before searching, so breaking out names the first
        // missing view. The order is empty_include, header_space_view, loading_include,
        // swipe_target, swipe_target_bg, swipe_to_load_layout.
        missingId: {
            id = R.id.empty_include;
            NestedCommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            id = R.id.header_space_view;
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }

            id = R.id.loading_include;
            // The generic result of findViewById is cast to the declared type, so a view with this
            // id but another class throws ClassCastException instead of taking the missing-id
            // path.
            LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.swipe_target_bg;
            View swipeTargetBg = rootView.findViewById(id);
            if (swipeTargetBg == null) {
                break missingId;
            }

            // Unlike the cover feed binding, swipeToLoadLayout is found by id here rather than
            // taken from the root.
            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a FrameLayout fails with
            // ClassCastException, and only after all six lookups have succeeded.
            return new FragmentFollowActorFeedBinding((FrameLayout) rootView, emptyInclude,
                    headerSpaceView, loadingInclude, swipeTarget, swipeTargetBg, swipeToLoadLayout);
        }
        // Only reached through a break; the message carries the full resource name of the id that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
