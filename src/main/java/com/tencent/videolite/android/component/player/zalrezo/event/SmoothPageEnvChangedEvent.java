/*
 * Pairs the current and new SmoothPageEnvType of one change, both fixed by the constructor;
 * nothing here checks that they differ or are non-null.
 */
package com.tencent.videolite.android.component.player.zalrezo.event;

import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;

/**
 * 流连环境发生变化
 */
public class SmoothPageEnvChangedEvent {
    public SmoothPageEnvType curSmoothPageEnvType;
    public SmoothPageEnvType newSmoothPageEnvType;

    public SmoothPageEnvChangedEvent(SmoothPageEnvType curSmoothPageEnvType, SmoothPageEnvType newSmoothPageEnvType) {
        this.curSmoothPageEnvType = curSmoothPageEnvType;
        this.newSmoothPageEnvType = newSmoothPageEnvType;
    }
}
