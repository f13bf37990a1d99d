/*
 * Converts player-side data into the ad SDK's types and codes. User, video and common info are
 * copied into QAdUserInfo, QAdVideoInfo and QAdCommonInfo, and integer error codes, asset types,
 * play states and flags are remapped through a lookup map and switch tables. Plain holder classes
 * carry error, extra, result, tag, item, session, progress and flag data; AdSessionInfo.reset is
 * the only logic among them. PlayerStateTracker keeps a bounded history of player states:
 * moveForewardTo appends to it, playerState reads its tail and logPlayerStats prints it newest
 * first. The static converters share no state other than errorCodeMap and the class-level
 * QAdCommonInfo setters.
 */
package com.tencent.qqlive.tvkplayer.ad.logic;

import android.text.TextUtils;

import com.tencent.qqlive.playerinterface.QAdCommonInfo;
import com.tencent.qqlive.playerinterface.QAdErrorInfo;
import com.tencent.qqlive.playerinterface.QAdExtraInfo;
import com.tencent.qqlive.playerinterface.QAdUserInfo;
import com.tencent.qqlive.playerinterface.QAdVideoInfo;
import com.tencent.qqlive.playerinterface.QAdVideoItem;
import com.tencent.qqlive.tvkplayer.ad.common.AdDefs;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.asset.ITVKAsset;
import com.tencent.qqlive.tvkplayer.api.asset.TVKLivePidAsset;
import com.tencent.qqlive.tvkplayer.api.asset.TVKLiveSidAsset;
import com.tencent.qqlive.tvkplayer.api.asset.TVKOfflineVodVidAsset;
import com.tencent.qqlive.tvkplayer.api.asset.TVKOnlineVodVidAsset;
import com.tencent.qqlive.tvkplayer.api.asset.TVKOnlineVodXmlAsset;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.LogUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Ad data converter
 */
public class AdInfoConverter
{
    /**
     * Lookup table read by mapErrorCode and filled once by the static block below when the class
     * loads. It is public and mutable, so entries put in from elsewhere also change what
     * mapErrorCode returns.
     */
    public static Map<Integer, Integer> errorCodeMap = new HashMap<Integer, Integer>();

    static
    {
        // player error code -> ad error code
        errorCodeMap.put(10005, 16);
        errorCodeMap.put(10200, 13);
        errorCodeMap.put(10201, 11);
        errorCodeMap.put(10102, 17);
        errorCodeMap.put(10103, 1);
        errorCodeMap.put(10104, 2);
        errorCodeMap.put(10110, 15);
        errorCodeMap.put(10111, 8);
        errorCodeMap.put(10112, 14);
        errorCodeMap.put(10107, 4);
        errorCodeMap.put(10113, 5);
        errorCodeMap.put(10108, 6);
        errorCodeMap.put(10109, 7);
        errorCodeMap.put(16000, 12);
        errorCodeMap.put(16100, 10);
    }

    public static class AdErrorHolder
    {
        public int errorType;
        public int errorCode;
        public int errorSubCode;
        public QAdErrorInfo errorInfo;
    }
    
    public static class AdExtraHolder
    {
        public int type;
        public String name;
        public QAdExtraInfo extraInfo;
    }
    
    public static class AdResultHolder
    {
        public int code;
        public int count;
        public Object payload;
        public Object extra;
    }
    
    public static class AdTagHolder
    {
        public int tag;
        public Object tagValue;
    }
    
    public static class AdVideoItemsInfo
    {
        public int count;
        public long duration;
        public List<QAdVideoItem> items;
        public QAdExtraInfo extraInfo;
    }
    
    /**
     * Per-session snapshot of what an ad request was built from: player video info, asset, net
     * info, user, vid, a start/end position window and a request key.
     */
    public static class AdSessionInfo
    {
        public TVKPlayerVideoInfo videoInfo;
        public ITVKAsset asset;
        public TVKNetVideoInfo netVideoInfo;
        public TVKUserInfo userInfo;
        public String vid;
        public long startPosition;
        public long endPosition;
        public String requestKey;
        /**
         * Clears only the video, user, definition, group and time fields. Asset, netVideoInfo and
         * requestKey keep their values, and vid becomes "" rather than null.
         */
        public void reset() {
            videoInfo = null;
            userInfo = null;
            vid="";
            startPosition = 0;
            endPosition = 0;
        }
    }

