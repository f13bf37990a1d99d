/*
 * Holds typed references to the views of the fragment_live_circle_tab layout, whose root is a
 * FrameLayout. inflate inflates the layout detached, optionally attaches it to a parent, and
 * passes the root to bind. bind finds six child views by id and hands them, with the root, to the
 * constructor, which stores them in public fields. Before its own body runs, each method asks
 * PatchRedirectCenter for a redirector under this class's key and the method's index; a non-null
 * redirector takes over the call and its result is returned.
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
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentLiveCircleTabBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public CommunityEmptyView emptyInclude;

    @NonNull
    public View headerSpaceView;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public FrameLayout postDetailTab;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public FragmentLiveCircleTabBinding(@NonNull FrameLayout rootView,
            @NonNull CommunityEmptyView emptyInclude, @NonNull View headerSpaceView,
            @NonNull LoadingPlaceHolderView loadingInclude, @NonNull FrameLayout postDetailTab,
            @NonNull ImpressionRecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // A redirected call leaves the fields unassigned by this body and passes this instance
        // with all seven views to the redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1120, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, headerSpaceView, loadingInclude, postDetailTab,
                    swipeTarget, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.headerSpaceView = headerSpaceView;
        this.loadingInclude = loadingInclude;
        this.postDetailTab = postDetailTab;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1120, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentLiveCircleTabBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1120, (short) 3);
        if (redirector != null) {
            return (FragmentLiveCircleTabBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and false, giving a detached view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveCircleTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1120, (short) 4);
        if (redirector != null) {
            return (FragmentLiveCircleTabBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so that inflate returns the layout root for bind instead of the
        // parent; attaching happens by hand below. attachToParent true with a null parent throws
        // from addView.
        View root = inflater.inflate(R.layout.fragment_live_circle_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveCircleTabBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1120, (short) 5);
        if (redirector != null) {
            return (FragmentLiveCircleTabBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before every lookup, so a break reports the first missing id. The order is
        // empty_include, header_space_view, loading_include, post_detail_tab, swipe_target,
        // swipe_to_load_layout.
        missingId: {
            id = R.id.empty_include;
            CommunityEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            id = R.id.header_space_view;
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }

            id = R.id.loading_include;
            LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.post_detail_tab;
            // The result of findViewById is cast to FrameLayout, so a view with this id but a
            // different class throws ClassCastException rather than reaching the missing-id
            // message.
            FrameLayout postDetailTab = rootView.findViewById(id);
            if (postDetailTab == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            // swipeToLoadLayout is a separate lookup by id here, not the root, which is cast to
            // FrameLayout below.
            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            // The unchecked cast means a root that is not a FrameLayout throws ClassCastException,
            // but only after every lookup has succeeded.
            return new FragmentLiveCircleTabBinding((FrameLayout) rootView, emptyInclude,
                    headerSpaceView, loadingInclude, postDetailTab, swipeTarget, swipeToLoadLayout);
        }
        // Reached only by a break; getResourceName turns the failing id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
