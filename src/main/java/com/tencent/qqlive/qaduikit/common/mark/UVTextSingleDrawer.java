/*
 * Draws the prime text of a single-text mark label onto a canvas at one of four corners, positions
 * 0–3. defaultInitialize must run before drawLabel, because it creates the text helper and paint
 * and seeds default configs for the bottom positions. For each label, drawLabel loads the
 * TextSingleConfig kept for the label's position into the shared mTextPaint, then dispatches to a
 * corner method. The corner methods translate the canvas without restoring it, so a caller drawing
 * anything else afterwards needs to save and restore around each call. The bottom corners can also
 * draw a full-width gradient shadow drawable under the text.
 */
package com.tencent.qqlive.qaduikit.common.mark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.qqlive.qaduikit.R;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.Utils;

public class UVTextSingleDrawer {
    /**
     * Capped at 25 in the same way initPaintFromConfig caps any configured shadow radius.
     */
    public static final int TEXT_SHADOW_RADIUS = Math.min(UVMarkLabelConstants.DP8, 25);
    public static final int PADDING_HORIZON = UVMarkLabelConstants.DP3;
    public static final int PADDING_VERTICAL = UVMarkLabelConstants.DP2;
    public Paint mBgPaint;
    public RectF mBgRect;
    public boolean mIsNeedShadow = true;
    public int mShadowColor;
    public int mShadowHeight;
    public TextPaint mTextPaint;
    public int mTextHeight;
    public UVDrawTextHelper mDrawTextHelper;
    /**
     * Per-position paint and offset settings, keyed by label position; positions without an entry
     * get white DP11 text with no shadow.
     */
    public SparseArray<TextSingleConfig> mDrawConfig = new SparseArray<>();

    public boolean mLightShadow = false;
    public boolean mNormalShadow;

    public boolean mIsInit = false;

    public void setLightShadow(boolean lightShadow) {
        mLightShadow = lightShadow;
    }

    public void setNormalShadow(boolean normalShadow) {
        mNormalShadow = normalShadow;
    }

    /**
     * The shadow is drawn before translating, so its bounds stay in view coordinates. The text top
     * is then placed so its bottom sits translateY above the view bottom; for example, height 200,
     * mTextHeight 15 and translateY 6 put the text top at y = 179.
     */
    private void drawBottomLeft(Canvas canvasLabelAttr, AdMarkLabelInfo
            labelAttr, int width, int height, int labelWidth, @NonNull TextSingleConfig config) {
        //背景阴影
        drawBottomShadow(canvasLabelAttr, width, height);
        canvasLabelAttr.translate(config.translateX,
                height - mTextHeight - config.translateY);
        StaticLayout staticLayout = mDrawTextHelper.makeDrawLayout
                (labelAttr.getPrimeHtmlText(), mTextPaint, labelWidth);
        staticLayout.draw(canvasLabelAttr);
    }

    /**
     * Right-aligns the text: the measured text width (capped by labeWidth) is subtracted from the
     * view width along with translateX. For example, width 300 and textWidth 60 put the text at x
     * = 240 − translateX. The shadow here is drawn only when mNormalShadow is set.
     */
    private void drawBottomRight(Canvas canvasLabelAttr, AdMarkLabelInfo
            labelAttr, int width, int height, int labeWidth, @NonNull TextSingleConfig config) {
        if (mNormalShadow) {
            //背景阴影
            drawBottomShadow(canvasLabelAttr, width, height);
        }
        int textWidth = mDrawTextHelper.getTextWidth(labelAttr
                .getPrimeHtmlText(), mTextPaint, labeWidth);
        canvasLabelAttr.translate(width - textWidth - config.translateX,
                height - mTextHeight - config.translateY);

        StaticLayout staticLayout = mDrawTextHelper.makeDrawLayout
                (labelAttr.getPrimeHtmlText(), mTextPaint, textWidth);
        staticLayout.draw(canvasLabelAttr);
    }

    /**
     * Covers the bottom mShadowHeight pixels across the full width; mIsNeedShadow switches it off
     * for every position, and mLightShadow picks the lighter drawable.
     */
    private void drawBottomShadow(Canvas canvas, int width, int height) {
        if (!mIsNeedShadow) {
            return;
        }
        Drawable bottomShadowDrawable;
        if (mLightShadow) {
            bottomShadowDrawable = mDrawTextHelper.getBottomLightShadowDrawable();
        } else {
            bottomShadowDrawable = mDrawTextHelper.getBottomShadowDrawable();
        }
        bottomShadowDrawable.setBounds(0, height - mShadowHeight, width, height);
        bottomShadowDrawable.draw(canvas);
    }

