/*
 * Helpers for chains of Frame objects linked through h and chains of BaseFilter objects linked
 * through getmNextFilter, plus rotation and clearing passes drawn with a supplied filter. A frame
 * counts as valid when it is non-null and i() is non-zero. The two last-frame lookups return the
 * shared EMPTY frame instead of null when they find nothing.
 */
package mediautil;

import android.opengl.GLES20;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.filter.BaseFilter;
import com.tencent.qqlive.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Utilities about Frame handling
 */

public class FrameUtils {

    public static final String TAG = "c";
    public static final Frame EMPTY = new Frame();

    /**
     * Returns the last valid frame whose h is also valid: for valid A → B → C followed by an
     * invalid link, it returns B. Fewer than two leading valid frames give EMPTY.
     */
    public static Frame lastTwoValidFrames(Frame frame) {
        Frame renderBuffer = EMPTY;
        if (!isValidFrame(frame) || !isValidFrame(frame.h)) {
            return renderBuffer;
        }
        while (isValidFrame(frame) && isValidFrame(frame.h)) {
            renderBuffer = frame;
            frame = frame.h;
        }
        return renderBuffer;
    }

    /**
     * The same chain gives C here; an invalid first frame gives EMPTY.
     */
    public static Frame lastValidFrame(Frame frame) {
        Frame renderBuffer = EMPTY;
        if (!isValidFrame(frame)) {
            return renderBuffer;
        }
        while (isValidFrame(frame)) {
            renderBuffer = frame;
            frame = frame.h;
        }
        return renderBuffer;
    }

    public static boolean isValidFrame(Frame frame) {
        return frame != null && frame.i() != 0;
    }

    public static List<BaseFilter> detachFilters(BaseFilter rootFilter) {
        List<BaseFilter> detachedFilters = new ArrayList<>();
        BaseFilter filter = rootFilter;
        while (filter != null) {
            // The successor is read before unlinking; otherwise the walk would stop after the
            // first filter.
            BaseFilter nextFilter = filter.getmNextFilter();
            filter.setNextFilter(null, null);
            detachedFilters.add(filter);
            filter = nextFilter;
        }
        return detachedFilters;
    }

    /**
     * Links each filter to the next in list order; the last filter's own link is left as it was.
     */
    public static void linkFilters(List<BaseFilter> filters) {
        if (CollectionUtils.isEmpty(filters)) {
            return;
        }
        BaseFilter currentFilter = filters.get(0);
        for (int i = 1; i < filters.size(); i++) {
            currentFilter.setNextFilter(filters.get(i), null);
            currentFilter = filters.get(i);
        }
    }

    public static void logFilterChain(BaseFilter filter) {
        int index = 0;
        while (filter != null) {
            int index2 = index + 1;
            String filterInfo = "[FILTER] " + index + " " + filter;
            filter = filter.getmNextFilter();
            index = index2;
        }
    }

    public static int countFilters(BaseFilter filter) {
        int count = 0;
        while (filter != null) {
            count++;
            filter = filter.getmNextFilter();
        }
        return count;
    }

    /**
     * Stops at the first null frame or one whose i() is zero or negative.
     */
    public static int countValidFrames(Frame frame) {
        int count = 0;
        while (frame != null && frame.i() > 0) {
            count++;
            frame = frame.h;
        }
        return count;
    }

    /**
     * Steps along h once per filter in the chain, then calls d() on the frame reached. With two
     * filters and frames F0 → F1 → F2, that is F2.
     */
    public static void releaseFrames(BaseFilter filter, Frame frame) {
        int filterCount = countFilters(filter);
        while (true) {
            int filterCount2 = filterCount - 1;
            if (filterCount <= 0 || frame == null) {
                break;
            }
            frame = frame.h;
            filterCount = filterCount2;
        }
        if (frame != null) {
            frame.d();
        }
    }

    /**
     * Angle 0 returns the input as is. (angle + 360) % 360 maps −90 to 270 and 450 to 90, and 90
     * or 270 swaps width and height before rendering.
     */
    public static Frame renderRotated(Frame frame, int width, int height, int angle, BaseFilter textureRotationFilter) {
        if (angle == 0) {
            return frame;
        }

        int rotationType = (angle + 360) % 360;
        if (rotationType == 90 || rotationType == 270) {
            int widthTemp = width;
            width = height;
            height = widthTemp;
        }
        textureRotationFilter.setRotationAndFlip(rotationType, 0, 0);
        Frame renderedFrame = textureRotationFilter.RenderProcess(frame.i(), width, height);
        frame.n();
        return renderedFrame;
    }

    /**
     * Draws into input and returns it, except for angle 0, which returns frame unchanged.
     */
    public static Frame renderRotatedInto(Frame frame, int width, int height, int angle, BaseFilter textureRotationFilter, Frame input) {
        if (angle == 0) {
            return frame;
        }
        int rotationType = (angle + 360) % 360;
        if (rotationType == 90 || rotationType == 270) {
            int widthTemp = width;
            width = height;
            height = widthTemp;
        }
        textureRotationFilter.setRotationAndFlip(rotationType, 0, 0);
        textureRotationFilter.RenderProcess(frame.i(), width, height, -1, 0.0d, input);
        return input;
    }

    /**
     * If preFrame.i() equals texture, fallbackFrame becomes the render target; the frame actually
     * drawn into is returned.
     */
    public static Frame renderWithFallback(int texture, int width, int height, BaseFilter baseFilter, Frame preFrame, Frame fallbackFrame) {
        if (preFrame.i() == texture) {
            preFrame = fallbackFrame;
        }
        baseFilter.RenderProcess(texture, width, height, -1, 0.0d, preFrame);
        return preFrame;
    }
    
    /**
     * A null frame is skipped. Otherwise, after calling b() on the frame, it clears with the given
     * colour.
     */
    public static void clearFrame(Frame frame, float red, float green, float blue, float alpha, int w, int h) {
        if (frame == null) {
            return;
        }
        frame.b(-1, w, h, 0.0);
        GLES20.glClearColor(red, green, blue, alpha);
        GLES20.glClear(16384);
    }
}
