/*
 * Binds a message tab item: a ConstraintLayout root containing a nav_bar TextView, a nav_container
 * RelativeLayout and a nav_msg_tab_red_dot TextView. inflate creates the item layout and hands its
 * root to bind. bind finds the three children in order and builds the holder only if all of them
 * exist; otherwise it throws with the missing id's name. Each member first asks
 * PatchRedirectCenter for a redirector and, when one exists, returns its result instead.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemNavMsgTabBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    /**
     * Same view as rootView, filled from the root by bind.
     */
    @NonNull
    public ConstraintLayout container;

    @NonNull
    public TextView navBar;

    @NonNull
    public RelativeLayout navContainer;

    /**
     * Required child; bind fails if the layout lacks nav_msg_tab_red_dot.
     */
    @NonNull
    public TextView navMsgTabRedDot;

    /**
     * A present redirector skips these assignments, so the fields stay null unless the redirector
     * fills them.
     */
    public ItemNavMsgTabBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView navBar, @NonNull RelativeLayout navContainer, @NonNull TextView navMsgTabRedDot) {
        // A registered hot-patch redirector replaces the body of this member.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1347, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, container, navBar, navContainer, navMsgTabRedDot);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.navBar = navBar;
        this.navContainer = navContainer;
        this.navMsgTabRedDot = navMsgTabRedDot;
    }

    @NonNull
    public static ItemNavMsgTabBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1347, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemNavMsgTabBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // The root is cast to ConstraintLayout; any other root type throws ClassCastException
        // here.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id holds the id of the latest lookup, so after a failure it names the first missing
        // child. For example, if nav_bar and nav_container are present but the red dot is not, the
        // message names nav_msg_tab_red_dot.
        int id = R.id.nav_bar;
        TextView navBar = (TextView) view.findViewById(id);
        if (navBar != null) {
            id = R.id.nav_container;
            RelativeLayout navContainer = (RelativeLayout) view.findViewById(id);
            if (navContainer != null) {
                id = R.id.nav_msg_tab_red_dot;
                TextView navMsgTabRedDot = (TextView) view.findViewById(id);
                if (navMsgTabRedDot != null) {
                    return new ItemNavMsgTabBinding(constraintLayout, constraintLayout, navBar, navContainer, navMsgTabRedDot);
                }
            }
        }
        // Reached when any of the three lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemNavMsgTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1347, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemNavMsgTabBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1347, (short) 2);
        if (iPatchRedirector != null) {
            return (ConstraintLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemNavMsgTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1347, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemNavMsgTabBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // With attachToRoot false the inflater returns the item root itself, which bind needs. The
        // parent is still passed so the root gets layout params fitted to it.
        View inflate = layoutInflater.inflate(R.layout.item_nav_msg_tab, viewGroup, false);
        // Attaching requires a non-null viewGroup; a null one makes addView throw
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1347, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }
}
