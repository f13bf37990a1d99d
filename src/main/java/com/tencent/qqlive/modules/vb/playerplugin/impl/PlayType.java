/*
 * Gives integer playback-source codes 1 to 8. VMTAsset's factories assign ONLINE_LIVE, LOCAL_FILE
 * and ONLINE_VOD.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public @interface PlayType {
    int ONLINE_LIVE = 1;
    int ONLINE_VOD = 2;
    int OFFLINE = 3;
    int LOCAL_FILE = 4;
    int EXTERNAL_URL = 5;
    int DLNA_LIVE = 6;
    int DLNA_VOD = 7;
    int LOOP_VOD = 8;
}
