/*
 * Base class for render passes that draw into an offscreen texture. createRenderTexture builds a
 * framebuffer with a depth renderbuffer and an RGBA color texture, and subclasses supply
 * onDrawFrame, loadShader and the weight switch. The setters for view, stream, trail and VR data
 * do nothing here, so a subclass overrides only those it needs. getOutputTextureId hands the color
 * texture to later passes. getRenderWidth and getRenderHeight report a separate target size that
 * defaults to 1920x1080.
 */
package com.calrorio.player;

import android.opengl.GLES31;

import com.calrorio.freeview.player.ExtVideoParam;
import com.calrorio.freeview.player.FVMediaPlayer;
import com.calrorio.freeview.player.TrailData;
import com.calrorio.freeview.player.VRStreamsInfo;

public abstract class AbsRenderTexture
{
  /**
   * Bit widths and masks for view, stream and frame ids; each mask is (1 << bits) - 1, so views
   * get 255 and streams get 65535.
   */
  public static final int VIEWID_BITS   = 8;
  public static final int VIEWID_MASK   = (1 << VIEWID_BITS) - 1;
  public static final int STREAMID_BITS = 16;
  public static final int STREAMID_MASK = (1 << STREAMID_BITS) - 1;
  public static final int FRAMEID_BITS  = 24;
  /**
   * The shift uses 1L, so the mask is a long value (16777215 for 24 bits).
   */
  public static final long FRAMEID_MASK   = (1L << FRAMEID_BITS) - 1;

  public FVMediaPlayer mPlayer = null;
  public FVAbsRender mRender;
  public ShaderSource mShader = null;
  public int mTextureIdMediaCodec = -1;
  /**
   * These are one-element arrays because the glGen* calls write the generated names into an array;
   * the names stay 0 until createRenderTexture runs.
   */
  public int[] mFboId = {0};
  public int[] mRboId = {0};
  public int[] mTexId = {0};
  public int mWidth = 0;
  public int mHeight = 0;
  /**
   * Default output size, kept apart from mWidth and mHeight, which hold the framebuffer size.
   */
  public int mRenderWidth = 1920;
  public int mRenderHeight = 1080;
  public boolean mTextureCreated = false;
  public FVAbsRender.OnSurfaceCreateListener mSurfaceCreateListener;

  abstract public long onDrawFrame();
  abstract public void loadShader();
  abstract public void setEnableSimpleDIBRWeight(boolean enable);

  public AbsRenderTexture(){}

  public void setVRparam()
  {

  }

  public void onFrameAvailable()
  {

  }

  public void handleDrag(float x, float y)
  {

  }

  public boolean isPlayingEnhanceStream()
  {
    return false;
  }

  /**
   * Needs a current GL context on the calling thread. After one success, later calls return true
   * without resizing, so a new size only applies once mTextureCreated is cleared.
   */
  public boolean createRenderTexture(int width, int height)
  {
    if (mTextureCreated)
      return true;

    mWidth = width;
    mHeight = height;

    GLES31.glGenFramebuffers(1, mFboId, 0);
    GLES31.glGenRenderbuffers(1, mRboId, 0);
    GLES31.glGenTextures(1, mTexId, 0);

    GLES31.glBindRenderbuffer(GLES31.GL_RENDERBUFFER, mRboId[0]);
    // A 16-bit depth buffer, sized to match the color texture.
    GLES31.glRenderbufferStorage(GLES31.GL_RENDERBUFFER, GLES31.GL_DEPTH_COMPONENT16, mWidth, mHeight);

    GLES31.glBindFramebuffer(GLES31.GL_FRAMEBUFFER, mFboId[0]);
    GLES31.glFramebufferRenderbuffer(GLES31.GL_FRAMEBUFFER, GLES31.GL_DEPTH_ATTACHMENT,
                                     GLES31.GL_RENDERBUFFER, mRboId[0]);

    GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
    GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, mTexId[0]);
    GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MIN_FILTER, GLES31.GL_LINEAR);
    GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MAG_FILTER , GLES31.GL_LINEAR);
    GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_S, GLES31.GL_CLAMP_TO_EDGE);
    GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_T, GLES31.GL_CLAMP_TO_EDGE);

    // Passing null data allocates storage without uploading any pixels; drawing into the
    // framebuffer fills it.
    GLES31.glTexImage2D(GLES31.GL_TEXTURE_2D, 0, GLES31.GL_RGBA, mWidth, mHeight, 0,
                        GLES31.GL_RGBA, GLES31.GL_UNSIGNED_BYTE, null);
    GLES31.glFramebufferTexture2D(GLES31.GL_FRAMEBUFFER, GLES31.GL_COLOR_ATTACHMENT0,
                                  GLES31.GL_TEXTURE_2D, mTexId[0], 0);

    int status = GLES31.glCheckFramebufferStatus(GLES31.GL_FRAMEBUFFER);
    // On failure mTextureCreated stays false, so the next call generates new names and tries
    // again.
    if (status != GLES31.GL_FRAMEBUFFER_COMPLETE)
    {
      String msg = "glCheckFramebufferStatus error: " + status;
      return false;
    }

    ShaderUtil.checkGlError("initFBO_E");
    // The framebuffer and texture are still bound when this returns.
    mTextureCreated = true;

    return true;
  }

  public int getOutputTextureId()
  {
    // Returns 0 until the texture has been generated.
    return mTexId[0];
  }

  public int getRenderHeight()
  {
    return mRenderHeight;
  }

  public int getRenderWidth()
  {
    return mRenderWidth;
  }

  /**
   * The base pass reports view 0; subclasses can override this.
   */
  public int getViewId() { return 0; }

  public void setExtVideoParam(ExtVideoParam extVideoParam)
  {

  }

  public void setVRStreams(VRStreamsInfo vrStreams)
  {

  }

  public void setVRProjFlag(boolean vrProjFlag)
  {

  }

  public void setVRRect(float[] vrRect)
  {

  }

  public void setTrailData(TrailData trailData)
  {

  }

  public void setPlayer(FVMediaPlayer player)
  {
    mPlayer = player;
  }

  public void setOnSurfaceCreateListener(FVAbsRender.OnSurfaceCreateListener onSurfaceCreateListener)
  {
    mSurfaceCreateListener = onSurfaceCreateListener;
  }
}
