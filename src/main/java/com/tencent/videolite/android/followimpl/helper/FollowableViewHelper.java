package com.tencent.videolite.android.followimpl.helper;

import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.follow.FollowStateBean;

import app.follow.CacheHolder;

public class FollowableViewHelper {

    /**
     * Sends the follow (1) or unfollow (0) of the item to the follow cache, which requests it from
     * the server and tells the bound views the result. Nothing happens without follow info.
     */
    public static void handleFollow(FollowInfo info, int followState) {
        if (info == null) {
            return;
        }
        CacheHolder.getCache().requestFollow(new FollowStateBean(info.dataKey, followState, false), info.userType);
    }
}