    public static class AdTypeLabel
    {
        /**
         * Only ad types 1, 3 and 4 have labels here; every other value, including 2, returns
         * "unknown". This table is separate from qadTypeName below and gives different text for
         * the same number.
         */
        public static String label(int adType){
            switch (adType) {
            case 1:
                return "qadType_Pre";
            case 3:
                return "qadType_Middle";
            case 4:
                return "qadType_Bac";
            default:
                return "unknown";
            }
        }
    }
    
    /**
     * Pairs an ad type with a play state so a log line can print both by name. For example, new
     * AdPlayStatePair(1, 6) prints "pre_ad : playing".
     */
    public static class AdPlayStatePair
    {
        public int adType;
        
        public int playState;
        
        public AdPlayStatePair(int adType,int playState){
            this.adType = adType;
            this.playState = playState;
        }
        
        @Override
        public String toString() {
            return qadTypeName(adType)+" : "+playStateName(playState);
        }
        
        /**
         * Types 1 to 6 have names; any other value gives "unknown_ad".
         */
        public static String qadTypeName(int qadType){
            String typeStr;
            switch (qadType) {
            case 1:
                typeStr = "pre_ad";
                break;
            case 3:
                typeStr = "pos_ad";
                break;
            case 2:
                typeStr = "mid_ad";
                break;
            case 4:
                typeStr = "ivb_ad";
                break;
            case 5:
                typeStr = "super_ivb_ad";
                break;
            case 6:
                typeStr = "pause_ad";
                break;
             default:
                typeStr = "unknown_ad";
            }
            return typeStr;
            
        }
        /**
         * States 1 to 8 have names; any other value, including 0, gives "unknown".
         */
        public static String playStateName(int playState){
            String stateStr;
            switch (playState) {
            case 1:
                stateStr = "none";
                break;
            case 2:
                stateStr = "cging";
                break;
            case 3:
                stateStr = "cgied";
                break;
            case 4:
                stateStr = "preparing";
                break;
            case 5:
                stateStr = "prepared";
                break;
            case 6:
                stateStr = "playing";
                break;
            case 7:
                stateStr = "paused";
                break;
            case 8:
                stateStr = "done";
                break;
            default:
                stateStr = "unknown";
            }
            return stateStr;
        }
    }

    /**
     * Holds the play position, two switching flags and a history of player states whose last
     * element is the current state. The constructor seeds the history with 0, so playerState()
     * starts at 0.
     */
    public static class PlayerStateTracker
    {
        /**
         * Oldest state at the head, newest at the tail; moveForewardTo caps it at ten entries.
         */
        public LinkedList<Integer> playerStats = new LinkedList<Integer>();

        public long playPos = 0;

        public boolean switching4Definition = false;

        public boolean switching4Reopen = false;

        
        public long playPos(){
            return playPos;
        }
        
        public void playPos(long pos){
            playPos = pos;
        }
        
        public boolean switching4Definition(){
            return switching4Definition;
        }
        
        public void switching4Definition(boolean isSwitching){
            switching4Definition = isSwitching;
        }
        
        public boolean switching4Reopen(){
            return switching4Reopen;
        }
        
        public void switching4Reopen(boolean isSwitching){
            switching4Reopen = isSwitching;
        }
        
        /**
         * An empty history, which playstateReset leaves behind, reports 0, the same value as the
         * seeded initial state.
         */
        public int playerState(){
            if(playerStats.isEmpty()){
                return 0;
            }else{
                return playerStats.getLast();
            }
        }
        
        
        /**
         * Values 0 to 7 have names. Any other value falls back to "idel", the same text as 0, so
         * logs cannot tell an unknown state from 0.
         */
        public static String stateName(int playerState){
            switch (playerState) {
            case 7:
                return "complete";
            case 0:
                return "idel";
            case 1:
                return "open";
            case 2:
                return "cgiing";
            case 5:
                return "prepared";
            case 4:
                return "preparing";
            case 6:
                return "running";
            case 3:
                return "cgied";
            default:
                return "idel";
            }
        }
        
        /**
         * True exactly for states 1 through 7; 0 and any value outside that range return false.
         */
        private boolean tryingCertainState(int playerState){
            boolean isOpen = playerState == 1;
            boolean isCgiing = playerState == 2;
            boolean isCgied = playerState == 3;
            boolean isPrepairing = playerState == 4;
            boolean isPrepaired = playerState == 5;
            boolean isRunning = playerState == 6;
            boolean isComplete = playerState == 7;
            return isOpen | isCgiing | isCgied | isPrepairing | isPrepaired | isRunning | isComplete;
        }
        
