/*
 * One shared receiver turns wired plug, becoming-noisy and Bluetooth headset connection broadcasts
 * into a HeadsetType and hands it to the observer HeadsetManager holds at that moment. register
 * and unregister each act once, tracked by the registered flag.
 */
package com.tencent.videolite.android.component.player.common.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;

/**
 * 监听耳机插拔 below Android 6.0, where AudioDeviceCallback is missing: the wired plug, becoming
 * noisy and Bluetooth headset connection broadcasts are turned into HeadsetManager types.
 */
public class LegacyHeadsetMonitor {

    public static final String TAG = "LegacyHeadsetMonitor";
    public static final LegacyHeadsetMonitor INSTANCE = new LegacyHeadsetMonitor();

    /**
     * True between register and unregister. Repeated calls then do nothing instead of registering
     * twice or unregistering an unknown receiver, which would throw.
     */
    public boolean registered;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogTools.logInfo2(TAG, "onReceive action = " + intent.getAction());
            // Looked up on each broadcast, so an observer set after registration is still told.
            // With none set, the broadcast is dropped.
            HeadsetManager.HeadsetObserver observer = HeadsetManager.getInstance().getHeadsetObserver();
            if (observer == null) {
                return;
            }
            // Checked in this order: Bluetooth first, then wired plug-in, then unplug. An intent
            // matching none of them notifies nothing.
            if (HeadsetIntentUtils.isBluetoothHeadSetPlugged(intent)) {
                observer.notifyChanged(HeadsetManager.HeadsetType.HEADSET_BLUETOOTH);
            } else if (HeadsetIntentUtils.isWireHeadSetPlugged(intent)) {
                observer.notifyChanged(HeadsetManager.HeadsetType.HEADSET_WIRE);
            } else if (HeadsetIntentUtils.isHeadSetUnPlugged(intent)) {
                observer.notifyChanged(HeadsetManager.HeadsetType.HEADSET_NONE);
            }
        }
    };

    public void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // The Bluetooth headset profile's connection-state broadcast, written as its literal
        // action string.
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        AppContextHolder.getContext().registerReceiver(receiver, filter);
        registered = true;
    }

    public void unregister() {
        if (!registered) {
            return;
        }
        AppContextHolder.getContext().unregisterReceiver(receiver);
        registered = false;
    }
}
