/*
 * Wraps an OpenGL filter chain as a video effect: the composition hands out a fresh
 * VideoEffectFilter per createFilter call, and each filter converts incoming CIImages to a
 * texture, pushes it through a chain built on the first frame, and returns the chain's result as a
 * new CIImage. Data flows from the input texture to sourceFrame, then MultiInputSource,
 * DetectionFilter, the optional external pair and LoopFilter, whose callback draws into
 * outputFrame. The renderer, frames and texture are shared between apply and that callback, and
 * release needs at least one earlier apply.
 */
package app.preview;

import com.tencent.aekit.openrender.config.RenderConfig;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.ImageSource;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.tav.coremedia.TextureInfo;
import com.tencent.tavkit.ciimage.CIContext;
import com.tencent.tavkit.ciimage.CIImage;
import com.tencent.tavkit.composition.video.RenderInfo;
import com.tencent.tavkit.composition.video.TAVVideoEffect;

import app.render.base.RenderManager;
import app.render.base.Renderer;
import app.render.filter.DetectionFilter;
import com.tencent.aekit.render.glsl.GlslRenderer;
import app.source.MultiInputSource;
import app.filter.LoopFilter;

import kotlin.Deprecated;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Deprecated(message = "")
public final class VideoEffectComposition implements TAVVideoEffect {

    /**
     * Head and tail of an optional external chain; a null head skips it. Passed unchanged into
     * every filter this composition creates.
     */
    @NotNull
    public Pair<com.tencent.aekit.target.Filter, com.tencent.aekit.target.Filter> externalFilters;

