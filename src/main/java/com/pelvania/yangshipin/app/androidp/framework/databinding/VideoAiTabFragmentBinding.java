/*
 * Wraps the views of the video_ai_tab_fragment layout so callers reach its children through typed
 * fields. Those children include an app bar with a collapsing toolbar, a navigation tab list, a
 * pager, a game list and two empty or error views. inflate builds the layout and passes the root
 * to bind; bind looks up fifteen children in a fixed order and passes them with the root to the
 * constructor. Every method first asks PatchRedirectCenter for a redirector under class number
 * 1955 and its own method index, and runs its own body only when none is registered.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.LiveAIGameEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.videolive.view.VideoGameListView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class VideoAiTabFragmentBinding implements ViewBinding {
    /**
     * Top FrameLayout passed to bind. The root field below refers to the same object.
     */
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public AppBarLayout appBarLayout;

    @NonNull
    public CommonEmptyView emptyOrErrorView;

    @NonNull
    public FrameLayout gameDialogContainer;

    @NonNull
    public VideoGameListView gameListView;

    @NonNull
    public RecyclerView navTab;

    @NonNull
    public LinearLayout navTabContainer;

    /**
     * Not found by id: bind fills it by casting rootView, so root and rootView are always the same
     * FrameLayout.
     */
    @NonNull
    public FrameLayout root;

    /**
     * Typed only as View, so any view type under R.id.shadow is accepted by bind.
     */
    @NonNull
    public View shadow;

    @NonNull
    public LinearLayout showFull;

    @NonNull
    public TextView showFullTv;

    /**
     * A swipe_target that exists but is not a CoordinatorLayout fails in bind with
     * ClassCastException rather than the missing-view message.
     */
    @NonNull
    public CoordinatorLayout swipeTarget;

    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    @NonNull
    public LiveAIGameEmptyView tabEmptyOrErrorView;

    @NonNull
    public CollapsingToolbarLayout toolBarLayout;

    @NonNull
    public SSViewPager viewPager;

    public VideoAiTabFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull CommonEmptyView emptyOrErrorView, @NonNull FrameLayout gameDialogContainer,
            @NonNull VideoGameListView gameListView, @NonNull RecyclerView navTab,
            @NonNull LinearLayout navTabContainer, @NonNull FrameLayout root, @NonNull View shadow,
            @NonNull LinearLayout showFull, @NonNull TextView showFullTv, @NonNull CoordinatorLayout swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull LiveAIGameEmptyView tabEmptyOrErrorView,
            @NonNull CollapsingToolbarLayout toolBarLayout, @NonNull SSViewPager viewPager) {
        // Method index 1. A redirector receives this instance and all sixteen views, and the
        // return skips every assignment below, leaving the fields null unless the redirector fills
        // them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1955, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, appBarLayout, emptyOrErrorView, gameDialogContainer,
                    gameListView, navTab, navTabContainer, root, shadow, showFull, showFullTv, swipeTarget,
                    swipeToLoadLayout, tabEmptyOrErrorView, toolBarLayout, viewPager);
            return;
        }
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.emptyOrErrorView = emptyOrErrorView;
        this.gameDialogContainer = gameDialogContainer;
        this.gameListView = gameListView;
        this.navTab = navTab;
        this.navTabContainer = navTabContainer;
        this.root = root;
        this.shadow = shadow;
        this.showFull = showFull;
        this.showFullTv = showFullTv;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.tabEmptyOrErrorView = tabEmptyOrErrorView;
        this.toolBarLayout = toolBarLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Without a redirector under index 6, this defers to getRoot_2, so a redirector on index 2
        // also changes what getRoot returns.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1955, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        // Returns the root as a FrameLayout so callers avoid casting the View from getRoot.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1955, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static VideoAiTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1955, (short) 3);
        if (redirector != null) {
            return (VideoAiTabFragmentBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent means the root gets no LayoutParams from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoAiTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1955, (short) 4);
        if (redirector != null) {
            return (VideoAiTabFragmentBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Attach is always false here so the parent only supplies LayoutParams for the root's
        // layout_ attributes; the optional attach follows as a separate step.
        View root = inflater.inflate(R.layout.video_ai_tab_fragment, parent, false);
        // Precondition: passing true together with a null parent throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is attached before bind runs, so a missing child throws while the view is
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static VideoAiTabFragmentBinding bind(@NonNull View rootView) {
        // Method index 5. A redirector here skips every lookup and the missing-view check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1955, (short) 5);
        if (redirector != null) {
            return (VideoAiTabFragmentBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each search, so on a break it still names the view just found
        // missing. Only the first missing view in this order is reported.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.empty_or_error_view;
            CommonEmptyView emptyOrErrorView = rootView.findViewById(id);
            if (emptyOrErrorView == null) {
                break missingId;
            }

            id = R.id.game_dialog_container;
            FrameLayout gameDialogContainer = rootView.findViewById(id);
            if (gameDialogContainer == null) {
                break missingId;
            }

            id = R.id.game_list_view;
            VideoGameListView gameListView = rootView.findViewById(id);
            if (gameListView == null) {
                break missingId;
            }

            id = R.id.nav_tab;
            RecyclerView navTab = rootView.findViewById(id);
            if (navTab == null) {
                break missingId;
            }

            id = R.id.nav_tab_container;
            LinearLayout navTabContainer = rootView.findViewById(id);
            if (navTabContainer == null) {
                break missingId;
            }

            // Taken straight from rootView with no id and no null check. A root that is not a
            // FrameLayout throws ClassCastException here, before shadow and the later lookups run.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.shadow;
            // findViewById also matches rootView itself, so a root carrying R.id.shadow would be
            // returned here.
            View shadow = rootView.findViewById(id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.show_full;
            LinearLayout showFull = rootView.findViewById(id);
            if (showFull == null) {
                break missingId;
            }

            id = R.id.show_full_tv;
            TextView showFullTv = rootView.findViewById(id);
            if (showFullTv == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            CoordinatorLayout swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.swipe_to_load_layout;
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(id);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            id = R.id.tab_empty_or_error_view;
            LiveAIGameEmptyView tabEmptyOrErrorView = rootView.findViewById(id);
            if (tabEmptyOrErrorView == null) {
                break missingId;
            }

            id = R.id.tool_bar_layout;
            CollapsingToolbarLayout toolBarLayout = rootView.findViewById(id);
            if (toolBarLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            SSViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The first argument is rootView cast again, which is the object already in root, so
            // the rootView and root fields end up identical.
            return new VideoAiTabFragmentBinding((FrameLayout) rootView, appBarLayout, emptyOrErrorView,
                    gameDialogContainer, gameListView, navTab, navTabContainer, root, shadow, showFull, showFullTv, swipeTarget,
                    swipeToLoadLayout, tabEmptyOrErrorView, toolBarLayout, viewPager);
        }
        // Example: if every lookup through tab_empty_or_error_view succeeds but
        // R.id.tool_bar_layout is absent, id holds that id and the message ends with
        // package:id/tool_bar_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
