/*
 * Binds a tab screen layout rooted at a FrameLayout, holding an app bar with a collapsing toolbar,
 * a navigation RecyclerView, a ViewPager2, a game list, two empty or error views, a "show full"
 * row and a dialog container. bind resolves eleven children by ID, one after another, and returns
 * the binding only when every lookup succeeds; otherwise it throws with the name of the first
 * missing ID. inflate creates the layout from its resource, optionally adds it to a parent, and
 * then binds it. Each method consults PatchRedirectCenter first and returns the redirector's
 * result when one is present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.LiveAIGameEmptyView;
import com.tencent.videolite.android.business.videolive.view.LiveRoomGameListView;

public final class VideoliveAiTabFragmentBinding implements ViewBinding {
    @NonNull
    public AppBarLayout appBarLayout;
    @NonNull
    public CommonEmptyView emptyOrErrorView;
    @NonNull
    public FrameLayout gameDialogContainer;
    @NonNull
    public LiveRoomGameListView gameListView;
    @NonNull
    public RecyclerView navTab;
    /**
     * Refers to the same FrameLayout as rootView; bind passes the incoming root for both
     * arguments.
     */
    @NonNull
    public FrameLayout root;
    @NonNull
    public FrameLayout rootView;
    /**
     * Typed only as View, so bind performs no cast on this lookup.
     */
    @NonNull
    public View shadow;
    @NonNull
    public LinearLayout showFull;
    @NonNull
    public TextView showFullTv;
    /**
     * A separate empty-state view from emptyOrErrorView, with a different type, bound from the
     * tab_empty_or_error_view ID.
     */
    @NonNull
    public LiveAIGameEmptyView tabEmptyOrErrorView;
    @NonNull
    public CollapsingToolbarLayout toolBarLayout;
    @NonNull
    public ViewPager2 viewPager;

    @NonNull
    public static VideoliveAiTabFragmentBinding bind(@NonNull View rootView) {
        // If a redirector is returned, it alone produces the binding and none of the lookups run.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1971, (short) 5);
        if (iPatchRedirector != null) {
            return (VideoliveAiTabFragmentBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        String missingId;
        // i is reassigned before each lookup so it always names the view currently being checked.
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(i);
        if (appBarLayout != null) {
            i = R.id.empty_or_error_view;
            CommonEmptyView emptyOrErrorView = (CommonEmptyView) rootView.findViewById(i);
            if (emptyOrErrorView != null) {
                i = R.id.game_dialog_container;
                FrameLayout gameDialogContainer = (FrameLayout) rootView.findViewById(i);
                if (gameDialogContainer != null) {
                    i = R.id.game_list_view;
                    LiveRoomGameListView gameListView = (LiveRoomGameListView) rootView.findViewById(i);
                    if (gameListView != null) {
                        i = R.id.nav_tab;
                        RecyclerView navTab = (RecyclerView) rootView.findViewById(i);
                        if (navTab != null) {
                            // The root is cast, not searched, so a root of any other type throws
                            // ClassCastException at this point, after the first five lookups.
                            FrameLayout root = (FrameLayout) rootView;
                            i = R.id.shadow;
                            // The result is kept as a plain View, so any view type with this ID
                            // satisfies the check.
                            View shadow = rootView.findViewById(i);
                            if (shadow != null) {
                                i = R.id.show_full;
                                LinearLayout showFull = (LinearLayout) rootView.findViewById(i);
                                if (showFull != null) {
                                    i = R.id.show_full_tv;
                                    TextView showFullTv = (TextView) rootView.findViewById(i);
                                    if (showFullTv != null) {
                                        i = R.id.tab_empty_or_error_view;
                                        LiveAIGameEmptyView tabEmptyOrErrorView = (LiveAIGameEmptyView) rootView.findViewById(i);
                                        if (tabEmptyOrErrorView != null) {
                                            i = R.id.tool_bar_layout;
                                            CollapsingToolbarLayout toolBarLayout = (CollapsingToolbarLayout) rootView.findViewById(i);
                                            if (toolBarLayout != null) {
                                                i = R.id.view_pager;
                                                ViewPager2 viewPager = (ViewPager2) rootView.findViewById(i);
                                                if (viewPager != null) {
                                                    // Only reached once all eleven lookups have returned
                                                    // non-null views.
                                                    return new VideoliveAiTabFragmentBinding((FrameLayout) rootView, appBarLayout, emptyOrErrorView, gameDialogContainer, gameListView, navTab, root, shadow, showFull, showFullTv, tabEmptyOrErrorView, toolBarLayout, viewPager);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Execution arrives here with i equal to the first ID not found; e.g. if show_full_tv is
        // absent, the three later lookups are skipped and the message names show_full_tv.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoliveAiTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1971, (short) 3);
        // Same as calling the three-argument overload with a null parent and attachToParent false.
        return iPatchRedirector != null ? (VideoliveAiTabFragmentBinding) iPatchRedirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static VideoliveAiTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1971, (short) 4);
        if (iPatchRedirector != null) {
            return (VideoliveAiTabFragmentBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false for attachToRoot makes inflate return the layout root itself, which bind
        // then inspects; a non-null parent is used only for layout params.
        View root = inflater.inflate(R.layout.videolive_ai_tab_fragment, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it without
            // a check.
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view throws even though the root may
        // already have been added to the parent.
        return bind(root);
    }

    public VideoliveAiTabFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CommonEmptyView emptyOrErrorView, @NonNull FrameLayout gameDialogContainer, @NonNull LiveRoomGameListView gameListView, @NonNull RecyclerView navTab, @NonNull FrameLayout root, @NonNull View shadow, @NonNull LinearLayout showFull, @NonNull TextView showFullTv, @NonNull LiveAIGameEmptyView tabEmptyOrErrorView, @NonNull CollapsingToolbarLayout toolBarLayout, @NonNull ViewPager2 viewPager) {
        super();
        // On the redirected path the constructor returns right after delegating, so the
        // assignments below are skipped.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1971, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, appBarLayout, emptyOrErrorView, gameDialogContainer, gameListView, navTab, root, shadow, showFull, showFullTv, tabEmptyOrErrorView, toolBarLayout, viewPager);
            return;
        }
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.emptyOrErrorView = emptyOrErrorView;
        this.gameDialogContainer = gameDialogContainer;
        this.gameListView = gameListView;
        this.navTab = navTab;
        this.root = root;
        this.shadow = shadow;
        this.showFull = showFull;
        this.showFullTv = showFullTv;
        this.tabEmptyOrErrorView = tabEmptyOrErrorView;
        this.toolBarLayout = toolBarLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public FrameLayout getRoot_2() {
        // Returns the root as a FrameLayout for callers that need the concrete type.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1971, (short) 2);
        return iPatchRedirector != null ? (FrameLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Goes through getRoot_2 rather than reading rootView directly, so any redirection of
        // getRoot_2 also applies here.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1971, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRoot_2();
    }
}
