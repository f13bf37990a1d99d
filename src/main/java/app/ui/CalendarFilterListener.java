/*
 * Connects a calendar date picker to PeltaVioContentListFragment through the DateCallback
 * interface. It keeps the fragment and the two lists it was built with. setDate hands them to the
 * fragment's preload step. setListener closes the fragment's calendar dialog and, for a non-null
 * selection, applies the picked date as a time filter.
 */
package app.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.PeltaVioContentListFragment;

import java.util.ArrayList;
import java.util.Date;

import util.date.DateCallback;
import util.date.DateSelection;
import util.date.DateUtils;

public class CalendarFilterListener implements DateCallback {
    public final PeltaVioContentListFragment fragment;
    public final ArrayList primaryList;
    public final ArrayList secondaryList;

    /**
     * The three fields are assigned before the redirector check, so they hold the constructor
     * arguments even when a redirector is present.
     */
    public CalendarFilterListener(PeltaVioContentListFragment fragment, ArrayList primaryList,
                                  ArrayList secondaryList) {
        this.fragment = fragment;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        // 热补丁存在时转交补丁实现
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15622, (short) 1);
        if (redirector != null) {
            redirector.redirect((short)1, this, fragment, primaryList, secondaryList);
        }

    }

    /**
     * Without a redirector this method does nothing.
     */
    @Override
    public void clear() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15622, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }

    @Override
    public void setDate(Date date) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15622, (short) 2);
        if (redirector != null) {
            redirector.redirect((short)2, this, date);
        } else {
            this.fragment.preLoadIfNecessary(date, this.primaryList,
                    this.secondaryList);
        }
    }

    @Override
    public void setListener(DateSelection dateSelection) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15622, (short) 3);
        if (redirector != null) {
            redirector.redirect((short)3, this, dateSelection);
        } else {
            this.fragment.calendarDialog.dismiss();
            // A null selection only closes the dialog; the fragment's stored timestamp and filter
            // flag keep their earlier values.
            if (dateSelection != null) {
                long timeStamp = DateUtils.parseDate(dateSelection.date).getTime();
                // The timestamp and the flag are written to the fragment before
                // onTimeFilterChange2TimeLineClick runs, so both are already set during that call.
                this.fragment.mFilterTimeStampFromCalendarDialog = timeStamp;
                this.fragment.isDialogDateFilter = true;
                this.fragment.onTimeFilterChange2TimeLineClick(timeStamp);
            }

        }
    }
}
