/*
 * Holds the views of the portrait_live_host_top_layout layout: a RelativeLayout root containing a
 * LiteImageView, a TextView and an ImageView. Both inflate overloads end in bind, which finds each
 * child by id and passes the views, with the root cast to RelativeLayout, to the constructor.
 * Every method and the constructor first look up a redirector under class number 1793 and their
 * own method index, and when one is present they return its result instead of running their body.
 * getRoot forwards to getRoot_2, which returns the stored root.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class PortraitLiveHostTopLayoutBinding implements ViewBinding {
    @NonNull
    public LiteImageView hostAvatar;

    @NonNull
    public TextView hostContent;

    @NonNull
    public ImageView hostRow;

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public static PortraitLiveHostTopLayoutBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1793, (short)5);
        // Index 5 routes bind to a redirector; a non-null one takes over both the lookups and the
        // error path.
        if (iPatchRedirector != null)
            return (PortraitLiveHostTopLayoutBinding)iPatchRedirector.redirect((short)5, rootView);
        // id holds the view currently looked up, so the error names the missing one
        int id = R.id.host_avatar;
        // Lookups run avatar, content, row; a null at any step stops the chain, so a layout
        // lacking host_content and host_row reports only host_content.
        LiteImageView hostAvatar = (LiteImageView)rootView.findViewById(id);
        if (hostAvatar != null) {
            id = R.id.host_content;
            TextView hostContent = (TextView)rootView.findViewById(id);
            if (hostContent != null) {
                id = R.id.host_row;
                ImageView hostRow = (ImageView)rootView.findViewById(id);
                // The root is cast to RelativeLayout only after all three children are found; a
                // root of another type throws ClassCastException rather than the missing-view
                // error.
                if (hostRow != null)
                    return new PortraitLiveHostTopLayoutBinding((RelativeLayout)rootView, hostAvatar, hostContent, hostRow);
            }
        }
        // Only reached on a failed lookup; the resource name in the message makes the absent view
        // identifiable without decoding the integer id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PortraitLiveHostTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        PortraitLiveHostTopLayoutBinding portraitLiveHostTopLayoutBinding;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1793, (short)3);
        if (iPatchRedirector != null)
            return (PortraitLiveHostTopLayoutBinding)iPatchRedirector.redirect((short)3, inflater);
        // Equivalent to inflating with no parent and no attach, so the root view gets no layout
        // params from a parent.
        portraitLiveHostTopLayoutBinding = inflate(inflater, null, false);
        return portraitLiveHostTopLayoutBinding;
    }

    @NonNull
    public static PortraitLiveHostTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PortraitLiveHostTopLayoutBinding portraitLiveHostTopLayoutBinding;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1793, (short)4);
        if (iPatchRedirector != null) {
            Object[] args = new Object[3];
            args[0] = inflater;
            args[1] = parent;
            args[2] = Boolean.valueOf(attachToParent);
            return (PortraitLiveHostTopLayoutBinding)iPatchRedirector.redirect((short)4, args);
        }
        // The inflater never attaches on its own; attaching is done by the explicit addView, which
        // requires a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.portrait_live_host_top_layout, parent, false);
        if (attachToParent)
            parent.addView(view);
        portraitLiveHostTopLayoutBinding = bind(view);
        return portraitLiveHostTopLayoutBinding;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1793, (short)2);
        if (iPatchRedirector != null)
            return (RelativeLayout)iPatchRedirector.redirect((short)2, this);
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1793, (short)6);
        if (iPatchRedirector != null)
            return (View)iPatchRedirector.redirect((short)6, this);
        // Routing through getRoot_2 means a redirector registered for index 2 also decides what
        // getRoot returns when index 6 is not redirected.
        return getRoot_2();
    }

    public PortraitLiveHostTopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LiteImageView hostAvatar, @NonNull TextView hostContent, @NonNull ImageView hostRow) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1793, (short)1);
        if (iPatchRedirector != null) {
            // Returns before assigning, so a redirected construction leaves every field null
            // unless the redirector fills them.
            iPatchRedirector.redirect((short)1, this, rootView, hostAvatar, hostContent, hostRow);
            return;
        }
        this.rootView = rootView;
        this.hostAvatar = hostAvatar;
        this.hostContent = hostContent;
        this.hostRow = hostRow;
    }
}
