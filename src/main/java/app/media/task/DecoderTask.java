/*
 * Base holder for a decoding job's path, callback and optional extras, which both task subclasses
 * extend and whose getters they override. Each constructor and getter first consults
 * PatchRedirectCenter and hands the call to any redirector it returns instead of running its own
 * body.
 */
package app.media.task;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DecoderTask {
    @org.jetbrains.annotations.NotNull
    public String path;
    @org.jetbrains.annotations.NotNull
    public DecoderCallback callback;
    @org.jetbrains.annotations.Nullable
    public Map<String, Object> extra;

    public DecoderTask(String str, DecoderCallback decoderCallback, Map<String, ? extends Object> map) {
        // No null checks here: a null path or callback is stored as given, and subclasses check
        // only after this has run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8535, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, str, decoderCallback, map);
            return;
        }
        this.path = str;
        this.callback = decoderCallback;
        this.extra = (Map<String, Object>) map;
    }

    @org.jetbrains.annotations.NotNull
    public String getPath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8535, (short) 2);
        return redirector != null ? (String) redirector.redirect((short) 2, this) : this.path;
    }

    @org.jetbrains.annotations.NotNull
    public DecoderCallback getCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8535, (short) 3);
        return redirector != null ? (DecoderCallback) redirector.redirect((short) 3, this) : this.callback;
    }

    @org.jetbrains.annotations.Nullable
    public Map<String, Object> getExtra() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8535, (short) 4);
        return redirector != null ? (Map) redirector.redirect((short) 4, this) : this.extra;
    }

    /**
     * Both subclasses call this with a null marker. It runs the main constructor first; if a
     * redirector then exists it also receives the arguments, so here redirection comes on top of
     * that work rather than replacing it.
     */
    public DecoderTask(String str, DecoderCallback decoderCallback, Map map, DefaultConstructorMarker marker) {
        this(str, decoderCallback, map);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8535, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, str, decoderCallback, map, marker);
        }
    }
}
