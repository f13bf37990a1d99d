/*
 * Binds the view_title_mask layout and exposes its title TextView. The layout is inflated straight
 * into a caller-supplied parent, and that parent then serves as the binding's root. inflate adds
 * the layout's views to the parent and calls bind on the parent, which finds title_tv by id or
 * throws. Each member first returns a redirector's result when PatchRedirectCenter supplies one
 * for its index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ViewTitleMaskBinding implements ViewBinding {

@NonNull
public View rootView;

@NonNull
public TextView titleTv;

public ViewTitleMaskBinding(@NonNull View rootView, @NonNull TextView titleTv) {
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1914, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this,
                    rootView, titleTv);
            return;
        }
    }
    this.rootView = rootView;
    this.titleTv = titleTv;
}

@Override
@NonNull
public View getRoot() {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1914, (short) 2);
    if (redirector != null) {
        return (View) redirector.redirect((short) 2, this);
    }
    return rootView;
}

@NonNull
public static ViewTitleMaskBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1914, (short) 3);
    if (redirector != null) {
        return (ViewTitleMaskBinding) redirector.redirect((short) 3,
                inflater, parent);
    }
    // parent is checked even though it is annotated NonNull, so a null parent fails here with the
    // message parent before anything is inflated.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, so the binding's
    // root is parent itself rather than the layout's top view. Calling inflate twice on one parent
    // adds the views twice.
    inflater.inflate(R.layout.view_title_mask, parent);
    return bind(parent);
}

@NonNull
public static ViewTitleMaskBinding bind(@NonNull View rootView) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1914, (short) 4);
    if (redirector != null) {
        return (ViewTitleMaskBinding) redirector.redirect((short) 4,
                rootView);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
        id = R.id.title_tv;
        TextView titleTv = rootView.findViewById(id);
        if (titleTv == null) {
            break missingId;
        }

        // No cast is applied, so any View that contains title_tv can serve as the root.
        return new ViewTitleMaskBinding(rootView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
