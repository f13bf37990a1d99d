/*
 * Binds a text label and a Lottie animation view that are inflated straight into a caller-supplied
 * parent. The parent then becomes the binding's root. inflate requires the parent, adds the
 * layout's views to it, and then calls bind on the parent. bind finds both children and stores
 * them with the parent. Each method defers to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleVolumeAdjustBinding implements ViewBinding {

    /**
     * Kept as a plain View: bind stores whatever view it was given, with no cast.
     */
    @NonNull
    public View rootView;

    @NonNull
    public TextView volumeTv;

    @NonNull
    public LottieAnimationView volumeView;

    @NonNull
    public static PlayerModuleVolumeAdjustBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1778, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModuleVolumeAdjustBinding) iPatchRedirector.redirect((short) 4, (Object) rootView);
        }
        // i holds the id being looked up, so the exception after the lookups names the first child
        // that is absent. For example, it names volume_view when only that one is missing.
        int i = R.id.volume_tv;
        TextView textView = (TextView) rootView.findViewById(i);
        if (textView != null) {
            i = R.id.volume_view;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView.findViewById(i);
            if (lottieAnimationView != null) {
                return new PlayerModuleVolumeAdjustBinding(rootView, textView, lottieAnimationView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static PlayerModuleVolumeAdjustBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1778, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerModuleVolumeAdjustBinding) iPatchRedirector.redirect((short) 3, inflater, parent);
        }
        // parent is checked despite @NonNull; a null parent throws NullPointerException with
        // message "parent" before anything is inflated.
        if (parent != null) {
            // The two-argument inflate adds the inflated content to parent. bind then searches
            // parent rather than the inflated view, so volumeTv and volumeView are taken from
            // among parent's descendants.
            inflater.inflate(R.layout.player_module_volume_adjust, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1778, (short) 2);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    public PlayerModuleVolumeAdjustBinding(@NonNull View view, @NonNull TextView textView, @NonNull LottieAnimationView lottieAnimationView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1778, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, view, textView, lottieAnimationView);
            return;
        }
        this.rootView = view;
        this.volumeTv = textView;
        this.volumeView = lottieAnimationView;
    }
}
