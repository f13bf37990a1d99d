/*
 * Report key names, nearly all built by addFieldPrefix when the class initializes, so each one
 * starts with "field_". STAY_TIME and FIELD_PREFIX are plain literals without the prefix. Four
 * lists group related keys and are filled by the static block. removeFieldPrefix undoes
 * addFieldPrefix.
 */
package n.z.h0.a.v2.report;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportKeys {

    /**
     * 切换tab或者页面停留时间
     */
    public static final String STAY_TIME = "stay_time";

    /**
     * 所有key的前缀
     */
    public static final String FIELD_PREFIX = "field_";

    /**
     * 调用方类型
     */
    public static final String CALL_TYPE = addFieldPrefix("call_type");
    /**
     * These values carry the prefix like the keys do: SELF is "field_self", and removeFieldPrefix
     * turns it back into "self".
     */
    public static final String SELF = addFieldPrefix("self");
    public static final String PUSH = addFieldPrefix("push");
    public static final String THIRD_PARTY = addFieldPrefix("third");
    public static final String UNKNOWN = addFieldPrefix("unknown");
    /**
     * 调用来源
     */
    public static final String FROM = addFieldPrefix("from");
    public static final String FROM_APP = addFieldPrefix("from_app");

    public static final String IS_PUSH = addFieldPrefix("is_push");
    /**
     * 列表id
     */
    public static final String GROUP_ID = addFieldPrefix("group_id");
    /**
     * 列表来源
     */
    public static final String GROUP_TYPE = addFieldPrefix("group_type");
    /**
     * 列表url
     */
    public static final String URL = addFieldPrefix("url");
    /**
     * 页面id
     */
    public static final String PAGE_ID = addFieldPrefix("page_id");
    public static final String PAGE_ID_LIST = addFieldPrefix("page_id_list");
    /**
     * 调用方id
     */
    public static final String REF_PAGE_ID = addFieldPrefix("ref_page_id");
    public static final String PAGE_STEP = addFieldPrefix("page_step");
    /**
     * 前驱页面位置
     */
    public static final String PRE_PAGE_POSITION = addFieldPrefix("pre_page_position");

    /**
     * Public mutable lists; they start empty and get their entries from the static block below,
     * which runs after the key constants above have been set.
     */
    public static List<String> GROUP_KEYS = new ArrayList<>();
    public static List<String> REF_KEYS = new ArrayList<>();
    public static List<String> POSITION_KEYS = new ArrayList<>();
    public static List<String> FROM_KEYS = new ArrayList<>();

    static {
        GROUP_KEYS.add(GROUP_ID);
        GROUP_KEYS.add(GROUP_TYPE);
        GROUP_KEYS.add(URL);
        REF_KEYS.add(REF_PAGE_ID);
        POSITION_KEYS.add(PRE_PAGE_POSITION);
        POSITION_KEYS.add(IS_PUSH);
        FROM_KEYS.add(FROM_APP);
    }

    /** 去掉 key 开头的 field_ 前缀 */
    public static String removeFieldPrefix(String field) {
        // Null or empty input returns null rather than an empty string.
        if (TextUtils.isEmpty(field)) {
            return null;
        }
        final String fieldPrefix = "field_";
        // Only a prefix at index 0 counts: "my_field_x" is returned unchanged.
        if (field.indexOf(fieldPrefix) != 0) {
            return field;
        }

        // 6 is the length of "field_": "field_page_id" yields "page_id", and "field_" alone yields
        // an empty string.
        return field.substring(6, field.length());
    }

    /** 给 key 加上 field_ 前缀 */
    public static String addFieldPrefix(String field) {
        // Null or empty input returns null, not the bare prefix.
        if (TextUtils.isEmpty(field)) {
            return null;
        }
        final String fieldPrefix = "field_";
        return fieldPrefix + field;
    }
}