    private void drawTopLeft(Canvas canvasLabelAttr, AdMarkLabelInfo labelAttr, int width) {
        canvasLabelAttr.translate(UVMarkLabelConstants.DP3,
                0);
        StaticLayout staticLayout = mDrawTextHelper.makeDrawLayout
                (labelAttr.getPrimeHtmlText(), mTextPaint, width);
        staticLayout.draw(canvasLabelAttr);
    }

    /**
     * Starts the text DP7 in from the right edge and DP4 down, matching the rounded background
     * drawn by drawTopRightBackgroundColor.
     */
    private void drawTopRight(Canvas canvasLabelAttr, AdMarkLabelInfo labelAttr, int width, int labelWidth) {
        int textWidth = mDrawTextHelper.getTextWidth(labelAttr.getPrimeHtmlText(), mTextPaint, labelWidth);
        canvasLabelAttr.translate(width - textWidth - UVMarkLabelConstants.DP7,
                UVMarkLabelConstants.DP4);
        StaticLayout staticLayout = mDrawTextHelper.makeDrawLayout
                (labelAttr.getPrimeHtmlText(), mTextPaint, textWidth);
        staticLayout.draw(canvasLabelAttr);
    }

    /**
     * Must run before drawTopRight, because that call translates the canvas and draws the text
     * over this rectangle. The rectangle extends DP11 − DP7 left of the text start and DP7 −
     * PADDING_HORIZON right of the text end. Vertically it runs from DP4 to DP4 + mTextHeight +
     * PADDING_VERTICAL. Nothing is drawn when either the text or the background color is empty.
     */
    private void drawTopRightBackgroundColor(Canvas canvasLabelAttr, @NonNull
            AdMarkLabelInfo labelAttr, int labelWidth) {
        if (TextUtils.isEmpty(labelAttr.getPrimeHtmlText()) ||
                TextUtils.isEmpty(labelAttr.getBgColor())) {
            return;
        }
        if (mBgPaint == null) {
            mBgPaint = new Paint();
        }
        if (mBgRect == null) {
            mBgRect = new RectF();
        }
        mBgPaint.setColor(ColorUtils.parseColor(labelAttr.getBgColor()));
        int textWidth = mDrawTextHelper.getTextWidth(labelAttr
                .getPrimeHtmlText(), mTextPaint, labelWidth);
        int left = labelWidth - textWidth - UVMarkLabelConstants.DP11;
        mBgRect.set(left, UVMarkLabelConstants.DP4,
                labelWidth - PADDING_HORIZON, mTextHeight + PADDING_VERTICAL + UVMarkLabelConstants.DP4);
        canvasLabelAttr.save();
        canvasLabelAttr.drawRoundRect(mBgRect, UVMarkLabelConstants.DP3, UVMarkLabelConstants.DP3, mBgPaint);
        canvasLabelAttr.restore();
    }

    /**
     * Only fills positions 2 and 3 when they are absent, so configs supplied earlier through
     * putTextSingleDrawConfig are kept. The bottom-right default reads mShadowColor, which must
     * already be set.
     */
    private void initDefaultConfig(boolean isLandscape) {
        // 左下
        if (mDrawConfig.get(2) == null) {
            TextSingleConfig bottomLeftConfig = new TextSingleConfig();
            bottomLeftConfig.translateX = UVMarkLabelConstants.DP8;
            bottomLeftConfig.translateY = mDrawTextHelper.getPaddingBottom();
            putTextSingleDrawConfig(2, bottomLeftConfig);
        }
        // 右下
        if (mDrawConfig.get(3) == null) {
            TextSingleConfig bottomRightConfig = new TextSingleConfig();
            bottomRightConfig.translateX = UVMarkLabelConstants.DP8;
            bottomRightConfig.translateY = mDrawTextHelper.getPaddingBottom();
            bottomRightConfig.needShadow = true;
            bottomRightConfig.shadowColor = mShadowColor;
            bottomRightConfig.shadowRadius = TEXT_SHADOW_RADIUS;
            bottomRightConfig.shadowX = 0;
            bottomRightConfig.shadowY = UVMarkLabelConstants.DP1;
            putTextSingleDrawConfig(3, bottomRightConfig);
        }
    }

