/*
 * Clips its children to the alpha of a mask bitmap. Children are drawn into an offscreen layer,
 * then the mask, stretched to the view's size, is drawn over them with DST_IN, so only the parts
 * under opaque mask pixels remain.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;

public class MaskLayout extends FrameLayout {
    public Bitmap maskBitmap;
    public Paint maskPaint;
    public MaskLayout(@NonNull Context context) {
        this(context, null);
    }

    public MaskLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initMask();
    }

    private void initMask() {
        // Decoded once per instance and reused on every draw.
        maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_loopboard_mask);

        // 绘制图片的时候的模式
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        // 将混合模式应用于paint
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(porterDuffXfermode);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // A gone or zero-sized view skips the layer and the mask; a zero size would also make the
        // scale factors zero.
        if (getVisibility() == GONE || width == 0 || height == 0) {
            super.dispatchDraw(canvas);
            return;
        }

        // The layer keeps this view's content separate, so DST_IN cuts only the children and not
        // what was drawn beneath; restoreToCount(sc) composites it back.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        //绘制遮罩
        Matrix matrix = new Matrix();
        // Stretches the mask on each axis independently; a 540x150 mask in a 1080x600 view scales
        // by 2 and 4.
        matrix.setScale(width * 1.0f / maskBitmap.getWidth(), height * 1.0f / maskBitmap.getHeight());

        //将遮罩图经过矩阵缩放后应用到画纸上
        canvas.drawBitmap(maskBitmap, matrix, maskPaint);

        //恢复画纸
        canvas.restoreToCount(sc);
    }
}
