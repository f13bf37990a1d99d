/*
 * Receives a decode's events: start, each decoded Image with optional extras, a VideoInfo2 result,
 * an error message, and finish.
 */
package app.media.task;

import android.media.Image;

import java.util.Map;

import app.codec.VideoInfo2;

public interface DecoderCallback {

    void onError(@org.jetbrains.annotations.NotNull String msg);

    void onFinish();

    void onFrame(@org.jetbrains.annotations.NotNull Image image, @org.jetbrains.annotations.Nullable Map<String, ? extends Object> extra);

    void onResult(@org.jetbrains.annotations.NotNull VideoInfo2 result);

    void onStart();
}
