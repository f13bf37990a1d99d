/*
 * Bridges the app's cast controller interface to singleton DLNA, cloud-TV and pending-play
 * managers, keeping only light session state here. The chosen device, video, single play listener,
 * state-listener set, last state value and pending dialog callback live in fields that several
 * methods read and write. A cast starts with connect or selectDevice choosing castDevice, then
 * castVideo2 registers the SDK play listener once and starts playback. SDK play-state events reach
 * only the listener passed to castVideo2, while setVolume3 fans a state out to listeners added
 * through addStateListener. showDeviceDialog stores a callback that selectDevice or
 * startDeviceSearch later fires or clears.
 */
package app.cast.dlna;

import org.cybergarage.upnp.std.av.server.object.item.ClientItemNode;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.account.AccountManager;
import projection.ui.ProjectTvDialog;
import app.dlna.DlnaController;
import app.split.SplitScreenHelper;
import com.pelvania.tvclould.param.PSBean;
import com.tencent.qqlive.module.cloud.CastDeviceTypeEvent;
import com.tencent.qqlive.module.cloud.CloudBaseCallback;
import com.tencent.qqlive.module.cloud.CloudDlnaPlayManager;
import com.tencent.qqlive.module.dlna.CastExtraInfo;
import com.tencent.qqlive.module.dlna.DLNAReport;
import com.tencent.qqlive.module.dlna.DeviceInfo;
import com.tencent.qqlive.module.dlna.DeviceListChangeListener;
import com.tencent.qqlive.module.dlna.DlnaDeviceManager;
import com.tencent.qqlive.module.dlna.DlnaLog;
import com.tencent.qqlive.module.dlna.DlnaPlayListener;
import com.tencent.qqlive.module.dlna.DlnaPlayManager;
import com.tencent.qqlive.module.dlna.DlnaPolicyManager;
import com.tencent.qqlive.module.dlna.ListenAudioPositionInfo;
import com.tencent.qqlive.module.dlna.VideoInfo;
import com.tencent.qqlive.modules.login.ListenerMgr;
import com.tencent.videolite.android.account.wrapper.InnerAccount;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowProjectTvDialog;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;
import com.tencent.videolite.android.dlna.CCTVDlnaManager;
import com.tencent.videolite.android.dlna.ListenAudioVivid;
import com.tencent.videolite.android.dlna.ui.ProjectTvActivity;
import com.tencent.videolite.android.reportapi.EventFragment;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Adapts the DLNA SDK to the project-internal {@link DlnaController}.
 * Registers DLNA listener adapters, manages device discovery, and delegates
 * play/seek/volume operations to {@link DlnaPlayManager}.
 */
public class DlnaCastController implements DlnaController {

    /**
     * Created once in the constructor and registered with DlnaPlayManager at most once, so every
     * SDK event goes through this same instance.
     */
    public DlnaPlayListener playListener;

    /**
     * Set by initLogPrinter so the SDK log printer is installed only on the first initialize call.
     */
    public boolean logPrinterSet = false;
    /**
     * Set by registerPlayListener2 so repeated castVideo2 calls never register playListener with
     * the play manager again.
     */
    public boolean playListenerRegistered = false;

    /**
     * Device chosen by connect or selectDevice; castVideo2, setAutoReconnect and getLastDevice
     * read it, and setAutoReconnect needs it non-null.
     */
    public AbsDlnaDevice castDevice;
    /**
     * Created lazily by the first addStateListener call; until then setVolume3 and
     * removeStateListener do nothing with it.
     */
    public ListenerMgr<PlayStateListener> listeners;
    /**
     * The one listener given to castVideo2; SDK play-state events go only here, not to the
     * listeners set.
     */
    public PlayStateListener listener;
    /**
     * Last video from setVideoInfo or castVideo2; reused for STOP reports, Vivid item lists and
     * state notifications.
     */
    public DlnaVideoInfo videoInfo;

    /**
     * Last value passed to setVolume3 and returned by getPlayState, which selectDevice checks.
     */
    public int state;

