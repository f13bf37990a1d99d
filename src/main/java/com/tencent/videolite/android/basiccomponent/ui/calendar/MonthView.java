/*
 * Builds one month as a seven-column calendar grid: a row of weekday labels above a RecyclerView
 * that MonthAdapter fills. setDate turns a month into a flat list of DateSelection cells and marks
 * the selected day. It pads the list with days from the previous and next months so the rows are
 * filled. setRange and setMatchCount store bounds and per-date counts in fields that setDate and
 * updateVisibility read. setMatchCount rebuilds the month last passed to setDate, so setDate must
 * have been called first.
 */
package com.tencent.videolite.android.basiccomponent.ui.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.basiccomponent.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import util.date.DateCallback;
import util.date.DateSelection;
import util.date.DateUtils;

public class MonthView extends LinearLayout {
    /**
     * Seven labels, one per grid column, in the same order as the seven-span grid below.
     */
    public static final String[] weekLabels = new String[]{"日", "一", "二", "三", "四", "五", "六"};

    public LinearLayout weekRow;
    public RecyclerView monthGrid;
    public MonthAdapter adapter;
    public DateCallback dayCallback;
    public Date showDate;
    public Date rangeStart;
    public Date rangeEnd;
    /**
     * Keyed by the same formatted date strings that setDate builds; formatMatchCount reads it for
     * every cell.
     */
    public Map<String, Integer> matchCounts;

    /**
     * this(context) runs first, so the adapter exists before the callback is stored; the callback
     * reaches the adapter only on the next setDate.
     */
    public MonthView(@NonNull Context context, DateCallback callback) {
        this(context);
        this.dayCallback = callback;
    }

    public MonthView(@NonNull Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cjz_calendar_month, this, true);
        weekRow = (LinearLayout) findViewById(R.id.week);
        for (int i = 0; i < weekLabels.length; i++) {
            TextView week = new TextView(getContext());
            week.setText(weekLabels[i]);
            week.setTextColor(Color.parseColor("#999999"));
            week.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            week.setLayoutParams(lp);
            weekRow.addView(week);
        }

        monthGrid = (RecyclerView) findViewById(R.id.month_grid);
        // Seven spans give one column per weekday; both scroll directions are turned off so the
        // grid does not scroll by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        monthGrid.setLayoutManager(gridLayoutManager);
        adapter = new MonthAdapter();
        monthGrid.setAdapter(adapter);
    }

    public Date getShowDate() {
        return showDate;
    }

    /**
     * Rebuilds all cells for the month of date; selectDate is compared only by its formatted day
     * string.
     */
    public void setDate(Date date, Date selectDate) {
        this.showDate = date;
        updateVisibility();
        List<DateSelection> dateList = new ArrayList<>();

        // 前占位
        int firstDay = DateUtils.getFirstWeekday(date);
        Calendar before = DateUtils.getPreviousMonthCalendar(date);
        int maxDayCount = DateUtils.getDaysInPreviousMonth(date);
        // For example, a firstDay of 4 gives 3 leading cells, and with a 30-day previous month
        // they show 28, 29 and 30 (30 - 3 + i + 1).
        int beforeCount = firstDay - 1;
        for (int i = 0; i < beforeCount; i++) {
            DateSelection beforeVideo = new DateSelection();
            int day = maxDayCount - beforeCount + i + 1;
            before.set(Calendar.DATE, day);
            beforeVideo.dayText = String.valueOf(day);
            beforeVideo.date = DateUtils.formatDate(before.getTime());
            beforeVideo.countText = formatMatchCount(beforeVideo.date);
            // Type codes used here: -1 for previous-month padding, 0 for a plain day, 2 for the
            // selected day, 1 for next-month padding.
            beforeVideo.type = -1;
            dateList.add(beforeVideo);
        }

        // 当前月
        String d = DateUtils.formatDate(selectDate);
        Calendar today = Calendar.getInstance();
        today.setTime(date);
        int monthDayCount = DateUtils.getDaysInMonth(date);
        for (int i = 0; i < monthDayCount; i++) {
            DateSelection selection = new DateSelection();
            int day = i + 1;
            today.set(Calendar.DATE, day);
            selection.dayText = String.valueOf(day);
            selection.date = DateUtils.formatDate(today.getTime());
            selection.countText = formatMatchCount(selection.date);
            selection.type = 0;
            // Both strings come from DateUtils.formatDate, so a match means the same formatted
            // day.
            if (d.equalsIgnoreCase(selection.date)) {
                selection.type = 2;
            }
            dateList.add(selection);
        }

        // 后占位
        Calendar after = DateUtils.getNextMonthCalendar(date);
        int lastDay = DateUtils.getLastWeekday(date);
        // For example, a lastDay of 5 gives 2 trailing cells, showing days 1 and 2 of the next
        // month.
        int afterCount = 7 - lastDay;
        for (int i = 0; i < afterCount; i++) {
            DateSelection afterVideo = new DateSelection();
            int day = i + 1;
            after.set(Calendar.DATE, day);
            afterVideo.dayText = String.valueOf(day);
            afterVideo.date = DateUtils.formatDate(after.getTime());
            afterVideo.countText = formatMatchCount(afterVideo.date);
            afterVideo.type = 1;
            dateList.add(afterVideo);
        }

        if (adapter != null) {
            // The adapter gets a new list and the callback, then a full refresh redraws every
            // cell.
            adapter.initData(dateList, dayCallback);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否显示月日历
     * 设置边界时间后，超出边界的月日历隐藏；未设置边界时不改变可见性
     */
    private void updateVisibility() {
        if (rangeStart != null && rangeEnd != null) {
            if (DateUtils.isMonthAfter(showDate, rangeEnd) || DateUtils.isMonthBefore(showDate, rangeStart)) {
                // INVISIBLE rather than GONE, so the view still takes its space in the layout.
                setVisibility(INVISIBLE);
            } else {
                setVisibility(VISIBLE);
            }
        }
    }

    /**
     * A longDateMs of -1 selects the current day; either way the current showDate is rebuilt so
     * the new counts appear.
     */
    public void setMatchCount(Map<String, Integer> matchCounts, long longDateMs) {
        this.matchCounts = matchCounts;
        if (longDateMs != -1) {
            setDate(showDate, new Date(longDateMs));
        } else {
            setDate(showDate, new Date());
        }
    }

    // 设置边界时间，超出范围时隐藏月日历
    public void setRange(Date start, Date end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        updateVisibility();
    }

    private String formatMatchCount(String date) {
        if (matchCounts != null) {
            Integer count = matchCounts.get(date);
            // Missing and zero counts both give an empty label, so only days with at least one
            // entry show a count.
            if (count != null && count != 0) {
                return String.valueOf(count) + "场";
            }
        }
        return "";
    }
}
