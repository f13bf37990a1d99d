/*
 * Layers a blurred image, a solid color mask and a fade view inside this FrameLayout, all inflated
 * from one layout, and resizes the fade's height as content scrolls. Callers set the bitmap, its
 * matrix and the color, and pass a scroll offset to setFadeOffset or resetFadeOffset.
 * setFadeOffset takes oneChannelHeight as its base, which defaults to 58 and can be replaced
 * through setDefaultOneChannelHeight before the next call. Each method first looks up a redirector
 * by this class id and a per-method number; when one is present, the call is handed to it and the
 * body is skipped.
 */
package com.tencent.videolite.android.loopboardmask.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public class HomeTabTopMaskView extends FrameLayout {

    public LiteImageView blurView;
    public View maskView;
    public View fadeView;

    /**
     * Base value passed to AppUIUtils.dip2px in setFadeOffset; it is converted on each call, so a
     * new value takes effect at the next setFadeOffset.
     */
    public float oneChannelHeight;

    /**
     * Runs the three-argument constructor first, so oneChannelHeight and the views are set before
     * the redirectors numbered 2 and then 1 are consulted.
     */
    public HomeTabTopMaskView(@NonNull Context context) {
        this(context, null);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16550, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, context);
        }
    }

    public HomeTabTopMaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16550, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    public HomeTabTopMaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16550, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Set before initView, so the default is in place even if setDefaultOneChannelHeight is
        // never called.
        oneChannelHeight = 58.0F;
        initView(context);
    }

    public void setDefaultOneChannelHeight(float defaultOneChannelHeight) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16550, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, new Object[]{this, Float.valueOf(defaultOneChannelHeight)});
            return;
        }
        // Only stored here; the fade height stays as it is until setFadeOffset is next called.
        this.oneChannelHeight = defaultOneChannelHeight;
    }

    private void initView(Context context) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16550, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, this, context);
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_hometab_top_mask, this, true);
        blurView = (LiteImageView) contentView.findViewById(R.id.tab_blur);
        maskView = contentView.findViewById(R.id.tab_mask);
        // This id comes from a separate resource class rather than the app R used for the other
        // two lookups, so the inflated layout must contain a view with that id.
        fadeView = contentView.findViewById(com.tencent.est.R.id.fade);
    }

    public void setMaskColor(int color) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16550, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this, color);
            return;
        }
        setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        maskView.setBackgroundColor(color);
    }

    public void setBlurBitMap(Bitmap bitmap) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16550, (short) 7);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 7, this, bitmap);
            return;
        }
        // Leaves the container's own visibility unchanged, unlike setMaskColor, so the blur shows
        // only once the container is visible.
        blurView.setVisibility(VISIBLE);
        blurView.setImageBitmap(bitmap);
    }

    public void setBlurMatrix(Matrix matrix) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16550, (short) 8);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 8, this, matrix);
            return;
        }
        // ImageView uses the image matrix only under ScaleType.MATRIX, hence the scale type is set
        // first.
        blurView.setScaleType(ImageView.ScaleType.MATRIX);
        blurView.setImageMatrix(matrix);
    }

    public void resetFadeOffset(int scrollY) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16550, (short) 9);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 9, this, scrollY);
            return;
        }
        // Uses a fixed base of dip2px(98) and ignores oneChannelHeight; negative scrollY is
        // clamped to 0, so scrollY -30 gives dip2px(98) and scrollY 50 gives dip2px(98) + 50.
        UIHelper.setLayoutSize(fadeView, -100, AppUIUtils.dip2px(98.0F) + Math.max(scrollY, 0));
    }

    public void setFadeOffset(int scrollY) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16550, (short) 10);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 10, this, scrollY);
            return;
        }
        // Same as resetFadeOffset but with oneChannelHeight as the base: with the default 58 and
        // scrollY 40, the height is dip2px(58) + 40, and any scrollY below zero leaves it at
        // dip2px(58).
        UIHelper.setLayoutSize(fadeView, -100, AppUIUtils.dip2px(oneChannelHeight) + Math.max(scrollY, 0));
    }
}
