/*
 * Binds item_tv_channel, a RelativeLayout root with a divider view and a title TextView, both
 * found by ID. bind casts the root into container first, then looks up divider and title in that
 * order, throwing a NullPointerException that names the first one missing. inflate inflates the
 * layout, optionally attaches it, and calls bind. Each method first checks PatchRedirectCenter for
 * a redirector for this class and its own slot, delegating to it and returning its result when one
 * is present.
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

public final class ItemTvChannelBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    /**
     * Same object as rootView when built by bind; it is the root, not a child view.
     */
    @NonNull
    public RelativeLayout container;

    @NonNull
    public View divider;

    @NonNull
    public TextView title;

    public ItemTvChannelBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull View divider, @NonNull TextView title) {
        // If a redirector handles the constructor, the four assignments below are skipped and the
        // fields stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1534, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, divider, title);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.divider = divider;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1534, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1534, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemTvChannelBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1534, (short) 3);
        if (redirector != null) {
            return (ItemTvChannelBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1534, (short) 4);
        if (redirector != null) {
            return (ItemTvChannelBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent only supplies layout params; the root is added by addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_tv_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvChannelBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1534, (short) 5);
        if (redirector != null) {
            return (ItemTvChannelBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the ID of the current lookup so the exception after the block can report which
        // view was absent.
        int id;
        missingId: {
            // The cast comes before any lookup: a root of another type throws ClassCastException
            // here, while a null root passes the cast and fails with NullPointerException at the
            // first findViewById.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title;
            // Example: if divider is found but title is not, id holds R.id.title at the break, and
            // the message names title.
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ItemTvChannelBinding((RelativeLayout) rootView, container, divider, title);
        }
        // Converts the integer ID to its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
