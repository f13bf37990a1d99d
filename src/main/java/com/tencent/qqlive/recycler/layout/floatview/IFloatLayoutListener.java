/*
 * Interface for a callback that receives the new FloatLayoutState when the float type changes.
 */
package com.tencent.qqlive.recycler.layout.floatview;

public interface IFloatLayoutListener {
    void onFloatTypeChange(FloatLayoutState newState);
}
