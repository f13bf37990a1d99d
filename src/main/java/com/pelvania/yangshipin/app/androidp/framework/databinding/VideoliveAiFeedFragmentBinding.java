/*
 * Binds a layout whose root is a FrameLayout, holding a loading view, an empty-state view, and a
 * SwipeToLoadLayout with its list. bind resolves each child by ID in a fixed order and throws
 * naming the first one it cannot find; inflate creates the layout and then binds it. Every method
 * checks PatchRedirectCenter first and, when a redirector is returned, delegates to it.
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
import com.tencent.videolite.android.basiccomponent.ui.LiveAIGameEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class VideoliveAiFeedFragmentBinding implements ViewBinding {
    @NonNull
    public LiveAIGameEmptyView emptyInclude;
    @NonNull
    public LoadingFlashView loadingInclude;
    /**
     * Same object as rootView: bind casts the incoming root once for each field.
     */
    @NonNull
    public FrameLayout root;
    @NonNull
    public FrameLayout rootView;
    @NonNull
    public ImpressionRecyclerView swipeTarget;
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    @NonNull
    public static VideoliveAiFeedFragmentBinding bind(@NonNull View rootView) {
        // A non-null redirector supplies the result and skips every lookup below.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1970, (short) 5);
        if (iPatchRedirector != null) {
            return (VideoliveAiFeedFragmentBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        String missingId;
        // i tracks the ID currently being looked up so the failure path can report it.
        int i = R.id.empty_include;
        LiveAIGameEmptyView emptyInclude = (LiveAIGameEmptyView) rootView.findViewById(i);
        if (emptyInclude != null) {
            i = R.id.loading_include;
            LoadingFlashView loadingInclude = (LoadingFlashView) rootView.findViewById(i);
            if (loadingInclude != null) {
                // The root is cast rather than looked up, so a non-FrameLayout root fails with
                // ClassCastException before swipe_target is checked.
                FrameLayout root = (FrameLayout) rootView;
                i = R.id.swipe_target;
                ImpressionRecyclerView swipeTarget = (ImpressionRecyclerView) rootView.findViewById(i);
                if (swipeTarget != null) {
                    i = R.id.swipe_to_load_layout;
                    SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(i);
                    if (swipeToLoadLayout != null) {
                        // Built only after all four lookups succeed.
                        return new VideoliveAiFeedFragmentBinding((FrameLayout) rootView, emptyInclude, loadingInclude, root, swipeTarget, swipeToLoadLayout);
                    }
                }
            }
        }
        // i holds the first ID whose lookup returned null; e.g. if loading_include is missing,
        // swipe_target and swipe_to_load_layout are never searched and the message names
        // loading_include.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoliveAiFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1970, (short) 3);
        // Inflates without a parent and without attaching, via the three-argument overload.
        return iPatchRedirector != null ? (VideoliveAiFeedFragmentBinding) iPatchRedirector.redirect((short) 3, (Object) inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static VideoliveAiFeedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1970, (short) 4);
        if (iPatchRedirector != null) {
            return (VideoliveAiFeedFragmentBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot stays false so the returned view is the layout root that bind expects; the
        // parent, if given, only lends layout params.
        View root = inflater.inflate(R.layout.videolive_ai_feed_fragment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public VideoliveAiFeedFragmentBinding(@NonNull FrameLayout rootView, @NonNull LiveAIGameEmptyView emptyInclude, @NonNull LoadingFlashView loadingInclude, @NonNull FrameLayout root, @NonNull ImpressionRecyclerView swipeTarget, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        super();
        // When a redirector is found, the method returns before any field is assigned.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1970, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, emptyInclude, loadingInclude, root, swipeTarget, swipeToLoadLayout);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.loadingInclude = loadingInclude;
        this.root = root;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @NonNull
    public FrameLayout getRoot_2() {
        // Typed accessor for the FrameLayout root; getRoot widens it to View.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1970, (short) 2);
        return iPatchRedirector != null ? (FrameLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Delegating to getRoot_2 keeps both root accessors consistent, including when getRoot_2
        // is redirected.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1970, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRoot_2();
    }
}
