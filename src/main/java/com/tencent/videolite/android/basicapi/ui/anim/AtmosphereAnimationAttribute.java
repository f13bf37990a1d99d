/*
 * Immutable value pairing a resource id with an integer weight, both fixed at construction.
 */
package com.tencent.videolite.android.basicapi.ui.anim;

public final class AtmosphereAnimationAttribute {
    private final int resId;
    private final int weight;

    public AtmosphereAnimationAttribute(int resId, int weight) {
        this.resId = resId;
        this.weight = weight;
    }

    public final int getResId() {
        return this.resId;
    }

    public final int getWeight() {
        return this.weight;
    }
}
