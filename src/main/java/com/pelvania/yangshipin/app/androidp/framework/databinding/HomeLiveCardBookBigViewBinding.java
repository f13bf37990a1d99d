/*
 * Gives typed access to the views of the home_live_card_book_big_view layout: a LinearLayout root
 * and two required TextViews. Callers either inflate the layout, which always ends in bind, or
 * pass an already inflated view straight to bind. bind looks up each child by id and throws if one
 * is absent. Every method first asks PatchRedirectCenter for a redirector under this class's key
 * and, when one is returned, hands it the call and skips its own body.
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

public final class HomeLiveCardBookBigViewBinding implements ViewBinding {
    /**
     * Root of the bound layout, returned by getRootView and, through it, by getRoot.
     */
    @NonNull
    public LinearLayout rootView;

    /**
     * bind sets this to the same LinearLayout as rootView, because the layout root also serves as
     * the container.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView liveBookStatus;

    @NonNull
    public TextView liveStartTime;

    /**
     * When a redirector is present, the fields stay null and the redirector receives this and all
     * four views instead.
     */
    public HomeLiveCardBookBigViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView liveBookStatus, @NonNull TextView liveStartTime) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1151, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, rootView, container, liveBookStatus, liveStartTime);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.liveBookStatus = liveBookStatus;
        this.liveStartTime = liveStartTime;
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1151, (short) 2);
        if (patchRedirector != null) {
            return (LinearLayout) patchRedirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static HomeLiveCardBookBigViewBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1151, (short) 5);
        if (patchRedirector != null) {
            return (HomeLiveCardBookBigViewBinding) patchRedirector.redirect((short) 5, view);
        }
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException rather than the missing-view error.
        LinearLayout viewCast = (LinearLayout) view;
        int idView;
        // idView always holds the id being checked, so the exception below names the first child
        // not found. If live_book_status exists but live_start_time does not, the message names
        // live_start_time.
        idView = R.id.live_book_status;
        TextView liveBookStatus = view.findViewById(idView);
        if (liveBookStatus != null) {
            idView = R.id.live_start_time;
            TextView liveStartTime = view.findViewById(idView);
            if (liveStartTime != null) {
                // The root is passed twice, filling both rootView and container.
                return new HomeLiveCardBookBigViewBinding(viewCast, viewCast, liveBookStatus, liveStartTime);
            }
        }
        String missingId = view.getResources().getResourceName(idView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeLiveCardBookBigViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1151, (short) 3);
        if (patchRedirector != null) {
            return (HomeLiveCardBookBigViewBinding) patchRedirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1151, (short) 6);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public static HomeLiveCardBookBigViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1151, (short) 4);
        if (patchRedirector != null) {
            // The three arguments are packed into an Object array, with the boolean boxed.
            return (HomeLiveCardBookBigViewBinding) patchRedirector.redirect((short) 4, new Object[] {
                    inflater, parent, Boolean.valueOf(attachToParent)
            });
        }
        // Inflating with attachToRoot false returns the layout itself, which bind needs for its
        // cast. Attaching happens afterwards, and a true attachToParent with a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.home_live_card_book_big_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
