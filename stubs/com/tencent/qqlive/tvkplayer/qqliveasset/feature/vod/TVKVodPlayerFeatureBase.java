// Stand-in for TVKVodPlayerFeatureBase of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.vod;

import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext;
import com.tencent.qqlive.tvkplayer.qqliveasset.feature.api.ITVKPlayerFeature;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.vinfo.api.VideoInfoRequest;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.TVKVodInfoListener;

import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class TVKVodPlayerFeatureBase implements ITVKPlayerFeature {
    public static final String MODULE_NAME = "TVKVodPlayerFeatureBase";
    public final TVKLogger mLogger = new TagLogger(null, MODULE_NAME);
    public boolean mEnable = true;

    public void buildVodCGIParams(VideoInfoRequest request, TVKVodInfoListener listener, Map<String, String> params) {}

    public void buildVodCGIParams(VideoInfoRequest request,
            com.tencent.qqlive.tvkplayer.vinfo.api.TVKVodInfoListener.TVKRequestParams requestParams,
            Map<String, String> params) {}

    public void parseVodCGIResponse(TVKVodVideoInfo vodVideoInfo, Node node) throws Exception {}

    @Override
    public void updateTVKContext(PlayerContext tvkContext) {
        mLogger.setPlayerInfo(tvkContext);
    }

    @Override
    public void setEnable(boolean value) {
        mEnable = value;
    }

    @Override
    public void reset() {
        setEnable(true);
    }

    public void addReqCapability(Map<String, String> params, String capabilityKey, int addCapability) {
        int capability = 0;
        try {
            capability = Integer.parseInt(params.get(capabilityKey));
        } catch (NumberFormatException e) {
            capability = 0;
        }
        params.put(capabilityKey, String.valueOf(capability | addCapability));
    }

    public void updateSpvideoCapability(Map<String, String> params, int addCapability) {
        addReqCapability(params, "spvideo", addCapability);
    }

    public String getElementsTagNameStringValue(Node node, String tagName) {
        if (!(node instanceof Element)) {
            return null;
        }
        NodeList list = ((Element) node).getElementsByTagName(tagName);
        if (list == null || list.getLength() == 0 || list.item(0).getFirstChild() == null) {
            return null;
        }
        return list.item(0).getFirstChild().getNodeValue();
    }
}
