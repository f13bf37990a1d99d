/*
 * A bottom-anchored dialog wraps a calendar view and forwards its date events to a callback
 * supplied by the caller. It also keeps a static map, shared by every instance, that remembers the
 * chosen day timestamp under the first match id. Callers construct the dialog and then call
 * setDate, which stores the ids, counts and callback, seeds the calendar with the remembered
 * timestamp and reports an impression; addData can later merge more counts. Each method first asks
 * PatchRedirectCenter for a redirector, and if one is returned it hands the call over and usually
 * skips the local body.
 */
package com.tencent.videolite.android.basiccomponent.ui.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.videolite.android.basiccomponent.R;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import util.date.DateCallback;
import util.date.DateSelection;
import util.date.DateUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class CjzCalendarDialog extends ReportDialog {
    public Context mContext;
    public CjzCalendarView calendar;
    public LinearLayout dialogLayout;
    public LinearLayout outsideLayout;
    public ImageView cancelButton;
    /**
     * Per-date counts handed to the calendar view. This is the same map object passed to setDate,
     * so addData adds entries to the caller's map.
     */
    public Map<String, Integer> gameNumMap;

    //当前日历处理的是哪个逻辑：0 未处理 1 快速选择 2 日历选择 3 选择全部
    public int whichWork = 0;

    /**
     * The caller's callback, set in setDate. Before that call it is null, so the calendar's events
     * update local state but reach no one.
     */
    public DateCallback calendarListener;

    /**
     * Only the element at index 0 is used, as the key into matchIdTime and as the reported
     * filter_id.
     */
    public ArrayList<String> matchIds;

    public String pageItemId;

    public static final long DEFAULT_TODAY_TIME = -1;
    /**
     * Chooses the pgid reported by reportImp and is passed on to the calendar view.
     */
    public boolean isSingle;

    // 每个比赛 id 对应的选中日期时间戳
    public static Map<String, Long> matchIdTime;

    static {
        // matchIdTime is created only when no redirector is returned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10078, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11);
        } else {
            matchIdTime = new HashMap<>();
        }
    }

    public CjzCalendarDialog(Context context, String pageItemId) {
        super(context, R.style.cjz_calendar_dlg);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10078, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context, pageItemId);
            return;
        }
        this.whichWork = 0;
        this.mContext = context;
        this.pageItemId = pageItemId;
        Window window = getWindow();
        window.setContentView(R.layout.cjz_calendar_dialog);
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the window spans the full
        // width at its content height; gravity 80 is Gravity.BOTTOM.
        window.setLayout(-1, -2);
        window.setGravity(80);
        this.outsideLayout = findViewById(R.id.outside_layout);
        this.dialogLayout = findViewById(R.id.dialog_layout);
        this.calendar = findViewById(R.id.calendar);
        this.calendar.setPageItemId(pageItemId);
        // The calendar reports quick picks through setDate, calendar picks through setListener and
        // "select all" through clear; each one sets whichWork before anything else.
        this.calendar.setCalendarListener(new DateCallback() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10074, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CjzCalendarDialog.this);
                }
            }

            @Override
            public void setDate(Date date) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10074, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, date);
                    return;
                }
                CjzCalendarDialog.this.whichWork = 1;

                if (CjzCalendarDialog.this.calendarListener != null) {
                    CjzCalendarDialog.this.calendarListener.setDate(date);
                }
            }

            @Override
            public void setListener(DateSelection dateSelection) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10074, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, dateSelection);
                    return;
                }
                // A calendar pick parses the selection's date string with DateUtils and remembers
                // it for the first match id, so reopening the dialog for that id starts on this
                // day.
                CjzCalendarDialog.this.whichWork = 2;

                if (!(CjzCalendarDialog.this.matchIds == null || CjzCalendarDialog.this.matchIds.size() <= 0)) {
                    CjzCalendarDialog.this.setSelectedDayTimestamp(CjzCalendarDialog.this.matchIds.get(0),
                            DateUtils.parseDate(dateSelection.date).getTime());
                }
                if (CjzCalendarDialog.this.calendarListener != null) {
                    CjzCalendarDialog.this.calendarListener.setListener(dateSelection);
                }
            }

            @Override
            public void clear() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10074, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this);
                    return;
                }
                // "Select all" stores the current time and does not notify the caller yet; the
                // outside-area handler sends today's date later, when the dialog closes.
                CjzCalendarDialog.this.whichWork = 3;
                if (!(CjzCalendarDialog.this.matchIds == null || CjzCalendarDialog.this.matchIds.size() <= 0)) {
                    CjzCalendarDialog.this.setSelectedDayTimestamp(CjzCalendarDialog.this.matchIds.get(0),
                            new Date().getTime());
                }
            }
        });
        this.cancelButton = findViewById(R.id.cancel_button);
        // Consumes taps on the content panel so they do not reach outsideLayout and dismiss the
        // dialog.
        this.dialogLayout.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10075, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CjzCalendarDialog.this);
                }
            }

            // 点击弹窗内容区域时不关闭弹窗
            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10075, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                }
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10076, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CjzCalendarDialog.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10076, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // The cancel button closes the dialog without notifying the callback, even after a
                // "select all".
                CjzCalendarDialog.this.dismiss();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        this.outsideLayout.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10077, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CjzCalendarDialog.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10077, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // When the last action was "select all" (whichWork 3), the caller gets a
                // DateSelection holding today's date, formatted by DateUtils, before the dialog
                // closes. After any other action it closes silently.
                if (CjzCalendarDialog.this.whichWork == 3 && CjzCalendarDialog.this.calendarListener != null) {
                    DateSelection dateSelection = new DateSelection();
                    dateSelection.date = DateUtils.formatDate(new Date());
                    CjzCalendarDialog.this.calendarListener.setListener(dateSelection);
                }
                CjzCalendarDialog.this.dismiss();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * Forgets the remembered day for one match id. A null or empty id is ignored, so the map is
     * never asked to remove it.
     */
    public static void clearDialogDateByMatchId(String matchId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10078, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, matchId);
            return;
        }
        if (!TextUtils.isEmpty(matchId)) {
            matchIdTime.remove(matchId);
        }
    }

    /**
     * Empties the shared map for every match id and every dialog instance.
     */
    public static void clearSelectTimestamp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10078, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            return;
        }
        matchIdTime.clear();
    }

    /**
     * Returns the stored timestamp for matchIds[0], or -1 (the same value as DEFAULT_TODAY_TIME)
     * when the list is null or empty, the id has no entry, or the stored value is null. Example:
     * with {"A": 1700000000000} and ids ["A","B"], it returns 1700000000000; with ids ["B"], it
     * returns -1.
     */
    public long getSelectedDayTimestamp(ArrayList<String> matchIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10078, (short) 1);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 1, this, matchIds);
        } else if (matchIds == null || matchIds.isEmpty() || !matchIdTime.containsKey(matchIds.get(0))) {
            return -1;
        } else {
            Long timestamp = matchIdTime.get(matchIds.get(0));
            if (timestamp != null) {
                return timestamp.longValue();
            }
            return -1;
        }
    }

    /**
     * Builds an "imp" report with the key values udf_kv and eid "tab_page". The filter is the
     * first match id, and cur_pg carries the previous page id, the page depth as a string, a pgid
     * chosen by isSingle, and this dialog's item id. Common provider parameters are merged into
     * the top level.
     */
    private void reportImp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10078, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // It reads matchIds.get(0) directly, so it depends on setDate having stored a non-empty
        // list.
        HashMap udfKv = new HashMap();
        udfKv.put("eid", "tab_page");
        udfKv.put("filter_id", this.matchIds.get(0));
        HashMap curPage = new HashMap();
        Map<String, String> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg", refPage);
        curPage.put("pg_stp", ReportCenter.getPageDepth() + "");
        if (this.isSingle) {
            curPage.put("pgid", "page_game_single");
        } else {
            curPage.put("pgid", "page_game");
        }
        curPage.put("item_id", this.pageItemId);
        curPage.put("item_type", "game_tab");
        udfKv.put("cur_pg", curPage);
        Map<String, Object> params = new HashMap<>();
        params.put("udf_kv", udfKv);
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("imp", params, "");
    }

    /**
     * Merges extra per-date counts and resets the calendar's data over the fixed 2000-01-01 to
     * 2099-12-31 range. If setDate has not run yet, gameNumMap is null, the merge is skipped and
     * the calendar receives null.
     */
    public void addData(Map<String, Integer> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10078, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, map);
            return;
        }
        if (this.gameNumMap != null) {
            this.gameNumMap.putAll(map);
        }
        if (this.calendar != null) {
            this.calendar.setMatchData(DateUtils.parseDate("2000-01-01"), DateUtils.parseDate("2099-12-31"),
                    this.gameNumMap);
        }
    }

    /**
     * Remembers the day for a match id. A new id first clears every entry, so the map keeps only
     * one id at a time. Example: {A:t1} plus set(B,t2) gives {B:t2}; set(B,t3) then gives {B:t3}.
     */
    public void setSelectedDayTimestamp(String matchId, long timestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10078, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, matchId, Long.valueOf(timestamp)});
            return;
        }
        if (!matchIdTime.containsKey(matchId)) {
            matchIdTime.clear();
        }
        matchIdTime.put(matchId, Long.valueOf(timestamp));
    }

    /**
     * The main entry after construction. It must run before addData and before any calendar event
     * that needs matchIds or the callback.
     */
    public void setDate(boolean isSingle, Map<String, Integer> map, ArrayList<String> matchIds,
            DateCallback calendarListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10078, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, Boolean.valueOf(isSingle), map, matchIds, calendarListener);
            return;
        }
        this.matchIds = matchIds;
        this.isSingle = isSingle;
        this.calendarListener = calendarListener;
        this.gameNumMap = map;
        if (this.calendar != null) {
            this.calendar.setSingle(isSingle);
            // The starting day is the remembered timestamp for matchIds[0], or -1 if none is
            // stored. The selectable range is fixed at 2000-01-01 through 2099-12-31.
            this.calendar.setDate(getSelectedDayTimestamp(matchIds), DateUtils.parseDate("2000-01-01"),
                    DateUtils.parseDate("2099-12-31"), map);
        }
        // The impression is reported on every setDate call, whether or not the dialog is ever
        // shown.
        reportImp();
    }
}
