/*
 * Anything that can hand out its controller listener delegate.
 */
package com.tencent.qqlive.imagelib.inject.drawee;

public interface DraweeDelegate {
    ControllerListenerDelegate getControllerDelegate();
}
