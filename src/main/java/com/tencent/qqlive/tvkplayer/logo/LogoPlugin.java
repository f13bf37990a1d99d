/*
 * Turns player events into logo work on a background looper. Incoming events are filtered through
 * a fixed table into message codes and queued on a handler, so all logo steps run there in posting
 * order. The handler hands each code to a private step that drives the LogoManager: it initializes
 * it on the first start event, feeds it parsed logo info, forwards size, view, position and scene
 * changes, and resets or releases it. Many steps then post a refresh, which schedules a delayed
 * check that keeps re-posting refreshes until the logo reports it is showing or the retry limit is
 * reached. Realtime info sets the play state, which picks the check delay, and the open flag,
 * which gates most events.
 */
package com.tencent.qqlive.tvkplayer.logo;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.event.EventListener2;
import com.tencent.qqlive.tvkplayer.logo.model.LogoData;
import com.tencent.qqlive.tvkplayer.logo.parser.LogoParser;
import com.tencent.qqlive.tvkplayer.message.PlayerEvents;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager;

import java.util.HashMap;
import java.util.Map;

public class LogoPlugin implements EventListener2 {

    public final TVKLogger logger = new TagLogger(null, "TVKLogoPlugin.java");
    public HandlerThread handlerThread;
    /**
     * Caps the refresh chain in retryRefresh: after 5 failed checks the chain stops until another
     * step posts a refresh.
     */
    public static int maxRetryCount;
    public LogoManager logoMgr;
    public LogoHandler handler;
    public int retryCount;
    /**
     * Set by realtime info of type 8; used as the manager's display mode and to pick the delay in
     * scheduleDraw.
     */
    public int playState;

    // Maps player event codes to the handler's message codes
    public static final Map<Integer, Integer> errorCodeMap = new HashMap<>();
    /**
     * Set by realtime info of type 9 and forced true when parsed info has a dynamic URL or a
     * static logo.
     */
    public boolean logoOpen;
    
    static {
        maxRetryCount = 5;
        // Every value is a Define message code handled in handleMessage; three event codes share
        // 1011.
        errorCodeMap.put(10201, 1002);
        errorCodeMap.put(10103, 1001);
        errorCodeMap.put(12001, 1005);
        errorCodeMap.put(13001, 1006);
        errorCodeMap.put(11000, 1013);
        errorCodeMap.put(13002, 1008);
        errorCodeMap.put(16550, 1009);
        errorCodeMap.put(13003, 1007);
        errorCodeMap.put(13000, 1010);
        errorCodeMap.put(10110, 1011);
        errorCodeMap.put(10901, 1011);
        errorCodeMap.put(10802, 1011);
        errorCodeMap.put(16000, 1012);
    }
    
    public LogoPlugin(Context context, ViewGroup viewGroup, boolean flag) {
        playState = 0;
        retryCount = 0;
        logoOpen = true;
        // release later hands this thread and the handler back to ThreadManager.
        handlerThread = ThreadManager.getInstance().getHandlerThread();
        Looper looper = handlerThread.getLooper();
        if (looper == null) {
            looper = Looper.myLooper();
            if (looper == null) {
                Looper.prepare();
                Looper.loop();
            }
        }
        handler = new LogoHandler(looper);
        logoMgr = new LogoManager(context, viewGroup, flag);
    }

    @Override
    public void onAttach(@NonNull PlayerContext2 context) {
        logger.setPlayerInfo(context);
    }
    
    @Override
    public void onEvent(int what, int arg1, int arg2, String extra, Object obj) {
        Message message = Message.obtain();
        // While the logo is closed only update-info and release events pass
        if (what != 10201 && what != 11000 && !logoOpen) {
            return;
        }
        // The open check comes first, so a closed logo drops mapped events too.
        if (!errorCodeMap.containsKey(what)) {
            return;
        }
        // The payload is copied unchanged, so each step must match its event's type; for example,
        // 1012 expects a Long in obj and 1006 an Integer.
        message.what = errorCodeMap.get(what);
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        if (handler != null)
            handler.sendMessage(message);
    }

    private void resetLogo() {
        if (logoMgr != null)
            logoMgr.reset();
    }
    
    private void updateVideoSize(int width, int height) {
        logoMgr.updateSize(width, height);
        // Posting 1003 after a change restarts the check chain, so visibility is checked again.
        handler.sendEmptyMessage(1003);
    }
    
    private void updateViewSize(int width, int height) {
        logoMgr.onSizeChange(width, height);
        handler.sendEmptyMessage(1003);
    }
    
