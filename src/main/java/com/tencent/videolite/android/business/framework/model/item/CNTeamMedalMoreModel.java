/*
 * Holds the Action behind a "more" row, plus a match id and a share-option flag, and creates the
 * CNTeamMedalMoreItem that draws it. That item reads the Action through mOriginData for clicks and
 * reads hasShareOpt for its height.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.feed.model.SimpleItem;

public class CNTeamMedalMoreModel extends SimpleModel<Action> {

    public String matchId;
    /**
     * True selects the taller 82dp inner view in CNTeamMedalMoreItem.bindView; false selects the
     * 60dp one.
     */
    public boolean hasShareOpt;

    public CNTeamMedalMoreModel(Action originData, String matchId, boolean hasShareOpt) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2587, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, originData, matchId, Boolean.valueOf(hasShareOpt)});
            return;
        }
        this.matchId = matchId;
        this.hasShareOpt = hasShareOpt;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2587, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new CNTeamMedalMoreItem(this);
    }
}
