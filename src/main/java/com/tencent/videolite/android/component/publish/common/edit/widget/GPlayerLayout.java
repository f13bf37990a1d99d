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

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0017\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0006\u0010\n\u001a\u00020\u000bJ\u000e\u0010\f\u001a\u00020\u000b2\u0006\u0010\r\u001a\u00020\u000eR\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/tencent/videolite/android/component/publish/common/edit/widget/GPlayerLayout;", "Landroid/widget/FrameLayout;", "ctx", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "posterView", "Lcom/tencent/videolite/android/component/imageloader/LiteImageView;", "removePoster", "", "setPoster", "url", "", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
            ViewParent parent = liteImageView.getParent();
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            }
            ImageRequestBuilder2.create().loadStringWithScale(this.posterView, str, ImageView.ScaleType.FIT_CENTER).execute();
            // attach the poster only if it is not already in a parent
            if (viewGroup == null) {
                addView(this.posterView, -1, -1);
            }
        }
    }
}
