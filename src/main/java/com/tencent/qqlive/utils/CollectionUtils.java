/*
 * Null-tolerant size and emptiness checks for collections, maps, arrays and text, plus a check for
 * whether audio is routed to a Bluetooth headset.
 */
package com.tencent.qqlive.utils;

import android.content.Context;
import android.media.AudioManager;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    /**
     * null counts as size 0.
     */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int size(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    public static <T> int size(T[] array) {
        return array == null ? 0 : array.length;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Whether the audio currently goes to a Bluetooth headset (A2DP or SCO).
     */
    @SuppressWarnings("deprecation")
    public static boolean isBluetoothHeadsetOn() {
        // Uses the process Application, so callers need no context; without one the answer is
        // false.
        Context context = AndroidUtils.getCurrentApplication();
        if (context == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Either the A2DP or the SCO route being on counts as a headset.
        return audioManager != null && (audioManager.isBluetoothA2dpOn() || audioManager.isBluetoothScoOn());
    }
}
