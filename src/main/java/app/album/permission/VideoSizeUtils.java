/*
 * Works out a video's displayed width and height and classifies the video as portrait or high
 * resolution. The static methods delegate to one helper instance built in the static initializer.
 * Both classifiers call getVideoSize, which opens the file as a URLAsset and swaps its natural
 * dimensions when the preferred rotation is odd. Every method, constructor and the static
 * initializer first checks PatchRedirectCenter and returns the redirector's result when one is
 * registered.
 */
package app.album.permission;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.tav.asset.Asset;
import com.tencent.tav.asset.URLAsset;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class VideoSizeUtils {

    @JvmStatic
    public final static boolean isHighResolution(@NotNull String filePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8441, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, filePath);
        }
        return helper.isHighResolution(filePath);
    }

    @JvmStatic
    @NotNull
    public final static Float[] getVideoSize(@NotNull String filePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8441, (short) 2);
        if (redirector != null) {
            return (Float[]) redirector.redirect((short) 2, filePath);
        }
        return helper.getVideoSize(filePath);
    }

    @JvmStatic
    public final static boolean isPortrait(@NotNull String filePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8441, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, filePath);
        }
        return helper.isPortrait(filePath);
    }

    /**
     * Assigned once by the static initializer. It stays null when a redirector handles that
     * initializer.
     */
    @NotNull
    public final static VideoSizeHelper helper;

    public static final class VideoSizeHelper {
        @JvmStatic
        public final boolean isHighResolution(@NotNull String filePath) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8440, (short) 4);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 4, this, filePath);
            }
            final Float[] videoSize = getVideoSize(filePath);

            final float width = videoSize[0];
            final float height = videoSize[1];

            // Portrait frames are tested on height against 2560, square frames on width against
            // 1500, and landscape frames on width against 2560. For example, 1080x1920 gives
            // false, 2000x2000 gives true and 3840x2160 gives true. A zero width with a positive
            // height makes the ratio Infinity, which takes the portrait branch.
            return (height / width) > 1
                    ? height > 2560F
                    : (width == height)
                        ? width > 1500F
                        : width > 2560F;
        }

        @JvmStatic
        @NotNull
        public final Float[] getVideoSize(@NotNull String filePath) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8440, (short) 2);
            if (redirector != null) {
                return (Float[]) redirector.redirect((short) 2, this, filePath);
            }

            Asset asset = new URLAsset(filePath);

            float width;
            float height;

            // An odd rotation swaps the natural width and height
            if (asset.getPreferRotation() % 2 == 1) {
                width = asset.getNaturalSize().height;
                height = asset.getNaturalSize().width;
            } else {
                width = asset.getNaturalSize().width;
                height = asset.getNaturalSize().height;
            }

            // Index 0 is the displayed width and index 1 the displayed height, and both
            // classifiers read them in that order.
            return new Float[] {width, height};
        }

        @JvmStatic
        public final boolean isPortrait(@NotNull String filePath) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8440, (short) 3);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 3, this, filePath);
            }
            final Float[] videoSize = getVideoSize(filePath);
            final float width = videoSize[0];
            final float height = videoSize[1];

            // A square video gives a ratio of exactly 1 and counts as not portrait, like a
            // landscape one.
            return height / width > 1;
        }

        public VideoSizeHelper() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8440, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    public VideoSizeUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8441, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    static {
        // A static final field must be assigned on every path, so the redirected branch sets
        // helper to null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8441, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
            helper = null;
        } else {
            helper = new VideoSizeHelper();
        }
    }
}
