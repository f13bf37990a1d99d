/*
 * Reports, at most once per stored flag, the clipboard text that marks an install channel.
 * reportLaunchChannel loads a JSON string map from RemoteConfig through getChannelConfig and stops
 * if the hard-coded key already holds "1". Otherwise it writes that flag back, then asks
 * getClipboardChannel for marked clipboard text and, if there is any, sends an act_clipboard
 * event. Each method first asks PatchRedirectCenter for a redirector and, if one is returned,
 * hands the call to it and skips its own body.
 */
package app.channel.report;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

import app.common.AppHolder;
import app.common.GsonUtil;
import app.config.flags.RemoteConfig;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PageReporter2;
import app.home.cache.ClipboardUtils;

public class ChannelReporter {
    public static final String CLIPBOARD_REPORT_MARK = "ysp_report:on";
    public static final String REPORTED_VALUE = "1";
    public static String TAG;

    static {
        // TAG is assigned only when no redirector is returned; otherwise this block leaves it
        // null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16357, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            TAG = "ChannelReporter";
        }
    }

    public interface ChannelConfigKeys {
        String channelConfigKey = "app_launch_channel_config";
        String emptyChannelConfig = "";
    }

    public static HashMap<String, String> getChannelConfig() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16357, (short) 3);
        if (iPatchRedirector != null) {
            return (HashMap) iPatchRedirector.redirect((short) 3);
        }
        // An unset key yields the empty default, so null is returned without rewriting the stored
        // value.
        String configJson = RemoteConfig.getString(ChannelConfigKeys.channelConfigKey, "");
        HashMap<String, String> map = null;
        if (TextUtils.isEmpty(configJson)) {
            return null;
        }
        try {
            // The anonymous TypeToken subclass carries the HashMap<String,String> type to Gson;
            // malformed JSON throws, the exception is swallowed, and map stays null.
            map = (HashMap<String, String>) GsonUtil.getGson().fromJson(configJson, new TypeToken<HashMap<String, String>>() {
                {
                    IPatchRedirector typeRedirector = PatchRedirectCenter.getRedirector(16358, (short) 1);
                    if (typeRedirector != null) {
                        typeRedirector.redirect((short) 1, this);
                    }
                }
            }.getType());
        } catch (Exception unused) {
        }
        // Unreadable or empty config is cleared
        if (map == null || map.isEmpty()) {
            RemoteConfig.saveConfigJson(ChannelConfigKeys.channelConfigKey, "");
        }
        // For example, stored text "{}" gives an empty map that is cleared yet still returned,
        // while unparsable text is cleared and null is returned.
        return map;
    }

    public static String getClipboardChannel() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16357, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4);
        }
        String clipboardText = ClipboardUtils.getClipboardText(AppHolder.provide());
        if (TextUtils.isEmpty(clipboardText)) {
            return null;
        }
        // This is a substring test for the same text as CLIPBOARD_REPORT_MARK, and the whole
        // clipboard text is returned as the channel.
        if (clipboardText.contains("ysp_report:on")) {
            return clipboardText;
        }
        return null;
    }

    // Reports the clipboard channel at most once per app version
    public static void reportLaunchChannel() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16357, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2);
            return;
        }
        HashMap<String, String> config = getChannelConfig();
        // Other keys of an existing map are kept and saved back together with the flag.
        if (config == null || config.isEmpty()) {
            config = new HashMap<>();
        } else if (TextUtils.equals(config.get("3.1.9.25908"), "1")) {
            return;
        }
        // The flag is saved before the clipboard is read, so a launch without marked text still
        // counts and later calls return at the check above.
        config.put("3.1.9.25908", "1");
        RemoteConfig.saveConfigJson(ChannelConfigKeys.channelConfigKey, GsonUtil.getGson().toJson(config));
        String channel = getClipboardChannel();
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel_origin", channel);
        PageReporter2.reportEvent("act_clipboard", null, PageIdProvider.getPageId(), map);
    }

    public ChannelReporter() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16357, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
