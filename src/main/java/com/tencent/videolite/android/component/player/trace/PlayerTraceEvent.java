/*
 * Holds the player's trace tag strings, grouped into nested classes by area: main flow, player
 * creation, view hierarchy layers, controller, pay check, release and host play schedule. Each tag
 * is a compile-time constant made by putting PLAYER_PREFIX in front of an area-and-name suffix.
 * For example, "PlayerTrace_" + "Main_Init" gives "PlayerTrace_Main_Init", so a filter on the
 * prefix matches every player tag. The outer class and each nested group share one constructor
 * shape. It asks PatchRedirectCenter for a redirector under its own id and, if one is returned,
 * passes it the new instance; otherwise construction does nothing.
 */
package com.tencent.videolite.android.component.player.trace;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerTraceEvent {

    /**
     * Put in front of every tag in the nested groups below. Changing it renames all of them at
     * once, so any filter keyed on the old text stops matching.
     */
    public static final String PLAYER_PREFIX = "PlayerTrace_";
    public static final String PLAYER_CORE_PREFIX = "PlayerCore_";

    /**
     * Looks up a redirector with id 8105 and index 1, and passes the same index to redirect. A
     * null result leaves the constructor with no effect.
     */
    public PlayerTraceEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8105, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Tags for the top-level player flow: host lifecycle, account, network, creating, reusing and
     * releasing a player, pooling and host scheduling. Each value is "PlayerTrace_Main_" plus the
     * field name; HostPlayMgr, for example, gives "PlayerTrace_Main_HostPlayMgr".
     */
    public static class Main {
        public static final String HostLifecycle = PLAYER_PREFIX + "Main_HostLifecycle";
        public static final String Account = PLAYER_PREFIX + "Main_Account";
        public static final String Init = PLAYER_PREFIX + "Main_Init";
        public static final String Network = PLAYER_PREFIX + "Main_Network";
        public static final String CreatePlayer = PLAYER_PREFIX + "Main_CreatePlayer";
        public static final String ReusePlayer = PLAYER_PREFIX + "Main_ReusePlayer";
        public static final String Release = PLAYER_PREFIX + "Main_Release";
        public static final String FreeCarrier = PLAYER_PREFIX + "Main_FreeCarrier";
        public static final String Headset = PLAYER_PREFIX + "Main_Headset";
        public static final String PlayerConfig = PLAYER_PREFIX + "Main_PlayerConfig";
        public static final String ParseVideoAction = PLAYER_PREFIX + "Main_ParseVideoAction";
        public static final String PlayerRootView = PLAYER_PREFIX + "Main_PlayerRootView";
        public static final String MediaPlayer = PLAYER_PREFIX + "Main_MediaPlayer";
        public static final String PlayerImpl = PLAYER_PREFIX + "Main_PlayerImpl";
        public static final String PlayerPool = PLAYER_PREFIX + "Main_PlayerPool";
        public static final String ClickVideoCard = PLAYER_PREFIX + "Main_ClickVideoCard";

        public static final String HostPlaySchedule = PLAYER_PREFIX + "Main_HostPlaySchedule";
        public static final String HostPlayMgr = PLAYER_PREFIX +  "Main_HostPlayMgr";
        public static final String HostPageRender = PLAYER_PREFIX + "Main_HostPageRender";
        /**
         * Unlike the other fields in this group, this value has no "Main_" segment, so it reads
         * "PlayerTrace_Preload".
         */
        public static final String Preload = PLAYER_PREFIX + "Preload";

        /**
         * Runs the same redirector check as the outer constructor, here under id 8102; each nested
         * group below repeats it with its own id.
         */
        public Main() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8102, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Tags for the steps of building a player. Host is the only field whose name differs from its
     * suffix, and its value is "PlayerTrace_CreatePlayer_HostLifecycleMgr".
     */
    public static class CreatePlayer {

        public static final String Host = PLAYER_PREFIX + "CreatePlayer_HostLifecycleMgr";
        public static final String VideoView = PLAYER_PREFIX + "CreatePlayer_VideoView";
        public static final String EventBus = PLAYER_PREFIX + "CreatePlayer_EventBus";
        public static final String EventMgr = PLAYER_PREFIX + "CreatePlayer_EventMgr";
        public static final String Hierarchy = PLAYER_PREFIX + "CreatePlayer_Hierarchy";
        public static final String MediaPlayer = PLAYER_PREFIX + "CreatePlayer_MediaPlayer";

        public CreatePlayer() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8099, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Tags for each view layer in the player hierarchy, each made of "PlayerTrace_Hierarchy_" plus
     * a layer name.
     */
    public static class Hierarchy {
        public static final String RootLayer = PLAYER_PREFIX + "Hierarchy_RootLayer";
        public static final String PlayerLayer = PLAYER_PREFIX + "Hierarchy_PlayerLayer";
        public static final String MainLayer = PLAYER_PREFIX + "Hierarchy_MainLayer";
        public static final String ControllerLayer = PLAYER_PREFIX + "Hierarchy_ControllerLayer";

        public static final String VipLayer = PLAYER_PREFIX + "Hierarchy_VipLayer";

        public static final String AlertLayer = PLAYER_PREFIX + "Hierarchy_AlertLayer";
        public static final String OverlayLayer = PLAYER_PREFIX + "Hierarchy_OverlayLayer";
        public static final String ChangeCameraLayer = PLAYER_PREFIX + "Hierarchy_ChangeCameraLayer";
        public static final String CutVideoLayer = PLAYER_PREFIX + "Hierarchy_CutVideoLayer";
        public static final String CutImageLayer = PLAYER_PREFIX + "Hierarchy_CutImageLayer";
        public static final String PayLayer = PLAYER_PREFIX + "Hierarchy_PayLayer";
        public static final String Observer = PLAYER_PREFIX + "Hierarchy_Observer";
        public static final String ErrorLayer = PLAYER_PREFIX + "Hierarchy_ErrorLayer";
        public static final String MatchDataLayer = PLAYER_PREFIX + "Hierarchy_MatchDataLayer";

        /**
         * The upper-case fields use a different naming style but build their values the same way;
         * TV_PROGRAM_LAYER gives "PlayerTrace_Hierarchy_TVProgramLayer". The suffix of
         * SYNC_LISTEN_LAYER does not match its field name.
         */
        public static final String TV_PROGRAM_LAYER = PLAYER_PREFIX + "Hierarchy_TVProgramLayer";
        public static final String SKIP_VIDEO_LAYER = PLAYER_PREFIX + "Hierarchy_SkipVideoLayer";
        public static final String CarrierLayer = PLAYER_PREFIX + "Hierarchy_CarrierLayer";
        public static final String AdLayer = PLAYER_PREFIX + "Hierarchy_AdLayer";
        public static final String SYNC_LISTEN_LAYER = PLAYER_PREFIX + "Hierarchy_WelsaRenLayer";
        public static final String MatchScheduleLayer = PLAYER_PREFIX + "Hierarchy_MatchScheduleLayer";
        public static final String PipLayer = PLAYER_PREFIX + "Hierarchy_PipLayer";
        /**
         * Holds the same string as VipLayer, so a sink receiving either field sees one identical
         * tag.
         */
        public static final String VIP_LAYER = PLAYER_PREFIX + "Hierarchy_VipLayer";

        public Hierarchy() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8100, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * The controller layer has a single tag here, for its loading panel.
     */
    public static class ControllerLayer {
        public static final String LoadingPanel = PLAYER_PREFIX + "ControllerLayer_LoadingPanel";

        public ControllerLayer() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8098, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Tags for the pay check sequence: the check starting, the check finishing, the check
     * finishing with payment required, and the pay type.
     */
    public static class PayEvent {
        public static final String Check = PLAYER_PREFIX + "PayEvent_Check";
        public static final String CheckFinish = PLAYER_PREFIX + "PayEvent_CheckFinish";
        public static final String CheckFinishShouldPay = PLAYER_PREFIX + "PayEvent_CheckFinishShouldPay";
        public static final String PayType = PLAYER_PREFIX + "PayEvent_PayType";

        public PayEvent() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8103, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Tags for releasing the hierarchy, event manager, player context and media player. These are
     * separate from Main.Release, whose value is "PlayerTrace_Main_Release".
     */
    public static class Release {
        public static final String Hierarchy = PLAYER_PREFIX + "Release_Hierarchy";
        public static final String EventMgr = PLAYER_PREFIX + "Release_EventMgr";
        public static final String PlayerContext = PLAYER_PREFIX + "Release_PlayerContext";
        public static final String MediaPlayer = PLAYER_PREFIX + "Release_MediaPlayer";

        public Release() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8104, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Tags for the host's play schedule on the detail page, covering its fragment and its data
     * center.
     */
    public static class HostPlaySchedule {
        public static final String DetailFragment = PLAYER_PREFIX + "HostPlaySchedule_DetailFragment";
        public static final String DetailDataCenter = PLAYER_PREFIX + "HostPlaySchedule_DetailDataCenter";

        public HostPlaySchedule() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8101, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
