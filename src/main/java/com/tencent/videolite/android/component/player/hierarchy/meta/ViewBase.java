/*
 * Lifecycle shared by Layer, Panel and Unit: show, hide, reset, release and enable.
 */
package com.tencent.videolite.android.component.player.hierarchy.meta;

public interface ViewBase {
    void show();

    void hide();

    void reset();

    void release();

    boolean hasReleased();

    boolean isShowing();

    void setEnable(boolean enable);
}
