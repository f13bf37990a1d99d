// Stand-in for VBImageScheduleGroupMgr of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.firstframe.schedule;

public class VBImageScheduleGroupMgr {
    public static com.tencent.qqlive.modules.vb.image.impl.firstframe.drawee.VBDraweeFirstFrameTaskScheduleMgr createAndGetScheduleMgr(java.lang.Object a0) { return null; }
    public static java.lang.Object getRootViewTag(com.tencent.qqlive.imagelib.view.TXImageView a0) { return null; }
}
