/*
 * A function object that returns a new VideoPublishLauncher on each call.
 */
package com.pelvania.yangshipin.app.androidp.gpai.edit

import app.publish.gpai.VideoPublishLauncher

object PubDataHelperFactory : () -> VideoPublishLauncher {
    override fun invoke(): VideoPublishLauncher {
        return VideoPublishLauncher()
    }
}
