package com.tencent.videolite.android.share.api.bean

import app.operation.SubscribeConfigManager

open class ShareExtraInfo @JvmOverloads constructor(
    var aiShareCopyParams: AIShareCopyParams? = null
) {
    open var canSharePoster: Boolean = false

    var sharePoster: (() -> Unit)? = {
        SubscribeConfigManager.getInstance().notifySharePosterShown(aiShareCopyParams?.id)
    }

    /**
     * Clearing the lambda drops its captured reference to this object; sharePoster() then does
     * nothing.
     */
    fun release() {
        sharePoster = null
    }

    open fun sharePoster() {
        sharePoster?.invoke()
    }
}
