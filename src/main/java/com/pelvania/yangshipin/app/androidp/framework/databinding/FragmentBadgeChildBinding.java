/*
 * Binds the views of the fragment_badge_child layout: a FrameLayout root and the
 * NestedChildRecycleView with id swipe_target. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or they call bind on an already inflated root.
 * bind looks up the child and throws if it is absent. Each constructor and method first asks
 * PatchRedirectCenter for a redirector under key 1127 and its own index; when one is returned, the
 * call is delegated to it and the method's own body is skipped.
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
import com.tencent.videolite.android.business.framework.ui.NestedChildRecycleView;

public final class FragmentBadgeChildBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public NestedChildRecycleView swipeTarget;

    public FragmentBadgeChildBinding(@NonNull FrameLayout rootView,
            @NonNull NestedChildRecycleView swipeTarget) {
        // When a redirector is returned, neither field is assigned here, so the redirector alone
        // decides the instance's state.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1127, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, swipeTarget);
            return;
        }
        this.rootView = rootView;
        this.swipeTarget = swipeTarget;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1127, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Returns the same object as getRoot_2, widened to View for the ViewBinding contract; the
        // two calls use separate redirector indexes, 6 and 2, so each can be redirected on its
        // own.
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1127, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentBadgeChildBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1127, (short) 3);
        if (redirector != null) {
            return (FragmentBadgeChildBinding) redirector.redirect((short) 3, inflater);
        }
        // Passes a null parent and false, so the root gets no layout parameters from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBadgeChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1127, (short) 4);
        if (redirector != null) {
            return (FragmentBadgeChildBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot false so the result is always the layout root, then attaches
        // by hand; parent must be non-null whenever attachToParent is true, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_badge_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBadgeChildBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1127, (short) 5);
        if (redirector != null) {
            return (FragmentBadgeChildBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // id keeps the last looked-up id so that, after a break out of this block, the message
        // below can name the view that was missing.
        missingId: {
            id = R.id.swipe_target;
            NestedChildRecycleView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a FrameLayout.
            return new FragmentBadgeChildBinding((FrameLayout) rootView, swipeTarget);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
