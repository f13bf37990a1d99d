package com.tencent.videolite.android.component.player.zalrezo.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * feed 场景和 seekback 场景下更新版权的事件
 */
@Deprecated
public class UpdateCopyRightEvent {

    // env
    public static final int ENV_FEED = 1;
    public static final int ENV_SEEKBACK = 2;
    // 版权值
    public int copyRight;
    public int env;

    public int getCopyRight() {
        return copyRight;
    }

    public UpdateCopyRightEvent(@Env int env, int copyRight) {
        this.env = env;
        this.copyRight = copyRight;
    }


    /**
     * Source-only marker for env. It lists no allowed values, so on its own it does not limit env
     * to ENV_FEED or ENV_SEEKBACK.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    public @interface Env {
    }


}
