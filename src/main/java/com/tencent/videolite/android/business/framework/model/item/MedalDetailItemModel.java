/*
 * Pairs one MedalDetailsItem with the match id used for report page parameters and a last-row
 * flag, and builds a MedalDetailItem to render them. Each method defers to a hot-patch redirector
 * when one is installed.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDetailsItem;

import app.feed.model.SimpleItem;

public class MedalDetailItemModel extends SimpleModel<MedalDetailsItem> {
    /**
     * Not set by the constructor; it stays false until a caller marks the final row, which hides
     * that row's time-line view.
     */
    public boolean isLastItem;
    public String matchId;

    public MedalDetailItemModel(MedalDetailsItem data,String matchId) {
        super(data);
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2849, (short) 1);
        if (localRedirector != null) {
            localRedirector.redirect((short) 1, this, data, matchId);
            // When redirected, matchId stays null unless the patch sets it.
            return;
        }
        this.matchId = matchId;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2849, (short) 2);
        if (localRedirector != null) {
            return (SimpleItem) localRedirector.redirect((short) 2, this);
        }
        return new MedalDetailItem(this);
    }



}
