/*
 * Shows a three-wheel year, month and day picker whose choices come only from a
 * year-to-months-to-days table supplied by a DatePickerAdapter. setAdapter copies that table,
 * lists its years, decodes the adapter's second-based timestamp into a starting date, then
 * rebuilds the month and day lists for that year before binding the wheels. Each wheel has two
 * parallel lists, numeric values and display strings, and the indexPicker fields point into them.
 * A year pick rebuilds months and days, a month pick rebuilds days, and a day pick only records
 * the value; after each, the listener gets the resolved year, month and day.
 */
package com.tencent.videolite.android.business.framework.ui.pickerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.contrarywind.view.WheelView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.deepsight.DeepSights;
import com.tencent.videolite.android.business.framework.ui.pickerview.PickerTextUtils;
import com.tencent.videolite.android.business.framework.ui.pickerview.adapter.DatePickerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.picker.adapter.ArrayWheelAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Until setAdapter runs, every value and display list is empty, so the wheels have nothing to show
 * and no selection can be resolved.
 */
public final class DatePickerView extends ConstraintLayout {
    /**
     * Layout inflated by the three-argument constructor; it must contain WheelViews with the ids
     * wv_year, wv_month and wv_day, which initViews looks up.
     */
    public static int LAYOUT_RES;
    @NotNull
    public static Companion Companion;
    @Nullable
    public DatePickerAdapter adapter;
    /**
     * The selected date as plain numbers: month is 1-based, from 1 to 12, and day is a day of the
     * month, the same form as the values stored in yearToMonthsMap.
     */
    public int currentDay;
    public int currentMonth;
    public int currentYear;
    /**
     * Positions of the selection inside the pickerOrigin and pickerPresent lists, updated together
     * with the matching current fields by every selection path.
     */
    public int indexPickerDay;
    public int indexPickerMonth;
    public int indexPickerYear;
    @Nullable
    public OnDateChangedListener onDateChangedListener;
    public WheelView wvDay;
    public WheelView wvMonth;
    public WheelView wvYear;
    @NotNull
    public List<String> pickerPresentYears;
    @NotNull
    public List<Integer> pickerOriginYears;
    @NotNull
    public List<String> pickerPresentMonths;
    @NotNull
    public List<Integer> pickerOriginMonths;
    @NotNull
    public List<String> pickerPresentDays;
    @NotNull
    public List<Integer> pickerOriginDays;
    @NotNull
    public Map<Integer, List<List<Integer>>> yearToMonthsMap;
    @NotNull
    public ArrayWheelAdapter<String> yearAdapter;
    @NotNull
    public ArrayWheelAdapter<String> monthAdapter;
    @NotNull
    public ArrayWheelAdapter<String> dayAdapter;
    /**
     * Defaults to true in the constructor and is read only by needHideYearPicker while the year
     * wheel is configured.
     */
    public boolean needHideYearPickerWhenSizeOne;

