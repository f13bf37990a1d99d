/*
 * Player plugin handler that drives video effects through the operator: blur overlay through a
 * lazily made BlurPlayFxHelper, VR rendering through a cached VR effect, and colour-blind mode
 * through NewBlindColorHelper. Lifecycle hooks reapply state. onOpen sets VR mode from the player
 * info, and onStart resets colour-blind mode for DRM playback. onVideoPrepared reapplies the
 * stored colour-blind mode and original-colour state when not in VR. Most decisions read and write
 * flags on mPlayerInfo, which the helpers share.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.effect;

import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.extra.intent.RequestStretchModeEvent;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.utils.VMTPlayerInfoUtils;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVRFx;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.TVKVideoFxType;
import com.tencent.qqlive.utils.AndroidUtils;

/**
 * 特效处理类
 */
public class VMTVideoFxHandler extends VMTBasePlayerPluginHandler<IVMTEffectOperator>
{
    public static final String TAG = "VMTVideoFxPlayerPluginHandler";
    /**
     * Created on the first blur apply and then kept, so its attached effect persists across calls.
     */
    public BlurPlayFxHelper mBlurPlayFxHelper;
    /**
     * Cached VR effect; it is set while VR mode is on and dropped when VR is turned off.
     */
    public ITVKVRFx mVrRenderFx;

    private void applyBlurPlay(BlurPlayParams params)
    {
        if (mBlurPlayFxHelper == null)
        {
            mBlurPlayFxHelper = new BlurPlayFxHelper(mOperator);
        }
        info(TAG, "playInfo tryApplyBlurPlayFeature vid=" + mPlayerInfo.getVid() + " player=" + mOperator.hashCode());
        // Only a successful apply requests stretch mode 1; a failed apply sends no event.
        if (mBlurPlayFxHelper.applyBlurPlay(params, mPlayerInfo))
        {
            sendEvent(new RequestStretchModeEvent(1));
        }
    }

    private void clearMediaPlayerFx()
    {
        if (mBlurPlayFxHelper != null)
        {
            info(TAG, "playInfo clearMediaPlayerFx vid=" + mPlayerInfo.getVid() + " player=" + mOperator.hashCode());
            // The result is ignored; the helper has already cleared the blur-playing flag either
            // way.
            mBlurPlayFxHelper.clearBlurPlayFx(null, mPlayerInfo);
        }
    }

    private void updateCurBlurPlayParam(BlurPlayParams params)
    {
        if (mBlurPlayFxHelper != null)
        {
            mBlurPlayFxHelper.updateCurBlurPlayParam(params, mPlayerInfo);
            info(TAG, "playInfo updateCurBlurPlayParam vid="+ mPlayerInfo.getVid() + " player=" + mOperator.hashCode());
        }
    }

    public void doVRVisionRotate(float degreeX, float degreeY)
    {
        if (mVrRenderFx == null)
        {
            return;
        }
        // Rotation applies only in VR mode with dual vision on, and the third axis is always 0.
        if (!mPlayerInfo.isVRMode().get() || !mPlayerInfo.isVRDualVision())
        {
            return;
        }
        mVrRenderFx.doRotate(degreeX, degreeY, 0.0f);
    }

    @Override
    public void onOpen() {
        boolean vr = VMTPlayerInfoUtils.isVR(mPlayerInfo);

        debug(TAG, "onVideoPrepared update VR isVR:" + vr);
        setVRMode(vr);
    }

    @Override
    public void onStart() {
        if (mPlayerInfo.isDRM()) {
            // Removes the colour-blind effect for DRM content. Because switchColorBlindMode also
            // stores the type, the saved mode becomes DEFAULT.
            switchColorBlindMode(NewBlindColorHelper.DEFAULT);
        }
    }

