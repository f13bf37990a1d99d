package app.config.flags;

/**
 * 首页TAB自适应功能相关的配置常量
 */
public interface HomeTabAdapterFlags {
    
    /**
     * 首页TAB自适应配置
     */
    interface HomeTabAdapterConfig {
        /** 配置组名 */
        String groupName = "home_tab_adapter_config";
        /** 新模式开关key */
        String newModeKey = "home_tab_adapter_new_mode";
        /** 默认值 */
        int defaultValue = 0;
    }
    
    /**
     * 默认值
     */
    boolean defaultEnabled = false;
}
