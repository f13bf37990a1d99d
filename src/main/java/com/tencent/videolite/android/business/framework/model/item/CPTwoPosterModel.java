/*
 * Wraps an ONACPTwoPosterItem as a list model whose createItem builds a CPTwoPosterItem from this
 * model. Alongside the wrapped data, the model carries page state for the item: pageCpId,
 * lastPlayingVid and fromCPPage.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPTwoPosterItem;

import app.feed.model.SimpleItem;

public class CPTwoPosterModel extends SimpleModel<ONACPTwoPosterItem> {
    public static String FROM_CP_PAGE_KEY = "fromCpPage";

    public String pageCpId;
    public String lastPlayingVid;
    public boolean fromCPPage;

    public CPTwoPosterModel(ONACPTwoPosterItem twoPosterItem) {
        super(twoPosterItem);
    }

    @Override
    public SimpleItem createItem() {
        return new CPTwoPosterItem(this);
    }
}
