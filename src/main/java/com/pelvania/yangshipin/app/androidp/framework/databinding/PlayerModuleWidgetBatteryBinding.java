/*
 * Gives typed access to a layout whose root is a RelativeLayout holding an ImageView mImg and a
 * TextView mTv. The single-argument inflate delegates to the three-argument one. That one inflates
 * the layout, attaches it only on request, and calls bind. bind resolves both children before
 * calling the constructor. getRoot returns the root through getRoot_2. Every method first asks
 * PatchRedirectCenter for a redirector and, if one exists, returns its result instead of running
 * the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleWidgetBatteryBinding implements ViewBinding {

    @NonNull
    public ImageView mImg;

    @NonNull
    public TextView mTv;

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public static PlayerModuleWidgetBatteryBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1779, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModuleWidgetBatteryBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // i is reassigned before the second lookup, so the single throw below reports whichever id
        // was missing first. It reports mImg's name if the image is absent, or mTv's if only the
        // text is absent.
        int i = R.id.mImg;
        ImageView imageView = (ImageView) rootView.findViewById(i);
        if (imageView != null) {
            i = R.id.mTv;
            TextView textView = (TextView) rootView.findViewById(i);
            if (textView != null) {
                // Runs only after both views are found; a root of another type fails the
                // RelativeLayout cast with ClassCastException.
                return new PlayerModuleWidgetBatteryBinding((RelativeLayout) rootView, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static PlayerModuleWidgetBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1779, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerModuleWidgetBatteryBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1779, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1779, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Same object as getRoot_2, typed as View for the ViewBinding interface.
        return getRoot_2();
    }

    /**
     * Only assigns the three references; bind is where the lookups and null checks happen.
     */
    public PlayerModuleWidgetBatteryBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1779, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, relativeLayout, imageView, textView);
            return;
        }
        this.rootView = relativeLayout;
        this.mImg = imageView;
        this.mTv = textView;
    }

    @NonNull
    public static PlayerModuleWidgetBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1779, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModuleWidgetBatteryBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Parent supplies layout params while attachToRoot stays false. The addView below attaches
        // when asked, so attachToParent true with a null parent throws NullPointerException.
        View inflate = inflater.inflate(R.layout.player_module_widget_battery, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
