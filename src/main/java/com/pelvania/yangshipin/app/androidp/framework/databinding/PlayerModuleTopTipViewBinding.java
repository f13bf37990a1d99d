/*
 * Binds the top tip's TextView inside a caller-supplied parent container. inflate adds the
 * layout's views straight into that parent and then calls bind with the parent, which makes the
 * parent the binding's root. bind finds tip_view and returns a binding with it, or throws naming
 * it. Each method defers to a redirector from PatchRedirectCenter when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleTopTipViewBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @NonNull
    public TextView tipView;

    public PlayerModuleTopTipViewBinding(@NonNull View rootView, @NonNull TextView tipView) {
        // With a redirector present, this instance and both views go to redirect and the fields
        // are not assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1774, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, tipView);
        } else {
            this.rootView = rootView;
            this.tipView = tipView;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1774, (short) 2);
        return redirector != null ? (View) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    @NonNull
    public static PlayerModuleTopTipViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1774, (short) 3);
        if (redirector != null) {
            return (PlayerModuleTopTipViewBinding) redirector.redirect((short) 3, (Object) inflater, (Object) parent);
        }
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent. bind therefore
            // receives parent, and a null parent skips to the throw below.
            inflater.inflate(R.layout.player_module_top_tip_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static PlayerModuleTopTipViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1774, (short) 4);
        if (redirector != null) {
            return (PlayerModuleTopTipViewBinding) redirector.redirect((short) 4, (Object) rootView);
        }
        // Only tip_view is required. If it cannot be found under rootView, the message carries its
        // full resource name.
        int id = R.id.tip_view;
        TextView tipView = (TextView) rootView.findViewById(id);
        if (tipView != null) {
            return new PlayerModuleTopTipViewBinding((View) rootView, tipView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
