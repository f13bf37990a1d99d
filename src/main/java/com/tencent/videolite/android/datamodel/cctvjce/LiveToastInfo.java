/*
 * Wraps a single toast message string in a JCE struct under tag 0. Each constructor and
 * serialization method starts with a redirect check and forwards the call when a redirector is
 * returned. No nested types exist, so there is no static cache.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveToastInfo extends JceStruct {
    public LiveToastInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13503, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // 索引 :0;名称 :直播401切rtc消息;类型 :String
        this.rtcLiveToast = "";

    }

    public LiveToastInfo(String rtcLiveToast) {
        // On the redirect path the argument is forwarded and the field is not assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13503, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, rtcLiveToast);
            return;
        }
        // 索引 :0;名称 :直播401切rtc消息;类型 :String
        this.rtcLiveToast = "";

        this.rtcLiveToast = rtcLiveToast;
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13503, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // This is an optional read, and its result replaces the empty-string default.
        this.rtcLiveToast = _is.readString(0, false);

    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13503, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // A null message means tag 0 is omitted, so a reader of this output takes the absent-tag
        // path in readFrom.
        if (null != this.rtcLiveToast) {
            _os.write(this.rtcLiveToast, 0);
        }
    }

    // 索引 :0;名称 :直播401切rtc消息;类型 :String
    public String rtcLiveToast;

}
