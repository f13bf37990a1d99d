/*
 * Turns a live-stream response JSON string into a TVKYSPLiveVideoInfo. parseLiveInfo reads the
 * top-level scalar fields and then runs the helper parsers in a fixed order: play URLs, the
 * definition list (which picks the current definition), extras for that current definition, the
 * 360 lens direction, and the DRM block, which is decrypted and handed to parseDrmJson. The
 * current definition chosen in parseDefinitions is shared state that the two later
 * definition-dependent steps read, so they must run after it. Listeners given to the constructor
 * receive the finished info and the parsed JSON last.
 */
package com.tencent.qqlive.tvkplayer.vinfo.live;

import android.text.TextUtils;
import android.util.Base64;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.tools.utils.CipherUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKYSPLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.listener.LiveCgiResponseListener;

import java.text.ParseException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveInfoParser {

    /**
     * 解析播放地址
     * @throws JSONException
     */
    private void parsePlayUrl(JSONObject json, TVKLiveVideoInfo info) throws JSONException {
        // Both the play URL and the original play URL start out as the same playurl value.
        if(json.has("playurl")) {
            String playUrl = json.getString("playurl");
            info.setPlayUrl(playUrl);
            info.setOriginalPlayUrl(playUrl);
        }
        // A backurl_list that is not an array, or that holds an element lacking an object with a
        // "url" string, throws JSONException and aborts the whole parse. An empty array leaves the
        // backup URLs unset.
        if(json.has("backurl_list")) {
            JSONArray backArray = json.getJSONArray("backurl_list");
            if(backArray != null && backArray.length() > 0) {
                String[] backUrlInfo = new String[backArray.length()];
                for(int i = 0; i < backArray.length(); i++) {
                    backUrlInfo[i] = backArray.getJSONObject(i).getString("url");
                }
                info.setBackPlayUrl(backUrlInfo);
            }
        }
    }

    /**
     * 解析清晰度
     */
    private void parseDefinitions(JSONObject json, TVKLiveVideoInfo info) throws JSONException {
        // Every format entry becomes a DefnInfo that is added to the list. Each field is copied
        // only if its key is present, so absent keys keep DefnInfo's own defaults.
        if(json.has("formats")) {
            // optString yields an empty string when defn is absent. In that case only an entry
            // whose fn is also empty could match.
            String curDefinition = json.optString("defn");
            JSONArray jsonArray = json.getJSONArray("formats");
            for(int i = 0; i < jsonArray.length(); i++) {

                TVKNetVideoInfo.DefnInfo defnInfo = new TVKNetVideoInfo.DefnInfo();
                if(jsonArray.getJSONObject(i).has("fn")) {
                    defnInfo.setDefn(jsonArray.getJSONObject(i).optString("fn"));
                }
                if(jsonArray.getJSONObject(i).has("defnname")) {
                    defnInfo.setDefnName(jsonArray.getJSONObject(i).optString("defnname",""));
                }
                if(jsonArray.getJSONObject(i).has("vip")) {
                    // Any nonzero vip value, such as 1 or 2, marks the definition as needing VIP
                    // to play.
                    defnInfo.setNeedVipCanPlay(jsonArray.getJSONObject(i).optInt("vip") != 0);
                }
                if(jsonArray.getJSONObject(i).has("id")) {
                    defnInfo.setDefnId(jsonArray.getJSONObject(i).optInt("id"));
                }
                if(jsonArray.getJSONObject(i).has("fnname")) {
                    defnInfo.setFnName(jsonArray.getJSONObject(i).optString("fnname",""));
                }
                if(jsonArray.getJSONObject(i).has("defnrate")) {
                    defnInfo.setDefnRate(jsonArray.getJSONObject(i).optString("defnrate",""));
                }
                if(jsonArray.getJSONObject(i).has("acode")) {
                    defnInfo.setAudioCodec(jsonArray.getJSONObject(i).optInt("acode"));
                }
                if(jsonArray.getJSONObject(i).has("vcode")) {
                    defnInfo.setVideoCodec(jsonArray.getJSONObject(i).optInt("vcode"));
                }
                if(jsonArray.getJSONObject(i).has("sound")) {
                    defnInfo.setSound(jsonArray.getJSONObject(i).optString("sound",""));
                }
                if(jsonArray.getJSONObject(i).has("entryname")) {
                    defnInfo.setEntryName(jsonArray.getJSONObject(i).optString("entryname",""));
                }
                if(jsonArray.getJSONObject(i).has("style")) {
                    defnInfo.setStyleId(jsonArray.getJSONObject(i).optInt("style"));
                }
                if(jsonArray.getJSONObject(i).has("dy")) {
                    defnInfo.setDynamicRange(jsonArray.getJSONObject(i).optInt("dy"));
                }
                // Matching ignores case, so defn "HD" selects the entry with fn "hd".
                // setCurDefinition runs for every match, so with duplicate fn values the last
                // matching entry is set last.
                if(curDefinition != null && defnInfo.getDefn() != null && curDefinition.equalsIgnoreCase(defnInfo.getDefn())) {
                    info.setCurDefinition(defnInfo);
                }
                info.addDefinition(defnInfo);
            }
        }
    }

    /**
     * 解析LIVE360信息
     */
    private void parseLive360(JSONObject json, TVKLiveVideoInfo info) throws JSONException {
        if (json.has("live360_info")) {
            JSONObject live360Object = json.getJSONObject("live360_info");

            // 设置镜头方向
            if (live360Object.has("lens_direction")) {
                int direction = live360Object.optInt("lens_direction");
                // Only 1 (up) and 2 (down) are mapped. Any other lens_direction leaves the
                // direction untouched.
                if(1 == direction) {
                    info.setLensDirection(TVKLiveVideoInfo.ShotDirection.SHOT_UP);
                }
                else if(2 == direction){
                    info.setLensDirection(TVKLiveVideoInfo.ShotDirection.SHOT_DOWN);
                }
            }
        }
    }

    /**
     * 解析DRM信息
     */
    private void parseEncryptInfo(JSONObject json,TVKLiveVideoInfo info)throws JSONException{
        // The only caller in this class passes a TVKYSPLiveVideoInfo, so this guard does not
        // return early for it.
        if(!(info instanceof TVKYSPLiveVideoInfo)){
            return;
        }
        // Encryption info is read only when parseDefinitions has chosen a current definition.
        if(info.getCurDefinition() != null) {
            String str_ys_encrypt_info = json.optString("encrypt_info");
            if (!TextUtils.isEmpty(str_ys_encrypt_info)){
                // encrypt_info is Base64 text decoded with default flags and then decrypted by
                // CipherUtil. The plaintext is the JSON that parseDrmJson reads. A null result is
                // logged and leaves the encrypt info unset.
                byte[] decryptXmlData = CipherUtil.decrypt(Base64.decode(str_ys_encrypt_info, 0));
                if (decryptXmlData == null){
                    LogUtil.e("TVKPlayer[TVKLiveInfoParser]","parse error, decrypt error!");
                    return;
                }
                // The decrypted bytes become a String in the platform default charset. content_id
                // comes from the outer response, not from the decrypted block.
                TVKNetVideoInfo.EncryptInfo encryptInfo = parseDrmJson(new String(decryptXmlData));
                encryptInfo.setContentId(json.optString("content_id"));
                ((TVKYSPLiveVideoInfo)info).setEncryptInfo(encryptInfo);
            }
        }
    }

    /*
      * 解析当前清晰度的额外信息
     */
    private void parseCurDefinitionExtras(JSONObject json, TVKLiveVideoInfo info) throws Exception {
        TVKNetVideoInfo.DefnInfo curDefn = info.getCurDefinition();
        if(curDefn != null) {
            // Missing encrypt or cur_fps keys set the current definition's DRM flag and frame rate
            // to 0.
            curDefn.setDrm(optIntOr(json,"encrypt",0));
            curDefn.setVfps(optIntOr(json,"cur_fps",0));
        }
    }

    public TVKLiveVideoInfo parseLiveInfo(String jsonStr) throws JSONException,ParseException,Exception {
        // Null or empty input returns null rather than an empty info object.
        if(TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        TVKYSPLiveVideoInfo videoInfo  =  new TVKYSPLiveVideoInfo();
        videoInfo.setXml(jsonStr);

        JSONObject json = new JSONObject(jsonStr);
        // iretcode is the one required field. If it is missing or not an integer, getInt throws
        // JSONException and no info is returned.
        videoInfo.setRetCode(json.getInt("iretcode"));
        videoInfo.setErrtitle(optStringOr(json, "errtitle", null));
        int type = optIntOr(json, "type", 0);
        videoInfo.setSubErrType(type);
        String vid = optStringOr(json, "livesid", "");
        videoInfo.setVid(vid);
        parsePlayUrl(json, videoInfo);
        videoInfo.setCdnId(optIntOr(json, "cdnid", 0));
        videoInfo.setStream(optIntOr(json, "stream", 0));
        videoInfo.setNeedPay(optIntOr(json, "ispay", 0));
        videoInfo.setPay(optIntOr(json, "isuserpay", 0));
        videoInfo.setServerTime(optLongOr(json,"svrtick",0));
        videoInfo.setErrInfo(optStringOr(json, "errinfo", null));
        videoInfo.setRand(optStringOr(json, "rand", null));

        videoInfo.setBufferLoadingTime(optIntOr(json, "load", 0));
        videoInfo.setSecondBufferTime(optIntOr(json, "buffer", 0));
        videoInfo.setSecondMinBufferTime(optIntOr(json, "min", 0));
        videoInfo.setSecondMaxBufferTime(optIntOr(json, "max", 0));
        videoInfo.setTargetId(optStringOr(json, "targetid", ""));

        videoInfo.setDanmuState(optIntOr(json, "bullet_flag", 0));
        videoInfo.setIretDetailCode(optIntOr(json, "iretdetailcode", 0));
        videoInfo.setLive360(optIntOr(json,"live360",0));

        videoInfo.setaCode(optIntOr(json, "acode", 0));
        videoInfo.setvCode(optIntOr(json, "vcode", 0));

        videoInfo.setCdnName(optStringOr(json, "cdn_name", ""));
        videoInfo.setHlsp2p(optIntOr(json, "hlsp2p", 0));
        videoInfo.setReport(optStringOr(json, "report", ""));
        videoInfo.setStreamSecret(optIntOr(json, "stream_secret", 0));

        // Order matters here: parseDefinitions must set the current definition before
        // parseCurDefinitionExtras and parseEncryptInfo run, because both do nothing without it.
        parseDefinitions(json, videoInfo);
        parseCurDefinitionExtras(json,videoInfo);
        parseLive360(json, videoInfo);
        parseEncryptInfo(json,videoInfo);

        //设置平台串码流格式
        videoInfo.setMediaFormat(videoInfo.getStream());
        // Listeners run last, in list order, so each one sees the fully filled info and the same
        // parsed JSON. A null list is skipped.
        if (listeners != null) {
            for (LiveCgiResponseListener listener : listeners) {
                listener.parseLiveCGIResponse(videoInfo, json);
            }
        }

        return videoInfo;
    }

    /**
     * This field is public and mutable, so the list can be replaced after construction.
     * parseLiveInfo reads it again on each call.
     */
    public List<LiveCgiResponseListener> listeners;
    public LiveInfoParser(List<LiveCgiResponseListener> listeners) {
        this.listeners = listeners;
    }

    /**
     * Returns the default only when the key is absent, so callers can tell a missing errtitle
     * (null) from a present one.
     */
    private String optStringOr(JSONObject obj, String key, String defaultValue) {
        return obj.has(key) ? obj.optString(key) : defaultValue;
    }

    /**
     * A present key always goes through optInt, so a non-numeric value such as "type":"abc" yields
     * 0, not the given default.
     */
    private int optIntOr(JSONObject obj, String key, int defaultValue) {
        return obj.has(key) ? obj.optInt(key) : defaultValue;
    }

    private long optLongOr(JSONObject obj, String key, long defaultValue) {
        return obj.has(key) ? obj.optLong(key) : defaultValue;
    }

    /**
     * Static, so decrypted DRM JSON can be parsed without a parser instance. Absent keys give
     * empty strings, and isDrmEmergency is kept as a string.
     */
    public static TVKNetVideoInfo.EncryptInfo parseDrmJson(String jsonStr)throws JSONException{
            JSONObject json = new JSONObject(jsonStr);
            TVKNetVideoInfo.EncryptInfo encryptInfo = new TVKNetVideoInfo.EncryptInfo();
            encryptInfo.setProvisionUrl(json.optString("provision_url"));
            encryptInfo.setLicenseUrl(json.optString("license_url"));
            encryptInfo.setDrmEmergency(json.optString("isDrmEmergency"));
            return encryptInfo;
    }

}
