/*
 * Renders one video frame as a Bitmap at a microsecond time, from either a composition or a video
 * file path, and hands it to a caller-supplied callback. The static entry points forward to a
 * single ThumbnailExtractor created when the class loads. The extractor builds a
 * TAVSourceImageGenerator. If the caller is on the main looper, synchronous frame generation moves
 * to the IO thread; otherwise it runs on the calling thread. Either way, the callback and the
 * release of the generator's AssetImageGenerator run together in a task posted through
 * HandlerUtils.post, callback first.
 */
package video.export;

import android.graphics.Bitmap;
import android.os.Looper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.tav.asset.URLAsset;
import com.tencent.tav.core.AssetImageGenerator;
import com.tencent.tav.coremedia.CGSize;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tavkit.component.TAVSourceImageGenerator;
import com.tencent.tavkit.composition.TAVClip;
import com.tencent.tavkit.composition.TAVComposition;
import com.tencent.tavkit.composition.builder.TAVCompositionBuilder;

import java.io.File;

import video.common.media.SourceHolder;
import app.threading.ThreadDispatcher;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ThumbnailUtils2 {
    @NotNull
    public static final ThumbnailExtractor instance;

    public ThumbnailUtils2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8245, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Forwards to instance.generateThumbnail. A redirector instead receives the arguments boxed in
     * an Object array, with timeUs as a Long.
     */
    @JvmStatic
    public static final void generateThumbnail(@NotNull TAVComposition composition, long timeUs, @NotNull CGSize size, @NotNull Function1<? super Bitmap, Unit> block) throws Exception {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8245, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, new Object[]{composition, timeUs, size, block});
        } else {
            instance.generateThumbnail(composition, timeUs, size, block);
        }

    }

    /**
     * Forwards to instance.generateThumbnailFromFile, which may invoke block with null.
     */
    @JvmStatic
    public static final void generateThumbnailFromFile(@NotNull String videoFile, long timeUs, @NotNull CGSize size, @NotNull Function1<? super Bitmap, Unit> block) throws Exception {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8245, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, new Object[]{videoFile, timeUs, size, block});
        } else {
            instance.generateThumbnailFromFile(videoFile, timeUs, size, block);
        }

    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8245, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4);
            // a patched initializer leaves the instance unset
            instance = null;
        } else {
            // Uses the marker constructor, passing null for the marker.
            instance = new ThumbnailExtractor(null);
        }
    }

    public static final class ThumbnailExtractor {
        /**
         * IO-thread task for file thumbnails: generates the frame synchronously, then posts the
         * callback-and-release step. If generation throws, the throwable is rethrown unchanged,
         * and neither the block nor the release runs.
         */
        public static final void generateAndPostFrameFile(TAVSourceImageGenerator imageGenerator, long timeUs, Function1 block) {
            try {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8244, (short)8);
                if (redirector != null) {
                    redirector.redirect((short)8, new Object[]{imageGenerator, timeUs, block});
                } else {
                    Intrinsics.checkNotNullParameter(imageGenerator, "$imageGenerator");
                    Intrinsics.checkNotNullParameter(block, "$block");
                    Bitmap bm = imageGenerator.generateThumbnailAtTimeSync(new CMTime(timeUs));
                    HandlerUtils.post(() -> releaseAfterBlockFileMain(block, bm, imageGenerator));
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Posted step for file thumbnails generated on the IO thread. It invokes block before
         * releasing the AssetImageGenerator, so the generator stays open while the callback runs;
         * the other three release methods have the same body.
         */
        public static final void releaseAfterBlockFileMain(Function1 block, Bitmap bm, TAVSourceImageGenerator imageGenerator) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8244, (short)7);
            if (redirector != null) {
                redirector.redirect((short)7, new Object[]{block, bm, imageGenerator});
            } else {
                Intrinsics.checkNotNullParameter(block, "$block");
                Intrinsics.checkNotNullParameter(imageGenerator, "$imageGenerator");
                block.invoke(bm);
                imageGenerator.getAssetImageGenerator().release();
            }

        }

        /**
         * Posted step used when generateThumbnailFromFile runs off the main looper.
         */
        public static final void releaseAfterBlockFile(Function1 block, Bitmap bm, TAVSourceImageGenerator imageGenerator) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8244, (short)9);
            if (redirector != null) {
                redirector.redirect((short)9, new Object[]{block, bm, imageGenerator});
            } else {
                Intrinsics.checkNotNullParameter(block, "$block");
                Intrinsics.checkNotNullParameter(imageGenerator, "$imageGenerator");
                block.invoke(bm);
                imageGenerator.getAssetImageGenerator().release();
            }

        }

        /**
         * Composition counterpart of generateAndPostFrameFile, posting releaseAfterBlockMain;
         * failures propagate the same way.
         */
        public static final void generateAndPostFrame(TAVSourceImageGenerator imageGenerator, long timeUs, Function1 block) {
            try {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8244, (short)5);
                if (redirector != null) {
                    redirector.redirect((short)5, new Object[]{imageGenerator, timeUs, block});
                } else {
                    Intrinsics.checkNotNullParameter(imageGenerator, "$imageGenerator");
                    Intrinsics.checkNotNullParameter(block, "$block");
                    Bitmap bm = imageGenerator.generateThumbnailAtTimeSync(new CMTime(timeUs));
                    HandlerUtils.post(() -> releaseAfterBlockMain(block, bm, imageGenerator));
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        public static final void releaseAfterBlockMain(Function1 block, Bitmap bm, TAVSourceImageGenerator imageGenerator) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8244, (short)4);
            if (redirector != null) {
                redirector.redirect((short)4, new Object[]{block, bm, imageGenerator});
            } else {
                Intrinsics.checkNotNullParameter(block, "$block");
                Intrinsics.checkNotNullParameter(imageGenerator, "$imageGenerator");
                block.invoke(bm);
                imageGenerator.getAssetImageGenerator().release();
            }

        }

        /**
         * Posted step used when generateThumbnail runs off the main looper.
         */
        public static final void releaseAfterBlockPosted(Function1 block, Bitmap bm, TAVSourceImageGenerator imageGenerator) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8244, (short)6);
            if (redirector != null) {
                redirector.redirect((short)6, new Object[]{block, bm, imageGenerator});
            } else {
                Intrinsics.checkNotNullParameter(block, "$block");
                Intrinsics.checkNotNullParameter(imageGenerator, "$imageGenerator");
                block.invoke(bm);
                imageGenerator.getAssetImageGenerator().release();
            }

        }

        /**
         * Rethrows any Throwable without wrapping it. The cast to T is erased, so checked
         * exceptions pass without a throws clause. The RuntimeException return type lets callers
         * write "throw sneakyThrow(...)" so the compiler sees the catch block end; the method
         * never returns.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable it) throws T  {
            throw (T) it;
        }

        public ThumbnailExtractor() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8244, (short)1);
            if (redirector != null) {
                redirector.redirect((short)1, this);
            }

        }

        @JvmStatic
        public final void generateThumbnail(@NotNull TAVComposition tavComposition, long timeUs, @NotNull CGSize renderSize, @NotNull Function1<? super Bitmap, Unit> block) throws Exception {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8244, (short)2);
            if (redirector != null) {
                redirector.redirect((short)2, new Object[]{this, tavComposition, timeUs, renderSize, block});
            } else {
                Intrinsics.checkNotNullParameter(tavComposition, "tavComposition");
                Intrinsics.checkNotNullParameter(renderSize, "renderSize");
                Intrinsics.checkNotNullParameter(block, "block");
                // Builds a renderable source from the caller's composition at renderSize, with
                // aspectFit here, whereas the file path uses scaleToFit.
                TAVSourceImageGenerator imageGenerator = new TAVSourceImageGenerator((new TAVCompositionBuilder(tavComposition)).buildSource(), renderSize);
                imageGenerator.getAssetImageGenerator().setApertureMode(AssetImageGenerator.ApertureMode.aspectFit);
                // On the main looper, generation is moved to the IO thread. On any other thread,
                // including one with no looper (myLooper returns null), it runs here and blocks
                // the caller until the frame is ready.
                Looper currentLooper = Looper.myLooper();
                if (Intrinsics.areEqual(currentLooper, Looper.getMainLooper())) {
                    ThreadDispatcher.getInstance().runOnIoThread(() -> generateAndPostFrame(imageGenerator, timeUs, block));
                } else {
                    Bitmap bm = imageGenerator.generateThumbnailAtTimeSync(new CMTime(timeUs));
                    HandlerUtils.post(() -> releaseAfterBlockPosted(block, bm, imageGenerator));
                }
            }

        }

        @JvmStatic
        public final void generateThumbnailFromFile(@NotNull String videoFile, long timeUs, @NotNull CGSize renderSize, @NotNull Function1<? super Bitmap, Unit> block) throws Exception {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8244, (short)3);
            if (redirector != null) {
                redirector.redirect((short)3, new Object[]{this, videoFile, timeUs, renderSize, block});
            } else {
                Intrinsics.checkNotNullParameter(videoFile, "videoFile");
                Intrinsics.checkNotNullParameter(renderSize, "renderSize");
                Intrinsics.checkNotNullParameter(block, "block");
                File v = new File(videoFile);
                // For a missing file, block is invoked at once with null on the calling thread and
                // no generator is created, so there is nothing to release.
                if (!v.exists()) {
                    block.invoke(null);
                } else {
                    SourceHolder sourceHolder = SourceHolder.instance;
                    // Wraps the path in a one-clip composition and sets its render size before
                    // building the generator; generateThumbnail uses the caller's composition as
                    // given.
                    TAVClip clip = new TAVClip(new URLAsset(videoFile));
                    TAVComposition tavComposition = new TAVComposition(CollectionsKt.listOf(clip));
                    tavComposition.setRenderSize(renderSize);
                    TAVSourceImageGenerator imageGenerator = new TAVSourceImageGenerator((new TAVCompositionBuilder(tavComposition)).buildSource(), renderSize);
                    imageGenerator.getAssetImageGenerator().setApertureMode(AssetImageGenerator.ApertureMode.scaleToFit);
                    Looper currentLooper = Looper.myLooper();
                    if (Intrinsics.areEqual(currentLooper, Looper.getMainLooper())) {
                        ThreadDispatcher.getInstance().runOnIoThread(() -> generateAndPostFrameFile(imageGenerator, timeUs, block));
                    } else {
                        Bitmap bm = imageGenerator.generateThumbnailAtTimeSync(new CMTime(timeUs));
                        HandlerUtils.post(() -> releaseAfterBlockFile(block, bm, imageGenerator));
                    }
                }
            }

        }

        // Constructor used by the outer class; the marker argument is unused.
        public ThumbnailExtractor(DefaultConstructorMarker $constructor_marker) {
            // Delegates to the no-arg constructor, so redirector index 1 is consulted first, then
            // index 10 with the marker.
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8244, (short)10);
            if (redirector != null) {
                redirector.redirect((short)10, this, $constructor_marker);
            }

        }
    }
}
