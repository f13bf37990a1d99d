package com.tencent.videolite.android.business.framework.model.deepsight

import app.icc.binding.PayloadMarker

/**
 * Service of the deep-sight tab for its loop items: how far (in percent) the header progress may run.
 */
interface DeepSightLoopItemIcc : PayloadMarker {
    val maxPercent: Int
}
