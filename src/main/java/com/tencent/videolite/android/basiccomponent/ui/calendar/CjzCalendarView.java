/*
 * Shows a month calendar with previous and next arrows, a year-month title and a go-to-today
 * button, all around a MonthViewPager inflated from a layout. The pager's callbacks come back to
 * this view. A day pick is forwarded to the outside DateCallback and reported. A date change
 * updates the title and is forwarded. A page change toggles the today button and enables or
 * disables the arrows. setDate and setMatchData push a date range and per-day match counts down
 * into the pager, and startTime, set by setDate, also decides whether the today button shows. Each
 * tap on an arrow, the today button or a day sends a click report, and its location code tells
 * which one was tapped.
 */
package com.tencent.videolite.android.basiccomponent.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import util.date.DateCallback;
import util.date.DateSelection;
import util.date.DateUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class CjzCalendarView extends FrameLayout {
    /**
     * Start instant in milliseconds passed to setDate. A value of -1 makes isStartDateReached
     * true. The field is 0 until setDate runs, and any other value is compared with today as a
     * calendar day.
     */
    public long startTime;
    public ImageView preImage;
    public ImageView nextImage;
    public TextView timeIndicator;
    public TextView goToday;
    public MonthViewPager monthPager;
    /**
     * Outside listener; it may be null, so every forward to it is guarded.
     */
    public DateCallback calendarListener;
    /**
     * Sent as item_id in click reports.
     */
    public String pageItemId;
    /**
     * Chooses the pgid in click reports: page_game_single when true, page_game otherwise.
     */
    public boolean single;

    public CjzCalendarView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CjzCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CjzCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors. It inflates the layout into this view, looks up the
     * children, then wires the pager and button listeners. monthPager is used right after its
     * lookup, so the lookups must come before the wiring.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cjz_calendar_view, this, true);
        preImage = findViewById(R.id.time_pre);
        timeIndicator = findViewById(R.id.time_indicator);
        nextImage = findViewById(R.id.time_nex);
        goToday = findViewById(R.id.go_today);
        monthPager = findViewById(R.id.month_page_view);
        // Relays pager events. Day picks go to the outside listener and are reported as location
        // 4. Date changes refresh the title before being forwarded. clear does nothing here; the
        // today button calls the outside clear itself.
        monthPager.setCalendarListener(new DateCallback() {
            @Override
            public void setListener(DateSelection dateSelection) {
                if (calendarListener != null) {
                    calendarListener.setListener(dateSelection);
                }
                reportClickEvent(4);
            }

            @Override
            public void setDate(Date date) {
                updateTitle(date);
                if (calendarListener != null) {
                    calendarListener.setDate(date);
                }
            }

            @Override
            public void clear() {
            }
        });
        monthPager.init(context);
        // Runs after each page change. It hides the today button when the shown month is the
        // current month and the start date is reached. It greys out and disables an arrow when the
        // pager reports that no earlier or later month may be shown.
        monthPager.setMonthPageSelectCb(new MonthViewPager.MonthSelectCallback() {
            @Override
            public void onSelected() {
                if (isSameMonthBlocked(monthPager.getCurShowCalendar(), Calendar.getInstance())) {
                    UIHelper.setViewVisibility(goToday, View.GONE);
                } else {
                    UIHelper.setViewVisibility(goToday, View.VISIBLE);
                }
                if (monthPager.isDateBefore()) {
                    preImage.setImageResource(R.drawable.icon_calendar_pre_dis);
                    preImage.setEnabled(false);
                } else {
                    preImage.setImageResource(R.drawable.icon_calendar_pre);
                    preImage.setEnabled(true);
                }
                if (monthPager.isDateAfter()) {
                    nextImage.setImageResource(R.drawable.icon_calendar_nex_dis);
                    nextImage.setEnabled(false);
                } else {
                    nextImage.setImageResource(R.drawable.icon_calendar_nex);
                    nextImage.setEnabled(true);
                }
            }
        });
        monthPager.setPageItemId(pageItemId);
        preImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monthPager != null) {
                    monthPager.preMonth();
                }
                reportClickEvent(2);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        nextImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monthPager != null) {
                    monthPager.nexMonth();
                }
                reportClickEvent(3);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        goToday.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides itself at once, before the pager jumps back to today. The
                // outside listener is then told to clear its selection.
                goToday.setVisibility(GONE);
                if (monthPager != null) {
                    monthPager.showToday();
                }
                if (calendarListener != null) {
                    calendarListener.clear();
                }
                reportClickEvent(1);
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * True only when both calendars fall in the same year and month and isStartDateReached also
     * holds. For example, a shown month equal to the current month with startTime -1 gives true,
     * while any other month gives false whatever startTime is.
     */
    private boolean isSameMonthBlocked(Calendar srcCal, Calendar destCal) {
        boolean isSameMonth = srcCal.get(Calendar.YEAR) == destCal.get(Calendar.YEAR)
                && srcCal.get(Calendar.MONTH) == destCal.get(Calendar.MONTH);
        if (isSameMonth) {
            return isStartDateReached();
        }
        return false;
    }

    /**
     * A startTime of -1 counts as reached. Otherwise the result is whether startTime falls on the
     * same day as now, as judged by DateUtils.isSameDay.
     */
    private boolean isStartDateReached() {
        if (-1 == startTime) {
            return true;
        }
        Date today = new Date();
        return DateUtils.isSameDay(startTime, today.getTime());
    }

    /**
     * Formats the date as a four-digit year and a two-digit month with the Chinese year and month
     * characters, using a new formatter on each call. The title is left unchanged if the indicator
     * view is missing.
     */
    private void updateTitle(Date date) {
        SimpleDateFormat receiveFormatter = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        String title = receiveFormatter.format(date);
        if (null != timeIndicator) {
            timeIndicator.setText(title);
        }
    }

    /**
     * Builds a click event named clck. udf_kv holds the eid, the location code (1 today, 2
     * previous, 3 next, 4 day pick) and cur_pg. cur_pg nests the referring page id, the page depth
     * as a string, pgid, item_id and item_type. The common report parameters are then merged in at
     * the top level.
     */
    private void reportClickEvent(int location) {
        Map<String, Object> values = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "calendar_selection");
        udfKv.put("location", location);
        Map<String, Object> curPage = new HashMap<>();
        Map<String, Object> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg", refPage);
        curPage.put("pg_stp", ReportCenter.getPageDepth() + "");
        if (single) {
            curPage.put("pgid", "page_game_single");
        } else {
            curPage.put("pgid", "page_game");
        }
        curPage.put("item_id", pageItemId);
        curPage.put("item_type", "game_tab");
        udfKv.put("cur_pg", curPage);
        values.put("udf_kv", udfKv);
        values.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", values, "");
    }

    /**
     * Refreshes the today button from the month currently shown. It then passes the existing
     * startTime, the two dates and the per-day counts to the pager with the final flag true.
     * Unlike setDate, it leaves startTime unchanged.
     */
    public void setMatchData(Date today, Date start, Map<String, Integer> matchData) {
        if (isSameMonthBlocked(monthPager.getCurShowCalendar(), Calendar.getInstance())) {
            UIHelper.setViewVisibility(goToday, View.GONE);
        } else {
            UIHelper.setViewVisibility(goToday, View.VISIBLE);
        }
        if (null != monthPager) {
            monthPager.setDateRange(startTime, today, start, true);
            monthPager.setMatchCount(matchData, startTime);
        }
    }

    public void setCalendarListener(DateCallback listener) {
        this.calendarListener = listener;
    }


    /**
     * beginTime is stored first because isStartDateReached and both pager calls below read
     * startTime. Here the today button depends only on the start date, not on which month is
     * shown, and the pager gets the flag false.
     */
    public void setDate(long beginTime, Date today, Date start, Map<String, Integer> matchData) {
        startTime = beginTime;
        if (isStartDateReached()) {
            UIHelper.setViewVisibility(goToday, View.GONE);
        } else {
            UIHelper.setViewVisibility(goToday, View.VISIBLE);
        }
        if (null != monthPager) {
            monthPager.setDateRange(startTime, today, start, false);
            monthPager.setMatchCount(matchData, startTime);
        }
    }

    public void setPageItemId(String pageItemId) {
        this.pageItemId = pageItemId;
    }


    public void setSingle(boolean single) {
        this.single = single;
    }
}
