package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.AdItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveListItem;
import com.tencent.videolite.android.datamodel.model.AdItemInfo;

import java.util.List;

import app.feed.model.SimpleItem;

public class TvLiveListModel extends SimpleModel<ONATVLiveListItem> {
    public boolean isShow;
    public String unique_id;
    public List<TvBottomPosterModel> bottomPosterModels; // 直播底部列表
    public int curSelectIndex;
    public int isCopyRight;
    public int refreshId; // 刷新数字id
    public String channelId;
    public String seeBackTimestamp ;

    public AdItem pauseAdItem;//暂停广告
    public AdItemInfo adItemInfo;//广告item

    public TvLiveListModel(ONATVLiveListItem item) {
        super(item);
        // unique_id starts as an empty string, not null, in both constructors.
        unique_id = "";
    }

    /**
     * mShow is set only by the two-argument constructor; the other constructor leaves it false.
     * isShow is a separate field that neither constructor sets.
     */
    public boolean mShow;

    public TvLiveListModel(ONATVLiveListItem item,boolean mShow) {
        super(item);
        unique_id = "";
        this.mShow = mShow;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through this
     * model.
     */
    public void setList(List<TvBottomPosterModel> list){
        this.bottomPosterModels = list;
    }

    @Override
    public SimpleItem createItem() {
        return new TVLiveListItem(this);
    }
}
