/*
 * Binds the player_module_player_gift_layer layout to typed fields: a FrameLayout root holding two
 * ViewStubs, one named for animated gifts and one for sliding gifts. Both inflate overloads
 * inflate the layout and end in bind, which finds the two stubs by ID and passes them with the
 * root to the constructor. Every method first asks PatchRedirectCenter for a redirector under
 * class id 1794 and its own index. When one exists, the redirector's result is returned and the
 * local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModulePlayerGiftLayerBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public ViewStub animatedGiftViewstub;

    @NonNull
    public ViewStub slideGiftViewstub;

    @NonNull
    public static PlayerModulePlayerGiftLayerBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1794, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModulePlayerGiftLayerBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // viewId names the stub being looked up, animated first and then slide, so the exception
        // below reports the first one missing.
        int viewId = R.id.animated_gift_viewstub;
        ViewStub viewStub = (ViewStub) view.findViewById(viewId);
        if (viewStub != null) {
            viewId = R.id.slide_gift_viewstub;
            ViewStub slideViewStub = (ViewStub) view.findViewById(viewId);
            if (slideViewStub != null) {
                // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
                return new PlayerModulePlayerGiftLayerBinding((FrameLayout) view, viewStub, slideViewStub);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static PlayerModulePlayerGiftLayerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1794, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerModulePlayerGiftLayerBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // Passes a null parent with attach set to false, giving a detached layout.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1794, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public static PlayerModulePlayerGiftLayerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1794, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModulePlayerGiftLayerBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        View inflate = layoutInflater.inflate(R.layout.player_module_player_gift_layer, viewGroup, false);
        if (attachToParent) {
            // Appends the inflated root to viewGroup. This runs only when attachToParent is true,
            // and viewGroup must then be non-null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1794, (short) 2);
        if (iPatchRedirector != null) {
            return (FrameLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    public PlayerModulePlayerGiftLayerBinding(@NonNull FrameLayout rootView, @NonNull ViewStub animatedGiftViewstub, @NonNull ViewStub slideGiftViewstub) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1794, (short) 1);
        if (iPatchRedirector != null) {
            // On the redirected path the three arguments go to the redirector and the fields here
            // are not assigned.
            iPatchRedirector.redirect((short) 1, this, rootView, animatedGiftViewstub, slideGiftViewstub);
        } else {
            this.rootView = rootView;
            this.animatedGiftViewstub = animatedGiftViewstub;
            this.slideGiftViewstub = slideGiftViewstub;
        }
    }
}
