/*
 * Turns a permission request result into the next panel action. When permission is granted it
 * saves or pre-downloads, and otherwise it shows the permission dialog.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.cutvideolayer

import permission.PermissionManager

/**
 * 申请权限的结果回调
 */
internal class SaveImagePermissionListener(private val isSave: Boolean, private val panel: CutVideoPanel) : PermissionManager.OnRequestPermissionResultListener {

    override fun onRequestPermissionResult(permission: String?, granted: Boolean, noAsk: Boolean) {
        if (granted) {
            if (isSave) {
                // cutState 为 0 时保存视频，否则保存 gif
                val gifPathPrefix = (panel.stateMachine?.cutState == 0)
                if (gifPathPrefix) {
                    panel.saveVideo2Sdcard(panel.savePath)
                } else {
                    panel.saveGif2LocalPath(panel.savePath)
                }
            } else {
                // isSave false means the request was made for pre-downloading rather than saving.
                panel.preDownload()
            }
        } else {
            panel.permissionDialog(isSave)
        }
    }

    /**
     * A permanent denial leads to the same dialog as a plain denial.
     */
    override fun onRequestPermissionEverDeny(permission: String?) {
        panel.permissionDialog(isSave)
    }


}
