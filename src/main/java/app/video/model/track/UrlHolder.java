/*
 * Wraps one url string marked @NotNull, with a final getter and a final setter.
 */
package app.video.model.track;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UrlHolder {

    @NotNull
    public String url;

    public UrlHolder(@NotNull String url) {
        // The null check runs before the redirector lookup, so a null url throws even when
        // construction would be redirected.
        Intrinsics.checkNotNullParameter(url, "url");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5883, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, url);
            return;
        }
        this.url = url;
    }

    @NotNull
    public final String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5883, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return url;
    }

    /**
     * Here the redirector is consulted first, and only the local path runs the null check before
     * assigning.
     */
    public final void setUrl(@NotNull String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5883, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, url);
            return;
        }
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
