/*
 * Holds the medal-wall header data and listens for badge wear events. The constructor registers
 * with BadgeWearObserver, createItem remembers the item it builds, and the wear and unwear
 * callbacks forward to that item's updateBadge. Events that arrive before createItem runs are
 * dropped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.badge.BadgeWearObserver;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONABadgeWallUserInfoItem;

import shared.video.lite.app.badge.BadgeWearInfo;
import shared.video.lite.app.badge.BadgeWearListener;
import app.feed.model.SimpleItem;

/*
 * 我的勋章墙 头像和用户信息数据模型
 */
public class BadgeWallUserInfoModel extends SimpleModel<ONABadgeWallUserInfoItem> implements BadgeWearListener {

    /**
     * Only the item from the latest createItem call is kept, so callbacks update that one.
     */
    public BadgeWallUserInfoItem item;

    public BadgeWallUserInfoModel(ONABadgeWallUserInfoItem dataItem) {
        super(dataItem);
        BadgeWearObserver.registerObserver(this);
    }

    @Override
    public SimpleItem createItem() {
        item = new BadgeWallUserInfoItem(this);
        return item;
    }

    @Override
    public void onBadgeWear(@NonNull BadgeWearInfo badgeWearInfo) {
        if (item != null) {
            item.updateBadge(badgeWearInfo);
        }
    }

    @Override
    public void onBadgeUnWear(@NonNull String id) {
        if (item != null) {
            // The id is ignored: any unwear event clears whichever badge is shown.
            item.updateBadge(null);
        }
    }

}
