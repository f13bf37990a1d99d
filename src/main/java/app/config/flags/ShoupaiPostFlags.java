/*
 * Holds the group, keys and string values for the post configuration switches; shoupaiKey reuses
 * the group name as its key.
 */
package app.config.flags;

/**
 * 发布配置常量
 */
public interface ShoupaiPostFlags {
    interface ShoupaiPostConfig {
        String shoupaiGroup = "shoupai_post_config";
        String shoupaiKey = "shoupai_post_config";

        String shoupaiValue = "1";
        /**
         * 首页
         */
        String indexKey = "index_post_config";
        String indexValue = "1";

    }

}
