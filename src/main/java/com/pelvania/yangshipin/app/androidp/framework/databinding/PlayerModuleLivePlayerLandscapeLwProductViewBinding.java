/*
 * Holds a typed reference to the ProductView of the
 * player_module_live_player_landscape_lw_product_view layout, together with the view it was found
 * under. inflate attaches the layout to a non-null parent and passes that parent to bind, which
 * finds R.id.product_view and builds the holder or throws. Each of the four methods first asks
 * PatchRedirectCenter for a redirector under 1683 with its own index, and when one exists the call
 * is handed over and its result returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.ProductView;

public final class PlayerModuleLivePlayerLandscapeLwProductViewBinding implements ViewBinding {
    /**
     * The view searched by bind; through inflate this is the parent, so getRoot returns the parent
     * rather than the inflated top view.
     */
    @NonNull
    public View rootView;

    @NonNull
    public ProductView productView;

    public PlayerModuleLivePlayerLandscapeLwProductViewBinding(@NonNull View rootView,
            @NonNull ProductView productView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1683, (short) 1);
        // A redirector, when present, receives this instance and both views, and the fields are
        // not set below.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, productView);
            return;
        }
        this.rootView = rootView;
        this.productView = productView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1683, (short) 2);
        return redirector != null ? (View) redirector.redirect((short) 2, (Object) this) : rootView;
    }

    @NonNull
    public static PlayerModuleLivePlayerLandscapeLwProductViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1683, (short) 3);
        if (redirector != null) {
            Object redirect = redirector.redirect((short) 3, (Object) inflater, (Object) parent);
            return (PlayerModuleLivePlayerLandscapeLwProductViewBinding) redirect;
        }
        // A null parent skips inflation and throws a NullPointerException whose message is just
        // the parameter name.
        if (parent != null) {
            inflater.inflate(R.layout.player_module_live_player_landscape_lw_product_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static PlayerModuleLivePlayerLandscapeLwProductViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1683, (short) 4);
        if (redirector != null) {
            Object redirect = redirector.redirect((short) 4, (Object) rootView);
            return (PlayerModuleLivePlayerLandscapeLwProductViewBinding) redirect;
        }
        // The lookup searches the whole subtree of rootView, so the product view need not be a
        // direct child.
        int id = R.id.product_view;
        ProductView productView = rootView.findViewById(id);
        if (productView != null) {
            return new PlayerModuleLivePlayerLandscapeLwProductViewBinding((View) rootView,
                    productView);
        }
        // Only reached when the product view is absent; the message is the fixed prefix followed
        // by the full resource name.
        String resourceName = rootView.getResources().getResourceName(id);

        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
