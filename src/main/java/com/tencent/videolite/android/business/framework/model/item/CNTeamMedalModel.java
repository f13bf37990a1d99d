/*
 * Pairs one MedalInfo with a match id and builds the CNTeamMedalItem that displays the record.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.MedalInfo;

import app.feed.model.SimpleItem;

public class CNTeamMedalModel extends SimpleModel<MedalInfo> {

    /**
     * Used only as the item_id page parameter when CNTeamMedalItem attaches report data.
     */
    public String matchId;

    public CNTeamMedalModel(MedalInfo obj, String matchId) {
        super(obj);
        this.matchId = matchId;
    }

    @Override
    public SimpleItem createItem() {
        CNTeamMedalItem item = new CNTeamMedalItem(this);
        return item;
    }

}
