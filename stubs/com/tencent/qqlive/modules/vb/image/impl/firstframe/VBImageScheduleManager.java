// Stand-in for VBImageScheduleManager of the VB image library, which is not served: how images are scheduled (full image directly unless set).
package com.tencent.qqlive.modules.vb.image.impl.firstframe;

import com.tencent.qqlive.modules.vb.image.export.enums.VBImageScheduleType;

public class VBImageScheduleManager {
    private static final VBImageScheduleManager INSTANCE = new VBImageScheduleManager();
    private volatile int mScheduleType = VBImageScheduleType.LOAD_FULL_IMG_DIRECTLY;
    private volatile boolean mDebug;

    public static VBImageScheduleManager getInstance() { return INSTANCE; }
    public int getScheduleType() { return mScheduleType; }
    public void setScheduleType(int a0) { mScheduleType = a0; }
    public boolean isDebug() { return mDebug; }
    public void setDebug(boolean a0) { mDebug = a0; }
}
