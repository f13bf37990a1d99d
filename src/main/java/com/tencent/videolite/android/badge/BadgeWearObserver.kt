package com.tencent.videolite.android.badge

import java.lang.ref.WeakReference
import shared.video.lite.app.badge.BadgeWearInfo
import shared.video.lite.app.badge.BadgeWearListener

/**
 * Shared registry of weakly held badge listeners; every method locks on the observers list before
 * touching it.
 */
object BadgeWearObserver {
    // Held weakly so listeners can be collected without unregistering.
    private val observers = mutableListOf<WeakReference<BadgeWearListener>>()

    @JvmStatic
    fun registerObserver(observer: BadgeWearListener?){
        if(observer == null) return
        synchronized(observers) {
            // Compares by identity, so registering the same listener twice leaves one entry.
            if (observers.none { it.get() === observer }) {
                observers.add(WeakReference(observer))
            }
        }
    }

    @JvmStatic
    fun unregisterObserver(observer: BadgeWearListener?) {
        if(observer == null) return
        synchronized(observers) {
            // Also prunes references whose listeners were already collected.
            observers.removeAll { it.get() == null || it.get() === observer }
        }
    }

    @JvmStatic
    fun unregisterAll() {
        synchronized(observers) {
            observers.clear()
        }
    }

    // Listeners are copied under the lock and notified outside it.
    @JvmStatic
    fun notifyBadgeWear(badgeWearInfo: BadgeWearInfo) {
        synchronized(observers) {
            observers.removeAll { it.get() == null }
            // The local list shadows the field and holds strong references, so a callback that
            // registers or unregisters listeners changes the field, not the list being iterated.
            val observers = observers.mapNotNull { it.get() }
            observers
        }.forEach {
            it.onBadgeWear(badgeWearInfo)
        }
    }

    @JvmStatic
    fun notifyBadgeUnWear(id: String) {
        synchronized(observers) {
            // Same pruning and snapshot as notifyBadgeWear.
            observers.removeAll { it.get() == null }
            val observers = observers.mapNotNull { it.get() }
            observers
        }.forEach {
            it.onBadgeUnWear(id)
        }
    }

}
