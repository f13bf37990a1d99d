package app.config.flags;

import app.obmetec.typed.KvBoolean;
import app.obmetec.typed.KvString;

/**
 * Stored player and search settings. SEARCH_HOT_WORD_INTERVAL is KvConfig's hot word switch
 * interval under this name.
 */
public class ConfigKeys {
    // Whether the next video starts by itself when one ends, and whether the user chose that.
    public static final KvBoolean AUTO_PLAY_NEXT = new KvBoolean("kv_auto_play_next", true);
    public static final KvBoolean AUTO_PLAY_NEXT_USER_CHOSEN = new KvBoolean("kv_auto_play_next_user_chosen", false);

    public static final KvString SEARCH_HOT_WORD_INTERVAL = KvConfig.searchHotwordsSwitchInterval;
}
