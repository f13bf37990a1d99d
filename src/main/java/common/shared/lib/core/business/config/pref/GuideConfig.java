package common.shared.lib.core.business.config.pref;

import app.obmetec.typed.KvBoolean;

/**
 * Stored switch of the live AI event guide: true while the guide may still play, cleared once it
 * has been shown.
 */
public class GuideConfig {

    public static final KvBoolean guideShown = new KvBoolean("kv_live_ai_event_guide_shown", true);
}
