/*
 * Drives a screen-casting session over HTTP through one shared manager. setDataAndPlay posts the
 * play request, stores the user, device and item ids in CloudDLNADATA, and on success starts a
 * state poll that runs about once a second. The poll is a loop between getState and
 * DLNAStateHandler on the main looper: each GET_STATE message calls getState, and getState's reply
 * reports progress and play state to the listener and posts the next GET_STATE one second later.
 * The loop runs until a Stop state, stop(), release() or a new play request clears isGetState and
 * the handler queue. Pause, play, stop, volume, mute, seek and listen-mode requests reuse the
 * stored ids. Every method first asks PatchRedirectCenter for a redirector and, when one exists,
 * hands the call to it instead of running its own body.
 */
package com.pelvania.tvclould.manager;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.pelvania.tvclould.CctvTVCloudConstant;
import com.pelvania.tvclould.CctvTVCloudConstant.CloudDLNADATA;
import com.pelvania.tvclould.listener.OnDLNAStateListener;
import com.pelvania.tvclould.listener.OnPrintLogString;
import com.pelvania.tvclould.param.PSBean;
import com.pelvania.tvclould.result.BaseCallback;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ClearScreenModel;
import http.CloudHttpManager;

/**
 * CCTV投屏管理类
 */
@Keep
public class CCTVTVCloudDLNAManager {

    public static final String TAG = "CCTVCloud.DLNAManager";

    /**
     * Bound to the main looper in the constructor, so each GET_STATE it delivers runs getState on
     * the main thread. Clearing its queue with removeCallbacksAndMessages(null) is how a new play,
     * stop, release and a reported Stop state cancel the pending poll.
     */
    public Handler mHandler;
    /**
     * Message what-value that DLNAStateHandler maps to getState; it is separate from the 1000 ms
     * delay used when posting it.
     */
    public static final int GET_STATE = 1000;
    /**
     * Gate for the poll loop: getState does nothing while it is false, so a GET_STATE already
     * queued when it was cleared is dropped. It is set true only after a successful play reply,
     * and cleared by a new play request, stop(), release() or a Stop state.
     */
    public boolean isGetState;

    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    public volatile static CCTVTVCloudDLNAManager instance ;


    public static CCTVTVCloudDLNAManager getInstance(){
        // When PatchRedirectCenter supplies a redirector, its result is returned and the lazy
        // creation below never runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 2);
        if (redirector != null) {
            return (CCTVTVCloudDLNAManager) redirector.redirect((short) 2);
        }
        // The unlocked null check skips locking once the instance exists. The second check inside
        // the lock keeps two racing first callers from building two managers.
        if(instance == null){
            synchronized (CCTVTVCloudDLNAManager.class){
                if(instance == null){
                    instance = new CCTVTVCloudDLNAManager();
                }
            }
        }
        return instance;
    }

    public CCTVTVCloudDLNAManager(){
        // When a redirector exists, the constructor returns here and mHandler is left null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The handler keeps a reference back to this manager so its GET_STATE messages can call
        // getState.
        mHandler = new DLNAStateHandler(this, Looper.getMainLooper());
    }

    /***
     * 业务请求
     */

