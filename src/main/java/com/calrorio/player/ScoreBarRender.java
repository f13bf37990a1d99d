/*
 * Builds a scoreboard strip as an OpenGL texture from a GameInfo snapshot. setGameInfo turns team
 * names and scores (plus a section label and clock when six items are used) into text bitmaps. On
 * the first call it sizes the strip from those bitmaps. Each call that changes something draws the
 * items into weighted slots, merges them over a scaled background and sets mBitmapUpdated. A later
 * updateTexture call, on a thread with a current GL context, uploads the merged bitmap.
 */
package com.calrorio.player;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.opengl.GLES31;
import android.opengl.GLUtils;

import com.calrorio.freeview.player.GameInfo;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class ScoreBarRender {

    /**
     * Holds the name from the most recent glGenTextures call; -1 until updateTexture has uploaded
     * once.
     */
    public int mTextureId = -1;
    public int mHeight = 0;
    public int mWidth = 0;
    /**
     * Final composite: item pixels over the background, with rows flipped; this is what gets
     * uploaded.
     */
    public Bitmap mBitmap = null;
    /**
     * Item layer at strip size, drawn through mCanvas; a pixel with zero alpha here lets the
     * background show through.
     */
    public Bitmap mBitmapData = null;
    public Bitmap mBitmapBackground = null;

    public Canvas mCanvas = null;
    public Bitmap[] mBitmapArray = null;

    /**
     * Relative slot widths, indexed like mBitmapArray: home name, home score, away score, away
     * name, section, clock.
     */
    public int[] mWeights = {4, 2, 2, 4, 3, 3};
    public float mWeightWidth = 0;

    public int mItemNum;
    /**
     * Strip width divided by height; the constructor sets 8 when four items are shown.
     */
    public int mRatio;

    public GameInfo mGameInfo = null;
    public TextToBitmap mTextToBitmap = null;

    public boolean mBitmapUpdated = false;

    /**
     * Decodes the bundled background right away, but the strip sizes stay unknown until the first
     * setGameInfo.
     */
    public ScoreBarRender() {
        mItemNum = 4;
        mRatio = 10;
        mBitmapArray = new Bitmap[6];
        mTextToBitmap = new TextToBitmap();

        if (mItemNum == 4)
            mRatio = 8;

        readBitMap();
    }

    /**
     * Starts the thread through ThreadHooker.startThread, and calls Thread.start directly only
     * when that returns false.
     */
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({"com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void INVOKEVIRTUAL_com_calrorio_player_ScoreBarRender_com_tencent_videolite_android_aop_ThreadWeaver_startThread(Thread thread) {
        if (!ThreadHooker.startThread(thread)) {
            thread.start();
        }
    }

    /**
     * Downloads a background image on a worker thread, then joins it, so the caller blocks until
     * the fetch ends. On a malformed URL or an IOException, mBitmapBackground is left as it was.
     */
    private void readBitmap(final String url) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                URL httpUrl = null;

                try {
                    httpUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();

                    InputStream inputStream = conn.getInputStream();
                    mBitmapBackground = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        INVOKEVIRTUAL_com_calrorio_player_ScoreBarRender_com_tencent_videolite_android_aop_ThreadWeaver_startThread(thread);

        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces mBitmapBackground with the image decoded from the embedded byte array.
     */
    private void readBitMap() {
        byte[] data = ScoreBarImage.data;
        mBitmapBackground = BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Stretches the source independently on each axis into a new ARGB_8888 bitmap of exactly width
     * by height, so the aspect ratio may change.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix m = new Matrix();
        float sx = (float) width / w;
        float sy = (float) height / h;
        m.postScale(sx, sy, 0, 0);
        Bitmap scBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(scBitmap);
        canvas.drawBitmap(bitmap, m, paint);
        return scBitmap;
    }

    /**
     * Sizes the strip from the item bitmaps already in mBitmapArray, so they must all be set
     * first. Example with weights 4,2,2,4 and items 200x70, 80x90, 80x90, 240x70: the widest
     * per-weight width is ceil(240/4)=60 over a weight sum of 12, giving widthW=720 and
     * imgHeight=90. 720/90 is 8, not over 8, so targetHeight stays 90. The height rounds to 96,
     * then grows to 112 because only 6 pixels of headroom remain. mWidth is 112*8=896, and each
     * weight unit is about 74.67 px.
     */
    private void createBitmap() {
        int imgWidth = 0;
        int imgHeight = 0;
        int weight = 0;

        for (int i = 0; i < mItemNum; i++) {
            // Dividing by the item's weight gives the width one weight unit needs, so slots scaled
            // by weight can hold every item.
            int width = (int)Math.ceil((float)mBitmapArray[i].getWidth() / mWeights[i]);
            int height = mBitmapArray[i].getHeight();
            weight += mWeights[i];

            if (width > imgWidth)
                imgWidth = width;

            if (height > imgHeight)
                imgHeight = height;
        }

        int widthW = imgWidth * weight;
        int targetHeight = imgHeight;
        // Grows the height when the natural row is wider than mRatio allows, so mWidth = mHeight *
        // mRatio still covers widthW.
        if ((float)widthW / imgHeight > mRatio)
            targetHeight = widthW / mRatio;

        // Round up to a multiple of 16, keeping at least 16 pixels above the tallest item
        mHeight = (int)Math.ceil(targetHeight / 16.0) * 16;

        if (mHeight - imgHeight < 16)
            mHeight += 16;

        mWidth = mHeight * mRatio;
        mWeightWidth = (float)mWidth / weight;

        mBitmapData = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmapData);

        // The unscaled background is dropped here, so later merges read the strip-sized copy pixel
        // for pixel.
        mBitmapBackground = scaleBitmap(mBitmapBackground, mWidth, mHeight);
        mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * Centres each item horizontally in its slot. Example from above: slot 0 is about 298.67 px
     * wide, so a 200 px name starts at (int)98.67/2 = 49, and the next slot begins at 298. Names
     * sit a quarter of the free height down and scores three quarters down; with mHeight 112, a 70
     * px name gets y=10 and a 90 px score gets y=16. Ends by rebuilding mBitmap.
     */
    private boolean updateBitmap() {
        int[] yShiftPixel = new int[mItemNum];

        yShiftPixel[0] = (mHeight - mBitmapArray[0].getHeight()) / 4;
        yShiftPixel[1] = (mHeight - mBitmapArray[1].getHeight()) * 3 / 4;
        yShiftPixel[2] = yShiftPixel[1];
        yShiftPixel[3] = yShiftPixel[0];

        if (mItemNum > 4)
        {
            // Section label and clock are centred vertically.
            yShiftPixel[4] = (mHeight - mBitmapArray[4].getHeight()) / 2;
            yShiftPixel[5] = (mHeight - mBitmapArray[5].getHeight()) / 2;
        }

        clearBitmap(mBitmapData);
        int xShiftPixel = 0;
        for (int i = 0 ; i < mItemNum; i++) {
            int xShiftPixelItem = (int)(mWeightWidth * mWeights[i] - mBitmapArray[i].getWidth()) / 2;
            mCanvas.drawBitmap(mBitmapArray[i], xShiftPixel + xShiftPixelItem, yShiftPixel[i], null);
            xShiftPixel += (int)(mWeightWidth * mWeights[i]);
        }

        mergeBitmap();

        return true;
    }

    // Fully transparent data pixels show the background; rows are flipped vertically
    private void mergeBitmap() {
        // Visits every pixel with getPixel/setPixel, so the cost grows with mWidth*mHeight on each
        // update.
        for (int j = 0; j < mHeight; j++)
        {
            for (int i = 0 ; i < mWidth; i++) {
                int colorData = mBitmapData.getPixel(i, j);
                int colorBack = mBitmapBackground.getPixel(i, j);
                // The mask keeps only the alpha byte, so only alpha 0 counts as empty; partly
                // transparent text edges are kept as they are.
                if (((~0xFFFFFF) & colorData) == 0)
                    mBitmap.setPixel(i, mHeight - 1 - j, colorBack);
                else
                    mBitmap.setPixel(i, mHeight - 1 - j, colorData);
            }
        }
    }

    /**
     * Sets every pixel to transparent black so earlier item bitmaps don't show through when items
     * change.
     */
    private void clearBitmap(Bitmap bitmap) {
        for (int j = 0; j < bitmap.getHeight(); j++) {
            for (int i = 0; i < bitmap.getWidth(); i++) {
                int colorInt = Color.argb(0, 0, 0, 0);
                mBitmapData.setPixel(i, j, colorInt);
            }
        }
    }

    /**
     * Needs a current GL context on the calling thread. Each call generates a new texture name,
     * binds it, and uploads mBitmap as level 0 with linear filtering and edge clamping.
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

        GLUtils.texImage2D(GLES31.GL_TEXTURE_2D, 0, mBitmap, 0);

        return true;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getResRatio() {
        return mRatio;
    }

    public int getTextureId() {
        return mTextureId;
    }

    /**
     * Meant for the render thread: it uploads only after setGameInfo has flagged a change, then
     * clears the flag so unchanged frames skip the upload.
     */
    public void updateTexture() {
        if (mBitmapUpdated)
        {
            createTexture();
            mBitmapUpdated = false;
        }
    }

    /**
     * Recycles the composite, the item layer and each item bitmap, then nulls the references; the
     * getters return null after this.
     */
    public void destroy() {
        if (mBitmap != null)
        {
            mBitmap.recycle();
            mBitmap = null;
        }

        if (mBitmapData != null)
        {
            mBitmapData.recycle();
            mBitmapData = null;
        }

        for (int i = 0; i < mBitmapArray.length; i++)
        {
            if (mBitmapArray[i] != null)
            {
                mBitmapArray[i].recycle();
                mBitmapArray[i] = null;
            }
        }
    }

    /**
     * A null info is ignored. The first non-null info builds every item and fixes the strip size;
     * later ones only rebuild items whose values differ. They are redrawn at that fixed size, so
     * longer text is not re-measured. The old item bitmap is recycled before its replacement is
     * made.
     */
    public void setGameInfo(GameInfo info) {
        if (info != null) {
            boolean update = false;
            if (mGameInfo == null) {
                mTextToBitmap.setTextSize(60);
                mTextToBitmap.setTextColor(0XFF000000);
                mBitmapArray[0] = mTextToBitmap.creatBitmap(info.mTeamName[0]);
                mBitmapArray[3] = mTextToBitmap.creatBitmap(info.mTeamName[1]);

                mTextToBitmap.setTextSize(70);
                mTextToBitmap.setTextColor(0xFFffffff);
                mBitmapArray[1] = mTextToBitmap.creatBitmap(Integer.toString(info.mScore[0]));
                mBitmapArray[2] = mTextToBitmap.creatBitmap(Integer.toString(info.mScore[1]));

                if (mItemNum > 4) {
                    mTextToBitmap.setTextSize(60);
                    mTextToBitmap.setTextColor(0xFFffffff);
                    mBitmapArray[4] = mTextToBitmap.creatBitmap("第" + info.mSection + "节");

                    // Splits mGameTime, treated as seconds, into whole minutes and leftover
                    // seconds; 125 gives "2:5", with no zero padding.
                    int mins = info.mGameTime / 60;
                    int secs = info.mGameTime - mins * 60;
                    mTextToBitmap.setTextSize(60);
                    mTextToBitmap.setTextColor(0xFFffffff);
                    mBitmapArray[5] = mTextToBitmap.creatBitmap(mins + ":" + secs);
                }
                createBitmap();
                update = true;
            } else {
                // The != here compares String references, not contents.
                if (mGameInfo.mTeamName[0] != info.mTeamName[0]) {
                    mBitmapArray[0].recycle();
                    mTextToBitmap.setTextSize(60);
                    mTextToBitmap.setTextColor(0XFF000000);
                    mBitmapArray[0] = mTextToBitmap.creatBitmap(info.mTeamName[0]);
                    update = true;
                }
                if (mGameInfo.mTeamName[1] != info.mTeamName[1]) {
                    mBitmapArray[3].recycle();
                    mTextToBitmap.setTextSize(60);
                    mTextToBitmap.setTextColor(0XFF000000);
                    mBitmapArray[3] = mTextToBitmap.creatBitmap(info.mTeamName[1]);
                    update = true;
                }
                if (mGameInfo.mScore[0] != info.mScore[0]) {
                    mBitmapArray[1].recycle();
                    mTextToBitmap.setTextSize(70);
                    mTextToBitmap.setTextColor(0xFFffffff);
                    mBitmapArray[1] = mTextToBitmap.creatBitmap(Integer.toString(info.mScore[0]));
                    update = true;
                }
                if (mGameInfo.mScore[1] != info.mScore[1]) {
                    mBitmapArray[2].recycle();
                    mTextToBitmap.setTextSize(70);
                    mTextToBitmap.setTextColor(0xFFffffff);
                    mBitmapArray[2] = mTextToBitmap.creatBitmap(Integer.toString(info.mScore[1]));
                    update = true;
                }

                if (mItemNum > 4) {
                    if (mGameInfo.mSection != info.mSection) {
                        mBitmapArray[4].recycle();
                        mTextToBitmap.setTextSize(60);
                        mTextToBitmap.setTextColor(0xFFffffff);
                        mBitmapArray[4] = mTextToBitmap.creatBitmap("第" + info.mSection + "节");
                        update = true;
                    }

                    if (mGameInfo.mGameTime != info.mGameTime) {
                        int mins = info.mGameTime / 60;
                        int secs = info.mGameTime - mins * 60;

                        mBitmapArray[5].recycle();
                        mTextToBitmap.setTextSize(60);
                        mTextToBitmap.setTextColor(0xFFffffff);
                        mBitmapArray[5] = mTextToBitmap.creatBitmap(mins + ":" + secs);
                        update = true;
                    }
                }
            }

            // Keeps the new info as the reference for the next comparison, whether or not anything
            // changed.
            mGameInfo = info;
            if (update) {
                updateBitmap();
                mBitmapUpdated = true;
            }
        }
    }
}
