/*
 * Binds the item_watch_time_sort layout, whose root LinearLayout holds one required TextView,
 * time_status, and exposes both as typed fields. inflate creates the tree and passes the root to
 * bind, which checks for time_status and then builds the binding; getRoot and getRootView return
 * the stored root. Each method hands the call to a PatchRedirectCenter redirector when one is
 * returned, and otherwise runs its own body.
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

public final class ItemWatchTimeSortBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root itself rather than looking up
     * a child.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView timeStatus;

    public ItemWatchTimeSortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView timeStatus) {
        // With a redirector present, none of the three fields is assigned here; the redirector
        // gets this instance and the three views.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1510, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, timeStatus);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.timeStatus = timeStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1510, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1510, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemWatchTimeSortBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1510, (short) 3);
        if (redirector != null) {
            return (ItemWatchTimeSortBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatchTimeSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1510, (short) 4);
        if (redirector != null) {
            return (ItemWatchTimeSortBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent only supplies layout params to the inflater; attaching happens through
        // addView below, so passing true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_watch_time_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatchTimeSortBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1510, (short) 5);
        if (redirector != null) {
            return (ItemWatchTimeSortBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view error; a null root passes the cast
            // and then fails at findViewById.
            LinearLayout container = (LinearLayout) rootView;

            // id is set before the lookup, so if time_status is absent, the code after the block
            // can name it in the exception.
            id = R.id.time_status;
            TextView timeStatus = rootView.findViewById(id);
            if (timeStatus == null) {
                break missingId;
            }

            return new ItemWatchTimeSortBinding((LinearLayout) rootView, container, timeStatus);
        }
        // The message carries the package-qualified resource name of time_status, the only ID this
        // bind can report.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
