/*
 * Gives the app one shared object for casting a video to a bound TV and then controlling it:
 * start, pause, resume, seek, stop, volume, mute, and starting or stopping audio-vivid listening.
 * Each control method forwards to the DLNA manager singleton and adapts that manager's
 * BaseCallback result into the caller's CloudBaseCallback, logging each success. checkDeviceOnline
 * fetches the user's bind list and races it against a one-second timeout runnable; the two share
 * the hasGetDeviceList flag and the deviceOnlineResultCb field. startVideoPlay serializes a
 * ClientInfo, built from device identifiers and the user id, to JSON and sends it with the video
 * fields. Each method, constructor and callback first asks PatchRedirectCenter for a redirector,
 * and method bodies skip their own logic when one is returned.
 */
package com.tencent.qqlive.module.cloud;

import android.content.Context;
import android.text.TextUtils;

import com.pelvania.tvclould.listener.OnDLNAStateListener;
import com.pelvania.tvclould.manager.CCTVCloudDVManager;
import com.pelvania.tvclould.manager.CCTVTVCloudDLNAManager;
import com.pelvania.tvclould.param.DeviceInfo;
import com.pelvania.tvclould.param.PSBean;
import com.pelvania.tvclould.result.BaseCallback;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.dlna.VideoInfo;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.List;

import app.eventbus.index.log.api.LogHelper;
import app.common.GsonUtil;
import app.ui.util.DeviceUtils;

public class CloudDlnaPlayManager {
    /**
     * Lazily created by getInstance and null until its first call; the field is public, so an
     * assignment from elsewhere replaces the shared instance.
     */
    public static CloudDlnaPlayManager manager;
    /**
     * The online-check callback still waiting for an answer. checkDeviceOnline sets it, and the
     * timeout runnable reports to it and then clears it. The bind-list callbacks also clear it, so
     * a timeout that runs afterwards finds nothing to notify.
     */
    public DeviceOnlineResultCb deviceOnlineResultCb;
    /**
     * Set to false at the start of each online check, and set to true once the bind-list request
     * answers with either success or error; the timeout runnable reads it to decide whether it
     * still has to report offline.
     */
    public boolean hasGetDeviceList;
    /**
     * One runnable, built in the constructor and shared by every check on this instance;
     * checkDeviceOnline posts it with a 1000 ms delay and the bind-list callbacks remove it.
     */
    public Runnable checkDeviceOnlineTimeout;

    /**
     * Collects IMEI, Android ID and serial from DeviceUtils into a new holder, which getClientInfo
     * nests inside the client description.
     */
    private AndroidDeviceInfo getAndroidDeviceInfo(Context context) {
        // Looks up a redirector with this fixed pair of numbers. When one is returned, the call
        // and its arguments go to it and its result is cast and returned. The DeviceUtils lookups
        // below therefore run only when no redirector is registered.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 3);
        if (iPatchRedirector != null) {
            return (AndroidDeviceInfo) iPatchRedirector.redirect((short) 3, this, context);
        }
        AndroidDeviceInfo androidDeviceInfo = new AndroidDeviceInfo();
        androidDeviceInfo.imei = DeviceUtils.getImei();
        androidDeviceInfo.android_id = DeviceUtils.getAndroidId();
        androidDeviceInfo.serial = DeviceUtils.getSerial();
        return androidDeviceInfo;
    }