        /**
         * States 1 to 7 are refused while a definition switch or a reopen is flagged, and the
         * refusal is logged, so the history keeps the state from before the switch. Any other
         * value, including 0, takes the else branch and is appended whatever the flags say.
         */
        public void moveForewardTo(int newPlayerState){
            // Only the newest entry is compared, so a state can reappear after a different one.
            // For example, 6, 7, 6 is stored as three entries, but a second 6 right after 6 is
            // dropped.
            if(playerState()==newPlayerState){
                return;
            }
            //change to some specific sate
            if(newPlayerState != 0
                    && tryingCertainState(newPlayerState)){
                if(switching4Definition ||switching4Reopen){
                    LogUtil.info(LOG_TAG, "player state try change to "
                            +stateName(newPlayerState)
                            + ", but switch definition or reopen");
                    logPlayerStats();
                    return;
                }
                // Removing the head before adding keeps at most ten entries. With ten stored,
                // adding another drops the oldest and the size stays 10.
                if(playerStats.size()>=10){
                    playerStats.remove();
                }
                playerStats.add(newPlayerState);
                logPlayerStats();
            }else{
                if(playerStats.size()>=10){
                    playerStats.remove();
                }
                // offer on a LinkedList always succeeds, so this has the same effect as add in the
                // branch above.
                playerStats.offer(newPlayerState);
                logPlayerStats();
            }
        }
        
        /**
         * Prints the position, then the states from newest to oldest. With playPos 500 and history
         * [0, 1, 2], it logs "player states [ 500 | cgiing <- open <- idel ]".
         */
        public void logPlayerStats(){
            StringBuilder builder = new StringBuilder();
            builder.append("player states ");
            builder.append("[ ").append(playPos).append(" | ");
            if(playerStats.isEmpty()){
                builder.append("empty").append(" ]");
                LogUtil.info(LOG_TAG,builder.toString());
                return;
            }
            int lastIndex = playerStats.size()-1;
            // get(i) walks the linked list on each call, but the history never holds more than ten
            // entries.
            for(int i=lastIndex;i>=0;i--){
                builder.append(stateName(playerStats.get(i)));
                builder.append(i>0?" <- ":"");
            }
            builder.append(" ]");
            LogUtil.info(LOG_TAG,builder.toString());
        }
        
        private static final String LOG_TAG = "TVKPlayer-QAD[TVKAdManager]";
        
        /**
         * Leaves the history empty rather than reseeding 0. playerState() still returns 0 through
         * its empty check, while logPlayerStats prints "empty".
         */
        public void playstateReset(){
            playPos = 0;
            switching4Definition = false;
            switching4Reopen = false;
            playerStats.clear();
        }
        public PlayerStateTracker(){
            playerStats.offer(0);
        }
        
    }
    
    
    
    public static class ProgressInfo
    {
        public int mode;

        public long startTime;

        public long endTime;
    }

    public static class AdFlags
    {
        /**
         * ad type
         */
        public int kind;

        public int position;

        public boolean isPlaying;

        public boolean isPaused;

        public int level;
    }

    /**
     * A mapped code converts through the table, so 10200 gives 13. A code with no entry, such as
     * 99999, gets null from the map and returns 0, which keeps the unboxing from failing.
     */
    public static int mapErrorCode(int playerErrorCode)
    {
        Integer adInfoErrorCode = errorCodeMap.get(playerErrorCode);
        return adInfoErrorCode == null ? 0
                : adInfoErrorCode;
    }

    /**
     * A null user yields a fresh QAdUserInfo with nothing set, so callers always get a non-null
     * object.
     */
    public static QAdUserInfo buildQAdUserInfo(TVKUserInfo userInfo)
    {
        QAdUserInfo qAdUserInfo = new QAdUserInfo();
        if (userInfo == null)
        {
            return qAdUserInfo;
        }
        qAdUserInfo.setUin(userInfo.getUin());
        qAdUserInfo.setLoginCookie(userInfo.getLoginCookie());
        qAdUserInfo.setVip(userInfo.isVip());
        qAdUserInfo.setVipType(AdInfoConverter.toVipTypeCode(userInfo.getVipType()));
        qAdUserInfo.setAccessToken(userInfo.getAccessToken());
        qAdUserInfo.setOAuthConsumerKey(userInfo.getOauthConsumeKey());
        qAdUserInfo.setOpenId(userInfo.getOpenId());
        qAdUserInfo.setPf(userInfo.getPf());
        return qAdUserInfo;
    }

