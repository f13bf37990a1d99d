/*
 * Task states with the label each one shows; several states share one label.
 */
package com.tencent.videolite.android.business.badge.part.model

enum class UITaskState(val value: String) {
    NOT_STARTED("未开始"),
    IN_PROGRESS_NOT_COMPLETED("去完成"),
    IN_PROGRESS_COMPLETED("已完成"),
    END_NOT_COMPLETED("已结束"),
    END_COMPLETED("已完成"),
    END_CANNOT_COMPLETED("已结束")
}
