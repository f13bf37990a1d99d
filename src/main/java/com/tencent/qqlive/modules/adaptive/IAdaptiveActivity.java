/*
 * Anything that can report its current UI size type.
 */
package com.tencent.qqlive.modules.adaptive;

public interface IAdaptiveActivity {
    UISizeType getUISizeType();
}
