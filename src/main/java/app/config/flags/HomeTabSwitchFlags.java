package app.config.flags;

/**
 * 首页Tab切换功能相关的配置常量
 */
public interface HomeTabSwitchFlags {
    
    /**
     * 首页Tab切换开关配置
     */
    interface HomeTabSwitchConfig {
        /** 配置组名 */
        String groupName = "home_tab_switch";
        /** Tab索引开关key */
        String indexKey = "home_tab_index";
        /** 默认值 */
        int defaultValue = 1;
    }
}
