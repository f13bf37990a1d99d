/*
 * Fetches playback information for one video through the player SDK's offline URL getter and
 * converts the result into the downloader's own TDVideoInfo. The public request copies the
 * downloader's TDVInfoRequestParams into SDK player and user objects. The private overload builds
 * a new offline getter, configures it and starts getPlayInfo. Its listener converts a success with
 * transformVideoInfo and attaches a download file id from the same getter. A failure is repacked
 * as a TDVInfoError. optInt is a standalone parsing helper, not used by the request path.
 */
package com.tencent.qqlive.offlinedownloader.vinfo;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKCGIErrorInfo;
import com.tencent.qqlive.tvkplayer.api.ITVKOfflineUrlMgr;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;

import java.util.Map;

public class TDVodInfoRequest implements ITDVideoInfoRequest {

    /**
     * Captured at construction and handed to createOfflineGetter on every request.
     */
    public Context mContext;

    public TDVodInfoRequest(Context context) {
        // Each method checks for a redirector under class id 14580 with its own index (1 to 5); a
        // non-null one receives the arguments and the original body does not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14580, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        mContext = context;
    }

    @Override
    public int request(TDVInfoRequestParams params, final IVideoInfoListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14580, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this, params, listener);
        }
        // Only vid, charge flag, extra params, login cookie and uin are read here; platform,
        // definition and download type are read later in the private overload.
        TVKPlayerVideoInfo playerInfo = new TVKPlayerVideoInfo();
        playerInfo.setVid(params.getVid());
        playerInfo.setNeedCharge(params.isCharge());
        // A null extra-params map is skipped; each entry is otherwise copied key by key into the
        // SDK request.
        if (params.getExtraParams() != null) {
            for (Map.Entry<String, String> entry: params.getExtraParams().entrySet()) {
                playerInfo.addExtraRequestParamsMap(entry.getKey(), entry.getValue());
            }
        }
        TVKUserInfo userInfo = new TVKUserInfo();
        userInfo.setLoginCookie(params.getLoginCookie());
        userInfo.setUin(params.getUin());
        return request(userInfo, playerInfo, params, listener);
    }

    /**
     * 通过tvk获取播放信息
     */
    private int request(TVKUserInfo userInfo, TVKPlayerVideoInfo playerInfo, TDVInfoRequestParams params,
                        final IVideoInfoListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14580, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this, userInfo, playerInfo, params, listener);
        }
        // 获取播放信息
        final ITVKOfflineUrlMgr vInfoOfflineGetter = TVKSDKMgr.getProxyFactory()
                .createOfflineGetter(mContext);
        // Platform, sdtform and upc are set on the getter before getPlayInfo is called.
        vInfoOfflineGetter.setParameter(params.getPlatform(), params.getSdtform(), params.getUpc());
        // Kept in a final local because the success callback needs the same definition again to
        // generate the media file id.
        final String definition = params.getDefinition();
        return vInfoOfflineGetter.getPlayInfo(userInfo, playerInfo,
                definition, params.getDlType(),
                new ITVKOfflineUrlMgr.ITVKOfflineUrlListener() {
                    {
                        // Instance initializer of the SDK listener (class id 14579); it passes the
                        // captured listener, getter and definition to the redirector but does not
                        // return early.
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14579, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, TDVodInfoRequest.this, listener,
                                    vInfoOfflineGetter, definition);
                        }
                    }

                    @Override
                    public void onSuccess(int reqId, TVKNetVideoInfo videoInfo) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14579, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, reqId, videoInfo);
                            return;
                        }
                        // The raw SDK info is converted even when listener is null. The file id is
                        // then generated by the same getter from the raw info plus the requested
                        // definition, and is set before the listener sees the result.
                        TDVideoInfo videoInfoNew = transformVideoInfo(videoInfo);
                        String dlFileId = vInfoOfflineGetter.genMediaFileId(videoInfo, definition);
                        videoInfoNew.setDlFileId(dlFileId);
                        if (null != listener) {
                            listener.onSuccess(reqId, videoInfoNew);
                        }
                    }

                    @Override
                    public void onFailure(int reqId, @NonNull ITVKCGIErrorInfo errorInfo) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14579, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, reqId, errorInfo);
                            return;
                        }
                        // The error object is built only when there is a listener to receive it;
                        // it carries module, numeric code, code string and the CGI response text.
                        if (null != listener) {
                            TDVInfoError dlErrorInfo = new TDVInfoError(errorInfo.getErrModule(),
                                    errorInfo.getErrCode(),
                                    errorInfo.getErrCodeStr(),
                                    errorInfo.getCgiResponse());
                            listener.onFailure(reqId, dlErrorInfo);
                        }
                    }
                });
    }

    /**
     * TVKNetVideoInfo->TDVideoInfo转换
     */
    private TDVideoInfo transformVideoInfo(TVKNetVideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14580, (short) 4);
        if (redirector != null) {
            return (TDVideoInfo) redirector.redirect((short) 4, this, videoInfo);
        }
        // Copies fields one to one, except the encode format and the VIP flag, which are mapped to
        // ints.
        TDVideoInfo info = new TDVideoInfo();

        // vinfo
        info.setResponse(videoInfo.getXml());
        info.setTestId(videoInfo.getTestId());
        info.setFp2p(videoInfo.getFp2p());
        info.setDownloadType(videoInfo.getDownloadType());
        // HEVC streams map to 2, all others to 1.
        info.setVideoEncodeFormat(videoInfo.isHevc() ? 2 : 1);
        info.setPayCh(videoInfo.getPayCh());
        info.setDuration(videoInfo.getDuration());
        info.setFileSize(videoInfo.getFileSize());
        info.setLinkVid(videoInfo.getLnk());
        info.setEnc(videoInfo.getEnc());
        info.setFileName(videoInfo.getFileName());
        info.setTitle(videoInfo.getTitle());
        info.setVid(videoInfo.getVid());
        info.setBitrate(videoInfo.getBitrate());
        info.setKeyid(videoInfo.getKeyid());
        info.setCt(videoInfo.getCt());
        info.setTm(videoInfo.getTm());
        info.setBase(videoInfo.getBase());
        info.setCdnUrlList(videoInfo.getCdnUrlList());
        // The checksum comes from getFmd5.
        info.setMd5(videoInfo.getFmd5());

        // defn
        TDVideoInfo.DefnInfo defnInfo = new TDVideoInfo.DefnInfo();
        // A DefnInfo object is always set on info; when the SDK reports no current definition, its
        // fields stay at their defaults.
        if (null != videoInfo.getCurDefinition()) {
            defnInfo.setAudioCodec(videoInfo.getCurDefinition().getAudioCodec());
            defnInfo.setVideoCodec(videoInfo.getCurDefinition().getVideoCodec());
            defnInfo.setDefnId(videoInfo.getCurDefinition().getDefnId());
            defnInfo.setDefn(videoInfo.getCurDefinition().getDefn());
            defnInfo.setDefnName(videoInfo.getCurDefinition().getDefnName());
            defnInfo.setFnName(videoInfo.getCurDefinition().getFnName());
            defnInfo.setDrm(videoInfo.getCurDefinition().getDrm());
            defnInfo.setFileSize(videoInfo.getCurDefinition().getFileSize());
            defnInfo.setDefnRate(videoInfo.getCurDefinition().getDefnRate());
            defnInfo.setHdr10EnHance(videoInfo.getCurDefinition().getHdr10EnHance());
            defnInfo.setRecommend(videoInfo.getCurDefinition().getRecommend());
            defnInfo.setSuperResolution(videoInfo.getCurDefinition().getSuperResolution());
            // The boolean isNeedVipCanPlay becomes 1 or 0, for example true gives 1.
            defnInfo.setVip(videoInfo.getCurDefinition().isNeedVipCanPlay() ? 1 : 0);
        }
        info.setCurDefinition(defnInfo);

        return info;
    }

    /**
     * Returns the parsed value, or defaultValue when s is null or empty, or when parseInt throws
     * because s is not a number or is outside int range. For example "42" gives 42 and "4x" gives
     * defaultValue. Being static, it passes no instance to the redirector.
     */
    public static int optInt(String s, int defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14580, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, s, defaultValue);
        }
        try {
            if (!TextUtils.isEmpty(s)) {
                return Integer.parseInt(s);
            }
        } catch (NumberFormatException e) {
        }
        return defaultValue;
    }
}
