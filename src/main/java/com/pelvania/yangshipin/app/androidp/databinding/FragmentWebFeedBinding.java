/*
 * Gives typed access to the three child views of the fragment_web_feed layout: a header spacer, a
 * refresh header and a web view, all under a LinearLayout root. inflate creates the tree and hands
 * its root to bind, which finds each child by ID and constructs the binding; getRoot returns the
 * root. Each method first asks PatchRedirectCenter for a redirector under key 16736 and its method
 * index; when one is returned, it handles the call instead.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.webview.CustomMttWebView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;

public final class FragmentWebFeedBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public View headerSpaceView;

    @NonNull
    public RefreshLinearHeader refreshLinearHeader;

    @NonNull
    public CustomMttWebView webFeedWebView;

    /**
     * Receives the root and the three views bind located, in field order.
     */
    public FragmentWebFeedBinding(@NonNull LinearLayout rootView, @NonNull View headerSpaceView,
            @NonNull RefreshLinearHeader refreshLinearHeader,
            @NonNull CustomMttWebView webFeedWebView) {
        // Index 1 marks the constructor. With a redirector present, this and the four views go to
        // it, and the fields below stay unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16736, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, headerSpaceView, refreshLinearHeader, webFeedWebView);
            return;
        }
        this.rootView = rootView;
        this.headerSpaceView = headerSpaceView;
        this.refreshLinearHeader = refreshLinearHeader;
        this.webFeedWebView = webFeedWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16736, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        // Returns the LinearLayout root given to the constructor.
        return rootView;
    }

    @NonNull
    public static FragmentWebFeedBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16736, (short) 3);
        if (redirector != null) {
            return (FragmentWebFeedBinding) redirector.redirect((short) 3, inflater);
        }
        // Uses no parent and no attaching, so the root keeps no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16736, (short) 4);
        if (redirector != null) {
            return (FragmentWebFeedBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot false makes inflate return the layout's own root for bind. A non-null
        // parent still provides layout params.
        View root = inflater.inflate(R.layout.fragment_web_feed, parent, false);
        // Requires a non-null parent when true, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebFeedBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16736, (short) 5);
        if (redirector != null) {
            return (FragmentWebFeedBinding) redirector.redirect((short) 5, rootView);
        }
        // id tracks the lookup in progress. A null result breaks out with id still set, so the
        // exception names the first missing view of header_space_view, refresh_linear_header and
        // web_feed_web_view, checked in that order.
        int id;
        missingId: {
            id = R.id.header_space_view;
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView == null) {
                break missingId;
            }

            id = R.id.refresh_linear_header;
            RefreshLinearHeader refreshLinearHeader = rootView.findViewById(id);
            if (refreshLinearHeader == null) {
                break missingId;
            }

            id = R.id.web_feed_web_view;
            CustomMttWebView webFeedWebView = rootView.findViewById(id);
            if (webFeedWebView == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentWebFeedBinding((LinearLayout) rootView, headerSpaceView,
                    refreshLinearHeader, webFeedWebView);
        }
        // Only reached by a break; the resource name of the missing ID is put into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
