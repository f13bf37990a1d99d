package app.pulltorefresh.listener;

import android.view.View;

/**
 * Takes the view to test, unlike ScrollUpChecker, which takes no argument.
 */
public interface ViewScrollPredicate {

    /**
     * 检查指定的视图是否可以滚动
     *
     * @param view 要检查的视图
     * @return true表示可以滚动，false表示不可以滚动
     */
    boolean isScrollable(View view);
}
