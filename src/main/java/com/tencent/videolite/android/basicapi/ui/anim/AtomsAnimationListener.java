/*
 * Callback told when an animation starts and when it ends.
 */
package com.tencent.videolite.android.basicapi.ui.anim;

public interface AtomsAnimationListener {
    void onStart();

    void onEnd();
}
