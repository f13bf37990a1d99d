package com.tencent.videolite.android.business.common.event

/**
 * Tells the badge wall cells that the badge with this id now shows another image.
 */
class BadgeUpdateEvent(val badgeId: String?, val image: Image) {
    class Image(val url: String?)
}
