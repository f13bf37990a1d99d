/*
 * Collects one image load's settings in public fields: source, target view, size, corner shape,
 * placeholder resources, caching flags and listener. Setters return this, and a chain ends in
 * execute or one of its aliases, which subclasses implement. A static factory and DelayScheduler,
 * set in the static initializer or by setDefaults, are shared by all builders, and create() asks
 * that factory for a new one. Most methods first ask PatchRedirectCenter for a redirector under
 * their own key and, if one comes back, hand it the call and skip their own body.
 */
package app.image.request;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.core.factory.ObjectFactory;
import app.base.executor.TaskExecutor;
import app.base.executor.DelayScheduler;
import com.facebook.drawee.drawable.ScalingUtils;

public abstract class ImageRequestBuilder2 {
    /**
     * Shared by every builder; create() asks it for a new instance, and setDefaults may replace it
     * at any time, so builders made before and after a replacement can come from different types.
     */
    public static ObjectFactory<ImageRequestBuilder2> factory;
    /**
     * Process-wide scheduler returned by getDefaultConfig; the static initializer makes it a
     * TaskExecutor when no redirector takes over, and setDefaults can swap it.
     */
    public static DelayScheduler defaultConfig;
    /**
     * Set together with imageView by loadUriWithScale or loadStringWithScale; the string path
     * turns a null url into an empty Uri rather than leaving this null.
     */
    public Uri uri;
    public ImageView imageView;
    /**
     * Written by setResizeSize and, one side at a time, by setWidthWithRatio and
     * setHeightWithRatio.
     */
    public int resizeWidth;
    public int resizeHeight;
    /**
     * Overwritten by setTargetSize, setCircleSize and setCornerRadius, so whichever of these runs
     * last in a chain decides the target size.
     */
    public int targetWidth;
    public int targetHeight;
    public boolean circleCrop;
    public float cornerRadius;
    /**
     * Eight values, two per corner, in the order top-left, top-right, bottom-right, bottom-left,
     * as filled by setCornerRadii; null until that call.
     */
    public float[] cornerRadii;
    public int placeholderResId;
    public int errorResId;
    public ImageView.ScaleType placeholderScaleType;
    public ImageView.ScaleType errorScaleType;
    public int loadingResId;
    public ImageView.ScaleType loadingScaleType;
    /**
     * Starts at 300 from the constructor; setFadeIn(false) or setFadeDuration(0) set it to 0.
     */
    public int fadeDuration;
    /**
     * Also forced to true by setFallback when it receives a non-null drawable.
     */
    public boolean progressive;
    public boolean cacheEnabled;
    public boolean autoRotate;
    public Object tag;
    public Drawable fallbackDrawable;
    public ImageLoadListener listener;
    public ImageView.ScaleType scaleType;
    public float aspectRatio;
    /**
     * Holds a ScalingUtils.ScaleType, stored as given by setPostprocessor.
     */
    public ScalingUtils.ScaleType postprocessor;
    public PointF focusPoint;
    public boolean disableDiskCache;
    public boolean debug;

