package app.ai.digest.markdown;

import android.text.TextUtils;

import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.config.flags.RemoteConfig;

/**
 * 清晰度引导（引导气泡、高清提示、特权气泡）的判断，开关与次数来自远程配置 definition_guide_config。
 * The show counters are static, so they are shared by every player in the process.
 */
public class DefinitionHelper2 {
    private static final String CONFIG = "definition_guide_config";

    /** How many times each kind of player has answered the HDR toast with a definition load. */
    public static int dranoZoCount;
    public static int liveCount;
    public static int tvLiveCount;
    public static int defaultCount;
    public static int nonLiveCount;

    /** Videos whose definition guide has been scheduled in this process. */
    private static final Set<String> guidedVids = new HashSet<>();

    public static int getDranoZoMax() {
        return RemoteConfig.getInt(CONFIG, "drano_zo_max", 1);
    }

    public static int getLiveMax() {
        return RemoteConfig.getInt(CONFIG, "live_max", 1);
    }

    public static int getTvLiveMax() {
        return RemoteConfig.getInt(CONFIG, "tv_live_max", 1);
    }

    public static int getDefaultMax() {
        return RemoteConfig.getInt(CONFIG, "default_max", 1);
    }

    public static int getNonLiveMax() {
        return RemoteConfig.getInt(CONFIG, "non_live_max", 1);
    }

    public static DefinitionBean getCurrentDefinition(PlayerContext playerContext) {
        return playerContext == null ? null : playerContext.getCurrentDefinition();
    }

    private static List<DefinitionBean> getSupportedDefinitions(PlayerContext playerContext) {
        if (playerContext == null || playerContext.getVideoInfo() == null) {
            return null;
        }
        return playerContext.getVideoInfo().getSupportedDefinitions();
    }

    /**
     * The HDR definition the video offers, or null when it has none.
     */
    public static DefinitionBean getHdrDefinition(PlayerContext playerContext) {
        List<DefinitionBean> definitions = getSupportedDefinitions(playerContext);
        if (definitions == null) {
            return null;
        }
        for (DefinitionBean bean : definitions) {
            if (bean != null && bean.isHDR()) {
                return bean;
            }
        }
        return null;
    }

    public static boolean is1080P(DefinitionBean bean) {
        return bean != null && DefinitionBean.FN_1080P.equals(bean.getFn());
    }

    /**
     * The definition entry is hidden when there is nothing to choose from.
     */
    public static boolean shouldHideDefinition(PlayerContext playerContext) {
        List<DefinitionBean> definitions = getSupportedDefinitions(playerContext);
        return definitions == null || definitions.size() <= 1;
    }

    public static String getDefinitionDisplayName(PlayerContext playerContext, DefinitionBean bean) {
        if (bean == null) {
            return "";
        }
        if (!TextUtils.isEmpty(bean.getDefinitionName())) {
            return bean.getDefinitionName();
        }
        return TextUtils.isEmpty(bean.getEntryName()) ? "" : bean.getEntryName();
    }

    public static String getDefinitionToastText(PlayerContext playerContext, DefinitionBean bean) {
        return "已切换至" + getDefinitionDisplayName(playerContext, bean);
    }

    /**
     * A guide is worth showing while the current definition is below 1080P and not HDR.
     */
    public static boolean needDefinitionGuide(DefinitionBean bean) {
        return bean != null && !bean.isHDR() && !is1080P(bean);
    }

    public static boolean isPipShowing(PlayerContext playerContext) {
        return playerContext != null && PipControllerUtils.isInPip(playerContext);
    }

    public static boolean isDefinitionGuideEnabled(PlayerContext playerContext) {
        return playerContext != null && RemoteConfig.getInt(CONFIG, "enable", 1) == 1;
    }

    private static String guideKey(PlayerContext playerContext) {
        if (playerContext == null) {
            return "";
        }
        return TextUtils.isEmpty(playerContext.getVid()) ? "" + playerContext.getPid() : playerContext.getVid();
    }

    /**
     * Answers whether the guide of this video was already scheduled, and records it as scheduled,
     * so each video gets the guide once per process.
     */
    public static boolean hasShownDefinitionGuide(PlayerContext playerContext) {
        return !guidedVids.add(guideKey(playerContext));
    }

    public static boolean isGuideFinished(PlayerContext playerContext) {
        return guidedVids.contains(guideKey(playerContext));
    }

    public static boolean isDefinitionGuideBlocked(PlayerContext playerContext) {
        return !isDefinitionGuideEnabled(playerContext) || playerContext.isCasting() || isPipShowing(playerContext);
    }

    public static boolean isGuideBlocked(PlayerContext playerContext) {
        return isDefinitionGuideBlocked(playerContext);
    }

    public static boolean isGuideSuppressed(PlayerContext playerContext) {
        return isGuideFinished(playerContext);
    }

    /**
     * Enabled and the current definition leaves room for a better one.
     */
    public static boolean isDefinitionGuideAvailable(PlayerContext playerContext) {
        return isDefinitionGuideEnabled(playerContext) && needDefinitionGuide(getCurrentDefinition(playerContext));
    }

    public static boolean isPreGuideEnabled(PlayerContext playerContext) {
        return playerContext != null && RemoteConfig.getInt(CONFIG, "pre_guide_enable", 0) == 1;
    }

    public static boolean isPreGuideAllowed(PlayerContext playerContext) {
        return !isGuideFinished(playerContext);
    }

    public static boolean isGuideDelayedOnShow(PlayerContext playerContext) {
        return playerContext != null && RemoteConfig.getInt(CONFIG, "delay_on_show", 0) == 1;
    }

    /**
     * The privilege (type 1) bubble: switched on remotely and the video offers a VIP definition.
     */
    public static boolean isPrivilegeEnabled(PlayerContext playerContext) {
        if (RemoteConfig.getInt(CONFIG, "privilege_enable", 0) != 1) {
            return false;
        }
        List<DefinitionBean> definitions = getSupportedDefinitions(playerContext);
        if (definitions == null) {
            return false;
        }
        for (DefinitionBean bean : definitions) {
            if (bean != null && bean.isVip()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPrimaryBubbleType(PlayerContext playerContext) {
        return isPrivilegeEnabled(playerContext);
    }

    private static boolean isListed(String key, String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        String list = RemoteConfig.getStringOr(CONFIG, key, "");
        if (TextUtils.isEmpty(list)) {
            return false;
        }
        for (String item : list.split(",")) {
            if (id.equals(item.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The privilege bubble is allowed for the programs listed in privilege_pids.
     */
    public static boolean isPrivilegeBubbleAllowed(String pid) {
        return isListed("privilege_pids", pid);
    }

    public static boolean isPrimaryBubbleAllowed(String pid) {
        return isPrivilegeBubbleAllowed(pid);
    }

    public static boolean willShowPrivilegeBubble(String pid) {
        return isPrivilegeBubbleAllowed(pid);
    }

    /**
     * Videos listed in guide_vids may show the feed guide bubble.
     */
    public static boolean hasVid(String vid) {
        return isListed("guide_vids", vid);
    }
}
