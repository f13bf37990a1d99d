/*
 * Decides whether the gift-effect tip may show in a live room, using two persisted key-value
 * entries: canTipsShow reads the room list and the clicked flag that addTipsLiveRoom and
 * onMoreGiftEffectClicked write.
 */
package com.tencent.videolite.android.gift.ui

import android.app.Activity
import com.tencent.videolite.android.component.player.bulletplayer.BulletPlayers
import app.obmetec.typed.KvBoolean
import app.obmetec.typed.KvString
import kotlin.jvm.JvmStatic

object GiftTips {

    private val tipsLiveRoomsKV = KvString("tipsLiveRooms", "")
    private val hasMoreGiftEffectClicked = KvBoolean("hasMoreGiftEffectClicked", false)
    private const val MAX_TIPS_LIVE_ROOMS = 3

    /**
     * Read from storage once, on first use; after that, addTipsLiveRoom updates this in-memory
     * list and rewrites the stored comma-joined string from it.
     */
    private val tipsLiveRooms by lazy { tipsLiveRoomsKV.get().split(",").toMutableList() }

    @JvmStatic
    fun addTipsLiveRoom(pid: String?) {
        if (pid.isNullOrEmpty()) {
            return
        }
        // A pid already in the list is skipped, so each room is stored at most once and the
        // storage is not rewritten for it.
        if (!tipsLiveRooms.contains(pid)) {
            tipsLiveRooms.add(pid)
            tipsLiveRoomsKV.set(tipsLiveRooms.joinToString(","))
        }
    }

    @JvmStatic
    fun canTipsShow(activity: Activity?, pid: String?): Boolean {
        if (pid.isNullOrEmpty()) {
            return false
        }
        val bulletPlayer = BulletPlayers.getBulletPlayer(activity)
        // 如果有播放弹幕则不进行礼物特效提示
        if (null != bulletPlayer && bulletPlayer.isPlaying) {
            return false
        }
        // Returns false when more than three rooms are recorded, the flag is set, or this pid is
        // already listed; for example, with four rooms stored, every pid is refused.
        return !(tipsLiveRooms.size > MAX_TIPS_LIVE_ROOMS || hasMoreGiftEffectClicked.get() || tipsLiveRooms.contains(
            pid
        ))
    }

    @JvmStatic
    fun onMoreGiftEffectClicked() {
        hasMoreGiftEffectClicked.set(true)
    }

}
