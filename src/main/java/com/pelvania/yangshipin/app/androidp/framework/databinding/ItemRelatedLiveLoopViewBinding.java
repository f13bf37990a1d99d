/*
 * Binds the item_related_live_loop_view layout: a FrameLayout root, a LiteImageView icon, a
 * TextView for info and a plain View used as background. inflate builds the tree and passes it to
 * bind. bind finds the three children in order, stops at the first one missing, and otherwise
 * builds the binding. The constructor and every method check PatchRedirectCenter first and, when a
 * redirector exists, forward their arguments to it and return its result instead of the local
 * body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemRelatedLiveLoopViewBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public LiteImageView imgLiveIcon;

    @NonNull
    public TextView tvLiveInfo;

    /**
     * Typed only as View, so any view class with the view_live_bg ID satisfies bind.
     */
    @NonNull
    public View viewLiveBg;

    public ItemRelatedLiveLoopViewBinding(@NonNull FrameLayout rootView, @NonNull LiteImageView imgLiveIcon,
            @NonNull TextView tvLiveInfo, @NonNull View viewLiveBg) {
        // A returned redirector gets this and the four views, and no field is then assigned by
        // this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1407, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, imgLiveIcon, tvLiveInfo, viewLiveBg);
            return;
        }
        this.rootView = rootView;
        this.imgLiveIcon = imgLiveIcon;
        this.tvLiveInfo = tvLiveInfo;
        this.viewLiveBg = viewLiveBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1407, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Both getters can be redirected independently; without redirection they return the same
        // FrameLayout.
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1407, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemRelatedLiveLoopViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1407, (short) 3);
        if (redirector != null) {
            return (ItemRelatedLiveLoopViewBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent and no attaching, so the root is inflated without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRelatedLiveLoopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1407, (short) 4);
        if (redirector != null) {
            return (ItemRelatedLiveLoopViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater does not attach the view; attaching is done explicitly below when
        // requested.
        View root = inflater.inflate(R.layout.item_related_live_loop_view, parent, false);
        // Needs a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRelatedLiveLoopViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1407, (short) 5);
        if (redirector != null) {
            return (ItemRelatedLiveLoopViewBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so a break leaves it holding the first ID that was not
        // found. For example, a missing tv_live_info stops the lookups before view_live_bg is
        // searched, and that ID is the one reported.
        missingId: {
            id = R.id.img_live_icon;
            LiteImageView imgLiveIcon = rootView.findViewById(id);
            if (imgLiveIcon == null) {
                break missingId;
            }

            id = R.id.tv_live_info;
            TextView tvLiveInfo = rootView.findViewById(id);
            if (tvLiveInfo == null) {
                break missingId;
            }

            id = R.id.view_live_bg;
            // Any view with this ID is accepted; no type is checked beyond View.
            View viewLiveBg = rootView.findViewById(id);
            if (viewLiveBg == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a FrameLayout,
            // even when all three children were found.
            return new ItemRelatedLiveLoopViewBinding((FrameLayout) rootView, imgLiveIcon, tvLiveInfo, viewLiveBg);
        }
        // getResourceName maps the stored ID to its resource name, so the exception text names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
