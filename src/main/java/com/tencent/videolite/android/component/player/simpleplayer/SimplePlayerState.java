/*
 * Defines the simple player's status codes as int constants inside a source-retention annotation,
 * which leaves nothing at run time while the constants stay plain compile-time ints; the outer
 * class holds no state.
 */
package com.tencent.videolite.android.component.player.simpleplayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SimplePlayerState {
    public SimplePlayerState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8027, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Codes run from 0 to 11 with no gaps or repeats across states, errors and the rendering
     * marker, so a new code needs the next free number.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayState {
        int STATE_UNKONW = 0;
        int STATE_LOADING = 1;//mediaplayer stop->	装备资源中

        int STATE_PREPARING = 2;//一旦onPrepare, 	准备资源中

        int STATE_PREPARED = 3;//onStop			资源准备好

        int STATE_STOP = 4;//onStop			停止
        int STATE_PLAY = 5;//onPlay			播放中
        int STATE_PAUSE = 6;//onPause			暂停
        int STATE_ERROR = 7;
        int STATE_COMPLETE = 8;//mCompleteListener 播放完成onComplete

        int ERROR_NO_NET = 9;//	没有网络
        int ERROR_PLAYER_INNER = 10;//播放器内部错误

        int START_RENDERING = 11;
    }
}
