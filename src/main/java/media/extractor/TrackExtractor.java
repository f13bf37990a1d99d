/*
 * Wraps one Android MediaExtractor and reads a single elementary stream from it. getAudioFormat
 * and getVideoFormat scan the tracks by MIME prefix and record the first matching index.
 * readSample then selects the recorded track, preferring video when both are known, copies one
 * sample, keeps its time and flags, and advances. The nullable extractor field is the shared
 * state: release clears it, setDataSource replaces it, and each method that uses it checks for
 * null and returns null or -1 instead of failing. Apart from sneakyThrow, every method and
 * constructor can be handed off whole to a redirector from PatchRedirectCenter before its own body
 * runs.
 */
package media.extractor;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class TrackExtractor {
    @org.jetbrains.annotations.NotNull
    public static Companion COMPANION;
    @org.jetbrains.annotations.NotNull
    public static final String AUDIO_MIME_PREFIX = "audio/";
    @org.jetbrains.annotations.NotNull
    public static final String VIDEO_MIME_PREFIX = "video/";
    /**
     * Null after release; every method that touches it tests for null first.
     */
    @Nullable
    public MediaExtractor extractor;
    /**
     * -1, meaning no track, from the constructor until getAudioFormat finds an audio track;
     * readSample selects it only while videoTrackIndex is negative.
     */
    public int audioTrackIndex;
    /**
     * -1 until getVideoFormat finds a video track; once set, readSample selects this track in
     * preference to audio.
     */
    public int videoTrackIndex;
    public long startTime;
    /**
     * Flags of the sample most recently returned by readSample, 0 before the first read.
     */
    public int sampleFlags;
    /**
     * Time in microseconds of that same sample; seekTo does not update it.
     */
    public long sampleTime;

    static {
        // The Companion is only built when no redirector is returned for the static initializer.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
        } else {
            COMPANION = new Companion(null);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8544, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Chains to the no-argument constructor, then offers the marker to the redirector.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8544, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    // Prefers the video track; falls back to the audio track.
    private final void selectTrack() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Runs on every readSample; with both indices at -1, as right after construction, it
        // selects nothing, so a format lookup must come first.
        int videoTrackIndex = this.videoTrackIndex;
        if (videoTrackIndex >= 0) {
            MediaExtractor extractor = this.extractor;
            if (extractor != null) {
                extractor.selectTrack(videoTrackIndex);
            }
        } else {
            int audioTrackIndex = this.audioTrackIndex;
            if (audioTrackIndex >= 0) {
                MediaExtractor extractor = this.extractor;
                if (extractor != null) {
                    extractor.selectTrack(audioTrackIndex);
                }
            }
        }
    }

    public final int getAudioTrackIndex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return this.audioTrackIndex;
    }

    @Nullable
    public final MediaFormat getAudioFormat() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 7);
        if (redirector != null) {
            return (MediaFormat) redirector.redirect((short) 7, this);
        }
        MediaExtractor extractor = this.extractor;
        MediaFormat format = null;
        if (extractor != null) {
            int trackCount = extractor.getTrackCount();
            if (trackCount > 0) {
                // Walks tracks 0 to trackCount-1 and stops at the first match; e.g. with video/avc
                // at 0 and audio/mp4a-latm at 1, i=0 fails, next=1 is below 2, i becomes 1,
                // matches, and audioTrackIndex is set to 1.
                int i = 0;
                while (true) {
                    int next = i + 1;
                    MediaFormat trackFormat = extractor.getTrackFormat(i);
                    Intrinsics.checkNotNullExpressionValue(trackFormat, "it.getTrackFormat(i)");
                    String mime = trackFormat.getString("mime");
                    // ignoreCase is false, so the prefix must be lowercase; a track whose mime is
                    // null is skipped.
                    if (mime != null && StringsKt.startsWith(mime, "audio/", false)) {
                        this.audioTrackIndex = i;
                        break;
                    }
                    if (next >= trackCount) {
                        break;
                    }
                    i = next;
                }
            }
            // With no match the index keeps its earlier value, -1 on a fresh instance, and null is
            // returned.
            if (getAudioTrackIndex() >= 0) {
                format = extractor.getTrackFormat(getAudioTrackIndex());
            }
        }
        return format;
    }

    public final int getSampleFlags() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return this.sampleFlags;
    }

    public final long getSampleTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 4);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 4, this);
        }
        return this.sampleTime;
    }

    public final int getVideoTrackIndex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.videoTrackIndex;
    }

    @Nullable
    public final MediaFormat getVideoFormat() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 6);
        if (redirector != null) {
            return (MediaFormat) redirector.redirect((short) 6, this);
        }
        MediaExtractor extractor = this.extractor;
        MediaFormat format = null;
        if (extractor != null) {
            // Same scan as getAudioFormat with the "video/" prefix; the lowest-numbered video
            // track wins.
            int trackCount = extractor.getTrackCount();
            if (trackCount > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    MediaFormat trackFormat = extractor.getTrackFormat(i);
                    Intrinsics.checkNotNullExpressionValue(trackFormat, "it.getTrackFormat(i)");
                    String mime = trackFormat.getString("mime");
                    if (mime != null && StringsKt.startsWith(mime, "video/", false)) {
                        this.videoTrackIndex = i;
                        break;
                    }
                    if (next >= trackCount) {
                        break;
                    }
                    i = next;
                }
            }
            if (getVideoTrackIndex() >= 0) {
                format = extractor.getTrackFormat(getVideoTrackIndex());
            }
        }
        return format;
    }

    public final int readSample(@org.jetbrains.annotations.NotNull ByteBuffer byteBuffer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this, byteBuffer);
        }
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
        // Reselecting before each read makes a format lookup done between reads take effect on the
        // next one.
        selectTrack();
        MediaExtractor extractor = this.extractor;
        int size;
        if (extractor == null) {
            size = -1;
        } else {
            // A negative size means no sample is left to read.
            size = extractor.readSampleData(byteBuffer, 0);
        }
        // On failure sampleTime and sampleFlags keep the values of the last good sample and the
        // extractor is not advanced.
        if (size < 0) {
            return -1;
        }
        // Time and flags are read before advance so they belong to the sample just copied; after
        // advance they would describe the next one.
        MediaExtractor current = this.extractor;
        Intrinsics.checkNotNull(current);
        this.sampleTime = current.getSampleTime();
        current = this.extractor;
        Intrinsics.checkNotNull(current);
        this.sampleFlags = current.getSampleFlags();
        current = this.extractor;
        Intrinsics.checkNotNull(current);
        // Moves the extractor on so the next call returns a new sample.
        current.advance();
        return size;
    }

    public final void setDataSource(@org.jetbrains.annotations.NotNull String path) {
        // The body sits in a try so the checked IOException from MediaExtractor.setDataSource
        // escapes through sneakyThrow although this method declares none.
        try {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 12);
            if (redirector != null) {
                redirector.redirect((short) 12, this, path);
                return;
            }
            Intrinsics.checkNotNullParameter(path, "path");
            MediaExtractor previous = this.extractor;
            if (previous != null) {
                // The old extractor is released before the field is replaced so it is not left
                // open; track indices are not reset here.
                previous.release();
            }
            MediaExtractor extractor = new MediaExtractor();
            this.extractor = extractor;
            if (extractor != null) {
                extractor.setDataSource(path);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public final long seekTo(long timeUs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 10);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 10, this, timeUs);
        }
        MediaExtractor extractor = this.extractor;
        if (extractor != null) {
            // Mode 0 is SEEK_TO_PREVIOUS_SYNC, so the extractor lands on the last sync sample at
            // or before timeUs; e.g. with sync samples at 0 and 2,000,000 microseconds, seeking to
            // 1,500,000 returns 0.
            extractor.seekTo(timeUs, 0);
        }
        MediaExtractor current = this.extractor;
        // The returned time is the extractor's new position, not sampleTime, which changes only on
        // the next read.
        return current == null ? -1L : current.getSampleTime();
    }

    public final void setStartTime(long startTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, startTime);
            return;
        }
        this.startTime = startTime;
    }

    public final void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        MediaExtractor extractor = this.extractor;
        if (extractor != null) {
            extractor.release();
        }
        // Clearing the field makes later calls return -1 or null instead of touching a released
        // extractor; setDataSource can open a new one afterwards.
        this.extractor = null;
    }

    public TrackExtractor(@org.jetbrains.annotations.NotNull String path) throws IOException {
        Intrinsics.checkNotNullParameter(path, "path");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8545, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, path);
            return;
        }
        // Both indices start at -1 so no track is selected until a format lookup succeeds.
        this.audioTrackIndex = -1;
        this.videoTrackIndex = -1;
        MediaExtractor extractor = new MediaExtractor();
        this.extractor = extractor;
        if (extractor != null) {
            // Opening here lets an unreadable path fail construction with the declared
            // IOException.
            extractor.setDataSource(path);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged whatever its
        // type; the RuntimeException return type only lets callers write throw sneakyThrow(error)
        // and it never actually returns.
        throw (T) thrown;
    }
}
