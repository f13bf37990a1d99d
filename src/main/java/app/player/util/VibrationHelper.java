/*
 * Triggers short device vibrations through the system Vibrator service. vibrate and
 * vibrateForDuration use the caller's Context, do nothing when it is null, and buzz for 50 ms or
 * for the given length. vibrateShort and vibratePredefined use the app context from AppInitializer
 * and skip devices without a vibrator; on API 29 and above they play a predefined effect, and on
 * older releases they fall back to a plain 50 ms buzz. Every member first checks the patch
 * redirector.
 */
package app.player.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.common.AppInitializer;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VibrationHelper {

    /**
     * 震动50毫秒
     */
    public static void vibrate(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5770, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context);
            return;
        }
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The long argument is a length in milliseconds.
        vibrator.vibrate(50);
    }

    /**
     * 需要VIBRATE权限
     */
    public static void vibrateShort() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5770, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            return;
        }
        Vibrator vibrator = (Vibrator) AppInitializer.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // VibrationEffect.createPredefined exists only from API 29 (Q), so older releases take
            // the timed branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK));
            } else {
                vibrator.vibrate(50);
            }
        }
    }

    /**
     * 需要VIBRATE权限
     *
     * @param effectId API >= 29
     *                 EFFECT_DOUBLE_CLICK
     *                 EFFECT_TICK
     */
    public static void vibratePredefined(int effectId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5770, (short) 5);
        if (redirector != null) {
            // The int is passed boxed inside an Object array to the redirected version.
            redirector.redirect((short) 5, new Object[]{effectId});
            return;
        }
        Vibrator vibrator = (Vibrator) AppInitializer.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createPredefined(effectId));
            } else {
                // Below API 29 effectId is ignored, and every effect becomes the same 50 ms buzz.
                vibrator.vibrate(50);
            }
        }
    }

    /**
     * Same path as vibrate, with the length in milliseconds chosen by the caller.
     */
    public static void vibrateForDuration(Context context, long duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5770, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, duration);
            return;
        }
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(duration);
    }

    public VibrationHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5770, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