    /**
     * Only the two VIP types compared below have codes, 1 and 2. Null or any other type gives 0.
     */
    public static int toVipTypeCode(TVKUserInfo.VipType vipType)
    {
        int code = 0;
        if (vipType == TVKUserInfo.VipType.TENCENT_VIDEO)
        {
            code = 1;
        }
        else if (vipType == TVKUserInfo.VipType.SUPPLEMENT_CARD)
        {
            code = 2;
        }
        return code;
    }

    /**
     * If either argument is null, an empty QAdVideoInfo is returned and none of the video info's
     * maps are copied. Otherwise the play type comes from the asset type via toAdTypeCode. Missing
     * config values become "". vid and cid are then taken according to the asset type.
     */
    public static QAdVideoInfo buildQAdVideoInfo(TVKPlayerVideoInfo videoInfo, ITVKAsset asset)
    {
        QAdVideoInfo qAdVideoInfo = new QAdVideoInfo();

        if (videoInfo == null || asset == null)
        {
            return qAdVideoInfo;
        }

        qAdVideoInfo.setPlayType(AdInfoConverter.toAdTypeCode(asset.getAssetType()));

        qAdVideoInfo.setVideoDuration(videoInfo.getVideoDuration());
        qAdVideoInfo.setAdParamsMap(videoInfo.getAdParamsMap());
        qAdVideoInfo.setAdReportInfoMap(videoInfo.getAdReportInfoMap());
        qAdVideoInfo.setNextVid(videoInfo.getConfigMapValue("next_vid", ""));
        qAdVideoInfo.setNextCid(videoInfo.getConfigMapValue("next_cid", ""));
        qAdVideoInfo.setPlayMode(videoInfo.getConfigMapValue("playmode", ""));
        qAdVideoInfo.setSecondPlayVid(videoInfo.getConfigMapValue("vinfo_key_previd", ""));

        // Each case casts the asset to the class that matches its type number, so getAssetType
        // must agree with the concrete class or the cast throws ClassCastException. Types 1 to 3
        // fill vid and cid; types 4 and 5 put chid or sid into vid and leave cid unset. Any other
        // type leaves both unset.
        switch (asset.getAssetType())
        {
        // onlineVod
        case 1:
            TVKOnlineVodVidAsset onlineVodVidAsset = (TVKOnlineVodVidAsset) asset;
            qAdVideoInfo.setVid(onlineVodVidAsset.getVid());
            qAdVideoInfo.setCid(onlineVodVidAsset.getCid());
            break;
        // offlineVod
        case 2:
            TVKOfflineVodVidAsset offlineVodVidAsset = (TVKOfflineVodVidAsset) asset;
            qAdVideoInfo.setVid(offlineVodVidAsset.getVid());
            qAdVideoInfo.setCid(offlineVodVidAsset.getCid());
            break;
        // onlineVodXml
        case 3:
            TVKOnlineVodXmlAsset onlineVodXmlAsset = (TVKOnlineVodXmlAsset) asset;
            qAdVideoInfo.setVid(onlineVodXmlAsset.getVid());
            qAdVideoInfo.setCid(onlineVodXmlAsset.getCid());
            break;
        // Live pid
        case 4:
            TVKLivePidAsset livePidAsset = (TVKLivePidAsset) asset;
            qAdVideoInfo.setVid(livePidAsset.getChid());
            // This writes into the caller's videoInfo, not only into the result, so the livepid
            // entry stays on videoInfo after the call. Type 4 adds the pid unconditionally; type 5
            // adds it only when it is non-empty.
            videoInfo.addAdRequestParamMap("livepid", livePidAsset.getPid());
            break;
        // Live sid
        case 5:
            TVKLiveSidAsset liveSidAsset = (TVKLiveSidAsset) asset;
            qAdVideoInfo.setVid(liveSidAsset.getSid());
            if (!TextUtils.isEmpty(liveSidAsset.getPid()))
            {
                videoInfo.addAdRequestParamMap("livepid", liveSidAsset.getPid());
            }
            break;
        default:
            break;
        }
        // Must run after the switch so the livepid entries added above are in the map that is
        // handed on.
        qAdVideoInfo.setAdRequestParamMap(videoInfo.getAdRequestParamMap());

        return qAdVideoInfo;
    }

    /**
     * Build QAdCommonInfo.
     */
    public static QAdCommonInfo buildQAdCommonInfo()
    {
        // These four setters are static on QAdCommonInfo. Each call therefore overwrites
        // process-wide values seen by every QAdCommonInfo; only mid and staGuid below are set per
        // instance.
        QAdCommonInfo.setPlatform(PlayerBaseInfo.getPlatform());
        QAdCommonInfo.setSdtfrom(PlayerBaseInfo.getSdtfrom());
        QAdCommonInfo.setPlayerLevel(DeviceInfoUtils.getPlayerLevel());
        QAdCommonInfo.setFreeNetFlowRequestMap(TVKCommParams.getFreeNetFlowRequestMap());

        QAdCommonInfo qAdCommonInfo = new QAdCommonInfo();
        qAdCommonInfo.setMid("");
        qAdCommonInfo.setStaGuid(TVKCommParams.getStaGuid());
        return qAdCommonInfo;
    }

