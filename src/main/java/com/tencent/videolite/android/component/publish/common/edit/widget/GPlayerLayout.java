/*
 * FrameLayout that can overlay a poster image, loaded from a string source, on top of its other
 * children. setPoster creates a LiteImageView on first use, starts loading the image into it with
 * FIT_CENTER scaling, and adds it full-size if it has no parent yet. removePoster detaches the
 * view but keeps the instance, so a later setPoster reuses it and adds it again. Every method
 * first checks PatchRedirectCenter for a redirector and delegates to it when one is returned.
 */
package com.tencent.videolite.android.component.publish.common.edit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import app.image.request.ImageRequestBuilder2;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GPlayerLayout extends FrameLayout {
    @Nullable
    public LiteImageView posterView;

    public GPlayerLayout(@NotNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8269, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public GPlayerLayout(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8269, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet);
        }
    }

    public final void removePoster() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8269, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        LiteImageView liteImageView = this.posterView;
        if (liteImageView != null) {
            // Only detaches the view, and the field keeps the instance. Calling this before any
            // poster is set does nothing.
            removeView(liteImageView);
        }
    }

    public final void setPoster(@NotNull String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8269, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, str);
            return;
        }
        ViewGroup viewGroup = null;
        if (this.posterView == null) {
            this.posterView = new LiteImageView(getContext());
        }
        LiteImageView liteImageView = this.posterView;
        if (liteImageView != null) {
            // A poster that already has a parent, this layout or any other, is not added again,
            // since addView on a view that already has a parent throws IllegalStateException.
            ViewParent parent = liteImageView.getParent();
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            }
            // A new load starts on each call, so calling setPoster again swaps the image in the
            // existing view.
            ImageRequestBuilder2.create().loadStringWithScale(this.posterView, str, ImageView.ScaleType.FIT_CENTER).execute();
            // attach the poster only if it is not already in a parent
            if (viewGroup == null) {
                // Width and height -1 are MATCH_PARENT. Added as the last child, the poster is
                // drawn above the others.
                addView(this.posterView, -1, -1);
            }
        }
    }
}
