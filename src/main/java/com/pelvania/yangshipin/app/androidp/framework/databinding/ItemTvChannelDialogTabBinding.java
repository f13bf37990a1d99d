/*
 * Binds the views of the item_tv_channel_dialog_tab layout to public fields: a LinearLayout root
 * exposed both as rootView and as container, plus a divider View and a title TextView found by id.
 * inflate creates the tree and hands its root to bind. bind either builds the binding or throws an
 * exception naming the first missing id. Each public method hands its call to a
 * PatchRedirectCenter redirector when one is returned.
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

@SuppressWarnings("all")
public final class ItemTvChannelDialogTabBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * bind sets this from the cast root, so in a binding built by bind it is the same object as
     * rootView.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public View divider;

    @NonNull
    public TextView title;

    public ItemTvChannelDialogTabBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull View divider, @NonNull TextView title) {
        // A returned redirector gets the call and its arguments, and the return leaves the four
        // fields unassigned by this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1538, (short) 1);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1538, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1538, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemTvChannelDialogTabBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1538, (short) 3);
        if (redirector != null) {
            return (ItemTvChannelDialogTabBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvChannelDialogTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since parent.addView is called without a
        // check. Adding by hand instead of passing attachToRoot true keeps the inflated root, not
        // the parent, as the view given to bind.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1538, (short) 4);
        if (redirector != null) {
            return (ItemTvChannelDialogTabBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.item_tv_channel_dialog_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvChannelDialogTabBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1538, (short) 5);
        if (redirector != null) {
            return (ItemTvChannelDialogTabBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        missingId: {
            // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
            // before either lookup runs.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // If divider is found but title is not, id holds R.id.title at the break and the
            // message names that resource.
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ItemTvChannelDialogTabBinding((LinearLayout) rootView, container, divider,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
