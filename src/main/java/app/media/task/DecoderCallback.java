package app.media.task;

import android.media.Image;

import java.util.Map;

import app.codec.VideoInfo2;

/**
 * A task's callback takes part in that task's equals and hashCode.
 */
public interface DecoderCallback {

    void onError(@x.f.a.NotNull String msg);

    void onFinish();

    void onFrame(@x.f.a.NotNull Image image, @x.f.a.Nullable Map<String, ? extends Object> extra);

    void onResult(@x.f.a.NotNull VideoInfo2 result);

    void onStart();
}
