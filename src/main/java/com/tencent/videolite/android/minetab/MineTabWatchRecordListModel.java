/*
 * Wraps an ONAMineTabHistoryItem and builds a MineTabWatchRecordListItem to show it. It also holds
 * a mixed list of watch records and counts. That list is filled from outside and converted into
 * child models each time the item binds.
 */
package com.tencent.videolite.android.minetab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMineTabHistoryItem;

import java.util.ArrayList;

import app.feed.model.SimpleItem;

public class MineTabWatchRecordListModel extends SimpleModel<ONAMineTabHistoryItem> {

    /**
     * Holds WatchRecordUiData and Integer entries; other types are ignored when the item converts
     * the list.
     */
    public ArrayList<Object> list;

    public MineTabWatchRecordListModel(ONAMineTabHistoryItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16504, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
            return;
        }
        // Starts empty so binding before anything is added shows no entries instead of failing; a
        // redirected constructor skips this and leaves it null.
        list = new ArrayList<>();
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16504, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new MineTabWatchRecordListItem(this);
    }
}
