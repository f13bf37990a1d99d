/*
 * Binds the item_community_person_image_card layout, which exposes no child views, only its
 * LinearLayout root. inflate creates the layout and passes the root to bind, which wraps it in a
 * new binding, and getRoot returns that root. Each method first asks PatchRedirectCenter for a
 * redirector under this class's key and its own index, and defers to it when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemCommunityPersonImageCardBinding
implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Stores the root as given; when a redirector exists, the field is not assigned here.
     */
    public ItemCommunityPersonImageCardBinding(@NonNull LinearLayout linearLayout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1206, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, linearLayout);
            return;
        }
        this.rootView = linearLayout;
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1206, (short)2);
        return redirector != null ? (LinearLayout)redirector.redirect((short)2, this) : this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Delegates to getRootView, so a redirector on either method can decide the returned view.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1206, (short)6);
        return redirector != null ? (View)redirector.redirect((short)6, this) : this.getRootView();
    }

    @NonNull
    public static ItemCommunityPersonImageCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Equivalent to inflating with a null parent and no attach.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1206, (short)3);
        return redirector != null ? (ItemCommunityPersonImageCardBinding)redirector.redirect((short)3, (Object)layoutInflater) : ItemCommunityPersonImageCardBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCommunityPersonImageCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1206, (short)4);
        if (redirector != null) {
            return (ItemCommunityPersonImageCardBinding)redirector.redirect((short)4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot stays false so the inflater returns the LinearLayout root that bind casts,
        // not viewGroup.
        View view = layoutInflater.inflate(R.layout.item_community_person_image_card, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ItemCommunityPersonImageCardBinding.bind(view);
    }

    @NonNull
    public static ItemCommunityPersonImageCardBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1206, (short)5);
        if (redirector != null) {
            return (ItemCommunityPersonImageCardBinding)redirector.redirect((short)5, (Object)view);
        }
        // Rejects a null view with a NullPointerException whose message is "rootView", instead of
        // the missing-ID message the other bindings use for absent children.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemCommunityPersonImageCardBinding((LinearLayout)view);
    }
}
