/*
 * Computes the width and height a video view should take from the parent's measure specs, the
 * video's pixel size and rotation, and a numeric scale mode. measure swaps the specs for rotated
 * video and picks a size by scaleType. It remembers the result so mode 6 can repeat the last size.
 * Callers set the public fields before measuring.
 */
package ad.video.render;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ScaleMeasurer {
    public int rotation;
    public int scaleType;
    public int videoHeight;
    public int videoWidth;
    /**
     * Last size computed in a mode other than 6; read back by mode 6.
     */
    public int cachedWidth;
    public int cachedHeight;

    public ScaleMeasurer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13212, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public int[] measure(int widthSpec, int heightSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13212, (short) 2);
        if (redirector != null) {
            return (int[]) redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(widthSpec), Integer.valueOf(heightSpec)});
        }
        // Rotated 90 or 270 degrees, the video's width runs along the view's height, so the
        // available sizes are swapped before anything is computed.
        if (rotation == 90 || rotation == 270) {
            int temp = widthSpec;
            widthSpec = heightSpec;
            heightSpec = temp;
        }

        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);

        // While the video size is unknown, the full area is returned and the cache is left
        // unchanged.
        if (videoWidth == 0 || videoHeight == 0) {
            return new int[]{width, height};
        }

        int autoRevertWidth = width;
        int autoRevertHeight = height;

        switch (scaleType) {
            case 1:
                // Integer division truncates before the multiply: width 1080 gives 1080/16*9 =
                // 67*9 = 603, not 607. If the height cannot hold that, the box is sized from the
                // height instead.
                autoRevertHeight = width / 16 * 9;
                if (height <= autoRevertHeight) {
                    autoRevertWidth = height / 9 * 16;
                    autoRevertHeight = height;
                }
                break;
            case 2:
                autoRevertHeight = width / 4 * 3;
                if (height <= autoRevertHeight) {
                    autoRevertWidth = height / 3 * 4;
                    autoRevertHeight = height;
                }
                break;
            case 3:
                // the measure specs are passed through as they are
                autoRevertHeight = heightSpec;
                autoRevertWidth = widthSpec;
                break;
            case 4:
                autoRevertWidth = videoWidth;
                autoRevertHeight = videoHeight;
                break;
            case 5:
                // Fills the area and lets one side overflow. A 1920x1080 video in a 1080x1920 area
                // has 1920*1920 > 1080*1080, so the height stays 1920 and the width becomes
                // 1920*1920/1080 = 3413.
                if (videoWidth * height > width * videoHeight) {
                    autoRevertWidth = height * videoWidth / videoHeight;
                    autoRevertHeight = height;
                } else {
                    autoRevertHeight = width * videoHeight / videoWidth;
                    autoRevertWidth = width;
                }
                break;
            case 6:
                // Repeats the last size from another mode; before any such measure both values are
                // 0.
                autoRevertWidth = cachedWidth;
                autoRevertHeight = cachedHeight;
                break;
            default:
                // Fits inside the area keeping the aspect ratio. The same 1920x1080 video in
                // 1080x1920 takes the middle branch: width 1080 and height 1080*1080/1920 = 607.
                if (videoWidth * height < width * videoHeight) {
                    autoRevertWidth = height * videoWidth / videoHeight;
                    autoRevertHeight = height;
                } else if (videoWidth * height > width * videoHeight) {
                    autoRevertHeight = width * videoHeight / videoWidth;
                    autoRevertWidth = width;
                } else {
                    autoRevertWidth = width;
                    autoRevertHeight = height;
                }
        }

        // Mode 6 must not overwrite the cache it reads from.
        if (scaleType != 6) {
            cachedWidth = autoRevertWidth;
            cachedHeight = autoRevertHeight;
        }
        return new int[]{autoRevertWidth, autoRevertHeight};
    }
}
