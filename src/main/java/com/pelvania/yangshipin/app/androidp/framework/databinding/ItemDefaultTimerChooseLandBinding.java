/*
 * Holds the views of the item_default_timer_choose_land layout: a FrameLayout root and the
 * TextView with id time_text. The class can inflate that layout or wrap a root that already
 * exists. Each public method and the constructor first look up a PatchRedirectCenter redirector
 * with this class's key and a per-method index, and hand the call to it when one is found. Without
 * a redirector, the one-argument inflate calls the three-argument inflate, which inflates
 * detached, optionally attaches and calls bind, and bind builds the instance.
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

public final class ItemDefaultTimerChooseLandBinding implements ViewBinding {
    /**
     * Returned by getRoot_2 and, through it, by getRoot. It is public and not final, so it can be
     * changed after construction.
     */
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public TextView timeText;

    public ItemDefaultTimerChooseLandBinding(@NonNull FrameLayout rootView, @NonNull TextView timeText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1224, (short) 1);
        // A non-null redirector takes over construction and both field assignments below are
        // skipped.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, timeText);
            return;
        }
        this.rootView = rootView;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The ViewBinding entry point, with its own redirect index, separate from getRoot_2's, so
        // the two can be redirected independently; without a redirect it returns the same root
        // that getRoot_2 gives.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1224, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1224, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemDefaultTimerChooseLandBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1224, (short) 3);
        if (redirector != null) {
            return (ItemDefaultTimerChooseLandBinding) redirector.redirect((short) 3, inflater);
        }
        // Passes a null parent and false, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDefaultTimerChooseLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1224, (short) 4);
        if (redirector != null) {
            return (ItemDefaultTimerChooseLandBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates without attaching so that bind always receives the layout root itself.
        // Attaching is done separately below, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_default_timer_choose_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDefaultTimerChooseLandBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1224, (short) 5);
        if (redirector != null) {
            return (ItemDefaultTimerChooseLandBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // On success the constructor call returns from inside the block; a null lookup breaks out
        // to the code after it, where id still holds the id that was not found.
        missingId: {
            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // The cast means a root of any type other than FrameLayout fails with
            // ClassCastException, not with the missing-view message.
            return new ItemDefaultTimerChooseLandBinding((FrameLayout) rootView, timeText);
        }
        // Resolves the id to its full resource name, for example a package:id/time_text form, for
        // the exception text below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
