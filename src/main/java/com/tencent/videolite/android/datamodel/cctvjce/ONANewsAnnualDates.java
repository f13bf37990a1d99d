/*
 * Holds a year and a list of integer lists, and reads and writes them as JCE tags 0 and 1. Both
 * tags are optional on read. On write, the year is always emitted and the months list only when it
 * is non-null. The static block, constructors and stream methods first check PatchRedirectCenter
 * under id 12299 and their own index, and hand the call to a returned redirector instead of
 * running their body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONANewsAnnualDates extends JceStruct {
    
    /**
     * Decoding prototype for tag 1: an outer list holding one inner list that holds the Integer 0.
     * Its entries describe element types for readFrom rather than carrying data.
     */
    public static ArrayList<ArrayList<Integer>> cache_months;
    
    public int year;
    
    public ArrayList<ArrayList<Integer>> months;
    
    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12299, (short)5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)5);
        } else {
            // Each level gets one element so the nested element types can be seen at runtime. An
            // empty list would have no element to inspect, because generic types are erased.
            cache_months = new ArrayList<>();
            ArrayList<Integer> list = new ArrayList<Integer>();
            list.add(0);
            cache_months.add(list);
        }
    }

    public ONANewsAnnualDates() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12299, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, new Object[]{this});
            return;
        }
        this.year = 0;
        this.months = null;
    }

    /**
     * Both values are stored as given. The months list is kept by reference, so later changes to
     * the caller's list show up here.
     */
    public ONANewsAnnualDates(int year, ArrayList<ArrayList<Integer>> months) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12299, (short)2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)2, this, year, months);
            return;
        }
        this.year = 0;
        this.months = null;
        this.year = year;
        this.months = months;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12299, (short)4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        // The current year is passed as the value kept when tag 0 is missing. It is 0 after the
        // default constructor.
        this.year = jceInputStream.read(this.year, 0, false);
        this.months = (ArrayList)jceInputStream.read(cache_months, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12299, (short)3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.year, 0);
        if (this.months != null) {
            jceOutputStream.write(this.months, 1);
        }
    }
}
