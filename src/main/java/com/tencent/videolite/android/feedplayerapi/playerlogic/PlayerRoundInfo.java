/*
 * Serializable pair describing a rounded-corner setting, a corner radius and an isTop flag, with
 * plain getters and setters.
 */
package com.tencent.videolite.android.feedplayerapi.playerlogic;

import java.io.Serializable;

public class PlayerRoundInfo implements Serializable {

    public float   radius;
    public boolean isTop;

    public float getRadius() {
        return radius;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Takes an int, so a fractional radius can only be set through the constructor or the public
     * field.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public PlayerRoundInfo(float radius, boolean isTop) {
        this.radius = radius;
        this.isTop = isTop;
    }
}
