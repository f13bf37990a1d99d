/*
 * Defines the log tag strings for player tracing, grouped by area: init, attach layer and position
 * manager. It also holds single tags for the API impl, player proxy, preload and VUI utils.
 */
package feed.player.tracing;

/**
 * Tags are built by concatenation, so each nested tag starts with its parent's text. For example,
 * ATTACH_ROOT_FULL_ROOT_VIEW is "ZalreZo_AttachLayer_AttachRoot_FullRootView". Renaming a
 * parent tag renames every tag derived from it.
 */
public class ZalreZoTags {

    /**
     * Every tag starts with this prefix, so one prefix filter matches all the player tracing logs.
     */
    public static final String TAG_PREFIX = "ZalreZo_";

    public static final String INIT = TAG_PREFIX + "Init";

    /**
     * Gives "ZalreZo_Init_AttachLayer", which is a different tag from ATTACH_LAYER's
     * "ZalreZo_AttachLayer".
     */
    public static final String INIT_ATTACH_LAYER = INIT + "_AttachLayer";

    public static final String INIT_PLAYER_PROXY = INIT + "_PlayerProxy";

    public static final String ATTACH_LAYER = TAG_PREFIX + "AttachLayer";

    public static final String ATTACH_LAYER_ATTACH_ROOT = ATTACH_LAYER + "_AttachRoot";

    public static final String ATTACH_ROOT_FULL_ROOT_VIEW = ATTACH_LAYER_ATTACH_ROOT + "_FullRootView";

    public static final String ATTACH_LAYER_ATTACH_PLAYER = ATTACH_LAYER + "_AttachPlayer";

    public static final String POSITION_MGR = TAG_PREFIX + "PositionMgr";

    public static final String POSITION_MGR_FIND_FIRST = POSITION_MGR + "_FindFirst";

    /**
     * Spelled with a lower-case "in", so a case-sensitive search must match
     * "ZalreZo_PositionMgr_inExposureArea" exactly.
     */
    public static final String POSITION_MGR_IN_EXPOSURE_AREA = POSITION_MGR + "_inExposureArea";

    public static final String POSITION_MGR_FIND_NEXT = POSITION_MGR + "_FindNext";

    public static final String POSITION_MGR_FIND_PRELOAD = POSITION_MGR + "_FindPreload";

    /**
     * This tag and the ones below it are top-level tags with no nested variants.
     */
    public static final String API_IMPL = TAG_PREFIX + "ApiImpl";

    public static final String PLAYER_PROXY = TAG_PREFIX + "PlayerProxy";

    public static final String PRELOAD = TAG_PREFIX + "Preload";

    public static final String VUI_UTILS = TAG_PREFIX + "VUIUtils";
}
