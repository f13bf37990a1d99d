/*
 * Wraps the item_deepsight_filter layout, a single DeepSightFilterView root with no child views
 * bound. inflate creates the view and bind casts it into the binding. Each method first checks
 * PatchRedirectCenter for a redirector under class number 1222 and its index, and defers to it
 * when present.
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
import com.tencent.videolite.android.business.framework.model.deepsight.DeepSightFilterView;

public final class ItemDeepsightFilterBinding implements ViewBinding {
    @NonNull
    public DeepSightFilterView rootView;

    public ItemDeepsightFilterBinding(@NonNull DeepSightFilterView rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1222, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        // rootView keeps its null default if the constructor is redirected, since this line is
        // then never reached.
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1222, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // The local path goes through getRoot_2, so redirecting index 2 also changes what getRoot
        // returns unless index 6 is redirected too.
        return getRoot_2();
    }

    @NonNull
    public DeepSightFilterView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1222, (short) 2);
        if (redirector != null) {
            return (DeepSightFilterView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemDeepsightFilterBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1222, (short) 3);
        if (redirector != null) {
            return (ItemDeepsightFilterBinding) redirector.redirect((short) 3, inflater);
        }
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeepsightFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1222, (short) 4);
        if (redirector != null) {
            return (ItemDeepsightFilterBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Attach is done separately via addView after inflating with attach false, and only when
        // attachToParent is true. A null parent in that case throws NullPointerException.
        View root = inflater.inflate(R.layout.item_deepsight_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeepsightFilterBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1222, (short) 5);
        if (redirector != null) {
            return (ItemDeepsightFilterBinding) redirector.redirect((short) 5, rootView);
        }
        // Rejects null with a NullPointerException naming rootView; the cast below would otherwise
        // accept null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root other than a DeepSightFilterView throws ClassCastException at this cast.
        return new ItemDeepsightFilterBinding((DeepSightFilterView) rootView);
    }
}
