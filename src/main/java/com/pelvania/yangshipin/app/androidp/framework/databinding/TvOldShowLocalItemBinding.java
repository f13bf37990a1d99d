/*
 * Wraps the tv_old_show_local_item layout: a LinearLayout root with a logo image and a title text
 * view. inflate builds the view tree and hands it to bind. bind finds both children, in a fixed
 * order, and stores them with the root in a new instance. Every method and the constructor first
 * asks PatchRedirectCenter for a redirector under this class's id and its own index. When one
 * exists, the call is forwarded and its result is returned in place of the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * View binding for the {@code tv_old_show_local_item} layout.
 */
public final class TvOldShowLocalItemBinding implements ViewBinding {

    /**
     * Holds the same object as content, because bind passes the root view for both arguments.
     */
    @NonNull
    public LinearLayout rootView;

    /**
     * root
     */
    @NonNull
    public LinearLayout content;

    @NonNull
    public ImageView titleLogo;

    @NonNull
    public TextView titleName;

    public TvOldShowLocalItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout content, @NonNull ImageView titleLogo,
            @NonNull TextView titleName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1831, (short) 1);
        // If redirected, none of the four fields is assigned here. They keep only what the
        // redirector sets on the passed instance.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, content, titleLogo, titleName);
            return;
        }
        this.rootView = rootView;
        this.content = content;
        this.titleLogo = titleLogo;
        this.titleName = titleName;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1831, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect(
                    (short) 2, (Object) this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1831, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect(
                    (short) 6, (Object) this);
        }
        // Goes through getRootLayout rather than reading the field, so a redirect of getRootLayout
        // also reaches callers of getRoot.
        return getRootLayout();
    }

    @NonNull
    public static TvOldShowLocalItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1831, (short) 3);
        if (redirector != null) {
            return (TvOldShowLocalItemBinding) redirector.redirect(
                    (short) 3, inflater);
        }
        // Uses a null parent and no attaching, so the root view is standalone and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvOldShowLocalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1831, (short) 4);
        if (redirector != null) {
            return (TvOldShowLocalItemBinding) redirector.redirect(
                    (short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflation never attaches. A given parent only shapes the layout params, and addView
        // below attaches the view when asked. attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.tv_old_show_local_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvOldShowLocalItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1831, (short) 5);
        if (redirector != null) {
            return (TvOldShowLocalItemBinding) redirector.redirect(
                    (short) 5, rootView);
        }

        // Casts the root before any lookup. A root that is not a LinearLayout fails with a
        // ClassCastException before the children are checked.
        LinearLayout content = (LinearLayout) rootView;
        ImageView titleLogo = rootView.findViewById(R.id.title_logo);
        // The logo is checked before the title. If both are missing, the exception names only the
        // title_logo id.
        if (titleLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.title_logo)));
        }
        TextView titleName = rootView.findViewById(R.id.title_name);
        if (titleName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.title_name)));
        }
        return new TvOldShowLocalItemBinding(content, content, titleLogo, titleName);
    }
}
