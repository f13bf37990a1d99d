/*
 * Singleton client that posts JSON bodies to cloud endpoints to bind, cancel-bind, list and unbind
 * devices, to report a QR code scan and to poll QR code state, and delivers parsed results through
 * BaseCallback. A bind goes through setBindDevice, which stores the caller's callback in
 * mOnBindDeviceCallback and the user id, uuid and nickname in static CloudDLNADATA fields. When
 * the bind response has bind_result true, a GET_QRCODE_STATE message goes to a main-looper
 * handler, whose QrCodePollHandler calls qrCodeState. qrCodeState reads the stored uuid, re-arms
 * itself while the state is 201 or 202, and otherwise stops and passes the final value to the
 * stored callback. setLogListener must be called before any other method here, because myLogcat
 * calls logListener without a null check; release() cancels pending polls and all requests.
 */
package com.pelvania.tvclould.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.pelvania.tvclould.CctvTVCloudConstant;
import com.pelvania.tvclould.listener.OnPrintLogString;
import com.pelvania.tvclould.param.BindBean;
import com.pelvania.tvclould.param.DeviceInfo;
import com.pelvania.tvclould.param.ScanBean;
import com.pelvania.tvclould.param.UnBindBean;
import com.pelvania.tvclould.result.BaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.ClearScreenModel;
import request.RequestClient;

/**
 * Shared state lives on one instance reached through getInstance: the bind callback, the poll
 * handler and the log filter, while the bind parameters are kept in static CloudDLNADATA fields.
 */
@Keep
public class CCTVCloudDVManager {

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly built instance.
     */
    public static volatile CCTVCloudDVManager instance = null;

    /**
     * Message what-code that QrCodePollHandler turns into a qrCodeState call.
     */
    public static final int GET_QRCODE_STATE = 1001;
    /**
     * Written by every setBindDevice call and read by qrCodeState, so only the most recent bind or
     * cancel-bind caller receives the polled QR state.
     */
    public BaseCallback<Integer> mOnBindDeviceCallback;
    public static String TAG="CCTVCloud.DVManager";
    /**
     * Set true when bind-state polling starts and false when a qrCodeState response ends it.
     */
    public boolean isGetQrCodeState;
    /**
     * Bound to the main looper, so handleMessage and every poll it starts are dispatched on the
     * main thread.
     */
    public Handler mHandler;
    /**
     * Log filter compared against the level passed to myLogcat; it is set only through
     * setLogListener.
     */
    public int level;
    public OnPrintLogString logListener;
    public boolean flag;

    /**
     * The handler takes the main looper explicitly, so the instance can be built on any thread,
     * including one with no Looper.
     */
    public CCTVCloudDVManager(){
        this.mHandler = new QrCodePollHandler(this, Looper.getMainLooper());
    }

    /**
     * The first null check avoids locking after creation; the second, inside the lock, stops two
     * threads that both passed the first check from creating two instances.
     */
    public static CCTVCloudDVManager getInstance(){
        if (instance == null){
            synchronized (CCTVCloudDVManager.class){
                if (instance == null){
                    instance = new CCTVCloudDVManager();
                }
            }
        }

        return instance;
    }

    /**
     * Passing null removes every pending message, so a scheduled GET_QRCODE_STATE poll will not
     * fire, and cancelAll drops requests still in flight.
     */
    public void release(){
        mHandler.removeCallbacksAndMessages(null);//清空所有消息及回调
        //断开网络请求
        RequestClient.getInstance().cancelAll();
    }

    /**
     * Example: with the filter set to ERROR, myLogcat(ERROR, s) is printed and myLogcat(INFO, s)
     * is dropped; with the filter set to INFO both are printed.
     */
    public void myLogcat(int level, String log){
        // INFO 级别时输出全部日志，否则只输出与设置级别相同的日志
        if (this.level == CctvTVCloudConstant.LOG.INFO){
            logListener.printLogString(log);
            return;
        }

        if (this.level == level){
            logListener.printLogString(log);
        }
    }
    /**
     * Logs at INFO, so these lines appear only when the filter is INFO.
     */
    public void myLogcat(String logStr){
        myLogcat( CctvTVCloudConstant.LOG.INFO, logStr);
        return;
    }

