/*
 * Holds ad request context: channelId and page are fixed at construction, while style stays public
 * and mutable.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public class VMTVideoAdParams {
    public final String channelId;
    public final String page;
    public int style;

    public VMTVideoAdParams(String channelId, String page, int style) {
        this.channelId = channelId;
        this.page = page;
        this.style = style;
    }
}
