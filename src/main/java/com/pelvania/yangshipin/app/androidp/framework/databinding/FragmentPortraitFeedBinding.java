/*
 * Binds the views of the fragment_portrait_feed layout, whose root is a SwipeToLoadLayout holding
 * a list, empty and loading views, an off-screen container and three player control views. inflate
 * builds the layout and passes its root to bind. bind finds each required child by id in a fixed
 * order, stops at the first one absent and throws an exception naming it. Both rootView and
 * swipeToLoadLayout hold the root object itself. Each constructor and method first asks
 * PatchRedirectCenter for a redirector under key 1143 and its own index; if one is returned, the
 * call is delegated to it and the method's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.BlackLoadingView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerContinueView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerMoreView;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerSearchView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentPortraitFeedBinding implements ViewBinding {
    @NonNull
    public SwipeToLoadLayout rootView;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public LinearLayout llPlayerTop;

    @NonNull
    public BlackLoadingView loadingInclude;

    @NonNull
    public FrameLayout portraitFeedOffscreenContainer;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    /**
     * Same object as rootView: bind sets it by casting the root, not by a lookup by id.
     */
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    @NonNull
    public PortraitVideoPlayerContinueView viewPlayerContinue;

    @NonNull
    public PortraitVideoPlayerMoreView viewPlayerMore;

    @NonNull
    public PortraitVideoPlayerSearchView viewPlayerSearch;

    public FragmentPortraitFeedBinding(@NonNull SwipeToLoadLayout rootView,
            @NonNull CommonEmptyView emptyInclude, @NonNull LinearLayout llPlayerTop,
            @NonNull BlackLoadingView loadingInclude,
            @NonNull FrameLayout portraitFeedOffscreenContainer,
            @NonNull ImpressionRecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout,
            @NonNull PortraitVideoPlayerContinueView viewPlayerContinue,
            @NonNull PortraitVideoPlayerMoreView viewPlayerMore,
            @NonNull PortraitVideoPlayerSearchView viewPlayerSearch) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1143, (short) 1);
        if (redirector != null) {
            // With a redirector present, none of the ten fields is assigned in this constructor.
            redirector.redirect((short) 1, this, rootView, emptyInclude, llPlayerTop, loadingInclude,
                    portraitFeedOffscreenContainer, swipeTarget, swipeToLoadLayout, viewPlayerContinue,
                    viewPlayerMore, viewPlayerSearch);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.llPlayerTop = llPlayerTop;
        this.loadingInclude = loadingInclude;
        this.portraitFeedOffscreenContainer = portraitFeedOffscreenContainer;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.viewPlayerContinue = viewPlayerContinue;
        this.viewPlayerMore = viewPlayerMore;
        this.viewPlayerSearch = viewPlayerSearch;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1143, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates to the typed getRoot_2, so a redirector registered for index 2 also affects
        // this call unless index 6 is redirected first.
        return getRoot_2();
    }

    @NonNull
    public SwipeToLoadLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1143, (short) 2);
        if (redirector != null) {
            return (SwipeToLoadLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentPortraitFeedBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1143, (short) 3);
        if (redirector != null) {
            return (FragmentPortraitFeedBinding) redirector.redirect((short) 3, inflater);
        }
        // Uses no parent, so the root is inflated without a parent's layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPortraitFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1143, (short) 4);
        if (redirector != null) {
            return (FragmentPortraitFeedBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated with attachToRoot false so the result is the layout root itself; it is attached
        // by hand afterwards, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_portrait_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a required view is missing, the root has already
        // been added to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentPortraitFeedBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1143, (short) 5);
        if (redirector != null) {
            return (FragmentPortraitFeedBinding) redirector.redirect((short) 5, rootView);
        }
        // id is reassigned before each lookup; after a break it holds the id whose lookup failed.
        int id;
        // Lookups run in field order. If empty_include is found but ll_player_top is not, the
        // break leaves id as R.id.ll_player_top and the exception names that resource, while the
        // later views are never searched.
        missingId: {
            id = R.id.empty_include;
            CommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }

            id = R.id.ll_player_top;
            LinearLayout llPlayerTop = rootView.findViewById(id);
            if (llPlayerTop == null) {
                break missingId;
            }

            id = R.id.loading_include;
            BlackLoadingView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }

            id = R.id.portrait_feed_offscreen_container;
            FrameLayout portraitFeedOffscreenContainer = rootView.findViewById(id);
            if (portraitFeedOffscreenContainer == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            // Not looked up by id, so it cannot trigger the missing-view path; the cast throws
            // ClassCastException if the root is some other view type.
            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

            id = R.id.view_player_continue;
            PortraitVideoPlayerContinueView viewPlayerContinue = rootView.findViewById(id);
            if (viewPlayerContinue == null) {
                break missingId;
            }

            id = R.id.view_player_more;
            PortraitVideoPlayerMoreView viewPlayerMore = rootView.findViewById(id);
            if (viewPlayerMore == null) {
                break missingId;
            }

            id = R.id.view_player_search;
            PortraitVideoPlayerSearchView viewPlayerSearch = rootView.findViewById(id);
            if (viewPlayerSearch == null) {
                break missingId;
            }

            // Reached only when all eight lookups have returned a view.
            return new FragmentPortraitFeedBinding((SwipeToLoadLayout) rootView, emptyInclude,
                    llPlayerTop, loadingInclude, portraitFeedOffscreenContainer, swipeTarget,
                    swipeToLoadLayout, viewPlayerContinue, viewPlayerMore, viewPlayerSearch);
        }
        // getResourceName turns the failing id into its resource name for the message; it throws
        // Resources.NotFoundException if the id is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
