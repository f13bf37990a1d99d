/*
 * Binds the base activity layout, a LinearLayout root holding a title bar and a FrameLayout
 * container, to typed fields. Both inflate overloads end in bind, which finds the two children by
 * id and uses the cast root for both root fields. Each method first asks PatchRedirectCenter for a
 * redirector under the class number and a per-method index. If one is returned, the call goes to
 * it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBar;

public final class LayoutBaseActivityBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView_;

    @NonNull
    public FrameLayout container;

    /**
     * Holds the same object as rootView_, because bind passes the cast root for both parameters.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public BaseTitleBar titleBar;

    public LayoutBaseActivityBinding(@NonNull LinearLayout rootView_, @NonNull FrameLayout container,
                                      @NonNull LinearLayout rootView, @NonNull BaseTitleBar titleBar) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1527, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView_, container, rootView, titleBar);
            return;
        }
        this.rootView_ = rootView_;
        this.container = container;
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1527, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1527, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        // Returns rootView_, which bind sets to the same view as rootView, so either field yields
        // the root.
        return rootView_;
    }

    @NonNull
    public static LayoutBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1527, (short) 3);
        if (redirector != null) {
            return (LayoutBaseActivityBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1527, (short) 4);
        if (redirector != null) {
            return (LayoutBaseActivityBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false returns the inflated root itself for bind. Any parent only supplies layout
        // params, and attaching is done below.
        View root = inflater.inflate(R.layout.layout_base_activity, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBaseActivityBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1527, (short) 5);
        if (redirector != null) {
            return (LayoutBaseActivityBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the id of the latest lookup, so the message names whichever child was missing. For
        // example, a found container but an absent title_bar yields a message naming title_bar.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // This cast runs after container is found but before title_bar is looked up. A root
            // that is not a LinearLayout therefore throws ClassCastException before title_bar is
            // ever checked.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.title_bar;
            BaseTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The same cast root fills both rootView_ and rootView.
            return new LayoutBaseActivityBinding(rootView_, container, rootView_,
                    titleBar);
        }
        // getResourceName turns the failed id into its readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
