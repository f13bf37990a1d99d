/*
 * Verifies the "sig" value in a successful VOD CGI response and marks the video info as failed
 * when the check fails; the player, proxy, decoder and retry settings are all left at automatic or
 * default values. parseVodCGIResponse reads the sig element, and only when the response return
 * code is 0 does it hand the sig, the info's tm value and the response XML text to
 * TVKSigUtil.isValid. A result of 2 or 3 writes its own CGI error code and error title into the
 * same TVKVodVideoInfo.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.vod;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.verfigy.TVKSigResult;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.verfigy.TVKSigUtil;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.w3c.dom.Node;

/**
 * sig检验feature
 */
public class TVKVodSigFeature extends TVKVodPlayerFeatureBase
{
    // ---------------------- public function ---------------------

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy()
    {
        // None of the strategy and priority getters state a preference, so this feature does not
        // steer player, proxy or decoder choice.
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy()
    {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy()
    {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }

    @Override
    public boolean isSupportVideoPostProcess()
    {
        return true;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority()
    {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_DEFAULT;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo)
    {
        // Returns false for every input, so this feature never claims a match through net video
        // info.
        return false;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority()
    {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_NONE;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry()
    {
        return false;
    }

    /**
     * No request parameters are added; the check works only on the response.
     */
    @Override
    public void buildVodCGIParams(@NonNull final VideoInfoRequest request, final TVKVodInfoListener listener, @NonNull final Map<String, String> cgiParamMap)
    {

    }

    @Override
    public void processOnCGISuccess(@NonNull final TVKPlayerInputParam playerInputParam,
                                                 @NonNull final TVKPlayerRuntimeParam runtimeParam)
    {

    }

    @Override
    public void parseVodCGIResponse(@NonNull final TVKVodVideoInfo tvkVodVideoInfo, @NonNull final Node root) throws Exception
    {
        // The sig is read for every response but checked only when getRetCode is 0.
        String sig = getElementsTagNameStringValue(root, "sig");
        if (tvkVodVideoInfo.getRetCode() == 0)
        {
            // The check runs on the raw XML text from getXml, not on the parsed Node.
            isSigInvalid(tvkVodVideoInfo, sig, tvkVodVideoInfo.getXml());
        }
    }

    // ---------------------- private function ---------------------
    private  void isSigInvalid(TVKVodVideoInfo tvkVodVideoInfo, String sig, String root)
    {
        // With no XML text there is nothing to check, and the info is left unchanged.
        if (root == null)
        {
            return;
        }
        // Cuts off any text before the first "<root>" tag, so the checked text starts at the root
        // element.
        root = root.substring(root.indexOf("<root>"));
        TVKSigResult sigResult = TVKSigUtil.isValid(sig, tvkVodVideoInfo.getTm(), root);
        // A result code of 1 means the sig passed, so the info is left as it is.
        if (sigResult.getRetCode() == 1)
        {
            return;
        }
        // A code of 2 sets CGI code 122101 and a code of 3 sets 122102, both with the title "sig
        // verification failed"; any other code changes nothing.
        if(sigResult.getRetCode()==2){
        	tvkVodVideoInfo.setCgiCode(122101);
            tvkVodVideoInfo.setErrtitle("sig校验失败");
        }else  if(sigResult.getRetCode()==3){
        	tvkVodVideoInfo.setCgiCode(122102);
            tvkVodVideoInfo.setErrtitle("sig校验失败");
        }
    }
}
