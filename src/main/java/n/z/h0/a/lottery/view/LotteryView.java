package n.z.h0.a.lottery.view;

/**
 * These are the calls a presenter uses to show, hide or refresh the tip view.
 */
public interface LotteryView {

    /**
     * 切换提示view的显示/隐藏
     *
     * @param isShow 是否显示
     * @param cmsId  显示的组件id
     */
    void showLotteryTipView(boolean isShow, String cmsId);

    /**
     * 界面更新
     */
    void updateLotteryTipView();

}
