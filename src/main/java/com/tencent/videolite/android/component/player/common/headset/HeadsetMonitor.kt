/*
 * Turns audio-output changes into headset state codes sent to the observer held by HeadsetManager.
 * startMonitoring registers this object as an AudioDeviceCallback and registers a broadcast
 * receiver for headset-plug and becoming-noisy intents. Device callbacks rescan all outputs
 * through checkBluetoothStatus, while broadcasts are mapped from their "state" extra.
 * isBluetoothConnected is shared by both paths, so a wired unplug with state 0 reports no headset
 * only when the last scan found no Bluetooth output.
 */
package com.tencent.videolite.android.component.player.common.headset

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build

import androidx.annotation.RequiresApi

import com.tencent.videolite.android.component.log.LogTools

import app.config.flags.AppContextHolder

/**
 * 监听蓝牙设备和有线耳机的插拔
 *
 * <p>Android >= 23 时使用 AudioDeviceCallback 监听蓝牙耳机插拔
 * <p>使用 ACTION_HEADSET_PLUG 广播监听有线耳机插拔
 * <p>使用 ACTION_AUDIO_BECOMING_NOISY 广播监听断开设备后的音频输出切换
 */
@RequiresApi(Build.VERSION_CODES.M)
object HeadsetMonitor : AudioDeviceCallback() {
    private val TAG = HeadsetMonitor::class.java.simpleName
    private val audioManager = AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Refreshed only by checkBluetoothStatus and read by both the receiver and the removal
     * callback.
     */
    private var isBluetoothConnected = false
    private var isWiredConnected = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Becomes -1 when the intent has no state extra, so neither the 1 nor the 0 branch
            // runs unless the first check matches.
            val state = intent.getIntExtra("state", -1);
            LogTools.logInfo2(TAG, "onReceive state = $state, action = $action")

            // This check runs first, so when it matches, code 3 is sent even if a Bluetooth output
            // is present.
            if (HeadsetIntentUtils.isWireHeadSetUnPlugged(intent)){
                onNoHeadset()
            } else if (state == 1) {
                onWiredConnected()
            } else if (state == 0) {
                // With state 0 and Bluetooth found by the last scan, nothing is sent and the
                // Bluetooth state stands.
                if (!isBluetoothConnected) {
                    onNoHeadset()
                }
            }
        }
    }

    private fun checkBluetoothStatus() {
        // Scans every current output rather than the added or removed arrays, so the flag reflects
        // the whole device set.
        val audioDeviceInfoArr = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        audioDeviceInfoArr.forEach {
            LogTools.logInfo2(TAG, "checkBluetoothStatus device.type = ${it.type}")
        }
        // A speaker plus an A2DP output gives true, and a speaker alone gives false.
        isBluetoothConnected = audioDeviceInfoArr.any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP }
    }

    private fun onBluetoothConnected() {
        LogTools.logInfo2(TAG, "onBluetoothConnected")
        // Each notify method fetches the observer afresh, and the safe call sends nothing when
        // none is set.
        val headsetObserver = HeadsetManager.getInstance().getHeadsetObserver()
        // 1: 蓝牙耳机已连接
        headsetObserver?.notifyChanged(1)
    }

    private fun onNoHeadset() {
        LogTools.logInfo2(TAG, "onNoHeadset")
        val headsetObserver = HeadsetManager.getInstance().getHeadsetObserver()
        // 3: 无耳机
        headsetObserver?.notifyChanged(3)
    }

    private fun onWiredConnected() {
        LogTools.logInfo2(TAG, "onWiredConnected")
        val headsetObserver = HeadsetManager.getInstance().getHeadsetObserver()
        // 2: 有线耳机已连接
        headsetObserver?.notifyChanged(2)
    }

    /**
     * Code 1 is sent whenever any Bluetooth output exists after the scan, even if the added device
     * is not Bluetooth, so it can repeat.
     */
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
        LogTools.logInfo2(TAG, "onAudioDevicesAdded")
        checkBluetoothStatus()
        if (isBluetoothConnected) {
            onBluetoothConnected()
        }
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
        LogTools.logInfo2(TAG, "onAudioDevicesRemoved")
        checkBluetoothStatus()
        // Code 3 is sent only when both flags are false after the rescan.
        if (!isBluetoothConnected && !isWiredConnected) {
            onNoHeadset()
        }
    }

    fun startMonitoring() {
        // A null handler delivers the device callbacks on the main looper.
        audioManager.registerAudioDeviceCallback(this, null)
        val intentFilter = IntentFilter()
        intentFilter.apply {
            addAction(Intent.ACTION_HEADSET_PLUG)
            addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        }
        AppContextHolder.getContext().registerReceiver(receiver, intentFilter)
    }

    fun stopMonitoring() {
        audioManager.unregisterAudioDeviceCallback(this)
    }
}
