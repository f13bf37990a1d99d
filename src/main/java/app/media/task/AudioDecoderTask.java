/*
 * Describes one audio decoding job: a source path, the callback to notify and an optional map of
 * extra options. The same three values go up to DecoderTask, and this class also keeps its own
 * copies, which its overridden getters return. Every method first asks PatchRedirectCenter for a
 * redirector using a fixed pair of numbers. When one is returned, the whole call is handed to it
 * and the local body is skipped. Equality, hashing, text form, the positional accessors and copy
 * all read through the getters.
 */
package app.media.task;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AudioDecoderTask extends DecoderTask {
    @org.jetbrains.annotations.NotNull
    public String sourcePath;
    @org.jetbrains.annotations.NotNull
    public DecoderCallback listener;
    @org.jetbrains.annotations.Nullable
    public Map<String, Object> options;

    public AudioDecoderTask(@org.jetbrains.annotations.NotNull String str, @org.jetbrains.annotations.NotNull DecoderCallback decoderCallback, @org.jetbrains.annotations.Nullable Map<String, ? extends Object> map) {
        // The base constructor runs first with the same values, before the null checks below, so
        // base fields are already set even when a check then throws.
        super(str, decoderCallback, map, null);
        // Rejects a null path or callback, reporting the parameter under its declared name.
        Intrinsics.checkNotNullParameter(str, "path");
        Intrinsics.checkNotNullParameter(decoderCallback, "callback");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8534, (short) 1);
        // With a redirector present, it receives every argument and the constructor returns here,
        // so this body never assigns the three fields below.
        if (redirector != null) {
            redirector.redirect((short) 1, this, str, decoderCallback, map);
            return;
        }
        this.sourcePath = str;
        this.listener = decoderCallback;
        this.options = (Map<String, Object>) map;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getPath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8534, (short) 2);
        return redirector != null ? (String) redirector.redirect((short) 2, this) : this.sourcePath;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public DecoderCallback getCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8534, (short) 3);
        return redirector != null ? (DecoderCallback) redirector.redirect((short) 3, this) : this.listener;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public Map<String, Object> getExtra() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8534, (short) 4);
        return redirector != null ? (Map) redirector.redirect((short) 4, this) : this.options;
    }

    @org.jetbrains.annotations.NotNull
    public final String component1() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8534, (short) 5);
        return redirector != null ? (String) redirector.redirect((short) 5, this) : getPath();
    }

    @org.jetbrains.annotations.NotNull
    public final DecoderCallback component2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8534, (short) 6);
        return redirector != null ? (DecoderCallback) redirector.redirect((short) 6, this) : getCallback();
    }

    @org.jetbrains.annotations.Nullable
    public final Map<String, Object> component3() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8534, (short) 7);
        return redirector != null ? (Map) redirector.redirect((short) 7, this) : getExtra();
    }

    @org.jetbrains.annotations.NotNull
    public final AudioDecoderTask copy(@org.jetbrains.annotations.NotNull String str, @org.jetbrains.annotations.NotNull DecoderCallback decoderCallback, @org.jetbrains.annotations.Nullable Map<String, ? extends Object> map) {
        // Builds a fresh task purely from the arguments without reading this instance; the
        // constructor repeats the null checks done here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8534, (short) 8);
        if (redirector != null) {
            return (AudioDecoderTask) redirector.redirect((short) 8, this, str, decoderCallback, map);
        }
        Intrinsics.checkNotNullParameter(str, "path");
        Intrinsics.checkNotNullParameter(decoderCallback, "callback");
        return new AudioDecoderTask(str, decoderCallback, map);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8534, (short) 12);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 12, this, obj)).booleanValue();
        }
        // Identity short-cuts the comparison; then type, path, callback and extras are compared in
        // that order, stopping at the first difference, and Intrinsics.areEqual treats two nulls
        // as equal.
        if (this == obj) {
            return true;
        }
        // A VideoDecoderTask with the same path never equals this, since the instanceof test fails
        // first.
        if (!(obj instanceof AudioDecoderTask)) {
            return false;
        }
        AudioDecoderTask audioDecoderTask = (AudioDecoderTask) obj;
        if (!Intrinsics.areEqual(getPath(), audioDecoderTask.getPath())) {
            return false;
        }
        return Intrinsics.areEqual(getCallback(), audioDecoderTask.getCallback()) && Intrinsics.areEqual(getExtra(), audioDecoderTask.getExtra());
    }

    @Override
    public int hashCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8534, (short) 11);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 11, this)).intValue();
        }
        // Folds the three values with multiplier 31, a null extras counting 0. For example, path
        // hash 1, callback hash 2 and no extras give (1*31+2)*31+0 = 1023. The int arithmetic
        // wraps silently on overflow. It uses the same values as equals, so equal tasks hash
        // alike.
        return (((getPath().hashCode() * 31) + getCallback().hashCode()) * 31) + (getExtra() == null ? 0 : getExtra().hashCode());
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8534, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        // String concatenation prints a null extras map as "null" rather than failing.
        return "AudioDecoderTask(path=" + getPath() + ", callback=" + getCallback() + ", extra=" + getExtra() + ')';
    }

    // Default-argument bridge: each bit set in i takes that value from audioDecoderTask instead
    public static AudioDecoderTask copy$default(AudioDecoderTask audioDecoderTask, String str, DecoderCallback decoderCallback, Map map, int i, Object obj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8534, (short) 9);
        if (redirector != null) {
            return (AudioDecoderTask) redirector.redirect((short) 9, audioDecoderTask, str, decoderCallback, map, Integer.valueOf(i), obj);
        }
        // Example: i = 2 keeps the given str and map but takes the callback from audioDecoderTask;
        // i = 7 copies all three from it.
        if ((i & 1) != 0) {
            str = audioDecoderTask.getPath();
        }
        if ((i & 2) != 0) {
            decoderCallback = audioDecoderTask.getCallback();
        }
        if ((i & 4) != 0) {
            map = audioDecoderTask.getExtra();
        }
        return audioDecoderTask.copy(str, decoderCallback, map);
    }
}
