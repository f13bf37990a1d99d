/*
 * Binds the product item stub layout, whose FrameLayout root is exposed both as the root and as
 * the parent of a ProductView found by ID. inflate builds the tree from the layout resource and
 * passes it to bind. bind finds the ProductView, casts the root, and throws naming the ID if the
 * ProductView is absent. Each constructor and method consults PatchRedirectCenter under key 1621
 * with its index and forwards to a redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.ProductView;

public final class LiveProductItemStubBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public ProductView productView;

    /**
     * When built by bind, this is the same FrameLayout as rootView.
     */
    @NonNull
    public FrameLayout productViewParent;

    public LiveProductItemStubBinding(@NonNull FrameLayout rootView,
            @NonNull ProductView productView, @NonNull FrameLayout productViewParent) {
        // A returned redirector receives this and the three views, and the fields are then left
        // unset.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1621, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, productView, productViewParent);
            return;
        }
        this.rootView = rootView;
        this.productView = productView;
        this.productViewParent = productViewParent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1621, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }  @NonNull
    public static LiveProductItemStubBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1621, (short) 3);
        if (redirector != null) {
            return (LiveProductItemStubBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with no parent and attachToParent false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveProductItemStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1621, (short) 4);
        if (redirector != null) {
            return (LiveProductItemStubBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated without attaching. It is added to parent only when attachToParent is true, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.live_product_item_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveProductItemStubBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1621, (short) 5);
        if (redirector != null) {
            return (LiveProductItemStubBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the single ID looked up, so the error path can name it if the lookup fails.
        int id;
        missingId: {
            id = R.id.product_view;
            // findViewById searches the whole tree under the root. A null result breaks to the
            // error path.
            ProductView productView = (ProductView) rootView.findViewById(id);
            if (productView == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a missing product_view is reported first. A
            // non-FrameLayout root that does contain the child throws ClassCastException.
            FrameLayout productViewParent = (FrameLayout) rootView;

            return new LiveProductItemStubBinding(productViewParent, productView,
                    productViewParent);
        }
        // Turns the numeric product_view ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
