/*
 * Bundles a channel id, pid, seek-back time, source player type and video info wrapper into one
 * object. The constructor fills the fields, and each getter returns its field unless a redirector
 * under key 8376 answers instead. The fields are public, so holders can also read or overwrite
 * them directly without the getters.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

public class UpdateChannelAndSeekBackEvent {
    public String channelId;
    public String pid;
    public long seekBackTime;
    public SourcePlayerType sourcePlayerType;
    public VideoInfoWrapper videoInfoWrapper;

    public UpdateChannelAndSeekBackEvent(String channelId, String pid, long seekBackTime, SourcePlayerType sourcePlayerType, VideoInfoWrapper videoInfoWrapper) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8376, (short) 1);
        // When redirected, the constructor returns before any assignment. All five fields then
        // keep their defaults: null for the references and 0 for the seek-back time.
        if (iPatchRedirector != null) {
            // The primitive long is boxed with Long.valueOf because the redirector takes only
            // object arguments.
            iPatchRedirector.redirect((short) 1, this, channelId, pid, Long.valueOf(seekBackTime), sourcePlayerType, videoInfoWrapper);
            return;
        }
        this.channelId = channelId;
        this.pid = pid;
        this.seekBackTime = seekBackTime;
        this.sourcePlayerType = sourcePlayerType;
        this.videoInfoWrapper = videoInfoWrapper;
    }

    public String getChannelId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8376, (short) 2);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.channelId;
    }

    public String getPid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8376, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        return this.pid;
    }

    public long getSeekBackTime() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8376, (short) 4);
        if (iPatchRedirector != null) {
            // The redirector returns an object, so its Long result is unboxed back to the
            // primitive return type.
            return ((Long) iPatchRedirector.redirect((short) 4, (Object) this)).longValue();
        }
        return this.seekBackTime;
    }

    public SourcePlayerType getSourcePlayerType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8376, (short) 5);
        if (iPatchRedirector != null) {
            return (SourcePlayerType) iPatchRedirector.redirect((short) 5, (Object) this);
        }
        return this.sourcePlayerType;
    }

    public VideoInfoWrapper getVideoInfoWrapper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8376, (short) 6);
        if (iPatchRedirector != null) {
            return (VideoInfoWrapper) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return this.videoInfoWrapper;
    }
}
