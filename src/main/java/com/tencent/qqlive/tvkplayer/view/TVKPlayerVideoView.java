/*
 * Hosts one render view made by PlayerViewFactory inside a FrameLayout and relays that view's
 * surface lifecycle to two lazily created listener lists. It also forwards axis, scale, opacity,
 * secure and video-size settings to the view and asks for a new layout on the main thread.
 * mViewIsReady is set by the create/destroy callbacks and gates getRenderObject and
 * storeSurfaceTexture. Moving the view to a new parent is a call sequence: storeSurfaceTexture
 * raises mDetachingView, which mutes listener notifications and keeps a HardwareVideoView's
 * SurfaceTexture when it is destroyed. resumeSurfaceTexture then puts that texture back and clears
 * the flag, while releaseSurfaceTexture frees the stored texture.
 */
package com.tencent.qqlive.tvkplayer.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.thumbplayer.api.surface.TPSurface;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频渲染模块View，对外接口
 * 内部存放DisplayView进行渲染
 */
public class TVKPlayerVideoView extends FrameLayout
        implements ITVKVideoViewBase, VideoViewControl, VideoSurfaceHost
{
    public static final String TAG = "TVKPlayer[TVKPlayerVideoView.java]";

    /**
     * Any int from Random.nextInt, negative included, and not unique between instances; it is only
     * read by log lines.
     */
    public int                         mSerialNO = 0;           // 随机编号，便于日志中区分实例
    /**
     * Null until the first addViewCallBack; each add or remove works on a copy, so an add or
     * remove made while the callbacks iterate does not disturb that loop.
     */
    public List<IVideoViewCallBack>    mVideoViewCallBackList;
    public List<SurfaceCallBack>       mVideoSurfaceBackList;

    /**
     * The latest surface the display view reported, kept even while detaching; getRenderObject
     * hides it until mViewIsReady is true.
     */
    public Surface                     mSurface;
    // Z轴设置
    public boolean                     mIsZOrderOnTop = false;
    // Z轴设置
    public boolean                     mIsZOderMediaOverlay = false;
    public Context                     mContext;
    /**
     * Shared by the first addView in initViewAfterV4 and by addDisplayViewIfAbsent, so a re-added
     * display view keeps the centered full-size layout.
     */
    public FrameLayout.LayoutParams mDisplayViewParams;

    // 是否支持TextureView，默认不支持
    public boolean                     mIsSupportTextureView = false;

    public ViewGroup                   mSubView = null;

    /**
     * Starts at 0, so setXYaxis(0) on a fresh instance returns at once without touching the
     * display view.
     */
    public int                 mType = 0;
    public float               mScale = 1.0f;
    /**
     * Becomes true in onViewCreated and false in onViewDestroyed, but neither change happens while
     * detaching.
     */
    public boolean             mViewIsReady = false;
    /**
     * Written only by onViewChanged and used to drop repeated reports of the same size.
     */
    public int                 mViewWidth  = 0;
    public int                 mViewHeight = 0;
    /**
     * Written only by setFixedSize, and only for positive sizes.
     */
    public int                 mVideoWidth = 0;
    public int                 mVideoHeight = 0;

    public DisplayView mDisPlayView = null;
    public DisplayView.DisplayViewCallBack mViewCallBack = new DisplayView.DisplayViewCallBack()
    {
        @Override
        public void onViewCreated(Surface surface, int width, int height)
        {
            // A String followed by a boolean and then "NO: " runs the two together with no
            // separator in the log text.
            LogUtil.i(TAG, "onViewCreated, is textureView: " + mIsSupportTextureView + "NO: " + mSerialNO + ", w: " + width +", h: " + height
                    + ", pw: " + getWidth() + ", ph: " + getHeight());
            // Stored before the detach check, so after reattaching getRenderObject returns the
            // newest surface.
            mSurface = surface;

            // detach过程中不通知surface创建
            if (mDetachingView.get())
            {
                LogUtil.i(TAG, "onViewCreated mDetachingView=true");
                return;
            }

            mViewIsReady = true;
            callOnSurfaceCreate(surface);
        }


        @Override
        public void onViewChanged(Surface surface, int width, int height)
        {
            // Example: two reports of 1920x1080 in a row; the second returns here, leaving
            // mSurface and the listeners untouched.
            if (mViewWidth == width && mViewHeight == height)
            {
                return;
            }
            LogUtil.i(TAG, "onViewChanged, NO: " + mSerialNO + ", w: " + width +", h: " + height
                    + ", pw: " + getWidth() + ", ph: " + getHeight());
            // The size is recorded before the detach check, so a change seen while detaching is
            // not sent again after resume if the size stays the same.
            mViewWidth = width;
            mViewHeight = height;
            mSurface = surface;

            // detach过程中不通知surface改变
            if (mDetachingView.get())
            {
                LogUtil.i(TAG, "onViewChanged mDetachingView=true");
                return;
            }
            callOnSurfaceChanged(surface, width, height);
        }

        @Override
        public boolean onViewDestroyed(Surface surface)
        {
            LogUtil.i(TAG, "surfaceDestroyed, NO: " + mSerialNO);

            // The texture is kept only when a detach is under way and the view is a
            // HardwareVideoView; any other view type goes through normal destruction.
            if (mDetachingView.get() && mDisPlayView instanceof HardwareVideoView)
            {
                // detach过程中不销毁，保存SurfaceTexture供重新挂载时使用
                LogUtil.i(TAG, "surfaceDestroyed mDetachingView=true");
                mStoredSurfaceTexture = ((HardwareVideoView) mDisPlayView).getSurfaceTexture();
                // mViewIsReady stays true and no listener hears of the destroy, so the surface
                // still looks ready across the move.
                return false;
            }

            mViewIsReady = false;
            callOnSurfaceDestroy(surface);
            // A normal destroy answers true only above API 19, and false on API 19 or lower.
            return Build.VERSION.SDK_INT > 19;
       }
    };

    /**
     * Raised by storeSurfaceTexture and cleared by resumeSurfaceTexture; the surface callbacks
     * only read it.
     */
    public AtomicBoolean mDetachingView;

    // detach期间保存的系统SurfaceTexture，用于重新挂载
    public SurfaceTexture mStoredSurfaceTexture;

    /**
     * constructor
     */
    public TVKPlayerVideoView(Context context, boolean isSupportTextureView)
    {
        // Both the parent view and mContext use the application context, not the context that was
        // passed in.
        super(context.getApplicationContext());
        mContext = context.getApplicationContext();
        mIsSupportTextureView = isSupportTextureView;
        mDetachingView = new AtomicBoolean(false);
        mSerialNO = new Random().nextInt();

        // Below API 14 the TextureView option is forced off before the factory reads it.
        if (Build.VERSION.SDK_INT < 14) {
            mIsSupportTextureView = false;
        }
        // Must run last, because the factory reads the flags set above.
        initViewAfterV4();
    }

    /**
     * constructor
     */
    public TVKPlayerVideoView(Context context,
            boolean   isSupportTextureView,
            boolean   isZOrderOnTop,
            boolean   isZOderMediaOverlay)
    {
        super(context.getApplicationContext());
        mContext = context.getApplicationContext();
        mIsSupportTextureView = isSupportTextureView;
        mIsZOrderOnTop = isZOrderOnTop;
        mIsZOderMediaOverlay = isZOderMediaOverlay;
        mDetachingView = new AtomicBoolean(false);
        mSerialNO = new Random().nextInt();

        if (Build.VERSION.SDK_INT < 14) {
            mIsSupportTextureView = false;
        }
        // The z-order flags are set before this call because the factory uses them when it builds
        // the display view.
        initViewAfterV4();
    }

    /**
     * IVideoViewCallBack listeners get only the surface, and SurfaceCallBack listeners then also
     * get the width and height; null entries are skipped.
     */
    private void callOnSurfaceChanged(Surface surface, int width, int height)
    {
        if (mVideoViewCallBackList != null)
        {
            for (IVideoViewCallBack callBack : mVideoViewCallBackList)
            {
                if (null != callBack)
                {
                    callBack.onSurfaceChanged(surface);
                }
            }
        }

        if (mVideoSurfaceBackList != null)
        {
            for (SurfaceCallBack callBack : mVideoSurfaceBackList)
            {
                if (callBack != null)
                {
                    callBack.onSurfaceChanged(surface, width, height);
                }
            }
        }
    }

    /**
     * Listeners are called in the same order as for changes: the view-callback list first, then
     * the surface-callback list.
     */
    private void callOnSurfaceCreate(Surface surface)
    {
        if (mVideoViewCallBackList != null)
        {
            for (IVideoViewCallBack callBack : mVideoViewCallBackList)
            {
                if (null != callBack)
                {
                    callBack.onSurfaceCreated(surface);
                }
            }
        }

        if(mVideoSurfaceBackList != null)
        {
            for(SurfaceCallBack callBack : mVideoSurfaceBackList)
            {
                if(callBack != null)
                {
                    callBack.onSurfaceCreated(surface);
                }
            }
        }
    }

    /**
     * Called only when a destroy is not being held back for a detach.
     */
    private void callOnSurfaceDestroy(Surface surface)
    {
        if (mVideoViewCallBackList != null)
        {
            for (IVideoViewCallBack callBack : mVideoViewCallBackList)
            {
                if (null != callBack)
                {
                    callBack.onSurfaceDestroy(surface);
                }
            }
        }

        if (mVideoSurfaceBackList != null)
        {
            for(SurfaceCallBack callBack : mVideoSurfaceBackList)
            {
                if(callBack != null)
                {
                    callBack.onSurfaceDestroy(surface);
                }
            }
        }
    }

    @Override
    public void addDisplayViewIfAbsent()
    {
        // The add is posted to the view's queue, and the parent check runs when the task runs, so
        // several calls in a row add the view once. Index 0 places it under any other children.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                if (((View)mDisPlayView).getParent() == null)
                {
                    addView((View)mDisPlayView, 0, mDisplayViewParams);
                }
                else
                {
                    LogUtil.i(TAG, "mDisPlayerView has parent, no need to add");
                }
            }
        });
    }

    @Override
    public void removeDisplayView()
    {
        // Posted like the add, so a remove followed by an add from the same thread runs in that
        // order.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                removeView((View)mDisPlayView);
            }
        });
    }

    @Override
    public void addSurfaceCallBack(SurfaceCallBack callBack)
    {
        if(null == callBack)
        {
            return;
        }

        if(null == mVideoSurfaceBackList)
        {
            mVideoSurfaceBackList = new CopyOnWriteArrayList<SurfaceCallBack>();
        }

        // A listener that is already in the list is ignored, so each listener is notified once per
        // event.
        if(!mVideoSurfaceBackList.contains(callBack))
        {
            mVideoSurfaceBackList.add(callBack);
        }
    }

    @Override
    public void removeSurfaceCallBack(SurfaceCallBack callBack)
    {
        if(mVideoSurfaceBackList != null)
        {
            if(callBack != null)
            {
                if(mVideoSurfaceBackList.contains(callBack))
                {
                    mVideoSurfaceBackList.remove(callBack);
                }
            }
        }
    }

    @Override
    public boolean isSurfaceReady()
    {
        return mViewIsReady;
    }

    @Override
    public Surface getRenderObject()
    {
        // Null before the first create and after a destroy, even if mSurface still holds an older
        // surface.
        return mViewIsReady ? mSurface : null;
    }

    @Override
    public TPSurface getTPSurface()
    {
        // Always null; callers get a surface only through getRenderObject.
        return null;
    }

    public int getViewRenderMode()
    {
        return mType;
    }

    @Override
    public ViewGroup getMidLayout()
    {
        return mSubView;
    }

    @Override
    public View getCurrentDisplayView()
    {
        return (View) mDisPlayView;
    }

    @Override
    public boolean setViewSecure(boolean enable)
    {
        // Returns whatever the display view reports for the request.
        return mDisPlayView.setSecure(enable);
    }

    @Override
    public void setXYaxis(int type)
    {
        // mType changes only after the display view accepts the type. If that call throws, the
        // exception is logged and mType keeps its old value.
        if (mType == type)
        {
            return;
        }

        try
        {
            mDisPlayView.setXYaxis(type);

            mType = type;

            // The layout request goes to the main thread, since this method may be called from any
            // thread.
            ThreadManager2.getInstance().postOnMainThread(new Runnable()
            {
                @Override
                public void run()
                {
                    ((View) mDisPlayView).requestLayout();
                }
            });
        }
        catch (Exception e)
        {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public void setOpaque(boolean opaque)
    {
        mDisPlayView.setOpaqueInfo(opaque);
    }

    @Override
    public void setMidLayout(View subView)
    {
        if (subView != null)
        {
            if (subView instanceof ViewStub)
            {
                // The stub's layout must have a ViewGroup root, because the inflated view is cast.
                // Any other kind of View leaves mSubView as it was.
                mSubView = (ViewGroup) ((ViewStub) subView).inflate();
            }
            else if (subView instanceof ViewGroup)
            {
                mSubView = (ViewGroup) subView;
            }
        }
    }

    @Override
    public void addViewCallBack(IVideoViewCallBack callBack)
    {
        if(null == callBack)
        {
            return;
        }

        if(null == mVideoViewCallBackList)
        {
            mVideoViewCallBackList = new CopyOnWriteArrayList<IVideoViewCallBack>();
        }

        if(!mVideoViewCallBackList.contains(callBack))
        {
            mVideoViewCallBackList.add(callBack);
        }
    }

    @Override
    public void removeViewCallBack(IVideoViewCallBack callBack)
    {
        if(mVideoViewCallBackList != null)
        {
            if(callBack != null)
            {
                if(mVideoViewCallBackList.contains(callBack))
                {
                    mVideoViewCallBackList.remove(callBack);
                }
            }
        }
    }

    @Override
    public void setScaleParam(float scale)
    {
        // Exact float comparison: only the same value skips the update, so a result such as
        // 1.0000001f counts as new.
        if (scale == mScale)
        {
            return;
        }

        try
        {
            mDisPlayView.setScaleParam(scale);
            mScale = scale;
            ThreadManager2.getInstance().postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ((View)mDisPlayView).requestLayout();
                }
            });
        }
        catch (Exception e)
        {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public void setFixedSize(int iVideoWidth, int iVideoHeight)
    {
        LogUtil.i(TAG, "setFixedSize, vW: " + iVideoWidth + ", vH: " + iVideoHeight + ", NO: " + mSerialNO);
        // Sizes of zero or below are ignored; for example setFixedSize(0, 720) logs the call and
        // does nothing more.
        if (iVideoWidth > 0 && iVideoHeight > 0)
        {
            if (iVideoWidth == mVideoWidth && iVideoHeight == mVideoHeight)
            {
                return;
            }

            mVideoWidth = iVideoWidth;
            mVideoHeight = iVideoHeight;
            mDisPlayView.setVideoSize(iVideoWidth, iVideoHeight);


            // On the main thread the layout request runs at once; from any other thread it is
            // posted there.
            if (Looper.getMainLooper() == Looper.myLooper())
            {
                ((View)mDisPlayView).requestLayout();
            }
            else
            {
                ThreadManager2.getInstance().postOnMainThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ((View)mDisPlayView).requestLayout();
                    }
                });
            }
        }
    }

    private void initViewAfterV4()
    {
        // Both the container and the display view fill their parent.
        LayoutParams params_root = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        mDisplayViewParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        mDisplayViewParams.gravity = Gravity.CENTER;

        setLayoutParams(params_root);

        // The factory picks the display view type from the TextureView and z-order flags.
        mDisPlayView = PlayerViewFactory.create(mContext,
                mIsSupportTextureView,
                mIsZOrderOnTop, mIsZOderMediaOverlay);
        mDisPlayView.setViewCallBack(mViewCallBack);
        // A new display view starts out opaque until setOpaque changes it.
        mDisPlayView.setOpaqueInfo(true);

        // At this point it is the only child, so it sits at the bottom of the stack.
        addView((View)mDisPlayView, mDisplayViewParams);
    }

    /**
     * 清空子布局并重置渲染View
     */
    public void resetView()
    {
        // Clears the mid layout's children, if it was set, and then resets the display view with
        // argument 0.
        LogUtil.i(TAG, "resetView , NO: " + mSerialNO);
        if (null != mSubView)
        {
            mSubView.removeAllViews();
        }

        mDisPlayView.reset(0);
    }

    /**
     * Returns true when detach mode is on, including when it was already on. It returns false when
     * there is no display view, when the surface is not ready, or when the view is not a
     * HardwareVideoView.
     */
    @Override
    public boolean storeSurfaceTexture()
    {
        if(mDisPlayView == null)
        {
            return false;
        }

        if (!mViewIsReady)
        {
            LogUtil.i(TAG, "detach from old parent view , but view not ready");
            return false;
        }


        if (mDetachingView.get())
        {
            LogUtil.i(TAG, "detach from old parent view , but is detaching");
            return true;
        }

        if (!(mDisPlayView instanceof HardwareVideoView))
        {
            LogUtil.i(TAG, "detach from old parent view , but not texture view");
            return false;
        }

        LogUtil.i(TAG, "detach from old parent view");
        mDetachingView.set(true);
        return true;
    }

    @Override
    public boolean resumeSurfaceTexture()
    {
        LogUtil.i(TAG, "attach to new parent view");

        // A texture kept during the detach is handed back to the hardware view and the field is
        // then cleared.
        if (mDisPlayView instanceof HardwareVideoView)
        {
            if (mStoredSurfaceTexture != null)
            {
                // The texture is put back only at JELLY_BEAN or above; below that level the
                // reference is simply dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    ((HardwareVideoView)mDisPlayView).setSurfaceTexture(mStoredSurfaceTexture);
                }
                mStoredSurfaceTexture = null;
            }
        }

        // The flag is cleared and true is returned in every case, even when nothing was stored.
        mDetachingView.set(false);
        return true;
    }

    @Override
    public void releaseSurfaceTexture()
    {
        LogUtil.i(TAG, "api call releaseSurfaceTexture");

        // Only a texture kept by a detach on a HardwareVideoView is released here; any exception
        // during release is logged.
        if (mDisPlayView != null && mDisPlayView instanceof HardwareVideoView && mStoredSurfaceTexture != null)
        {
            try
            {
                LogUtil.i(TAG, "release SurfaceTexture");
                mStoredSurfaceTexture.release();
            }
            catch (Exception e)
            {
                LogUtil.e(TAG, e);
            }
        }
    }
}
