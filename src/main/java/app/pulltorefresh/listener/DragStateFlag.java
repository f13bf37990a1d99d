/*
 * Single process-wide switch that is false until enable() is called. Its three methods only write
 * and read this one public static field, which callers can also set directly.
 */
package app.pulltorefresh.listener;

/**
 * 拖拽状态标记类
 */
public class DragStateFlag {

    public static boolean enabled = false;

    /**
     * 将标记设为启用
     */
    public static void enable() {
        enabled = true;
    }

    /**
     * 将标记设为禁用
     */
    public static void disable() {
        enabled = false;
    }

    /**
     * 检查标记是否已启用
     *
     * @return true表示已启用，false表示禁用
     */
    public static boolean isEnabled() {
        return enabled;
    }
}
