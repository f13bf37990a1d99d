/*
 * Stateless helpers for pager pages: mapping a looped position back to the real list index,
 * inflating a layout forced to fill its parent, and clipping a view to rounded corners. INSTANCE
 * is a shared instance, though the public constructor allows others.
 */
package app.pager.outline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OutlineHelper {

    @NotNull
    public static final OutlineHelper INSTANCE;

    static {
        INSTANCE = new OutlineHelper();
    }

    public OutlineHelper() {
    }

    /**
     * Calculate list index by offset whether include loop or not.
     *
     * @param hasLoop    indicate if this list has loop action
     * @param index      original index
     * @param realLength original list length
     * @return final list index
     */
    public final int wrapIndex(boolean hasLoop, int index, int realLength) {
        // With looping, positions run from 0 to realLength+1: 0 maps to the last item,
        // realLength+1 to the first, and the rest shift down by one. For example, with realLength
        // 3, 0→2, 1→0, 3→2 and 4→0.
        if (!hasLoop) return index;
        if (index == 0) {
            return realLength - 1;
        } else if (index == realLength + 1) {
            return 0;
        } else {
            return index - 1;
        }
    }

    @Nullable
    public final View inflateFullSize(@NotNull ViewGroup parent, @LayoutRes int resId) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating against the parent without attaching gives the view parent-generated layout
        // params while leaving it unadded.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(resId, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Params are rewritten only when either dimension is not already MATCH_PARENT.
        if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT
                || layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
        }
        return view;
    }

    public final void applyRoundCorners(@NotNull View view, float radius) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clip-to-outline is what makes the rounded outline trim drawing, not just shape the
        // shadow.
        view.setOutlineProvider(new RoundRectOutline(radius));
        view.setClipToOutline(true);
    }
}
