package app.pulltorefresh.listener;

/**
 * 判断内容是否能向上滚动的条件接口。
 */
public interface ScrollUpChecker {
    /**
     * 检查子视图是否可以向上滚动
     *
     * @return true表示可以向上滚动，false表示滚到顶部或不可滚动
     */
    boolean canChildScrollUp();
}