    /**
     * mTextHeight is recomputed after the text size changes because the bottom corners position
     * text with it.
     */
    private void initPaintFromConfig(TextSingleConfig config) {
        if (config != null) {
            mTextPaint.setColor(config.textColor);
            mTextPaint.setTextSize(config.textSize);
            mTextPaint.setAlpha(config.textAlpha);
            mTextHeight = mDrawTextHelper.getTextHeight(mTextPaint);
            if (config.needShadow) {
                //阴影半径最大为25
                float shadowRadius = config.shadowRadius > 25 ? 25 : config.shadowRadius;
                mTextPaint.setShadowLayer(
                        shadowRadius, config.shadowX, config.shadowY, config.shadowColor);
            } else {
                mTextPaint.setShadowLayer(0, 0, 0, 0);
            }
        } else {
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextSize(UVMarkLabelConstants.DP11);
            mTextHeight = mDrawTextHelper.getTextHeight(mTextPaint);
            mTextPaint.setShadowLayer(0, 0, 0, 0);
        }
    }

    /**
     * The order matters: the helper must exist before measuring text height and the shadow color
     * before initDefaultConfig copies it. Landscape uses a taller bottom shadow (DP64 versus
     * DP38).
     */
    public void defaultInitialize(boolean isLandscape) {
        mDrawTextHelper = new UVDrawTextHelper(isLandscape);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(UVMarkLabelConstants.DP11);
        mTextHeight = mDrawTextHelper.getTextHeight(mTextPaint);
        mShadowHeight = isLandscape ? UVMarkLabelConstants.DP64 : UVMarkLabelConstants.DP38;
        mShadowColor = Utils.getResources().getColor(R.color.black_60);

        initDefaultConfig(isLandscape);

        mIsInit = true;
    }

    /**
     * Empty text draws nothing. Positions other than 0–3 throw, and the paint has already been
     * reconfigured for that position when they do. The view width is passed both as the layout
     * width and as the cap on the measured text width.
     */
    public void drawLabel(Canvas canvasLabelAttr, AdMarkLabelInfo labelAttr, int viewWidth, int viewHeight) throws Exception {
        if (TextUtils.isEmpty(labelAttr.getPrimeHtmlText())) {
            return;
        }

        TextSingleConfig textSingleConfig = mDrawConfig.get(labelAttr.getPosition());
        initPaintFromConfig(textSingleConfig);
        switch (labelAttr.getPosition()) {
            case 0: // 左上
                drawTopLeft(canvasLabelAttr, labelAttr, viewWidth);
                break;
            case 1: // 右上
                drawTopRightBackgroundColor(canvasLabelAttr, labelAttr, viewWidth);
                drawTopRight(canvasLabelAttr, labelAttr, viewWidth, viewWidth);
                break;
            case 2: // 左下
                drawBottomLeft(canvasLabelAttr, labelAttr, viewWidth, viewHeight, viewWidth, textSingleConfig);
                break;
            case 3: // 右下
                drawBottomRight(canvasLabelAttr, labelAttr, viewWidth, viewHeight, viewWidth, textSingleConfig);
                break;
            default:
                throw new Exception("Un-support, style = TextSingle, position = " + labelAttr);
        }
    }

    /**
     * Replaces any earlier config for the position; it takes effect on the next drawLabel for that
     * position.
     */
    public void putTextSingleDrawConfig(int position, @NonNull TextSingleConfig config) {
        mDrawConfig.put(position, config);
    }

    public void setIsNeedShadow(boolean isNeedShadow) {
        mIsNeedShadow = isNeedShadow;
    }

    public boolean isInitFinished() {
        return mIsInit;
    }

    /**
     * Defaults give opaque white DP12 text with no offset and no shadow.
     */
    public static class TextSingleConfig {
        public int translateX = 0;
        public int translateY = 0;

        public int textColor = Color.WHITE;
        public float textSize = UVMarkLabelConstants.DP12;
        public int textAlpha = 255;

        public boolean needShadow = false;
        public float shadowRadius = 0;
        public int shadowColor = 0;
        public float shadowX = 0;
        public float shadowY = 0;
    }
}
