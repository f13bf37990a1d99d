/*
 * Binds the custom_timer_choose_dialog_land layout. It has the same cancel, submit, timepicker and
 * six WheelView lookups as CustomTimerChooseDialogBinding, plus an outsideLayout container, and
 * its root is a RelativeLayout rather than a LinearLayout. Unless redirected, inflate builds the
 * tree and calls bind. bind finds the ten children by id and passes them, with the root, to the
 * constructor, and getRoot returns the root through getRoot_2. Each method first queries
 * PatchRedirectCenter with this class's number and its own index; a returned redirector handles
 * the call in place of the method body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.contrarywind.view.WheelView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CustomTimerChooseDialogLandBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;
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
    /**
     * The one view this binding holds that the custom_timer_choose_dialog binding does not.
     */
    @NonNull
    public LinearLayout outsideLayout;
    @NonNull
    public WheelView second;
    @NonNull
    public TextView submit;
    @NonNull
    public LinearLayout timepicker;
    @NonNull
    public WheelView year;

    /**
     * Parameters are alphabetical by field name, so outsideLayout sits between month and second.
     * Because the wheels and the two LinearLayouts share types, a swapped argument compiles but
     * binds the wrong view.
     */
    public CustomTimerChooseDialogLandBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel, @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month, @NonNull LinearLayout outsideLayout, @NonNull WheelView second, @NonNull TextView submit, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1064, (short) 1);
        if (redirector != null) {
            // The redirector receives this and all ten views; the return skips every field
            // assignment below.
            redirector.redirect((short) 1, this, rootView, cancel, day, hour, min, month, outsideLayout, second, submit,
                    timepicker, year);
            return;
        }
        this.rootView = rootView;
        this.cancel = cancel;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.outsideLayout = outsideLayout;
        this.second = second;
        this.submit = submit;
        this.timepicker = timepicker;
        this.year = year;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1064, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates so that getRoot and getRoot_2 agree unless one of them is redirected on its
        // own.
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1064, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static CustomTimerChooseDialogLandBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1064, (short) 4);
        if (redirector != null) {
            return (CustomTimerChooseDialogLandBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater does not attach, so it returns the layout root itself, which bind casts to
        // RelativeLayout. Attaching happens below only when requested, and then parent must not be
        // null.
        View root = inflater.inflate(R.layout.custom_timer_choose_dialog_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CustomTimerChooseDialogLandBinding.bind(root);
    }

    @NonNull
    public static CustomTimerChooseDialogLandBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1064, (short) 3);
        if (redirector != null) {
            return (CustomTimerChooseDialogLandBinding) redirector.redirect((short) 3, inflater);
        }
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTimerChooseDialogLandBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1064, (short) 5);
        if (redirector != null) {
            return (CustomTimerChooseDialogLandBinding) redirector.redirect((short) 5, rootView);
        }
        // Tracks the id of the current lookup, so the exception reports the first view found
        // missing, in the order cancel, day, hour, min, month, outside_layout, second, submit,
        // timepicker, year.
        int id;
        // A null result from any lookup breaks to the throw. Only a layout holding all ten ids
        // under rootView reaches the constructor call.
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

            // Apart from the RelativeLayout root, this lookup is all that separates bind here from
            // bind in the custom_timer_choose_dialog binding.
            id = R.id.outside_layout;
            LinearLayout outsideLayout = rootView.findViewById(id);
            if (outsideLayout == null) {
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

            // ClassCastException follows if the root passed to bind is not a RelativeLayout, for
            // instance the LinearLayout root of the custom_timer_choose_dialog layout.
            return new CustomTimerChooseDialogLandBinding((RelativeLayout) rootView, cancel, day, hour,
                    min, month, outsideLayout, second, submit, timepicker, year);
        }
        // For a layout lacking only outside_layout, id holds R.id.outside_layout at this point,
        // and the message ends with id/outside_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
