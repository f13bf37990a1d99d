/*
 * Wraps an inflated layout and keeps typed references to its RelativeLayout root and sixteen child
 * views, so callers reach the date, time, label, tips, join and subscribe views without looking
 * them up again. Creation runs from inflate to bind to the constructor: inflate builds the view
 * tree from the layout resource, bind looks up each required id under the root and stops at the
 * first one it cannot find, and the constructor stores what bind found. Every method first asks
 * PatchRedirectCenter for a redirector, using the shared number 1691 and its own short code. When
 * a redirector is returned, the call and all its arguments go to it, its result is returned, and
 * the body below does not run.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * 直播预约视图
 */
public final class PlayerModuleDranoZoPlayerBookViewBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it is given to RelativeLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public LiteImageView background;

    @NonNull
    public LinearLayout dateView;

    @NonNull
    public TextView day;

    @NonNull
    public TextView dayLabel;

    @NonNull
    public TextView joinView;

    @NonNull
    public TextView minute;

    @NonNull
    public TextView minuteLabel;

    @NonNull
    public TextView month;

    @NonNull
    public TextView monthLabel;

    @NonNull
    public TextView second;

    @NonNull
    public TextView secondLabel;

    @NonNull
    public Button subscribeBtn;

    @NonNull
    public TextView timeHour;

    @NonNull
    public TextView timeLabel;

    @NonNull
    public TextView timeMinute;

    @NonNull
    public TextView tips;

    public PlayerModuleDranoZoPlayerBookViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LiteImageView background, @NonNull LinearLayout dateView,
            @NonNull TextView day, @NonNull TextView dayLabel, @NonNull TextView joinView,
            @NonNull TextView minute, @NonNull TextView minuteLabel, @NonNull TextView month,
            @NonNull TextView monthLabel, @NonNull TextView second, @NonNull TextView secondLabel,
            @NonNull Button subscribeBtn, @NonNull TextView timeHour, @NonNull TextView timeLabel,
            @NonNull TextView timeMinute, @NonNull TextView tips) {
        // When a redirector exists, the call is handed over and the constructor returns at once,
        // so this body assigns none of the fields below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1691,(short)1);
        if((redirector!=null)){
            redirector.redirect((short)1,this,rootView,background,dateView,day,dayLabel,joinView,minute,minuteLabel,month,monthLabel,second,secondLabel,subscribeBtn,timeHour,timeLabel,timeMinute,tips);
            return;
        }
        this.rootView = rootView;
        this.background = background;
        this.dateView = dateView;
        this.day = day;
        this.dayLabel = dayLabel;
        this.joinView = joinView;
        this.minute = minute;
        this.minuteLabel = minuteLabel;
        this.month = month;
        this.monthLabel = monthLabel;
        this.second = second;
        this.secondLabel = secondLabel;
        this.subscribeBtn = subscribeBtn;
        this.timeHour = timeHour;
        this.timeLabel = timeLabel;
        this.timeMinute = timeMinute;
        this.tips = tips;
    }

    /**
     * Typed form of the root for callers that need a RelativeLayout. getRoot goes through this
     * method, so a redirector that answers code 2 also changes what getRoot returns whenever code
     * 6 has no redirector.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1691,(short)2);
        return (RelativeLayout)((redirector != null)?(redirector.redirect((short)2,this)):(rootView));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Meets the ViewBinding contract by returning getRoot_2()'s RelativeLayout widened to
        // View.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1691,(short)6);
        return (View)((redirector != null)?(redirector.redirect((short)6,this)):(getRoot_2()));
    }

    /**
     * Shorthand for inflate(inflater, null, false). The tree is built with no parent and left
     * detached, so the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static PlayerModuleDranoZoPlayerBookViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1691,(short)3);
        return (PlayerModuleDranoZoPlayerBookViewBinding)((redirector != null)?(redirector.redirect((short)3,inflater)):(inflate(inflater, null, false)));
    }

    @NonNull
    public static PlayerModuleDranoZoPlayerBookViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1691,(short)4);
        if((redirector != null)){
            return (PlayerModuleDranoZoPlayerBookViewBinding)redirector.redirect((short)4,new Object[]{inflater,parent,Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here, so parent only supplies layout params for the root.
        // Attaching is left to addView below, so when attachToParent is true a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.player_module_moment_live_player_book_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached. If a required id is missing,
        // bind's exception comes after an attached root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static PlayerModuleDranoZoPlayerBookViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1691,(short)5);
        if((redirector != null)){
            return (PlayerModuleDranoZoPlayerBookViewBinding)redirector.redirect((short)5,rootView);
        }
        // id always holds the id currently being looked up, so when a break leaves the labelled
        // block, id names the first view that was not found. For example, if background and
        // date_view exist but day does not, id is R.id.day, the ids after it are never searched,
        // and the exception message names day.
        int id;
        missingId: {
            id = R.id.background;
            // Each lookup is guarded the same way: a null result leaves the block at once and
            // skips the constructor call.
            LiteImageView background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            id = R.id.date_view;
            LinearLayout dateView = rootView.findViewById(id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.day;
            TextView day = rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            id = R.id.day_label;
            TextView dayLabel = rootView.findViewById(id);
            if (dayLabel == null) {
                break missingId;
            }

            id = R.id.join_view;
            TextView joinView = rootView.findViewById(id);
            if (joinView == null) {
                break missingId;
            }

            id = R.id.minute;
            TextView minute = rootView.findViewById(id);
            if (minute == null) {
                break missingId;
            }

            id = R.id.minute_label;
            TextView minuteLabel = rootView.findViewById(id);
            if (minuteLabel == null) {
                break missingId;
            }

            id = R.id.month;
            TextView month = rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            id = R.id.month_label;
            TextView monthLabel = rootView.findViewById(id);
            if (monthLabel == null) {
                break missingId;
            }

            id = R.id.second;
            TextView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            id = R.id.second_label;
            TextView secondLabel = rootView.findViewById(id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.subscribe_btn;
            Button subscribeBtn = rootView.findViewById(id);
            if (subscribeBtn == null) {
                break missingId;
            }

            id = R.id.time_hour;
            TextView timeHour = rootView.findViewById(id);
            if (timeHour == null) {
                break missingId;
            }

            id = R.id.time_label;
            TextView timeLabel = rootView.findViewById(id);
            if (timeLabel == null) {
                break missingId;
            }

            id = R.id.time_minute;
            TextView timeMinute = rootView.findViewById(id);
            if (timeMinute == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            // All sixteen lookups succeeded at this point. The cast to RelativeLayout throws
            // ClassCastException if the layout's root is of another type.
            return new PlayerModuleDranoZoPlayerBookViewBinding((RelativeLayout) rootView,
                    background, dateView, day, dayLabel, joinView, minute, minuteLabel, month,
                    monthLabel, second, secondLabel, subscribeBtn, timeHour, timeLabel, timeMinute,
                    tips);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