    private void updateView(Object obj) {
        // A ViewUpdateEvent with a container attaches it and refreshes. One without a container,
        // or a null obj, detaches the view. Any other payload type is ignored.
        if (obj != null && (obj instanceof PlayerEvents.ViewUpdateEvent)) {
            PlayerEvents.ViewUpdateEvent viewupdateevent = (PlayerEvents.ViewUpdateEvent)obj;
            if (viewupdateevent.container != null) {
                logoMgr.setContainer(viewupdateevent.container, viewupdateevent.fullScreen);
                handler.sendEmptyMessage(1003);
                return;
            }
            logoMgr.setContainer(null, false);
            return;
        }
        if (obj == null)
            logoMgr.setContainer(null, false);
    }
    
    private void refreshLogo() {
        logoMgr.refresh();
        handler.sendEmptyMessage(1003);
    }
    
    private void scheduleDraw() {
        // Removing any pending 1004 first means a burst of refreshes leaves a single check, timed
        // from the latest refresh.
        handler.removeMessages(1004);
        // Play state 1 checks after 10 ms and other states after 300 ms. Outside state 1, a hidden
        // logo is rechecked five times at 300 ms steps, about 1.5 s in all.
        if (playState == 1) {
            handler.sendEmptyMessageDelayed(1004, 10L);
            return;
        } else {
            handler.sendEmptyMessageDelayed(1004, 300L);
            return;
        }
    }
    
    private void retryRefresh() {
        if (logoMgr == null)
            return;
        // Success resets the counter so that a later failure gets the full number of retries
        // again.
        if (logoMgr.isShowing()) {
            retryCount = 0;
            return;
        }
        // At the limit nothing is posted, and the counter stays there until a check finds the logo
        // showing.
        if (retryCount < maxRetryCount) {
            retryCount = 1 + retryCount;
            handler.sendEmptyMessage(1003);
        }
    }
    
    private void updateRealtimeInfo(Object obj, int infoType) {
        logger.debug("TVKLogoPlugin.javaPLAYER_STATE_REAL_TIME_INFO_CHANGE:" + infoType);
        switch (infoType) {
        case 8:
            try {
                if (obj != null && (obj instanceof Integer)) {
                    playState = ((Integer)obj).intValue();
                    logger.debug("LogoScene:" + playState);
                    // Only renderers created from now on receive this display mode.
                    logoMgr.setDisplayMode(playState);
                }
            } catch (Exception e) {
                logger.error("real time info change:" + e.toString());
            }
            break;
        case 9:
            if (obj != null && (obj instanceof Boolean)) {
                logoOpen = ((Boolean)obj).booleanValue();
            }
            break;
        }
    }
    
    private void setSceneInternal(int scene) {
        logoMgr.setScene(scene);
        handler.sendEmptyMessage(1003);
    }
    
    private void updateLogoInfo(PlayerEvents.VideoInfoEvent videoInfoEvent) {
        TVKNetVideoInfo tvkNetVideoInfo = videoInfoEvent.videoInfo;
        if (tvkNetVideoInfo == null) {
            logger.debug("TVKLogoPlugin.javaonDownload obj is null");
            return;
        }
        try {
            LogoData.LogoInfo logoinfo = LogoParser.parse(tvkNetVideoInfo);
            // With no logo info the logo is removed, but only while it is open.
            if (logoinfo == null) {
                logger.debug("TVKLogoPlugin.javaonDownload no logo info");
                if (logoOpen)
                    logoMgr.updateLogo(logoinfo);
                return;
            }
            // Info with a dynamic URL or a static logo reopens the logo even if realtime info
            // closed it.
            if (!TextUtils.isEmpty(logoinfo.dynamicUrl) || logoinfo.staticLogo != null) {
                logoOpen = true;
                logoMgr.updateLogo(logoinfo);
                logger.debug("TVKLogoPlugin.javaDynamic logo isLogoOpen=" + logoOpen);
                return;
            } else {
                logger.debug("TVKLogoPlugin.javastatic logo isLogoOpen=" + logoOpen);
                if (logoOpen)
                    logoMgr.updateLogo(logoinfo);
                return;
            }
        } catch (Exception exception) {
            logger.debug("TVKLogoPlugin.javaonDownload " + exception.toString());
        }
        return;
    }
    
