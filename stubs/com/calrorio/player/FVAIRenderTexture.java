// Stand-in for FVAIRenderTexture of the free-view player SDK, which is not served: a render texture that never yields a frame.
package com.calrorio.player;

public class FVAIRenderTexture extends AbsRenderTexture {
    public FVAIRenderTexture(FVAbsRender render) {
        mRender = render;
    }

    @Override
    public long onDrawFrame() {
        return -1;
    }

    @Override
    public void loadShader() {
    }

    @Override
    public void setEnableSimpleDIBRWeight(boolean enable) {
    }
}