    /**
     * The adapter converts SDK types through DlnaConverter before handing them to the app-side
     * listener and notifier.
     */
    public DlnaCastController() {
        playListener = new DlnaPlayListener() {
            @Override
            public void onPlayProgressChange(VideoInfo videoInfo, int curSeconds, int totalSeconds) {

            }

            @Override
            public void onPlayStateChange(VideoInfo videoInfo, int playState, ExtraInfo extraInfo) {
                // Reads the listener at event time, so a later castVideo2 redirects events without
                // re-registering; with no listener the event is dropped.
                if (null != listenerOf(DlnaCastController.this)) {
                    listenerOf(DlnaCastController.this).onPlayStateChange(DlnaConverter.toDlnaVideoInfo(videoInfo), DlnaConverter.mapPlayerType(playState), DlnaConverter.toErrorInfo(extraInfo));
                }
            }

            @Override
            public void onListenAudioResultChange(VideoInfo videoInfo, int channel, boolean on) {
                // Routes the SDK result through setChannelMuted, so the channel and flag reach the
                // same notifier the app observes.
                setChannelMuted(channel, on);

            }

            @Override
            public void onAudioPositionInfoChange(VideoInfo videoInfo, ListenAudioPositionInfo listenAudioPositionInfo) {
                // Converts the SDK position object and publishes it to observers added by
                // addAudioPositionListener.
                fillPositionInfo(DlnaConverter.toAudioPositionInfo(listenAudioPositionInfo));
            }
        };
    }

