/*
 * Holds one ONAATMTabItem together with the row-wide tab count and sizing mode that
 * MomentIndicatorItem reads during binding. createItem builds that item around this model, and
 * both methods defer to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.business.dranozo.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAATMTabItem;

import app.feed.model.SimpleItem;

public class MomentIndicatorModel extends SimpleModel<ONAATMTabItem> {

    /**
     * Total number of tabs in the row; it is used as a divisor when useAverage is true, so it must
     * be positive in that case.
     */
    public int allIndicatorCount;
    public boolean useAverage;

    public MomentIndicatorModel(ONAATMTabItem onaatmTabItem, int allIndicatorCount, boolean useAverage) {
        super(onaatmTabItem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4538, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1,
                    new Object[]{this, onaatmTabItem, Integer.valueOf(allIndicatorCount), Boolean.valueOf(useAverage)});
            return;
        }
        this.allIndicatorCount = allIndicatorCount;
        this.useAverage = useAverage;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4538, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call returns a new item that shares this model instance.
        return new MomentIndicatorItem(this);
    }
}
