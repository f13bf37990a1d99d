/*
 * Renders one string into an ARGB_8888 bitmap sized to the text and can upload it as a
 * GL_TEXTURE_2D. The shared Paint must be configured through the setters before creatBitmap
 * measures with it. The upload reads the stored mBitmap, so creatBitmap must run first.
 */
package com.calrorio.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLES31;
import android.opengl.GLUtils;

public class TextToBitmap {
    public static final int TextSizeSection = 60;
    public static final int TextSizeTeamName = 60;
    public static final int TextSizePlaytime = 60;
    public static final int TextSizeScore = 70;

    public static final int ColorSection = Color.WHITE;
    public static final int ColorTeamName = Color.BLACK;
    public static final int ColorPlaytime = Color.WHITE;
    public static final int ColorScore = Color.WHITE;

    public Bitmap mBitmap;
    public Paint mPaint;
    public int mTextureId;

    public int mFontWidth;
    public int mFontHeight;

    /**
     * texImage2D copies the pixels into GL, so the bitmap is recycled right away. After that
     * mBitmap cannot be drawn or uploaded again until creatBitmap makes a new one.
     */
    private boolean createTexture() {
        int[] textures = new int[1];

        GLES31.glGenTextures(1, textures, 0);
        mTextureId = textures[0];
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, mTextureId);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MAG_FILTER, GLES31.GL_LINEAR);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MIN_FILTER, GLES31.GL_LINEAR);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_S, GLES31.GL_CLAMP_TO_EDGE);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_T, GLES31.GL_CLAMP_TO_EDGE);

        Bitmap bitmap = mBitmap;
        GLUtils.texImage2D(GLES31.GL_TEXTURE_2D, 0, bitmap, 0);

        bitmap.recycle();
        return true;
    }

    public TextToBitmap() {
        mTextureId = -1;
        mBitmap = null;
        mPaint = null;
        mFontHeight = 0;
        mFontWidth = 0;

        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setTypeface(Typeface.DEFAULT);
        mPaint.setTextSize(50.0f);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Bitmap creatBitmap(String text) {
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Height spans the font's top to bottom, not this text's, so every string at one size gets
        // the same height. Example: top -52.8 and bottom 13.6 give (int) 66.4 + 1 = 67.
        mFontHeight = (int) (fontMetrics.bottom - fontMetrics.top) + 1;

        Rect bounds = new Rect();

        // Empty text gives width 0, and Bitmap.createBitmap throws IllegalArgumentException for a
        // zero width.
        mPaint.getTextBounds(text, 0, text.length(), bounds);
        mFontWidth = bounds.width();

        int screenHeight = mFontHeight;

        mBitmap = Bitmap.createBitmap(mFontWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);

        // Text is center-aligned, so draw at the horizontal middle with the baseline below the ascent
        int offsetX = mFontWidth/2;
        // A baseline at minus ascent places the ascent line at row 0.
        float y = -fontMetrics.ascent;
        canvas.drawText(text, offsetX, y, mPaint);

        canvas.save();

        return mBitmap;
    }

    public int getHeight() {
        return mFontHeight;
    }

    public int getTextureId() {
        return mTextureId;
    }

    public int getWidth() {
        return mFontWidth;
    }

    public void setFontType(Typeface typeface) {
        mPaint.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
    }

    public void setTextSize(int sizePix) {
        mPaint.setTextSize(sizePix);
    }
}
