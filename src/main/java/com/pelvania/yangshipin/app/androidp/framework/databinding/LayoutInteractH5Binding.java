/*
 * Binds the interactive web page layout. inflate builds the layout and hands its root to bind,
 * which finds the back and forward buttons, the H5InteractView and the navigation bar by id and
 * stores them with the root in public fields. Every method first asks PatchRedirectCenter for a
 * redirector, keyed by this class's number and the method's own index; if one is registered, its
 * result is returned and the local body does not run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;

public final class LayoutInteractH5Binding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;
    /**
     * 返回
     */
    @NonNull
    public Button back;
    /**
     * 前进
     */
    @NonNull
    public Button forward;
    /**
     * H5容器
     */
    @NonNull
    public H5InteractView h5View;
    /**
     * H5导航栏
     */
    @NonNull
    public RelativeLayout navigationBar;

    public LayoutInteractH5Binding(@NonNull RelativeLayout rootView, @NonNull Button back,
            @NonNull Button forward, @NonNull H5InteractView h5View,
            @NonNull RelativeLayout navigationBar) {
        // If a redirector exists for index 1, it receives this instance and all five views, and
        // the assignments below are skipped, so the fields are set only on the local path.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1556, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, back, forward, h5View, navigationBar);
            return;
        }
        this.rootView = rootView;
        this.back = back;
        this.forward = forward;
        this.h5View = h5View;
        this.navigationBar = navigationBar;
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1556, (short) 6);
        // Delegates to getRootLayout, so both methods return the same RelativeLayout unless index
        // 6 or index 2 is redirected.
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1556, (short) 2);
        return redirector != null ? (RelativeLayout) redirector.redirect((short) 2, this) : rootView;
    }

    @NonNull
    public static LayoutInteractH5Binding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1556, (short) 3);
        return redirector != null ? (LayoutInteractH5Binding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInteractH5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1556, (short) 4);
        if (redirector != null) {
            return (LayoutInteractH5Binding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attach set to false so the parent only supplies layout parameters; addView
        // below does the attaching, and it needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_interact_h5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInteractH5Binding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1556, (short) 5);
        if (redirector != null) {
            return (LayoutInteractH5Binding) redirector.redirect((short) 5, rootView);
        }
        // The views are looked up in a fixed order, and id always holds the one being searched, so
        // the first null breaks out with id naming that view. For example, a layout without the
        // forward button fails with id equal to R.id.forward.
        int id = R.id.back;
        missingId:
        {
            Button back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }
            id = R.id.forward;
            Button forward = rootView.findViewById(id);
            if (forward == null) {
                break missingId;
            }
            id = R.id.h5_view;
            H5InteractView h5View = rootView.findViewById(id);
            if (h5View == null) {
                break missingId;
            }
            id = R.id.navigation_bar;
            RelativeLayout navigationBar = rootView.findViewById(id);
            if (navigationBar == null) {
                break missingId;
            }
            // The cast requires the bound view itself to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new LayoutInteractH5Binding((RelativeLayout) rootView, back, forward, h5View, navigationBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
