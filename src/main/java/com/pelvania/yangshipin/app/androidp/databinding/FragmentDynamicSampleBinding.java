/*
 * Binds the fragment_dynamic_sample layout, a LinearLayout holding a Button and a TextView, to
 * typed fields. inflate creates the tree and hands it to bind, which resolves both children by ID
 * and throws if either is absent. Each member first delegates to a redirector when
 * PatchRedirectCenter provides one.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FragmentDynamicSampleBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public Button btnAction;

    @NonNull
    public TextView textView;

    public FragmentDynamicSampleBinding(@NonNull LinearLayout rootView, @NonNull Button btnAction,
                                        @NonNull TextView textView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18425, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, btnAction, textView);
            // Returning skips the assignments, so all three fields stay null on the redirected
            // path.
            return;
        }
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18425, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentDynamicSampleBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18425, (short) 3);
        if (redirector != null) {
            return (FragmentDynamicSampleBinding) redirector.redirect((short) 3, inflater);
        }
        // Produces a detached binding, with no parent and nothing added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDynamicSampleBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18425, (short) 4);
        if (redirector != null) {
            return (FragmentDynamicSampleBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // parent is used only for LayoutParams. attachToRoot stays false so the view is added at
        // most once, below.
        View root = inflater.inflate(R.layout.fragment_dynamic_sample, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this fails with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDynamicSampleBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18425, (short) 5);
        if (redirector != null) {
            return (FragmentDynamicSampleBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Each step records its ID before the lookup, so a break leaves id on the first missing
        // view. For example, with btnAction present and textView absent, the message names the
        // textView resource.
        missingId: {
            id = R.id.btnAction;
            // If a view of another type sits under this ID, the cast throws ClassCastException
            // instead of the missing-view error.
            Button btnAction = (Button) rootView.findViewById(id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Both children were found. The root must be a LinearLayout for this cast to succeed.
            return new FragmentDynamicSampleBinding((LinearLayout) rootView, btnAction, textView);
        }
        // The numeric ID is converted to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
