/*
 * Glide request listener created per icon load by TvIndicatorItem.loadIcon, holding the item, the
 * target ImageView and the URL. On failure it posts a TvIndicatorItem$1$1 through HandlerUtils, so
 * the fallback to the text title runs later as a separate task. On success it delegates to
 * handleResourceReady, which locally returns false. Both callbacks return false, which leaves
 * Glide to finish the request its usual way on the target view.
 */
package com.tencent.videolite.android.data.model.item;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

public class TvIndicatorItem$1
implements RequestListener<Drawable> {
    /**
     * Captured when loadIcon builds the request. The item and iconView are what the posted
     * fallback updates; iconUrl is read only by its failure log.
     */
    public final TvIndicatorItem item;
    public final ImageView iconView;
    public final String iconUrl;

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16492, (short) 2);
        if (iPatchRedirector != null) {
            Object r = iPatchRedirector.redirect((short)2, (Object)this, (Object)e, (Object)model, (Object)target, (Object)isFirstResource);
            return (Boolean)r;
        }
        // The view changes happen in a posted TvIndicatorItem$1$1, not inside this callback.
        // Returning false lets Glide go on to its normal failure handling for the target.
        HandlerUtils.post(new TvIndicatorItem$1$1(this));
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16492, (short) 4);
        if (iPatchRedirector != null) {
            Object r = iPatchRedirector.redirect((short)4, (Object)this, (Object)resource, (Object)model, (Object)target, (Object)dataSource, (Object)isFirstResource);
            return (Boolean)r;
        }
        // Success goes through handleResourceReady, which has its own redirect index 3, and its
        // result becomes this callback's return value to Glide.
        return this.handleResourceReady(resource, model, target, dataSource, isFirstResource);
    }

    public TvIndicatorItem$1(TvIndicatorItem item, ImageView iconView, String iconUrl) {
        this.item = item;
        this.iconView = iconView;
        this.iconUrl = iconUrl;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16492, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, (Object)this, (Object)item, (Object)iconView, (Object)iconUrl);
        }
    }

    public boolean handleResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16492, (short) 3);
        if (iPatchRedirector != null) {
            Object r = iPatchRedirector.redirect((short)3, (Object)this, (Object)resource, (Object)model, (Object)target, (Object)dataSource, (Object)isFirstResource);
            return (Boolean)r;
        }
        // Returning false means the event is not consumed, so Glide sets the drawable on the
        // ImageView itself.
        return false;
    }
}