    /**
     * Must be called before any method that logs, since every request method begins with a
     * myLogcat call.
     */
    public void setLogListener(int level,OnPrintLogString logString){
        this.level = level;
        this.logListener = logString;
    }
    /**
     * 设置绑定设备
     * @param nickname
     * @param onBindDeviceCallback
     */
    public void bindDevice(String userId, String uuid, String nickname, BaseCallback<Integer> onBindDeviceCallback) {
        myLogcat("CCTVCloud 调用 确认绑定设备 方法。");
        // Binding and cancelling share setBindDevice and the bind endpoint; bindDevice sends
        // bind_flag 1 and cancelBindDevice sends 0.
        int bind_flag = 1;
        setBindDevice(userId, uuid, bind_flag, nickname, onBindDeviceCallback);
    }

    /**
     * 设置绑定设备
     * @param onBindDeviceCallback
     */
    public void bindDevice(String userId, String uuid, BaseCallback<Integer> onBindDeviceCallback) {
        myLogcat("CCTVCloud 调用 确认绑定设备 方法。");
        int bind_flag = 1;
        // An empty string is sent and stored as the nickname when none is given.
        setBindDevice(userId, uuid, bind_flag, "", onBindDeviceCallback);
    }

    /**
     * 取消绑定设备
     * @param onUnBindDeviceCallback
     */
    public void cancelBindDevice(String userId, String uuid, BaseCallback<Integer> onUnBindDeviceCallback) {
        myLogcat("CCTVCloud 调用 取消绑定设备 方法。");
        // Goes through the same bind path, so a successful cancel also starts QR state polling and
        // replaces mOnBindDeviceCallback.
        int bind_flag = 0;
        setBindDevice(userId, uuid, bind_flag, "", onUnBindDeviceCallback);
    }

    /**
     * 取消绑定设备
     * @param nickname
     * @param onUnBindDeviceCallback
     */
    public void cancelBindDevice(String userId, String uuid,String nickname, BaseCallback<Integer> onUnBindDeviceCallback) {
        myLogcat("CCTVCloud 调用 取消绑定设备 方法。");
        int bind_flag = 0;
        setBindDevice(userId, uuid, bind_flag, nickname, onUnBindDeviceCallback);
    }

    /**
     * 获取绑定列表
     * @param onGetBindDeviceCallback
     */
    public void getBindList(String userId, BaseCallback<List<DeviceInfo>> onGetBindDeviceCallback) {
        myLogcat("CCTVCloud 调用 获取绑定列表 方法。");
        // Side effect: overwrites the shared USER_ID even though only the request body uses userId
        // here.
        CctvTVCloudConstant.CloudDLNADATA.USER_ID = userId;//设置唯一标识
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);//用户唯一标识
        JSONObject jsonObject = new JSONObject(params);
        String jsonObj = jsonObject.toString();
        myLogcat("CCTVCloud 方法：获取绑定列表。\n传入参数：" + jsonObj);