    /**
     * There is no null check, so the caller must pass a non-null qAdExtraInfo. Only the current
     * playing time is copied.
     */
    public static AdDefs.AdInfo toExtraInfo(QAdExtraInfo qAdExtraInfo)
    {
        AdDefs.AdInfo adExtraInfo = new AdDefs.AdInfo();
        adExtraInfo.currentPlayingTime = qAdExtraInfo.getCurrentTime();
        return adExtraInfo;
    }

    /**
     * Asset types 1 and 3 both give 2, type 2 gives 3, type 7 gives 4 and type 6 gives 5. Types 4
     * and 5, and any unlisted value, keep the default 1.
     */
    public static int toAdTypeCode(int tvkMediaPlayerAssetType)
    {
        int adType = 1;

        switch (tvkMediaPlayerAssetType)
        {
        // onlinevod
        case 1:
            adType = 2;
            break;
        // offline
        case 2:
            adType = 3;
            break;
        // onlinevodxml
        case 3:
            adType = 2;
            break;
        case 7:
            adType = 4;
            break;
        case 6:
            adType = 5;
            break;
        default:
            break;
        }
        return adType;
    }

    /**
     * Maps a player state to an ad play state.
     *
     * @param playerState player state
     * @return ad play state, or -1 if the state has no mapping
     */
    public static int toPlayStateCode(int playerState)
    {
        // Only six player states have a mapping. For example, 3 gives 2 and 11 gives 5, while 2 or
        // 6 give -1.
        int tempPlayState = -1;
        switch (playerState)
        {
        case 1:
            tempPlayState = 1;
            break;
        case 3:
            tempPlayState = 2;
            break;
        case 4:
            tempPlayState = 3;
            break;
        case 11:
            tempPlayState = 5;
            break;
        case 15:
            tempPlayState = 7;
            break;
        case 18:
            tempPlayState = 8;
            break;
        default:
            break;
        }
        return tempPlayState;
    }

    /**
     * map tvk play state into ad play view state
     * 
     * @param playerState player state
     * @return ad play view state
     */
    public static int toPlayerStateCode(int playerState)
    {
        // Values 0 to 7 shift up by one, so 6, named "running" by stateName, gives 7. Any other
        // value keeps the default 1, the same result as 0.
        int tempPlayState = 1;
        switch (playerState)
        {
        case 0:
            tempPlayState = 1;
            break;
        case 1:
            tempPlayState = 2;
            break;
        case 2:
            tempPlayState = 3;
            break;
        case 3:
            tempPlayState = 4;
            break;
        case 4:
            tempPlayState = 5;
            break;
        case 5:
            tempPlayState = 6;
            break;
        case 6:
            tempPlayState = 7;
            break;
        case 7:
            tempPlayState = 8;
            break;
        default:
            break;
        }
        return tempPlayState;
    }

    /**
     * The order is inverted: 0 gives 2 and 1 gives 1. Any other flag gives 0.
     */
    public static int toSwitchFlagCode(int videoSwitchFlag)
    {
        int videoSwitch = 0;
        switch (videoSwitchFlag)
        {
        case 0:
            videoSwitch = 2;
            break;
        case 1:
            videoSwitch = 1;
            break;
        default:
            videoSwitch = 0;
            break;
        }
        return videoSwitch;
    }

    /**
     * 1 gives 3 and 0 gives 4; any other flag gives 0.
     */
    public static int toRetryFlagCode(int videoRetryFlag)
    {
        int videoRetry = 0;
        switch (videoRetryFlag)
        {
        case 1:
            videoRetry = 3;
            break;
        case 0:
            videoRetry = 4;
            break;
        default:
            videoRetry = 0;
            break;
        }
        return videoRetry;
    }

    /**
     * Only 1 maps to 1. Every other value, including 2 or a negative number, gives 0.
     */
    public static int toBinaryFlagCode(int flag)
    {
        int binaryFlag = 0;
        switch (flag)
        {
        case 1:
            binaryFlag = 1;
            break;
        default:
            binaryFlag = 0;
            break;
        }
        return binaryFlag;
    }
}
