/*
 * Supplies the values behind AppInfoProvider, each from its own source: key-value config entries
 * in KvConfig, GuidManager, ChannelConfig, QimeiManager, screen sizes from DeviceUtils, the
 * report_config JSON read through RemoteConfig, AppContextHolder's start time, and fixed literals.
 * The class keeps no state of its own, so call order does not matter, and each value is fetched
 * again on every call. Every member, the constructor included, first asks PatchRedirectCenter for
 * a redirector under one class key shared by all members and under its own method index, 1 to 42,
 * with no index used twice. When a redirector comes back, its result replaces the body entirely,
 * so the code after each check runs only when none is registered.
 */
package app.config.flags;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.config.bean.ReportConfig;
import com.tencent.videolite.android.business.config.channel.ChannelConfig;

import app.common.GsonUtil;
import app.ui.util.DeviceUtils;
import app.identity.QimeiManager;
import app.identity.guid.GuidManager;
import app.dlna.AppInfoProvider;
import app.obmetec.typed.KvInteger;
import app.obmetec.typed.KvString;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AppConfigImpl implements AppInfoProvider {
    @Override
    public String getAppId() {
        // Reads the current value of the stored business id entry at call time. The cast requires
        // that entry to hold a String.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        return (String) KvConfig.businessConfigBusinessId.getValue();
    }

    @Override
    public String getDeviceModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        // Returns GuidManager's cached guid as it is. getDeviceId reads the guid through getGuid
        // and getProcessName through loadGuid, so each of the three goes through a different
        // GuidManager call.
        return GuidManager.getInstance().getCacheGuid();
    }

    @Override
    public KvInteger getPlayerConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 15);
        if (redirector != null) {
            return (KvInteger) redirector.redirect((short) 15, this);
        }
        // Returns whatever typed holder ChannelConfig exposes. getScreenHeight and getElapsedTime
        // read the channel id from the same singleton.
        return ChannelConfig.getInstance().getChannelHolder();
    }

    @Override
    public void setCallback(AppInfoProvider.ValueCallback2 callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 2);
        if (redirector != null) {
            // This member is void, so the return after the redirector skips the GuidManager
            // request, and the callback reaches only one of the two paths.
            redirector.redirect((short) 2, this, callback);
            return;
        }
        GuidManager.getInstance().requestGuid(callback);
    }

    @Override
    public String getUserId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        // Reads the static field scratchStringTwo directly, with no entry lookup, so it yields
        // whatever was last assigned to that field. getPackageName reads scratchStringOne the same
        // way.
        return KvConfig.scratchStringTwo;
    }

    @Override
    public int getScreenWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 12);
        if (redirector != null) {
            // A redirector for this member must return an Integer, because the cast unboxes to
            // int. Returning null fails with NullPointerException, and returning a Long fails with
            // ClassCastException.
            return (Integer) redirector.redirect((short) 12, this);
        }
        return (Integer) KvConfig.businessConfigQmfAppId.getValue();
    }

    @Override
    public byte getNetworkType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 13);
        if (redirector != null) {
            // The redirector path must return a Byte. Returning an Integer, the type the
            // fallback's entry holds, throws ClassCastException at this cast.
            return (Byte) redirector.redirect((short) 13, this);
        }
        // Integer.byteValue keeps only the low 8 bits. A stored 1 returns 1, but 300 returns 44
        // and 200 returns -56, so only values from -128 to 127 come through unchanged.
        return ((Integer) KvConfig.businessConfigQmfPlatform.getValue()).byteValue();
    }

    @Override
    public int getScreenHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14, this);
        }
        // Returns the int channel id from ChannelConfig. getElapsedTime returns the same id
        // widened to long.
        return ChannelConfig.getInstance().getChannelId();
    }

    @Override
    public String getCountry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        // Only non-release builds with forceGenAlveRex set take this path. Release builds always
        // return the stored id unchanged.
        if (!AppContextHolder.isReleaseBuild() && (Boolean) KvConfig.forceGenAlveRex.getValue()) {
            // Store a shuffled copy of the id's characters once and reuse it afterwards
            if (TextUtils.isEmpty((CharSequence) KvConfig.forceChangeAlveRex.getValue())) {
                // The source is the stored businessConfigAlveRex value, the same entry that
                // getPlayerState hands out as an object.
                String sourStr = (String) KvConfig.businessConfigAlveRex.getValue();
                String resultStr = "";
                // split("") breaks the id into single characters. Any empty leading piece adds
                // nothing when the pieces are joined. Arrays.asList wraps the array in a
                // fixed-size list, and shuffle can still reorder it because it only sets elements
                // in place.
                List<String> strList = Arrays.asList(sourStr.split(""));
                Collections.shuffle(strList);
                for (String s : strList) {
                    // Joining keeps the same characters and length. For example, "abc" may become
                    // "cab" or "bca", or stay "abc", because a shuffle can leave the order as it
                    // was.
                    resultStr += s;
                }
                // If the source id is empty, the copy written here is empty too. The isEmpty check
                // above then fires again on the next call, and that call shuffles and writes
                // again.
                KvConfig.forceChangeAlveRex.writeString(resultStr);
            }
            // The stored copy is read back rather than returning resultStr. Every later call
            // therefore gets the same shuffled id until forceChangeAlveRex is cleared.
            return (String) KvConfig.forceChangeAlveRex.getValue();
        }

        return (String) KvConfig.businessConfigAlveRex.getValue();
    }

    @Override
    public String getDeviceId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        // Returns GuidManager.getGuid(). setCallback asks the same manager to request a guid.
        return GuidManager.getInstance().getGuid();
    }

    @Override
    public String getQimei() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 35);
        if (redirector != null) {
            return (String) redirector.redirect((short) 35, this);
        }
        return QimeiManager.getQimei36();
    }

    @Override
    public String getProcessName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        // Returns the guid that GuidManager.loadGuid gives.
        return GuidManager.getInstance().loadGuid();
    }

    @Override
    public String getPackageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return KvConfig.scratchStringOne;
    }

    @Override
    public String getToken() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 21);
        if (redirector != null) {
            return (String) redirector.redirect((short) 21, this);
        }

        // Builds a size string from DeviceUtils with the short side first, then the long side,
        // joined by "*". Sides of 1080 and 2340 give "1080*2340".
        return DeviceUtils.getScreenShortSide() + "*" + DeviceUtils.getScreenLongSide();
    }

    @Override
    public int getBitrate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 17);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 17, this);
        }
        if (!AppContextHolder.isDebugBuild()) {
            return 1200013;
        }

        int kvEnv = ((Integer) KvConfig.kvEnv.getValue()).intValue();
        if (kvEnv == 1) {
        }
        return 1200013;
    }

    @Override
    public boolean isDebugMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 42);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 42, this);
        }

        // Reads the raw report_config JSON from the key-value store. A missing or empty entry
        // counts as enabled and returns true.
        String config = RemoteConfig.loadConfigJson("report_config");
        if (TextUtils.isEmpty(config)) {
            return true;
        }

        try {
            ReportConfig reportConfig = GsonUtil.getGson().fromJson(config, ReportConfig.class);
            // Only the exact lowercase string "true" returns true. TextUtils.equals is
            // case-sensitive and accepts null, so "TRUE", "1" or a missing enable value all return
            // false.
            return TextUtils.equals("true", reportConfig.getJce().getEnable());

        } catch (Exception e) {
            // Any failure, such as malformed JSON or a null along the getJce() chain, is printed
            // and falls through to true, the same result as an absent config.
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public long getStartTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 23);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 23, this);
        }

        // Returns -1 until AppContextHolder.initialize stores a start time, because that class's
        // static initializer sets -1 when it is not redirected.
        return AppContextHolder.startTime;
    }

    @Override
    public KvString getPlayerState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 3);
        if (redirector != null) {
            return (KvString) redirector.redirect((short) 3, this);
        }

        // Returns the businessConfigAlveRex entry object rather than its value. getCountry reads
        // the value of this same entry.
        return KvConfig.businessConfigAlveRex;
    }

    @Override
    public long getElapsedTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 20);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 20, this);
        }
        // Returns the same channel id as getScreenHeight, widened from int to long.
        return ChannelConfig.getInstance().getChannelId();
    }

    public AppConfigImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 1);
        if (redirector != null) {
            // The class has no fields to set, so this redirector call is the only work the
            // constructor does.
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public String getAppName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 40);
        if (redirector != null) {
            return (String) redirector.redirect((short) 40, this);
        }

        // Returns a fixed literal, like most members below. Only a registered redirector makes
        // these return anything else.
        return "YOUR_APP_SECRET";
    }

    @Override
    public String getChannel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 26);
        if (redirector != null) {
            return (String) redirector.redirect((short) 26, this);
        }
        return "YOUR_APP_ID_1";
    }

    @Override
    public String getBrand() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 39);
        if (redirector != null) {
            return (String) redirector.redirect((short) 39, this);
        }
        // The QQ app id, read as a number (AppBootstrap, LoginModule). No QQ Connect id is registered
        // for this build (QQ sign-in and share answer app-absent here); 0 is getQqAppId's own no-id value.
        return "0";
    }

    @Override
    public String getRegion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 31);
        if (redirector != null) {
            return (String) redirector.redirect((short) 31, this);
        }

        return "YOUR_APP_ID_1";
    }

    @Override
    public int getPlatform() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 22);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 22, this);
        }
        // Returns the constant 1. No build flag or stored entry affects it.
        return 1;
    }

    @Override
    public String getSystemVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 25);
        if (redirector != null) {
            return (String) redirector.redirect((short) 25, this);
        }

        return "YOUR_APP_ID_3";
    }

    @Override
    public String getLanguage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 32);
        if (redirector != null) {
            return (String) redirector.redirect((short) 32, this);
        }
        // Returns the same literal that getAppVersion returns.
        return "https://api.weibo.com/oauth2/default.html";
    }

    @Override
    public String getBuildType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 24);
        if (redirector != null) {
            return (String) redirector.redirect((short) 24, this);
        }
        return "YOUR_APP_ID_2";
    }

    @Override
    public String getOsVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 34);
        if (redirector != null) {
            return (String) redirector.redirect((short) 34, this);
        }
        return "YOUR_APP_ID_4";
    }

    @Override
    public String getSessionId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 29);
        if (redirector != null) {
            return (String) redirector.redirect((short) 29, this);
        }
        return "qqlive_fast";
    }

    @Override
    public String getNetworkName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 33);
        if (redirector != null) {
            return (String) redirector.redirect((short) 33, this);
        }

        // Returns a single comma-separated literal, the same one getManufacturer returns. Nothing
        // here splits it into parts.
        return "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    }

    @Override
    public String getGuid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 30);
        if (redirector != null) {
            return (String) redirector.redirect((short) 30, this);
        }
        return "HLW_9176JS";
    }

    @Override
    public int getAppVersionCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 18);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 18, this);
        }

        // Returns a fixed int. Because the redirector's result is unboxed above, a redirector for
        // this member must return an Integer.
        return 10070;
    }

    @Override
    public String getPlayerKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }

        return "YOUR_PLAYER_KEY";
    }

    @Override
    public String getAppVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 27);
        if (redirector != null) {
            return (String) redirector.redirect((short) 27, this);
        }
        // Returns the same literal as getLanguage, so changing one does not change the other.
        return "https://api.weibo.com/oauth2/default.html";
    }

    @Override
    public String getTicket() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 41);
        if (redirector != null) {
            return (String) redirector.redirect((short) 41, this);
        }
        return "119.29.29.98";
    }

    @Override
    public int getScreenDensity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 19);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 19, this);
        }

        return 65281;
    }

    @Override
    public String getManufacturer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 28);
        if (redirector != null) {
            return (String) redirector.redirect((short) 28, this);
        }
        // Returns the same literal as getNetworkName. The two are separate literals, so an edit
        // must touch both to keep them equal.
        return "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    }

    @Override
    public String getCarrier() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 36);
        if (redirector != null) {
            return (String) redirector.redirect((short) 36, this);
        }

        return "YOUR_APP_ID_5";
    }

    @Override
    public String getExtra() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 37);
        if (redirector != null) {
            return (String) redirector.redirect((short) 37, this);
        }

        return "YOUR_APP_KEY";
    }

    @Override
    public String getLocale() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 38);
        if (redirector != null) {
            return (String) redirector.redirect((short) 38, this);
        }
        return "YOUR_APP_ID_6";
    }

    @Override
    public int getCpuAbi() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10269, (short) 16);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 16, this);
        }
        // Returns a fixed int in every build, because no flag is checked before it.
        return 2001;
    }
}
