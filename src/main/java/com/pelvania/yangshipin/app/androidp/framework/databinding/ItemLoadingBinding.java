/*
 * Binds the item_loading layout, whose LinearLayout root holds one LoadingFlashView. inflate
 * creates the tree and passes it to bind. bind finds that view by ID and throws if it is absent,
 * then wraps both views in a new instance that getRoot exposes. Each method defers to a redirector
 * from PatchRedirectCenter when one exists for this class and the method's index.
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
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

public final class ItemLoadingBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LoadingFlashView addressLoadingMoreAnim;

    public ItemLoadingBinding(@NonNull LinearLayout rootView, @NonNull LoadingFlashView addressLoadingMoreAnim) {
        // With a redirector present, the two views go to it and this constructor leaves both
        // fields unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1311, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, addressLoadingMoreAnim);
            return;
        }
        this.rootView = rootView;
        this.addressLoadingMoreAnim = addressLoadingMoreAnim;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1311, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1311, (short) 3);
        if (redirector != null) {
            return (ItemLoadingBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as the three-argument form with a null parent and attachToParent false, so the
        // returned root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1311, (short) 4);
        if (redirector != null) {
            return (ItemLoadingBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // parent only shapes the layout params here; attaching is done separately by addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1311, (short) 5);
        if (redirector != null) {
            return (ItemLoadingBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // There is just one lookup, so on a break id always holds address_loading_more_anim.
        missingId: {
            id = R.id.address_loading_more_anim;
            LoadingFlashView addressLoadingMoreAnim = rootView.findViewById(id);
            if (addressLoadingMoreAnim == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so any other root type raises
            // ClassCastException.
            return new ItemLoadingBinding((LinearLayout) rootView, addressLoadingMoreAnim);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
