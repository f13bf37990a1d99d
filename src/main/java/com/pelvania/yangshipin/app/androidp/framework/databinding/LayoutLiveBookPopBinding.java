/*
 * Binds the live booking pop-up layout. The root LinearLayout holds a close ImageView, a
 * CommonEmptyView, a LoadingPlaceHolderView, a title TextView, an ImpressionRecyclerView as the
 * swipe target and the SwipeToLoadLayout around it. inflate builds the tree and hands its root to
 * bind, which resolves all six children by id and then constructs the binding. Before its own body
 * runs, every method asks PatchRedirectCenter for a redirector under its index and returns that
 * result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class LayoutLiveBookPopBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ImageView downLog;
    @NonNull
    public CommonEmptyView emptyInclude;
    @NonNull
    public LoadingPlaceHolderView loadingInclude;
    @NonNull
    public TextView searchPanelTitle;
    @NonNull
    public ImpressionRecyclerView swipeTarget;
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public LayoutLiveBookPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView downLog,
            @NonNull CommonEmptyView emptyInclude, @NonNull LoadingPlaceHolderView loadingInclude,
            @NonNull TextView searchPanelTitle, @NonNull ImpressionRecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // When index 1 is redirected, the redirector receives this instance and all seven views,
        // and no field is assigned locally.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1560, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, downLog, emptyInclude, loadingInclude, searchPanelTitle, swipeTarget, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.downLog = downLog;
        this.emptyInclude = emptyInclude;
        this.loadingInclude = loadingInclude;
        this.searchPanelTitle = searchPanelTitle;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1560, (short) 6);
        // Delegates to getRootLayout; redirecting index 2 therefore also changes what getRoot
        // returns, unless index 6 is redirected too.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1560, (short) 2);
        return redirector != null ? (LinearLayout) redirector.redirect((short) 2, this) : rootView;
    }

    @NonNull
    public static LayoutLiveBookPopBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1560, (short) 3);
        // The one-argument form inflates with no parent and no attaching, so the root has no
        // parent and no layout parameters from one.
        return redirector != null ? (LayoutLiveBookPopBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveBookPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1560, (short) 4);
        if (redirector != null) {
            return (LayoutLiveBookPopBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates without attaching so that any parent only contributes layout parameters;
        // addView below attaches when requested, and a null parent at that point fails there.
        View root = inflater.inflate(R.layout.layout_live_book_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveBookPopBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1560, (short) 5);
        if (redirector != null) {
            return (LayoutLiveBookPopBinding) redirector.redirect((short) 5, rootView);
        }
        // Six lookups run in a fixed order, each setting id first, so the exception always names
        // the earliest missing child. For example, if the empty view and the title are both
        // absent, only R.id.empty_include is reported.
        int id = R.id.down_log;
        missingId:
        {
            ImageView downLog = rootView.findViewById(id);
            if (downLog == null) {
                break missingId;
            }
            // The empty and loading views are found by id like any other child, so each id must
            // resolve to a view of the declared class within the inflated tree.
            id = R.id.empty_include;
            CommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }
            id = R.id.loading_include;
            LoadingPlaceHolderView loadingInclude = rootView.findViewById(id);
            if (loadingInclude == null) {
                break missingId;
            }
            id = R.id.search_panel_title;
            TextView searchPanelTitle = rootView.findViewById(id);
            if (searchPanelTitle == null) {
                break missingId;
            }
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
            // Reached only after every child is found, and the cast additionally requires the
            // bound root to be a LinearLayout, otherwise ClassCastException is thrown.
            return new LayoutLiveBookPopBinding((LinearLayout) rootView, downLog, emptyInclude, loadingInclude, searchPanelTitle, swipeTarget, swipeToLoadLayout);
        }
        // The numeric id of the first missing view is turned into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
