/*
 * Lists integer codes for a definition's source, from UNKNOWN 0 through 9, then 99 and 100. The
 * annotation has source retention, so it is dropped at compile time and only the constant values
 * remain.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VMTDefinitionSource {
    int UNKNOWN = 0;
    int PLAY_DEF_AUTO = 1;
    int PLAY_DEF_CHANGING = 2;
    int PLAY_DEF_CHANGED = 3;
    int PLAY_DEF_MOBILE_NET = 4;
    int CAST_DEF_DEFAULT = 5;
    int CAST_DEF_CHANGED = 6;
    int PLAY_DEF_CACHE = 7;
    int DOWNLOAD_DEF_DEFAULT = 8;
    int DOWNLOAD_DEF_CHANGED = 9;
    int PLAY_DEF_PRE_LOAD = 99;
    int PLAY_DEF_AUDIO = 100;
}
