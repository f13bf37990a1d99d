/*
 * Binds the activity_community_home_page layout, whose root is a single FrameLayout, to typed
 * fields. inflate builds the view tree and passes it to bind, which wraps the root. Every method
 * first defers to a redirector when PatchRedirectCenter returns one, and then skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityCommunityHomePageBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public FrameLayout container;

    public ActivityCommunityHomePageBinding(@NonNull FrameLayout rootView,
                                            @NonNull FrameLayout container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18447, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container);
            // Returning here leaves both fields null unless the redirector fills them.
            return;
        }
        // When built through bind, rootView and container receive the same FrameLayout.
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18447, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityCommunityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18447, (short) 3);
        if (redirector != null) {
            return (ActivityCommunityHomePageBinding) redirector.redirect((short) 3, inflater);
        }
        // Shorthand for a detached inflate, with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18447, (short) 4);
        if (redirector != null) {
            return (ActivityCommunityHomePageBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for that
        // parent without adding the view. The view is added explicitly below.
        View root = inflater.inflate(R.layout.activity_community_home_page, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityHomePageBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18447, (short) 5);
        if (redirector != null) {
            return (ActivityCommunityHomePageBinding) redirector.redirect((short) 5, rootView);
        }
        // Despite the NonNull annotation, a null root reaches this check and throws a
        // NullPointerException that names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be a FrameLayout, or the cast throws ClassCastException. No child
        // lookups are needed.
        FrameLayout container = (FrameLayout) rootView;

        // The same object fills both fields, so getRoot() == container holds for any instance
        // built here.
        return new ActivityCommunityHomePageBinding(container, container);
    }
}