    /**
     * Maps SDK log levels onto LogTools: v, i and w go to info, d to debug, and e to verbose.
     */
    private void initLogPrinter() {
        if (logPrinterSet) {
            return;
        }
        logPrinterSet = true;
        DlnaLog.setLogPrinter(new DlnaLog.LogPrinter() {
            @Override
            public void v(String tag, String msg) {
                LogTools.logInfo2(tag, msg);
            }

            @Override
            public void d(String tag, String msg) {
                LogTools.logDebug2(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                LogTools.logInfo2(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                LogTools.logInfo2(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                LogTools.logVerbose2(tag, msg);
            }
        });
    }

    /**
     * Installs the log printer before starting the device search so the search's own SDK logging
     * is captured.
     */
    @Override
    public void initialize(Context hostContext) {
        initLogPrinter();
        DlnaDeviceManager.getInstance().search(hostContext);
    }

    /**
     * Sends the value to DlnaPlayManager.setPosition and forwards the result code to the listener,
     * which may be null.
     */
    @Override
    public void addFinishListener(int volume, FinishListener finishListener) {
        DlnaPlayManager.getInstance().setPosition(volume, new DlnaPlayManager.OnResultListener() {
            @Override
            public void onFinish(int code) {
                if (null != finishListener) {
                    finishListener.onFinish(code);
                }

            }
        });
    }

    /**
     * Only notifies ListenAudioNotifier observers; no command is sent to the device here.
     */
    @Override
    public void setChannelMuted(int channel, boolean muted) {
        ListenAudioNotifier.getInstance().notifyListenAudioResultChanged(channel, muted);
    }

    /**
     * Shows the dialog inside the given layout; a fragment that is not a CommonFragment is passed
     * as null.
     */
    @Override
    public void attachView(FragmentActivity hostActivity, EventFragment eventFragment, ViewGroup mDlnaLayout) {
        ProjectTvDialog projectTvDialog = new ProjectTvDialog(hostActivity, eventFragment instanceof CommonFragment ? (CommonFragment) eventFragment : null, mDlnaLayout);
        projectTvDialog.show();
    }

    /**
     * get the latest device list
     */
    private List<DeviceInfo> getDeviceList() {
        return DlnaDeviceManager.getInstance().getDeviceList();
    }

    /**
     * get the latest online device list
     */
    private List<DeviceInfo> getOnlineDeviceList() {
        return DlnaDeviceManager.getInstance().getOnLineDeviceList();
    }

    /**
     * Stops the device search on the shared manager; the context argument is not used.
     */
    @Override
    public void stopSearch2(Context context) {
        DlnaDeviceManager.getInstance().stopSearch();
    }

    /**
     * Only online devices are listed; getDeviceList2 gives the same result without a context.
     */
    @Override
    public List<AbsDlnaDevice> getDeviceListFor(Context context) {
        return DlnaConverter.toDeviceList(getOnlineDeviceList());
    }

    /**
     * A preferred device is asked for only when exactly one device is online or the converter
     * reports a selected one. For example, three online devices with none selected yield null
     * without consulting the policy manager.
     */
    @Override
    public AbsDlnaDevice getCurrentDevice() {
        List<DeviceInfo> list = getOnlineDeviceList();
        DeviceInfo preferredDevice = null;
        if (list.size() == 1 || DlnaConverter.hasSelectedDevice(list)) {
            preferredDevice = DlnaPolicyManager.getInstance().getPreferSelectedDevice(list);
        }
        if (preferredDevice != null) {
            return DlnaConverter.toDlnaDevice(preferredDevice);
        }
        return null;
    }

    @Override
    public List<AbsDlnaDevice> getDeviceList2() {
        return DlnaConverter.toDeviceList(getOnlineDeviceList());
    }

    /**
     * Wraps the app listener in an SDK listener and stores the wrapper on it under "tag_listener",
     * so removeListChangeListener can unregister that same instance.
     */
    @Override
    public void addListChangeListener(final ListChangeListener changeListener) {
        DeviceListChangeListener deviceListChangeListener = new DeviceListChangeListener() {
            @Override
            public void onListChange(boolean added) {
                changeListener.onListChange(added);
            }
        };
        changeListener.addTag("tag_listener", deviceListChangeListener);
        DlnaDeviceManager.getInstance().registerListChangeListener(deviceListChangeListener);
    }

    /**
     * Nothing is unregistered when no wrapper is found under the tag.
     */
    @Override
    public void removeListChangeListener(ListChangeListener changeListener) {
        DeviceListChangeListener deviceListChangeListener = (DeviceListChangeListener) changeListener.remoteTag("tag_listener");
        if (null != deviceListChangeListener) {
            DlnaDeviceManager.getInstance().unregisterListChangeListener(deviceListChangeListener);
        }
    }

    /**
     * Only records the device; the play manager receives a device through connect. Any pending
     * callback is then cleared, so it fires at most once per showDeviceDialog.
     */
    @Override
    public void selectDevice(AbsDlnaDevice selectedDevice) {
        boolean needCallOnChange = false;
        // A null, offline or equal device leaves castDevice unchanged.
        if (selectedDevice != null && !selectedDevice.isOffLine() && !selectedDevice.equal(castDevice)) {
            castDevice = selectedDevice;
            needCallOnChange = true;
        }
        if (needCallOnChange) {
            if (sessionCallback != null) {
                sessionCallback.onChange();
            }
        } else if ((getPlayState() == 9
                || (getPlayState() == 10) || (getPlayState() == 6))) {
            if (sessionCallback != null) {
                sessionCallback.onChange();
            }
        }

        sessionCallback = null;
    }

    /**
     * Keeps castDevice and the play manager's device in step.
     */
    @Override
    public void connect(AbsDlnaDevice dlnaDevice) {
        castDevice = dlnaDevice;
        DlnaPlayManager.getInstance().setDevice(dlnaDevice);
    }

    /**
     * Only asks the play manager for the listen-audio position info.
     */
    @Override
    public void disconnect() {
        DlnaPlayManager.getInstance().getListenAudioPositionInfo();
    }

    @Override
    public int getPosition() {
        return DlnaPlayManager.getInstance().getPosition();
    }

    @Override
    public int getVolume2() {
        return DlnaPlayManager.getInstance().getVolume();
    }

    /**
     * Calls DlnaPlayManager.queryVolume and passes its result code to the listener when one is
     * given.
     */
    @Override
    public void setFinishListener(FinishListener finishListener) {
        DlnaPlayManager.getInstance().queryVolume(new DlnaPlayManager.OnResultListener() {
            @Override
            public void onFinish(int code) {
                if (null != finishListener) {
                    finishListener.onFinish(code);
                }

            }
        });
    }

    /**
     * Converts the play manager's cached position info without querying the device.
     */
    @Override
    public AudioPositionInfo getAudioPositionInfo() {
        ListenAudioPositionInfo listenAudioPositionInfo = DlnaPlayManager.getInstance().getLastListenAudioPositionInfo();
        return DlnaConverter.toAudioPositionInfo(listenAudioPositionInfo);
    }

    @Override
    public int getDuration() {
        return DlnaPlayManager.getInstance().getDuration();
    }

    /**
     * get the media types the device supports
     */
    @Override
    public int getDeviceStatus(AbsDlnaDevice device) {
        return device.getSupportMediaType();
    }

    @Override
    public void setVideoInfo(DlnaVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * Sets the listener and video before registering playListener, because its callback reads them
     * through listenerOf. Returns the play manager's result; only success sets the pending-play
     * ready flag that isCasting reports.
     */
    @Override
    public boolean castVideo2(Context context, String accountId, DlnaVideoInfo videoInfo, PlayStateListener playStateListener, int startTime) {
        this.listener = playStateListener;
        this.videoInfo = videoInfo;
        registerPlayListener2();
        // Prepares the CCTV manager with the device stored by connect or selectDevice.
        CCTVDlnaManager.getInstance().init(castDevice);
        CastExtraInfo extraInfo = new CastExtraInfo();
        extraInfo.setCreator("zalneTia");
        // Item nodes are attached only for CCTV devices whose video has a non-empty highBitrateId.
        if (DlnaPlayManager.getInstance().isCCTVDevice()) {
            if (!TextUtils.isEmpty(videoInfo.highBitrateId)) {
                extraInfo.setItemNodeList(DlnaConverter.buildPlayItems(videoInfo));
            }
        }
        String id = null;
        String nickName = null;
        // Without a logged-in account, the id and nickname are passed as null.
        InnerAccount account = AccountManager.getInstance().getInnerAccount();
        if (account != null) {
            id = account.getId();
            nickName = account.getNickName();
        }
        boolean ok = DlnaPlayManager.getInstance().castVideo(context, id, nickName, DlnaConverter.toVideoInfo(videoInfo), extraInfo, startTime);
        if (ok) {
            PendingPlayManager.setReady(true);
        }
        return ok;
    }

    @Override
    public void pause() {
        DlnaPlayManager.getInstance().pause();
    }

    @Override
    public void play() {
        DlnaPlayManager.getInstance().play();
    }

    /**
     * Several listeners can be registered; all are notified by setVolume3.
     */
    @Override
    public void addStateListener(PlayStateListener playStateListener) {
        if (listeners == null) {
            listeners = new ListenerMgr<>();
        }
        listeners.register(playStateListener);
    }

    @Override
    public void removeStateListener(PlayStateListener playStateListener) {
        if (listeners != null) {
            listeners.unregister(playStateListener);
        }
    }

    /**
     * Stores the state first, so getPlayState and selectDevice see it even when no listener is
     * registered. Each listener receives the current video, the state and null extra info.
     */
    @Override
    public void setVolume3(final int state) {
        this.state = state;
        if (listeners != null) {
            listeners.startNotify(new ListenerMgr.INotifyCallback<PlayStateListener>() {
                @Override
                public void onNotify(PlayStateListener listener) {
                    notifyPlayState(listener);
                }

                public void notifyPlayState(PlayStateListener listener) {
                    if (listener != null) {
                        listener.onPlayStateChange(videoInfoOf(DlnaCastController.this), state, null);
                    }
                }
            });
        }
    }

    /**
     * Passes deviceId and speed to DlnaPlayManager.setVolume and forwards its result code to the
     * listener, which may be null.
     */
    @Override
    public void playAt(int deviceId, int speed, FinishListener finishListener) {
        DlnaPlayManager.getInstance().setVolume(deviceId, speed, new DlnaPlayManager.OnResultListener() {
            @Override
            public void onFinish(int code) {
                if (null != finishListener) {
                    finishListener.onFinish(code);
                }

            }
        });
    }

    /**
     * Forwards both flags unchanged to DlnaPlayManager.stop.
     */
    @Override
    public void setLoopMode(boolean clearUri, boolean reset) {
        DlnaPlayManager.getInstance().stop(clearUri, reset);
    }


    /**
     * Releases the CCTV session and clears the ready flag and pending request first, so isCasting
     * returns false from here on. castDevice must be set, as its underlying device is read without
     * a null check.
     */
    @Override
    public void setAutoReconnect(boolean isAuto) {
        CCTVDlnaManager.getInstance().release();
        PendingPlayManager.setReady(false);
        PendingPlayManager.setPendingRequest(null);
        // An SDK DLNA device is only reported as stopped, while a cloud TV device posts a
        // cast-none event.
        if (castDevice.getDevice() instanceof DeviceInfo) {
            DLNAReport.reportOperation("STOP", castDevice, DlnaConverter.toVideoInfo(videoInfo));
        } else if (castDevice.getDevice() instanceof com.pelvania.tvclould.param.DeviceInfo) {
            EventBus.getDefault().post(CastDeviceTypeEvent.createCastNoneEvent());
            // The cloud stop is requested only when isAuto is true; its success and error results
            // are ignored.
            if (isAuto) {
                CloudDlnaPlayManager.getInstance().stop(new CloudBaseCallback<PSBean>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(PSBean psBean) {

                    }
                });
            }
        }
    }

    /**
     * On CCTV devices the item list is rebuilt with Vivid on when mode is true and off otherwise;
     * other devices send extra info with only the creator set. Returns the play manager's result.
     */
    @Override
    public int resolveSeekMode(boolean mode, boolean hasPlayed) {
        CastExtraInfo extraInfo = new CastExtraInfo();
        extraInfo.setCreator("zalneTia");
        if (DlnaPlayManager.getInstance().isCCTVDevice()) {
            List<ClientItemNode> listenAudioItemNodeList;
            if (mode) {
                listenAudioItemNodeList = DlnaConverter.buildPlayItemsWithVivid(videoInfo, ListenAudioVivid.on);
            } else {
                listenAudioItemNodeList = DlnaConverter.buildPlayItemsWithVivid(videoInfo, ListenAudioVivid.off);
            }
            extraInfo.setItemNodeList(listenAudioItemNodeList);
        }
        return DlnaPlayManager.getInstance().listenAudioVivid(extraInfo, mode, hasPlayed);
    }

    /**
     * Observers added here receive both the channel results from setChannelMuted and the positions
     * from fillPositionInfo.
     */
    @Override
    public void addAudioPositionListener(AudioPositionListener audioPositionListener) {
        ListenAudioNotifier.getInstance().registerObserver(audioPositionListener);
    }

    @Override
    public void removeAudioPositionListener(AudioPositionListener audioPositionListener) {
        ListenAudioNotifier.getInstance().unregisterObserver(audioPositionListener);
    }

    @Override
    public void fillPositionInfo(AudioPositionInfo audioPositionInfo) {
        ListenAudioNotifier.getInstance().notifyAudioPositionChanged(audioPositionInfo);
    }

    /**
     * Called from castVideo2 on every cast but registers only the first time.
     */
    private void registerPlayListener2() {
        if (playListenerRegistered) {
            return;
        }
        DlnaPlayManager.getInstance().registerPlayListener(playListener);
        playListenerRegistered = true;
    }

    /**
     * The callback must be stored before the UI opens, because selectDevice and startDeviceSearch consume
     * it later.
     */
    @Override
    public void showDeviceDialog(Context context, PlayerObserver2 sessionCallback,
                                 boolean justMyDevice, boolean isRight, boolean isSeriesVideo) {
        // A series video opens the dialog through an EventBus event; any other video starts
        // ProjectTvActivity.
        this.sessionCallback = sessionCallback;
        if (isSeriesVideo) {
            EventBus.getDefault().post(new ShowProjectTvDialog());
        } else {
            Intent intent = new Intent();
            intent.putExtra("isFromTv", isRight);
            intent.setClass(context, ProjectTvActivity.class);
            // Android requires a new task flag when an activity is started from a context that is
            // not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (justMyDevice) {
                intent.putExtra("fromOneClickCastEntry", true);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Outside split screen, or with a null context, the callback is always cleared. In split
     * screen it is kept when the context's hash differs from the one the callback reports.
     */
    @Override
    public void startDeviceSearch(Context context) {
        if (SplitScreenHelper.isActivitySplit(context) &&
                context != null && sessionCallback != null) {
            // 分屏情况下，如果context和mSessionCallback不能对应起来，那么消失的dialog，就不能把sessionCallback置null
            if (context.hashCode() != sessionCallback.contextHash()) {
                return;
            }
        }
        sessionCallback = null;
    }

    /**
     * This is set by showDeviceDialog, and cleared by selectDevice and by startDeviceSearch.
     */
    public PlayerObserver2 sessionCallback;

    /**
     * Returns the value from setVolume3, not a state queried from the device.
     */
    @Override
    public int getPlayState() {
        return state;
    }

    /**
     * Static accessors that the anonymous listeners in this class use to read the current fields.
     */
    public static DlnaVideoInfo videoInfoOf(DlnaCastController instance) {
        return instance.videoInfo;
    }

    public static PlayStateListener listenerOf(DlnaCastController instance) {
        return instance.listener;
    }

    /**
     * True after a successful castVideo2 and until setAutoReconnect clears the flag.
     */
    @Override
    public boolean isCasting() {
        return PendingPlayManager.isReady();
    }

    /**
     * Without a pending dialog callback the answer is false.
     */
    @Override
    public boolean isSeekBackDrmCast() {
        if (sessionCallback != null) {
            return sessionCallback.isSeekBackDrmCast();
        }
        return false;
    }

    /**
     * This method and those after it delegate to PendingPlayManager, which keeps the pending
     * request and the ready flag.
     */
    @Override
    public void unbind(Context context) {
        PendingPlayManager.playAndNotify(context);
    }

    /**
     * Rebuilds the device from its underlying SDK or cloud object. When castDevice or its
     * underlying object is null it falls back to getCurrentDevice, and any other object type gives
     * null.
     */
    @Override
    public AbsDlnaDevice getLastDevice() {
        Object caster = null;
        if (castDevice != null) {
            caster = castDevice.getDevice();
        }
        if (caster instanceof DeviceInfo) {
            return DlnaConverter.toDlnaDevice((DeviceInfo) caster);
        }
        if (caster instanceof com.pelvania.tvclould.param.DeviceInfo) {
            return DlnaConverter.toCloudTvDevice((com.pelvania.tvclould.param.DeviceInfo) caster);
        }
        if (caster == null) {
            return getCurrentDevice();
        }
        return null;
    }

    @Override
    public void searchDevices(Context context) {
        PendingPlayManager.play(context);
    }

    /**
     * Hands the jump info to PendingPlayManager.clearIfMatches; whether anything is cleared
     * depends on the stored request.
     */
    @Override
    public void setPendingJumpInfo(PageJumpInfo jumpData) {
        PendingPlayManager.clearIfMatches(jumpData);
    }

    @Override
    public boolean isJumpAllowed(PageJumpInfo lastPage) {
        return PendingPlayManager.isSameRequest(lastPage);
    }

    @Override
    public boolean isSupportedMode(int cloudMode) {
        return PendingPlayManager.needsHomeRedirect(cloudMode);
    }

    /**
     * Stores the request that searchDevices, unbind and isJumpAllowed later use; setAutoReconnect
     * resets it to null.
     */
    @Override
    public void setJumpInfo(PageJumpInfo jumpTo) {
        PendingPlayManager.setPendingRequest(jumpTo);
    }
}
