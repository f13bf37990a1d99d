/*
 * Binds a login-type row: it finds the name text, the select text and the login icon inside a
 * LinearLayout root and keeps them in public fields. inflate builds the layout and passes it to
 * bind, which either returns a filled binding or throws with the name of the first missing view.
 * Before its own body, each method asks PatchRedirectCenter for a redirector keyed by this class's
 * number and its method index. If one exists, the call goes to it.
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

public final class ItemLoginTypeBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView name;

    @NonNull
    public TextView selectView;

    @NonNull
    public ImageView thirdLoginIcon;

    public ItemLoginTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
                                @NonNull TextView selectView, @NonNull ImageView thirdLoginIcon) {
        // On a redirected call the four field assignments below do not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1316, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, name, selectView, thirdLoginIcon);
            return;
        }
        this.rootView = rootView;
        this.name = name;
        this.selectView = selectView;
        this.thirdLoginIcon = thirdLoginIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot yields getBindingRoot's result, so a redirector on index 2 also shows through
        // here when index 6 has none.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1316, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getBindingRoot();
    }

    @NonNull
    public LinearLayout getBindingRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1316, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1316, (short) 3);
        if (redirector != null) {
            return (ItemLoginTypeBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToParent is boxed so that it can travel with the inflater and the parent in one
        // Object array.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1316, (short) 4);
        if (redirector != null) {
            return (ItemLoginTypeBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflation never attaches by itself; parent only supplies layout params, and with a null
        // parent, attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_login_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoginTypeBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1316, (short) 5);
        if (redirector != null) {
            return (ItemLoginTypeBinding) redirector.redirect((short) 5, rootView);
        }
        // Keeps the ID of the current lookup so that the code after the labeled block can report
        // which one failed.
        int id;
        missingId:
        {
            // Checked in order name, select_view, third_login_icon. If name and select_view exist
            // but third_login_icon does not, id is R.id.third_login_icon when the block is left.
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.select_view;
            TextView selectView = rootView.findViewById(id);
            if (selectView == null) {
                break missingId;
            }

            id = R.id.third_login_icon;
            ImageView thirdLoginIcon = rootView.findViewById(id);
            if (thirdLoginIcon == null) {
                break missingId;
            }

            // The LinearLayout cast comes only after all three children are found, so a wrong root
            // type throws ClassCastException rather than the missing-ID error.
            return new ItemLoginTypeBinding((LinearLayout) rootView, name, selectView, thirdLoginIcon);
        }
        // Builds the message from the resource name of the ID saved in id and throws
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
