/*
 * Wraps the item_match_float_layer_box layout, whose root view is itself a FloatLayerMatchItemView
 * and the only view the binding keeps. inflate builds the tree and hands it to bind, which makes
 * no child lookups and simply casts the root, storing it as both rootView and container. Each
 * method first checks PatchRedirectCenter and forwards the call when a redirector is returned.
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
import com.tencent.videolite.android.business.framework.model.peltavio.FloatLayerMatchItemView;

public final class ItemMatchFloatLayerBoxBinding implements ViewBinding {
    @NonNull
    public FloatLayerMatchItemView rootView;

    @NonNull
    public FloatLayerMatchItemView container;

    public ItemMatchFloatLayerBoxBinding(@NonNull FloatLayerMatchItemView rootView,
                                         @NonNull FloatLayerMatchItemView container) {
        // When a redirector is present, rootView and container are not assigned by this
        // constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1369, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container);
            return;
        }
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    @Override
    public FloatLayerMatchItemView getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1369, (short) 2);
        if (redirector != null) {
            return (FloatLayerMatchItemView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemMatchFloatLayerBoxBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1369, (short) 3);
        if (redirector != null) {
            return (ItemMatchFloatLayerBoxBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and without attaching the result anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchFloatLayerBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1369, (short) 4);
        if (redirector != null) {
            return (ItemMatchFloatLayerBoxBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is passed as false and the add is done by hand below, so parent only
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.item_match_float_layer_box, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchFloatLayerBoxBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1369, (short) 5);
        if (redirector != null) {
            return (ItemMatchFloatLayerBoxBinding) redirector.redirect((short) 5, rootView);
        }
        // Without this check the cast below would accept null and the binding would be built with
        // null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is any other type; the same object becomes both
        // fields.
        FloatLayerMatchItemView container = (FloatLayerMatchItemView) rootView;

        return new ItemMatchFloatLayerBoxBinding((FloatLayerMatchItemView) rootView, container);
    }
}
