/*
 * Carries a background poster source either as a Uri or as a string url. Each constructor fills
 * exactly one of the two fields and leaves the other null, and a redirected construction fills
 * neither.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import android.net.Uri;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SetBgPosterEvent {

    /**
     * Receivers must check which of uri and url is non-null, because the two constructors never
     * set both.
     */
    public Uri uri;
    public String url;

    public SetBgPosterEvent(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6749, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, url);
            return;
        }
        this.url = url;
    }

    public SetBgPosterEvent(Uri uri){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6749, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, uri);
            return;
        }
        this.uri = uri;
    }

    /**
     * Method indices here do not follow declaration order: getUri uses 4 and getUrl uses 3.
     */
    public Uri getUri() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6749, (short) 4);
        if (redirector != null) {
            return (Uri) redirector.redirect((short) 4, this);
        }
        return uri;
    }

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6749, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return url;
    }
}
