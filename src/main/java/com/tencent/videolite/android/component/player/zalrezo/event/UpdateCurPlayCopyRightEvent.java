package com.tencent.videolite.android.component.player.zalrezo.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 更新当前播放内容版权的事件
 */
public class UpdateCurPlayCopyRightEvent {

//     env
    public static final int ENV_LIVE=1;
    public static final int ENV_REVIEW=2;

    public int copyRight;
    public int env;

    public int getCurPlayCopyRight() {
        return copyRight;
    }

    public UpdateCurPlayCopyRightEvent(@Env int env, int copyRight) {
        this.env=env;
        this.copyRight = copyRight;
    }


    /**
     * Source-only marker for env. It has no value list, so it does not by itself restrict env to
     * ENV_LIVE or ENV_REVIEW.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    public @interface Env {
    }
}
