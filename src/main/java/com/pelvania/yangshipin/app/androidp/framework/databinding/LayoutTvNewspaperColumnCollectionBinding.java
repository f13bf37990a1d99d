/*
 * Holds typed references to the views of layout_tv_newspaper_column_collection: a ConstraintLayout
 * root holding a RecyclerView and an SSViewPager. Both inflate overloads end in bind. bind looks
 * up each child by id and throws if one is absent; otherwise it builds the binding through the
 * constructor. Each method first asks PatchRedirectCenter for a redirector and, when one is
 * returned, hands the whole call to it and returns its result instead of running the body.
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

public final class LayoutTvNewspaperColumnCollectionBinding implements ViewBinding {
    /**
     * Set once in the constructor from the view given to bind, so it is the layout's top view.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public RecyclerView rvNavigationBar;

    @NonNull
    public SSViewPager vpContents;

    @NonNull
    public static LayoutTvNewspaperColumnCollectionBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1593, (short) 5);
        if (iPatchRedirector != null) {
            return (LayoutTvNewspaperColumnCollectionBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        } else {
            // id always holds the id being looked up, so the exception below names exactly the
            // view that failed; if rv_navigation_bar is found but vp_contents is not, the message
            // names vp_contents.
            int id = R.id.rv_navigation_bar;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
            if (recyclerView != null) {
                id = R.id.vp_contents;
                SSViewPager viewPager = (SSViewPager) view.findViewById(id);
                if (viewPager != null) {
                    // The root passed in must be a ConstraintLayout; any other view type raises
                    // ClassCastException here rather than the missing-view exception.
                    return new LayoutTvNewspaperColumnCollectionBinding((ConstraintLayout) view, recyclerView, viewPager);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    @NonNull
    public static LayoutTvNewspaperColumnCollectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1593, (short) 3);
        // Delegates with a null parent and attachToParent false, so the inflated root comes back
        // detached.
        return iPatchRedirector != null ? (LayoutTvNewspaperColumnCollectionBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater) : inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1593, (short) 6);
        // Goes through getRootView, so in the unredirected path both methods return the same
        // rootView field.
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRootView();
    }

    @NonNull
    public static LayoutTvNewspaperColumnCollectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1593, (short) 4);
        if (iPatchRedirector != null) {
            return (LayoutTvNewspaperColumnCollectionBinding) iPatchRedirector.redirect((short) 4, layoutInflater, viewGroup, Boolean.valueOf(attachToParent));
        } else {
            // Inflates with attachToRoot false even when a parent is given, so the parent only
            // supplies layout parameters and attaching happens separately below.
            View inflate = layoutInflater.inflate(R.layout.layout_tv_newspaper_column_collection, viewGroup, false);
            // When attachToParent is true, viewGroup must be non-null, because addView is called
            // on it directly.
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
    }

    @NonNull
    public ConstraintLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1593, (short) 2);
        return iPatchRedirector != null ? (ConstraintLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    public LayoutTvNewspaperColumnCollectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull SSViewPager viewPager) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1593, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, constraintLayout, recyclerView, viewPager);
            return;
        }
        this.rootView = constraintLayout;
        this.rvNavigationBar = recyclerView;
        this.vpContents = viewPager;
    }
}
