/*
 * Gives typed access to the home_live_card_book_small_view layout: a LinearLayout root containing
 * booking-status and start-time TextViews. Both inflate overloads end in bind, which finds each
 * TextView by id and throws when one is absent. Every method begins by asking PatchRedirectCenter
 * for a redirector; a non-null one handles the call and the rest of the method is skipped.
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

public final class HomeLiveCardBookSmallViewBinding implements ViewBinding {

    /**
     * Root LinearLayout returned by getRootView and getRoot.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView liveBookStatus;

    @NonNull
    public TextView liveStartTime;


    /**
     * Under a redirector, none of the three fields is set here.
     */
    public HomeLiveCardBookSmallViewBinding(@NonNull LinearLayout rootView, @NonNull TextView liveBookStatus,
            @NonNull TextView liveStartTime) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1155, (short) 1);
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
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1155, (short) 2);
        if (patchRedirector != null) {
            return (LinearLayout) patchRedirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static HomeLiveCardBookSmallViewBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1155, (short) 5);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallViewBinding) patchRedirector.redirect((short) 5, view);
        }
        // idView holds the id currently being looked up, so the thrown message names the first
        // missing child. With live_book_status present but live_start_time absent, it names
        // live_start_time.
        int idView;
        idView = R.id.live_book_status;
        TextView liveBookStatus = view.findViewById(idView);
        if (liveBookStatus != null) {
            idView = R.id.live_start_time;
            TextView liveStartTime = view.findViewById(idView);
            if (liveStartTime != null) {
                // The root is cast only once both children exist, so a missing child is reported
                // before a wrong root type.
                return new HomeLiveCardBookSmallViewBinding((LinearLayout) view, liveBookStatus, liveStartTime);
            }
        }
        // The numeric id is converted to its resource name so that the message is readable.
        String missingId = view.getResources().getResourceName(idView);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeLiveCardBookSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1155, (short) 3);
        if (patchRedirector != null) {
            return (HomeLiveCardBookSmallViewBinding) patchRedirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1155, (short) 6);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public static HomeLiveCardBookSmallViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1155, (short) 4);
        if (patchRedirector != null) {
            // Arguments go to the redirector as an Object array, with the flag boxed.
            return (HomeLiveCardBookSmallViewBinding) patchRedirector.redirect((short) 4, new Object[] {
                    inflater, parent, Boolean.valueOf(attachToParent)
            });
        }
        // Inflates unattached so the returned view is the layout root itself. It is added to
        // parent afterwards only when requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.home_live_card_book_small_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
