/*
 * Loads an image from a URI string through the Fresco pipeline and shows it in an ImageView.
 * initImage starts a decoded-image fetch and subscribes an anonymous BaseBitmapDataSubscriber on
 * the executor taken from ImageRequestBuilder2's default config. Each callback on that subscriber
 * posts a Runnable through HandlerUtils, which does the logging or the setImageBitmap call. On
 * success the bitmap is copied before posting and only the copy reaches the view; cancellation and
 * failure just log the URI. Every constructor, initializer block and callback defers to a
 * registered redirector when one exists.
 */
package com.pelvania.yangshipin.app.androidp.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dalvofen.ads.ImageHelperI;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;

import app.image.request.ImageRequestBuilder2;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

public class ImageHelper implements ImageHelperI {
    /**
     * Tag shared by the three log messages posted from the callbacks.
     */
    public static final String TAG = "ImageHelper";

    @Override // com.dalvofen.ads.ImageHelperI
    public void initImage(final Context context, final ImageView imageView, final String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(942, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, imageView, str);
            return;
        }
        // The method returns at once and reports nothing back. An exception thrown while building
        // the request or subscribing is caught and dropped, and later problems arrive only through
        // the subscriber callbacks.
        try {
            // The subscriber's callbacks, including the bitmap copy in onNewResultImpl, run on the
            // executor passed as the second argument to subscribe.
            Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(str)).build(), null).subscribe(new BaseBitmapDataSubscriber() {
                {
                    // The subscriber's initializer only notifies a redirector, passing the
                    // captured imageView and str; it has no local setup.
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(941, (short) 1);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 1, this, ImageHelper.this, imageView, str);
                    }
                }

                @Override
                public void onCancellation(DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(941, (short) 4);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 4, this, dataSource);
                        return;
                    }
                    // The superclass cancellation handling runs first, then only a log line is
                    // posted, and the view is left unchanged.
                    super.onCancellation(dataSource);
                    final BaseBitmapDataSubscriber subscriber = this;
                    HandlerUtils.post(new Runnable() {
                        {
                            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(940, (short) 1);
                            if (iPatchRedirector != null) {
                                iPatchRedirector.redirect((short) 1, this, subscriber);
                            }
                        }

                        @Override
                        public void run() {
                            // Each posted Runnable also checks for a redirector in its initializer
                            // and in run; when one handles run, the log line or view update is
                            // skipped.
                            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(940, (short) 2);
                            if (iPatchRedirector != null) {
                                iPatchRedirector.redirect((short) 2, this);
                                return;
                            }
                            LogTools.logInfo2(TAG, "onCancellation: " + str);
                        }
                    });
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(941, (short) 3);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 3, this, dataSource);
                        return;
                    }
                    // Unlike cancellation, failure skips any superclass call and only posts a log
                    // line naming the URI.
                    final BaseBitmapDataSubscriber subscriber = this;
                    HandlerUtils.post(new Runnable() {
                        {
                            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(939, (short) 1);
                            if (iPatchRedirector != null) {
                                iPatchRedirector.redirect((short) 1, this, subscriber);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(939, (short) 2);
                            if (iPatchRedirector != null) {
                                iPatchRedirector.redirect((short) 2, this);
                                return;
                            }
                            LogTools.logInfo2(TAG, "onFailed: " + str);
                        }
                    });
                }

                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(941, (short) 2);
                    if (iPatchRedirector != null) {
                        iPatchRedirector.redirect((short) 2, this, bitmap);
                        return;
                    }
                    // A null or already recycled bitmap is ignored, with no copy, no post and no
                    // log.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // the pipeline may recycle its bitmap, so hand a copy to the main thread
                        final Bitmap resultBitmap = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                        final BaseBitmapDataSubscriber subscriber = this;
                        HandlerUtils.post(new Runnable() {
                            {
                                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(938, (short) 1);
                                if (iPatchRedirector != null) {
                                    iPatchRedirector.redirect((short) 1, this, subscriber, resultBitmap);
                                }
                            }

                            @Override
                            public void run() {
                                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(938, (short) 2);
                                if (iPatchRedirector != null) {
                                    iPatchRedirector.redirect((short) 2, this);
                                    return;
                                }
                                // Bitmap.copy returns null when the copy cannot be made, and this
                                // check also covers a copy recycled before the Runnable runs or a
                                // null imageView. Any of these ends in the log line instead of
                                // setImageBitmap.
                                if (imageView != null && resultBitmap != null && !resultBitmap.isRecycled()) {
                                    imageView.setImageBitmap(resultBitmap);
                                    return;
                                }
                                LogTools.logInfo2(TAG, "onSuccess:  imageView == null || bitmap == null || bitmap.isRecycled()");
                            }
                        });
                    }
                }
            }, ImageRequestBuilder2.getDefaultConfig().getExecutor(1));
        } catch (Exception unused) {
        }
    }

    public ImageHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(942, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
