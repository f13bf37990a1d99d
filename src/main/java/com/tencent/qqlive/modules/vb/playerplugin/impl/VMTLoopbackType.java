/*
 * Gives three integer loopback codes, with 0 meaning none.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public @interface VMTLoopbackType {
    int LOOPBACK_TYPE_NONE = 0;
    int LOOPBACK_TYPE_PLAYER = 1;
    int LOOPBACK_TYPE_RELOAD = 2;
}
