/*
 * Binds the first tab item layout, a FrameLayout root holding a tab name text, a count text, an
 * arrow image and a selection indicator view, which callers reach as public fields. inflate
 * creates the layout and passes it to bind, which finds four children by id. Because the container
 * is the root itself, rootView and tabNameContainer hold the same object. Each method first asks
 * PatchRedirectCenter for a redirector under class number 16612 and its own short code, and when
 * one exists, hands the call to it instead.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PeltaVioFirstTabItemBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TextView filterCountTv;

    @NonNull
    public ImageView filterItemArrow;

    /**
     * When built by bind, this is the same FrameLayout as rootView, so changing its size, padding
     * or children changes the root too.
     */
    @NonNull
    public FrameLayout tabNameContainer;

    @NonNull
    public TextView tabNameTv;

    /**
     * Typed as plain View because bind applies no cast to the indicator lookup, so any View
     * subclass under tab_selected_indicator_view is accepted.
     */
    @NonNull
    public View tabSelectedIndicatorView;

    public PeltaVioFirstTabItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView filterCountTv, @NonNull ImageView filterItemArrow,
            @NonNull FrameLayout tabNameContainer, @NonNull TextView tabNameTv,
            @NonNull View tabSelectedIndicatorView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16612, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, filterCountTv, filterItemArrow, tabNameContainer, tabNameTv,
                    tabSelectedIndicatorView);
            // A redirected construction returns here with all six fields still null unless the
            // redirector assigns them.
            return;
        }
        this.rootView = rootView;
        this.filterCountTv = filterCountTv;
        this.filterItemArrow = filterItemArrow;
        this.tabNameContainer = tabNameContainer;
        this.tabNameTv = tabNameTv;
        this.tabSelectedIndicatorView = tabSelectedIndicatorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16612, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Goes through getRootLayout, so a redirect of that method also decides what getRoot
        // returns.
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16612, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PeltaVioFirstTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16612, (short) 3);
        if (redirector != null) {
            return (PeltaVioFirstTabItemBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeltaVioFirstTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16612, (short) 4);
        if (redirector != null) {
            return (PeltaVioFirstTabItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent only supplies layout params here; attaching is done by addView below, which
        // throws a NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.match_center_first_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeltaVioFirstTabItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16612, (short) 5);
        if (redirector != null) {
            return (PeltaVioFirstTabItemBinding) redirector.redirect((short) 5, rootView);
        }
        // Each lookup records its id before searching, so breaking out of the labelled block
        // leaves id naming the first child that was not found.
        int id;
        missingId: {
            id = R.id.filter_count_tv;
            TextView filterCountTv = (TextView) rootView.findViewById(id);
            if (filterCountTv == null) {
                break missingId;
            }

            id = R.id.filter_item_arrow;
            ImageView filterItemArrow = (ImageView) rootView.findViewById(id);
            if (filterItemArrow == null) {
                break missingId;
            }

            // The root view itself serves as the tab name container.
            FrameLayout tabNameContainer = (FrameLayout) rootView;

            // The FrameLayout cast of the root runs just before this lookup, so a root of another
            // type throws ClassCastException even if tab_name_tv or the indicator is also missing.
            id = R.id.tab_name_tv;
            TextView tabNameTv = (TextView) rootView.findViewById(id);
            if (tabNameTv == null) {
                break missingId;
            }

            id = R.id.tab_selected_indicator_view;
            View tabSelectedIndicatorView = rootView.findViewById(id);
            if (tabSelectedIndicatorView == null) {
                break missingId;
            }

            // The same root object is passed twice, first as rootView and then as
            // tabNameContainer.
            return new PeltaVioFirstTabItemBinding(tabNameContainer, filterCountTv,
                    filterItemArrow, tabNameContainer, tabNameTv, tabSelectedIndicatorView);
        }
        // Converts the stored id to its full resource name for the message; for example, a layout
        // lacking the indicator reports the name of tab_selected_indicator_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
