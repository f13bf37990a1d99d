/*
 * Wraps one ONATVProgramItem together with display flags, a source type and a pid, and creates a
 * TvProgramItem that receives this model. The flags are public fields that callers set after
 * construction; the constructor only sets isShowBgColor, to false.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVProgramItem;

import app.feed.model.SimpleItem;

public class TvProgramModel extends SimpleModel<ONATVProgramItem> {

    public boolean isShowBgColor;
    public boolean isShowBubble;
    public boolean isAnchorFromSearch;
    public boolean isShow;
    public boolean isTvShowChoose;
    public int sourceType;
    public String pid;

    public TvProgramModel(ONATVProgramItem originData) {
        super(originData);
        isShowBgColor = false;
    }

    @Override
    public SimpleItem createItem() {
        return new TvProgramItem(this);
    }
}
