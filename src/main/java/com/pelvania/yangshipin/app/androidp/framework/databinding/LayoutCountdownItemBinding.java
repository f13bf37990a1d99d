/*
 * Binds the views of the countdown item layout to typed public fields so callers can reach them
 * without their own id lookups. The two inflate overloads inflate R.layout.layout_countdown_item
 * with no attachment, optionally add the result to a parent, and pass the tree to bind. bind looks
 * up each required child by id, stops at the first one absent, and otherwise builds the binding
 * through the constructor. Each method and the constructor first ask PatchRedirectCenter for a
 * redirector, and when one is returned they hand the call to it and skip their own body. The
 * fields are not final, so holders of a binding can reassign them.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * Holds one reference per view that bind requires, plus the root in two fields.
 */
public final class LayoutCountdownItemBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot_2 and through it by getRoot.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public Guideline glLeft;

    @NonNull
    public Guideline glRight;

    @NonNull
    public LiteImageView livDayBg;

    @NonNull
    public LiteImageView livHourBg;

    @NonNull
    public LiteImageView livIcon;

    @NonNull
    public LiteImageView livItemBg;

    @NonNull
    public LiteImageView livMinBg;

    @NonNull
    public LiteImageView livSecBg;

    /**
     * The same ConstraintLayout object as rootView, because bind fills both from the view it is
     * given rather than from an id lookup.
     */
    @NonNull
    public ConstraintLayout root;

    @NonNull
    public TextView tvDay;

    @NonNull
    public TextView tvDays;

    @NonNull
    public TextView tvHour;

    @NonNull
    public TextView tvHours;

    @NonNull
    public TextView tvMin;

    @NonNull
    public TextView tvMins;

    @NonNull
    public TextView tvSec;

    @NonNull
    public TextView tvSecs;

    @NonNull
    public TextView tvTitle;

    /**
     * Stores the references as given without checking them; bind is the path that makes sure each
     * one was found first.
     */
    public LayoutCountdownItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLeft,
            @NonNull Guideline glRight, @NonNull LiteImageView livDayBg, @NonNull LiteImageView livHourBg,
            @NonNull LiteImageView livIcon, @NonNull LiteImageView livItemBg, @NonNull LiteImageView livMinBg,
            @NonNull LiteImageView livSecBg, @NonNull ConstraintLayout root, @NonNull TextView tvDay,
            @NonNull TextView tvDays, @NonNull TextView tvHour, @NonNull TextView tvHours, @NonNull TextView tvMin,
            @NonNull TextView tvMins, @NonNull TextView tvSec, @NonNull TextView tvSecs, @NonNull TextView tvTitle) {
        // The lookup runs on every call; every method here passes the same first number and its
        // own second number.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1542, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, glLeft, glRight, livDayBg, livHourBg, livIcon, livItemBg,
                    livMinBg, livSecBg, root, tvDay, tvDays, tvHour, tvHours, tvMin, tvMins, tvSec, tvSecs, tvTitle);
            // Returning here leaves every field null, since the redirector takes over the whole
            // construction.
            return;
        }
        this.rootView = rootView;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.livDayBg = livDayBg;
        this.livHourBg = livHourBg;
        this.livIcon = livIcon;
        this.livItemBg = livItemBg;
        this.livMinBg = livMinBg;
        this.livSecBg = livSecBg;
        this.root = root;
        this.tvDay = tvDay;
        this.tvDays = tvDays;
        this.tvHour = tvHour;
        this.tvHours = tvHours;
        this.tvMin = tvMin;
        this.tvMins = tvMins;
        this.tvSec = tvSec;
        this.tvSecs = tvSecs;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1542, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Going through getRoot_2 keeps the typed accessor and this interface method on the same
        // object, and a redirector on getRoot_2 also applies here.
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1542, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutCountdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1542, (short) 3);
        if (redirector != null) {
            return (LayoutCountdownItemBinding) redirector.redirect((short) 3, inflater);
        }
        // With a null parent, LayoutInflater cannot resolve the root's layout_ attributes against
        // a parent, so the root gets no layout params from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCountdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1542, (short) 4);
        if (redirector != null) {
            // The boolean is boxed into the Object array that the redirector takes.
            return (LayoutCountdownItemBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent) });
        }
        // Passing false makes inflate return the layout's own root instead of the parent, while a
        // non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.layout_countdown_item, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCountdownItemBinding bind(@NonNull View rootView) {
        // rootView must be the ConstraintLayout root of this layout, not a child or an ancestor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1542, (short) 5);
        if (redirector != null) {
            return (LayoutCountdownItemBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the error names the
            // earliest one; with both tv_day and tv_title missing, it reports tv_day.
            id = R.id.gl_left;
            Guideline glLeft = rootView.findViewById(id);
            if (glLeft == null) {
                break missingId;
            }

            id = R.id.gl_right;
            Guideline glRight = rootView.findViewById(id);
            if (glRight == null) {
                break missingId;
            }

            id = R.id.liv_day_bg;
            LiteImageView livDayBg = rootView.findViewById(id);
            if (livDayBg == null) {
                break missingId;
            }

            id = R.id.liv_hour_bg;
            LiteImageView livHourBg = rootView.findViewById(id);
            if (livHourBg == null) {
                break missingId;
            }

            id = R.id.liv_icon;
            LiteImageView livIcon = rootView.findViewById(id);
            if (livIcon == null) {
                break missingId;
            }

            id = R.id.liv_item_bg;
            LiteImageView livItemBg = rootView.findViewById(id);
            if (livItemBg == null) {
                break missingId;
            }

            id = R.id.liv_min_bg;
            LiteImageView livMinBg = rootView.findViewById(id);
            if (livMinBg == null) {
                break missingId;
            }

            id = R.id.liv_sec_bg;
            LiteImageView livSecBg = rootView.findViewById(id);
            if (livSecBg == null) {
                break missingId;
            }

            // The root itself fills root, with no id lookup, and the cast throws
            // ClassCastException if the view is not a ConstraintLayout. Since it follows
            // liv_sec_bg, a missing guideline or image view is reported before a wrong root type.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_day;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_days;
            TextView tvDays = rootView.findViewById(id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tv_hour;
            TextView tvHour = rootView.findViewById(id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tv_hours;
            TextView tvHours = rootView.findViewById(id);
            if (tvHours == null) {
                break missingId;
            }

            id = R.id.tv_min;
            TextView tvMin = rootView.findViewById(id);
            if (tvMin == null) {
                break missingId;
            }

            id = R.id.tv_mins;
            TextView tvMins = rootView.findViewById(id);
            if (tvMins == null) {
                break missingId;
            }

            id = R.id.tv_sec;
            TextView tvSec = rootView.findViewById(id);
            if (tvSec == null) {
                break missingId;
            }

            id = R.id.tv_secs;
            TextView tvSecs = rootView.findViewById(id);
            if (tvSecs == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view.
            return new LayoutCountdownItemBinding((ConstraintLayout) rootView, glLeft, glRight, livDayBg, livHourBg,
                    livIcon, livItemBg, livMinBg, livSecBg, root, tvDay, tvDays, tvHour, tvHours, tvMin, tvMins, tvSec,
                    tvSecs, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned; a layout that does not match ends the call here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
