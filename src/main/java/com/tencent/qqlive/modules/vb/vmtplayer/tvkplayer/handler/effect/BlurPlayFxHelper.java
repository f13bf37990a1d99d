/*
 * Manages one Gaussian-blur overlay video effect on a player. applyBlurPlay creates the effect,
 * pushes the crop, background size and overlay rectangles into it, adds it to the player's video
 * effect processor and connects that processor. clearBlurPlayFx removes the effect and disconnects
 * the processor, and updateCurBlurPlayParam re-pushes the rectangles into the live effect.
 * mBlurPlayFx is the state these calls share. Each call mirrors its outcome into the report info's
 * blur-playing flag, which the update path then requires.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.effect;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerInfoImpl;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKGaussianBlurVideoOverlayFx;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.TVKVideoFxType;

/**
 * 实际处理虚化叠加处理帮助类
 */
public class BlurPlayFxHelper
{
    public static final String TAG = "BlurPlayFxHelper";

    public final IVMTEffectOperator mPlayer;
    /**
     * Non-null only while an effect created by applyBlurPlay is attached; it is set back to null
     * right after a successful removeFx.
     */
    public ITVKVideoFx mBlurPlayFx = null;//虚化叠加图需要FX

    public BlurPlayFxHelper(IVMTEffectOperator player)
    {
        mPlayer = player;
    }

    /**
     * Precondition: mBlurPlayFx is non-null and was created with the blur overlay type, so the
     * cast holds. Rectangles are passed as left, top, width, height; e.g. crop (0.1, 0.2, 0.9,
     * 0.8) becomes 0.1, 0.2, 0.8, 0.6.
     */
    private void applyBlurParam(BlurPlayParams fxParams)
    {
        ITVKGaussianBlurVideoOverlayFx fx = (ITVKGaussianBlurVideoOverlayFx) mBlurPlayFx;

        fx.setBlurRect(fxParams.cropNormalizedRegion.left,
                fxParams.cropNormalizedRegion.top,
                fxParams.cropNormalizedRegion.width(),
                fxParams.cropNormalizedRegion.height());
        fx.setBlurBackgroundSize(fxParams.blurSize.getWidth(), fxParams.blurSize.getHeight());

        fx.setOverlayRect(fxParams.overlayNormalizedRegion.left,
                fxParams.overlayNormalizedRegion.top,
                fxParams.overlayNormalizedRegion.width(),
                fxParams.overlayNormalizedRegion.height());
    }

    public boolean applyBlurPlay(BlurPlayParams blurPlayParams, VMTPlayerInfoImpl viewReportInfo)
    {
        // Invalid input marks blur as not playing. viewReportInfo is used even on this path, so
        // callers must pass it non-null.
        if (mPlayer == null || blurPlayParams == null || !blurPlayParams.isValid())
        {
            viewReportInfo.setBlurPlaying(false);
            return false;
        }

        // Re-applying replaces the existing effect. It is cleared first, and if that clear fails
        // the old effect stays attached and no second one is created.
        if (mBlurPlayFx != null)
        {
            boolean b = clearBlurPlayFx(null, viewReportInfo);
            VMTPlayerLogger.e(TAG, "helper tryApplyBlurPlay Fx has created, clearResult="
                            + b + " player=" + mPlayer.hashCode());
            if (!b)
            {
                return false;
            }
        }

        ITVKVideoFxProcessor process = mPlayer.getVideoFxProcessor();
        if (process == null)
        {
            VMTPlayerLogger.e(TAG, "helper tryApplyBlurPlay failed process is null, player=" + mPlayer.hashCode());
            return false;
        }

        // Each successful apply builds a new effect instance, because any previous one was
        // released by the clear above.
        mBlurPlayFx = TVKSDKMgr.getProxyFactory().createVideoFx(TVKVideoFxType.EFFECT_GAUSSIAN_BLUR_VIDEO_OVERLAY);
        if (mBlurPlayFx == null)
        {
            viewReportInfo.setBlurPlaying(false);
            return false;
        }

        // Parameters are pushed before the effect joins the processor. The flag turns true only
        // after both add and connect succeed.
        applyBlurParam(blurPlayParams);
        try
        {
            process.addFxModel(mBlurPlayFx);
            mPlayer.connectPostProcessor(process);
            VMTPlayerLogger.i(TAG, "helper addFxModel+connectProcess, player=" + mPlayer.hashCode());
            viewReportInfo.setBlurPlaying(true);
            return true;
        }
        catch (Exception e)
        {
            // The same processor is reused to undo a partial add. The clear result is ignored and
            // false is returned.
            clearBlurPlayFx(process, viewReportInfo);
            VMTPlayerLogger.e(TAG, "helper tryApplyBlurPlay Exception=" + e.getMessage());
        }
        return false;
    }

    public boolean clearBlurPlayFx(ITVKVideoFxProcessor process, VMTPlayerInfoImpl viewReportInfo)
    {
        // The flag is cleared first, so it reads false even when the removal below fails.
        viewReportInfo.setBlurPlaying(false);
        if (mPlayer == null || mBlurPlayFx == null)
        {
            // Nothing attached counts as success, which lets applyBlurPlay go on to create a new
            // effect.
            return true;
        }

        if (process == null)
        {
            process = mPlayer.getVideoFxProcessor();
        }
        if (process == null)
        {
            VMTPlayerLogger.e(TAG, "helper clearBlurPlayFx failed process is null player=" + mPlayer.hashCode());
            return false;
        }

        try
        {
            // The field is nulled before disconnecting. If disconnect throws, the effect is
            // already forgotten yet false is returned. Only IllegalStateException is caught here;
            // other exceptions reach the caller.
            process.removeFx(mBlurPlayFx);
            mBlurPlayFx = null;
            mPlayer.disconnectPostProcessor(process);
            VMTPlayerLogger.i(TAG, "helper removeFxModel+dicConnectProcess, player=" + mPlayer.hashCode());
            return true;
        }
        catch (IllegalStateException e)
        {
            VMTPlayerLogger.e(TAG, "helper clearBlurPlayFx Exception=" + e.getMessage());
        }
        return false;
    }

    /**
     * Changes the live effect's rectangles without recreating it. It needs valid params, an
     * attached effect and the blur-playing flag; otherwise it logs and returns false with nothing
     * changed.
     */
    public boolean updateCurBlurPlayParam(BlurPlayParams blurPlayParams, VMTPlayerInfoImpl viewReportInfo)
    {
        if (blurPlayParams == null || !blurPlayParams.isValid())
        {
            VMTPlayerLogger.e(TAG, "helper updateCurBlurPlayParam failed params");
            return false;
        }
        if (mBlurPlayFx == null)
        {
            VMTPlayerLogger.e(TAG, "helper updateCurBlurPlayParam failed Fx=null");
            return false;
        }

        if (!viewReportInfo.isBlurPlaying())
        {
            VMTPlayerLogger.e(TAG, "helper updateCurBlurPlayParam failed !IsBlurPlaying");
            return false;
        }

        applyBlurParam(blurPlayParams);
        return true;
    }
}
