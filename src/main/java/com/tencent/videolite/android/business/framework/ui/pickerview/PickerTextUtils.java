package com.tencent.videolite.android.business.framework.ui.pickerview;

import com.tencent.videolite.android.business.framework.ui.pickerview.adapter.DatePickerAdapter;

/**
 * The wheel labels of the date picker, made by the adapter's replaceable formatters.
 */
public final class PickerTextUtils {

    public static final PickerTextUtils INSTANCE = new PickerTextUtils();

    private PickerTextUtils() {
    }

    public String formatMonth(int month, DatePickerAdapter adapter) {
        return adapter.getMonthToPickerItemFunc().invoke(month);
    }

    public String formatDay(int day, DatePickerAdapter adapter) {
        return adapter.getDayToPickerItemFunc().invoke(day);
    }
}
