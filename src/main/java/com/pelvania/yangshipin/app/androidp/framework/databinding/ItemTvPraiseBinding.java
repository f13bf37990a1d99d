/*
 * Binds a layout made of a single LiteImageView as its root, so the holder stores only that view.
 * inflate creates the view from the layout resource and hands it to bind, which null-checks and
 * casts the root before calling the constructor. Before running its body, each method asks
 * PatchRedirectCenter for a redirector under number 1487 and its own short index, and defers to it
 * if one is returned.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemTvPraiseBinding implements ViewBinding {
    @NonNull
    public LiteImageView rootView;

    public ItemTvPraiseBinding(@NonNull LiteImageView rootView) {
        // When a redirector is present, this body does not assign rootView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1487, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView);
            return;
        }
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1487, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        // Routed through getRootView, so a redirect on index 2 also governs this result when index
        // 6 has none.
        return getRootView();
    }

    // Root view with its concrete type.
    @NonNull
    public LiteImageView getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1487, (short) 2);
        if (redirector != null) {
            return (LiteImageView) redirector.redirect((short) 2, (Object) this);
        }
        return rootView;
    }

    @NonNull
    public static ItemTvPraiseBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1487, (short) 3);
        if (redirector != null) {
            return (ItemTvPraiseBinding) redirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvPraiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1487, (short) 4);
        if (redirector != null) {
            return (ItemTvPraiseBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false keeps the parent only as a source of layout params, and attaching is done
        // separately below. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_tv_praise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvPraiseBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1487, (short) 5);
        if (redirector != null) {
            return (ItemTvPraiseBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LiteImageView; no child lookups are
        // needed because the root is the only bound view.
        return new ItemTvPraiseBinding((LiteImageView) rootView);
    }
}
