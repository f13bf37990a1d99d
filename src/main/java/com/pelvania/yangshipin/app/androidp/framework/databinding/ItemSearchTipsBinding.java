/*
 * Binds the item_search_tips layout: a LinearLayout root that doubles as container, plus one
 * TextView found under the id search_tips. inflate builds the tree and hands its root to bind, and
 * getRoot returns the root through getRoot_2. Each method first checks PatchRedirectCenter under
 * class key 1450 and its own index, and returns the redirector's result when there is one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemSearchTipsBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView searchTips;

    public ItemSearchTipsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView searchTips) {
        // With a redirector present, this and all three views go to it under index 1 and no field
        // is assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1450, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, searchTips);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.searchTips = searchTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unless index 6 is redirected, the ViewBinding root is the LinearLayout from getRoot_2.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1450, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1450, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchTipsBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1450, (short) 3);
        if (redirector != null) {
            return (ItemSearchTipsBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1450, (short) 4);
        if (redirector != null) {
            return (ItemSearchTipsBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent only supplies layout params here; attaching is done by addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchTipsBinding bind(@NonNull View rootView) {
        // Precondition: rootView must be a LinearLayout, since it is cast for the container and
        // root.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1450, (short) 5);
        if (redirector != null) {
            return (ItemSearchTipsBinding) redirector.redirect((short) 5, rootView);
        }
        // Looks up the required child; if missing, it is reported by resource name.
        int id;
        missingId: {
            // The cast comes before the lookup, so a root of another type throws
            // ClassCastException even when search_tips exists.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.search_tips;
            TextView searchTips = rootView.findViewById(id);
            if (searchTips == null) {
                break missingId;
            }

            // The same LinearLayout fills both rootView and container.
            return new ItemSearchTipsBinding((LinearLayout) rootView, container, searchTips);
        }
        // search_tips is the only lookup, so when this line is reached the message always names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
