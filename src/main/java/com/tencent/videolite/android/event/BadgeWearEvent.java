package com.tencent.videolite.android.event;

import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;

import java.util.List;

import shared.video.lite.app.badge.BadgeWearInfo;

/** A badge put on: its id, its lit picture and the labels that now show. */
public class BadgeWearEvent implements BadgeWearInfo {

    public final String badgeId;
    public final String brightBadgeUrl;
    private final List<UserLabelItem> labels;

    public BadgeWearEvent(String badgeId, String brightBadgeUrl, List<UserLabelItem> labels) {
        this.badgeId = badgeId;
        this.brightBadgeUrl = brightBadgeUrl;
        this.labels = labels;
    }

    @Override
    public List<UserLabelItem> getLabels() {
        return labels;
    }
}
