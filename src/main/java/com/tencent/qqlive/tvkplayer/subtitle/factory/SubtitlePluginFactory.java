/*
 * Creates the subtitle plugin as an EventListener2 from a context, a display view and a visibility
 * flag, logging each creation.
 */
package com.tencent.qqlive.tvkplayer.subtitle.factory;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.event.EventListener2;
import com.tencent.qqlive.tvkplayer.subtitle.SubtitlePlugin;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

/**
 * 字幕插件生成类
 */
public class SubtitlePluginFactory {
    /**
     * A new SubtitlePlugin is made on every call; nothing is cached or shared between the returned
     * listeners.
     */
    public static EventListener2 create(@NonNull final Context context,
                                        ViewGroup viewGroup,
                                        boolean visible) {
        LogUtil.info("TVKPlayer[TVKSubtitlePluginFactory]", "createSubtitlePlugin!");
        return new SubtitlePlugin(context, viewGroup, visible);
    }
}
