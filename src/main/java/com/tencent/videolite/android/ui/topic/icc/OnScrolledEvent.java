/*
 * Event bundling a RecyclerView with horizontal and vertical deltas dx and dy, all three fixed by
 * the constructor and read back through matching getters.
 */
package com.tencent.videolite.android.ui.topic.icc;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

import org.jetbrains.annotations.Nullable;

public final class OnScrolledEvent implements Event {
    public int dx;
    public int dy;
    /**
     * May be null, and getRecyclerView returns whatever was passed in without checking it.
     */
    @Nullable
    public RecyclerView recyclerView;

    public final int getDx() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16824, (short) 3);
        if (redirector != null) {
            // The redirector's result is unboxed through intValue, so it must return a non-null
            // Integer, and the same holds for getDy.
            return ((Integer) redirector.redirect((short) 3, this)).intValue();
        }
        return this.dx;
    }

    public final int getDy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16824, (short) 4);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 4, this)).intValue();
        }
        return this.dy;
    }

    @Nullable
    public final RecyclerView getRecyclerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16824, (short) 2);
        if (redirector != null) {
            return (RecyclerView) redirector.redirect((short) 2, this);
        }
        return this.recyclerView;
    }

    public OnScrolledEvent(@Nullable RecyclerView recyclerView, int dx, int dy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16824, (short) 1);
        if (redirector != null) {
            // The redirector receives all arguments packed into one Object array, with dx and dy
            // boxed. The early return leaves all three fields at their defaults, null and 0.
            redirector.redirect((short) 1, new Object[]{this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)});
            return;
        }
        this.recyclerView = recyclerView;
        this.dx = dx;
        this.dy = dy;
    }
}
