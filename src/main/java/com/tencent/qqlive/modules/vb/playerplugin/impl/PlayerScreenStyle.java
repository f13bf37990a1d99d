/*
 * Declares three screen-style enum constants that carry no fields.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public enum PlayerScreenStyle {
    PORTRAIT_SW,
    PORTRAIT_LW,
    LANDSCAPE_LW;

    private PlayerScreenStyle() {
    }
}