    private void startLogo(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof PlayerEvents.StartEvent) {
            boolean flag = ((PlayerEvents.StartEvent)obj).isFirst;
            // Only the first start initializes the manager; later starts leave it as it is.
            if (!flag) {
                logger.debug("TVKLogoPlugin.javaonStart return direct,no first!");
                return;
            }

            // A renderer built from info that arrived earlier starts here; renderers built
            // afterwards start themselves because the manager is now in the INIT state.
            logoMgr.init();
            handler.sendEmptyMessage(1003);
        }
    }
    
    private void updatePositionInternal(long position) {
        if (logoMgr != null)
            logoMgr.updatePosition(position);
    }
    
    private void release() {
        ThreadManager.getInstance().release(handlerThread, handler);
        // With the handler null, onEvent stops posting messages.
        handler = null;
        logoMgr = null;
    }
    
    public class LogoHandler extends Handler {
        
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
            case Define.LOGO_START:
                logger.debug("TVKLogoPlugin.javaLOGO_START");
                startLogo(message.obj);
                break;
            case Define.LOGO_UPDATE_INFO:
                logger.debug("TVKLogoPlugin.javaLOGO_UPDATE_INFO");
                // The cast assumes that the event mapped to 1002 carries a VideoInfoEvent.
                updateLogoInfo((PlayerEvents.VideoInfoEvent)message.obj);
                break;
            case Define.LOGO_REFRESH:
                logger.debug("TVKLogoPlugin.javaLOGO_REFRESH");
                scheduleDraw();
                break;
            case Define.LOGO_UPDATE_POSITION:
                updatePositionInternal(((Long)message.obj).longValue());
                break;
            case Define.LOGO_DRAW:
                logger.debug("TVKLogoPlugin.javaLOGO_DRAW");
                retryRefresh();
                break;
            case Define.LOGO_INFO_CHANGE:
                logger.debug("TVKLogoPlugin.javaLOGO_INFO_CHANGE");
                updateRealtimeInfo(message.obj, message.arg1);
                break;
            case Define.LOGO_VIEW_SIZE_CHANGE:
                logger.debug("TVKLogoPlugin.javaLOGO_VIEW_SIZE_CHANGE");
                updateViewSize(message.arg1, message.arg2);
                break;
            case Define.LOGO_UPDATE_VIEW:
                logger.debug("TVKLogoPlugin.javaLOGO_UPDATE_VIEW");
                updateView(message.obj);
                break;
            case Define.LOGO_VIDEO_SIZE_CHANGE:
                logger.debug("TVKLogoPlugin.javaLOGO_VIDEO_SIZE_CHANGE");
                updateVideoSize(message.arg1, message.arg2);
                break;
            case Define.LOGO_SET_DISPLAY_MODE:
                logger.debug("TVKLogoPlugin.javaLOGO_SET_DISPLAY_MODE");
                setSceneInternal(((Integer)message.obj).intValue());
                break;
            case Define.LOGO_RESET:
                logger.debug("TVKLogoPlugin.javaLOGO_RESET");
                resetLogo();
                break;
            case Define.LOGO_RESET_REALTIME:
                logger.debug("TVKLogoPlugin.javaLOGO_RESET_REALTIME");
                refreshLogo();
                break;
            case Define.LOGO_RELASE:
                logger.debug("TVKLogoPlugin.javaLOGO_RELASE");
                release();
                break;
            }
        }
        
        public LogoHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * Codes 1001 to 1013 are the errorCodeMap values and the handler's message codes; the state
     * and type groups are used by LogoManager.
     */
    interface Define {
        int LOGO_START = 1001;
        int LOGO_UPDATE_INFO = 1002;
        int LOGO_REFRESH = 1003;
        int LOGO_DRAW = 1004;
        int LOGO_RESET = 1005;
        int LOGO_SET_DISPLAY_MODE = 1006;
        int LOGO_VIDEO_SIZE_CHANGE = 1007;
        int LOGO_UPDATE_VIEW = 1008;
        int LOGO_INFO_CHANGE = 1009;
        int LOGO_VIEW_SIZE_CHANGE = 1010;
        int LOGO_RESET_REALTIME = 1011;
        int LOGO_UPDATE_POSITION = 1012;
        int LOGO_RELASE = 1013;

        int DISPLAY_MODE_NORMAL = 0;

        int LOGO_STATE_IDLE = 100;
        int LOGO_STATE_INIT = 101;
        int LOGO_STATE_RESET = 102;

        int LOGO_TYPE_INVALID = 200;
        int LOGO_TYPE_STATIC = 201;
        int LOGO_TYPE_DYNAMIC = 202;
    }
}
