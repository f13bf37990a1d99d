/*
 * Binds the message-center layout to typed fields. The inflate methods build
 * R.layout.fragment_msg_center, and bind looks up the empty view, loading view and recycler by id;
 * the constructor then stores them together with the root. Every constructor and method first asks
 * PatchRedirectCenter for a redirector under key 16742 and its own short index. When a redirector
 * is returned, the call is handed to it and the code below is skipped. The top view of the layout
 * must itself be a SwipeToLoadLayout, and that same view also fills the swipeToLoadLayout field.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentMsgCenterBinding implements ViewBinding {
    /**
     * Top of the inflated tree; bind casts the view it receives to SwipeToLoadLayout, so this
     * field and swipeToLoadLayout hold the same object.
     */
    @NonNull
    public SwipeToLoadLayout rootView;

    @NonNull
    public CommunityEmptyView emptyInclude;

    @NonNull
    public LoadingFlashView loadingInclude;

    @NonNull
    public ImpressionRecyclerView swipeTarget;

    /**
     * Same reference as rootView; no id lookup backs this field.
     */
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public FragmentMsgCenterBinding(@NonNull SwipeToLoadLayout rootView,
            @NonNull CommunityEmptyView emptyInclude, @NonNull LoadingFlashView loadingInclude,
            @NonNull ImpressionRecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // Index 1 marks the constructor; a non-null redirector receives this and all five views,
        // and the return skips every field assignment below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16742, (short) 1);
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

    @NonNull
    public SwipeToLoadLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16742, (short) 2);
        if (redirector != null) {
            return (SwipeToLoadLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16742, (short) 3);
        if (redirector != null) {
            return (FragmentMsgCenterBinding) redirector.redirect((short) 3, inflater);
        }
        // Single-argument form passes no parent and false, so the new tree is never attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16742, (short) 4);
        if (redirector != null) {
            return (FragmentMsgCenterBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates detached and attaches afterwards by hand, so parent is touched only when
        // attachToParent is true; true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_msg_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgCenterBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16742, (short) 5);
        if (redirector != null) {
            return (FragmentMsgCenterBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // id always holds the last id tried, so when a lookup returns null and breaks out of this
        // block, the exception below names that view; lookups run empty, loading, swipe target,
        // and the first missing one is reported.
        missingId: {
            id = R.id.empty_include;
            CommunityEmptyView emptyInclude = rootView.findViewById(id);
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

            // A top view of another type fails here with ClassCastException, not with the
            // missing-view exception.
            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView;

            return new FragmentMsgCenterBinding((SwipeToLoadLayout) rootView, emptyInclude,
                    loadingInclude, swipeTarget, swipeToLoadLayout);
        }
        // Example: if empty_include is found but loading_include is not, id still equals
        // R.id.loading_include here, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Index 6; without a redirector this calls getRootView, which runs its own redirector
        // check under index 2 before returning rootView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16742, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }
}
