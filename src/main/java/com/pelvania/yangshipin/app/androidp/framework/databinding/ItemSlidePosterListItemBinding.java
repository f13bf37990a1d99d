/*
 * Binds the item_slide_poster_list_item layout, whose root is itself an ImpressionRecyclerView, to
 * a typed holder. Callers either inflate the layout, with both inflate methods ending in bind, or
 * pass an existing view straight to bind. bind casts that root and stores it in both fields, so
 * rootView and rvSlidePoster are one object. The constructor and every method first ask
 * PatchRedirectCenter for a redirector under key 1463 and their own index, 1 to 6. When one is
 * returned, they hand the call to it instead of running their own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemSlidePosterListItemBinding implements ViewBinding {
    @NonNull
    public ImpressionRecyclerView rootView;

    @NonNull
    public ImpressionRecyclerView rvSlidePoster;

    public ItemSlidePosterListItemBinding(@NonNull ImpressionRecyclerView rootView,
            @NonNull ImpressionRecyclerView rvSlidePoster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1463, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, rvSlidePoster);
            return;
        }
        this.rootView = rootView;
        this.rvSlidePoster = rvSlidePoster;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot fulfils ViewBinding with a plain View. It checks index 6, then defers to
        // getRoot_2, which checks index 2, so either hook can change the root that is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1463, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public ImpressionRecyclerView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1463, (short) 2);
        if (redirector != null) {
            return (ImpressionRecyclerView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSlidePosterListItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1463, (short) 3);
        if (redirector != null) {
            return (ItemSlidePosterListItemBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent means no container supplies layout parameters and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSlidePosterListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1463, (short) 4);
        if (redirector != null) {
            return (ItemSlidePosterListItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false keeps LayoutInflater returning the inflated view rather than the parent,
        // which is what bind needs. The parent only supplies layout parameters, and addView below
        // does the attaching, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_slide_poster_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlidePosterListItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1463, (short) 5);
        if (redirector != null) {
            return (ItemSlidePosterListItemBinding) redirector.redirect((short) 5, rootView);
        }
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout has no child ids to search: the root is the list itself. A root of any other
        // type fails this cast with ClassCastException.
        ImpressionRecyclerView rvSlidePoster = (ImpressionRecyclerView) rootView;

        return new ItemSlidePosterListItemBinding((ImpressionRecyclerView) rootView, rvSlidePoster);
    }
}