        RequestClient.getInstance().post("/cloudps/api/device/v1/list", jsonObj, new ClearScreenModel() {
            @Override
            public void onFailure(int resState, String failed) {
                myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 方法：获取绑定列表。\n报错数据：code:" + resState + " - failed：" + failed);

                onGetBindDeviceCallback.onError(resState, failed);
            }

            @Override
            public void onResponse(String responseText) {
                myLogcat("CCTVCloud 方法：获取绑定列表。\n返回数据：" + responseText);
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    int result = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");

                    // A result of 0 means success; any other value is passed to onError together
                    // with the server message.
                    if (result == 0) {
                        JSONArray jArray = jsonObject.getJSONArray("data");//设备列表
                        myLogcat("CCTVCloud 方法：获取绑定列表 Success data： " + jArray);

                        int size = jArray.length();
                        ArrayList<DeviceInfo> list = new ArrayList<>();

                        // Each array element becomes one DeviceInfo in server order; an empty
                        // array yields an empty list passed to onSuccess.
                        for (int i = 0; i < size; i++) {
                            JSONObject temp = jArray.getJSONObject(i);
                            String device_id = null;
                            if (!temp.isNull("device_id")){
                                device_id = temp.getString("device_id");
                            }

                            String device_name = null;
                            if (!temp.isNull("device_name")) {
                                device_name = temp.getString("device_name");
                            }

                            // A missing or null device_state becomes -1, and missing id or name
                            // stay null, so one incomplete entry does not abort the list.
                            int device_state = -1;
                            if (!temp.isNull("device_state")) {
                                device_state = temp.getInt("device_state");
                            }

                            myLogcat("CCTVCloud 方法：获取绑定列表 Success data-device_id： " + jArray);
                            myLogcat("CCTVCloud 方法：获取绑定列表 Success data-device_name： " + jArray);

                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.setTVDeviceID(device_id);//DLNA 设备ID
                            deviceInfo.setTVDeviceName(device_name);//DLNA 设备名称
                            deviceInfo.setTVDeviceState(device_state);//DLNA 设备状态信息
                            list.add(deviceInfo);
                        }

                        onGetBindDeviceCallback.onSuccess(list);
                    } else {
                        myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 方法：获取绑定列表。\n报错数据：code:" + result + " - message：" + message);

                        onGetBindDeviceCallback.onError(result, message);
                    }
                } catch (JSONException ex) {
                    myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 方法：获取绑定列表。\n catch 错误信息：" + ex.getMessage());

                    // The callback learns of the parse error as code -1 before the exception is
                    // rethrown as unchecked to the RequestClient caller.
                    onGetBindDeviceCallback.onError(-1, ex.getMessage());
                    throw new RuntimeException(ex);
                }
            }
        });
    }

    /**
     * 解绑设备
     * @param device_id
     * @param onUnbindDeviceCallback
     */
    public void unbindDevice(String userId,String device_id, BaseCallback<UnBindBean> onUnbindDeviceCallback) {
        myLogcat("CCTVCloud 调用 解绑设备 方法。");
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);//用户唯一标识
        params.put("device_id", device_id);//设备标识
        JSONObject jsonObject = new JSONObject(params);
        String jsonObj = jsonObject.toString();
        myLogcat("CCTVCloud 方法：解绑设备。\n传入参数：" + jsonObj);

        RequestClient.getInstance().post("/cloudps/api/device/v1/unbind", jsonObj, new ClearScreenModel() {
            @Override
            public void onFailure(int resState, String failed) {
                myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 方法：解绑设备。\n报错数据：code:" + resState + " - failed：" + failed);

                onUnbindDeviceCallback.onError(resState, failed);
            }

            @Override
            public void onResponse(String responseText) {
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    int result = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");

                    if (result == 0) {
                        // data must be a JSON object here; if it is missing or of another type,
                        // getJSONObject throws and the catch reports -1.
                        JSONObject jsonObjData = jsonObject.getJSONObject("data");

                        myLogcat("CCTVCloud 方法：解绑设备 Success ");

                        UnBindBean unBindBean = new UnBindBean();
                        // Absent or null fields default to unbind_state -1 and unbind_result false
                        // rather than failing the call.
                        int unbind_state = -1;
                        if (!jsonObjData.isNull("unbind_state")) {
                            unbind_state = jsonObjData.getInt("unbind_state");
                        }

                        boolean unbind_result = false;
                        if (!jsonObjData.isNull("unbind_result")) {
                            unbind_result = jsonObjData.getBoolean("unbind_result");
                        }

                        unBindBean.setUnbind_state(unbind_state);//解绑状态
                        unBindBean.setUnbind_result(unbind_result);//解绑结果

                        onUnbindDeviceCallback.onSuccess(unBindBean);
                    } else {
                        myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 方法：解绑设备。\n报错数据：code:" + result + " - message：" + message);

                        onUnbindDeviceCallback.onError(result, message);
                    }
                } catch (JSONException ex) {
                    myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 方法：解绑设备。\n catch 错误信息：" + ex.getMessage());

                    onUnbindDeviceCallback.onError(-1, ex.getMessage());
                    // Rethrown after the callback has already received onError, so callers see
                    // both the error callback and the exception.
                    throw new RuntimeException(ex);
                }
            }
        });
    }

    /**
     * 设置绑定设备
     * @param nickname
     * @param onBindDeviceCallback
     */
    public void setBindDevice(String userId, String uuid,int bind_flag, String nickname, BaseCallback<Integer> onBindDeviceCallback) {
        myLogcat("CCTVCloud 调用 设置绑定设备 方法。");
        // Kept in a field instead of only being captured, because the later polling responses in
        // qrCodeState must reach the same callback.
        mOnBindDeviceCallback = onBindDeviceCallback;
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("uuid", uuid);
        params.put("nickname", nickname);
        params.put("bind_flag", bind_flag);
        JSONObject jsonObject = new JSONObject(params);
        String jsonObj = jsonObject.toString();
        myLogcat("CCTVCloud 方法：绑定设备。\n传入参数：" + jsonObj);

        //设置二维码参数
        CctvTVCloudConstant.CloudDLNADATA.USER_ID = userId;//设置唯一标识
        // This uuid is what qrCodeState sends on every poll, so it must be set before polling
        // begins.
        CctvTVCloudConstant.CloudDLNADATA.UUID = uuid;//设置UUID
        CctvTVCloudConstant.CloudDLNADATA.NICKNAME = nickname;//设置昵称
        RequestClient.getInstance().post("/cloudps/api/device/v1/bind", jsonObj, new ClearScreenModel() {
            @Override
            public void onFailure(int resState, String failed) {
                myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 调用方法：绑定设备。\n报错数据：code:" + resState + " - failed：" + failed);

                // Null-checked because the field is shared and may be set to null by a caller
                // passing null.
                if (mOnBindDeviceCallback != null){
                    mOnBindDeviceCallback.onError(resState, failed);
                }
            }

            @Override
            public void onResponse(String responseText) {
                myLogcat("CCTVCloud 方法：绑定设备。\n返回数据：" + responseText);
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    int result = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");

                    if (result == 0) {
                        JSONObject jsonObjData = jsonObject.getJSONObject("data");
                        myLogcat("CCTVCloud 绑定设备：二维码状态 Success data： " + jsonObjData);
                        BindBean bindBean = new BindBean();

                        int qrcode_state = -1;
                        if (!jsonObjData.isNull("qrcode_state")) {
                            qrcode_state = jsonObjData.getInt("qrcode_state");
                        }

                        boolean bind_result = false;
                        if (!jsonObjData.isNull("bind_result")) {
                            bind_result = jsonObjData.getBoolean("bind_result");
                        }

                        bindBean.setQrcode_state(qrcode_state);//二维码状态，int
                        bindBean.setBind_result(bind_result);//绑定结果

                        // Polling starts only when bind_result is true; the first poll fires about
                        // 1000 ms later, and the callback's onSuccess comes only from qrCodeState.
                        if (bind_result){
                            isGetQrCodeState = true;//内部调用二维码状态
                            mHandler.sendEmptyMessageDelayed(GET_QRCODE_STATE, 1000);
                        }
                    } else {
                        myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 调用方法：绑定设备。\n报错数据：code:" + result + " - message：" + message);

                        if (mOnBindDeviceCallback != null){
                            mOnBindDeviceCallback.onError(result, message);
                        }
                    }
                } catch (JSONException ex) {
                    myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 方法：绑定设备。\n catch 错误信息：" + ex.getMessage());

                    if (mOnBindDeviceCallback != null){
                        mOnBindDeviceCallback.onError(-1, ex.getMessage());
                    }
                    // The exception is rethrown after the stored callback, if any, has been given
                    // code -1.
                    throw new RuntimeException(ex);
                }
            }
        });
    }

    /**
     * 扫描二维码
     * @param nickname
     * @param onReqQrCodeCallback
     */
    public void qrCodeScanned(@NonNull String userId, @NonNull String uuid, String nickname, BaseCallback<ScanBean> onReqQrCodeCallback) {
        // Unlike setBindDevice, a scan reports its result straight to its own callback and never
        // starts polling.
        myLogcat("CCTVCloud 调用 扫描二维码 方法。");
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("uuid", uuid);
        params.put("nickname", nickname);
        JSONObject jsonObject = new JSONObject(params);
        String jsonObj = jsonObject.toString();
        myLogcat("CCTVCloud 方法：扫描二维码。\n传入参数：" + jsonObj);

        //设置二维码参数
        CctvTVCloudConstant.CloudDLNADATA.USER_ID = userId;//设置唯一标识
        // Overwrites the shared uuid, so any bind poll that runs after this call queries this
        // uuid.
        CctvTVCloudConstant.CloudDLNADATA.UUID = uuid;//设置UUID
        CctvTVCloudConstant.CloudDLNADATA.NICKNAME = nickname;//设置昵称
        RequestClient.getInstance().post("/cloudps/api/qrcode/v1/scan", jsonObj, new ClearScreenModel() {
            @Override
            public void onFailure(int resState, String failed) {
                myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 方法：扫描二维码。\n--报错数据：code:" + resState + " - failed：" + failed);

                onReqQrCodeCallback.onError(resState, failed);
            }

            @Override
            public void onResponse(String responseText) {
                myLogcat("CCTVCloud 方法：扫描二维码。\n返回数据：" + responseText);
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    int result = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");

                    // Same envelope as the other calls: result 0 carries a data object, anything
                    // else goes to onError with the message.
                    if (result == 0) {
                        JSONObject jsonObjData = jsonObject.getJSONObject("data");
                        myLogcat("CCTVCloud 方法：扫描二维码 Success");
                        ScanBean scanBean = new ScanBean();

                        int qrcode_state = -1;
                        if (!jsonObjData.isNull("qrcode_state")) {
                            qrcode_state = jsonObjData.getInt("qrcode_state");
                        }

                        boolean scan_result = false;
                        if (!jsonObjData.isNull("scan_result")) {
                            scan_result = jsonObjData.getBoolean("scan_result");
                        }

                        scanBean.setQrcode_state(qrcode_state);//二维码状态，int
                        scanBean.setScan_result(scan_result);//扫描结果

                        // Missing qrcode_state or scan_result arrive as -1 and false rather than
                        // as an error.
                        onReqQrCodeCallback.onSuccess(scanBean);
                    } else {
                        myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 方法：扫描二维码。\n--报错数据：code:" + result + " - message：" + message);

                        onReqQrCodeCallback.onError(result, message);
                    }
                } catch (JSONException ex) {
                    myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 方法：扫描二维码。\n--catch 错误信息：" + ex.getMessage());

                    onReqQrCodeCallback.onError(-1, ex.getMessage());
                    throw new RuntimeException(ex);
                }
            }
        });
    }

    /**
     * 获取二维码状态
     */
    public void qrCodeState() {
        myLogcat("CCTVCloud 调用 二维码状态 方法。");
        // Takes the uuid last stored by setBindDevice or qrCodeScanned; it has no parameter, so it
        // depends on one of those having run first.
        String uuid = CctvTVCloudConstant.CloudDLNADATA.UUID;

        HashMap<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        JSONObject jsonObject = new JSONObject(params);
        String jsonObj = jsonObject.toString();
        myLogcat("CCTVCloud 方法：二维码状态。\n传入参数：" + jsonObj);

        RequestClient.getInstance().post("/cloudps/api/qrcode/v1/state", jsonObj, new ClearScreenModel() {
            @Override
            public void onFailure(int resState, String failed) {
                myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 调用方法：二维码状态。\n报错数据：code:" + resState + " - failed：" + failed);

                if (mOnBindDeviceCallback != null){
                    mOnBindDeviceCallback.onError(resState, failed);
                }
            }

            @Override
            public void onResponse(String responseText) {
                myLogcat("CCTVCloud 方法：二维码状态。\n返回数据：" + responseText);
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    int result = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");

                    // Unlike the other endpoints, data is a plain integer status here, and getInt
                    // throws if it is an object.
                    if (result == 0) {
                        int data = jsonObject.getInt("data");
                        myLogcat("CCTVCloud 方法：二维码状态 Success data： " + data);

                        // 201、202 时继续轮询二维码状态
                        if (data == 201 || data == 202) {
                            // Each response schedules at most one next poll, so only one poll is
                            // pending at a time; example: answers 201, 202, 5 give three requests
                            // about a second apart and then onSuccess(5).
                            mHandler.sendEmptyMessageDelayed(GET_QRCODE_STATE, 1000);
                        } else {
                            isGetQrCodeState = false;
                            // Clearing the whole queue also drops any duplicate poll scheduled by
                            // an overlapping bind call.
                            mHandler.removeCallbacksAndMessages(null);//取消获取二维码状态回调

                            if (mOnBindDeviceCallback != null){
                                mOnBindDeviceCallback.onSuccess(data);
                            }
                        }
                    } else {
                        // A non-zero result also ends polling, and the result code itself is
                        // delivered to onSuccess as the final status.
                        isGetQrCodeState = false;
                        mHandler.removeCallbacksAndMessages(null);//取消获取二维码状态回调

                        if (mOnBindDeviceCallback != null){
                            mOnBindDeviceCallback.onSuccess(result);
                        }
                    }
                } catch (JSONException ex) {
                    myLogcat(CctvTVCloudConstant.LOG.ERROR,"CCTVCloud 方法：二维码状态。\n catch 错误信息：" + ex.getMessage());

                    // A parse failure schedules another poll before reporting -1 and rethrowing,
                    // so polling goes on after a malformed response.
                    mHandler.sendEmptyMessageDelayed(GET_QRCODE_STATE, 1000);

                    if (mOnBindDeviceCallback != null){
                        mOnBindDeviceCallback.onError(-1, ex.getMessage());
                    }
                    throw new RuntimeException(ex);
                }
            }
        });
    }

    /**
     * Static nested class holding an explicit owner reference instead of an inner class; it turns
     * the GET_QRCODE_STATE message into a qrCodeState call on the looper it was built with.
     */
    public static class QrCodePollHandler extends Handler {
        private final CCTVCloudDVManager owner;

        public QrCodePollHandler(CCTVCloudDVManager owner, Looper looper) {
            super(looper);
            this.owner = owner;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Any other what-code is ignored, so only GET_QRCODE_STATE messages trigger a poll.
            if (msg.what == GET_QRCODE_STATE){
                owner.qrCodeState();
            }
        }
    }
}
