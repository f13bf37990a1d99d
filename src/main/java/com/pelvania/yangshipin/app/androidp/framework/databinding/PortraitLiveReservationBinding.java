/*
 * Binds the portrait live reservation layout to typed fields so callers can reach its views
 * without looking up IDs themselves. Every constructor, getter and factory first asks
 * PatchRedirectCenter for a redirector keyed by this class's number and the method's own index,
 * and hands the whole call to it when one is returned. Otherwise the one-argument inflate goes to
 * the three-argument inflate, which inflates the layout, may attach it to a parent, and passes the
 * root to bind. bind finds every child view by ID, fails on the first one missing, and builds the
 * binding through the constructor.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Instances are built by bind, which only calls the constructor once every view has been found, so
 * on that path each field holds a real view from the same inflated tree.
 */
public final class PortraitLiveReservationBinding implements ViewBinding {
    /**
     * Root of the bound layout; getRootLayout returns it, and getRoot reaches it through
     * getRootLayout.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public Guideline dateBottomGuideline;

    @NonNull
    public Group groupDate;

    @NonNull
    public Guideline guidelineNoVipBottom;

    @NonNull
    public ImageView ivArrowRight;

    @NonNull
    public ImageView ivVip;

    @NonNull
    public Layer layerVip;

    @NonNull
    public Guideline leftGuideline;

    @NonNull
    public TextView tvDay;

    @NonNull
    public TextView tvLiveStartDay;

    @NonNull
    public TextView tvLiveStartHour;

    @NonNull
    public TextView tvLiveStartMin;

    @NonNull
    public TextView tvLiveStartMonth;

    @NonNull
    public TextView tvLiveStartSec;

    @NonNull
    public TextView tvMonth;

    @NonNull
    public TextView tvNumReservation;

    @NonNull
    public TextView tvReservationTitle;

    @NonNull
    public TextView tvReserve;

    @NonNull
    public TextView tvVipTips;

    public PortraitLiveReservationBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline dateBottomGuideline, @NonNull Group groupDate, @NonNull Guideline guidelineNoVipBottom, @NonNull ImageView ivArrowRight, @NonNull ImageView ivVip, @NonNull Layer layerVip, @NonNull Guideline leftGuideline, @NonNull TextView tvDay, @NonNull TextView tvLiveStartDay, @NonNull TextView tvLiveStartHour, @NonNull TextView tvLiveStartMin, @NonNull TextView tvLiveStartMonth, @NonNull TextView tvLiveStartSec, @NonNull TextView tvMonth, @NonNull TextView tvNumReservation, @NonNull TextView tvReservationTitle, @NonNull TextView tvReserve, @NonNull TextView tvVipTips) {
        // Index 1 marks the constructor; a non-null redirector takes over the whole call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1798, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, dateBottomGuideline, groupDate, guidelineNoVipBottom,
                    ivArrowRight, ivVip, layerVip, leftGuideline, tvDay, tvLiveStartDay, tvLiveStartHour,
                    tvLiveStartMin, tvLiveStartMonth, tvLiveStartSec, tvMonth, tvNumReservation, tvReservationTitle,
                    tvReserve, tvVipTips);
            // On the redirected path none of the fields below is assigned here; whatever they hold
            // is left to the redirector.
            return;
        }
        this.rootView = rootView;
        this.dateBottomGuideline = dateBottomGuideline;
        this.groupDate = groupDate;
        this.guidelineNoVipBottom = guidelineNoVipBottom;
        this.ivArrowRight = ivArrowRight;
        this.ivVip = ivVip;
        this.layerVip = layerVip;
        this.leftGuideline = leftGuideline;
        this.tvDay = tvDay;
        this.tvLiveStartDay = tvLiveStartDay;
        this.tvLiveStartHour = tvLiveStartHour;
        this.tvLiveStartMin = tvLiveStartMin;
        this.tvLiveStartMonth = tvLiveStartMonth;
        this.tvLiveStartSec = tvLiveStartSec;
        this.tvMonth = tvMonth;
        this.tvNumReservation = tvNumReservation;
        this.tvReservationTitle = tvReservationTitle;
        this.tvReserve = tvReserve;
        this.tvVipTips = tvVipTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Index 6 is checked before getRootLayout's own index 2, so a redirector for either one
        // can change what getRoot returns.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1798, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Going through getRootLayout rather than reading rootView directly means a redirected
        // getRootLayout also changes getRoot's result.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1798, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static PortraitLiveReservationBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1798, (short) 3);
        if (redirector != null) {
            return (PortraitLiveReservationBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as calling the three-argument form with no parent and no attaching, so the layout
        // is inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitLiveReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1798, (short) 4);
        if (redirector != null) {
            return (PortraitLiveReservationBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // from the parent's type while adding the view is left to the next step.
        View root = inflater.inflate(R.layout.portrait_live_reservation, parent, false);
        if (attachToParent) {
            // This line runs only when attachToParent is true, and it calls parent.addView
            // directly, so a caller passing true must also supply a parent.
            parent.addView(root);
        }
        // Whether or not the root was attached, binding works on the inflated root itself, so the
        // IDs are looked up within this layout only.
        return bind(root);
    }

    @NonNull
    public static PortraitLiveReservationBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1798, (short) 5);
        if (redirector != null) {
            return (PortraitLiveReservationBinding) redirector.redirect((short) 5, rootView);
        }
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // id always holds the ID most recently looked up, so a break out of this block leaves in
        // id exactly the view that was not found.
        missingId: {
            // Lookups run in a fixed order and stop at the first failure; if both tv_day and
            // tv_month were missing, only tv_day would be reported, since it is looked up first.
            id = R.id.date_bottom_guideline;
            Guideline dateBottomGuideline = rootView.findViewById(id);
            if (dateBottomGuideline == null) {
                break missingId;
            }

            id = R.id.group_date;
            Group groupDate = rootView.findViewById(id);
            if (groupDate == null) {
                break missingId;
            }

            id = R.id.guideline_no_vip_bottom;
            Guideline guidelineNoVipBottom = rootView.findViewById(id);
            if (guidelineNoVipBottom == null) {
                break missingId;
            }

            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = rootView.findViewById(id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.layer_vip;
            Layer layerVip = rootView.findViewById(id);
            if (layerVip == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline leftGuideline = rootView.findViewById(id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_live_start_day;
            TextView tvLiveStartDay = rootView.findViewById(id);
            if (tvLiveStartDay == null) {
                break missingId;
            }

            id = R.id.tv_live_start_hour;
            TextView tvLiveStartHour = rootView.findViewById(id);
            if (tvLiveStartHour == null) {
                break missingId;
            }

            id = R.id.tv_live_start_min;
            TextView tvLiveStartMin = rootView.findViewById(id);
            if (tvLiveStartMin == null) {
                break missingId;
            }

            id = R.id.tv_live_start_month;
            TextView tvLiveStartMonth = rootView.findViewById(id);
            if (tvLiveStartMonth == null) {
                break missingId;
            }

            id = R.id.tv_live_start_sec;
            TextView tvLiveStartSec = rootView.findViewById(id);
            if (tvLiveStartSec == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = rootView.findViewById(id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_num_reservation;
            TextView tvNumReservation = rootView.findViewById(id);
            if (tvNumReservation == null) {
                break missingId;
            }

            id = R.id.tv_reservation_title;
            TextView tvReservationTitle = rootView.findViewById(id);
            if (tvReservationTitle == null) {
                break missingId;
            }

            id = R.id.tv_reserve;
            TextView tvReserve = rootView.findViewById(id);
            if (tvReserve == null) {
                break missingId;
            }

            id = R.id.tv_vip_tips;
            TextView tvVipTips = rootView.findViewById(id);
            if (tvVipTips == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded; the root is cast to
            // ConstraintLayout, so binding a view of any other type throws ClassCastException
            // here.
            return new PortraitLiveReservationBinding((ConstraintLayout) rootView, dateBottomGuideline,
                    groupDate, guidelineNoVipBottom, ivArrowRight, ivVip, layerVip, leftGuideline,
                    tvDay, tvLiveStartDay, tvLiveStartHour, tvLiveStartMin, tvLiveStartMonth,
                    tvLiveStartSec, tvMonth, tvNumReservation, tvReservationTitle, tvReserve,
                    tvVipTips);
        }
        // getResourceName turns the integer ID into its package:type/entry form, which makes the
        // message name the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as an exception, not a null result, so callers never
        // receive a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
