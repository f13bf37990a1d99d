package com.tencent.videolite.android.dlna;

/**
 * Listen-audio (Audio Vivid) switch sent to the cast receiver; its name is the value sent.
 */
public enum ListenAudioVivid {
    on,
    off
}
