package lib.shared.base.app.search;

/**
 * Keys of the search bar's hot-word modes, chosen by SearchConfig.searchModeConfig 0 to 3.
 */
public class SearchModeConstants {
    public static final String MODE_DEFAULT = "search_mode_default";
    public static final String MODE_ONE = "search_mode_one";
    public static final String MODE_TWO = "search_mode_two";
    public static final String MODE_THREE = "search_mode_three";
}
