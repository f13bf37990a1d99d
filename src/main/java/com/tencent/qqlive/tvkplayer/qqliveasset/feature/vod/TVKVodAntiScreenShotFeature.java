/*
 * Reads the anti-screenshot flags from a VOD CGI response and claims the videos that carry them.
 * parseVodCGIResponse finds the first vl element under the video-info node and passes its children
 * to parseVinfoViNode. That method stores the sshot and mshot values of the first vi element into
 * the TVKVodVideoInfo. isMatchFeature later tests only the stored sshot value. No CGI parameters
 * are added, and the player, decoder and proxy strategies all return their AUTO or DEFAULT values.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.vod;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerInputParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.context.TVKPlayerRuntimeParam;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.qqliveasset.strategy.TVKStrategyEnum;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;

import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 防截图 Feature
 */
public class TVKVodAntiScreenShotFeature extends TVKVodPlayerFeatureBase {
    /**
     * No request parameter is added; the flags are only read from the response.
     */
    @Override
    public void buildVodCGIParams(@NonNull VideoInfoRequest videoInfoRequest,
                                  TVKVodInfoListener listener,
                                  @NonNull Map<String, String> cgiParams) {

    }

    @Override
    public void parseVodCGIResponse(@NonNull TVKVodVideoInfo vodVideoInfo, @NonNull Node videoInfoNode)
            throws Exception {
        // The cast assumes the video-info node is an Element. getElementsByTagName searches all
        // descendants, so item(0) is the first vl in document order at any depth.
        Element element = (Element) videoInfoNode;
        NodeList vlX = element.getElementsByTagName("vl");
        if (vlX != null && vlX.getLength() > 0) {
            Node node = vlX.item(0);
            NodeList vis = node.getChildNodes();
            parseVinfoViNode(vodVideoInfo, vis);
        }
    }

    /**
     * Only the first element child named vi (matched case-insensitively) is read, and other nodes
     * are skipped. A list with no vi child leaves both values unchanged.
     */
    private void parseVinfoViNode(@NonNull TVKVodVideoInfo vodVideoInfo, NodeList vis) {
        if (vis == null) {
            return;
        }
        for (int i = 0; i < vis.getLength(); i++) {
            Node node = vis.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && "vi".equalsIgnoreCase(node.getNodeName())) {
                String sshotStr = getElementsTagNameStringValue(node, "sshot");
                // Each value is parsed with 0 passed as the fallback, so a vi holding sshot 2 and
                // mshot 0 stores exactly those numbers.
                vodVideoInfo.setSshot(CommonUtils.parseInt(sshotStr, 0));
                String mshotStr = getElementsTagNameStringValue(node, "mshot");
                vodVideoInfo.setMshot(CommonUtils.parseInt(mshotStr, 0));
                // Returning here means any later vi siblings are ignored.
                return;
            }
        }
    }

    @Override
    public void processOnCGISuccess(@NonNull TVKPlayerInputParam playerInputParam,
                                    @NonNull TVKPlayerRuntimeParam playerRuntimeParam) {

    }

    /**
     * Returns true, reporting that video post-processing stays available alongside this feature.
     */
    @Override
    public boolean isSupportVideoPostProcess() {
        return true;
    }

    @Override
    public boolean isNeedDisableFeatureForRetry() {
        // 重试不影响
        return false;
    }

    @Override
    public ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority getPlayerAndDecoderChoosePriority() {
        return ITVKPlayerFeature.FeaturePlayerAndDecoderChoosePriority.PLAYER_AND_DECODER_CHOOSE_DEFAULT;
    }

    @Override
    public ITVKPlayerFeature.FeatureRetryPriority getRetryPriority() {
        return ITVKPlayerFeature.FeatureRetryPriority.RETRY_NONE;
    }

    @Override
    public TVKStrategyEnum.PlayerStrategy getPlayerChooseStrategy() {
        return TVKStrategyEnum.PlayerStrategy.PLAYER_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.VideoDecoderStrategy getVideoDecoderChooseStrategy() {
        return TVKStrategyEnum.VideoDecoderStrategy.VIDEO_DECODER_STRATEGY_AUTO;
    }

    @Override
    public TVKStrategyEnum.ProxyStrategy getProxyStrategy() {
        return TVKStrategyEnum.ProxyStrategy.PROXY_STRATEGY_AUTO;
    }

    @Override
    public boolean isMatchFeature(TVKNetVideoInfo netVideoInfo) {
        // Only sshot values 1 and 2 match; 0 and any other value do not, and mshot plays no part
        // in the decision.
        return netVideoInfo != null && (netVideoInfo.getSshot() == 1 || netVideoInfo.getSshot() == 2);
    }
}
