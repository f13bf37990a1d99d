/*
 * Shared string keys, string values and integer type codes kept as public constants; the class
 * holds no state and computes nothing.
 */
package app.circle.constants;

public class CircleConstants {
    public static final String CIRCLE_ID_KEY = "circle_id";
    public static final String POST_ID_KEY = "post_id";
    public static final String TARGET_ID_KEY = "target_id";
    public static final String SERVER_FROM_KEY = "server_from";
    public static final String OBJECT_TYPE_KEY = "object_type";
    public static final String ACTION_KEY = "action";
    public static final String PARENT_ID_KEY = "parent_id";
    public static final String COMMENT_ID_KEY = "comment_id";

    /**
     * String values, as distinct from the key names above.
     */
    public static final String CIRCLE_VALUE = "circle";
    public static final String COMMENT_CLICK_VALUE = "commentClick";
    public static final String VOTE_EXPAND_VALUE = "vote_expand";

    /**
     * Integer type codes counting up from zero, where TYPE_NONE is the zero value.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
}
