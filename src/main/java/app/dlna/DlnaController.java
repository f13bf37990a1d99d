/*
 * Declares the casting controller contract: device search and selection, casting a video, playback
 * and volume control, and listener registration, together with the small value types those calls
 * exchange. The nested classes keep their own fields. Like the rest of the package, each nested
 * constructor and method first asks PatchRedirectCenter for a redirector and, if one is returned,
 * passes the call to it and skips the local body, so on that path none of the field assignments
 * below take place.
 */
package app.dlna;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.route.RouteUriData;
import app.route.SchemeRouter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;
import com.tencent.videolite.android.reportapi.EventFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DlnaController {
    /**
     * Mode codes 0 through 11, where each MODE_n equals n.
     */
    int MODE_0 = 0;
    int MODE_1 = 1;
    int MODE_2 = 2;
    int MODE_3 = 3;
    int MODE_4 = 4;
    int MODE_5 = 5;
    int MODE_6 = 6;
    int MODE_7 = 7;
    int MODE_8 = 8;
    int MODE_9 = 9;
    int MODE_10 = 10;
    int MODE_11 = 11;

    void initialize(Context context);
    void attachView(FragmentActivity activity, EventFragment fragment, ViewGroup container);

    void setFinishListener(FinishListener listener);
    /**
     * Unlike setFinishListener, this takes an int code alongside the listener, and
     * FinishListener.onFinish also receives an int code.
     */
    void addFinishListener(int code, FinishListener listener);

    // 搜索设备
    void startDeviceSearch(Context context);
    void stopSearch2(Context context);

    void searchDevices(Context context);

    // 设备相关
    AbsDlnaDevice getCurrentDevice();
    List<AbsDlnaDevice> getDeviceList2();
    int getDeviceStatus(AbsDlnaDevice device);
    void connect(AbsDlnaDevice device);
    void disconnect();

    void unbind(Context context);
    
    boolean isCasting();

    // 视频相关
    boolean castVideo2(Context context, String vid, DlnaVideoInfo video, PlayStateListener listener, int delay);
    void setVideoInfo(DlnaVideoInfo videoInfo);

    /**
     * The mode parameter carries PlayModeDef, a source-only annotation, so nothing checks the int
     * at runtime.
     */
    void playAt(int index, @PlayModeDef int mode, FinishListener listener);
    boolean isJumpAllowed(PageJumpInfo jumpInfo);

    // 播放控制
    void play();
    void pause();

    void setVolume3(int volume);

    int getVolume2();

    // 播放状态相关
    int getPlayState();
    int getPosition();
    int getDuration();
    int resolveSeekMode(boolean ff, boolean rw);
    boolean isSupportedMode(@PlayModeDef int mode);
    void setLoopMode(boolean loopMode, boolean autoNext);
    void setAutoReconnect(boolean autoReconnect);

    // 状态监听
    void addStateListener(PlayStateListener listener);
    void removeStateListener(PlayStateListener listener);

    /**
     * 添加监听
     *
     * @param listener 列表变化监听
     */
    void addListChangeListener(ListChangeListener listener);

    /**
     * 移除监听
     *
     * @param listener 列表变化监听
     */
    void removeListChangeListener(ListChangeListener listener);

    void addAudioPositionListener(AudioPositionListener listener);

    void removeAudioPositionListener(AudioPositionListener listener);

    void showDeviceDialog(Context context, PlayerObserver2 observer, boolean firstFlag, boolean secondFlag, boolean thirdFlag);

    void setPendingJumpInfo(PageJumpInfo jumpInfo);

    /**
     * Observer passed to showDeviceDialog.
     */
    interface PlayerObserver2 {

        void onChange();

        int contextHash();

        boolean isSeekBackDrmCast();

    }

    interface FinishListener {

        void onFinish(int code);

    }

    /**
     * 播放状态监听器
     */
    interface PlayStateListener {

        /**
         * playSate carries a state code and a message, as laid out in PlayStateInfo.
         */
        void onPlayStateChange(DlnaVideoInfo videoInfo, int state, PlayStateInfo playSate);

    }

    interface AudioPositionListener {

        void onAudioPositionInfoChanged(AudioPositionInfo info);

        void onListenAudioResultChanged(int result, boolean reportCloud);
    }

    void setJumpInfo(PageJumpInfo pendingJumpInfo);

    /**
     * Abstract listener with a string-keyed tag map, so callers can attach data to a listener
     * instance; subclasses only have to implement onListChange.
     */
    abstract class ListChangeListener {

        public static final String TAG_LISTENER = "tag_listener";

        public HashMap<String, Object> tagMap;

        public ListChangeListener() {
            // 存在热补丁时转由补丁处理
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10516, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
                return;
            }
            // Without this map, addTag and remoteTag would throw NullPointerException.
            tagMap = new HashMap<>();
        }

        public void addTag(String key, Object object) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10516, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, key, object);
                return;
            }
            // An existing entry under the same key is overwritten, and HashMap accepts null keys
            // and values.
            tagMap.put(key, object);
        }

        public Object remoteTag(String key) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10516, (short) 3);
            if (redirector != null) {
                return redirector.redirect((short) 3, this, key);
            }
            // This removes as well as returns the entry, so a second call with the same key yields
            // null, as does a key that was never added.
            return tagMap.remove(key);
        }

        public abstract void onListChange(boolean isCloseEarPhone);
    }

    /**
     * Pairs a state code with a message. A new instance has state 0, which is STATE_IDLE, and a
     * null message, because the constructor assigns neither.
     */
    class PlayStateInfo {
        /**
         * Source-retention annotation with no members; it is dropped at compile time and enforces
         * nothing.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface PlayStateDef { }

        public static final int STATE_IDLE = 0;
        public static final int STATE_PLAYING = 1;
        public static final int STATE_PAUSED = 2;
        public static final int STATE_STOPPED = 3;
        public static final int STATE_ERROR = 4;

        public int state;
        public String message;

        public PlayStateInfo() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10518, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Describes a page to navigate to: a type code, a target class and object, an enabled flag,
     * and optionally a scheme URL that setUrl parses into source. The getters that read source
     * return null until a URL with the needed parts has been set.
     */
    class PageJumpInfo {
        public static final int TYPE_ACTIVITY = 1;
        public static final int TYPE_H5 = 2;
        public static final int TYPE_FRAGMENT = 3;
        public static final int TYPE_SERVICE = 4;

        public static final String VIDEO_DETAIL_ACTIVITY_CLASS = "com.tencent.videolite.android.business.videodetail.VideoDetailActivity";

        public String url;
        public RouteUriData source;
        public int type;
        public Class targetClass;
        public Object target;
        public boolean enabled;

        /**
         * The from argument is stored as target. enabled starts true, and url and source stay null
         * until setUrl runs.
         */
        public PageJumpInfo(int type, Class targetClass, Object from) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10514, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, new Object[]{this, type, targetClass, from});
                return;
            }
            this.type = type;
            this.targetClass = targetClass;
            this.target = from;
            this.enabled = true;
        }

        public String getUrl() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10514, (short) 2);
            if (redirector != null) {
                return (String) redirector.redirect((short) 2, this);
            }
            return url;
        }

        public Map<String, String> getParams() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10514, (short) 4);
            if (redirector != null) {
                return (Map) redirector.redirect((short) 4, this);
            }
            // Query parameters come from the parsed source URI, not from the raw url field. With
            // no source or no URI the result is null rather than an empty map.
            if (source != null && source.uri != null) {
                return SchemeRouter.parseQueryParams(source.uri);
            }
            return null;
        }

        public String getName() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10514, (short) 5);
            if (redirector != null) {
                return (String) redirector.redirect((short) 5, this);
            }
            // Name lookup order: a parsed activity name wins. Otherwise, for TYPE_ACTIVITY, the
            // result is targetClass.toString(), which gives text like "class a.b.C" rather than
            // the bare name, and targetClass must then be non-null. Any other type yields null.
            if (source != null && source.activityName != null) {
                return source.activityName;
            }

            if (type == TYPE_ACTIVITY) {
                return targetClass.toString();
            }

            return null;
        }

        public Class getTargetClass() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10514, (short) 9);
            if (redirector != null) {
                return (Class) redirector.redirect((short) 9, this);
            }
            return targetClass;
        }

        public Object getTarget() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10514, (short) 10);
            if (redirector != null) {
                return redirector.redirect((short) 10, this);
            }
            return target;
        }

        public int getType() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10514, (short) 8);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 8, this);
            }
            return type;
        }

        public boolean isEnabled() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10514, (short) 6);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 6, this);
            }
            return enabled;
        }

        public void setUrl(String url) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10514, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, url);
                return;
            }
            // Replaces url and source together, so getParams and getName always reflect the latest
            // URL.
            this.url = url;
            this.source = SchemeRouter.parseSchemeUri(url);
        }

        public void setEnabled(boolean enabled) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10514, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this, enabled);
                return;
            }
            this.enabled = enabled;
        }

    }

    /**
     * Plain position snapshot: vodTime and liveTime are strings, while curTime is a long that
     * defaults to 0.
     */
    class AudioPositionInfo {

        public String itemId;
        // 点播当前时间
        public String vodTime;
        // 直播当前时间
        public String liveTime;
        public long curTime;

        @NonNull
        @Override
        public String toString() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10513, (short) 2);
            if (redirector != null) {
                return (String) redirector.redirect((short) 2, this);
            }
            // Builds a one-line dump of all four fields, and null strings print as the text null.
            return "AudioPositionInfo{" +
                    "itemId='" + itemId +
                    ", vodTime='" + vodTime +
                    ", liveTime='" + liveTime +
                    ", curTime='" + curTime +
                    '}';
        }

        public AudioPositionInfo() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10513, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Source-only marker for the mode ints taken by playAt and isSupportedMode; it lists no
     * allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PlayModeDef {
    }

    void selectDevice(AbsDlnaDevice device);

    void fillPositionInfo(AudioPositionInfo posInfo);

    AudioPositionInfo getAudioPositionInfo();

    AbsDlnaDevice getLastDevice();

    boolean isSeekBackDrmCast();

    List<AbsDlnaDevice> getDeviceListFor(Context aimActivity);

    void setChannelMuted(int channelType, boolean enable);
}
