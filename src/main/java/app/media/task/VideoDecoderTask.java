/*
 * Describes one video decoding job: source path, an optional output Surface, an optional render
 * flag, the callback and an optional extras map. Path, callback and extras also go up to
 * DecoderTask, while this class keeps its own copies, which its overridden getters return. Each
 * method first asks PatchRedirectCenter for a redirector and, when one exists, hands the call over
 * and skips the local body. Equality, hashing and text form cover all five values, reading surface
 * and render straight from the fields and the other three through the getters.
 */
package app.media.task;

import android.view.Surface;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDecoderTask extends DecoderTask {
    @org.jetbrains.annotations.NotNull
    public String sourcePath;
    @org.jetbrains.annotations.Nullable
    public Surface surface;
    @org.jetbrains.annotations.Nullable
    public Boolean render;
    @org.jetbrains.annotations.NotNull
    public DecoderCallback listener;
    @org.jetbrains.annotations.Nullable
    public Map<String, Object> options;

    public VideoDecoderTask(@org.jetbrains.annotations.NotNull String str, @org.jetbrains.annotations.Nullable Surface surface, @org.jetbrains.annotations.Nullable Boolean bool,
                            @org.jetbrains.annotations.NotNull DecoderCallback decoderCallback, @org.jetbrains.annotations.Nullable Map<String, ? extends Object> map) {
        // The base constructor runs with path, callback and extras before the null checks, so
        // those base fields are set even if a check then throws.
        super(str, decoderCallback, map, null);
        Intrinsics.checkNotNullParameter(str, "path");
        Intrinsics.checkNotNullParameter(decoderCallback, "callback");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 1);
        // When a redirector exists it gets all five arguments and the constructor returns here,
        // leaving the five fields below unassigned by this body.
        if (redirector != null) {
            redirector.redirect((short) 1, this, str, surface, bool, decoderCallback, map);
            return;
        }
        this.sourcePath = str;
        this.surface = surface;
        this.render = bool;
        this.listener = decoderCallback;
        this.options = (Map<String, Object>) map;
    }

    @org.jetbrains.annotations.Nullable
    public final Surface getSurface() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 3);
        return redirector != null ? (Surface) redirector.redirect((short) 3, this) : this.surface;
    }

    @org.jetbrains.annotations.Nullable
    public final Boolean getRender() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 4);
        return redirector != null ? (Boolean) redirector.redirect((short) 4, this) : this.render;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getPath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 2);
        return redirector != null ? (String) redirector.redirect((short) 2, this) : this.sourcePath;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public DecoderCallback getCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 5);
        return redirector != null ? (DecoderCallback) redirector.redirect((short) 5, this) : this.listener;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public Map<String, Object> getExtra() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 6);
        return redirector != null ? (Map) redirector.redirect((short) 6, this) : this.options;
    }

    @org.jetbrains.annotations.NotNull
    public final String component1() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 7);
        return redirector != null ? (String) redirector.redirect((short) 7, this) : getPath();
    }

    @org.jetbrains.annotations.Nullable
    public final Surface component2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 8);
        return redirector != null ? (Surface) redirector.redirect((short) 8, this) : this.surface;
    }

    @org.jetbrains.annotations.Nullable
    public final Boolean component3() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 9);
        return redirector != null ? (Boolean) redirector.redirect((short) 9, this) : this.render;
    }

    @org.jetbrains.annotations.NotNull
    public final DecoderCallback component4() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 10);
        return redirector != null ? (DecoderCallback) redirector.redirect((short) 10, this) : getCallback();
    }

    @org.jetbrains.annotations.Nullable
    public final Map<String, Object> component5() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 11);
        return redirector != null ? (Map) redirector.redirect((short) 11, this) : getExtra();
    }

    @org.jetbrains.annotations.NotNull
    public final VideoDecoderTask copy(@org.jetbrains.annotations.NotNull String str, @org.jetbrains.annotations.Nullable Surface surface, @org.jetbrains.annotations.Nullable Boolean bool, @org.jetbrains.annotations.NotNull DecoderCallback decoderCallback, @org.jetbrains.annotations.Nullable Map<String, ? extends Object> map) {
        // Builds a new task solely from the arguments; a redirector, if present, takes the whole
        // call and the null checks below are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 12);
        if (redirector != null) {
            return (VideoDecoderTask) redirector.redirect((short) 12, this, str, surface, bool, decoderCallback, map);
        }
        Intrinsics.checkNotNullParameter(str, "path");
        Intrinsics.checkNotNullParameter(decoderCallback, "callback");
        return new VideoDecoderTask(str, surface, bool, decoderCallback, map);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 16);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 16, this, obj)).booleanValue();
        }
        // Identity first, then type, then path, surface, render, callback and extras, returning
        // false at the first difference.
        if (this == obj) {
            return true;
        }
        // An AudioDecoderTask with the same path and callback still fails here, so the two task
        // kinds never compare equal.
        if (!(obj instanceof VideoDecoderTask)) {
            return false;
        }
        VideoDecoderTask videoDecoderTask = (VideoDecoderTask) obj;
        if (!Intrinsics.areEqual(getPath(), videoDecoderTask.getPath())) {
            return false;
        }
        // Surface comparison is whatever Surface.equals decides; two null surfaces count as equal.
        if (!Intrinsics.areEqual(this.surface, videoDecoderTask.surface)) {
            return false;
        }
        // Render is compared as boxed values, so true versus null is a mismatch even though
        // neither is false.
        return Intrinsics.areEqual(this.render, videoDecoderTask.render) && Intrinsics.areEqual(getCallback(), videoDecoderTask.getCallback()) && Intrinsics.areEqual(getExtra(), videoDecoderTask.getExtra());
    }

    @Override
    public int hashCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 15);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 15, this)).intValue();
        }
        // Example with path hash 1, null surface and render, callback hash 2 and no extras: 31,
        // then (31+0)*31 = 961, then ((961+0)*31+2)*31 = 923583, plus 0. A render of true adds
        // 1231 and false 1237 through Boolean.hashCode, so all three render states hash
        // differently.
        int hashCode = getPath().hashCode() * 31;
        Surface surface = this.surface;
        int hashCode2 = (hashCode + (surface == null ? 0 : surface.hashCode())) * 31;
        Boolean bool = this.render;
        return ((((hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31) + getCallback().hashCode()) * 31) + (getExtra() != null ? getExtra().hashCode() : 0);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, this);
        }
        // Concatenation prints null surface, render or extras as "null"; surface and callback
        // appear through their own toString.
        return "VideoDecoderTask(path=" + getPath() + ", surface=" + this.surface + ", render=" + this.render + ", callback=" + getCallback() + ", extra=" + getExtra() + ')';
    }

    // Default-argument bridge: each bit set in i takes that value from videoDecoderTask instead
    public static VideoDecoderTask copy$default(VideoDecoderTask videoDecoderTask, String str, Surface surface, Boolean bool, DecoderCallback decoderCallback, Map map, int i, Object obj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8542, (short) 13);
        if (redirector != null) {
            return (VideoDecoderTask) redirector.redirect((short) 13, videoDecoderTask, str, surface, bool, decoderCallback, map, Integer.valueOf(i), obj);
        }
        // Example: i = 6 sets bits 2 and 4, so the given path, callback and map are kept while
        // surface and render come from videoDecoderTask; i = 31 reproduces all five of its values.
        if ((i & 1) != 0) {
            str = videoDecoderTask.getPath();
        }
        if ((i & 2) != 0) {
            surface = videoDecoderTask.surface;
        }
        if ((i & 4) != 0) {
            bool = videoDecoderTask.render;
        }
        if ((i & 8) != 0) {
            decoderCallback = videoDecoderTask.getCallback();
        }
        if ((i & 16) != 0) {
            map = videoDecoderTask.getExtra();
        }
        return videoDecoderTask.copy(str, surface, bool, decoderCallback, map);
    }
}
