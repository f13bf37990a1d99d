// Stand-in for VBDraweeFirstFrameImageDelegate of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.firstframe.drawee;

public class VBDraweeFirstFrameImageDelegate {
    public void bindImageRequestView(com.tencent.qqlive.imagelib.view.TXImageView a0) {}
    public void bindImageSchedule(com.tencent.qqlive.modules.vb.image.impl.firstframe.drawee.VBDraweeFirstFrameTaskScheduleMgr a0) {}
    private com.facebook.drawee.controller.ControllerListener mControllerDelegate;
    public com.facebook.drawee.controller.ControllerListener getControllerDelegate() { return mControllerDelegate; }
    public void setControllerDelegate(com.facebook.drawee.controller.ControllerListener a0) { mControllerDelegate = a0; }
    public void loadFirstFrameImg(java.lang.String a0, java.lang.Object a1) {}
    public void loadFullImg(java.lang.String a0, java.lang.Object a1) {}
    public boolean onAttachInternal() { return false; }
    public boolean onDetachInternal() { return false; }
}
