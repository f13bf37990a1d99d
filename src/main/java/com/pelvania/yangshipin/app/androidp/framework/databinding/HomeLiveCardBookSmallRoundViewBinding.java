/*
 * Gives typed access to the home_live_card_book_small_round_view layout: a LinearLayout root
 * holding a booking-status TextView and a start-time TextView. inflate builds the layout and hands
 * its root to bind. bind can also be called on a view inflated elsewhere and throws if either
 * TextView id is missing. Each method checks PatchRedirectCenter first and lets a returned
 * redirector take over the call, skipping the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class HomeLiveCardBookSmallRoundViewBinding implements ViewBinding {
    /**
     * Layout root, which getRoot also returns by way of getRootView.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView liveBookStatus;

    @NonNull
    public TextView liveStartTime;

    /**
     * If a redirector is found, the fields are not assigned and the redirector gets this plus the
     * three views.
     */
    public HomeLiveCardBookSmallRoundViewBinding(@NonNull LinearLayout rootView, @NonNull TextView liveBookStatus,
            @NonNull TextView liveStartTime) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1153, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootView, liveBookStatus, liveStartTime);
            return;
        }
        this.rootView = rootView;
        this.liveBookStatus = liveBookStatus;
        this.liveStartTime = liveStartTime;
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1153, (short) 2);
        if (patchRedirector != null) {
            return (LinearLayout) patchRedirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static HomeLiveCardBookSmallRoundViewBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1153, (short) 5);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallRoundViewBinding) patchRedirector.redirect((short) 5, view);
        }
        // idView is updated before each lookup so that the error message can name whichever id was
        // missing. For example, a layout lacking only live_start_time reports that id.
        int idView;
        idView = R.id.live_book_status;
        TextView liveBookStatus = view.findViewById(idView);
        if (liveBookStatus != null) {
            idView = R.id.live_start_time;
            TextView liveStartTime = view.findViewById(idView);
            if (liveStartTime != null) {
                // The cast to LinearLayout happens only after both children are found, so a
                // missing child is reported before a wrong root type would be.
                return new HomeLiveCardBookSmallRoundViewBinding((LinearLayout) view, liveBookStatus, liveStartTime);
            }
        }
        // getResourceName turns the failing numeric id into its resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(idView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeLiveCardBookSmallRoundViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1153, (short) 3);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallRoundViewBinding) patchRedirector.redirect((short) 3, inflater);
        }
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1153, (short) 6);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public static HomeLiveCardBookSmallRoundViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1153, (short) 4);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallRoundViewBinding) patchRedirector.redirect((short) 4, new Object[] {
                    inflater, parent, Boolean.valueOf(attachToParent)
            });
        }
        // Inflates without attaching so the returned root is the layout itself; a true
        // attachToParent then adds it, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.home_live_card_book_small_round_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
