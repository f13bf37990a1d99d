/*
 * Ties the views of the item_live_ai_nav_tab layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by id and passes the results to
 * the constructor. Every member first asks PatchRedirectCenter for a redirector under this class's
 * key; when one is returned, the member forwards its arguments, returns that result and skips the
 * body below. The root view is also stored as the container field, so the layout's root must be a
 * RelativeLayout.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemLiveAiNavTabBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public RelativeLayout container;

    @NonNull
    public View divider;

    @NonNull
    public TextView tabName;

    public ItemLiveAiNavTabBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull View divider, @NonNull TextView tabName) {
        // A hotfix patch, when installed, takes over every member of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1337, (short) 1);
        // With a redirector present the assignments below are skipped, so the fields stay null
        // unless the redirected code sets them.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, divider, tabName);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.tabName = tabName;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1337, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Meets the ViewBinding contract by returning the same object as getRoot_2, typed as View,
        // so a patch on getRoot_2 alone still reaches callers of getRoot.
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1337, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemLiveAiNavTabBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1337, (short) 3);
        if (redirector != null) {
            return (ItemLiveAiNavTabBinding) redirector.redirect((short) 3, inflater);
        }
        // Creates a detached tree with a null parent and false, so the caller must add getRoot()
        // to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveAiNavTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1337, (short) 4);
        if (redirector != null) {
            return (ItemLiveAiNavTabBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed so the inflater can build layout params from it, but false keeps
        // the return value as the inflated root rather than the parent. Attaching is then done by
        // hand, and that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_live_ai_nav_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveAiNavTabBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1337, (short) 5);
        if (redirector != null) {
            return (ItemLiveAiNavTabBinding) redirector.redirect((short) 5, rootView);
        }
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException rather than with the missing-view message. rootView and container end
        // up as the same object.
        RelativeLayout container = (RelativeLayout) rootView;

        int id;
        // Each lookup stores its id in id before testing for null, so breaking out leaves id
        // naming the first missing view, checked in the order divider, then tab_name.
        missingId: {
            View divider = rootView.findViewById(id = R.id.divider);
            if (divider == null) {
                break missingId;
            }

            TextView tabName = rootView.findViewById(id = R.id.tab_name);
            if (tabName == null) {
                break missingId;
            }

            return new ItemLiveAiNavTabBinding((RelativeLayout) rootView, container, divider,
                    tabName);
        }
        // getResourceName gives the package-qualified entry, so a layout missing tab_name yields a
        // message ending in id/tab_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
