/*
 * Wraps the dialog_vertical layout so callers get its root LinearLayout, three button TextViews
 * and a title TextView as typed fields instead of repeated lookups. The two inflate methods build
 * the view tree and hand it to bind, which finds the four children by ID and passes them with the
 * root to the constructor; getRoot then returns that root. Every constructor and method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, delegates the call to it and
 * skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DialogVerticalBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView btn1;

    @NonNull
    public TextView btn2;

    @NonNull
    public TextView btn3;

    @NonNull
    public TextView tvTitle;

    public DialogVerticalBinding(@NonNull LinearLayout rootView, @NonNull TextView btn1,
            @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView tvTitle) {
        // When a redirector is returned, the method returns right after delegating, so the fields
        // below are left unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16719, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, btn1, btn2, btn3, tvTitle);
            return;
        }
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16719, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static DialogVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16719, (short) 3);
        if (redirector != null) {
            return (DialogVerticalBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16719, (short) 4);
        if (redirector != null) {
            return (DialogVerticalBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params from the parent while attachment is done, or not, on the next line; with
        // attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerticalBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16719, (short) 5);
        if (redirector != null) {
            return (DialogVerticalBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the ID of the most recent lookup, so when a lookup fails and breaks out of the
        // block it still names the view that was missing.
        int id;
        missingId: {
            id = R.id.btn_1;
            TextView btn1 = rootView.findViewById(id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn_2;
            TextView btn2 = rootView.findViewById(id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn_3;
            TextView btn3 = rootView.findViewById(id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // four children were found.
            return new DialogVerticalBinding((LinearLayout) rootView, btn1, btn2, btn3, tvTitle);
        }
        // Example: if btn_1 and btn_2 are found but btn_3 is not, id is R.id.btn_3 here and the
        // message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
