/*
 * Bundles a channel id, pid, seek-back time and source player type into one object. The
 * constructor sets the fields, and the getters return them unless a redirector under key 8381
 * handles the call. The fields are public and mutable, so a getter reflects any direct write made
 * after construction.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;

public class UpdateTvChannelEvent {
    public String channelId;
    public String pid;
    public long seekBackTime;
    public SourcePlayerType sourcePlayerType;

    public UpdateTvChannelEvent(String channelId, String pid, long seekBackTime, SourcePlayerType sourcePlayerType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8381, (short) 1);
        if (iPatchRedirector != null) {
            // The seek-back time is boxed to Long to fit the redirector's object arguments. On
            // this path the constructor returns early, leaving every field at null or 0.
            iPatchRedirector.redirect((short) 1, this, channelId, pid, Long.valueOf(seekBackTime), sourcePlayerType);
            return;
        }
        this.channelId = channelId;
        this.pid = pid;
        this.seekBackTime = seekBackTime;
        this.sourcePlayerType = sourcePlayerType;
    }

    public String getChannelId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8381, (short) 2);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.channelId;
    }

    public String getPid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8381, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        return this.pid;
    }

    public long getSeekBackTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8381, (short) 4);
        if (iPatchRedirector != null) {
            // The object returned by the redirector is cast to Long and unboxed for the primitive
            // return.
            return ((Long) iPatchRedirector.redirect((short) 4, (Object) this)).longValue();
        }
        return this.seekBackTime;
    }

    public SourcePlayerType getSourcePlayerType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8381, (short) 5);
        if (iPatchRedirector != null) {
            return (SourcePlayerType) iPatchRedirector.redirect((short) 5, (Object) this);
        }
        return this.sourcePlayerType;
    }
}
