/*
 * Tracks whether a wired or Bluetooth headset is connected and notifies registered
 * HeadsetPlugListener instances when that state changes. getInstance hands out the manager built
 * by the factory in sInstance. Building it creates one HeadsetObserver and starts HeadsetMonitor
 * on Android M and later, or LegacyHeadsetMonitor below that. release stops whichever monitor that
 * same SDK check selects. Plug state enters through HeadsetObserver.notifyChanged with a
 * HeadsetType value, and the observer's volatile flags hold the state that isHeadsetOn reads.
 */
package com.tencent.videolite.android.component.player.common.headset;

import android.media.AudioManager;
import android.os.Build;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

/**
 * @description: 耳机管理器
 */
public class HeadsetManager {

    /**
     * Assigned in the static block only when no redirector handles class initialization; its
     * create ignores args and returns a new HeadsetManager.
     */
    public static SingletonFactory<HeadsetManager> sInstance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6821, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            sInstance = new SingletonFactory<HeadsetManager>() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6817, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                @Override
                public HeadsetManager create(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6817, (short) 2);
                    if (redirector != null) {
                        return (HeadsetManager) redirector.redirect((short) 2, this, args);
                    }
                    return new HeadsetManager();
                }
            };
        }
    }

    /**
     * Holds the plug flags and sends each plug state change to the listeners in ObservableBase's
     * list, iterating from the last index to the first.
     */
    public static class HeadsetObserver extends ObservableBase<HeadsetManager.HeadsetPlugListener> {

        public volatile boolean mIsBluetoothPlugged;
        public volatile boolean mIsWirePlugged;
        /**
         * The combined flag that listeners are told about: it becomes true on either kind of plug
         * and becomes false only on HEADSET_NONE, which also clears both per-type flags.
         */
        public volatile boolean mIsHeadsetPlugged;
        /**
         * Maximum music-stream volume, captured once when the observer is constructed.
         */
        public int mMaxVolume;
        /**
         * Stays false until the first real unplug; while false, a NONE report lowers a full music
         * volume to half.
         */
        public boolean mIsHeadSetHaveUnPlugged;

        public HeadsetObserver() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6818, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            mIsHeadSetHaveUnPlugged = false;
            mMaxVolume = Utils.getMaxStreamVolume(AudioManager.STREAM_MUSIC);
        }

        public void notifyChanged(@HeadsetType int type) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6818, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, type);
                return;
            }
            // Runs before the switch and regardless of plug state: at max 15 and current volume
            // 15, the volume becomes 7 through integer division. The latch is set only after a
            // real unplug, so repeated NONE reports with no prior plug can trigger this again.
            if (type == HeadsetType.HEADSET_NONE && !mIsHeadSetHaveUnPlugged) {
                if (Utils.getStreamVolume(AudioManager.STREAM_MUSIC) == mMaxVolume) {
                    Utils.setStreamVolume(AudioManager.STREAM_MUSIC, mMaxVolume / 2, AudioManager.FLAG_PLAY_SOUND);
                }
            }

            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_Headset", "",
                    "notifyChanged  type " + type + " mIsBluetoothPlugged " + mIsBluetoothPlugged + " mIsWirePlugged " + mIsWirePlugged + " mIsHeadsetPlugged " + mIsHeadsetPlugged);
            switch (type) {
                case HeadsetType.HEADSET_BLUETOOTH:
                    // A repeated Bluetooth plug is ignored, so listeners hear true once per
                    // transition; a Bluetooth plug while a wired headset is connected still
                    // notifies true again.
                    if (mIsBluetoothPlugged) return;
                    mIsBluetoothPlugged = true;
                    mIsHeadsetPlugged = true;
                    List<HeadsetPlugListener> observers = getObservers();
                    for (int i = observers.size() - 1; i >= 0; i--) {
                        observers.get(i).onHedSetPlugStateChange(true);
                    }
                    break;
                case HeadsetType.HEADSET_NONE:
                    // Both per-type flags are cleared whichever source left, so a later plug of
                    // either kind notifies again.
                    mIsBluetoothPlugged = false;
                    mIsWirePlugged = false;
                    // Returns early when nothing was marked plugged, so listeners receive false
                    // only after a true.
                    if (!mIsHeadsetPlugged) return;
                    mIsHeadsetPlugged = false;
                    List<HeadsetPlugListener> observers2 = getObservers();
                    if (observers2 != null && observers2.size() > 0) {
                        for (int i = observers2.size() - 1; i >= 0; i--) {
                            observers2.get(i).onHedSetPlugStateChange(false);
                        }
                    }
                    // Latches after the first real unplug, which turns off the volume halving
                    // above for later NONE reports.
                    if (!mIsHeadSetHaveUnPlugged) {
                        mIsHeadSetHaveUnPlugged = true;
                    }
                    break;
                case HeadsetType.HEADSET_WIRE:
                    // Same de-duplication as the Bluetooth branch, keyed on the wired flag.
                    if (mIsWirePlugged) return;
                    mIsWirePlugged = true;
                    mIsHeadsetPlugged = true;
                    List<HeadsetPlugListener> observers3 = getObservers();
                    for (int i = observers3.size() - 1; i >= 0; i--) {
                        observers3.get(i).onHedSetPlugStateChange(true);
                    }
                    break;
                // Any other type value is logged above but changes no state.
                default:
                    break;
            }
        }

    }

    /**
     * Called with true on each new wired or Bluetooth plug and with false once when a NONE report
     * follows a plug.
     */
    public interface HeadsetPlugListener {
        void onHedSetPlugStateChange(boolean isPlug);
    }

    public HeadsetManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6821, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mHeadsetObserver = new HeadsetObserver();
        // The observer is built before this step; an exception thrown while starting a monitor is
        // printed and swallowed, so construction still succeeds.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                HeadsetMonitor.INSTANCE.startMonitoring();
            } else {
                LegacyHeadsetMonitor.INSTANCE.register();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call goes through the factory's get, and the constructor it reaches is where monitoring
     * starts.
     */
    public static HeadsetManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6821, (short) 2);
        if (redirector != null) {
            return (HeadsetManager) redirector.redirect((short) 2);
        }
        return sInstance.get();
    }

    public HeadsetObserver mHeadsetObserver;

    public HeadsetManager.HeadsetObserver getHeadsetObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6821, (short) 3);
        if (redirector != null) {
            return (HeadsetObserver) redirector.redirect((short) 3, this);
        }
        return mHeadsetObserver;
    }

    public boolean isHeadsetOn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6821, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        // Reads the combined volatile flag, which is true while any plug has been reported since
        // the last NONE that followed a plug.
        return mHeadsetObserver.mIsHeadsetPlugged;
    }

    /**
     * Source-retained int constants used as the type argument of notifyChanged; any other value
     * falls through to its default branch.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HeadsetType {
        int HEADSET_BLUETOOTH = 1;
        int HEADSET_WIRE = 2;
        int HEADSET_NONE = 3;
    }

    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6821, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Stops the monitor chosen by the same SDK check the constructor uses; errors are printed
        // and swallowed, and the observer and its flags are left unchanged.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                HeadsetMonitor.INSTANCE.stopMonitoring();
            } else {
                LegacyHeadsetMonitor.INSTANCE.unregister();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
