/*
 * Reads and adjusts the screen brightness of whichever activity ActivityMonitor reports on top.
 * Reads use a 0 to 255 scale, and writes use a 0 to 1 fraction on the window. A gesture calls
 * changeLevel repeatedly with small signed ratios: the first call after reset seeds the stored
 * fraction from the current brightness, and later calls add to it, so calling reset makes the next
 * adjustment start from the live brightness again. Each method first asks PatchRedirectCenter for
 * a redirector under class id 10014 and its own method index; if one is returned, the call is
 * handed to it and the local body is skipped.
 */
package app.device.levels;

import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.activity.util.ActivityMonitor;
import app.common.AppHolder;

/**
 * Screen brightness of the top activity's window.
 */
public class BrightnessControl implements LevelControl {
    public static final int DEFAULT_LEVEL = 127;

    public static final int MAX_LEVEL = 255;

    /**
     * Working brightness as a 0 to 1 fraction; -1 or below marks it unseeded, so the next
     * changeLevel reads the current brightness first.
     */
    public float level;

    public BrightnessControl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10014, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        level = -1;
    }


    @Override
    public float getLevel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10014, (short) 5);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 5, this);
        }
        // With no top activity, or one that is finishing, there is no window to read, so the
        // default 127 is returned.
        if (ActivityMonitor.getTopActivity() == null
                || ActivityMonitor.getTopActivity().isFinishing()) {
            return DEFAULT_LEVEL;
        }
        float b = ActivityMonitor.getTopActivity().getWindow().getAttributes().screenBrightness;
        // A window screenBrightness of -1 means the window does not override the system setting,
        // so the system SCREEN_BRIGHTNESS value (0 to 255) is read instead; any exception falls
        // back to 127.
        if (b == -1) {
            try {
                return Settings.System.getInt(AppHolder.provide().getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS,
                        DEFAULT_LEVEL);
            } catch (Exception e) {
                return DEFAULT_LEVEL;
            }
        }
        // The window value is a 0 to 1 fraction, scaled to 0 to 255 and truncated; for example 0.5
        // gives 127.
        return (int) (b * MAX_LEVEL);
    }

    @Override
    public void changeLevel(float ratio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10014, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, Float.valueOf(ratio)});
            return;
        }
        // Seeds the fraction from the live brightness, e.g. 204 / 255 = 0.8; after that,
        // successive ratios accumulate on the stored value instead of rereading the window.
        if (level <= -1) {
            //first call in this loop
            level = getLevel() / getMaxLevel();
        }
        level += ratio;
        // Clamps to 0..1: from 0.8, a ratio of +0.3 gives 1.1, which is held at 1.
        if (level > 1) {
            level = 1;
        }
        if (level < 0) {
            level = 0;
        }
        // The stored fraction is already updated at this point, so with no usable activity only
        // the window write is skipped.
        if (ActivityMonitor.getTopActivity() == null
                || ActivityMonitor.getTopActivity().isFinishing()) {
            return;
        }
        Window window = ActivityMonitor.getTopActivity().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The params are changed and then passed back through setAttributes, which is what makes
        // the window apply the new brightness.
        params.screenBrightness = level;
        window.setAttributes(params);
    }

    public float getStoredLevel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10014, (short) 4);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 4, this);
        }
        return level;
    }

    @Override
    public float getMaxLevel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10014, (short) 2);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 2, this);
        }
        return MAX_LEVEL;
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10014, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        level = -1;
    }

}
