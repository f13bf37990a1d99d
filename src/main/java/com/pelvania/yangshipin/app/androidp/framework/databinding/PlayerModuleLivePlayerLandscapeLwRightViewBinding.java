/*
 * Holds a typed reference to the FrameLayout with id lottie_view_parent from the
 * player_module_live_player_landscape_lw_right_view layout, plus the view it was found under.
 * inflate attaches the layout to a non-null parent, then bind looks the FrameLayout up inside that
 * parent and wraps both in a new holder. Every method first checks PatchRedirectCenter under 1684
 * with an index from 1 to 4. If that check returns a redirector, the call goes to it and the
 * method's own steps are skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleLivePlayerLandscapeLwRightViewBinding implements ViewBinding {
    /**
     * Root passed to bind; when built through inflate it is the parent group.
     */
    @NonNull
    public View rootView;

    @NonNull
    public FrameLayout lottieViewParent;

    public PlayerModuleLivePlayerLandscapeLwRightViewBinding(@NonNull View rootView,
            @NonNull FrameLayout lottieViewParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1684, (short) 1);
        // When redirected, the instance and both views go to the redirector and the assignments
        // are skipped.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, lottieViewParent);
            return;
        }
        this.rootView = rootView;
        this.lottieViewParent = lottieViewParent;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1684, (short) 2);
        return redirector != null ? (View) redirector.redirect((short) 2, (Object) this) : rootView;
    }

    @NonNull
    public static PlayerModuleLivePlayerLandscapeLwRightViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1684, (short) 3);
        if (redirector != null) {
            Object redirect = redirector.redirect((short) 3, (Object) inflater, (Object) parent);
            return (PlayerModuleLivePlayerLandscapeLwRightViewBinding) redirect;
        }
        // Attaching to parent makes the inflated views findable from parent, and bind then treats
        // parent as the root; without a parent this throws instead.
        if (parent != null) {
            inflater.inflate(R.layout.player_module_live_player_landscape_lw_right_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static PlayerModuleLivePlayerLandscapeLwRightViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1684, (short) 4);
        if (redirector != null) {
            Object redirect = redirector.redirect((short) 4, (Object) rootView);
            return (PlayerModuleLivePlayerLandscapeLwRightViewBinding) redirect;
        }
        // Only this one id is required, so a layout that lacks it fails at the first and only
        // lookup.
        int id = R.id.lottie_view_parent;
        FrameLayout lottieViewParent = rootView.findViewById(id);
        if (lottieViewParent != null) {
            return new PlayerModuleLivePlayerLandscapeLwRightViewBinding((View) rootView,
                    lottieViewParent);
        }
        // The exception text joins the fixed prefix with the full resource name of
        // lottie_view_parent.
        String resourceName = rootView.getResources().getResourceName(id);

        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
