/*
 * Converts between the DLNA module's device, video and audio-position types and the app's own
 * models, and builds the JSON payload attached to cloud-TV play requests. Every method is static
 * and first asks PatchRedirectCenter for a redirector under its own slot. When one is returned,
 * the call is handed to it and its result replaces the method body. buildPlayItems and
 * buildPlayItemsWithVivid both go through buildClientJson, which reads the current account and
 * device identifiers. No state is kept between calls.
 */
package app.cast.dlna;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.dlna.DeviceInfo;
import com.tencent.qqlive.module.dlna.DlnaPlayListener;
import com.tencent.qqlive.module.dlna.ListenAudioPositionInfo;
import com.tencent.qqlive.module.dlna.VideoInfo;
import com.tencent.videolite.android.datamodel.model.AbsDlnaDevice;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;
import com.tencent.videolite.android.dlna.ListenAudioVivid;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.ui.util.DeviceUtils;
import app.dlna.DlnaController.AudioPositionInfo;
import app.dlna.DlnaController.PlayStateInfo;
import app.dlna.device.CctvDevice;

import org.json.JSONException;
import org.json.JSONObject;

import org.cybergarage.upnp.std.av.server.object.item.ClientItemNode;

public class DlnaConverter {

    /**
     * Instances carry no fields, so constructing one only performs the redirector check.
     */
    public DlnaConverter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Wraps each DeviceInfo with toDlnaDevice and keeps the input order. A null list yields an
     * empty list, never null. A null element is passed to toDlnaDevice as it is.
     */
    public static ArrayList<AbsDlnaDevice> toDeviceList(List<DeviceInfo> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 7);
        if (redirector != null) {
            return (ArrayList<AbsDlnaDevice>) redirector.redirect((short) 7, list);
        }
        ArrayList<AbsDlnaDevice> devices = new ArrayList<>();
        if (list == null) {
            return devices;
        }
        for (int i = 0; i < list.size(); i++) {
            devices.add(toDlnaDevice(list.get(i)));
        }
        return devices;
    }

    /**
     * Returns true as soon as any device has a positive selected time; for example, times of 0, 0
     * and 1700 give true. A null or empty list, or one where every time is zero or negative, gives
     * false.
     */
    public static boolean hasSelectedDevice(List<DeviceInfo> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, list);
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSelectedTime() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isCloudTvDevice(DeviceInfo device) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, device);
        }
        // Classification rests only on the UDN containing the substring "cctv". A null device or a
        // null UDN counts as not cloud TV.
        return device != null && device.getUdn() != null && device.getUdn().contains("cctv");
    }

    public static AudioPositionInfo toAudioPositionInfo(ListenAudioPositionInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 15);
        if (redirector != null) {
            return (AudioPositionInfo) redirector.redirect((short) 15, info);
        }
        // Null in gives null out, so callers must handle a missing position.
        if (info == null) {
            return null;
        }
        AudioPositionInfo audioInfo = new AudioPositionInfo();
        audioInfo.itemId = info.getItemId();
        audioInfo.liveTime = info.getLiveTime();
        audioInfo.vodTime = info.getVodTime();
        audioInfo.curTime = info.getCurTime();
        return audioInfo;
    }

    public static PlayStateInfo toErrorInfo(DlnaPlayListener.ExtraInfo extraInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 13);
        if (redirector != null) {
            return (PlayStateInfo) redirector.redirect((short) 13, extraInfo);
        }
        // Stays null when extraInfo is null. Otherwise the error code is normalised by
        // mapErrorCode and the message is copied unchanged.
        PlayStateInfo info = null;
        if (extraInfo != null) {
            info = new PlayStateInfo();
            info.state = mapErrorCode(extraInfo.errCode);
            info.message = extraInfo.errMsg;
        }
        return info;
    }

    public static int mapErrorCode(int errCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14, new Object[]{Integer.valueOf(errCode)});
        }
        int state;
        // Codes 0 through 4 pass through unchanged. Any other code, such as -1 or 7, collapses to
        // 0, so an unknown error is indistinguishable from code 0.
        switch (errCode) {
            case 0:
                state = 0;
                break;
            case 1:
                state = 1;
                break;
            case 2:
                state = 2;
                break;
            case 3:
                state = 3;
                break;
            case 4:
                state = 4;
                break;
            default:
                state = 0;
                break;
        }
        return state;
    }

    public static VideoInfo toVideoInfo(DlnaVideoInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 10);
        if (redirector != null) {
            return (VideoInfo) redirector.redirect((short) 10, info);
        }
        // Field-by-field copy into the module's VideoInfo, including highBitrateId; null in gives
        // null out.
        VideoInfo videoInfo = null;
        if (info != null) {
            videoInfo = new VideoInfo();
            videoInfo.isLive = info.isLive;
            videoInfo.isHls = info.isHls;
            videoInfo.videoPlayUrl = info.videoPlayUrl;
            videoInfo.id = info.id;
            videoInfo.title = info.title;
            videoInfo.skipStart = info.skipStart;
            videoInfo.skipEnd = info.skipEnd;
            videoInfo.duration = info.duration;
            videoInfo.properties = info.properties;
            videoInfo.highBitrateId = info.highBitrateId;
        }
        return videoInfo;
    }

    public static int mapPlayerType(int playType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, new Object[]{Integer.valueOf(playType)});
        }
        int type;
        // Values 1 through 9 map to themselves, 10 maps to 11, and anything else, including 0 and
        // negatives, maps to 0. For example, mapPlayerType(10) returns 11 and mapPlayerType(12)
        // returns 0.
        switch (playType) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            case 4:
                type = 4;
                break;
            case 5:
                type = 5;
                break;
            case 6:
                type = 6;
                break;
            case 7:
                type = 7;
                break;
            case 8:
                type = 8;
                break;
            case 9:
                type = 9;
                break;
            case 10:
                type = 11;
                break;
            default:
                type = 0;
        }
        return type;
    }

    public static DlnaVideoInfo toDlnaVideoInfo(VideoInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 11);
        if (redirector != null) {
            return (DlnaVideoInfo) redirector.redirect((short) 11, info);
        }
        // Copies the same fields as toVideoInfo except highBitrateId, which is left unset on the
        // result. buildClientJson therefore emits no player block for this object unless
        // highBitrateId is set afterwards. pid is also not filled here.
        DlnaVideoInfo videoInfo = null;
        if (info != null) {
            videoInfo = new DlnaVideoInfo();
            videoInfo.isLive = info.isLive;
            videoInfo.isHls = info.isHls;
            videoInfo.videoPlayUrl = info.videoPlayUrl;
            videoInfo.id = info.id;
            videoInfo.title = info.title;
            videoInfo.skipStart = info.skipStart;
            videoInfo.skipEnd = info.skipEnd;
            videoInfo.duration = info.duration;
            videoInfo.properties = info.properties;
        }
        return videoInfo;
    }

    public static AbsDlnaDevice toCloudTvDevice(com.pelvania.tvclould.param.DeviceInfo deviceInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 9);
        if (redirector != null) {
            return (AbsDlnaDevice) redirector.redirect((short) 9, deviceInfo);
        }
        // The device is wrapped without any null check, so CctvDevice receives whatever is passed.
        return new CctvDevice(deviceInfo);
    }

    public static AbsDlnaDevice toDlnaDevice(DeviceInfo deviceInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 8);
        if (redirector != null) {
            return (AbsDlnaDevice) redirector.redirect((short) 8, deviceInfo);
        }
        // Every DeviceInfo, null included, becomes a new DlnaDeviceAdapter; toDeviceList relies on
        // this one-to-one mapping.
        return new DlnaDeviceAdapter(deviceInfo);
    }

    public static List<ClientItemNode> buildPlayItems(DlnaVideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 4);
        if (redirector != null) {
            return (List<ClientItemNode>) redirector.redirect((short) 4, videoInfo);
        }
        // Always returns a single-item list. The node calls run in this order before the JSON text
        // is attached through U. No vivid is passed, so the payload has either a player block or
        // only the client block.
        List<ClientItemNode> items = new ArrayList<>();
        ClientItemNode playItem = new ClientItemNode();
        playItem.O0();
        playItem.N0();
        playItem.N("cctv");
        JSONObject json = buildClientJson(videoInfo, null);
        playItem.U(json.toString());
        items.add(playItem);
        return items;
    }


    public static List<ClientItemNode> buildPlayItemsWithVivid(DlnaVideoInfo info, ListenAudioVivid vivid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 5);
        if (redirector != null) {
            return (List<ClientItemNode>) redirector.redirect((short) 5, info, vivid);
        }
        // Builds the same node as buildPlayItems but passes vivid, so a non-null vivid yields an
        // event block instead of a player block.
        ClientItemNode playItem = new ClientItemNode();
        playItem.O0();
        playItem.N0();
        playItem.N("cctv");
        JSONObject json = buildClientJson(info, vivid);
        playItem.U(json.toString());
        List<ClientItemNode> items = new ArrayList<>();
        items.add(playItem);
        return items;
    }

    public static JSONObject buildClientJson(DlnaVideoInfo videoInfo, ListenAudioVivid vivid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(780, (short) 6);
        if (redirector != null) {
            return (JSONObject) redirector.redirect((short) 6, videoInfo, vivid);
        }
        // The payload shape depends on the inputs. With vivid, it carries an event of type
        // ListenAudioVivid holding the enum constant's name, plus item_id taken from
        // videoInfo.pid. Without vivid, it gets a player block only when highBitrateId is
        // non-empty. The client block is attempted in every case.
        JSONObject root = new JSONObject();
        try {
            if (vivid != null) {
                JSONObject event = new JSONObject();
                event.put("type", "ListenAudioVivid");
                event.put("value", vivid.name());
                root.put("event", event);
                root.put("item_id", videoInfo.pid);
            } else if (!TextUtils.isEmpty(videoInfo.highBitrateId)) {
                JSONObject player = new JSONObject();
                player.put("type", videoInfo.isLive ? "live" : "vod");
                // skipStart is multiplied by 1000 before the cast to long, so a skipStart of 12
                // becomes a seek_to of 12000. "vod" is written whenever isLive is false.
                player.put("seek_to", (long) (videoInfo.skipStart * 1000));
                player.put("high_bitrate_id", videoInfo.highBitrateId);
                root.put("player", player);
            }


            JSONObject client = new JSONObject();
            client.put("app_key", "YOUR_APP_KEY");
            client.put("system", "android");
            // user_id is the current account's inner token id, or an empty string when
            // getCurrentUserAccount returns null.
            client.put("user_id", AccountManager.getInstance().getCurrentUserAccount() != null ? AccountManager.getInstance().getCurrentUserAccount().getInnerTokenId() : "");

            // Device identifiers are grouped under android_device_id, each taken directly from
            // DeviceUtils with no fallback here.
            JSONObject deviceId = new JSONObject();
            deviceId.put("imei", DeviceUtils.getImei());
            deviceId.put("android_id", DeviceUtils.getAndroidId());
            deviceId.put("serial", DeviceUtils.getSerial());
            client.put("android_device_id", deviceId);
            root.put("client", client);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }
}