    /**
     * 获取投屏状态
     */
    public void getState(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // Runs only while polling is active. A GET_STATE delivered after polling stopped ends
        // here, with no request and no reschedule, and that is how the loop ends.
        if(isGetState){
            myLogcat("CCTVCloud 调用 投屏状态 方法。 ---");
            // These ids come from the static fields last written by setDataAndPlay, so every poll
            // asks about the most recently cast item.
            String user_id = CloudDLNADATA.USER_ID;
            String device_guid = CloudDLNADATA.DEVICE_ID;
            String item_id = CloudDLNADATA.ITEMID;

            HashMap<String, Object> params = new HashMap<>();
            params.put("user_id", user_id);
            params.put("device_id", device_guid);
            params.put("item_id", item_id);
            // The parameters go out as one JSON body. HashMap keeps no key order, so the field
            // order in the logged string can vary between calls.
            String objectString = new JSONObject(params).toString();
            myLogcat("CCTVCloud 方法：投屏状态。\n传入参数：" + objectString);

            // Every exit path of the reply handling, except the Stop state and the redirect
            // branches, ends by posting the next GET_STATE, and this keeps the loop going.
            CloudHttpManager.getInstance().post("/cloudps/api/ps/v1/state", objectString, new ClearScreenModel(){
                {
                    // This is the callback's instance initializer. The redirector receives the
                    // callback and this manager, and construction continues whether or not a
                    // redirector exists.
                    IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14603, (short) 1);
                    if (callbackRedirector != null) {
                        callbackRedirector.redirect((short) 1, this, CCTVTVCloudDLNAManager.this);
                    }
                }

                @Override
                public void onResponse(String responseBody) {
                    IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14603, (short) 2);
                    if (callbackRedirector != null) {
                        callbackRedirector.redirect((short) 2, this, responseBody);
                        return;
                    }
                    myLogcat("CCTVCloud 方法：投屏状态。\n返回数据：" + responseBody);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseBody);
                        // getInt and getString throw JSONException when result or message is
                        // missing. That lands in the catch below, which still schedules the next
                        // poll.
                        int result = jsonObject.getInt("result");
                        String message = jsonObject.getString("message");
                        if(result == 0){
                            // With result 0, data is required; a missing data object also goes to
                            // the catch.
                            JSONObject data = jsonObject.getJSONObject("data");
                            Objects.toString(data);
                            // state stays "unknown" when data has no state or holds null there,
                            // which maps to play state -1 below.
                            String state = "unknown";// Start/Send/Play/Pause/Buffering/Stop
                            if(!data.isNull("state")){
                                state = data.getString("state");
                            }
                            myLogcat("CCTVCloud 方法：投屏状态 Success state: " + state);

                            // -1 marks each of progress, duration and timestamp that the server
                            // left out or sent as null. The three values are reported before the
                            // state, in the order progress, timestamp, duration. For example, data
                            // {progress:120, duration:null, timestamp:null} reports (120, -1, -1).
                            long progress = -1;
                            long time = -1;
                            long timestamp = -1;


                            if(!data.isNull("progress")){
                                progress = data.getLong("progress");
                            }

                            if(!data.isNull("duration")){
                                time = data.getLong("duration");
                            }

                            if(!data.isNull("timestamp")){
                                timestamp = data.getLong("timestamp");
                            }

                            // 进度回调
                            listener.onProgressChange(progress, timestamp, time);

                            // State names map to codes Start 0, Play 1, Pause 2, Stop 3, Buffering
                            // 4, Send 5, and any other name maps to -1. Only Play is compared
                            // ignoring case, so "play" gives 1 while "pause" gives -1.
                            if("Start".equals(state)){
                                // 播放开始
                                listener.onPlayStateChange(0);
                            }else if("Play".equalsIgnoreCase(state)){
                                // 播放
                                listener.onPlayStateChange(1);
                            }else if("Pause".equals(state)){
                                // 暂停
                                listener.onPlayStateChange(2);
                            }else if("Stop".equals(state)){
                                // 停止
                                isGetState = false;
                                // Stop ends polling: the flag and queue are cleared before the
                                // listener runs, and the return skips the reschedule, so no
                                // further state request is made.
                                mHandler.removeCallbacksAndMessages(null);
                                listener.onPlayStateChange(3);
                                return;
                            }else if("Buffering".equals(state)){
                                // 缓冲中
                                listener.onPlayStateChange(4);
                            }else if("Send".equals(state)){
                                // 发送
                                listener.onPlayStateChange(5);
                            }else{
                                listener.onPlayStateChange(-1);
                            }
                            // Every other state schedules the next poll one second after this
                            // reply, so the interval is one second plus the request's round trip.
                            mHandler.sendEmptyMessageDelayed(GET_STATE, 1000);
                        }else{
                            // A non-zero result is only logged and polling continues, so server
                            // errors are retried every second without ending the session or
                            // notifying the listener.
                            myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：投屏状态。\n--报错数据：code:" + result + " - message：" + message);
                            mHandler.sendEmptyMessageDelayed(GET_STATE, 1000);
                        }
                    } catch (JSONException e) {
                        myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：投屏状态。\n--catch 错误信息：" + e.getMessage());
                        // A malformed reply also keeps the poll alive.
                        mHandler.sendEmptyMessageDelayed(GET_STATE, 1000);
                    }
                }