    /**
     * Builds the client description that startVideoPlay turns into JSON: a fixed app key, the
     * system string, the nested device identifiers and the caller's user id. Nothing here checks
     * userId, so null or empty values go into the description as given.
     */
    private ClientInfo getClientInfo(Context context, String userId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 4);
        if (iPatchRedirector != null) {
            return (ClientInfo) iPatchRedirector.redirect((short) 4, this, context, userId);
        }
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.app_key = "YOUR_APP_KEY";
        clientInfo.system = "android";
        // A nested object rather than a string, so serializing the ClientInfo also serializes the
        // three identifier strings beneath this field.
        clientInfo.android_device_id = getAndroidDeviceInfo(context);
        clientInfo.user_id = userId;
        return clientInfo;
    }

    /**
     * Returns the shared instance, creating it on first use with double-checked locking on the
     * class object.
     */
    public static CloudDlnaPlayManager getInstance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 2);
        if (iPatchRedirector != null) {
            return (CloudDlnaPlayManager) iPatchRedirector.redirect((short) 2);
        }
        // The outer check avoids taking the class lock once the instance exists. The inner check,
        // made while holding the lock, stops two threads that both saw null from each constructing
        // an instance.
        if (manager == null) {
            synchronized (CloudDlnaPlayManager.class) {
                if (manager == null) {
                    manager = new CloudDlnaPlayManager();
                }
            }
        }
        return manager;
    }

    /**
     * Reports through the callback whether deviceId appears in userId's bind list with state 1.
     * The answer comes from the list request's callback, or as false from the timeout runnable if
     * the list has not answered within 1000 ms.
     */
    public void checkDeviceOnline(final String userId, final String deviceId, final DeviceOnlineResultCb deviceOnlineResultCb) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 16);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 16, this, userId, deviceId, deviceOnlineResultCb);
            return;
        }
        // Cleared on every call, before the input check, so from this point the shared flag
        // describes the newest check rather than an earlier one.
        this.hasGetDeviceList = false;
        // Null or empty ids short-circuit. The callback, if given, gets false at once, and neither
        // the timeout nor the bind-list request is started, so the stored callback field is left
        // as it was.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(deviceId)) {
            if (deviceOnlineResultCb != null) {
                deviceOnlineResultCb.onResult(false);
                return;
            }
            return;
        }
        // Stored in the field only so the timeout runnable can reach it; the list callbacks below
        // report to the captured parameter instead.
        this.deviceOnlineResultCb = deviceOnlineResultCb;
        // Posted before the request is sent, so a reply that comes back quickly can still remove
        // it. If no answer arrives within 1000 ms, the runnable reports false to the stored
        // callback.
        HandlerUtils.postDelayed(this.checkDeviceOnlineTimeout, 1000L);
        // Requests the devices bound to userId; the anonymous callback captures
        // deviceOnlineResultCb and deviceId from the final parameters.
        CCTVCloudDVManager.getInstance().getBindList(userId, new BaseCallback<List<DeviceInfo>>() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10723, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this, deviceOnlineResultCb, deviceId);
                }
            }

            @Override
            public void onError(int code, String msg) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10723, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this, Integer.valueOf(code), msg);
                    return;
                }
                // Marks the list as answered and cancels the timeout before reporting. If the
                // runnable has not yet run, it will not also report for this check.
                CloudDlnaPlayManager.this.hasGetDeviceList = true;
                HandlerUtils.removeCallbacks(CloudDlnaPlayManager.this.checkDeviceOnlineTimeout);
                CloudDlnaPlayManager.this.deviceOnlineResultCb = null;
                // A bind-list error is reported as offline rather than passed on, so the caller
                // sees the same false for a failed lookup as for an offline TV.
                DeviceOnlineResultCb target = deviceOnlineResultCb;
                if (target != null) {
                    target.onResult(false);
                }
            }

            // Does the same bookkeeping as onError, then searches the bind list in order for the
            // requested TV id.
            public void onSuccess(List<DeviceInfo> list) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10723, (short) 3);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 3, this, list);
                    return;
                }
                CloudDlnaPlayManager.this.hasGetDeviceList = true;
                HandlerUtils.removeCallbacks(CloudDlnaPlayManager.this.checkDeviceOnlineTimeout);
                CloudDlnaPlayManager.this.deviceOnlineResultCb = null;
                // A null list is treated like a list without the device, and the result falls
                // through to false below.
                if (list != null) {
                    for (DeviceInfo deviceInfo : list) {
                        // TextUtils.equals treats two nulls as equal and a null against a non-null
                        // as unequal. The first entry whose TV id matches decides the result, and
                        // later duplicates are ignored. Example: deviceId "A" with entries A(state
                        // 0) then A(state 1) reports false, taken from the first entry.
                        if (TextUtils.equals(deviceInfo.getTVDeviceID(), deviceId)) {
                            DeviceOnlineResultCb target = deviceOnlineResultCb;
                            if (target != null) {
                                // Only state 1 counts as online; any other value, for example 0 or
                                // 2, reports false.
                                target.onResult(deviceInfo.getTVDeviceState() == 1);
                                return;
                            }
                            return;
                        }
                    }
                }
                // Reached when the list is null, empty or holds no entry with the requested TV id.
                DeviceOnlineResultCb target = deviceOnlineResultCb;
                if (target != null) {
                    target.onResult(false);
                }
            }
        });
    }

    /**
     * Passes the string argument unchanged to the DLNA manager's closeListenAudioVivid and relays
     * the outcome to cloudBaseCallback. Passing a null callback means the outcome is discarded
     * after logging.
     */
    public void closeListenAudioVivid(String str, final CloudBaseCallback<PSBean> cloudBaseCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, this, str, cloudBaseCallback);
        } else {
            CCTVTVCloudDLNAManager.getInstance().closeListenAudioVivid(str, new BaseCallback<PSBean>() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10721, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this, cloudBaseCallback);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10721, (short) 2);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 2, this, Integer.valueOf(code), msg);
                        return;
                    }
                    // The error code and message are passed through unchanged; this wrapper does
                    // no mapping of error values.
                    CloudBaseCallback target = cloudBaseCallback;
                    if (target != null) {
                        target.onError(code, msg);
                    }
                }

                public void onSuccess(PSBean psBean) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10721, (short) 3);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 3, this, psBean);
                        return;
                    }
                    // The log line reads psBean's state and result before the caller's callback is
                    // checked, so it runs even when no callback was supplied.
                    LogHelper.logDebug("TVCloudModule", "closeListenAudioVivid onSuccess " + psBean.getPs_state() + " | " + psBean.isPs_result());
                    CloudBaseCallback target = cloudBaseCallback;
                    if (target != null) {
                        target.onSuccess(psBean);
                    }
                }
            });
        }
    }

    /**
     * Sends the fixed "LOWER" command to setVolume with no step size or target level, so the size
     * of each change is left to the DLNA manager.
     */
    public void decreaseVolume(final CloudBaseCallback<PSBean> cloudBaseCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this, cloudBaseCallback);
        } else {
            CCTVTVCloudDLNAManager.getInstance().setVolume("LOWER", new BaseCallback<PSBean>() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10730, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this, cloudBaseCallback);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10730, (short) 2);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 2, this, Integer.valueOf(code), msg);
                        return;
                    }
                    CloudBaseCallback target = cloudBaseCallback;
                    if (target != null) {
                        target.onError(code, msg);
                    }
                }

                public void onSuccess(PSBean psBean) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10730, (short) 3);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 3, this, psBean);
                        return;
                    }
                    LogHelper.logDebug("TVCloudModule", "decreaseVolume onSuccess " + psBean.getPs_state() + " | " + psBean.isPs_result());
                    CloudBaseCallback target = cloudBaseCallback;
                    if (target != null) {
                        target.onSuccess(psBean);
                    }
                }
            });
        }
    }

    /**
     * Mirror of decreaseVolume that sends "RAISE"; the two differ only in that string, their
     * redirector numbers and their log text.
     */
    public void increaseVolume(final CloudBaseCallback<PSBean> cloudBaseCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, cloudBaseCallback);
        } else {
            CCTVTVCloudDLNAManager.getInstance().setVolume("RAISE", new BaseCallback<PSBean>() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10729, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this, cloudBaseCallback);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10729, (short) 2);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 2, this, Integer.valueOf(code), msg);
                        return;
                    }
                    CloudBaseCallback target = cloudBaseCallback;
                    if (target != null) {
                        target.onError(code, msg);
                    }
                }

                public void onSuccess(PSBean psBean) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10729, (short) 3);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 3, this, psBean);
                        return;
                    }
                    LogHelper.logDebug("TVCloudModule", "increaseVolume onSuccess " + psBean.getPs_state() + " | " + psBean.isPs_result());
                    CloudBaseCallback target = cloudBaseCallback;
                    if (target != null) {
                        target.onSuccess(psBean);
                    }
                }
            });
        }
    }

    /**
     * Forwards the mute flag as given to setMute and relays the PSBean result the same way the
     * volume methods do.
     */
    public void muteVolume(boolean mute, final CloudBaseCallback<PSBean> cloudBaseCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 13);
        if (iPatchRedirector != null) {
            // Primitive arguments are boxed before they reach the redirector, here as Boolean;
            // seek does the same with Long.
            iPatchRedirector.redirect((short) 13, this, Boolean.valueOf(mute), cloudBaseCallback);
        } else {
            CCTVTVCloudDLNAManager.getInstance().setMute(mute, new BaseCallback<PSBean>() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10731, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this, cloudBaseCallback);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10731, (short) 2);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 2, this, Integer.valueOf(code), msg);
                        return;
                    }
                    CloudBaseCallback target = cloudBaseCallback;
                    if (target != null) {
                        target.onError(code, msg);
                    }
                }

                public void onSuccess(PSBean psBean) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10731, (short) 3);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 3, this, psBean);
                        return;
                    }
                    LogHelper.logDebug("TVCloudModule", "muteVolume onSuccess " + psBean.getPs_state() + " | " + psBean.isPs_result());
                    CloudBaseCallback target = cloudBaseCallback;
                    if (target != null) {
                        target.onSuccess(psBean);
                    }
                }
            });
        }
    }

    /**
     * Relays to the DLNA manager's pause and adapts its PSBean result into the caller's callback.
     */
    public void pause(final CloudBaseCallback<PSBean> cloudBaseCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, cloudBaseCallback);
            return;
        }
        // Held in a local only for this call; each call fetches the singleton again, and this
        // class keeps no reference to the manager.
        CCTVTVCloudDLNAManager dlnaManager = CCTVTVCloudDLNAManager.getInstance();
        dlnaManager.pause(new BaseCallback<PSBean>() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10724, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this, cloudBaseCallback);
                }
            }

            @Override
            public void onError(int code, String msg) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10724, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this, Integer.valueOf(code), msg);
                    return;
                }
                CloudBaseCallback target = cloudBaseCallback;
                if (target != null) {
                    target.onError(code, msg);
                }
            }

            public void onSuccess(PSBean psBean) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10724, (short) 3);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 3, this, psBean);
                    return;
                }
                // The log label is pausePlay rather than the method name, so search the logs for
                // that text.
                LogHelper.logDebug("TVCloudModule", "pausePlay onSuccess " + psBean.getPs_state() + " | " + psBean.isPs_result());
                CloudBaseCallback target = cloudBaseCallback;
                if (target != null) {
                    target.onSuccess(psBean);
                }
            }
        });
    }

    /**
     * Calls the DLNA manager's play with no arguments. Unlike startVideoPlay, which sends the full
     * video data through setDataAndPlay, this passes no content.
     */
    public void resume(final CloudBaseCallback<PSBean> cloudBaseCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, cloudBaseCallback);
            return;
        }
        CCTVTVCloudDLNAManager dlnaManager = CCTVTVCloudDLNAManager.getInstance();
        dlnaManager.play(new BaseCallback<PSBean>() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10725, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this, cloudBaseCallback);
                }
            }

            @Override
            public void onError(int code, String msg) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10725, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this, Integer.valueOf(code), msg);
                    return;
                }
                CloudBaseCallback target = cloudBaseCallback;
                if (target != null) {
                    target.onError(code, msg);
                }
            }

            public void onSuccess(PSBean psBean) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10725, (short) 3);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 3, this, psBean);
                    return;
                }
                // Logged under the label play, which matches the manager call rather than this
                // method's name.
                LogHelper.logDebug("TVCloudModule", "play onSuccess " + psBean.getPs_state() + " | " + psBean.isPs_result());
                CloudBaseCallback target = cloudBaseCallback;
                if (target != null) {
                    target.onSuccess(psBean);
                }
            }
        });
    }

    /**
     * position goes to the manager untouched, with no clamping or unit conversion. This differs
     * from startVideoPlay, which multiplies its start offset by 1000.
     */
    public void seek(long position, final CloudBaseCallback<PSBean> cloudBaseCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, Long.valueOf(position), cloudBaseCallback);
            return;
        }
        CCTVTVCloudDLNAManager dlnaManager = CCTVTVCloudDLNAManager.getInstance();
        dlnaManager.seek(position, new BaseCallback<PSBean>() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10727, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this, cloudBaseCallback);
                }
            }

            @Override
            public void onError(int code, String msg) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10727, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this, Integer.valueOf(code), msg);
                    return;
                }
                CloudBaseCallback target = cloudBaseCallback;
                if (target != null) {
                    target.onError(code, msg);
                }
            }

            public void onSuccess(PSBean psBean) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10727, (short) 3);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 3, this, psBean);
                    return;
                }
                LogHelper.logDebug("TVCloudModule", "seek onSuccess " + psBean.getPs_state() + " | " + psBean.isPs_result());
                CloudBaseCallback target = cloudBaseCallback;
                if (target != null) {
                    target.onSuccess(psBean);
                }
            }
        });
    }

    /**
     * Registers an adapter on the DLNA manager that relays progress and play-state events to
     * cloudDlnaListener. A null listener still installs the adapter, which then only logs progress
     * and drops the events.
     */
    public void setDlnaListener(final CloudDlnaListener cloudDlnaListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, cloudDlnaListener);
            return;
        }
        CCTVTVCloudDLNAManager dlnaManager = CCTVTVCloudDLNAManager.getInstance();
        // The adapter captures cloudDlnaListener, so changing listeners means calling this method
        // again to install a new adapter.
        dlnaManager.setDLNAStateListener(new OnDLNAStateListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10728, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this, cloudDlnaListener);
                }
            }

            @Override
            public void onProgressChange(long position, long liveTimestamp, long duration) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10728, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this, Long.valueOf(position), Long.valueOf(liveTimestamp), Long.valueOf(duration));
                    return;
                }
                // Progress events are logged on every callback, while play-state changes below are
                // forwarded without logging.
                LogHelper.logDebug("TVCloudModule", "onProgressChange position=" + position + ", liveTimestamp=" + liveTimestamp + ", duration=" + duration);
                CloudDlnaListener target = cloudDlnaListener;
                if (target != null) {
                    // The three values are forwarded in the same order and form in which they
                    // arrive.
                    target.onProgressChange(position, liveTimestamp, duration);
                }
            }

            @Override
            public void onPlayStateChange(int state) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10728, (short) 3);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 3, this, Integer.valueOf(state));
                    return;
                }
                CloudDlnaListener target = cloudDlnaListener;
                if (target != null) {
                    // state is passed through as the raw integer from the DLNA manager; no mapping
                    // happens here.
                    target.onPlayStateChange(state);
                }
            }
        });
    }

    /**
     * Counterpart of closeListenAudioVivid: forwards the string to the manager's start call and
     * relays the PSBean result in the same way.
     */
    public void startListenAudioVivid(String str, final CloudBaseCallback<PSBean> cloudBaseCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 14);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 14, this, str, cloudBaseCallback);
        } else {
            CCTVTVCloudDLNAManager.getInstance().startListenAudioVivid(str, new BaseCallback<PSBean>() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10720, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this, cloudBaseCallback);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10720, (short) 2);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 2, this, Integer.valueOf(code), msg);
                        return;
                    }
                    CloudBaseCallback target = cloudBaseCallback;
                    if (target != null) {
                        target.onError(code, msg);
                    }
                }

                public void onSuccess(PSBean psBean) {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10720, (short) 3);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 3, this, psBean);
                        return;
                    }
                    LogHelper.logDebug("TVCloudModule", "startListenAudioVivid onSuccess " + psBean.getPs_state() + " | " + psBean.isPs_result());
                    CloudBaseCallback target = cloudBaseCallback;
                    if (target != null) {
                        target.onSuccess(psBean);
                    }
                }
            });
        }
    }

    /**
     * Starts playback on the TV identified by deviceInfo, sending the user credentials, a JSON
     * client description and the video fields in a single setDataAndPlay call. videoInfo and
     * deviceInfo are read directly, so both must be non-null.
     */
    public void startVideoPlay(Context context, String userId, String token, DeviceInfo deviceInfo, VideoInfo videoInfo, final CloudBaseCallback<PSBean> cloudBaseCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, context, userId, token, deviceInfo, videoInfo, cloudBaseCallback);
            return;
        }
        // setDataAndPlay takes its arguments by position, in this order: userId, token, client
        // JSON, play URL, TV id, highBitrateId, start offset, live flag, title, video id, a fixed
        // false, then the callback. skipStart times 1000L is computed in long arithmetic, so 90
        // becomes 90000. A fresh ClientInfo is built and serialized with GsonUtil's Gson on every
        // call.
        CCTVTVCloudDLNAManager.getInstance().setDataAndPlay(userId, token, GsonUtil.getGson().toJson(getClientInfo(context, userId)), videoInfo.videoPlayUrl, deviceInfo.getTVDeviceID(), videoInfo.highBitrateId, videoInfo.skipStart * 1000L, videoInfo.isLive, videoInfo.title, videoInfo.id, false, new BaseCallback<PSBean>() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10719, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this, cloudBaseCallback);
                }
            }

            @Override
            public void onError(int code, String msg) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10719, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this, Integer.valueOf(code), msg);
                    return;
                }
                CloudBaseCallback target = cloudBaseCallback;
                if (target != null) {
                    target.onError(code, msg);
                }
            }

            public void onSuccess(PSBean psBean) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10719, (short) 3);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 3, this, psBean);
                    return;
                }
                // Logged under the label startPlay rather than the method name.
                LogHelper.logDebug("TVCloudModule", "startPlay onSuccess " + psBean.getPs_state() + " | " + psBean.isPs_result());
                CloudBaseCallback target = cloudBaseCallback;
                if (target != null) {
                    target.onSuccess(psBean);
                }
            }
        });
    }

    /**
     * Relays to the DLNA manager's stop and adapts its PSBean result into the caller's callback.
     */
    public void stop(final CloudBaseCallback<PSBean> cloudBaseCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, cloudBaseCallback);
            return;
        }
        CCTVTVCloudDLNAManager dlnaManager = CCTVTVCloudDLNAManager.getInstance();
        dlnaManager.stop(new BaseCallback<PSBean>() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10726, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this, cloudBaseCallback);
                }
            }

            @Override
            public void onError(int code, String msg) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10726, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this, Integer.valueOf(code), msg);
                    return;
                }
                CloudBaseCallback target = cloudBaseCallback;
                if (target != null) {
                    target.onError(code, msg);
                }
            }

            public void onSuccess(PSBean psBean) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10726, (short) 3);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 3, this, psBean);
                    return;
                }
                // Failures take the onError path above and are never logged; only successes reach
                // this log line.
                LogHelper.logDebug("TVCloudModule", "stop onSuccess " + psBean.getPs_state() + " | " + psBean.isPs_result());
                CloudBaseCallback target = cloudBaseCallback;
                if (target != null) {
                    target.onSuccess(psBean);
                }
            }
        });
    }

    /**
     * Besides the redirector hook, the constructor's only work is creating the timeout runnable.
     * It is public, but getInstance is what hands out the shared instance that the runnable and
     * the fields belong to.
     */
    public CloudDlnaPlayManager() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10735, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // Reports the device as offline when the bind list has not arrived in time.
        this.checkDeviceOnlineTimeout = new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(10722, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CloudDlnaPlayManager.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(10722, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this);
                    return;
                }
                // Acts only when no bind-list answer has arrived since checkDeviceOnline last
                // cleared the flag; otherwise the list callback has already reported and cleared
                // the field.
                if (!CloudDlnaPlayManager.this.hasGetDeviceList) {
                    if (CloudDlnaPlayManager.this.deviceOnlineResultCb != null) {
                        // Reads the field rather than a captured value, so it reports to whichever
                        // callback the newest check stored.
                        CloudDlnaPlayManager.this.deviceOnlineResultCb.onResult(false);
                    }
                    // Cleared after reporting, so a later run of this runnable before the next
                    // check finds nothing to notify.
                    CloudDlnaPlayManager.this.deviceOnlineResultCb = null;
                }
            }
        };
    }

    /**
     * Callback for checkDeviceOnline; online is true only when the first bind-list entry matching
     * the TV id has state 1.
     */
    public interface DeviceOnlineResultCb {
        void onResult(boolean online);
    }

    /**
     * Holder for three device identifier strings. getAndroidDeviceInfo fills its public fields
     * directly, and the constructor sets none of them.
     */
    public static class AndroidDeviceInfo {
        public String android_id;
        public String imei;
        public String serial;

        public AndroidDeviceInfo() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10732, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Client description that startVideoPlay serializes to JSON; getClientInfo fills every field
     * before serialization.
     */
    public static class ClientInfo {
        /**
         * A nested identifier object, so the serialized client description contains the three
         * identifier strings beneath this field.
         */
        public AndroidDeviceInfo android_device_id;
        public String app_key;
        public String system;
        public String user_id;

        public ClientInfo() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10733, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }
    }
}
