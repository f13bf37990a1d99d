/*
 * Wraps an ONAFIFAWorldCupCountDownItem and fixes curItemType once in the constructor, then uses
 * it to choose both the view type and the item class. genViewType returns 1171 for the two ad
 * kinds and 147 otherwise, while createItem picks CountdownNotADItem only for TYPE_ITEM_NOT_AD.
 * Every method first defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.CountdownADItem;
import com.tencent.videolite.android.business.framework.model.item.CountdownNotADItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFIFAWorldCupCountDownItem;

import app.feed.model.SimpleItem;

public class CountdownModel extends SimpleModel<ONAFIFAWorldCupCountDownItem> {
    public static final int MAX_ITEM_TYPES = 1024;

    public static final int TYPE_ITEM_NOT_AD = 0;
    /** 小图 */
    public static final int TYPE_ITEM_AD_SMALL = 1;
    /** 大图 */
    public static final int TYPE_ITEM_AD_LARGE = 2;

    public int curItemType;

    public CountdownModel(ONAFIFAWorldCupCountDownItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2402, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
            return;
        }
        // A null origin falls back to TYPE_ITEM_NOT_AD (0); otherwise itemType is copied as is, so
        // an out-of-range value such as 5 is stored unchanged.
        curItemType =
                mOriginData == null ? TYPE_ITEM_NOT_AD : mOriginData.itemType;
    }

    public int genViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2402, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        // Only 1 and 2 take the ad view type; 0 or any other value, for example 7, gets 147.
        if (curItemType == TYPE_ITEM_AD_SMALL || curItemType == TYPE_ITEM_AD_LARGE) {
            return 1171;
        }
        return 147;
    }

    public int getCurItemType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2402, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        // Returns the value fixed at construction, or 0 if the constructor was redirected before
        // assigning it.
        return curItemType;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2402, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Only 0 selects CountdownNotADItem; any nonzero type, including one other than 1 or 2,
        // builds a CountdownADItem.
        return curItemType == TYPE_ITEM_NOT_AD
                ? new CountdownNotADItem(this)
                : new CountdownADItem(this);
    }
}
