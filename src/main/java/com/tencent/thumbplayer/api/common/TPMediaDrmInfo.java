/*
 * A mutable pair of a component name and an int DRM type, with no check that the type matches any
 * TPDrmType constant, so any int is accepted.
 */
package com.tencent.thumbplayer.api.common;

public class TPMediaDrmInfo {
    public String mComponentName;

    public int mDrmType;

    public String getComponentName() {
        return this.mComponentName;
    }

    public int getDrmType() {
        return this.mDrmType;
    }

    public void setComponentName(String componentName) {
        this.mComponentName = componentName;
    }

    public void setDrmType(int drmType) {
        this.mDrmType = drmType;
    }
}
