/*
 * Leaf view node whose one extra step is attaching to a Panel.
 */
package com.tencent.videolite.android.component.player.hierarchy.meta;

public interface Unit extends ViewBase {
    void attachToPanel(Panel panel);
}
