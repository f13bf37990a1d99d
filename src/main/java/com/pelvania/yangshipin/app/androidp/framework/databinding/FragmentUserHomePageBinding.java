/*
 * Binds the fragment_user_home_page layout, rooted in a FrameLayout, to typed fields for the root
 * and six required children of the types declared below. Both inflate overloads end in bind, which
 * resolves each child by id before calling the constructor, so a binding produced by bind never
 * holds a null view. Each member starts by asking PatchRedirectCenter for a redirector. If one
 * exists, the member returns whatever the redirector produces in place of its local body.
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
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.userpage.view.UserHomePageToolBar;

public final class FragmentUserHomePageBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public UserHomePageToolBar circleToolBar;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public View headerSpaceView;

    @NonNull
    public LoadingPlaceHolderView loadingInclude;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public FragmentUserHomePageBinding(@NonNull FrameLayout rootView,
                                       @NonNull UserHomePageToolBar circleToolBar, @NonNull CommonEmptyView emptyInclude,
                                       @NonNull View headerSpaceView, @NonNull LoadingPlaceHolderView loadingInclude,
                                       @NonNull ImpressionRecyclerView swipeTarget,
                                       @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // A non-null redirector for index 1 takes over construction and receives all seven views;
        // none of the field assignments below then run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1139, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, circleToolBar, emptyInclude, headerSpaceView, loadingInclude,
                    swipeTarget, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.circleToolBar = circleToolBar;
        this.emptyInclude = emptyInclude;
        this.headerSpaceView = headerSpaceView;
        this.loadingInclude = loadingInclude;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1139, (short) 2);
        if (redirector != null) {
            // The cast assumes the redirector hands back a FrameLayout; any other object throws
            // ClassCastException here.
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentUserHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1139, (short) 3);
        if (redirector != null) {
            return (FragmentUserHomePageBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as inflate(inflater, null, false): there is no parent, so the root's layout
        // attributes are not converted to layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1139, (short) 4);
        if (redirector != null) {
            // The redirector gets the arguments boxed in an Object array, with the boolean wrapped
            // as a Boolean.
            return (FragmentUserHomePageBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToRoot false makes inflate return the layout root itself. Attaching
        // is done by hand afterwards so that the root, not the parent, goes to bind.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_user_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserHomePageBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1139, (short) 5);
        if (redirector != null) {
            return (FragmentUserHomePageBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Checks run in the order below and stop at the first miss. If both circle_tool_bar and
        // swipe_target are absent, only circle_tool_bar is reported.
        missingId: {
            UserHomePageToolBar circleToolBar = rootView.findViewById(R.id.circle_tool_bar);
            if (circleToolBar == null) {
                id = R.id.circle_tool_bar;
                break missingId;
            }

            CommonEmptyView emptyInclude = rootView.findViewById(R.id.empty_include);
            if (emptyInclude == null) {
                id = R.id.empty_include;
                break missingId;
            }

            // headerSpaceView is fetched as a plain View, so a view of any type carrying this id
            // satisfies the check.
            View headerSpaceView = rootView.findViewById(R.id.header_space_view);
            if (headerSpaceView == null) {
                id = R.id.header_space_view;
                break missingId;
            }

            LoadingPlaceHolderView loadingInclude = rootView.findViewById(R.id.loading_include);
            if (loadingInclude == null) {
                id = R.id.loading_include;
                break missingId;
            }

            // findViewById returns a generic type, so a view with this id that is not an
            // ImpressionRecyclerView throws ClassCastException here rather than yielding null.
            ImpressionRecyclerView swipeTarget = rootView.findViewById(R.id.swipe_target);
            if (swipeTarget == null) {
                id = R.id.swipe_target;
                break missingId;
            }

            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(R.id.swipe_to_load_layout);
            if (swipeToLoadLayout == null) {
                id = R.id.swipe_to_load_layout;
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root cast requires rootView to be a
            // FrameLayout.
            return new FragmentUserHomePageBinding((FrameLayout) rootView, circleToolBar, emptyInclude,
                    headerSpaceView, loadingInclude, swipeTarget, swipeToLoadLayout);
        }
        // The id left by the break becomes its full resource name, such as
        // package:id/empty_include, for the message. The thrown type is NullPointerException, not
        // a resource exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
