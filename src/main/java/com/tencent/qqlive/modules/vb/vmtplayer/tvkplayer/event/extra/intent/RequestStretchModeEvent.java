/*
 * Intent event that carries one int stretch mode; the constructor and the setter both write the
 * public field that the getter reads back.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.extra.intent;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;

/**
 * 请求设置画面的Action，负责转发给播放器
 */
public class RequestStretchModeEvent extends BasePlayerIntentEvent {
    /**
     * 展示类型
     */
    public int stretchMode;

    public int getStretchMode() {
        return stretchMode;
    }

    public void setStretchMode(int stretchMode) {
        this.stretchMode = stretchMode;
    }

    public RequestStretchModeEvent(int stretchMode) {
        super();
        this.stretchMode = stretchMode;
    }
}
