/*
 * Runnable that TopicHeadView.bindView posts to the description TextView, so it runs after the
 * text has been laid out with its three-line cap. If the text is ellipsized, it shows the expand
 * icon, tints the icon with the first line's color, adds a small bottom margin and attaches both
 * click listeners that open the full description. Otherwise it hides the icon and resets that
 * margin to zero.
 */
package com.tencent.videolite.android.business.framework.model.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import app.gesture.TextViewHelper;

public class TopicHeadView$1 implements Runnable {
    public final TopicHeadView this$0;
    public final PosterInfo val$poster;

    public TopicHeadView$1(TopicHeadView this$0, PosterInfo posterInfo) {
        this.this$0 = this$0;
        this.val$poster = posterInfo;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3762, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0, this.val$poster);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3762, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // 描述文本被截断时显示展开按钮
        if (TextViewHelper.isEllipsized(this.this$0.desTv)) {
            this.this$0.expandDesView.setVisibility(android.view.View.VISIBLE);
            // With no first line the tint step is skipped, and the icon keeps whatever tint it
            // already had.
            if (this.val$poster.firstLine != null) {
                UIHelper.setTintColorHex(this.this$0.expandDesView, this.val$poster.firstLine.textColor);
            }
            // Only the third margin argument differs between the two branches: 2dp here and 0 in
            // the non-truncated branch below.
            UIHelper.setMargins(this.this$0.desTv, -100, -100, UIHelper.dpToPx(this.this$0.desTv.getContext(), 2.0F), -100);
            // Both the text and the icon get listeners, so tapping either one opens the dialog;
            // showDesDetailDialog keeps a second tap from stacking dialogs.
            this.this$0.desTv.setOnClickListener(new TopicHeadView$1$1(this));
            this.this$0.expandDesView.setOnClickListener(new TopicHeadView$1$2(this));
            return;
        }
        this.this$0.expandDesView.setVisibility(8);
        UIHelper.setMargins(this.this$0.desTv, -100, -100, 0, -100);
    }
}
