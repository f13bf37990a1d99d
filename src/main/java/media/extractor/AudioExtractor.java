/*
 * Exposes the audio stream of a media file through the MediaDecoder interface by forwarding each
 * call to one TrackExtractor. getFormat must come before readSample: it scans for the first audio
 * track and stores its index, and only then does readSample select a track and copy samples. Each
 * method first asks PatchRedirectCenter for a redirector under this class's number and its own
 * method number; when one comes back, the call goes to it and the body below is skipped.
 */
package media.extractor;

import android.media.MediaFormat;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;
import app.codec.MediaDecoder;

public final class AudioExtractor implements MediaDecoder {
    /**
     * Created by the constructor, which opens the file; stop releases its MediaExtractor and
     * setSource gives it a new one.
     */
    @org.jetbrains.annotations.NotNull
    public TrackExtractor extractor;

    @Override // app.codec.MediaDecoder
    public void setStartTime(long startTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8543, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, startTime);
            return;
        }
        this.extractor.setStartTime(startTime);
    }

    @Override // app.codec.MediaDecoder
    public void setSource(@org.jetbrains.annotations.NotNull String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8543, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, path);
            return;
        }
        Intrinsics.checkNotNullParameter(path, "path");
        // An IOException from opening the new path is rethrown undeclared by
        // TrackExtractor.setDataSource.
        this.extractor.setDataSource(path);
    }

    @Override // app.codec.MediaDecoder
    public long getCurrentPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8543, (short) 4);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 4, this);
        }
        // Microsecond time of the sample last returned by readSample, 0 before any read; seek
        // leaves it unchanged until the next read.
        return this.extractor.getSampleTime();
    }

    @Override // app.codec.MediaDecoder
    public int readSample(@org.jetbrains.annotations.NotNull ByteBuffer byteBuffer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8543, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this, byteBuffer);
        }
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
        // Byte count copied to offset 0 of byteBuffer, or -1 once no sample is left or after stop.
        return this.extractor.readSample(byteBuffer);
    }

    @Override // app.codec.MediaDecoder
    public int getTrackIndex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8543, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return this.extractor.getSampleFlags();
    }

    @Override // app.codec.MediaDecoder
    @Nullable
    public MediaFormat getFormat() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8543, (short) 2);
        if (redirector != null) {
            return (MediaFormat) redirector.redirect((short) 2, this);
        }
        // Picks the first track whose MIME type starts with "audio/", case-sensitively, and
        // returns its format, or null when there is none or after stop.
        return this.extractor.getAudioFormat();
    }

    @Override // app.codec.MediaDecoder
    public long seek(long timeUs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8543, (short) 6);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 6, this, timeUs);
        }
        // Lands on the sync sample at or before timeUs and returns that sample's time, or -1 after
        // stop.
        return this.extractor.seekTo(timeUs);
    }

    @Override // app.codec.MediaDecoder
    public void stop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8543, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Afterwards reads give -1 and getFormat gives null until setSource reopens a source.
        this.extractor.release();
    }

    public AudioExtractor(@org.jetbrains.annotations.NotNull String path) throws IOException {
        Intrinsics.checkNotNullParameter(path, "path");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8543, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, path);
            return;
        }
        this.extractor = new TrackExtractor(path);
    }
}
