/*
 * Outline provider that gives a view a rounded rectangle covering its full width and height, with
 * a fixed corner radius.
 */
package app.pager.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RoundRectOutline extends ViewOutlineProvider {

    public final float radius;

    public RoundRectOutline(float radius) {
        super();
        this.radius = radius;
    }

    @Override
    public void getOutline(@NotNull View view, @NotNull Outline outline) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outline, "outline");
        // Bounds are read from the view on each outline query, so the corners follow its current
        // size.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
