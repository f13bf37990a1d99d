/*
 * Binds the item_portrait_video_completed_title_pop layout, an ImageView and a TextView, by
 * inflating it straight into a required parent and binding from that parent. Because bind is given
 * the parent, rootView is the caller's ViewGroup, not a view created by the inflate. Each method
 * first checks PatchRedirectCenter under 1395 with its own method index and delegates when a
 * redirector is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemPortraitVideoCompletedTitlePopBinding implements ViewBinding {
    @NonNull
    public ImageView completeTitleAnchorView;
    @NonNull
    public TextView completeVideoTitleTv;
    /**
     * Typed as plain View because bind accepts any root; after inflate it is the passed parent.
     */
    @NonNull
    public View rootView;

    /**
     * Looks up complete_title_anchor_view and then complete_video_title_tv, updating id before
     * each. If the first is absent, the message names it and the second is never searched.
     */
    @NonNull
    public static ItemPortraitVideoCompletedTitlePopBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1395, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemPortraitVideoCompletedTitlePopBinding) iPatchRedirector.redirect((short) 4, (Object) rootView);
        }
        int id = R.id.complete_title_anchor_view;
        ImageView imageView = (ImageView) rootView.findViewById(id);
        if (imageView != null) {
            id = R.id.complete_video_title_tv;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView != null) {
                return new ItemPortraitVideoCompletedTitlePopBinding(rootView, imageView, textView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemPortraitVideoCompletedTitlePopBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1395, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemPortraitVideoCompletedTitlePopBinding) iPatchRedirector.redirect((short) 3, inflater, (Object) parent);
        }
        if (parent != null) {
            inflater.inflate(R.layout.item_portrait_video_completed_title_pop, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1395, (short) 2);
        // Returns rootView directly, since there is no typed getRoot_2 here.
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    public ItemPortraitVideoCompletedTitlePopBinding(@NonNull View rootView, @NonNull ImageView completeTitleAnchorView, @NonNull TextView completeVideoTitleTv) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1395, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, completeTitleAnchorView, completeVideoTitleTv);
            return;
        }
        this.rootView = rootView;
        this.completeTitleAnchorView = completeTitleAnchorView;
        this.completeVideoTitleTv = completeVideoTitleTv;
    }
}
