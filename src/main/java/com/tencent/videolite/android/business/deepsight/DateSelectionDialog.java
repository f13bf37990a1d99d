/*
 * Shows a bottom sheet where the user picks a day from the years, months and days the caller
 * supplies, and reports the pick as a zero-padded year-month-day string. Builder gathers a
 * context, fragment manager, date list, stamp, listener and tag. It asks DialogManager whether the
 * sheet may appear, registers it, copies its values into a new DateSelectionDialog and shows it,
 * and onDismiss later unregisters the same DialogInfo. onCreateView finds the views, builds the
 * date data, then wires labels, clicks and the picker, in that order. Every method first asks
 * PatchRedirectCenter for a redirector; when one is returned, the call goes to it and the method's
 * own body is skipped.
 */
package com.tencent.videolite.android.business.deepsight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.pickerview.adapter.DatePickerAdapter;
import com.tencent.videolite.android.business.framework.ui.pickerview.view.DatePickerView;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsAnnualDates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import com.tencent.videolite.android.business.deepsight.OnDateSelectedListener;
import app.ai.digest.markdown.PageReporter2;
import app.home.cache.DialogInfo;
import app.home.cache.DialogManager;
import app.ui.util.TimeUtils;
import app.gesture.TextViewHelper;
import app.icc.IccLogger;

/**
 * Its state is filled in two phases. Builder.show sets dates, dateStamp and the listener before
 * the sheet is shown, and onCreateView later derives the views, the year map and the now and
 * lasted days from them.
 */
public final class DateSelectionDialog extends BottomSheetDialogFragment {
    /**
     * Text for tvToday when the newest available day is not the current server day; viewSettings
     * writes the same text as a literal rather than reading this constant.
     */
    public static final String TEXT_LASTED = "最新";
    /**
     * Text for tvToday when the newest available day equals the current server day; viewSettings
     * writes it as a literal too.
     */
    public static final String TEXT_TODAY = "今天";
    /**
     * Color string that checkSelectedDateIsNow gives tvToday while the button is clickable.
     */
    public static final String TODAY_ACTIVE_COLOR = "#D7000F";
    /**
     * Color string that checkSelectedDateIsNow gives tvToday once the picked day is the current or
     * newest one and the button is made unclickable.
     */
    public static final String TODAY_INACTIVE_COLOR = "#757885";
    // Assigned in the static initializer unless a hot patch takes over.
    public static Companion Companion;
    /**
     * Set once in the static initializer; the constructor reads it, so every instance's DialogInfo
     * carries this same tag, and Builder.show logs under it.
     */
    public static String TAG;
    /**
     * Corner radius of tvToday's outline in pixels, converted from 4 dp in the static initializer.
     */
    public static float RADIUS_TODAY;
    public View rootView;
    public DatePickerView datePickerView;
    public OnDateSelectedListener onDateSelectedListener;
    public TextView tvCancel;
    public TextView tvConfirm;
    public TextView tvToday;
    /**
     * lastedYear, lastedMonth and lastedDay hold the newest day found in dates, with a 1-based
     * month; they stay 0 when dates is null.
     */
    public int lastedDay;
    public int lastedMonth;
    public int lastedYear;
    /**
     * nowYear, nowMonth and nowDay hold the current server day with a 1-based month, filled by
     * initNowDate.
     */
    public int nowDay;
    public int nowMonth;
    public int nowYear;
    /**
     * Created in the constructor and handed to the picker in datePickerViewSetting; each date
     * change ends in checkSelectedDateIsNow.
     */
    public DatePickerView.OnDateChangedListener onDateChangedListener;
    /**
     * Maps a year to a list indexed by month minus one, each entry being the list of available day
     * numbers in that month.
     */
    public Map<Integer, List<List<Integer>>> yearToMonthsMap;
    public List<ONANewsAnnualDates> dates;
    /**
     * Passed unchanged into DatePickerAdapter; this class reads it nowhere else.
     */
    public long dateStamp;
    /**
     * Registered with DialogManager by Builder.show and removed again in onDismiss, so both calls
     * must see the same object.
     */
    public DialogInfo simpleDialogInfo;

