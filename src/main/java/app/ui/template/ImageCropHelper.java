/*
 * Loads an image from a URL into a Fresco drawee view, cropping it during decoding to a
 * width-by-height block measured back from the bitmap's bottom-right corner. Every method, and the
 * postprocessor's initializer, first asks PatchRedirectCenter for a redirector under a fixed id.
 * When one exists, it is handed the same arguments and the local body is skipped.
 */
package app.ui.template;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ImageCropHelper {
    /**
     * dx and dy are distances from the right and bottom edges to where the crop starts. Width must
     * not exceed dx and height must not exceed dy, or getPixel is asked for pixels past the source
     * edge.
     */
    public static void loadCropped(SimpleDraweeView view, String url, final int width, int height, final int dx, final int dy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4946, (short) 2);
        if (redirector == null) {
            BasePostprocessor postProcessor = new BasePostprocessor() {
                {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4945, (short) 1);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 1, this, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(dx), Integer.valueOf(dy));
                    }
                }

                @Override
                // com.facebook.imagepipeline.request.BasePostprocessor
                public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(4945, (short) 2);
                    if (redirector2 != null) {
                        return (CloseableReference) redirector2.redirect((short) 2, this, sourceBitmap, bitmapFactory);
                    }
                    CloseableReference<Bitmap> newBitmapRef = bitmapFactory.createBitmap(width, height);
                    // Example: a 200x100 source with dx 50 and dy 40 starts at (150, 60), so a
                    // 50x40 crop reads columns 150-199 and rows 60-99.
                    int startX = sourceBitmap.getWidth() - dx;
                    int startY = sourceBitmap.getHeight() - dy;
                    try {
                        Bitmap newBitmap = newBitmapRef.get();
                        for (int x = 0; x < width; x++) {
                            for (int y = 0; y < height; y++) {
                                newBitmap.setPixel(x, y, sourceBitmap.getPixel(startX + x, startY + y));
                            }
                        }
                        // The caller receives its own clone, and the finally block releases the
                        // local reference, so the new bitmap lives only as long as that clone.
                        return CloseableReference.cloneOrNull(newBitmapRef);
                    } finally {
                        CloseableReference.closeSafely(newBitmapRef);
                    }
                }
            };
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setPostprocessor(postProcessor).build();
            // Passing the old controller lets Fresco reuse it, and retaining the image on failure
            // keeps the previous picture shown if this load fails.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(view.getController()).setRetainImageOnFailure(true).build();
            view.setController(controller);
            return;
        }
        redirector.redirect((short) 2, view, url, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(dx), Integer.valueOf(dy));
    }

    public ImageCropHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4946, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
