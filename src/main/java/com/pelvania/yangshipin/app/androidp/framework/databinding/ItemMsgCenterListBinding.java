/*
 * Binds the message-center list item layout into one object of typed view references: a
 * RelativeLayout root holding a content LinkTextView, an icon, a time label and a title.
 * inflate(LayoutInflater) goes through the three-argument inflate. That method inflates
 * R.layout.item_msg_center_list and passes the root to bind, which finds each child by ID and
 * calls the constructor. Every method first asks PatchRedirectCenter for a redirector under its
 * own key. When one is returned, the call and its arguments are forwarded to it, and its result is
 * used in place of the local body.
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
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMsgCenterListBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root RelativeLayout for both
     * constructor arguments.
     */
    @NonNull
    public RelativeLayout container;

    @NonNull
    public LinkTextView msgContent;

    @NonNull
    public LiteImageView msgIcon;

    @NonNull
    public TextView msgTime;

    @NonNull
    public TextView msgTitle;

    @NonNull
    public static ItemMsgCenterListBinding bind(@NonNull android.view.View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1342, (short) 5);
        if (patchRedirector != null) {
            return (ItemMsgCenterListBinding) patchRedirector.redirect((short) 5, view);
        }
        RelativeLayout relativeLayout = (RelativeLayout) view;
        int id = R.id.msg_content;
        LinkTextView linkTextView = (LinkTextView) view.findViewById(id);
        if (linkTextView != null) {
            id = R.id.msg_icon;
            LiteImageView liteImageView = (LiteImageView) view.findViewById(id);
            if (liteImageView != null) {
                id = R.id.msg_time;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.msg_title;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        return new ItemMsgCenterListBinding(relativeLayout, relativeLayout, linkTextView, liteImageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMsgCenterListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1342, (short) 3);
        if (patchRedirector != null) {
            return (ItemMsgCenterListBinding) patchRedirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1342, (short) 6);
        return patchRedirector != null ? (View) patchRedirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1342, (short) 2);
        return patchRedirector != null ? (RelativeLayout) patchRedirector.redirect((short) 2, this) : this.rootView;
    }

    /**
     * When a redirector exists, this body returns before assigning any field, so filling them is
     * left entirely to the redirected call.
     */
    public ItemMsgCenterListBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull LinkTextView linkTextView, @NonNull LiteImageView liteImageView, @NonNull TextView textView, @NonNull TextView textView2) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1342, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, relativeLayout, relativeLayout2, linkTextView, liteImageView, textView, textView2);
            return;
        }
        this.rootView = relativeLayout;
        this.container = relativeLayout2;
        this.msgContent = linkTextView;
        this.msgIcon = liteImageView;
        this.msgTime = textView;
        this.msgTitle = textView2;
    }

    @NonNull
    public static ItemMsgCenterListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1342, (short) 4);
        if (patchRedirector != null) {
            return (ItemMsgCenterListBinding) patchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false here, so a non-null parent only supplies layout parameters for the
        // root. Adding the view to the parent happens below, and only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_msg_center_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
