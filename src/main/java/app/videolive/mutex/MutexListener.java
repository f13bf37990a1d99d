package app.videolive.mutex;

/**
 * Both callbacks run on every non-duplicate change, and notification always comes before
 * interception.
 */
public interface MutexListener {
    /**
     * strategy 观察 view 是否可见发生变化时回调，便于view处理自身的逻辑
     */
    void onMutexViewVisibilityChanged(boolean isVisible);

    /**
     * 拦截是否显隐事件
     *
     * @return true 拦截后不再发生显示关系的变化（which 同级的展示不展示引用都不会变化），false 非拦截
     */
    boolean interceptVisibilityChange(boolean isVisible);
}
