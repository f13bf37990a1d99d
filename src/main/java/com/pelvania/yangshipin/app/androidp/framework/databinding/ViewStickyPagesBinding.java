/*
 * Holds typed references to the view_sticky_pages layout: a ConstraintLayout root with a
 * RecyclerView field rvNavigationBar and an SSViewPager field vpContents. The inflate overloads
 * create the tree and pass the root to bind. bind looks up both children by id and throws a
 * NullPointerException naming the first one absent. Each member first checks PatchRedirectCenter
 * for a redirector under its own index and returns the redirector's result when one exists.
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

public final class ViewStickyPagesBinding implements ViewBinding {

@NonNull
public ConstraintLayout rootView;

@NonNull
public RecyclerView rvNavigationBar;

@NonNull
public SSViewPager vpContents;

public ViewStickyPagesBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView rvNavigationBar, @NonNull SSViewPager vpContents) {
    {
        // Fields are set only on the path without a redirector, and the three arguments are stored
        // as given.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1913, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this,
                    rootView, rvNavigationBar, vpContents);
            return;
        }
    }
    this.rootView = rootView;
    this.rvNavigationBar = rvNavigationBar;
    this.vpContents = vpContents;
}

@NonNull
public ConstraintLayout getRootView() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1913, (short) 2);
    if (redirector != null) {
        return (ConstraintLayout) redirector.redirect((short) 2, this);
    }
    return rootView;
}

@NonNull
public static ViewStickyPagesBinding inflate(@NonNull LayoutInflater inflater) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1913, (short) 3);
    if (redirector != null) {
        return (ViewStickyPagesBinding) redirector.redirect((short) 3,
                inflater);
    }
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
}

@Override
@NonNull
public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1913, (short) 6);
    if (redirector != null) {
        return (View) redirector.redirect((short) 6,
                (Object) this);
    }
    return getRootView();
}

@NonNull
public static ViewStickyPagesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1913, (short) 4);
    if (redirector != null) {
        return (ViewStickyPagesBinding) redirector.redirect((short) 4,
                new Object[] { inflater, parent, attachToParent });
    }
    // Passing false keeps the inflater from attaching, so the parent, if any, is used only for
    // layout params. Attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sticky_pages, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ViewStickyPagesBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1913, (short) 5);
    if (redirector != null) {
        return (ViewStickyPagesBinding) redirector.redirect((short) 5,
                rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
        // rv_navigation_bar is checked before vp_contents, so when both are absent the error names
        // rv_navigation_bar.
        id = R.id.rv_navigation_bar;
        RecyclerView rvNavigationBar = rootView.findViewById(id);
        if (rvNavigationBar == null) {
            break missingId;
        }

        id = R.id.vp_contents;
        SSViewPager vpContents = rootView.findViewById(id);
        if (vpContents == null) {
            break missingId;
        }

        // Casting the root to ConstraintLayout means bind fails with ClassCastException for any
        // other root type, after both lookups have succeeded.
        return new ViewStickyPagesBinding((ConstraintLayout) rootView, rvNavigationBar, vpContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
