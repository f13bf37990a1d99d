/*
 * Builds and caches, for each SDK codec type, a text summary of the tallest video heights the
 * decoder accepts at 30, 60, 90 and 120 fps, probed in both a wide and a tall frame shape. Callers
 * set an ascending, semicolon-separated height list with setPortraitResolutionHeights, call
 * resetVideoCodecCapability to rebuild codecStrings from TPDecoderCapability probes, and read
 * results with getCodecString. Rebuild and read are synchronized on the instance, so a reader sees
 * the map either before or after a full rebuild.
 */
package com.tencent.qqlive.tvkplayer.capability;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.thumbplayer.api.capability.TPDecoderCapability;
import com.tencent.thumbplayer.api.exception.TPLoadLibraryException;

import java.util.HashMap;
import java.util.Map;

public class YspPlayerCapability {
    private final static String TAG = "TVKYspPlayerCapability";

    public static YspPlayerCapability instance = null;

    /**
     * Checks for an instance without locking, then checks again under the class lock before
     * creating one.
     */
    public static YspPlayerCapability getInstance() {
        if (instance == null) {
            synchronized (YspPlayerCapability.class) {
                if (instance == null) {
                    instance = new YspPlayerCapability();
                }
            }
        }
        return instance;
    }

    /**
     * SDK codec types probed on each rebuild, each translated by mapCodecType; the rebuild loop
     * runs once per entry.
     */
    public static final int[] codecTypes = {
    };
    /**
     * Probe order for frame rates; the pairs in each resolution string follow this order.
     */
    public static final int[] frameRates = {
            30,
            60,
            90,
            120
    };
    /**
     * Semicolon-separated heights in ascending order, for example "720;1080;1440"; replaced only
     * through setPortraitResolutionHeights when the new list passes validation.
     */
    public String portraitResolutionHeights = "";
    /**
     * The key is the SDK codec type as text and the value is "type(capabilities)"; filled by
     * resetVideoCodecCapability and read by getCodecString.
     */
    public Map<String, String> codecStrings = new HashMap<String, String>();

    public synchronized void resetVideoCodecCapability() {
        LogUtil.info(TAG, "resetPlayerVideoCodeCapbility " + this.portraitResolutionHeights);
        // The map is cleared first, so codec types whose probe string comes out empty end up with
        // no entry and read back as an empty string.
        codecStrings.clear();

        for (int i = 0; i < codecTypes.length; i++) {
            int codecType = mapCodecType(codecTypes[i]);
            String codecString = buildCodecCapabilityString(codecType);
            if (TextUtils.isEmpty(codecString)) {
                LogUtil.info(TAG, "codeType:" + codecType + " codecString is empty");
                continue;
            }

            // Example: SDK type 2 with the probe string "30:1080|30:720" is stored under key "2"
            // as "2(30:1080|30:720)".
            codecString = codecTypes[i] + "(" + codecString + ")";
            LogUtil.info(TAG, "codeType:" + codecTypes[i] + " codecString " + codecString);

            codecStrings.put(String.valueOf(codecTypes[i]), codecString);
        }
    }

    /**
     * For each frame rate, finds the largest height in the ascending list that the decoder
     * still supports, and joins them as "frameRate:height" pairs.
     */
    private String buildResolutionString(int codecType, boolean localVertical) {
        String resolutionString = "";
        String[] heights = this.portraitResolutionHeights.split(";");
        for (int i = 0; i < frameRates.length; ++i) {
            int frameRate = frameRates[i];
            StringBuilder sb = new StringBuilder();
            int decoderSupportHeight = 0;
            // Stops at the first unsupported height, so the list must be ascending. With
            // "720;1080;1440", where 720 and 1080 pass and 1440 fails, the result is 1080, and any
            // later supported height is not reached.
            for (int j = 0; j < heights.length; ++j) {
                int height = CommonUtils.parseInt(heights[j], 0);
                if (isDecoderSupported(codecType, height, frameRate, localVertical)) {
                    decoderSupportHeight = height;
                } else {
                    break;
                }
            }
            // A frame rate at which even the first height fails adds nothing. For example, 1080 at
            // 30 fps and 720 at 60 fps, with nothing at 90 or 120, gives "30:1080,60:720".
            if (decoderSupportHeight > 0) {
                sb.append(i > 0 ? "," : "");
                sb.append(frameRate).append(":").append(decoderSupportHeight);
                resolutionString += sb.toString();
            }
        }
        return resolutionString;
    }

    /**
     * Translates SDK codec type 1 to 26 and type 2 to 172, the H.264 and HEVC ids
     * TVKPlayerCapabilityImpl probes with; any other type becomes -1.
     */
    private int mapCodecType(int sdkCodecType) {
        int internalType = -1;
        if (sdkCodecType == 1) {
            internalType = 26;
        } else if (sdkCodecType == 2) {
            internalType = 172;
        }
        return internalType;
    }

    /**
     * Returns an empty string rather than null for a type without an entry.
     */
    public synchronized String getCodecString(int sdkCodecType) {
        String codecString = codecStrings.get(String.valueOf(sdkCodecType));
        return TextUtils.isEmpty(codecString) ? "" : codecString;
    }

    /**
     * Joins the two orientations as "first|second", with the localVertical=false probe first. If
     * that probe finds nothing, the whole result is empty; if only the second is empty, the first
     * is returned alone.
     */
    private String buildCodecCapabilityString(int codecType) {
        String verticalString = buildResolutionString(codecType, false);
        if (TextUtils.isEmpty(verticalString)) {
            return "";
        }
        String landscapeString = buildResolutionString(codecType, true);
        if (TextUtils.isEmpty(landscapeString)) {
            return verticalString;
        }
        return verticalString + "|" + landscapeString;
    }

    /**
     * An invalid list is logged and ignored, so the previous heights stay in use; this setter is
     * not synchronized with the rebuild.
     */
    public void setPortraitResolutionHeights(String portraitHeightsString) {
        if (isValidHeightList(portraitHeightsString)) {
            this.portraitResolutionHeights = portraitHeightsString;
        } else {
            LogUtil.warn(TAG, "portraitResolutionHeights not Valid " + portraitHeightsString);
        }
    }

    private boolean isValidHeightList(String heightsString) {
        if (TextUtils.isEmpty(heightsString)) {
            return false;
        }
        if (!heightsString.matches("")) {
            return false;
        }

        // Heights are compared in order: any value smaller than the one before rejects the list,
        // while equal neighbours pass.
        String[] heights = heightsString.split(";");
        int preHeight = 0;
        for (int i = 0; i < heights.length; ++i) {
            int height = CommonUtils.parseInt(heights[i], 0);
            if (preHeight > height) {
                return false;
            }
            preHeight = height;
        }
        return true;
    }

    /**
     * Derives a 16:9 frame from the height with integer arithmetic: with localVertical false, 1080
     * probes 1920x1080, and with true it probes 1080x1920. Only a probe result of 1 counts as
     * support, and a library load failure gives false.
     */
    private boolean isDecoderSupported(int codecType, int height, int frameRate, boolean localVertical) {
        boolean deloderSupported = false;
        try {
            int widthLandscape = localVertical ? height : height * 16 / 9;
            int heightLandscape = localVertical ? height * 16 / 9 : height;
            deloderSupported =
                    (TPDecoderCapability.getVideoDecoderCapability(codecType, widthLandscape, heightLandscape, frameRate)) == 1;
        } catch (TPLoadLibraryException e) {
            LogUtil.printException(TAG, e);
        }

        return deloderSupported;
    }
}
