/*
 * Binds the activity_layout_test layout, a LinearLayout root holding a FlowLayout, to typed
 * fields. inflate creates the tree detached, optionally adds it to a parent and passes it to bind,
 * which requires the flow_layout child and throws an exception naming it when absent. Each
 * constructor and method first asks PatchRedirectCenter for a redirector and, if one exists, lets
 * it handle the call instead of the local body.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.pelvania.yangshipin.app.androidp.gpai.ui.FlowLayout;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityLayoutTestBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public FlowLayout flowLayout;

    /**
     * With a redirector present, this instance and both views go to it and the fields are not set
     * here.
     */
    public ActivityLayoutTestBinding(@NonNull LinearLayout rootView,
            @NonNull FlowLayout flowLayout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(387, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, flowLayout);
            return;
        }
        this.rootView = rootView;
        this.flowLayout = flowLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(387, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityLayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(387, (short) 3);
        if (redirector != null) {
            return (ActivityLayoutTestBinding) redirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLayoutTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(387, (short) 4);
        if (redirector != null) {
            return (ActivityLayoutTestBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Created without attaching so that bind always receives the layout's own root;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_layout_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLayoutTestBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(387, (short) 5);
        if (redirector != null) {
            return (ActivityLayoutTestBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // flow_layout is the only required child, so id is set once and the break path can only
        // report that resource.
        missingId: {
            id = R.id.flow_layout;
            // If the view with this id is not a FlowLayout, the assignment throws
            // ClassCastException instead of reaching the null check.
            FlowLayout flowLayout = rootView.findViewById(id);
            if (flowLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root element is not a
            // LinearLayout.
            return new ActivityLayoutTestBinding((LinearLayout) rootView, flowLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