    /**
     * With a redirector, externalFilters is not assigned here; the cast only drops the wildcard
     * bounds.
     */
    public VideoEffectComposition(@NotNull Pair<? extends com.tencent.aekit.target.Filter, ? extends com.tencent.aekit.target.Filter> externalFilters) {
        Intrinsics.checkNotNullParameter(externalFilters, "externalFilters");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8373, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, externalFilters);
            return;
        }
        this.externalFilters = (Pair<com.tencent.aekit.target.Filter, com.tencent.aekit.target.Filter>) externalFilters;
    }

    /**
     * Each call builds a new filter with its own renderer, frames and lazily built chain, so no GL
     * state is shared between filters.
     */
    @NotNull
    @Override
    public Filter createFilter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8373, (short) 3);
        if (redirector != null) {
            return (Filter) redirector.redirect((short) 3, this);
        }
        return new VideoEffectFilter(this.externalFilters);
    }

    @Nullable
    @Override
    public String effectId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8373, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // Uses the identity hash, so compositions with equal filter pairs still get different ids;
        // a hash of 500 gives VideoEffectComposition-1f4.
        return Intrinsics.stringPlus("VideoEffectComposition-", Integer.toHexString(hashCode()));
    }

    public static final class VideoEffectFilter implements Filter {

        @NotNull
        public Pair<com.tencent.aekit.target.Filter, com.tencent.aekit.target.Filter> externalFilters;

        @NotNull
        public String tag;

        /**
         * One renderer does two jobs: copying the converted input into sourceFrame each frame and,
         * in the loop callback, drawing the chain's result into outputFrame.
         */
        @NotNull
        public GlslRenderer renderer;

        @NotNull
        public Frame sourceFrame;

        @NotNull
        public Frame outputFrame;

        /**
         * Set only after the chain, shader and texture coordinates are all ready, so a failure
         * part way leaves it false and the next frame builds everything again.
         */
        public boolean initialized;

        @Nullable
        public TextureInfo textureInfo;

        /**
         * Read through Kotlin lateinit checks, so access before the first apply throws
         * UninitializedPropertyAccessException.
         */
        public MultiInputSource passThroughSource;

        public VideoEffectFilter(@NotNull Pair<? extends com.tencent.aekit.target.Filter, ? extends com.tencent.aekit.target.Filter> externalFilters) {
            Intrinsics.checkNotNullParameter(externalFilters, "externalFilters");
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8372, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, externalFilters);
                return;
            }
            this.externalFilters = (Pair<com.tencent.aekit.target.Filter, com.tencent.aekit.target.Filter>) externalFilters;
            this.tag = Intrinsics.stringPlus("VideoEffectComposition.VideoEffect-", Integer.toHexString(hashCode()));
            this.renderer = new GlslRenderer();
            this.sourceFrame = new Frame();
            this.outputFrame = new Frame();
        }

        @NotNull
        @Override
        public CIImage apply(@NotNull TAVVideoEffect effect, @NotNull CIImage sourceImage, @NotNull RenderInfo renderInfo) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8372, (short) 2);
            if (redirector != null) {
                return (CIImage) redirector.redirect((short) 2, this, effect, sourceImage, renderInfo);
            }
            Intrinsics.checkNotNullParameter(effect, "effect");
            Intrinsics.checkNotNullParameter(sourceImage, "sourceImage");
            Intrinsics.checkNotNullParameter(renderInfo, "renderInfo");
            // Sized from the first frame's render width and height; later frames reuse it even if
            // RenderInfo reports another size.
            if (this.textureInfo == null) {
                this.textureInfo = CIContext.newTextureInfo(renderInfo.getRenderWidth(), renderInfo.getRenderHeight());
            }
            renderInfo.getCiContext().convertImageToTexture(sourceImage, this.textureInfo);
            // On the first frame, build the chain: source -> detection -> external filters -> loop filter.
            if (!this.initialized) {
                DetectionFilter detectionFilter = new DetectionFilter();
                com.tencent.aekit.target.Filter last = detectionFilter;

                TextureInfo textureInfo = this.textureInfo;
                Intrinsics.checkNotNull(textureInfo);
                int i = textureInfo.width;
                TextureInfo textureInfo1 = this.textureInfo;
                Intrinsics.checkNotNull(textureInfo1);

                // The source takes the texture's size, so every stage runs at the first frame's
                // render size.
                MultiInputSource passThroughSource = new MultiInputSource(i, textureInfo1.height);
                passThroughSource.m();
                passThroughSource.c(detectionFilter);
                this.passThroughSource = passThroughSource;

                // With a null head the second element is never read and detection feeds the loop
                // filter directly. Otherwise only the head is linked after detection and the
                // second element, which checkNotNull requires to be non-null, feeds the loop
                // filter, so any links from head to tail must already exist.
                if (this.externalFilters.getFirst() != null) {
                    com.tencent.aekit.target.Filter first = this.externalFilters.getFirst();
                    Intrinsics.checkNotNull(first);
                    detectionFilter.j(first);
                    last = this.externalFilters.getSecond();
                    Intrinsics.checkNotNull(last);
                }
                // Receives the final texture id from the end of the chain and draws it at the
                // fixed texture size into outputFrame, which apply then wraps and returns.
                LoopFilter.LoopCallback loopCallback = new LoopFilter.LoopCallback() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8371, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, VideoEffectFilter.this);
                        }
                    }

                    @Override
                    public void onFrame(int i2) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8371, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, i2);
                            return;
                        }
                        GlslRenderer renderer = VideoEffectFilter.this.renderer;
                        TextureInfo textureInfo2 = VideoEffectFilter.this.textureInfo;
                        Intrinsics.checkNotNull(textureInfo2);
                        int i3 = textureInfo2.width;
                        TextureInfo textureInfo3 = VideoEffectFilter.this.textureInfo;
                        Intrinsics.checkNotNull(textureInfo3);
                        renderer.RenderProcess(i2, i3, textureInfo3.height, -1, 0.0d, VideoEffectFilter.this.outputFrame);
                    }
                };
                LoopFilter loopFilter = new LoopFilter(loopCallback);
                last.j(loopFilter);
                // Shader setup and texture coordinates are applied once on the shared renderer,
                // before any per-frame RenderProcess call.
                this.renderer.ApplyGLSLFilter();
                this.renderer.setTexCords(RenderConfig.h);
                this.initialized = true;
            }

            // Draws the converted input into sourceFrame, whose texture id and size are what the
            // chain receives below.
            Renderer renderer = this.renderer;
            TextureInfo textureInfo2 = this.textureInfo;
            Intrinsics.checkNotNull(textureInfo2);
            int i2 = textureInfo2.textureID;
            TextureInfo textureInfo3 = this.textureInfo;
            Intrinsics.checkNotNull(textureInfo3);
            int i3 = textureInfo3.width;
            TextureInfo textureInfo4 = this.textureInfo;
            Intrinsics.checkNotNull(textureInfo4);
            renderer.RenderProcess(i2, i3, textureInfo4.height, -1, 0.0d, this.sourceFrame);
            MultiInputSource multiInputSource = this.passThroughSource;
            if (multiInputSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passThroughSource");
                multiInputSource = null;
            }
            int i4 = this.sourceFrame.i();
            Frame frame = this.sourceFrame;
            // Time is passed in milliseconds by integer division, so 33366 microseconds becomes 33
            // and sub-millisecond parts are dropped.
            multiInputSource.renderInputs(CollectionsKt.listOf(new MultiInputSource.TextureInput(i4, frame.i, frame.j)), renderInfo.getTime().getTimeUs() / 1000);
            // The result wraps outputFrame's texture and size, so it shows whatever the loop
            // callback last drew there; a new TextureInfo is made each frame over the reused
            // frame.
            TextureInfo textureInfo5 = new TextureInfo(this.outputFrame.i(), 3553, this.outputFrame.i, this.outputFrame.j, null, 0);
            return new CIImage(textureInfo5);
        }

        /**
         * With no prior apply, the lateinit check throws before anything is freed.
         */
        @Override
        public void release() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8372, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this);
                return;
            }
            ImageSource imageSource = this.passThroughSource;
            if (imageSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passThroughSource");
                imageSource = null;
            }
            imageSource.s();
            ImageSource imageSource2 = this.passThroughSource;
            if (imageSource2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passThroughSource");
                imageSource2 = null;
            }
            imageSource2.g();
            TextureInfo textureInfo = this.textureInfo;
            if (textureInfo != null) {
                textureInfo.release();
            }
            this.outputFrame.d();
            this.sourceFrame.d();
            // Also releases the object returned by RenderManager.getInstance(), which this filter
            // did not create.
            RenderManager.getInstance().release();
        }
    }
}