    @Override
    public void onVideoPrepared()
    {
        // Colour effects are skipped entirely while in VR mode.
        if (!mPlayerInfo.isVRMode().get()) {
            String type = NewBlindColorHelper.getPlayBlindColor();
            if (!type.equals(NewBlindColorHelper.DEFAULT)) {
                debug(TAG, "onVideoPrepared update color blind mode playBlindColor:" + type);
                switchColorBlindMode(type);
            }
            boolean oriColorEffect = mPlayerInfo.isOriginalColorMode().get();
            if (oriColorEffect) {
                debug(TAG, "onVideoPrepared update color original effect");
                setColorOriginalEffectStateInternal(true);
            }
        }
        if (null != mPlayerInfo.getCurrentVideoInfo())
        {
            mPlayerInfo.setLastSeekToTime(mPlayerInfo.getFinalSkipStartMs());
        }
    }

    /**
     * 设置虚化封面叠加参数
     */
    public void setBlurPlayParams(BlurPlayParams params)
    {
        // While blur is playing, null params clear it and non-null params update it in place.
        // Otherwise the params go to a fresh apply, where null or invalid params just fail and
        // leave the flag false.
        if (mPlayerInfo.isBlurPlaying())
        {
            if (params == null)
            {
                clearMediaPlayerFx();
            }
            else
            {
                updateCurBlurPlayParam(params);
            }
        }
        else
        {
            applyBlurPlay(params);
        }
    }

    public void setColorOriginalEffectState(boolean open) {
        boolean originalMode = mPlayerInfo.isOriginalColorMode().get();
        // Only real changes are forwarded; requesting the current state does nothing.
        if (originalMode != open) {
            setColorOriginalEffectStateInternal(open);
        }
    }

    public void setColorOriginalEffectStateInternal(boolean open) {
        debug(TAG, "setColorOriginalEffectStateInternal open:" + open);
    }

    public void setVRMode(boolean isVR)
    {
        // Enabling VR needs Ice Cream Sandwich or later; below that the request is dropped with
        // the VR flag unchanged. Turning VR off is never blocked here.
        if (isVR && !AndroidUtils.hasIceCreamSandwich()) {
            return;
        }

        // Without a processor, neither the effect nor the VR flag changes.
        ITVKVideoFxProcessor process = mOperator.getVideoFxProcessor();
        if (process == null) {
            error(TAG, "VideoFxProcessor is null.");
            return;
        }

        if (isVR)
        {
            if (null == mVrRenderFx)
            {
                mVrRenderFx = (ITVKVRFx) TVKSDKMgr.getProxyFactory().createVideoFx(TVKVideoFxType.EFFECT_VR);
            }
            process.addFxModel(mVrRenderFx);
            try {
                mOperator.connectPostProcessor(process);
            } catch (IllegalStateException e) {
                error(TAG, "setVRMode caught Exception", e);
                return;
            }
        }
        else
        {
            if (null != mVrRenderFx)
            {
                process.removeFx(mVrRenderFx);
            }
            // The reference is dropped before disconnecting, so the next enable always creates a
            // new VR effect.
            mVrRenderFx = null;
            try {
                mOperator.disconnectPostProcessor(process);
            } catch (IllegalStateException e) {
                error(TAG, "setVRMode caught Exception", e);
                // On a connect or disconnect failure the method returns before updating
                // mPlayerInfo, so the stored VR flag keeps its old value.
                return;
            }
        }
        if (isVR)
        {
            // Video type 1 is recorded only when entering VR; leaving VR does not reset it.
            mPlayerInfo.setMediaVideoType(1);
        }
        mPlayerInfo.setVRMode(isVR);
    }

    public void setVrDualVision(boolean isDualVision)
    {
        // The view pattern is pushed only when a VR effect exists and VR mode is on. The
        // dual-vision flag is stored in every case, so doVRVisionRotate can read it later.
        if ((null != mVrRenderFx) && (mPlayerInfo.isVRMode().get())) {
            // 1: single view, 2: dual view
            int pattern = 1;
            if (isDualVision) {
                pattern = 2;
            }
            info(TAG, " setVrDualVision = " + isDualVision + " pattern = " + pattern);
            mVrRenderFx.setVrViewPattern(pattern);
        }
        mPlayerInfo.setVRDualVision(isDualVision);
    }

    public void switchColorBlindMode(String type) {
        // Applies the mode to the player first, then stores the type even if the switch failed, so
        // a later onVideoPrepared tries it again.
        NewBlindColorHelper.switchColorBlindMode(mOperator, type);
        NewBlindColorHelper.setPlayBlindColor(type);
    }
}
