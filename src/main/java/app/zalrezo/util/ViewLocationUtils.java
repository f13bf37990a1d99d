/*
 * Finds where a descendant view sits inside an ancestor by walking the parent chain, and turns
 * that into top and bottom padding. getOffsetBetween gives the target's top-left offset within the
 * root, or -1,-1 when the root is not found above the target, logging both parent chains in that
 * case. getOffsetFromRoot reuses it to measure gaps to the root's right and bottom edges, and
 * getPaddingRect combines the two. Each method first defers to a registered redirector when
 * present.
 */
package app.zalrezo.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;

import app.config.flags.AppContextHolder;

public class ViewLocationUtils {
    /**
     * location needs at least two slots; it is overwritten with x at index 0 and y at index 1, and
     * left at 0,0 when either view is null.
     */
    public static void getOffsetBetween(int[] location, View rootView, View targetView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8837, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{location, rootView, targetView});
            return;
        }
        if (location != null && location.length >= 2) {
            location[1] = 0;
            location[0] = 0;
            if (rootView != null && targetView != null) {
                // Sum the offsets of each view on the way up from the target to the root.
                View current = targetView;
                boolean reachedRoot = false;
                while (!reachedRoot) {
                    // Each view on the path adds its left/top minus its own scroll, the target
                    // included and the root not. Example: target at left 10 inside a child at left
                    // 20 under the root, nothing scrolled, gives x = 30.
                    location[0] = location[0] - current.getScrollX();
                    location[0] = location[0] + current.getLeft();
                    location[1] = location[1] - current.getScrollY();
                    location[1] = location[1] + current.getTop();
                    ViewParent parent = current.getParent();
                    if (!(parent instanceof View)) {
                        // The root is not an ancestor of the target.
                        logViewTree(rootView, targetView);
                        // -1,-1 marks that the root was not found; getPaddingRect tests index 1
                        // for this value.
                        location[1] = -1;
                        location[0] = -1;
                        return;
                    } else {
                        // The loop stops after the view directly below the root has been added, so
                        // the root's own position and scroll never count.
                        if (parent == rootView) {
                            reachedRoot = true;
                        }
                        current = (View) parent;
                    }
                }
                return;
            }
            return;
        }
        // A null or one-element array is rejected before any view is read.
        throw new IllegalArgumentException("location must be an array of two integers");
    }

    public static void getOffsetFromRoot(int[] location, View rootView, View targetView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8837, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{location, rootView, targetView});
            return;
        }
        if (location != null && location.length >= 2) {
            location[1] = 0;
            location[0] = 0;
            if (rootView != null && targetView != null) {
                int[] offset = new int[2];
                getOffsetBetween(offset, rootView, targetView);
                // Example: a 1080x1920 root holding a 1080x600 target at offset (0, 300) gives
                // width 0 and height 1920 - 900 = 1020, so location becomes (0, -1020), the
                // negated right and bottom gaps.
                int width = rootView.getWidth() - (offset[0] + targetView.getWidth());
                int height = rootView.getHeight() - (offset[1] + targetView.getHeight());
                location[0] = -width;
                location[1] = -height;
                return;
            }
            return;
        }
        throw new IllegalArgumentException("location must be an array of two integers");
    }

    public static Rect getPaddingRect(boolean empty, ViewGroup rootGroup, ViewGroup targetGroup) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8837, (short) 6);
        if (redirector != null) {
            return (Rect) redirector.redirect((short) 6, new Object[]{Boolean.valueOf(empty), rootGroup, targetGroup});
        }
        // With empty set, neither view is examined.
        if (empty) {
            return new Rect(0, 0, 0, 0);
        }
        Rect rect = new Rect();
        int[] location = new int[2];
        getOffsetBetween(location, rootGroup, targetGroup);
        // The fallback converts 100 dp to pixels with the application context, for instance 300 px
        // at a density of 3.
        if (location[1] == -1) {
            // Fall back to a fixed top offset when the target is not inside the root.
            location[1] = UIHelper.dpToPx(AppContextHolder.getContext(), 100.0f);
        }
        rect.left = 0;
        rect.top = location[1];
        // location is reused: getOffsetFromRoot resets it and measures again, so the fallback
        // above does not affect the bottom value.
        getOffsetFromRoot(location, rootGroup, targetGroup);
        rect.right = 0;
        // Negating the stored negative gap gives a positive bottom padding equal to the space
        // below the target; left and right always stay 0.
        rect.bottom = -location[1];
        return rect;
    }

    public static String describeViewTree(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8837, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, new Object[]{view});
        }
        StringBuilder builder = new StringBuilder();
        builder.append("class = ");
        builder.append(view.getClass().getSimpleName());
        builder.append("   hashcode = ");
        builder.append(view.hashCode());
        builder.append("\n");
        // One line per level, from the view itself up through each ancestor until getParent
        // returns null.
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            builder.append("class = ");
            builder.append(parent.getClass().getSimpleName());
            builder.append("   hashcode = ");
            builder.append(parent.hashCode());
            builder.append("\n");
        }
        return builder.toString();
    }

    public static void logViewTree(@NonNull View rootView, @NonNull View targetView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8837, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{rootView, targetView});
        } else {
            // Target chain first, then root chain, so both parent chains can be compared in one
            // log entry.
            LogTools.T("SimpleTracer", "ZalreZo_VUIUtils", "", "targetView message\n" + describeViewTree(targetView) + "rootView message\n" + describeViewTree(rootView));
        }
    }

    public ViewLocationUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8837, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
