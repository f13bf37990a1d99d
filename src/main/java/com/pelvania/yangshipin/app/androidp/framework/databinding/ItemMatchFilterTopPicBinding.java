/*
 * Binds the views of the item_match_filter_top_pic layout: inflate builds the view tree and passes
 * it to bind, which finds three child views by ID and wraps them with the root into a binding
 * whose public fields expose them. Every method first asks PatchRedirectCenter for a redirector
 * under one shared first key and its own method index, and when one comes back the call is
 * forwarded and the body is skipped. getRoot goes through getRoot_2, so both redirect points
 * precede the stored root.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMatchFilterTopPicBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView coverName;

    @NonNull
    public LiteImageView coverNormal;

    @NonNull
    public LiteImageView coverSelected;

    public ItemMatchFilterTopPicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView coverName, @NonNull LiteImageView coverNormal, @NonNull LiteImageView coverSelected) {
        // A redirected construction returns before any of the five fields is assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1325, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, coverName, coverNormal, coverSelected);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.coverName = coverName;
        this.coverNormal = coverNormal;
        this.coverSelected = coverSelected;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1325, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Without redirection this yields the same object as getRoot_2, widened to View for the
        // ViewBinding interface.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1325, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public static ItemMatchFilterTopPicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1325, (short) 3);
        if (redirector != null) {
            return (ItemMatchFilterTopPicBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // A null parent with false yields a detached item inflated without parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMatchFilterTopPicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean z) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1325, (short) 4);
        if (redirector != null) {
            return (ItemMatchFilterTopPicBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(z)});
        }
        // viewGroup is used here only for layout params; attaching happens separately when z is
        // true, which requires a non-null viewGroup or addView throws a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_match_filter_top_pic, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemMatchFilterTopPicBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1325, (short) 5);
        if (redirector != null) {
            return (ItemMatchFilterTopPicBinding) redirector.redirect((short) 5, view);
        }
        // Unlike the other binding classes' order, the root cast comes first here, so a root that
        // is not a LinearLayout fails with ClassCastException before any child is searched.
        LinearLayout linearLayout = (LinearLayout) view;
        // id tracks the current lookup; e.g. if cover_name and cover_normal are found but
        // cover_selected is not, the message names cover_selected.
        int id = R.id.cover_name;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.cover_normal;
            LiteImageView liteImageView = (LiteImageView) view.findViewById(id);
            if (liteImageView != null) {
                id = R.id.cover_selected;
                LiteImageView liteImageView2 = (LiteImageView) view.findViewById(id);
                if (liteImageView2 != null) {
                    // The root is passed twice, so rootView and container refer to the same
                    // LinearLayout; there is no separate lookup for container.
                    return new ItemMatchFilterTopPicBinding(linearLayout, linearLayout, textView, liteImageView, liteImageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
