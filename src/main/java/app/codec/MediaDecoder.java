/*
 * Contract for a sample source: set its input and start time, read samples into a caller's buffer,
 * seek, report position, format and track, and stop.
 */
package app.codec;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaDecoder {
    @Nullable
    MediaFormat getFormat();

    int getTrackIndex();

    int readSample(@NotNull ByteBuffer byteBuffer);

    long getCurrentPosition();

    long seek(long position);

    void setStartTime(long startTime);

    void setSource(@NotNull String source);

    void stop();
}
