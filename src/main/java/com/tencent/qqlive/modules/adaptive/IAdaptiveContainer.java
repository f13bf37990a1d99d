/*
 * Adds nothing to IAdaptiveActivity; it only gives containers a type of their own.
 */
package com.tencent.qqlive.modules.adaptive;

public interface IAdaptiveContainer extends IAdaptiveActivity {
}
