/*
 * Gives typed access to the R.layout.layout_route_test views: a LinearLayout root holding a Button
 * and an EditText. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * both children by ID and returns a binding, or throws a NullPointerException naming the first ID
 * it could not find. Each of the five members, constructor included, first checks
 * PatchRedirectCenter for a redirector under its own index; if one exists, that redirector handles
 * the call.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutRouteTestBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public Button actionBtn;

    @NonNull
    public EditText actionEt;

    /**
     * All three views are required; bind builds this only after both child lookups succeed.
     */
    public LayoutRouteTestBinding(@NonNull LinearLayout rootView, @NonNull Button actionBtn,
            @NonNull EditText actionEt) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16635, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, actionBtn, actionEt);
            return;
        }
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.actionEt = actionEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16635, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutRouteTestBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16635, (short) 3);
        if (redirector != null) {
            return (LayoutRouteTestBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as calling the three-argument inflate with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRouteTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16635, (short) 4);
        if (redirector != null) {
            return (LayoutRouteTestBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent only supplies layout parameters here. Attaching happens in the next step, and
        // it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_route_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRouteTestBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16635, (short) 5);
        if (redirector != null) {
            return (LayoutRouteTestBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // The lookups run in order, button then text field. If the button is missing, the text
        // field is never searched, and only the button's ID is reported.
        missingId: {
            id = R.id.action_btn;
            Button actionBtn = rootView.findViewById(id);
            if (actionBtn == null) {
                break missingId;
            }

            id = R.id.action_et;
            EditText actionEt = rootView.findViewById(id);
            if (actionEt == null) {
                break missingId;
            }

            // rootView is cast without a check, so the layout root must be a LinearLayout.
            return new LayoutRouteTestBinding((LinearLayout) rootView, actionBtn, actionEt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
