/*
 * Wraps the tv_old_show_list_item layout so callers reach its views through fields instead of
 * repeated lookups. inflate builds the view tree and bind finds the one required text view, then
 * stores it in a new instance. Every method and the constructor first asks PatchRedirectCenter for
 * a redirector under this class's id and its own index. When one is returned, the call goes to it
 * and its result is returned instead of running the body. getRoot goes through getRootLayout, so
 * redirecting either one changes the root that callers get.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * View binding for the {@code tv_old_show_list_item} layout.
 */
public final class TvOldShowListItemBinding implements ViewBinding {

    /**
     * Holds the same LinearLayout object as content, because bind passes the root view for both.
     */
    @NonNull
    public LinearLayout rootView;

    /**
     * root
     */
    @NonNull
    public LinearLayout content;

    @NonNull
    public TextView firstTextView;

    public TvOldShowListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout content, @NonNull TextView firstTextView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1830, (short) 1);
        // When a redirector exists, the assignments below are skipped. The fields then hold only
        // what the redirector sets on this instance.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, content, firstTextView);
            return;
        }
        this.rootView = rootView;
        this.content = content;
        this.firstTextView = firstTextView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1830, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect(
                    (short) 2, (Object) this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1830, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect(
                    (short) 6, (Object) this);
        }
        return getRootLayout();
    }

    @NonNull
    public static TvOldShowListItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1830, (short) 3);
        if (redirector != null) {
            return (TvOldShowListItemBinding) redirector.redirect(
                    (short) 3, inflater);
        }
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvOldShowListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1830, (short) 4);
        if (redirector != null) {
            return (TvOldShowListItemBinding) redirector.redirect(
                    (short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here. A non-null parent still supplies layout params, and
        // attaching happens by hand below. If attachToParent is true, parent must be non-null, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.tv_old_show_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvOldShowListItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1830, (short) 5);
        if (redirector != null) {
            return (TvOldShowListItemBinding) redirector.redirect(
                    (short) 5, rootView);
        }

        // The root itself serves as the content layout. A root that is not a LinearLayout fails
        // here with a ClassCastException.
        LinearLayout content = (LinearLayout) rootView;
        TextView firstTextView = rootView.findViewById(R.id.first_text_view);
        // findViewById searches the root and all its descendants. When the view is missing, the
        // thrown message appends the full resource name of the id.
        if (firstTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.first_text_view)));
        }
        return new TvOldShowListItemBinding(content, content, firstTextView);
    }
}
