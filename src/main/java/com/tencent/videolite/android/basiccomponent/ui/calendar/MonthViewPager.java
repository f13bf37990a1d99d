/*
 * Shows a swipeable month calendar limited to a date range, using a ViewPager with exactly three
 * reused MonthView pages that hold the previous, current and next month. The adapter's
 * refreshMonth fills those pages around a current date. When a swipe settles on an outer page, the
 * page listener shifts the months by one through preMonth or nexMonth and jumps back to the middle
 * page without animation, so the pager never runs out of pages. Touch handling cancels a drag
 * toward a month outside start..end, and forbidSwipe snaps back to the boundary month with a toast
 * and an analytics event if a shift still lands outside. setCalendarListener must be called before
 * init, because the adapter captures the listener when init builds it; showMonth, setMatchCount
 * and the month shifts do nothing until init has created the adapter.
 */
package com.tencent.videolite.android.basiccomponent.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.date.DateCallback;
import util.date.DateUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class MonthViewPager extends ViewPager {
    public MonthPageAdapter monthPageAdapter;
    public DateCallback onMonthChangeListener;
    public MonthSelectCallback monthPageSelectCb;

    /**
     * runOnce becomes true once the gesture's first move has recorded startTouchX, and only
     * ACTION_UP clears it; toastOnce limits the range toast to one per gesture.
     */
    public boolean runOnce = false;
    public boolean toastOnce = false;
    public float startTouchX;
    public float movingTouchX;
    /**
     * touchMin is the platform's scaled touch slop in pixels; horizontal movement smaller than
     * this is never checked against the range.
     */
    public float touchMin;

    public Date start;
    public Date end;
    /**
     * selectDay is the highlighted day passed to every page; when it is null, month shifts
     * highlight the time of the shift instead.
     */
    public Date selectDay = null;
    public String pageItemId;

    public MonthViewPager(@NonNull Context context) {
        super(context);
        touchMin = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public MonthViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchMin = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    /**
     * Runs after a month shift: if the shown month now lies before start or after end, it shows
     * the boundary month instead, keeping the selected day, then toasts and reports the no-game
     * event.
     */
    private void forbidSwipe() {
        if (DateUtils.isMonthBefore(getCurrentMonth(), start)) {
            showMonth(start, selectDay == null ? new Date() : selectDay);
            ToastHelper.showShortToast(getContext(),"暂无更多赛事数据");
            report();
        }
        if (DateUtils.isMonthAfter(getCurrentMonth(), end)) {
            showMonth(end, selectDay == null ? new Date() : selectDay);
            ToastHelper.showShortToast(getContext(),"暂无更多赛事数据");
            report();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move of a gesture fixes the start point and re-enables the toast,
                // because the down event records nothing.
                if (!runOnce) {
                    startTouchX = ev.getRawX();
                    runOnce = true;
                    toastOnce = false;
                }
                movingTouchX = ev.getRawX();
                // A rightward drag (positive delta) would reveal the previous month and a leftward
                // one the next; e.g. with a slop of 16 px, moving from raw x 100 to 120 checks the
                // previous month.
                if (movingTouchX - startTouchX > 0) {
                    if (movingTouchX - startTouchX > touchMin) {
                        if (checkOutOrRangeDate(true)) {
                            // Returning true consumes the move so the pager does not scroll; later
                            // moves in the same gesture repeat the cancel, while toastOnce keeps
                            // the toast to one.
                            performUpEvent(ev);
                            return true;
                        }
                    }
                } else {
                    if (movingTouchX - startTouchX < -touchMin) {
                        if (checkOutOrRangeDate(false)) {
                            performUpEvent(ev);
                            return true;
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // Ends the gesture so the next move records a fresh start point.
                runOnce = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void performUpEvent(MotionEvent ev) {
        // A copy turned into ACTION_CANCEL makes ViewPager abandon the drag and settle back on its
        // page, while the original event stays unchanged.
        MotionEvent inner = MotionEvent.obtain(ev);
        inner.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(inner);
        if (!toastOnce) {
            ToastHelper.showShortToast(getContext(),"暂无更多赛事数据");
            toastOnce = true;
        }
    }

    private void report() {
        // Builds the impression payload: udf_kv holds the event id and a cur_pg map describing
        // this page, its depth, its item id and the previous page id.
        Map<String, Object> body = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        udf_kv.put("eid", "toast_no_game");
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid",ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
        cur_pg.put("pgid", "page_game");
        cur_pg.put("item_id", pageItemId);
        cur_pg.put("item_type", "game_tab");
        udf_kv.put("cur_pg",cur_pg);
        body.put("udf_kv", udf_kv);
        // Common parameters are merged last, so a key among them named udf_kv would replace the
        // map built above.
        body.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", body, "");
    }


    // 判断是否上下月超范围
    private boolean checkOutOrRangeDate(boolean isPre) {
        // Looks one month past the shown month in the drag's direction; e.g. with March shown and
        // start in March, the previous month February is before start, so this returns true.
        if (isPre) {
            if (DateUtils.isMonthBefore(DateUtils.getPreviousMonthCalendar(getCurrentMonth()).getTime(), start)) {

                return true;
            }
        } else {
            if (DateUtils.isMonthAfter(DateUtils.getNextMonthCalendar(getCurrentMonth()).getTime(), end)) {
                return true;
            }
        }
        return false;
    }

    public void init(Context context) {
        monthPageAdapter = new MonthPageAdapter(context, onMonthChangeListener);
        setAdapter(monthPageAdapter);
        // Starts on the middle page, which refreshMonth fills with the current month.
        setCurrentItem(1);
        addOnPageChangeListener(new OnPageChangeListener() {
            // Holds the position the pager last selected; it is read only when scrolling becomes
            // idle.
            private int currentPos = 1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
            }

            // after a swipe settles, shift the months and jump back to the middle page
            @Override
            public void onPageScrollStateChanged(int state) {
                // Waiting for idle lets the swipe animation finish first; the months are shifted
                // before the jump, so the middle page already shows the month the user swiped to.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    switch (currentPos) {
                        case 0:
                            preMonth();
                            setCurrentItem(1, false);
                            // Reset so that a later idle without a new selection does not shift
                            // the month again.
                            currentPos = 1;
                            break;
                        case 2:
                            nexMonth();
                            setCurrentItem(1, false);
                            currentPos = 1;
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        showToday();
    }

    public void showToday() {
        if (monthPageAdapter != null) {
            Calendar calendar = Calendar.getInstance();
            // Uses now both as the shown month and as the selected day, but leaves selectDay
            // unchanged, so later shifts highlight the old selectDay or, if it is null, the time
            // of the shift.
            monthPageAdapter.refreshMonth(calendar.getTime(), calendar.getTime());
            if (onMonthChangeListener != null) {
                onMonthChangeListener.setDate(calendar.getTime());
            }
        }
    }

    /**
     * A selectTime of -1 means no selection: the view moves to start's month when today is
     * earlier, to end's month when today is later, and otherwise keeps the shown month. A real
     * selectTime shows and selects that time unless force is set; the range then goes to every
     * page if the adapter exists.
     */
    public void setDateRange(long selectTime, Date start, Date end, boolean force) {
        this.start = start;
        this.end = end;
        if (selectTime == -1) {
            Date today = new Date();
            // start and end must be non-null on this path because their times are read.
            if (today.getTime() < start.getTime()) {
                showMonth(start, today);
            } else if (today.getTime() > end.getTime()) {
                showMonth(end, today);
            }
        } else if (!force) {
            showMonth(new Date(selectTime), new Date(selectTime));
        }
        if (monthPageAdapter != null) {
            monthPageAdapter.setDataRange(start, end);
        }
    }

    public void setMatchCount(Map<String, Integer> matchMap, long currentMonth) {
        if (monthPageAdapter != null) {
            monthPageAdapter.setMatchCount(matchMap, currentMonth);
        }
    }

    public void setCalendarListener(DateCallback listener) {
        onMonthChangeListener = listener;
    }

    public void setMonthPageSelectCb(MonthSelectCallback monthPageSelectCb) {
        this.monthPageSelectCb = monthPageSelectCb;
    }

    public void preMonth() {
        if (monthPageAdapter != null) {
            // Shifts from the adapter's current date rather than from selectDay, so the selection
            // stays on its day while the month moves; forbidSwipe then undoes a shift past the
            // range before the callback fires.
            Date curDate = monthPageAdapter.getCurrentDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(curDate);
            calendar.add(Calendar.MONTH, -1);
            showMonth(calendar.getTime(), selectDay == null ? new Date() : selectDay);
            forbidSwipe();
            if (monthPageSelectCb != null) {
                monthPageSelectCb.onSelected();
            }
        }
    }

    public void nexMonth() {
        if (monthPageAdapter != null) {
            Date curDate = monthPageAdapter.getCurrentDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(curDate);
            calendar.add(Calendar.MONTH, 1);
            showMonth(calendar.getTime(), selectDay == null ? new Date() : selectDay);
            forbidSwipe();
            if (monthPageSelectCb != null) {
                monthPageSelectCb.onSelected();
            }
        }
    }

    /**
     * Stores selectDay only when the adapter exists, then refills all three pages and reports the
     * shown month to the listener.
     */
    public void showMonth(Date currentMonth, Date selectDay) {
        if (monthPageAdapter != null) {
            this.selectDay = selectDay;
            monthPageAdapter.refreshMonth(currentMonth, selectDay);
            if (onMonthChangeListener != null) {
                onMonthChangeListener.setDate(currentMonth);
            }
        }
    }

    public Date getCurrentMonth() {
        if (monthPageAdapter != null) {
            return monthPageAdapter.getCurrentDate();
        }
        // Before init there is no adapter, so the current time serves as the shown month.
        return new Date();
    }

    public Calendar getCurShowCalendar() {
        Calendar calendar = Calendar.getInstance();
        if (monthPageAdapter != null) {
            calendar.setTime(monthPageAdapter.getCurrentDate());
        }
        return calendar;
    }

    /**
     * Inclusive: also true when the shown month is start's own month, e.g. March shown with start
     * on 20 March.
     */
    public boolean isDateBefore() {
        return DateUtils.isMonthBeforeOrSame(getCurrentMonth(), start);
    }

    public boolean isDateAfter() {
        return DateUtils.isMonthAfterOrSame(getCurrentMonth(), end);
    }

    public void setPageItemId(String itemId) {
        pageItemId = itemId;
    }

    /**
     * Keeps a fixed list of three MonthView pages created once and reused; refreshMonth changes
     * their months instead of creating new views.
     */
    public static class MonthPageAdapter extends PagerAdapter {
        public List<MonthView> monthList;

        public Date currentDate;

        public MonthPageAdapter(Context context, DateCallback callback) {
            monthList = new ArrayList<>();
            currentDate = new Date();
            monthList.add(new MonthView(context, callback));
            monthList.add(new MonthView(context, callback));
            monthList.add(new MonthView(context, callback));
        }

        @Override
        public int getCount() {
            return monthList != null ? monthList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The container is the fallback object that instantiateItem returns when monthList is
            // null, and it must not remove itself.
            if (object != container) {
                container.removeView((View) object);
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (monthList != null) {
                MonthView monthView = monthList.get(position);
                container.addView(monthView);
                return monthView;
            }
            return container;
        }

        public void refreshMonth(Date currentDate, Date selectDate) {
            if (monthList == null) return;
            this.currentDate = currentDate;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(this.currentDate);
            // Starts two months back and adds one month before each page, so the pages get the
            // previous, current and next month; e.g. 15 March gives 15 February, 15 March and 15
            // April.
            calendar.add(Calendar.MONTH, -2);
            for (int i = 0; i < monthList.size(); i++) {
                calendar.add(Calendar.MONTH, 1);
                monthList.get(i).setDate(calendar.getTime(), selectDate);
            }
            // Because getItemPosition is not overridden, PagerAdapter keeps the existing pages
            // here; the new months come from the setDate calls above.
            notifyDataSetChanged();
        }

        public void setDataRange(Date start, Date end) {
            if (monthList != null) {
                for (int i = 0; i < monthList.size(); i++) {
                    monthList.get(i).setRange(start, end);
                }
            }
        }

        public void setMatchCount(Map<String, Integer> matchMap, long currentMonth) {
            if (monthList != null) {
                for (int i = 0; i < monthList.size(); i++) {
                    monthList.get(i).setMatchCount(matchMap, currentMonth);
                }
            }
        }

        /**
         * Private, yet MonthViewPager can call it because an enclosing class may access its nested
         * class's private members.
         */
        private Date getCurrentDate() {
            return currentDate;
        }

    }

    public interface MonthSelectCallback {
        void onSelected();
    }
}
