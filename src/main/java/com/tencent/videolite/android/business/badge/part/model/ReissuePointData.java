package com.tencent.videolite.android.business.badge.part.model;

import com.tencent.videolite.android.datamodel.cctvjce.TaskBadgeInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Row data for making up a badge task with points: the task's badge info (its supplementIntegral
 * is the cost) and whether the user holds enough points.
 */
public final class ReissuePointData {
    @NotNull
    private final TaskBadgeInfo taskBadgeInfo;
    private final boolean canExchange;

    public ReissuePointData(@NotNull TaskBadgeInfo taskBadgeInfo, boolean canExchange) {
        this.taskBadgeInfo = taskBadgeInfo;
        this.canExchange = canExchange;
    }

    @NotNull
    public TaskBadgeInfo getTaskBadgeInfo() {
        return taskBadgeInfo;
    }

    public boolean getCanExchange() {
        return canExchange;
    }
}
