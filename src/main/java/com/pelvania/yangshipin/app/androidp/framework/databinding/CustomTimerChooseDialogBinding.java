/*
 * Binds the custom_timer_choose_dialog layout, whose children are cancel and submit text views, a
 * timepicker container and six WheelViews for year, month, day, hour, min and second. Unless
 * redirected, inflate creates the tree and passes it to bind. bind looks up all nine children by
 * id and passes them, with the LinearLayout root, to the constructor in a fixed argument order.
 * getRoot returns that root through getRoot_2. Every method first asks PatchRedirectCenter for a
 * redirector under this class's number and the method's index; if one exists, the method forwards
 * its arguments and returns whatever the redirector returns.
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
import com.contrarywind.view.WheelView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CustomTimerChooseDialogBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView cancel;
    @NonNull
    public WheelView day;
    @NonNull
    public WheelView hour;
    @NonNull
    public WheelView min;
    @NonNull
    public WheelView month;
    @NonNull
    public WheelView second;
    @NonNull
    public TextView submit;
    @NonNull
    public LinearLayout timepicker;
    @NonNull
    public WheelView year;

    /**
     * Parameters run alphabetically by field name, not by time unit, so month comes after min and
     * year comes last. All six wheels share the type WheelView, so swapping two of them still
     * compiles but stores the wrong wheel.
     */
    public CustomTimerChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month, @NonNull WheelView second, @NonNull TextView submit, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1063, (short) 1);
        if (redirector != null) {
            // The redirector gets this plus all nine views; after the return, the fields stay
            // unset by this body.
            redirector.redirect((short) 1, this, rootView, cancel, day, hour, min, month, second, submit, timepicker,
                    year);
            return;
        }
        this.rootView = rootView;
        this.cancel = cancel;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.second = second;
        this.submit = submit;
        this.timepicker = timepicker;
        this.year = year;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1063, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Forwards to getRoot_2, which returns rootView typed as a LinearLayout for callers that
        // need that type.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1063, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static CustomTimerChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1063, (short) 4);
        if (redirector != null) {
            return (CustomTimerChooseDialogBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false makes the inflater return the inflated root instead of the parent, so bind
        // casts the right view. The explicit addView then attaches it only on request, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_timer_choose_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CustomTimerChooseDialogBinding.bind(root);
    }

    @NonNull
    public static CustomTimerChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1063, (short) 3);
        if (redirector != null) {
            return (CustomTimerChooseDialogBinding) redirector.redirect((short) 3, inflater);
        }
        // Produces an unattached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTimerChooseDialogBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1063, (short) 5);
        if (redirector != null) {
            return (CustomTimerChooseDialogBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the id currently being searched. After a break it identifies the first absent view
        // in the order cancel, day, hour, min, month, second, submit, timepicker, year.
        int id;
        // Any null lookup breaks out to the exception below. Only when all nine lookups succeed
        // does control reach the return.
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.day;
            WheelView day = rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = rootView.findViewById(id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.min;
            WheelView min = rootView.findViewById(id);
            if (min == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            id = R.id.second;
            WheelView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.timepicker;
            LinearLayout timepicker = rootView.findViewById(id);
            if (timepicker == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView year = rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root view passed to bind is a
            // LinearLayout.
            return new CustomTimerChooseDialogBinding((LinearLayout) rootView, cancel, day, hour, min,
                    month, second, submit, timepicker, year);
        }
        // If, say, the hour wheel is missing but cancel and day are present, id still holds
        // R.id.hour here, and the message ends with id/hour.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
