package com.tencent.videolite.android.component.player.utils;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.DetailZalreZoFragment;
import com.tencent.videolite.android.business.videodetail.VideoDetailFloatFragment;
import com.tencent.videolite.android.component.player.host.Host;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerInfo;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.flags.PostConfigDefaults;
import app.config.flags.RemoteConfig;
import app.config.flags.KvConfig;
import n.z.h0.a.v2.report.ReportCenter;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AutoPlayUtils {

    @NotNull
    public static final String TAG = "AutoPlayUtils";

    @NotNull
    public static final AutoPlayUtils INSTANCE;
    @NotNull
    public static List<Integer> channelList;

    static {
        // A registered hotfix patch takes over initialization when present
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
            INSTANCE = null;
        } else {
            INSTANCE = new AutoPlayUtils();
            channelList = new ArrayList<>();
        }
    }

    public AutoPlayUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @NotNull
    public final List<Integer> getChannelList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 2);
        if (redirector != null) {
            return (List) redirector.redirect((short) 2, this);
        }
        return channelList;
    }

    public final void setChannelList(@NotNull List<Integer> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, list);
            return;
        }
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        channelList = list;
    }

    @JvmStatic
    public static final boolean hideFeedVolumeUnit(@Nullable PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, playerContext);
        }
        Host host;
        Host host2;
        Object fragment = null;
        if (((playerContext == null || (host2 = playerContext.getHost()) == null) ? null : host2.getFragment()) instanceof DetailZalreZoFragment) {
            return true;
        }
        if (playerContext != null && (host = playerContext.getHost()) != null) {
            fragment = host.getFragment();
        }
        if (fragment instanceof VideoDetailFloatFragment) {
            return true;
        }
        return false;
    }

    @JvmStatic
    public static final boolean isNewAutoPlay(@Nullable PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, playerContext);
        }
        Host host;
        PlayerInfo playerInfo;
        boolean hasAction;
        if (!isAutoPlayConfigOpen()) {
            return false;
        }
        Object fragment = null;
        if (playerContext != null && (host = playerContext.getHost()) != null) {
            fragment = host.getFragment();
        }
        if (isSupportPage(fragment)) {
            if (!INSTANCE.isSupportCardType(playerContext)) {
                return false;
            }
            if (!(playerContext != null && (playerInfo = playerContext.getPlayerInfo()) != null && playerInfo.getPlayerStyle() == PlayerStyle.FEED_VIDEO)) {
                if (!(playerContext != null && (playerInfo = playerContext.getPlayerInfo()) != null && playerInfo.getPlayerStyle() == PlayerStyle.LONG_VIDEO)) {
                    return false;
                }
            }
            if (playerContext.getAction() == null) {
                hasAction = false;
            } else {
                hasAction = true;
            }
            if (hasAction && playerContext.getPlayerInfo().isSmallScreen() && playerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Feed) {
                return true;
            }
        }
        return false;
    }

    public final boolean isUnSupportFullCardType(@Nullable PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this, playerContext);
        }
        VideoInfo videoInfo;
        Integer num = null;
        if (playerContext != null && (videoInfo = playerContext.getVideoInfo()) != null) {
            num = videoInfo.getPlayableCardType();
        }
        return num != null && num.intValue() == 8;
    }

    @JvmStatic
    public static final boolean isNewAutoPlayData(@Nullable PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, playerContext);
        }
        Host host;
        PlayerInfo playerInfo;
        boolean hasAction;
        if (!isAutoPlayConfigOpen()) {
            return false;
        }
        Object fragment = null;
        if (playerContext != null && (host = playerContext.getHost()) != null) {
            fragment = host.getFragment();
        }
        if (isSupportPage(fragment)) {
            if (!INSTANCE.isSupportCardType(playerContext)) {
                return false;
            }
            if (!(playerContext != null && (playerInfo = playerContext.getPlayerInfo()) != null && playerInfo.getPlayerStyle() == PlayerStyle.FEED_VIDEO)) {
                return false;
            }
            if (playerContext.getAction() == null) {
                hasAction = false;
            } else {
                hasAction = true;
            }
            if (hasAction && playerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Feed) {
                return true;
            }
        }
        return false;
    }

    private final boolean isSupportCardType(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, playerContext);
        }
        VideoInfo videoInfo;
        Object cardType = null;
        if (playerContext != null && (videoInfo = playerContext.getVideoInfo()) != null) {
            cardType = videoInfo.getPlayableCardType();
        }
        if (Intrinsics.areEqual(cardType, (Object) 0) || Intrinsics.areEqual(cardType, (Object) 4) || Intrinsics.areEqual(cardType, (Object) 8) || Intrinsics.areEqual(cardType, (Object) 2)) {
            return true;
        }
        return false;
    }

    @JvmStatic
    public static final boolean isSupportPage(Object obj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, obj);
        }
        Class<?> cls;
        if (!(obj instanceof Fragment)) {
            return false;
        }
        String simpleName = obj.getClass().getSimpleName();
        Fragment fragment = (Fragment) obj;
        Fragment parentFragment = fragment.getParentFragment();
        String parentSimpleName = null;
        if (parentFragment != null && (cls = parentFragment.getClass()) != null) {
            parentSimpleName = cls.getSimpleName();
        }
        return Intrinsics.areEqual(simpleName, "ThematicFragment")
                || Intrinsics.areEqual(parentSimpleName, "HomeTabFragment")
                || Intrinsics.areEqual(parentSimpleName, "TVTabFragment")
                || Intrinsics.areEqual(parentSimpleName, "LiveMoreTabFragment")
                || Intrinsics.areEqual(parentSimpleName, "ThematicFragment")
                || (obj instanceof DetailZalreZoFragment)
                || (obj instanceof VideoDetailFloatFragment)
                || Intrinsics.areEqual(parentSimpleName, "SearchResultViewPagerFragment");
    }

    private final boolean isDefaultSoundMute() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this);
        }
        Number defValue = PostConfigDefaults.defaultSound.DEF_VALUE;
        Intrinsics.checkNotNullExpressionValue(defValue, "DEF_VALUE");
        return RemoteConfig.getInt("default_volume", "player_default_sound", defValue.intValue()) == 0;
    }

    @JvmStatic
    public static final boolean isAutoPlayConfigOpen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10);
        }
        Number defValue = PostConfigDefaults.newAutoPlay.DEF_VALUE;
        Intrinsics.checkNotNullExpressionValue(defValue, "DEF_VALUE");
        int value = RemoteConfig.getInt("player_exp", "player_new_open", defValue.intValue());
        Integer openValue = PostConfigDefaults.ENABLED_VALUE;
        return openValue != null && value == openValue.intValue();
    }

    private final void reportDefaultSound() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        String state;
        if (Intrinsics.areEqual(KvConfig.newFeedVolume.get(), (Object) true)) {
            state = "off";
        } else {
            state = "on";
        }
        HashMap hashMap = new HashMap();
        hashMap.put("eid", "sound_state");
        hashMap.put("state", state);
        HashMap hashMap2 = new HashMap();
        hashMap2.put("udf_kv", hashMap);
        Map<String, String> allPublicParams = ReportCenter.getReportProvider().getCommonParams();
        Intrinsics.checkNotNullExpressionValue(allPublicParams, "getCallback().allPublicParams");
        hashMap2.putAll(allPublicParams);
        ReportCenter.getReportProvider().reportSimpleEvent("clck", hashMap2);
    }

    @JvmStatic
    public static final void updateDefaultSoundConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8107, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11);
            return;
        }
        if (Intrinsics.areEqual(KvConfig.newFeedVolumeChanged.get(), (Object) false)) {
            KvConfig.newFeedVolume.set(Boolean.valueOf(INSTANCE.isDefaultSoundMute()));
        }
        INSTANCE.reportDefaultSound();
    }
}
