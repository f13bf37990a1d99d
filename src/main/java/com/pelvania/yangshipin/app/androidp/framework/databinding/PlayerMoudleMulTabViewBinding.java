/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding a RecyclerView for tab
 * heads and an SSViewPager for tab pages. Both inflate overloads lead to bind. bind casts the
 * root, finds both children and calls the constructor. The constructor receives the root twice, so
 * the fields root and rootView are the same object. getRoot delegates to getRoot_2. Each method
 * first lets a PatchRedirectCenter redirector take over when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class PlayerMoudleMulTabViewBinding implements ViewBinding {

    /**
     * Set from the constructor's second argument; when built by bind it is the same
     * ConstraintLayout as rootView.
     */
    @NonNull
    public ConstraintLayout root;

    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public RecyclerView rvTabHead;

    @NonNull
    public SSViewPager vpTabPager;

    @NonNull
    public static PlayerMoudleMulTabViewBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1780, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerMoudleMulTabViewBinding) iPatchRedirector.redirect((short) 5, (Object) rootView);
        }
        // The cast comes before the lookups, so a wrong root type throws ClassCastException even
        // when both children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // i tracks the id of the current lookup, so the message after the lookups names the first
        // missing child. It names rv_tab_head if the RecyclerView is absent, or vp_tab_pager if
        // only the pager is.
        int i = R.id.rv_tab_head;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(i);
        if (recyclerView != null) {
            i = R.id.vp_tab_pager;
            SSViewPager sSViewPager = (SSViewPager) rootView.findViewById(i);
            if (sSViewPager != null) {
                // The root is passed as both first and second argument, becoming rootView and root
                // respectively.
                return new PlayerMoudleMulTabViewBinding(constraintLayout, constraintLayout, recyclerView, sSViewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static PlayerMoudleMulTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1780, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerMoudleMulTabViewBinding) iPatchRedirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1780, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Returns rootView typed as View, which is the same object as the field root when built by
        // bind.
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1780, (short) 2);
        if (iPatchRedirector != null) {
            return (ConstraintLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    /**
     * The first ConstraintLayout becomes rootView and the second becomes root; the constructor
     * does not check that they match.
     */
    public PlayerMoudleMulTabViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull RecyclerView recyclerView, @NonNull SSViewPager sSViewPager) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1780, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, constraintLayout, constraintLayout2, recyclerView, sSViewPager);
            return;
        }
        this.rootView = constraintLayout;
        this.root = constraintLayout2;
        this.rvTabHead = recyclerView;
        this.vpTabPager = sSViewPager;
    }

    @NonNull
    public static PlayerMoudleMulTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1780, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerMoudleMulTabViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates against parent for layout params without attaching. The addView below attaches
        // on request and throws NullPointerException when parent is null and attachToParent is
        // true.
        View inflate = inflater.inflate(R.layout.player_moudle_mul_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
