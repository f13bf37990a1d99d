package app.config.flags;

/**
 * 点击登录相关配置常量
 */
public interface ClickLoginFlags {

    /**
     * 优先点击登录开关配置
     */
    interface PriorityClickLoginConfig {
        /** 配置组名 */
        String groupName = "click_login_switch_config";
        /** 优先点击登录开关key */
        String priorityKey = "priority_click_login";
        /** 默认值 */
        int defaultValue = 0;
    }

    /**
     * 新点击登录开关配置
     */
    interface NewClickLoginConfig {
        /** 配置组名 */
        String groupName = "click_login_switch_config";
        /** 新点击登录开关key */
        String newClickKey = "new_click_login";
        /** 默认值 */
        int defaultValue = 0;
    }

}
