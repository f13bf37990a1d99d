/*
 * Operator contract that applies a stretch mode given as an integer scale type.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.stretch;

public interface IVMTStretchModeOperator {
    void setXYaxis(int typeScaleType);
}
