/*
 * Wraps the item_deep_reading_single layout, whose root view is a DeepReadingSingleItemView. The
 * binding adds no child fields, only typed access to that root. inflate builds the tree and passes
 * it to bind. Each method may be taken over by a redirector fetched from PatchRedirectCenter under
 * class number 1221 and the method's own index.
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
import com.tencent.videolite.android.business.framework.model.item.DeepReadingSingleItemView;

public final class ItemDeepReadingSingleBinding implements ViewBinding {
    @NonNull
    public DeepReadingSingleItemView rootView;

    public ItemDeepReadingSingleBinding(@NonNull DeepReadingSingleItemView rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1221, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        // Skipped when a redirector handled construction, which leaves rootView null in that case.
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1221, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Returns getRoot_2's result widened to View, so both getters give the same object on the
        // local path.
        return getRoot_2();
    }

    @NonNull
    public DeepReadingSingleItemView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1221, (short) 2);
        if (redirector != null) {
            return (DeepReadingSingleItemView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemDeepReadingSingleBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1221, (short) 3);
        if (redirector != null) {
            return (ItemDeepReadingSingleBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as inflate with no parent and no attach, so the root has no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeepReadingSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1221, (short) 4);
        if (redirector != null) {
            return (ItemDeepReadingSingleBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attach false and attaches by hand only when attachToParent is true. With
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_deep_reading_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeepReadingSingleBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1221, (short) 5);
        if (redirector != null) {
            return (ItemDeepReadingSingleBinding) redirector.redirect((short) 5, rootView);
        }
        // Needed because the cast below lets null through; without it, bind would return a binding
        // whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a DeepReadingSingleItemView.
        return new ItemDeepReadingSingleBinding((DeepReadingSingleItemView) rootView);
    }
}
