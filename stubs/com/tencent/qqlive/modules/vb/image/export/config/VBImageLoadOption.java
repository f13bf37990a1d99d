// Stand-in for VBImageLoadOption of the VB image library, which is not served: options of one image load.
package com.tencent.qqlive.modules.vb.image.export.config;

public class VBImageLoadOption {
    private VBImageResizeOption mResizeOption;
    public VBImageResizeOption getResizeOption() { return mResizeOption; }
    public void setResizeOption(VBImageResizeOption a0) { mResizeOption = a0; }
}
