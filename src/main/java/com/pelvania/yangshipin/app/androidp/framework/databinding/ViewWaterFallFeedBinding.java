/*
 * Binds the view_water_fall_feed layout, which is inflated directly into a required parent, and
 * exposes its SSViewPager. inflate attaches the layout's views to the parent and binds the parent
 * itself, so getRoot returns that parent rather than a view of the layout. Each member first
 * returns a redirector's result when PatchRedirectCenter gives one for its index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class ViewWaterFallFeedBinding implements ViewBinding {

@NonNull
public View rootView;

@NonNull
public SSViewPager waterFallViewPager;

public ViewWaterFallFeedBinding(@NonNull View rootView, @NonNull SSViewPager waterFallViewPager) {
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1916, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this,
                    rootView, waterFallViewPager);
            return;
        }
    }
    this.rootView = rootView;
    this.waterFallViewPager = waterFallViewPager;
}

@Override
@NonNull
public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1916, (short) 2);
    if (redirector != null) {
        return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
}

@NonNull
public static ViewWaterFallFeedBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1916, (short) 3);
    if (redirector != null) {
        return (ViewWaterFallFeedBinding) redirector.redirect((short) 3,
                inflater, parent);
    }
    // A null parent is rejected here despite the NonNull annotation, before any inflation.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, and bind then searches that parent
    // for water_fall_view_pager. Repeated calls on one parent add the views again.
    inflater.inflate(R.layout.view_water_fall_feed, parent);
    return bind(parent);
}

@NonNull
public static ViewWaterFallFeedBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1916, (short) 4);
    if (redirector != null) {
        return (ViewWaterFallFeedBinding) redirector.redirect((short) 4,
                rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
        id = R.id.water_fall_view_pager;
        SSViewPager waterFallViewPager = rootView.findViewById(id);
        if (waterFallViewPager == null) {
            break missingId;
        }

        // The root is stored uncast as a plain View, so any container holding
        // water_fall_view_pager is accepted.
        return new ViewWaterFallFeedBinding(rootView, waterFallViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