    public DateSelectionDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A LinkedHashMap keeps years in the order dates lists them, so the adapter receives that
        // order.
        yearToMonthsMap = new LinkedHashMap<>();
        simpleDialogInfo = new DialogInfo(TAG);
        // Routes the picker's callbacks through the static handleDateChanged bridge back to this
        // instance.
        onDateChangedListener = (year, month, day) -> handleDateChanged(this, year, month, day);
    }

    /**
     * Updates the tvToday button each time the picker's date changes, using the now and lasted
     * fields set by initDate.
     */
    private final void checkSelectedDateIsNow(int year, int month, int day) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23,
                    new Object[]{this, Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)});
            return;
        }
        // When the picked day is the current or newest one there is nothing newer to jump to, so
        // the button is greyed and made unclickable; any other day re-enables it.
        if (isLastedDate(year, month, day)) {
            TextViewHelper.setTextColorFromString(this.tvToday, TODAY_INACTIVE_COLOR);
            TextView textView = this.tvToday;
            if (textView != null) {
                textView.setClickable(false);
                return;
            }
            return;
        }
        TextView textView = this.tvToday;
        if (textView != null) {
            textView.setClickable(true);
        }
        TextViewHelper.setTextColorFromString(this.tvToday, TODAY_ACTIVE_COLOR);
    }

    /**
     * Builds the adapter from yearToMonthsMap as it stands at this moment, so initDateData has to
     * have filled the map first; viewSettings calls this only after initDate.
     */
    private final void datePickerViewSetting() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
            return;
        }
        // Each setter is skipped when the picker view was not found in the layout.
        DatePickerView.OnDateChangedListener changedListener = this.onDateChangedListener;
        DatePickerAdapter datePickerAdapter = new DatePickerAdapter(this.yearToMonthsMap, this.dateStamp);
        DatePickerView pickerView = this.datePickerView;
        if (pickerView != null) {
            pickerView.setOnDateChangedListener(changedListener);
        }
        DatePickerView adapterTarget = this.datePickerView;
        if (adapterTarget != null) {
            adapterTarget.setAdapter(datePickerAdapter);
        }
    }

    /**
     * All three steps only read dates and server time; they must finish before viewSettings, which
     * compares the now and lasted values and builds the adapter.
     */
    private final void initDate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        initDateData();
        initNowDate();
        initLastedDate();
    }

    /**
     * Copies dates into yearToMonthsMap. A null list leaves the map empty; a year listed twice
     * takes the later months list but keeps the position of its first appearance.
     */
    private final void initDateData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        List<ONANewsAnnualDates> list = this.dates;
        if (list != null) {
            for (ONANewsAnnualDates annualDates : list) {
                Map<Integer, List<List<Integer>>> map = this.yearToMonthsMap;
                Integer num = annualDates.year;
                ArrayList months = annualDates.months;
                map.put(num, months);
            }
        }
    }

    // Finds the last month of the last year that has any day, and that month's last day.
    private final void initLastedDate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        // A null list leaves the lasted fields at 0. CollectionsKt.last throws
        // NoSuchElementException on a non-null empty list, so callers are expected to supply at
        // least one year.
        List<ONANewsAnnualDates> list = this.dates;
        if (list != null) {
            ONANewsAnnualDates annualDates = CollectionsKt.last(list);
            if (annualDates != null) {
                this.lastedYear = annualDates.year;
                // Scans month indexes backwards from the last one, so the first non-empty list
                // found is the newest month.
                int size = annualDates.months.size() - 1;
                if (size >= 0) {
                    while (true) {
                        int i = size - 1;
                        // Example: 12 month lists where index 11 is empty and index 10 holds days
                        // 1, 5 and 30 give lastedMonth 11 and lastedDay 30.
                        if (!((Collection) annualDates.months.get(size)).isEmpty()) {
                            this.lastedMonth = size + 1;
                            Object lastDay = CollectionsKt.last((List) annualDates.months.get(size));
                            this.lastedDay = ((Number) lastDay).intValue();
                            return;
                        } else if (i < 0) {
                            return;
                        } else {
                            size = i;
                        }
                    }
                }
            }
        }
    }

    private final void initNowDate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        // Date's getters count years from 1900 and months from 0 in the default time zone; adding
        // 1900 and 1 matches the 1-based months used by the lasted fields and the picker.
        Date date = new Date(TimeUtils.getServerTimeMillis());
        this.nowYear = date.getYear() + 1900;
        this.nowMonth = date.getMonth() + 1;
        this.nowDay = date.getDate();
    }

    /**
     * Any id absent from the layout yields null, and later code checks each view for null before
     * use.
     */
    private final void initViews(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, view);
            return;
        }
        this.datePickerView = (DatePickerView) view.findViewById(R.id.date_picker_view);
        this.tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        this.tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        this.tvToday = (TextView) view.findViewById(R.id.tv_today);
    }

    /**
     * True only when the newest available day exactly equals the current server day; viewSettings
     * uses it to choose tvToday's label.
     */
    private final boolean isDateContainsNowDate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 24);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 24, this);
        }
        return this.lastedYear == this.nowYear && this.lastedMonth == this.nowMonth && this.lastedDay == this.nowDay;
    }

    /**
     * Matching either the current server day or the newest available day is enough to return true.
     */
    private final boolean isLastedDate(int year, int month, int day) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 25);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 25,
                    new Object[]{this, Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)});
        }
        if (!(year == this.nowYear && month == this.nowMonth && day == this.nowDay)) {
            if (!(year == this.lastedYear && month == this.lastedMonth && day == this.lastedDay)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The picker itself moves to its newest day; the click is then reported under the name today
     * whatever label the button shows.
     */
    private final void jumpToLastedDay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this);
            return;
        }
        DatePickerView pickerView = this.datePickerView;
        if (pickerView != null) {
            pickerView.jumpToLastedDay();
        }
        PageReporter2.reportDefaultClick("today");
    }

    /**
     * Reports the click, passes the picker's current day to the listener when both exist, and
     * dismisses the sheet in every case.
     */
    private final void onConfirmClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        PageReporter2.reportDefaultClick("date_selection_confirm");
        DatePickerView pickerView = this.datePickerView;
        if (pickerView != null) {
            // Each part is zero-padded, so month 3 and day 7 become 03 and 07, and the year is
            // padded to four digits.
            String format = String.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{pickerView.getCurrentYear(), this.datePickerView.getCurrentMonth(), this.datePickerView.getCurrentDay()}, 3));
            OnDateSelectedListener listener = this.onDateSelectedListener;
            if (listener != null) {
                listener.onDateSelected(format);
            }
        }
        // dismissAllowingStateLoss does not throw when the host's state is already saved; the
        // dismissal then reaches onDismiss, which unregisters the DialogInfo.
        dismissAllowingStateLoss();
    }

    /**
     * Runs once the dialog is shown, when the material bottom sheet container exists in the
     * window; turning dragging off stops the sheet from being swiped up or down.
     */
    public static final void handleDialogShown(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, dialog, dialogInterface);
            return;
        }
        Window window = dialog.getWindow();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(window.findViewById(R.id.design_bottom_sheet));
        behavior.setDraggable(false);
    }

    /**
     * Static bridge used by the listener built in the constructor.
     */
    public static final void handleDateChanged(DateSelectionDialog dialog, int year, int month, int day) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27,
                    new Object[]{dialog, Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)});
            return;
        }
        dialog.checkSelectedDateIsNow(year, month, day);
    }

    /**
     * Needs initViews and initDate to have run: it reads the views, compares the now and lasted
     * days, and builds the picker's adapter last.
     */
    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        UIHelper.setRoundRectOutline(this.tvToday, RADIUS_TODAY);
        // The label reads today only when the newest available day is also the current server day,
        // otherwise latest.
        if (isDateContainsNowDate()) {
            TextView textView = this.tvToday;
            if (textView != null) {
                textView.setText("今天");
            }
        } else {
            TextView textView = this.tvToday;
            if (textView != null) {
                textView.setText("最新");
            }
        }
        TextView todayView = this.tvToday;
        if (todayView != null) {
            // Each click handler is static and takes the dialog explicitly, performing the action
            // before telling EventCollector about the click.
            todayView.setOnClickListener(view -> handleTodayClick(this, view));
        }
        TextView cancelView = this.tvCancel;
        if (cancelView != null) {
            cancelView.setOnClickListener(view -> handleCancelClick(this, view));
        }
        TextView confirmView = this.tvConfirm;
        if (confirmView != null) {
            confirmView.setOnClickListener(view -> handleConfirmClick(this, view));
        }
        datePickerViewSetting();
        setStyle(0, R.style.BottomSheetDialog);
    }

    /**
     * Moves the picker to its newest day; the sheet stays open.
     */
    public static final void handleTodayClick(DateSelectionDialog dialog, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, dialog, view);
            return;
        }
        dialog.jumpToLastedDay();
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Closes the sheet without calling the listener.
     */
    public static final void handleCancelClick(DateSelectionDialog dialog, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, dialog, view);
            return;
        }
        dialog.dismissAllowingStateLoss();
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Hands the selection to the listener and closes the sheet via onConfirmClick.
     */
    public static final void handleConfirmClick(DateSelectionDialog dialog, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, dialog, view);
            return;
        }
        dialog.onConfirmClick();
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Has no body besides the redirector check.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this);
        }
    }

    /**
     * Builder.show uses this and the following accessors to move its values into the dialog before
     * showing it.
     */
    public final long getDateStamp$framework_release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 2);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 2, this);
        }
        return this.dateStamp;
    }

    public final List<ONANewsAnnualDates> getDates$framework_release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 6);
        if (redirector != null) {
            return (List) redirector.redirect((short) 6, this);
        }
        return this.dates;
    }

    public final OnDateSelectedListener getOnDateSelectedListener$framework_release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 4);
        if (redirector != null) {
            return (OnDateSelectedListener) redirector.redirect((short) 4, this);
        }
        return this.onDateSelectedListener;
    }

    public final DialogInfo getSimpleDialogInfo$framework_release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 8);
        if (redirector != null) {
            return (DialogInfo) redirector.redirect((short) 8, this);
        }
        return this.simpleDialogInfo;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 12);
        if (redirector != null) {
            return (Dialog) redirector.redirect((short) 12, this, bundle);
        }
        // The base BottomSheetDialogFragment creates a BottomSheetDialog, which the cast relies
        // on; the show listener is attached so dragging can be disabled once the sheet exists.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        bottomSheetDialog.setOnShowListener(dialogInterface -> handleDialogShown(bottomSheetDialog, dialogInterface));
        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 10);
        if (redirector != null) {
            return (View) redirector.redirect((short) 10, this, layoutInflater, viewGroup, bundle);
        }
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        this.rootView = layoutInflater.inflate(R.layout.deep_sight_date_selection, viewGroup, false);
        View view = this.rootView;
        initViews(view);
        initDate();
        viewSettings();
        View createdView = this.rootView;
        // Tells the reporting library the fragment's view exists before it is returned.
        FragmentCollector.onAndroidXFragmentViewCreated(this, createdView);
        return createdView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, dialogInterface);
            return;
        }
        super.onDismiss(dialogInterface);
        // Pairs with addDialog in Builder.show so DialogManager no longer counts this sheet.
        DialogManager.INSTANCE.removeDialog(getContext(), this.simpleDialogInfo);
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        super.onStart();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        if (bottomSheetDialog != null && bottomSheetDialog.getWindow() != null) {
            View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // A color of 0 is fully transparent, letting the layout's own background show
                // through the sheet container.
                bottomSheet.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    public final void setDateStamp$framework_release(long dateStamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, dateStamp);
            return;
        }
        this.dateStamp = dateStamp;
    }

    public final void setDates$framework_release(List<ONANewsAnnualDates> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, list);
            return;
        }
        this.dates = list;
    }

    public final void setOnDateSelectedListener$framework_release(OnDateSelectedListener onDateSelectedListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, onDateSelectedListener);
            return;
        }
        this.onDateSelectedListener = onDateSelectedListener;
    }

    public final void setSimpleDialogInfo$framework_release(DialogInfo dialogInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, dialogInfo);
            return;
        }
        this.simpleDialogInfo = dialogInfo;
    }

    /**
     * Fluent builder; only fragmentManager and context are required for show to do anything, the
     * other values pass through to the dialog as given.
     */
    public static final class Builder {
        // Assigned in the static initializer unless a hot patch takes over.
        public static Companion Companion;
        public Context context;
        public long dateStamp;
        public OnDateSelectedListener onDateSelectedListener;
        public List<ONANewsAnnualDates> dates;
        public FragmentManager fragmentManager;
        public String tag;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2175, (short) 11);
            if (redirector != null) {
                redirector.redirect((short) 11);
            } else {
                Companion = new Companion();
            }
        }

        public static final class Companion {
            public Companion() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2174, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this);
                }
            }

            public final Builder newBuilder() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2174, (short) 2);
                if (redirector != null) {
                    return (Builder) redirector.redirect((short) 2, this);
                }
                return new Builder();
            }
        }

        public Builder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2175, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            // Default tag for the fragment transaction when tag is never called.
            this.tag = "DateSelectionDialogBuilder";
        }

        /**
         * Static entry point that delegates to the nested Companion set up in this class's static
         * initializer.
         */
        public static final Builder create() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2175, (short) 9);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 9);
            }
            return Companion.newBuilder();
        }

        /**
         * Returns silently when fragmentManager or context is missing, and logs and returns when
         * DialogManager refuses the sheet.
         */
        public final void show() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2175, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this);
                return;
            }
            if (this.fragmentManager == null) {
                return;
            }
            if (this.context != null) {
                DateSelectionDialog dateSelectionDialog = new DateSelectionDialog();
                if (!DialogManager.INSTANCE.canShowDialog(this.context, dateSelectionDialog.getSimpleDialogInfo$framework_release())) {
                    IccLogger.logInfo(DateSelectionDialog.TAG, "can't show dialog");
                    return;
                }
                // Registered before showing, so DialogManager counts the sheet while it is
                // visible; onDismiss removes the same DialogInfo.
                DialogManager.INSTANCE.addDialog(this.context, dateSelectionDialog.getSimpleDialogInfo$framework_release());
                dateSelectionDialog.setOnDateSelectedListener$framework_release(this.onDateSelectedListener);
                dateSelectionDialog.setDates$framework_release(this.dates);
                dateSelectionDialog.setDateStamp$framework_release(this.dateStamp);
                FragmentManager manager = this.fragmentManager;
                dateSelectionDialog.show(manager, this.tag);
            }
        }

        public final Builder context(Context context) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2175, (short) 2);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 2, this, context);
            }
            this.context = context;
            return this;
        }

        public final Builder dateStamp(long dateStamp) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2175, (short) 7);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 7, this, dateStamp);
            }
            this.dateStamp = dateStamp;
            return this;
        }

        public final Builder dates(List<ONANewsAnnualDates> list) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2175, (short) 5);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 5, this, list);
            }
            this.dates = list;
            return this;
        }

        public final Builder fragmentManager(FragmentManager fragmentManager) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2175, (short) 3);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 3, this, fragmentManager);
            }
            this.fragmentManager = fragmentManager;
            return this;
        }

        public final Builder onDateSelectedListener(OnDateSelectedListener listener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2175, (short) 4);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 4, this, listener);
            }
            this.onDateSelectedListener = listener;
            return this;
        }

        public final Builder tag(String str) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2175, (short) 6);
            if (redirector != null) {
                return (Builder) redirector.redirect((short) 6, this, str);
            }
            this.tag = str;
            return this;
        }
    }

    /**
     * Holds no members besides its constructor; the outer class keeps one instance in its static
     * Companion field.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2176, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    static {
        // When the redirector takes this block, Companion and TAG stay null and RADIUS_TODAY stays
        // 0.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2177, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33);
        } else {
            Companion = new Companion();
            TAG = "DateSelectionDialog";
            RADIUS_TODAY = AppUIUtils.dip2px(4.0f);
        }
    }
}
