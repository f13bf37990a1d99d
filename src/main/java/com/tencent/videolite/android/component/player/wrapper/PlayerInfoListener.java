/*
 * Receives info callbacks from the TVK media player and routes each code by number. Codes 1, 2, 23
 * and 42 are only logged, and code 49 only when its extra is an Integer. Buffering start and end,
 * duration, seamless definition switch, seek offset and first-frame codes each become a small task
 * posted to the wrapper's UI handler. Those tasks reach the wrapper's player context back through
 * this listener's wrapper field.
 */
package com.tencent.videolite.android.component.player.wrapper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.videolite.android.component.log.LogTools;

public class PlayerInfoListener implements ITVKMediaPlayer.OnInfoListener {
    public final MediaPlayerWrapper wrapper;

    public PlayerInfoListener(MediaPlayerWrapper mediaPlayerWrapper) {
        this.wrapper = mediaPlayerWrapper;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8169, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.wrapper);
        }
    }

    @Override // com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnInfoListener
    public boolean onInfo(ITVKMediaPlayer iTVKMediaPlayer, int i, Object obj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8169, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this, iTVKMediaPlayer, Integer.valueOf(i), obj)).booleanValue();
        }
        switch (i) {
            case 1:
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", this.wrapper.TAG, "onInfo: PLAYER_INFO_PLAYER_TYPE_SYSTEM");
                break;
            case 2:
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", this.wrapper.TAG, "onInfo: PLAYER_INFO_PLAYER_TYPE_SELF");
                break;
            case 21:
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", this.wrapper.TAG, "onInfo: BUFFERING");
                this.wrapper.mUiHandler.post(new BufferStartRunnable(this));
                break;
            case 22:
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", this.wrapper.TAG, "onInfo: BUFFERING_END");
                this.wrapper.mUiHandler.post(new BufferEndRunnable(this));
                break;
            case 23:
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", this.wrapper.TAG, "onInfo: PLAYER_INFO_START_RENDERING");
                break;
            case 26:
                // The instanceof check guards the Integer cast inside VideoDurationRunnable. A
                // non-Integer extra posts nothing.
                if (obj instanceof Integer) {
                    this.wrapper.mUiHandler.post(new VideoDurationRunnable(this, obj));
                    break;
                }
                break;
            case 42:
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", this.wrapper.TAG, "onInfo: PLAYER_INFO_OFFLINE_2_ONLINE");
                break;
            case 43:
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", this.wrapper.TAG, "onInfo: PLAYER_INFO_SEAMLESS_SWITCH_DEFN_DONE");
                this.wrapper.mUiHandler.post(new SwitchDefinitionRunnable(this));
                break;
            case 49:
                if (obj instanceof Integer) {
                    LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", this.wrapper.TAG, "onInfo: PLAYER_INFO_AD_CGI_RECEIVE");
                    break;
                }
                break;
            case 53:
                // The extra is cast to String and converted by getTimeWithAdd here, on the
                // callback's thread, before the task is posted. Only the resulting long travels to
                // the UI thread.
                this.wrapper.mUiHandler.post(new SeekOffsetRunnable(this, this.wrapper.getTimeWithAdd((String) obj)));
                break;
            case 62:
                // The vertical-screen timing trace is logged before the render task is posted, and
                // the player trace after it.
                LogTools.dispatchVerboseEvent("SimpleTracer", "竖屏耗时统计", "", "渲染第一帧画面，vid = " + this.wrapper.mPlayerContext.getVid());
                this.wrapper.mUiHandler.post(new FirstFrameRenderRunnable(this));
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", this.wrapper.TAG, "onInfo: PLAYER_INFO_FIRST_VIDEO_FRAME_RENDERED " + this.wrapper);
                break;
        }
        return true;
    }
}
