/*
 * Binds the views of the item_tv_channel_data_pop layout to public fields: a root cast to
 * FrameLayout, plus one ImageView and one TextView found by id. inflate builds the tree and passes
 * its root to bind, and callers holding an existing tree can call bind directly. bind throws if
 * either child is absent. Each public method first asks PatchRedirectCenter for a redirector; if
 * one comes back, it gets the call and its result is returned instead of running the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@SuppressWarnings("all")
public final class ItemTvChannelDataPopBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public ImageView ivTvChannelDes;

    @NonNull
    public TextView tvTvChannelDes;

    public ItemTvChannelDataPopBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivTvChannelDes, @NonNull TextView tvTvChannelDes) {
        // With a redirector present, the constructor returns before the three fields are assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1536, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivTvChannelDes, tvTvChannelDes);
            return;
        }
        this.rootView = rootView;
        this.ivTvChannelDes = ivTvChannelDes;
        this.tvTvChannelDes = tvTvChannelDes;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1536, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Reaches the root through getRoot_2, so both methods share any redirect of getRoot_2.
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1536, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemTvChannelDataPopBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1536, (short) 3);
        if (redirector != null) {
            return (ItemTvChannelDataPopBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvChannelDataPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the root is added with
        // parent.addView and no null check. Inflating with attachToRoot false and then adding
        // keeps the inflated root, not the parent, as the view passed to bind.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1536, (short) 4);
        if (redirector != null) {
            return (ItemTvChannelDataPopBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.item_tv_channel_data_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvChannelDataPopBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1536, (short) 5);
        if (redirector != null) {
            return (ItemTvChannelDataPopBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Stops at the first missing child. If iv_tv_channel_des is found but tv_tv_channel_des is
        // not, id holds R.id.tv_tv_channel_des and the exception names that resource.
        missingId: {
            id = R.id.iv_tv_channel_des;
            ImageView ivTvChannelDes = rootView.findViewById(id);
            if (ivTvChannelDes == null) {
                break missingId;
            }

            id = R.id.tv_tv_channel_des;
            TextView tvTvChannelDes = rootView.findViewById(id);
            if (tvTvChannelDes == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after both lookups succeed, so a missing child is
            // reported before a root of the wrong type raises ClassCastException.
            return new ItemTvChannelDataPopBinding((FrameLayout) rootView, ivTvChannelDes,
                    tvTvChannelDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
