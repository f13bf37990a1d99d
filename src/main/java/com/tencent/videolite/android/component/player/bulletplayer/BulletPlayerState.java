/*
 * Declares the player state codes as int constants inside a source-retained annotation. The
 * annotation is checked only by tooling, while the constants stay usable as plain ints.
 */
package com.tencent.videolite.android.component.player.bulletplayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BulletPlayerState {
    public BulletPlayerState() {
        // A hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7357, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time. Code that reads a state at
     * runtime sees only the int values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayState {
        /**
         * 加载中
         */
        int STATE_LOADING = 1;
        /**
         * 准备好
         */
        int STATE_PREPARING = 2;

        /**
         * 播放器停止
         */
        int STATE_STOP = 4;

        /**
         * 播放器开始播放
         */
        int STATE_PLAY = 5;

        /**
         * 播放器暂停
         */
        int STATE_PAUSE = 6;

        /**
         * 播放器错误
         */
        int STATE_ERROR = 7;

        /**
         * 播放完成
         */
        int STATE_COMPLETE = 8;

        /**
         * These codes share one int range with the states above, so any new code must not collide
         * with an existing value.
         */
        int ERROR_NO_NET = 9;

        int ERROR_PLAYER_INNER = 10;

        int START_RENDERING = 11;
    }
}
