package lib.shared.base.app.business.config.items;

import app.obmetec.typed.KvInteger;

/**
 * Search settings read from the stored config.
 */
public class SearchConfig {
    /**
     * Hot-word mode of the search bar: 0 default, 1 to 3 the alternative modes of SearchModeConstants.
     */
    public static final KvInteger searchModeConfig = new KvInteger("search_mode_config", 0);
}
