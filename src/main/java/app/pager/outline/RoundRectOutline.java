package app.pager.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import s.m2.w.f0;

import x.f.a.c_2;

public final class RoundRectOutline extends ViewOutlineProvider {

    public final float radius;

    public RoundRectOutline(float radius) {
        super();
        this.radius = radius;
    }

    @Override
    public void getOutline(@c_2 View view, @c_2 Outline outline) {
        f0.p(view, "view");
        f0.p(outline, "outline");
        // Uses the view's current width and height each time the outline is requested, so the
        // corners follow size changes.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
