package refresh.ui.api;

import android.graphics.drawable.Drawable;

public interface EmptyStateView {

    /**
     * Placeholder states 1 to 4; the values must stay distinct for the states to be told apart.
     */
    int STATE_EMPTY = 1;

    int STATE_ERROR = 2;

    int STATE_NO_NET = 3;

    int STATE_LOADING = 4;

    /**
     * 给 emptyState 设置icon
     *
     * @param icon
     */
    void setIcon(Drawable icon);

    /**
     * @param title    标题
     * @param tips     提示信息
     * @param showMode
     */
    void setText(String title, String tips, int showMode);

    /**
     * 设置  emptyState 的刷新监听
     *
     * @param listener
     */
    void setOnRefreshListener(RefreshListener listener);

    /**
     * 显示该视图
     */
    void show();

    /**
     * 隐藏该视图
     */
    void hide();
}
