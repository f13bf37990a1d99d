/*
 * Stacks a blurred image layer and a solid color layer, both inflated from one layout into this
 * FrameLayout. Callers feed it a bitmap, an optional transform for that bitmap, and a color. Each
 * method first asks PatchRedirectCenter for a redirector keyed by this class's id and the method's
 * number; when one exists, the call is handed to it and the body is skipped. The view fields are
 * assigned only in initView, so every setter relies on the three-argument constructor having built
 * the layout.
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public class HomeTabBottomMaskView extends FrameLayout {

    /**
     * Image layer that setBlurBitMap fills and setBlurMatrix transforms; found by id in the
     * inflated layout.
     */
    public LiteImageView blurView;
    public View maskView;

    /**
     * Chains to the two-argument and then the three-argument constructor, so the layout is
     * inflated before this constructor's own redirector (number 1) is consulted; that redirect
     * needs no early return because nothing follows it.
     */
    public HomeTabBottomMaskView(@NonNull Context context) {
        this(context, null);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16548, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, context);
        }
    }

    public HomeTabBottomMaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16548, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    public HomeTabBottomMaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16548, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }


    private void initView(Context context) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16548, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, context);
            return;
        }
        // With this frame as root and attach set to true, the layout's children are added straight
        // into this frame and the returned view is this frame, so the lookups below search it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_hometab_bottom_mask, this, true);
        blurView = (LiteImageView) contentView.findViewById(R.id.container_blur);
        maskView = contentView.findViewById(R.id.container_mask);
    }

    public void setMaskColor(int color) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16548, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this, color);
            return;
        }
        // Shows the container as well as the mask, which setBlurBitMap does not do; the blur layer
        // appears only once the container is visible, for example after this call.
        setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        maskView.setBackgroundColor(color);
    }

    public void setBlurBitMap(Bitmap bitmap) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16548, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, this, bitmap);
            return;
        }
        blurView.setVisibility(VISIBLE);
        blurView.setImageBitmap(bitmap);
    }

    public void setBlurMatrix(Matrix matrix) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16548, (short) 7);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 7, this, matrix);
            return;
        }
        // ImageView applies the image matrix only under ScaleType.MATRIX, so the scale type is
        // switched before the matrix is set.
        blurView.setScaleType(ImageView.ScaleType.MATRIX);
        blurView.setImageMatrix(matrix);
    }

}
