// Stand-in for RectTrail of the free-view player SDK (salient-region trail of a rectangular video), which is not
// served: it keeps its settings and finds no trail.
package com.calrorio.player;

import com.calrorio.freeview.player.TrailData;

public class RectTrail {
    public final int mWidth;
    public final int mHeight;
    public int mTextureId = -1;
    public TrailConfig mConfig;
    public float[] mRect;

    public RectTrail(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setAMCTextureId(int textureId) {
        mTextureId = textureId;
    }

    public void initTrail() {
    }

    public void setConfig(TrailConfig config) {
        mConfig = config;
    }

    public TrailData getTrailData() {
        return null;
    }

    public void setRect(float[] rect) {
        mRect = rect;
    }

    // Without a trail pass the input texture is what there is to show.
    public int getRenderTextureId() {
        return mTextureId;
    }
}
