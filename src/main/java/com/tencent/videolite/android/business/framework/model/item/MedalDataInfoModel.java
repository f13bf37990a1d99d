/*
 * Wraps a MedalDataInfo record with the match and board ids it belongs to, and builds a
 * MedalDataInfoItem when the list asks for an item. Each method first asks the hot-patch center
 * for a redirector; if one is installed, the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDataInfo;

import app.feed.model.SimpleItem;

public class MedalDataInfoModel extends SimpleModel<MedalDataInfo> {
    public String matchId;
    public String boardId;

    /**
     * When a redirector takes over, matchId and boardId are not assigned here and stay null unless
     * the patch sets them.
     */
    public MedalDataInfoModel(MedalDataInfo data,String matchId,String boardId) {
        super(data);
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2843, (short) 1);
        if (localRedirector != null) {
            localRedirector.redirect((short) 1, this, data, matchId, boardId);
            return;
        }
        this.matchId = matchId;
        this.boardId = boardId;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2843, (short) 2);
        if (localRedirector != null) {
            return (SimpleItem) localRedirector.redirect((short) 2, this);
        }
        return new MedalDataInfoItem(this);
    }



}
