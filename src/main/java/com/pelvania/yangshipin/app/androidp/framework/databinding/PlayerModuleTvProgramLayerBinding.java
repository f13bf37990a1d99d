/*
 * Wraps an inflated layout whose root is a RelativeLayout holding a TVProgramContentView panel,
 * for typed access to both views. Both inflate overloads end in the three-argument one. That one
 * inflates the layout and passes the result to bind, which finds the panel and calls the
 * constructor. getRoot goes through getRoot_2 to the stored root. Every method first asks
 * PatchRedirectCenter for a redirector. When one is returned, the whole call is handed to it and
 * the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels.TVProgramContentView;

/**
 * Built by bind with the same RelativeLayout passed as first and third argument, so rootView and
 * rootTvProgram then refer to one object.
 */
public final class PlayerModuleTvProgramLayerBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public TVProgramContentView panelTvProgram;

    @NonNull
    public RelativeLayout rootTvProgram;

    @NonNull
    public static PlayerModuleTvProgramLayerBinding bind(@NonNull View rootView) {
        // The first number is the same in every method of this class and the second differs per
        // method; a non-null redirector's result is returned in place of the lookup below.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1776, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModuleTvProgramLayerBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // findViewById searches rootView's whole subtree. A null result means the layout has no
        // such view, and the exception names the full resource name of the missing id.
        int i = R.id.panel_tv_program;
        TVProgramContentView tVProgramContentView = (TVProgramContentView) rootView.findViewById(i);
        if (tVProgramContentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // Throws ClassCastException if rootView is not a RelativeLayout, before any field is set.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        return new PlayerModuleTvProgramLayerBinding(relativeLayout, tVProgramContentView, relativeLayout);
    }

    @NonNull
    public static PlayerModuleTvProgramLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1776, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerModuleTvProgramLayerBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        // Passes no parent and false, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1776, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1776, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Returns the same object as getRoot_2, only typed as View to satisfy ViewBinding.
        return getRoot_2();
    }

    public PlayerModuleTvProgramLayerBinding(@NonNull RelativeLayout relativeLayout, @NonNull TVProgramContentView tVProgramContentView, @NonNull RelativeLayout relativeLayout2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1776, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, relativeLayout, tVProgramContentView, relativeLayout2);
            return;
        }
        this.rootView = relativeLayout;
        this.panelTvProgram = tVProgramContentView;
        this.rootTvProgram = relativeLayout2;
    }

    @NonNull
    public static PlayerModuleTvProgramLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1776, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModuleTvProgramLayerBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating against parent with attachToRoot false lets LayoutInflater build the root's
        // layout params from parent without adding it. The addView below does the attaching, so
        // attachToParent true with a null parent throws NullPointerException there.
        View inflate = inflater.inflate(R.layout.player_module_tv_program_layer, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
