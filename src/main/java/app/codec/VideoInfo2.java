/*
 * Carries a video's width, height and duration as one value, with field-by-field equality, hashing
 * and a text form, plus positional accessors and copy helpers. The fields are public and writable,
 * so changing one after the object is stored in a hash-based collection changes its hashCode and
 * equals result. Every member first asks PatchRedirectCenter for a redirector under class id 8533,
 * and a returned one replaces the body. In the constructor that leaves all three fields at zero.
 */
package app.codec;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoInfo2 {
    public int width;
    public int height;
    public long duration;

    public VideoInfo2(int width, int height, long duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8533, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Integer.valueOf(width), Integer.valueOf(height), Long.valueOf(duration)});
            return;
        }
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public final int getWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8533, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return this.width;
    }

    public final int getHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8533, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return this.height;
    }

    public final long getDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8533, (short) 4);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 4, this);
        }
        return this.duration;
    }

    /**
     * component1 to component3 return width, height and duration in declaration order, the same
     * values the getters give.
     */
    public final int component1() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8533, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return this.width;
    }

    public final int component2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8533, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return this.height;
    }

    public final long component3() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8533, (short) 7);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 7, this);
        }
        return this.duration;
    }

    @NotNull
    public final VideoInfo2 copy(int width, int height, long duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8533, (short) 8);
        if (redirector != null) {
            return (VideoInfo2) redirector.redirect((short) 8,
                    new Object[]{this, Integer.valueOf(width), Integer.valueOf(height), Long.valueOf(duration)});
        }
        // The new object is built from the arguments alone, and none of this object's fields carry
        // over.
        return new VideoInfo2(width, height, duration);
    }

    // Each set bit in mask keeps the current value of the matching argument instead of the passed one.
    public static VideoInfo2 copy$default(VideoInfo2 videoInfo, int width, int height, long duration, int mask, Object marker) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8533, (short) 9);
        if (redirector != null) {
            return (VideoInfo2) redirector.redirect((short) 9, videoInfo, Integer.valueOf(width), Integer.valueOf(height),
                    Long.valueOf(duration), Integer.valueOf(mask), marker);
        }
        // For a (1920, 1080, 5000) object with mask 5 and arguments (0, 720, 0), bits 1 and 4 keep
        // width 1920 and duration 5000. Bit 2 is clear, so 720 is used, giving (1920, 720, 5000).
        return videoInfo.copy((mask & 1) != 0 ? videoInfo.width : width, (mask & 2) != 0 ? videoInfo.height : height,
                (mask & 4) != 0 ? videoInfo.duration : duration);
    }

    @Override
    @NotNull
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8533, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        return "VideoInfo(width=" + this.width + ", height=" + this.height + ", duration=" + this.duration + ")";
    }

    @Override
    public int hashCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8533, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        // An int's boxed hash is its own value, and the long's is (int)(v ^ (v >>> 32)). For
        // example, width 2, height 3 and duration 4 give ((2*31)+3)*31+4 = 2019, and objects that
        // are equal under equals share a hash.
        int hashCode = Integer.valueOf(this.width).hashCode();
        int hashCode2 = Integer.valueOf(this.height).hashCode();
        return ((hashCode * 31) + hashCode2) * 31 + Long.valueOf(this.duration).hashCode();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8533, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this, obj);
        }
        // The same reference returns true at once. Any other type, including null, gives false;
        // otherwise all three fields must match exactly.
        if (this != obj) {
            if (obj instanceof VideoInfo2) {
                VideoInfo2 videoInfo = (VideoInfo2) obj;
                if (this.width != videoInfo.width) {
                    return false;
                }
                if (this.height != videoInfo.height) {
                    return false;
                }
                return this.duration == videoInfo.duration;
            }
            return false;
        }
        return true;
    }
}
