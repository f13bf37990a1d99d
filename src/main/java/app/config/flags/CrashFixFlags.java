/*
 * Holds the group name, switch keys and default or enabled values for crash-fix switches that are
 * read elsewhere. Every nested interface uses the same group, white_crash_fix_config. The
 * single-switch configs each pair one fixKey with an enabledValue of 1. The render thread config
 * instead gathers a master switch and several surface guard keys under one default of 0. Interface
 * fields are implicitly public static final, so each value is a compile-time constant inlined into
 * the code that reads it.
 */
package app.config.flags;

/**
 * Crash修复功能相关的配置常量
 */
public interface CrashFixFlags {
    
    /**
     * 修复开关配置
     */
    interface FixEnableConfig {
        /** 配置组名 */
        String groupName = "white_crash_fix_config";
        /** 修复开关key */
        String fixEnableKey = "fix_enable";
        /** 默认值 */
        int defaultValue = 0;
    }
    
    /**
     * OOM异常崩溃修复配置
     */
    interface OomCrashFixConfig {
        /** 配置组名 */
        String groupName = "white_crash_fix_config";
        /** OOM崩溃修复开关key */
        String fixKey = "oom_exception_crash_fix";
        /** 启用值 */
        int enabledValue = 1;
    }
    
    /**
     * DeadObject异常崩溃修复配置
     */
    interface DeadObjectCrashFixConfig {
        /** 配置组名 */
        String groupName = "white_crash_fix_config";
        /** DeadObject崩溃修复开关key */
        String fixKey = "dead_object_exception_crash_fix";
        /** 启用值 */
        int enabledValue = 1;
    }
    
    /**
     * TimeOut异常崩溃修复配置
     */
    interface TimeOutCrashFixConfig {
        /** 配置组名 */
        String groupName = "white_crash_fix_config";
        /** TimeOut崩溃修复开关key */
        String fixKey = "time_out_exception_crash_fix";
        /** 启用值 */
        int enabledValue = 1;
    }
    
    /**
     * Webview Google异常崩溃修复配置
     */
    interface WebviewGoogleFixConfig {
        /** 配置组名 */
        String groupName = "white_crash_fix_config";
        /** Webview Google崩溃修复开关key */
        String fixKey = "webview_google_fix";
        /** 启用值 */
        int enabledValue = 1;
    }
    
    /**
     * 后台Service崩溃修复配置
     */
    interface BackServiceCrashFixConfig {
        /** 配置组名 */
        String groupName = "white_crash_fix_config";
        /** 后台Service崩溃修复开关key */
        String fixKey = "back_service_crash_fix";
        /** 启用值 */
        int enabledValue = 1;
    }
    
    /**
     * Pthread创建修复配置
     */
    interface PthreadCreateFixConfig {
        /** 配置组名 */
        String groupName = "white_crash_fix_config";
        /** Pthread创建修复开关key */
        String fixKey = "pthread_create_fix";
        /** 启用值 */
        int enabledValue = 1;
    }

    /** 拦截获取应用列表修复配置 */
    interface InterceptAppListFixConfig {
        /** 配置组名 */
        String groupName = "white_crash_fix_config";
        /**  开关key */
        String fixKey = "intercept_get_app_list_fix";
        /** 启用值 */
        int enabledValue = 1;
    }

    /**
     * Render thread crash protection has one master switch key plus separate keys for individual
     * surface guard settings, and all of them share the single defaultValue below.
     */
    interface RenderThreadCrashConfig {
        /** 配置组名 */
        String groupName = "white_crash_fix_config";
        String renderCrashSwitchKey = "render_thread_crash_switch";
        // flags
        String releaseGuardTypeKey = "enable_surface_release_guard_type";
        String fenceFlagKey = "surface_guard_flag_enable_fence";
        String fullTrimMemoryFlagKey = "surface_guard_flag_disable_full_trim_memory";
        String drawAfterDestroyFlagKey = "surface_guard_flag_disable_draw_after_destroy";
        String makeCurrentProtectFlagKey = "surface_guard_flag_enable_make_current_protect";
        String asyncDestroyFlagKey = "surface_guard_flag_enable_async_destory";
        /**
         * These two keys, like the release guard type key, use an enable_ prefix rather than
         * surface_guard_flag_, so they are read as separate settings in the same group and must be
         * spelled exactly as written.
         */
        String transactionProtectKey = "enable_surface_guard_transation_protect";
        String surfaceControlGuardKey = "enable_surface_control_guard";
        /** 默认值 */
        int defaultValue = 0;
    }

}
