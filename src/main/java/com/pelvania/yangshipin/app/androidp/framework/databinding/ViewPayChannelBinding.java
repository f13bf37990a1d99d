/*
 * Inflates or wraps view_pay_channel and keeps typed references to its LinearLayout root and four
 * views found by id: the channel_icon and pay_state ImageViews, the channel_name TextView and the
 * pay_channel LinearLayout. inflate produces the view and hands it to bind. bind resolves the four
 * ids in a fixed order and throws on the first miss, and the constructor stores the views. Every
 * method first asks PatchRedirectCenter for a redirector under this class's number and its own
 * index and, if one exists, returns its result without running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewPayChannelBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ImageView channelIcon;
    @NonNull
    public TextView channelName;
    @NonNull
    public LinearLayout payChannel;
    @NonNull
    public ImageView payState;

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1893, (short) 2);
        if (patchRedirector != null) {
            return (LinearLayout) patchRedirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1893, (short) 6);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public static ViewPayChannelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1893, (short) 3);
        if (patchRedirector != null) {
            return (ViewPayChannelBinding) patchRedirector.redirect((short) 3, layoutInflater);
        }
        // Routes through the public three-argument overload, so a redirector on index 4 also
        // governs this call.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPayChannelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1893, (short) 4);
        if (patchRedirector != null) {
            return (ViewPayChannelBinding) patchRedirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        View view = layoutInflater.inflate(R.layout.view_pay_channel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewPayChannelBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1893, (short) 5);
        if (patchRedirector != null) {
            return (ViewPayChannelBinding) patchRedirector.redirect((short) 5, view);
        }
        // id holds the view that was looked up last, for the error message
        int id = R.id.channel_icon;
        // Lookups run channel_icon, channel_name, pay_channel, pay_state, and each success moves
        // id on. If channel_name is found but pay_channel is not, the message names pay_channel
        // and pay_state is never searched.
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.channel_name;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R.id.pay_channel;
                // payChannel is resolved by findViewById, which also matches the root itself if
                // the root carries that id, so it is not assumed to be the root.
                LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                if (linearLayout != null) {
                    id = R.id.pay_state;
                    ImageView imageView2 = (ImageView) view.findViewById(id);
                    if (imageView2 != null) {
                        // Argument order must follow the constructor: root, icon, name,
                        // pay_channel layout, pay_state. The two ImageViews share a type, so
                        // swapping them would still compile.
                        return new ViewPayChannelBinding((LinearLayout) view, imageView, textView, linearLayout, imageView2);
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so the message reads like "Missing
        // required view with ID: <package>:id/pay_state".
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ViewPayChannelBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView2) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1893, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, linearLayout, imageView, textView, linearLayout2, imageView2);
            return;
        }
        this.rootView = linearLayout;
        this.channelIcon = imageView;
        this.channelName = textView;
        this.payChannel = linearLayout2;
        this.payState = imageView2;
    }
}
