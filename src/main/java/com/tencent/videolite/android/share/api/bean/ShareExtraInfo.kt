package com.tencent.videolite.android.share.api.bean

import app.core.video.android.share.api.bean.AISharePosterParams
import app.operation.SubscribeConfigManager
import app.share.model.AIShareCopyParams

open class ShareExtraInfo @JvmOverloads constructor(
    var aiShareCopyParams: AIShareCopyParams? = null
) {
    open var canSharePoster: Boolean = false

    /**
     * The poster entry of the share panel: the program id of the copy params, shown while
     * canSharePoster is set.
     */
    val aiSharePosterParams: AISharePosterParams
        get() = AISharePosterParams(aiShareCopyParams?.id, canSharePoster)

    var sharePoster: (() -> Unit)? = {
        SubscribeConfigManager.getInstance().notifySharePosterShown(aiShareCopyParams?.id)
    }

    /**
     * Clearing the lambda drops its captured reference to this object; release() then does
     * nothing.
     */
    fun clearSharePoster() {
        sharePoster = null
    }

    /**
     * Called when the poster item of the share panel is chosen.
     */
    open fun release() {
        sharePoster?.invoke()
    }
}
