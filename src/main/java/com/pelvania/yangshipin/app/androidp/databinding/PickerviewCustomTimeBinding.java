/*
 * Wraps the views of the pickerview_custom_time layout in typed fields: a LinearLayout root,
 * cancel and submit TextViews, the timepicker LinearLayout, and six WheelViews for year, month,
 * day, hour, min and second. Callers get an instance either from inflate, which builds the view
 * tree and then passes it to bind, or from bind on a tree they already hold. bind looks up every
 * child by id and throws if one is absent, so an instance made by bind has each field filled from
 * that one tree. Every method first asks PatchRedirectCenter for a redirector under a key shared
 * by the whole class and its own index; when one is returned, the call goes to it and the local
 * body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.contrarywind.view.WheelView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Instances hold only references to views inside one tree; the constructor sets them all and
 * nothing else is stored.
 */
public final class PickerviewCustomTimeBinding implements ViewBinding {
    /**
     * The very view that bind received, cast to LinearLayout; getRoot and getRoot_2 return it when
     * no redirector answers.
     */
    @androidx.annotation.NonNull()
    public android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull()
    public android.widget.TextView cancel;

    @androidx.annotation.NonNull()
    public com.contrarywind.view.WheelView day;

    @androidx.annotation.NonNull()
    public com.contrarywind.view.WheelView hour;

    @androidx.annotation.NonNull()
    public com.contrarywind.view.WheelView min;

    @androidx.annotation.NonNull()
    public com.contrarywind.view.WheelView month;

    @androidx.annotation.NonNull()
    public com.contrarywind.view.WheelView second;

    @androidx.annotation.NonNull()
    public android.widget.TextView submit;

    /**
     * Found by the id timepicker through findViewById on the root, so it is looked up separately
     * from rootView, which is the passed view itself.
     */
    @androidx.annotation.NonNull()
    public android.widget.LinearLayout timepicker;

    @androidx.annotation.NonNull()
    public com.contrarywind.view.WheelView year;

    /**
     * Stores the views as given; bind passes them in this parameter order, and since five
     * parameters share the WheelView type, swapping two of them would still compile but put the
     * wrong wheel in a field.
     */
    public PickerviewCustomTimeBinding(@androidx.annotation.NonNull()
    android.widget.LinearLayout rootView, @androidx.annotation.NonNull()
    android.widget.TextView cancel, @androidx.annotation.NonNull()
    com.contrarywind.view.WheelView day, @androidx.annotation.NonNull()
    com.contrarywind.view.WheelView hour, @androidx.annotation.NonNull()
    com.contrarywind.view.WheelView min, @androidx.annotation.NonNull()
    com.contrarywind.view.WheelView month, @androidx.annotation.NonNull()
    com.contrarywind.view.WheelView second, @androidx.annotation.NonNull()
    android.widget.TextView submit, @androidx.annotation.NonNull()
    android.widget.LinearLayout timepicker, @androidx.annotation.NonNull()
    com.contrarywind.view.WheelView year) {
        // With a redirector present it receives this instance and all ten views, and the
        // constructor returns without assigning any field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16732, (short) 1);
        if (redirector != null) {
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

    /**
     * Checks index 6 first and then delegates to getRoot_2, which has its own check on index 2, so
     * the result can come from either redirector or from rootView.
     */
    @Override
    @androidx.annotation.NonNull()
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16732, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Gives the root with its concrete LinearLayout type; getRoot widens the same object to View
     * for the ViewBinding interface.
     */
    @androidx.annotation.NonNull()
    public android.widget.LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16732, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @androidx.annotation.NonNull()
    public static PickerviewCustomTimeBinding inflate(@androidx.annotation.NonNull()
    LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16732, (short) 3);
        if (redirector != null) {
            return (PickerviewCustomTimeBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent means the inflater has nothing to derive layout params from, and the new root
        // is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull()
    public static PickerviewCustomTimeBinding inflate(@androidx.annotation.NonNull()
    LayoutInflater inflater, @androidx.annotation.Nullable()
    ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16732, (short) 4);
        if (redirector != null) {
            return (PickerviewCustomTimeBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // rather than the parent, which bind needs for its cast; a non-null parent still supplies
        // the layout params.
        View root = inflater.inflate(R.layout.pickerview_custom_time, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The fresh tree passes through the same id checks as any caller-supplied tree, so a
        // layout lacking one of the ids fails right here.
        return bind(root);
    }

    /**
     * Looks up the nine children in a fixed order, cancel first and year last, and builds a
     * binding only when all are found.
     */
    @androidx.annotation.NonNull()
    public static PickerviewCustomTimeBinding bind(@androidx.annotation.NonNull()
    View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16732, (short) 5);
        if (redirector != null) {
            return (PickerviewCustomTimeBinding) redirector.redirect((short) 5, rootView);
        }
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // For example, if cancel exists but day does not, id holds R.id.day at the break, so the
        // message names day and hour through year are never looked up.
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
            // The cast throws ClassCastException when the passed view is not a LinearLayout, even
            // after every child was found.
            return new PickerviewCustomTimeBinding((LinearLayout) rootView, cancel, day, hour,
                    min, month, second, submit, timepicker, year);
        }
        // Reached only through a break; getResourceName turns the int id into its full resource
        // name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
