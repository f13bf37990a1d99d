package com.tencent.videolite.android.business.badge

/**
 * Posted when the badge detail dialog is shown (true) or dismissed (false).
 */
class BadgeDialogStateEvent(val isShowing: Boolean)
