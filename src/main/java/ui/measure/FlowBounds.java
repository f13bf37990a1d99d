/*
 * Mutable record of a region: its extreme coordinates, line index and height, top and bottom
 * margins, left and right edges, a list of integer indices, and x and y scale factors. All of
 * these are public fields, and some also have getters. Each getter first asks PatchRedirectCenter
 * for a redirector and returns that redirector's result instead of the field when one exists.
 */
package ui.measure;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.List;

public class FlowBounds {
    public int minX;
    public int minY;
    public int maxX;
    public int maxY;
    public int lineIndex;
    public int lineHeight;
    public int topMargin;
    public int bottomMargin;
    public int leftEdge;
    public int rightEdge;
    public List<Integer> indices;
    public float scaleX;
    public float scaleY;

    public FlowBounds() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4067, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // minX and minY start at Integer.MAX_VALUE, and maxX and maxY at Integer.MIN_VALUE, the
        // usual seeds for a running Math.min or Math.max: the first real coordinate compared
        // against them replaces them. Until then, min is greater than max.
        minX = Integer.MAX_VALUE;
        minY = Integer.MAX_VALUE;
        maxX = Integer.MIN_VALUE;
        maxY = Integer.MIN_VALUE;
        // The list starts empty so that callers can add to it without a null check. Fields not set
        // here keep Java's defaults of 0 and 0.0f.
        indices = new ArrayList<>();
    }

    public int getMinX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4067, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return minX;
    }

    public int getMinY() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4067, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return minY;
    }

    public int getMaxX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4067, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return maxX;
    }

    public int getMaxY() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4067, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return maxY;
    }

    public int getTopMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4067, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return topMargin;
    }

    public int getBottomMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4067, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return bottomMargin;
    }

    public int getRightEdge() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4067, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return rightEdge;
    }

    /**
     * Width comes from leftEdge and rightEdge, not from minX and maxX. For example, leftEdge 20
     * and rightEdge 180 give 160. If neither edge was assigned, the result is 0.
     */
    public int getWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4067, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return rightEdge - leftEdge;
    }

    public float getScaleX() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4067, (short) 10);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 10, this);
        }
        return scaleX;
    }

    public float getScaleY() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4067, (short) 11);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 11, this);
        }
        return scaleY;
    }
}
