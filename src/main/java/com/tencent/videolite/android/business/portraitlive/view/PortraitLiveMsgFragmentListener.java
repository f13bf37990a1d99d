/*
 * Finishes the wiring when the message fragment reports it was created. It takes the fragment's
 * single-product purchase view into the comment layout, then either hides it or fills it with the
 * pid and live detail, depending on the layout's enable flag.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.view.View;

import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveMsgFragment;

/**
 * <pre>
 * ====================
 * 描述：PortraitLiveMsgFragment监听器
 * ====================
 */
public class PortraitLiveMsgFragmentListener implements PortraitLiveMsgFragment.OnCreateListener {

    public final PortraitLiveMsgCommentLayout commentLayout;

    public PortraitLiveMsgFragmentListener(PortraitLiveMsgCommentLayout layout) {
        this.commentLayout = layout;
    }

    @Override
    public void onCreate() {
        commentLayout.buySingleVipView = commentLayout.msgFragment.getVipView();
        // 单品购买组件
        if (!commentLayout.buySingleVipEnabled) {
            UIHelper.setViewVisibility(commentLayout.buySingleVipView, View.GONE);
        } else {
            commentLayout.buySingleVipView.setData(commentLayout.bundleBean.pid, commentLayout.liveDetailResponse, commentLayout.liveDetailResponse.liveStatus, 1);
        }
        // The listener is attached even when purchase is disabled and the view is hidden, so any
        // result still reaches the reservation view.
        commentLayout.buySingleVipView.setListener(new BuySingleVipListener(this));
    }
}