    static {
        // When a redirector exists, the static setup is handed to it and neither static field is
        // assigned here, so both stay null unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34);
        } else {
            factory = new DefaultBuilderFactory();
            defaultConfig = new TaskExecutor();
        }
    }

    /**
     * Runs before any subclass constructor body, so a builder from the default factory starts with
     * a 300 fade and debug off while other fields keep Java defaults; with a redirector the early
     * return leaves fadeDuration at 0.
     */
    public ImageRequestBuilder2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        this.fadeDuration = 300;
        this.debug = false;
    }

    /**
     * Returns whatever the current factory produces; with the default factory each call yields a
     * new DefaultImageRequestBuilder, so one builder's settings never leak into the next request.
     */
    public static ImageRequestBuilder2 create() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 2);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 2);
        }
        return factory.get();
    }

    public ImageRequestBuilder2 setDebug(boolean debug) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 33);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 33, this, debug);
        }
        this.debug = debug;
        return this;
    }

    /**
     * A null argument keeps the current value, so either default can be replaced alone, e.g.
     * setDefaults(null, scheduler) changes only the scheduler.
     */
    public static void setDefaults(ObjectFactory<ImageRequestBuilder2> builderFactory, DelayScheduler delayScheduler) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, builderFactory, delayScheduler);
            return;
        }
        if (builderFactory != null) {
            factory = builderFactory;
        }
        if (delayScheduler != null) {
            defaultConfig = delayScheduler;
        }
    }

    public static DelayScheduler getDefaultConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 3);
        if (redirector != null) {
            return (DelayScheduler) redirector.redirect((short) 3);
        }
        return defaultConfig;
    }

    /**
     * Stores the resize size as given; it is kept apart from the target size that setTargetSize
     * and the circle and corner setters write.
     */
    public ImageRequestBuilder2 setResizeSize(int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 9);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 9,
                    new Object[]{this, Integer.valueOf(width), Integer.valueOf(height)});
        }
        this.resizeWidth = width;
        this.resizeHeight = height;
        return this;
    }

    public ImageRequestBuilder2 setTargetSize(int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 16);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 16,
                    new Object[]{this, Integer.valueOf(width), Integer.valueOf(height)});
        }
        this.targetWidth = width;
        this.targetHeight = height;
        return this;
    }

    /**
     * Sets only the width and the ratio; resizeHeight keeps its old value, and a later
     * setHeightWithRatio sets the other side while overwriting the ratio.
     */
    public ImageRequestBuilder2 setWidthWithRatio(int width, float ratio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 10);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 10,
                    new Object[]{this, Integer.valueOf(width), Float.valueOf(ratio)});
        }
        this.resizeWidth = width;
        this.aspectRatio = ratio;
        return this;
    }

    public ImageRequestBuilder2 setHeightWithRatio(int height, float ratio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 11);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 11,
                    new Object[]{this, Integer.valueOf(height), Float.valueOf(ratio)});
        }
        this.resizeHeight = height;
        this.aspectRatio = ratio;
        return this;
    }

    /**
     * Same as setCircleSize(0, 0): circle crop on and the target size reset to 0 by 0, replacing
     * any earlier setTargetSize.
     */
    public ImageRequestBuilder2 setCircleCrop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 12);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 12, this);
        }
        return setCircleSize(0, 0);
    }

    /**
     * Turns circleCrop on and overwrites targetWidth and targetHeight; a later setCornerRadius or
     * setCornerRadii turns circleCrop back off.
     */
    public ImageRequestBuilder2 setCircleSize(int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 13);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 13,
                    new Object[]{this, Integer.valueOf(width), Integer.valueOf(height)});
        }
        this.circleCrop = true;
        this.targetWidth = width;
        this.targetHeight = height;
        return this;
    }

    /**
     * Reads imageView's context, so a load call that sets a non-null view must come earlier in the
     * chain or a NullPointerException is thrown; the call ends in setCircleSize, so circleCrop is
     * turned on.
     */
    public ImageRequestBuilder2 setCircleBorder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 14);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 14, this);
        }
        return setCircleSize(Color.parseColor("#F6F6F6"), UIHelper.dpToPx(this.imageView.getContext(), 0.5f));
    }

    /**
     * Like setCircleBorder but with a caller-given width instead of 0.5, and the same need for
     * imageView to be set first.
     */
    public ImageRequestBuilder2 setCircleBorderWidth(float borderWidth) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 15);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 15, new Object[]{this, Float.valueOf(borderWidth)});
        }
        return setCircleSize(Color.parseColor("#F6F6F6"), UIHelper.dpToPx(this.imageView.getContext(), borderWidth));
    }

    /**
     * Delegates with a 0 by 0 size, so it clears circleCrop and also wipes any target size set
     * before it; call setTargetSize afterwards if both are needed.
     */
    public ImageRequestBuilder2 setRoundedCorners(float radius) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 17);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 17, new Object[]{this, Float.valueOf(radius)});
        }
        return setCornerRadius(radius, 0, 0);
    }

    public ImageRequestBuilder2 setCornerRadius(float radius, int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 18);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 18,
                    new Object[]{this, Float.valueOf(radius), Integer.valueOf(width), Integer.valueOf(height)});
        }
        this.circleCrop = false;
        this.cornerRadius = radius;
        this.targetWidth = width;
        this.targetHeight = height;
        return this;
    }

    /**
     * Fills the corners clockwise from top-left with each radius written twice, so the argument
     * order differs from the array order: setCornerRadii(1, 2, 3, 4) stores {1, 1, 2, 2, 4, 4, 3,
     * 3}. It clears circleCrop but leaves cornerRadius and the target size as they were.
     */
    public ImageRequestBuilder2 setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 19);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 19, this, Float.valueOf(topLeft),
                    Float.valueOf(topRight), Float.valueOf(bottomLeft), Float.valueOf(bottomRight));
        }
        this.circleCrop = false;
        this.cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft,
                bottomLeft};
        return this;
    }

    /**
     * A null scale type keeps the placeholder scale type from an earlier call rather than clearing
     * it, while the resource id is replaced even when it is 0.
     */
    public ImageRequestBuilder2 setPlaceholder(int resId, ImageView.ScaleType scaleType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 20);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 20, this, resId, scaleType);
        }
        this.placeholderResId = resId;
        if (scaleType != null) {
            this.placeholderScaleType = scaleType;
        }
        return this;
    }

    /**
     * Same rule as setPlaceholder: a null scale type leaves errorScaleType unchanged. The several
     * error aliases below all land here.
     */
    public ImageRequestBuilder2 setError(int resId, ImageView.ScaleType scaleType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 21);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 21, this, resId, scaleType);
        }
        this.errorResId = resId;
        if (scaleType != null) {
            this.errorScaleType = scaleType;
        }
        return this;
    }

    /**
     * Follows the same rule, so a null scale type keeps the earlier loadingScaleType.
     */
    public ImageRequestBuilder2 setLoading(int resId, ImageView.ScaleType scaleType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 22);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 22, this, resId, scaleType);
        }
        this.loadingResId = resId;
        if (scaleType != null) {
            this.loadingScaleType = scaleType;
        }
        return this;
    }

    public ImageRequestBuilder2 setCacheEnabled(boolean enabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 26);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 26, this, enabled);
        }
        this.cacheEnabled = enabled;
        return this;
    }

    public ImageRequestBuilder2 setProgressive(boolean progressive) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 25);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 25, this, progressive);
        }
        this.progressive = progressive;
        return this;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one and null removes it.
     */
    public ImageRequestBuilder2 setListener(ImageLoadListener imageLoadListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 27);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 27, this, imageLoadListener);
        }
        this.listener = imageLoadListener;
        return this;
    }

    // Forms the callers use for the members above.
    public ImageRequestBuilder2 placeholder(int resId, ImageView.ScaleType scaleType) {
        return setPlaceholder(resId, scaleType);
    }

    public ImageRequestBuilder2 error(int resId, ImageView.ScaleType scaleType) {
        return setError(resId, scaleType);
    }

    public ImageRequestBuilder2 errorImage(int resId, ImageView.ScaleType scaleType) {
        return setError(resId, scaleType);
    }

    public ImageRequestBuilder2 setErrorImage(int resId, ImageView.ScaleType scaleType) {
        return setError(resId, scaleType);
    }

    public ImageRequestBuilder2 setErrorHolder(int resId, ImageView.ScaleType scaleType) {
        return setError(resId, scaleType);
    }

    /**
     * These load forms only record the view and url through loadString; nothing is fetched until
     * execute or one of its aliases is called.
     */
    public ImageRequestBuilder2 load(ImageView view, String url) {
        return loadString(view, url);
    }

    public ImageRequestBuilder2 into(ImageView view, String url) {
        return loadString(view, url);
    }

    public ImageRequestBuilder2 loadDefault(ImageView view, String url) {
        return loadString(view, url);
    }

    public ImageRequestBuilder2 load(ImageView view, String url, ImageView.ScaleType scaleType) {
        return loadStringWithScale(view, url, scaleType);
    }

    public ImageRequestBuilder2 loadWithScaleType(ImageView view, String url, ImageView.ScaleType scaleType) {
        return loadStringWithScale(view, url, scaleType);
    }

    public ImageRequestBuilder2 display(ImageView view, String url, ImageView.ScaleType scaleType) {
        return loadStringWithScale(view, url, scaleType);
    }

    public ImageRequestBuilder2 asCircle() {
        return setCircleCrop();
    }

    /**
     * Without fade-in the image shows at once; with it the default fade stays.
     */
    public ImageRequestBuilder2 setFadeIn(boolean fadeIn) {
        // True keeps whatever duration is current, so setFadeDuration(500).setFadeIn(true) still
        // fades for 500.
        return fadeIn ? this : setFadeDuration(0);
    }

    /**
     * Both return this unchanged; they neither reset fields nor make a new builder, so settings
     * from earlier calls carry over.
     */
    public ImageRequestBuilder2 newRequest() {
        return this;
    }

    public ImageRequestBuilder2 configure() {
        return this;
    }

    public ImageRequestBuilder2 into(ImageView view, String url, ImageView.ScaleType scaleType) {
        return loadStringWithScale(view, url, scaleType);
    }

    /**
     * commit and the five aliases after it all just call execute, so each ends the chain without
     * returning the builder.
     */
    public void commit() {
        execute();
    }

    /**
     * Ends a chain whose view and url were given earlier.
     */
    public void loadString() {
        execute();
    }

    public void display() {
        execute();
    }

    public void show() {
        execute();
    }

    public void start() {
        execute();
    }

    public void submit() {
        execute();
    }

    /**
     * Subclasses act on the fields gathered above; the default subclass below passes this call to
     * its redirector.
     */
    public abstract void execute();

    /**
     * Passes a null scale type, which leaves any scale type set earlier in place.
     */
    public ImageRequestBuilder2 loadUri(ImageView view, Uri source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 6);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 6, this, view, source);
        }
        return loadUriWithScale(view, source, null);
    }

    /**
     * Unlike loadStringWithScale, the Uri is stored exactly as given with no path rewriting, and a
     * null source stays null.
     */
    public ImageRequestBuilder2 loadUriWithScale(ImageView view, Uri source, ImageView.ScaleType scaleType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 8);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 8, this, view, source, scaleType);
        }
        this.imageView = view;
        this.uri = source;
        if (scaleType != null) {
            this.scaleType = scaleType;
        }
        return this;
    }

    public ImageRequestBuilder2 loadString(ImageView view, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 5);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 5, this, view, url);
        }
        return loadStringWithScale(view, url, null);
    }

    /**
     * Sets imageView before touching the url, so the view is stored even when the url is null or
     * empty.
     */
    public ImageRequestBuilder2 loadStringWithScale(ImageView view, String url, ImageView.ScaleType scaleType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 7);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 7, this, view, url, scaleType);
        }
        this.imageView = view;
        // Null becomes the empty string, so Uri.parse below never gets null and uri is non-null
        // after this body.
        if (url == null) {
            url = "";
        }
        // An absolute local path becomes a file URI with its file name encoded
        if (url.startsWith("/")) {
            int lastIndexOf = url.lastIndexOf("/");
            // Skips paths ending in a slash such as "/sdcard/": lastIndexOf equals length - 1, no
            // file name exists, and the path is parsed as-is without the file scheme.
            if (lastIndexOf < url.length() - 1) {
                int nameStart = lastIndexOf + 1;
                url = "file://" + url.substring(0, nameStart) + Uri.encode(url.substring(nameStart));
            }
        }
        // Strings that are neither absolute paths nor full URIs, such as the empty string, are
        // still parsed, since Uri.parse does not validate its input.
        this.uri = Uri.parse(url);
        if (scaleType != null) {
            this.scaleType = scaleType;
        }
        return this;
    }

    /**
     * A null drawable is ignored entirely; a non-null one also switches progressive on, which a
     * later setProgressive(false) would undo.
     */
    public ImageRequestBuilder2 setFallback(Drawable drawable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 23);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 23, this, drawable);
        }
        if (drawable != null) {
            this.progressive = true;
            this.fallbackDrawable = drawable;
        }
        return this;
    }

    public ImageRequestBuilder2 setFadeDuration(int duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 30);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 30, this, duration);
        }
        this.fadeDuration = duration;
        return this;
    }

    public ImageRequestBuilder2 setFocusPoint(PointF pointF) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 31);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 31, this, pointF);
        }
        this.focusPoint = pointF;
        return this;
    }

    public ImageRequestBuilder2 setDisableDiskCache(boolean disable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 29);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 29, this, disable);
        }
        this.disableDiskCache = disable;
        return this;
    }

    /**
     * Stores the value without checks, so null clears one set earlier.
     */
    public ImageRequestBuilder2 setPostprocessor(ScalingUtils.ScaleType networkSwitchManager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 32);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 32, this, networkSwitchManager);
        }
        this.postprocessor = networkSwitchManager;
        return this;
    }

    /**
     * Returns void rather than the builder, so it cannot sit in the middle of a chain; call it as
     * a separate statement before execute.
     */
    public void setTag(Object obj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this, obj);
            return;
        }
        this.tag = obj;
    }

    public ImageRequestBuilder2 setAutoRotate(boolean autoRotate) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10204, (short) 24);
        if (redirector != null) {
            return (ImageRequestBuilder2) redirector.redirect((short) 24, this, autoRotate);
        }
        this.autoRotate = autoRotate;
        return this;
    }

    /**
     * Holder for the outcome of one load, typed as a parameter of ImageLoadListener.onSuccess and
     * onFailure; fields start at 0 or null and are public, so they can be set with or without the
     * setters.
     */
    public static class LoadResult {
        public int statusCode;
        public Exception exception;
        public int retryCount;
        public int sampleWidth;
        public int sampleHeight;
        public int cropWidth;
        public int cropHeight;

        public LoadResult() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public int getStatusCode() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 2);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 2, this);
            }
            return this.statusCode;
        }

        public void setStatusCode(int statusCode) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, statusCode);
                return;
            }
            this.statusCode = statusCode;
        }

        public Exception getException() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 4);
            if (redirector != null) {
                return (Exception) redirector.redirect((short) 4, this);
            }
            return this.exception;
        }

        public void setException(Exception exc) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, exc);
                return;
            }
            this.exception = exc;
        }

        public int getRetryCount() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 6);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 6, this);
            }
            return this.retryCount;
        }

        public void setRetryCount(int retryCount) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this, retryCount);
                return;
            }
            this.retryCount = retryCount;
        }

        public int getSampleHeight() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 10);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 10, this);
            }
            return this.sampleHeight;
        }

        public void setSampleHeight(int sampleHeight) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 11);
            if (redirector != null) {
                redirector.redirect((short) 11, this, sampleHeight);
                return;
            }
            this.sampleHeight = sampleHeight;
        }

        public int getSampleWidth() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 8);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 8, this);
            }
            return this.sampleWidth;
        }

        public void setSampleWidth(int sampleWidth) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, this, sampleWidth);
                return;
            }
            this.sampleWidth = sampleWidth;
        }

        public int getCropWidth() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 12);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 12, this);
            }
            return this.cropWidth;
        }

        public void setCropWidth(int cropWidth) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 13);
            if (redirector != null) {
                redirector.redirect((short) 13, this, cropWidth);
                return;
            }
            this.cropWidth = cropWidth;
        }

        public int getCropHeight() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 14);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 14, this);
            }
            return this.cropHeight;
        }

        public void setCropHeight(int cropHeight) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10203, (short) 15);
            if (redirector != null) {
                redirector.redirect((short) 15, this, cropHeight);
                return;
            }
            this.cropHeight = cropHeight;
        }
    }

    /**
     * Describes one request as typed in ImageLoadListener callbacks: the source Uri, a priority, a
     * generation number and a tag, all public and mutable.
     */
    public static class ImageLoadRequest {
        /**
         * Holds the Uri, read by getUri and written by setUri and the constructor; it is not what
         * getSequence returns.
         */
        public Uri sequence;
        public int priority;
        public int generation;
        public Object tag;

        public ImageLoadRequest(Uri uri, int priority, int generation, Object tag) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10202, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, uri, Integer.valueOf(priority), Integer.valueOf(generation), tag);
                return;
            }
            this.sequence = uri;
            this.priority = priority;
            this.generation = generation;
            this.tag = tag;
        }

        /**
         * Returns the generation field, the same value setSequence writes and the constructor's
         * third argument.
         */
        public int getSequence() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10202, (short) 6);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 6, this);
            }
            return this.generation;
        }

        public void setSequence(int generation) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10202, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this, generation);
                return;
            }
            this.generation = generation;
        }

        public Object getTag() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10202, (short) 8);
            if (redirector != null) {
                return redirector.redirect((short) 8, this);
            }
            return this.tag;
        }

        public void setTag(Object obj) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10202, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, this, obj);
                return;
            }
            this.tag = obj;
        }

        public Uri getUri() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10202, (short) 2);
            if (redirector != null) {
                return (Uri) redirector.redirect((short) 2, this);
            }
            return this.sequence;
        }

        public void setUri(Uri uri) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10202, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, uri);
                return;
            }
            this.sequence = uri;
        }

        public int getPriority() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10202, (short) 4);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 4, this);
            }
            return this.priority;
        }

        public void setPriority(int priority) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10202, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, priority);
                return;
            }
            this.priority = priority;
        }
    }

    /**
     * Receives a load's callbacks: onStart with the id and request, onSuccess with the result and
     * decoded Bitmap, onFailure with the result, whose exception field can carry the cause.
     */
    public interface ImageLoadListener {
        void onFailure(String id, ImageLoadRequest request, LoadResult result);

        void onStart(String id, ImageLoadRequest request);

        void onSuccess(String id, ImageLoadRequest request, LoadResult result, Bitmap bitmap);
    }

    /**
     * Default factory installed by the static initializer; get() defers to createBuilder, which
     * builds a new DefaultImageRequestBuilder on every call.
     */
    public static final class DefaultBuilderFactory implements ObjectFactory {
        public DefaultBuilderFactory() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10200, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public ImageRequestBuilder2 createBuilder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10200, (short) 2);
            if (redirector != null) {
                return (ImageRequestBuilder2) redirector.redirect((short) 2, this);
            }
            return new DefaultImageRequestBuilder();
        }

        @Override
        public Object get() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10200, (short) 3);
            if (redirector != null) {
                return redirector.redirect((short) 3, this);
            }
            return createBuilder();
        }

        /**
         * An inner, non-static class, so each builder keeps a reference to the factory that made
         * it, which the constructor hands to the redirector along with this.
         */
        public class DefaultImageRequestBuilder extends ImageRequestBuilder2 {
            public DefaultImageRequestBuilder() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10199, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, DefaultBuilderFactory.this);
                }
            }

            @Override
            public void execute() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10199, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                }
            }
        }
    }
}
