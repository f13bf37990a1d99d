/*
 * Binds the item_speed_choose layout, a FrameLayout root holding one TextView with id speed_text,
 * to a holder exposing both views. The no-parent inflate forwards to the three-argument inflate,
 * which inflates the layout and passes the root to bind. bind finds speed_text before building the
 * holder, and reports its resource name if it is absent. The constructor and each method first ask
 * PatchRedirectCenter for a redirector under key 1467 and their own index. They return the
 * redirector's result whenever one is registered.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemSpeedChooseBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TextView speedText;

    public ItemSpeedChooseBinding(@NonNull FrameLayout rootView, @NonNull TextView speedText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1467, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, speedText);
            return;
        }
        this.rootView = rootView;
        this.speedText = speedText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Index 6 guards this ViewBinding override; getRoot_2 has its own check on index 2, so
        // either root accessor can be redirected independently.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1467, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1467, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSpeedChooseBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1467, (short) 3);
        if (redirector != null) {
            return (ItemSpeedChooseBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpeedChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1467, (short) 4);
        if (redirector != null) {
            return (ItemSpeedChooseBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attach false returns the FrameLayout root that bind needs. Attaching is
        // done by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_speed_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpeedChooseBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1467, (short) 5);
        if (redirector != null) {
            return (ItemSpeedChooseBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // With a single required child, the labeled block has only one exit by break: speed_text
        // not found under the root, with id left at R.id.speed_text.
        missingId: {
            id = R.id.speed_text;
            TextView speedText = rootView.findViewById(id);
            if (speedText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after speed_text is found, so a missing
            // TextView is reported first.
            return new ItemSpeedChooseBinding((FrameLayout) rootView, speedText);
        }
        // getResourceName maps R.id.speed_text to its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
