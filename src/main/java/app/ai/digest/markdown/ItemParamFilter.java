/*
 * Copies only the item_id and item_type entries of an extras map into a new HashMap and drops all
 * other keys.
 */
package app.ai.digest.markdown;

import java.util.HashMap;
import java.util.Map;

public class ItemParamFilter {

    public static final String ITEM_ID = "item_id";
    public static final String ITEM_TYPE = "item_type";

    public static Map<String, Object> filterItemParams(final Map<String, Object> extra) {
        Map<String, Object> collectContent = new HashMap<>();
        // Null or empty input, or keys whose values are null, give an empty map, never null.
        if (extra != null && extra.size() > 0) {
            if (extra.get(ITEM_ID) != null) {
                collectContent.put(ITEM_ID, extra.get(ITEM_ID));
            }
            if (extra.get(ITEM_TYPE) != null) {
                collectContent.put(ITEM_TYPE, extra.get(ITEM_TYPE));
            }
        }
        return collectContent;
    }
}