    static {
        // Hotfix hook: when a patch is registered for a member, it runs instead of the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39);
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.date_picker_view;
        }
    }

    /**
     * Carries no state or methods; its single instance is created in the static block.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4265, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4265, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    /**
     * An unknown year falls back to index 0, the first key of the table, instead of -1.
     */
    private final int getYearPickerIndex(int year) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 27);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 27, this, year);
        }
        int index = this.pickerOriginYears.indexOf(Integer.valueOf(year));
        return index == -1 ? 0 : index;
    }

    /**
     * An exact match wins; otherwise the index comes from the closest-index helper, and a null
     * result from it becomes 0. For example, months [1, 3] with month 3 give index 1 directly,
     * while month 2 goes to the helper.
     */
    private final int getMonthPickerIndex(List<Integer> months, int month) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 28);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 28, this, months, month);
        }
        int indexOf = months.indexOf(Integer.valueOf(month));
        if (indexOf != -1) {
            return indexOf;
        }
        Integer findClosestIndexUniqueSorted = DeepSights.INSTANCE.findClosestIndexUniqueSorted(months, month);
        return findClosestIndexUniqueSorted == null ? 0 : findClosestIndexUniqueSorted.intValue();
    }

    /**
     * Same lookup rule as for months: exact match first, then the helper, then 0 when the helper
     * returns null.
     */
    private final int getDayPickerIndex(List<Integer> days, int day) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 29);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 29, this, days, day);
        }
        int indexOf = days.indexOf(Integer.valueOf(day));
        if (indexOf != -1) {
            return indexOf;
        }
        Integer findClosestIndexUniqueSorted = DeepSights.INSTANCE.findClosestIndexUniqueSorted(days, day);
        return findClosestIndexUniqueSorted == null ? 0 : findClosestIndexUniqueSorted.intValue();
    }

    public final int getCurrentYear() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.currentYear;
    }

    public final int getCurrentMonth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return this.currentMonth;
    }

    public final int getCurrentDay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return this.currentDay;
    }

    public final boolean getNeedHideYearPickerWhenSizeOne() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return this.needHideYearPickerWhenSizeOne;
    }

    @Nullable
    public final OnDateChangedListener getOnDateChangedListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 6);
        if (redirector != null) {
            return (OnDateChangedListener) redirector.redirect((short) 6, this);
        }
        return this.onDateChangedListener;
    }

    // Fills in the arguments flagged in the mask with their defaults.
    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. The
        // one-argument constructor passes mask 6, so both defaults apply.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    @JvmOverloads
    public DatePickerView(@NotNull Context context) {
        // Mask 6: attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this, context);
        }
    }

    @JvmOverloads
    public DatePickerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only defaults defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, this, context, attrs);
        }
    }

    @JvmOverloads
    public DatePickerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // The lists and the map are created first because the three adapters below are built on
        // the pickerPresent lists.
        this.pickerPresentYears = new ArrayList<>();
        this.pickerOriginYears = new ArrayList<>();
        this.pickerPresentMonths = new ArrayList<>();
        this.pickerOriginMonths = new ArrayList<>();
        this.pickerPresentDays = new ArrayList<>();
        this.pickerOriginDays = new ArrayList<>();
        this.yearToMonthsMap = new LinkedHashMap<>();
        this.yearAdapter = new ArrayWheelAdapter<>(this.pickerPresentYears);
        this.monthAdapter = new ArrayWheelAdapter<>(this.pickerPresentMonths);
        this.dayAdapter = new ArrayWheelAdapter<>(this.pickerPresentDays);
        this.needHideYearPickerWhenSizeOne = true;
        // Inflation must come first so initViews can find the three wheels, and viewSettings needs
        // those wheels, so these three calls cannot be reordered.
        ViewGroup.inflate(context, LAYOUT_RES, this);
        initViews();
        viewSettings();
    }

    private final void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // Each lookup goes through a not-null check that throws when the inflated layout lacks the
        // id, so a layout without all three wheels fails during construction.
        View findViewById = findViewById(R.id.wv_year);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.wv_year)");
        this.wvYear = (WheelView) findViewById;
        View findViewById2 = findViewById(R.id.wv_month);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.wv_month)");
        this.wvMonth = (WheelView) findViewById2;
        View findViewById3 = findViewById(R.id.wv_day);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.wv_day)");
        this.wvDay = (WheelView) findViewById3;
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        WheelView wheelView = this.wvYear;
        // The wheel fields are set only by initViews; reading one before that throws
        // UninitializedPropertyAccessException with the field name.
        if (wheelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wvYear");
            wheelView = null;
        }
        // Each wheel's selection callback goes through the static helpers below, so a pick reaches
        // the matching update method with the selected index.
        wheelView.setOnItemSelectedListener(index -> onYearSelected(this, index));
        WheelView wheelView2 = this.wvMonth;
        if (wheelView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wvMonth");
            wheelView2 = null;
        }
        wheelView2.setOnItemSelectedListener(index -> onMonthSelected(this, index));
        WheelView wheelView3 = this.wvDay;
        if (wheelView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wvDay");
            wheelView3 = null;
        }
        wheelView3.setOnItemSelectedListener(index -> onDaySelected(this, index));
    }

    /**
     * Static entry points for the listeners set in viewSettings; each forwards the selected index
     * to the instance method for its wheel.
     */
    public static final void onYearSelected(DatePickerView view, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36, view, index);
            return;
        }
        view.updateMonthAndDayOnYearChanged(index);
    }

    public static final void onMonthSelected(DatePickerView view, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, view, index);
            return;
        }
        view.updateDayOnMonthChanged(index);
    }

    public static final void onDaySelected(DatePickerView view, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 38);
        if (redirector != null) {
            redirector.redirect((short) 38, view, index);
            return;
        }
        view.recordCurrentDayOnDayChanged(index);
    }

    /**
     * Handles a year change as a cascade: the month list is rebuilt for the new year, keeping
     * currentMonth if that month still has days, then the day list for the resolved month, and
     * both wheels get their refreshed adapters and positions. The year wheel is not reset here;
     * when setAdapter calls this, notifyDateChanged positions it afterwards.
     */
    private final void updateMonthAndDayOnYearChanged(int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, index);
            return;
        }
        this.currentYear = getYearNumberFromIndex(index);
        this.indexPickerYear = index;
        // Months must be resolved before days, because updateDayByMonth is given currentMonth as
        // updateMonthByYear left it.
        updateMonthByYear(this.currentYear);
        updateDayByMonth(this.currentYear, this.currentMonth);
        WheelView wheelView = this.wvMonth;
        if (wheelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wvMonth");
            wheelView = null;
        }
        updatePicker(wheelView, this.monthAdapter, this.indexPickerMonth);
        WheelView wheelView2 = this.wvDay;
        if (wheelView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wvDay");
            wheelView2 = null;
        }
        updatePicker(wheelView2, this.dayAdapter, this.indexPickerDay);
        OnDateChangedListener onDateChangedListener = this.onDateChangedListener;
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this.currentYear, this.currentMonth, this.currentDay);
        }
    }

    /**
     * The year stays the same and only the day list is rebuilt; a day that exists in the new month
     * is kept, otherwise getDayPickerIndex picks a replacement.
     */
    private final void updateDayOnMonthChanged(int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, index);
            return;
        }
        this.currentMonth = getMonthNumberFromIndex(index);
        this.indexPickerMonth = index;
        updateDayByMonth(this.currentYear, this.currentMonth);
        WheelView wheelView = this.wvDay;
        if (wheelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wvDay");
            wheelView = null;
        }
        updatePicker(wheelView, this.dayAdapter, this.indexPickerDay);
        OnDateChangedListener onDateChangedListener = this.onDateChangedListener;
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this.currentYear, this.currentMonth, this.currentDay);
        }
    }

    /**
     * A day pick needs no rebuild: the index is stored and then mapped back to its day number.
     */
    private final void recordCurrentDayOnDayChanged(int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, index);
            return;
        }
        this.indexPickerDay = index;
        this.currentDay = getDayNumberFromIndex(index);
        OnDateChangedListener onDateChangedListener = this.onDateChangedListener;
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this.currentYear, this.currentMonth, this.currentDay);
        }
    }

    /**
     * Throws IndexOutOfBoundsException when yearIndex lies outside pickerOriginYears, which is the
     * case for any index while that list is empty.
     */
    private final int getYearNumberFromIndex(int yearIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 30);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 30, this, yearIndex);
        }
        return this.pickerOriginYears.get(yearIndex).intValue();
    }

    /**
     * When the current year has no month with days, the month list is empty and get(0) throws, so
     * each year in the table needs at least one non-empty month slot.
     */
    private final int getMonthNumberFromIndex(int monthIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 31);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 31, this, monthIndex);
        }
        return this.pickerOriginMonths.get(monthIndex).intValue();
    }

    /**
     * Same rule for days: an empty day list makes any lookup throw.
     */
    private final int getDayNumberFromIndex(int dayIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 32);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 32, this, dayIndex);
        }
        return this.pickerOriginDays.get(dayIndex).intValue();
    }

    /**
     * Rebuilds the month lists from the year's slots, adding month i + 1 for each non-empty slot
     * i, then resolves currentMonth against the new list. For example, slots [[1], [], [2, 9]]
     * give months 1 and 3; with currentMonth 2 the helper chooses the index, and currentMonth
     * becomes 1 or 3 accordingly.
     */
    private final void updateMonthByYear(int year) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, year);
            return;
        }
        this.pickerPresentMonths.clear();
        this.pickerOriginMonths.clear();
        // A year missing from the map leaves both month lists empty, and the lookup at the end
        // then throws.
        List<List<Integer>> channelList = this.yearToMonthsMap.get(Integer.valueOf(year));
        if (channelList != null) {
            int index = 0;
            for (Object obj : channelList) {
                int index2 = index + 1;
                // The check throws once the counter has wrapped past Integer.MAX_VALUE; index2
                // serves both as the next counter and as the 1-based month number.
                if (index >= 0) {
                    if (!((List) obj).isEmpty()) {
                        this.pickerOriginMonths.add(Integer.valueOf(index2));
                        this.pickerPresentMonths.add(PickerTextUtils.INSTANCE.formatMonth(index2, this.adapter));
                    }
                    index = index2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
        this.indexPickerMonth = getMonthPickerIndex(this.pickerOriginMonths, this.currentMonth);
        this.currentMonth = getMonthNumberFromIndex(this.indexPickerMonth);
    }

    /**
     * Copies the day numbers from slot month - 1 of the year's list and formats each one, so the
     * day wheel offers exactly those days in that order; month 3, for example, reads the slot at
     * index 2. currentDay is then moved to the matching or replacement entry.
     */
    private final void updateDayByMonth(int year, int month) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, new Object[]{this, Integer.valueOf(year), Integer.valueOf(month)});
            return;
        }
        this.pickerPresentDays.clear();
        this.pickerOriginDays.clear();
        List<List<Integer>> monthList = this.yearToMonthsMap.get(Integer.valueOf(year));
        if (monthList != null) {
            // month must lie between 1 and the number of slots; 0 or a larger month makes get
            // throw, and a null slot leaves the day lists empty.
            List<Integer> channelList = monthList.get(month - 1);
            if (channelList != null) {
                this.pickerOriginDays.addAll(channelList);
                List<String> list = this.pickerPresentDays;
                // Presized to the slot's element count.
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(channelList, 10));
                for (Object obj : channelList) {
                    arrayList.add(PickerTextUtils.INSTANCE.formatDay(((Number) obj).intValue(), this.adapter));
                }
                list.addAll((List) arrayList);
            }
        }
        // With no days, the lookup on the next line has no entry to return and throws.
        this.indexPickerDay = getDayPickerIndex(this.pickerOriginDays, this.currentDay);
        this.currentDay = getDayNumberFromIndex(this.indexPickerDay);
    }

    /**
     * Hands the adapter back to the wheel after its list was refilled, then moves the selection to
     * index; a null wheel is skipped.
     */
    private final void updatePicker(WheelView picker, ArrayWheelAdapter<String> adapter, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, new Object[]{this, picker, adapter, Integer.valueOf(index)});
            return;
        }
        if (picker != null) {
            picker.setAdapter(adapter);
            picker.setCurrentItem(index);
        }
    }

    /**
     * Appends one entry per map key, in map order, to both year lists, with the display text
     * produced by the adapter's year-to-item function.
     */
    private final void initYearData(DatePickerAdapter adapter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, adapter);
            return;
        }
        Iterator<Integer> it = this.yearToMonthsMap.keySet().iterator();
        while (it.hasNext()) {
            int year = it.next().intValue();
            this.pickerOriginYears.add(Integer.valueOf(year));
            this.pickerPresentYears.add(adapter.getYearToPickerItemFunc().invoke(Integer.valueOf(year)));
        }
    }

    /**
     * dateStamp is in seconds and is scaled to milliseconds for Date, then read in the default
     * time zone. Date counts years from 1900 and months from 0, hence the corrections: a stamp of
     * 0 read in UTC gives 70 + 1900 = 1970, month 0 + 1 = 1 and day 1. The month and day indexes
     * are computed against whatever lists exist at this point; setAdapter rebuilds them right
     * after through updateMonthAndDayOnYearChanged.
     */
    private final void initCurrentSelectedDate(long dateStamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, dateStamp);
            return;
        }
        Date date = new Date(1000 * dateStamp);
        this.currentYear = date.getYear() + 1900;
        this.currentMonth = date.getMonth() + 1;
        this.currentDay = date.getDate();
        // A year absent from the table maps to index 0, so the starting year becomes the first
        // key.
        this.indexPickerYear = getYearPickerIndex(this.currentYear);
        this.indexPickerMonth = getMonthPickerIndex(this.pickerOriginMonths, this.currentMonth);
        this.indexPickerDay = getDayPickerIndex(this.pickerOriginDays, this.currentDay);
    }

    private final void initYearPicker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        WheelView wheelView = this.wvYear;
        if (wheelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wvYear");
            wheelView = null;
        }
        // Seven rows are visible and the wheel stops at the list ends instead of wrapping around.
        wheelView.setItemsVisibleCount(7);
        wheelView.setCyclic(false);
        wheelView.setAdapter(this.yearAdapter);
        wheelView.setCurrentItem(this.indexPickerYear);
        // 8 is View.GONE and 0 is View.VISIBLE, so a hidden year wheel also gives up its layout
        // space.
        wheelView.setVisibility(needHideYearPicker() ? 8 : 0);
    }

    private final void initMonthPicker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        WheelView wheelView = this.wvMonth;
        if (wheelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wvMonth");
            wheelView = null;
        }
        // Same seven-row, non-wrapping setup as the year wheel, placed at the stored month index.
        wheelView.setItemsVisibleCount(7);
        wheelView.setCyclic(false);
        wheelView.setAdapter(this.monthAdapter);
        wheelView.setCurrentItem(this.indexPickerMonth);
    }

    private final void initDayPicker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        WheelView wheelView = this.wvDay;
        if (wheelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wvDay");
            wheelView = null;
        }
        // Same setup for the day wheel, placed at the stored day index.
        wheelView.setItemsVisibleCount(7);
        wheelView.setCyclic(false);
        wheelView.setAdapter(this.dayAdapter);
        wheelView.setCurrentItem(this.indexPickerDay);
    }

    private final boolean needHideYearPicker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, this);
        }
        // A single-year table therefore shows only the month and day wheels unless hiding was
        // turned off.
        return this.needHideYearPickerWhenSizeOne && this.pickerPresentYears.size() <= 1;
    }

    /**
     * Selects the last year, that year's last month and that month's last day, meaning the final
     * entries in the table's order, then refreshes all three wheels and notifies. With any empty
     * list, size() - 1 is -1 and the lookup throws.
     */
    public final void jumpToLastedDay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        this.indexPickerYear = this.pickerPresentYears.size() - 1;
        this.currentYear = getYearNumberFromIndex(this.indexPickerYear);
        updateMonthByYear(this.currentYear);
        // The month index chosen inside updateMonthByYear is replaced with the last one, so
        // updateDayByMonth then works on the last month.
        this.indexPickerMonth = this.pickerPresentMonths.size() - 1;
        this.currentMonth = getMonthNumberFromIndex(this.indexPickerMonth);
        updateDayByMonth(this.currentYear, this.currentMonth);
        this.indexPickerDay = this.pickerPresentDays.size() - 1;
        this.currentDay = getDayNumberFromIndex(this.indexPickerDay);
        WheelView wheelView = this.wvYear;
        if (wheelView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wvYear");
            wheelView = null;
        }
        updatePicker(wheelView, this.yearAdapter, this.indexPickerYear);
        WheelView wheelView2 = this.wvMonth;
        if (wheelView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wvMonth");
            wheelView2 = null;
        }
        updatePicker(wheelView2, this.monthAdapter, this.indexPickerMonth);
        WheelView wheelView3 = this.wvDay;
        if (wheelView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wvDay");
            wheelView3 = null;
        }
        updatePicker(wheelView3, this.dayAdapter, this.indexPickerDay);
        OnDateChangedListener onDateChangedListener = this.onDateChangedListener;
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this.currentYear, this.currentMonth, this.currentDay);
        }
    }

    /**
     * Reapplies wheel settings, adapters and the stored indexes to all three wheels without
     * changing the data. It is the only path that sets the year wheel's visibility.
     */
    public final void notifyDateChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        initYearPicker();
        initMonthPicker();
        initDayPicker();
    }

    /**
     * The order matters: the map is replaced before the years are listed, the starting date needs
     * the year list for its index, the month and day lists are then rebuilt from that year, and
     * notifyDateChanged binds all wheels last. The listener is called once along the way, from
     * updateMonthAndDayOnYearChanged, with the resolved starting date.
     */
    public final void setAdapter(@NotNull DatePickerAdapter adapter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, adapter);
            return;
        }
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
        this.yearToMonthsMap.clear();
        this.yearToMonthsMap.putAll(adapter.getYearToMonthsMap());
        initYearData(adapter);
        initCurrentSelectedDate(adapter.getDateStamp());
        updateMonthAndDayOnYearChanged(this.indexPickerYear);
        notifyDateChanged();
    }

    /**
     * Only stored here; the wheel's visibility changes the next time notifyDateChanged runs,
     * directly or through setAdapter.
     */
    public final void setNeedHideYearPickerWhenSizeOne(boolean needHideYearPickerWhenSizeOne) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, needHideYearPickerWhenSizeOne);
            return;
        }
        this.needHideYearPickerWhenSizeOne = needHideYearPickerWhenSizeOne;
    }

    /**
     * A listener set after setAdapter misses the notification that setAdapter sends for the
     * starting date.
     */
    public final void setOnDateChangedListener(@Nullable OnDateChangedListener onDateChangedListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4267, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, onDateChangedListener);
            return;
        }
        this.onDateChangedListener = onDateChangedListener;
    }

    /**
     * Called after each year, month or day pick and from setAdapter and jumpToLastedDay, with the
     * 1-based month.
     */
    public interface OnDateChangedListener {
        void onDateChanged(int year, int month, int day);
    }
}
