/*
 * Tags a login-check event with its origin, which the From constants restrict at compile time.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 检查登录态失败后，无登录态xml自行处理
 *
 */

public class CheckLoginStateEvent {

    /**
     * SOURCE retention makes the IntDef check lint-only, so other ints still pass at runtime; AD
     * is the only listed value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            From.AD}
    )
    public @interface From {

        int AD = 1;
    }

    public int from;

    public CheckLoginStateEvent(@From int from) {
        this.from = from;
    }
}
