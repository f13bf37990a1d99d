/*
 * Implements SimplePlayerApi by forwarding each call, with its arguments unchanged, to a
 * SimplePlayerImpl made in the constructor and returning that object's result. Before forwarding,
 * every method asks PatchRedirectCenter for a redirector under this class's id and the method's
 * own index; when one is returned, the call goes to it with this as the first argument and the
 * delegate is skipped. Nothing else is added: the wrapper keeps no state and makes no checks.
 */
package com.tencent.videolite.android.component.player.simpleplayer.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.meta.VideoViewScaleType;
import com.tencent.videolite.android.component.player.simpleplayer.api.SimplePlayerApi;

public class SimplePlayerWrapper implements SimplePlayerApi {

    /**
     * Created once in the constructor and never reassigned here; every API method forwards to it,
     * and since it is public, callers can also reach the implementation around the wrapper.
     */
    public SimplePlayerImpl simplePlayer;

    /**
     * When the redirector is present the constructor returns before simplePlayer is assigned.
     */
    public SimplePlayerWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        simplePlayer = new SimplePlayerImpl();
    }

    /**
     * The flag, named useRecyclerView in the interface, is forwarded unchanged; here the
     * redirector gets this, the context and the boxed flag in one Object array.
     */
    @Override
    public void buildPlayer(Context context, boolean isRecycler) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, context, Boolean.valueOf(isRecycler)});
            return;
        }
        simplePlayer.buildPlayer(context, isRecycler);
    }

    /**
     * Each method looks up and redirects with the same index, and the 23 members use 1 to 23 once
     * each, in no declaration order: this overload is 4 and the URL overload is 3.
     */
    @Override
    public void openVideo(VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, videoInfo);
            return;
        }
        simplePlayer.openVideo(videoInfo);
    }

    @Override
    public void openVideo(ViewGroup parent, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, parent, url);
            return;
        }
        simplePlayer.openVideo(parent, url);
    }

    @Override
    public void openAudio(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, url);
            return;
        }
        simplePlayer.openAudio(url);
    }

    /**
     * The long position is boxed with Long.valueOf for the redirector and is otherwise forwarded
     * without a range check.
     */
    @Override
    public void openAudio(String url, long position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, url, Long.valueOf(position)});
            return;
        }
        simplePlayer.openAudio(url, position);
    }

    @Override
    public void startPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        simplePlayer.startPlay();
    }

    @Override
    public void pausePlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        simplePlayer.pausePlay();
    }

    /**
     * The wrapper keeps no playback state, so what restart, start, pause or stop do in a given
     * state is decided entirely by SimplePlayerImpl.
     */
    @Override
    public void restartPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        simplePlayer.restartPlay();
    }

    @Override
    public void stopPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        simplePlayer.stopPlay();
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        simplePlayer.release();
    }

    /**
     * A redirector's Object result is cast to Long and unboxed, so it has to return a non-null
     * Long; the Boolean and Integer getters below are unboxed the same way.
     */
    @Override
    public long getCurrentPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 14);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 14, this);
        }
        return simplePlayer.getCurrentPosition();
    }

    /**
     * Takes an int while getCurrentPosition returns long, so a position read back must be narrowed
     * before it is passed here.
     */
    @Override
    public void seekTo(int pos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, pos);
            return;
        }
        simplePlayer.seekTo(pos);
    }

    @Override
    public void seekToAccuratePos(int currentPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, currentPosition);
            return;
        }
        simplePlayer.seekToAccuratePos(currentPosition);
    }

    /**
     * The step is forwarded unchanged; the wrapper adds no position arithmetic or clamping against
     * getDuration.
     */
    @Override
    public void seekForStepForward(int stepForwardMs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, stepForwardMs);
            return;
        }
        simplePlayer.seekForStepForward(stepForwardMs);
    }

    /**
     * key and extra pass through uninspected.
     */
    @Override
    public void onRealTimeInfoChange(int key, Object extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, key, extra);
            return;
        }
        simplePlayer.onRealTimeInfoChange(key, extra);
    }

    /**
     * No mute flag is kept here; getOutputMute asks the implementation on each call.
     */
    @Override
    public void setPlayerSilent(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, enable);
            return;
        }
        simplePlayer.setPlayerSilent(enable);
    }

    @Override
    public boolean getOutputMute() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, this);
        }
        return simplePlayer.getOutputMute();
    }

    @Override
    public boolean isPlaying() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this);
        }
        return simplePlayer.isPlaying();
    }

    @Override
    public long getDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 20);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 20, this);
        }
        return simplePlayer.getDuration();
    }

    /**
     * The parameter shares its type's name; inside the method the simple name resolves to the
     * variable, not the type.
     */
    @Override
    public void setScaleType(VideoViewScaleType VideoViewScaleType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, VideoViewScaleType);
            return;
        }
        simplePlayer.setScaleType(VideoViewScaleType);
    }

    @Override
    public int getPlayerState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 22);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 22, this);
        }
        return simplePlayer.getPlayerState();
    }

    /**
     * Returns the implementation's context; the wrapper stores none of its own, not even the one
     * given to buildPlayer.
     */
    @Override
    public Context getContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8045, (short) 23);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 23, this);
        }
        return simplePlayer.getContext();
    }
}
