/*
 * Reads and adjusts the music stream volume through the AudioManager fetched once in the
 * constructor. changeLevel keeps a working 0 to 1 fraction that is seeded from the current volume
 * on the first call after reset. It then accumulates signed ratios and writes back the matching
 * whole volume step. Each method first defers to a PatchRedirectCenter redirector for class id
 * 10015 and its method index when one exists, skipping the local body.
 */
package app.device.levels;

import android.content.Context;
import android.media.AudioManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import app.common.AppHolder;

/**
 * Music stream volume.
 */
public class VolumeControl implements LevelControl {

    public static final int DEFAULT_LEVEL = 50;

    public static final int MAX_LEVEL = 100;

    public AudioManager audioManager;

    /**
     * Working volume fraction; -1 means unseeded, and reset restores that value.
     */
    public float level;

    public VolumeControl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10015, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        level = -1;
        audioManager = (AudioManager) AppHolder.provide().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public float getLevel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10015, (short) 4);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 4, this);
        }
        try {
            // The stream volume is queried twice, once for the log line and once for the returned
            // value.
            LogTools.logVerbose2("getCurrent", "getCurrent = " + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            int currentState = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            return currentState;
        } catch (Exception e) {
            // Any exception from the query yields the default 50.
            return DEFAULT_LEVEL;
        }

    }

    @Override
    public void changeLevel(float ratio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10015, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, Float.valueOf(ratio)});
            return;
        }
        // Current step over the stream maximum, e.g. volume 9 of 15 gives 0.6.
        if (level <= -1) {
            //first call in this loop
            level = getLevel() / getMaxLevel();
        }
        level += ratio;
        // Clamped to 0..1 so the computed step stays between 0 and the stream maximum.
        if (level > 1) {
            level = 1;
        }
        if (level < 0) {
            level = 0;
        }

        // Converts the fraction back to a whole step by truncating: 0.65 of 15 is 9.75, which is
        // set as 9.
        int targetVolNow = (int) (getMaxLevel() * level);

        try {
            // Flags 0 changes the volume without showing the system volume UI or playing a sound.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolNow, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public float getMaxLevel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10015, (short) 2);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 2, this);
        }
        try {
            // The device maximum is returned as a float; if querying it throws, 100 is used
            // instead.
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            return MAX_LEVEL;
        }
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10015, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        level = -1;
    }

}