                @Override
                public void onFailure(int code, String e) {
                    IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14603, (short) 3);
                    if (callbackRedirector != null) {
                        callbackRedirector.redirect((short) 3, this, code, e);
                        return;
                    }
                    myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：投屏状态。\n--报错数据：code:" + code + " - failed：" + e);
                    // Transport failures are retried the same way, and the listener hears nothing
                    // about them.
                    mHandler.sendEmptyMessageDelayed(GET_STATE, 1000);
                }
            });
        }
    }

    /**
     * 高码投屏
     */
    public void setDataAndPlay(String user_id, String nick_name, String client_sign, String url, String device_guid, String high_id, long position, boolean live_flag, String title, String item_id, boolean listen_flag, BaseCallback<PSBean> callback){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, user_id, nick_name, client_sign, url, device_guid, high_id, position, live_flag, title, item_id, listen_flag, callback);
            return;
        }
        // Polling does not restart here. It starts only after this request succeeds.
        myLogcat("CCTVCloud 调用 高码投屏 方法。 ---");

        // getState, setEvent, seek and listenAudioVivid read these static fields later, so this
        // call must come before them. They are written before the request is sent, so even a
        // failed play replaces the previous session's ids.
        CloudDLNADATA.NICKNAME = nick_name;
        CloudDLNADATA.USER_ID = user_id;
        CloudDLNADATA.DEVICE_ID = device_guid;
        CloudDLNADATA.ITEMID = item_id;

        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("item_id", item_id);
        params.put("client_sign", client_sign);
        params.put("url", url);
        params.put("high_id", high_id);
        // Booleans are sent as 1 or 0, and position is sent under the key seek. For example,
        // live_flag true, listen_flag false and position 30000 give live_flag:1, listen_flag:0,
        // seek:30000.
        params.put("live_flag", live_flag ? 1 : 0);
        params.put("seek", position);
        params.put("listen_flag", listen_flag ? 1 : 0);
        params.put("user_id", user_id);
        params.put("nickname", nick_name);
        params.put("device_id", device_guid);
        String objectString = new JSONObject(params).toString();
        myLogcat("CCTVCloud 方法：高码投屏。\n传入参数：" + objectString);
        // Stops any poll of the previous session before the new request, so no state of the old
        // item reaches the listener while this one is pending.
        isGetState = false;
        mHandler.removeCallbacksAndMessages(null);
        // Each outcome, whether success, a non-zero result, a parse error or a transport failure,
        // reaches the caller's callback once, unless a redirector takes over that callback.
        CloudHttpManager.getInstance().post("/cloudps/api/ps/v1/play", objectString, new ClearScreenModel(){
            {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14602, (short) 1);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 1, this, CCTVTVCloudDLNAManager.this, callback);
                }
            }

            @Override
            public void onResponse(String responseBody) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14602, (short) 2);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 2, this, responseBody);
                    return;
                }
                myLogcat("CCTVCloud 方法：高码投屏。\n返回数据：" + responseBody);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBody);
                    int result = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");
                    if(result == 0){
                        JSONObject data = jsonObject.getJSONObject("data");
                        myLogcat("CCTVCloud 方法：高码投屏 Success");
                        PSBean psBean = new PSBean();
                        // ps_state defaults to -1 and ps_result to false when data lacks them or
                        // holds null. These defaults also apply in the event, seek and listen-mode
                        // replies.
                        int elapse_sec = -1;
                        boolean succ_flag = false;
                        if(!data.isNull("ps_state")){
                            elapse_sec = data.getInt("ps_state");
                        }
                        if(!data.isNull("ps_result")){
                            succ_flag = data.getBoolean("ps_result");
                        }
                        psBean.setPs_state(elapse_sec);
                        psBean.setPs_result(succ_flag);
                        // The caller hears of success before polling starts, and the first state
                        // request goes out one second later.
                        callback.onSuccess(psBean);

                        isGetState = true;
                        mHandler.sendEmptyMessageDelayed(GET_STATE, 1000);
                    }else{
                        myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：高码投屏。\n--报错数据：code:" + result + " - message：" + message);
                        // On a non-zero result polling stays off, because isGetState was cleared
                        // before the request.
                        callback.onError(result, message);
                    }
                } catch (JSONException e) {
                    myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：高码投屏。\n--catch 错误信息：" + e.getMessage());
                    // After code -1 is reported to the callback, the JSONException is rethrown
                    // unchecked, so it also leaves onResponse and reaches whatever invoked it.
                    callback.onError(-1, e.getMessage());
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailure(int code, String e) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14602, (short) 3);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 3, this, code, e);
                    return;
                }
                myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：高码投屏。\n--报错数据：code:" + code + " - failed：" + e);
                // The network layer's code and text are passed straight to the callback; polling
                // stays off.
                callback.onError(code, e);
            }
        });
    }

    /**
     * 设置音量/静音/暂停/播放/停止等事件
     * @param event Play / Pause / VolumeRaise / VolumeLower / VolumeMuteOn / VolumeMuteOff / Stop
     */
    private void setEvent(String event, BaseCallback<PSBean> callback){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event, callback);
            return;
        }
        // setEvent is shared by pause, play, stop, setVolume and setMute. It sends one event name
        // for the user and device saved by setDataAndPlay, and parses the reply into a PSBean the
        // same way the play request does. It leaves the poll untouched, so after Pause or Play the
        // next state reply reports the change.
        String user_id = CloudDLNADATA.USER_ID;
        String device_guid = CloudDLNADATA.DEVICE_ID;
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("device_id", device_guid);
        params.put("event", event);
        String objectString = new JSONObject(params).toString();
        myLogcat("CCTVCloud 方法：投屏事件。\n传入参数：" + objectString);

        // Endpoint for all control events; only the event string differs between callers.
        CloudHttpManager.getInstance().post("/cloudps/api/ps/v1/event", objectString, new ClearScreenModel(){
            {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14600, (short) 1);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 1, this, CCTVTVCloudDLNAManager.this, callback);
                }
            }

            @Override
            public void onResponse(String responseBody) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14600, (short) 2);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 2, this, responseBody);
                    return;
                }
                myLogcat("CCTVCloud 方法：投屏事件。\n返回数据：" + responseBody);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBody);
                    int result = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");
                    if(result == 0){
                        JSONObject data = jsonObject.getJSONObject("data");
                        myLogcat("CCTVCloud 方法：投屏事件 Success");
                        PSBean psBean = new PSBean();
                        int elapse_sec = -1;
                        boolean succ_flag = false;
                        if(!data.isNull("ps_state")){
                            elapse_sec = data.getInt("ps_state");
                        }
                        if(!data.isNull("ps_result")){
                            succ_flag = data.getBoolean("ps_result");
                        }
                        psBean.setPs_state(elapse_sec);
                        psBean.setPs_result(succ_flag);
                        callback.onSuccess(psBean);

                    }else{
                        myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：投屏事件。\n--报错数据：code:" + result + " - message：" + message);
                        callback.onError(result, message);
                    }
                } catch (JSONException e) {
                    myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：投屏事件。\n--catch 错误信息：" + e.getMessage());
                    callback.onError(-1, e.getMessage());
                    // As in the play reply, the parse error goes to the callback with code -1 and
                    // is then rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailure(int code, String e) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14600, (short) 3);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 3, this, code, e);
                    return;
                }
                myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：投屏事件。\n--报错数据：code:" + code + " - failed：" + e);
                callback.onError(code, e);
            }
        });
    }

    /**
     * 设置播放进度
     * @param position 播放位置
     */
    public void seek(long position, BaseCallback<PSBean> callback){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, position, callback);
            return;
        }
        // The position is sent unchanged under the key position. Seeking neither stops nor
        // restarts polling, so later progress reports keep arriving on the same one-second
        // schedule.
        myLogcat("CCTVCloud 调用 设置播放进度 方法。 ---");
        String user_id = CloudDLNADATA.USER_ID;
        String device_guid = CloudDLNADATA.DEVICE_ID;
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("device_id", device_guid);
        params.put("position", position);
        String objectString = new JSONObject(params).toString();
        myLogcat("CCTVCloud 方法：设置播放进度。\n传入参数：" + objectString);

        // Sent with the stored user and device only; the item is not named in this request.
        CloudHttpManager.getInstance().post("/cloudps/api/ps/v1/seek", objectString, new ClearScreenModel(){
            {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14601, (short) 1);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 1, this, CCTVTVCloudDLNAManager.this, callback);
                }
            }

            @Override
            public void onResponse(String responseBody) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14601, (short) 2);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 2, this, responseBody);
                    return;
                }
                myLogcat("CCTVCloud 方法：设置播放进度。\n返回数据：" + responseBody);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBody);

                    int result = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");

                    if(result == 0){
                        JSONObject data = jsonObject.getJSONObject("data");
                        myLogcat("CCTVCloud 方法：设置播放进度 Success");
                        PSBean psBean = new PSBean();
                        int elapse_sec = -1;
                        boolean succ_flag = false;
                        if(!data.isNull("ps_state")){
                            elapse_sec = data.getInt("ps_state");
                        }
                        if(!data.isNull("ps_result")){
                            succ_flag = data.getBoolean("ps_result");
                        }
                        psBean.setPs_state(elapse_sec);
                        psBean.setPs_result(succ_flag);
                        callback.onSuccess(psBean);
                    }else{
                        myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：设置播放进度。\n--报错数据：code:" + result + " - message：" + message);
                        callback.onError(result, message);
                    }
                } catch (JSONException e) {
                    myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：设置播放进度。\n--catch 错误信息：" + e.getMessage());
                    callback.onError(-1, e.getMessage());
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailure(int code, String e) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14601, (short) 3);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 3, this, code, e);
                    return;
                }
                myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：设置播放进度。\n--报错数据：code:" + code + " - failed：" + e);
                callback.onError(code, e);
            }
        });
    }

    /**
     * 暂停
     */
    public void pause(BaseCallback<PSBean> callback){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, callback);
            return;
        }
        myLogcat("CCTVCloud 投屏事件-暂停 ---");
        // Sends the Pause event and leaves polling running, so a Pause state can be reported by
        // the next poll.
        setEvent("Pause", callback);
    }

    /**
     * 播放
     */
    public void play(BaseCallback<PSBean> callback){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, callback);
            return;
        }
        myLogcat("CCTVCloud 投屏事件-播放 ---");
        setEvent("Play", callback);
    }

    /**
     * 退出投屏
     */
    public void stop(BaseCallback<PSBean> callback){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, callback);
            return;
        }
        myLogcat("CCTVCloud 投屏事件-退出投屏 ---");
        // Polling is cancelled before the Stop event is sent, so it stays off whether the event
        // succeeds or fails; only the callback reports the outcome.
        isGetState = false;
        mHandler.removeCallbacksAndMessages(null);
        setEvent("Stop", callback);
    }

    /**
     * 设置音量大小
     * @param event RAISE:加 LOWER:减
     */
    public void setVolume(String event, BaseCallback<PSBean> callback){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event, callback);
            return;
        }
        // Only RAISE and LOWER map to events. Any other value, including null, sends nothing and
        // never calls the callback.
        if("RAISE".equals(event)){
            myLogcat("CCTVCloud 投屏事件-音量加 ---");
            setEvent("VolumeRaise", callback);
        }else if("LOWER".equals(event)){
            myLogcat("CCTVCloud 投屏事件-音量减 ---");
            setEvent("VolumeLower", callback);
        }
    }

    /**
     * 设置静音
     * @param on true:开 false:关
     */
    public void setMute(boolean on, BaseCallback<PSBean> callback){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, on, callback);
            return;
        }
        // true sends VolumeMuteOn and false sends VolumeMuteOff, with no other state kept here.
        if(on){
            myLogcat("CCTVCloud 投屏事件-静音开 ---");
            setEvent("VolumeMuteOn", callback);
        }else{
            myLogcat("CCTVCloud 投屏事件-静音关 ---");
            setEvent("VolumeMuteOff", callback);
        }
    }


    /**
     * 开启同步听模式
     */
    public void startListenAudioVivid(String item_id, BaseCallback<PSBean> callback){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, item_id, callback);
            return;
        }
        myLogcat("CCTVCloud 调用 开启同步听模式 方法。 ---");
        // Flag 1 turns listen mode on. The item id comes from the caller rather than from the
        // stored ITEMID.
        listenAudioVivid(1, item_id, callback);
    }

    /**
     * 关闭同步听模式
     */
    public void closeListenAudioVivid(String item_id, BaseCallback<PSBean> callback){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, item_id, callback);
            return;
        }
        myLogcat("CCTVCloud 调用 关闭同步听模式 方法。 ---");
        // Flag 0 turns listen mode off for the given item.
        listenAudioVivid(0, item_id, callback);
    }

    /**
     * 设置同步听模式
     * @param flag 1 开启同步听 0 关闭同步听
     */
    private void listenAudioVivid(int flag, String item_id, BaseCallback<PSBean> callback){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, flag, item_id, callback);
            return;
        }
        // listen_flag is sent as the given int, 1 from startListenAudioVivid and 0 from
        // closeListenAudioVivid. The user and device come from the stored session, and polling is
        // not touched.
        String user_id = CloudDLNADATA.USER_ID;
        String device_guid = CloudDLNADATA.DEVICE_ID;
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("device_id", device_guid);
        params.put("item_id", item_id);
        params.put("listen_flag", flag);
        String objectString = new JSONObject(params).toString();
        myLogcat("CCTVCloud 方法：设置同步听模式。\n传入参数：" + objectString);

        // The reply is parsed into a PSBean like the other control requests; on a parse error,
        // code -1 goes to the callback before the exception is rethrown.
        CloudHttpManager.getInstance().post("/cloudps/api/ps/v1/listen/audio/vivid", objectString, new ClearScreenModel(){
            {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14604, (short) 1);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 1, this, CCTVTVCloudDLNAManager.this, callback);
                }
            }

            @Override
            public void onResponse(String responseBody) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14604, (short) 2);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 2, this, responseBody);
                    return;
                }
                myLogcat("CCTVCloud 方法：设置同步听模式。\n返回数据：" + responseBody);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBody);
                    int result = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");
                    if(result == 0){
                        JSONObject data = jsonObject.getJSONObject("data");
                        myLogcat("CCTVCloud 方法：设置同步听模式 Success");
                        PSBean psBean = new PSBean();
                        int elapse_sec = -1;
                        boolean succ_flag = false;
                        if(!data.isNull("ps_state")){
                            elapse_sec = data.getInt("ps_state");
                        }
                        if(!data.isNull("ps_result")){
                            succ_flag = data.getBoolean("ps_result");
                        }
                        psBean.setPs_state(elapse_sec);
                        psBean.setPs_result(succ_flag);
                        callback.onSuccess(psBean);
                    }else{
                        myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：设置同步听模式。\n--报错数据：code:" + result + " - message：" + message);
                        callback.onError(result, message);
                    }
                } catch (JSONException e) {
                    myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：设置同步听模式。\n--catch 错误信息：" + e.getMessage());
                    callback.onError(-1, e.getMessage());
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailure(int code, String e) {
                IPatchRedirector callbackRedirector = PatchRedirectCenter.getRedirector(14604, (short) 3);
                if (callbackRedirector != null) {
                    callbackRedirector.redirect((short) 3, this, code, e);
                    return;
                }
                myLogcat(CctvTVCloudConstant.LOG.ERROR, "CCTVCloud 方法：设置同步听模式。\n--报错数据：code:" + code + " - failed：" + e);
                callback.onError(code, e);
            }
        });
    }

    public void release(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        // Cancels polling before releasing the shared HTTP manager. The listeners and the static
        // session ids stay set.
        isGetState = false;
        mHandler.removeCallbacksAndMessages(null);
        CloudHttpManager.getInstance().release();
    }

    /***
     * 回调
     * 回调投屏数据状态
     */
    public OnDLNAStateListener listener;
    /**
     * Each successful state reply calls the listener directly, so it must be set before a play
     * request succeeds. It is replaced, not added to, on each call.
     */
    public void setDLNAStateListener(OnDLNAStateListener listener){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, listener);
            return;
        }
        this.listener = listener;
    }


    /**
     * Methods that log call logListener directly through myLogcat, so setLogListener must run
     * before them.
     */
    public OnPrintLogString logListener;
    /**
     * Filter for myLogcat: INFO passes every message, and any other value passes only messages
     * logged at exactly that level. It holds 0 until setLogListener sets it.
     */
    public int level;
    public void setLogListener(int level , OnPrintLogString logListener){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, level, logListener);
            return;
        }
        this.level = level ;
        this.logListener = logListener;
    }

    /**
     以 INFO 级别输出日志
     */
    public void myLogcat(String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, content);
            return;
        }
        // Plain messages are always logged at the INFO level.
        myLogcat(CctvTVCloudConstant.LOG.INFO, content);
    }

    /**
     * 按级别输出日志：设置为 INFO 时全部输出，否则只输出同级别日志
     */
    public void myLogcat(int level, String content) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14605, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, level, content);
            return;
        }
        // For example, with level set to ERROR, a one-argument myLogcat call is logged at INFO and
        // dropped, while the ERROR lines from failed requests are printed.
        if (CctvTVCloudConstant.LOG.INFO == this.level) {
            logListener.printLogString(content);
        } else if(this.level == level){
            logListener.printLogString(content);
        }
    }

    public boolean flag;
}
