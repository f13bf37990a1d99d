/*
 * Draws each input frame into an output of the size given by setSize, limiting the sampled texture
 * range so the input's aspect ratio matches the target's. The renderer exists only between onInit
 * and onClear, and without it frames pass straight through. After drawing, it calls
 * context.swapBuffer and hands the unchanged input downstream.
 */
package app.render.filter;

import com.tencent.aekit.openrender.config.RenderConfig;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.ttpic.baseutils.log.LogUtils;

import java.util.List;

import com.tencent.aekit.render.glsl.GlslRenderer;

public class AspectFitFilter extends Filter {

    public volatile float ratio = 0;
    public volatile int width = 0;
    public volatile int height = 0;

    public GlslRenderer renderer = null;
    public float[] texCoords = new float[8];

    public Frame frame = new Frame();

    public AspectFitFilter() {
        super();
    }

    /**
     * ratio is height over width, so width must be nonzero. Until setSize runs, ratio is 0 and
     * every frame takes the case -1 branch with offset 0.5.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        ratio = (float) this.height / this.width;
    }

    /**
     * Nulling renderer makes onRender pass frames through until onInit runs again.
     */
    @Override
    public void onClear() {
        LogUtils.d(tag, "onClear");
        renderer.clearGLSLSelf();
        renderer = null;
    }

    @Override
    public void onInit() {
        LogUtils.d(tag, "onInit");

        renderer = new GlslRenderer();
        renderer.ApplyGLSLFilter();
    }

    @Override
    public Frame onRender(List<Frame> frames, long timestampMicro) {
        Frame input = frames.get(0);

        if (renderer == null) {
            return input;
        }

        float newRatio = (float) input.j / input.i;
        // The signum of Float.compare is exactly -1, 0 or 1, so the switch covers every outcome.
        int result = Integer.signum(Float.compare(ratio, newRatio));

        switch (result) {
            case 1: { // 输入宽度更宽
                // Trims both sides of the s range equally: with setSize(720, 1280), ratio ≈ 1.778,
                // and input.i = input.j = 1080 gives offset (1080 - 607.5) / 1080 / 2 ≈ 0.219.
                float offset = (input.i - input.j / ratio) / input.i / 2;
                texCoords[0] = offset; texCoords[1] = 1.0f;
                texCoords[2] = offset; texCoords[3] = 0.0f;
                texCoords[4] = 1.0f - offset; texCoords[5] = 0.0f;
                texCoords[6] = 1.0f - offset; texCoords[7] = 1.0f;
                renderer.setTexCords(texCoords);
                break;
            }
            case -1: { // 输入高度更高
                // Trims the t range instead: with ratio 0.5625 and input.i = input.j = 1080,
                // offset = (1 - 0.5625) / 2 ≈ 0.219.
                float offset = (input.j - input.i * ratio) / input.j / 2;
                texCoords[0] = 0.0f; texCoords[1] = 1.0f - offset;
                texCoords[2] = 0.0f; texCoords[3] = offset;
                texCoords[4] = 1.0f; texCoords[5] = offset;
                texCoords[6] = 1.0f; texCoords[7] = 1.0f - offset;
                renderer.setTexCords(texCoords);
                break;
            }
            case 0:
                renderer.setTexCords(RenderConfig.h);
                break;
        }

        renderer.RenderProcess(input.i(), width, height, 0, 0.0, frame);

        context.swapBuffer();
        return input;
    }
}
