/*
 * Inflates or wraps the view_one_key_login layout and keeps typed references to its LinearLayout
 * root, the one_key_button Button and the one_key_number TextView. A caller goes through inflate,
 * which creates the view and optionally attaches it, then bind, which finds each child by id and
 * throws if one is absent, then the constructor, which stores the three views. Every method first
 * asks PatchRedirectCenter for a redirector, using this class's shared number and its own index.
 * When a redirector is returned, its result replaces the whole method body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Fields are public and not final, so holders of the binding can read or reassign them directly;
 * in this class only the constructor writes them.
 */
public final class ViewOneKeyLoginBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public Button oneKeyButton;
    @NonNull
    public TextView oneKeyNumber;

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1891, (short) 2);
        if (patchRedirector != null) {
            return (LinearLayout) patchRedirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1891, (short) 6);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 6, this);
        }
        // Going through getRootLayout means a redirector registered for index 2 still decides the
        // result here when index 6 has none.
        return getRootLayout();
    }

    @NonNull
    public static ViewOneKeyLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1891, (short) 3);
        if (patchRedirector != null) {
            return (ViewOneKeyLoginBinding) patchRedirector.redirect((short) 3, layoutInflater);
        }
        // A null parent means no container supplies layout params for the root and nothing is
        // attached; the call goes through the public three-argument overload, so that overload's
        // redirector check also runs.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewOneKeyLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1891, (short) 4);
        if (patchRedirector != null) {
            return (ViewOneKeyLoginBinding) patchRedirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflating against viewGroup with attach false lets the inflater build layout params for
        // that parent while still returning the inflated root rather than the parent; a true
        // attachToParent with a null viewGroup makes addView throw NullPointerException.
        View view = layoutInflater.inflate(R.layout.view_one_key_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewOneKeyLoginBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1891, (short) 5);
        if (patchRedirector != null) {
            return (ViewOneKeyLoginBinding) patchRedirector.redirect((short) 5, view);
        }
        // id holds the view that was looked up last, for the error message
        int id = R.id.one_key_button;
        Button button = (Button) view.findViewById(id);
        if (button != null) {
            id = R.id.one_key_number;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new ViewOneKeyLoginBinding((LinearLayout) view, button, textView);
            }
        }
        // With both views missing, the message names one_key_button, because the second lookup
        // never runs.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ViewOneKeyLoginBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull TextView textView) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1891, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, linearLayout, button, textView);
            return;
        }
        // No null checks happen here; when a redirector is present the method returns before
        // assigning, so this constructor leaves all three fields unset.
        this.rootView = linearLayout;
        this.oneKeyButton = button;
        this.oneKeyNumber = textView;
    }
}
