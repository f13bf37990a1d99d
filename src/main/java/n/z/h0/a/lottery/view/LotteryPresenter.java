/*
 * Lifecycle calls a lottery page makes on its presenter: show, hide, refresh, destroy.
 */
package n.z.h0.a.lottery.view;

public interface LotteryPresenter {

    /**
     * 处理页面可见
     */
    void onShow();

    /**
     * 页面不可见
     */
    void onHide();

    /**
     * 请求数据
     */
    void onRefresh();

    /**
     * 页面销毁
     */
    void onDestroy();

}
