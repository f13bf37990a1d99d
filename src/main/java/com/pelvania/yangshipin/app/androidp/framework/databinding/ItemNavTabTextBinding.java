/*
 * Binds a text tab item from item_nav_tab_text: a ConstraintLayout root with a nav_bar TextView
 * and a tab_selected_indicator_view View. inflate creates the layout and passes its root to bind,
 * which looks up both children and builds the holder. A missing child ends in a
 * NullPointerException that names it. Every member asks PatchRedirectCenter for a redirector first
 * and returns through it when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemNavTabTextBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    /**
     * Same view as rootView; bind passes the root twice.
     */
    @NonNull
    public ConstraintLayout container;

    @NonNull
    public TextView navBar;

    /**
     * Typed as plain View, so any view class carrying that id satisfies bind.
     */
    @NonNull
    public View tabSelectedIndicatorView;

    /**
     * When a redirector handles the call, the assignments are skipped and the fields stay null
     * unless it sets them.
     */
    public ItemNavTabTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView navBar, @NonNull View tabSelectedIndicatorView) {
        // A registered hot-patch redirector replaces the body of this member.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1349, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, navBar, tabSelectedIndicatorView);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.navBar = navBar;
        this.tabSelectedIndicatorView = tabSelectedIndicatorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1349, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Routes through getRoot_2 so the interface getter and the typed getter share one source.
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1349, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemNavTabTextBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1349, (short) 3);
        if (redirector != null) {
            return (ItemNavTabTextBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNavTabTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1349, (short) 4);
        if (redirector != null) {
            return (ItemNavTabTextBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot false makes the inflater return the item root rather than the parent, which
        // bind requires. The parent is still passed so the root gets layout params fitted to it.
        View root = inflater.inflate(R.layout.item_nav_tab_text, parent, false);
        // Attaching needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNavTabTextBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1349, (short) 5);
        if (redirector != null) {
            return (ItemNavTabTextBinding) redirector.redirect((short) 5, rootView);
        }
        // The labelled block stands in for nested ifs. Each failed lookup breaks out with id still
        // set to the missing child, so the code after the block runs only on failure. For example,
        // if nav_bar exists but the indicator does not, id is R.id.tab_selected_indicator_view.
        int id;
        missingId: {
            // The root is cast to ConstraintLayout; another root type throws ClassCastException
            // before any lookup.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.nav_bar;
            TextView navBar = (TextView) rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.tab_selected_indicator_view;
            View tabSelectedIndicatorView = rootView.findViewById(id);
            if (tabSelectedIndicatorView == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; container is passed as both rootView and
            // container.
            return new ItemNavTabTextBinding(container, container, navBar,
                    tabSelectedIndicatorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
