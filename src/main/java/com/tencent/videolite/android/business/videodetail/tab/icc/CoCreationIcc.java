/*
 * Payload-marked interface with one call, showCoCreationDialog, taking a list of FollowActorItem
 * entries.
 */
package com.tencent.videolite.android.business.videodetail.tab.icc;

import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import java.util.List;

import app.icc.binding.PayloadMarker;

public interface CoCreationIcc extends PayloadMarker {
    void showCoCreationDialog(List<FollowActorItem> list);
}
