/*
 * Adapts loop-board entries for a ViewPager. The superclass is built with the pager and scroll
 * list, and convertMapping turns each data object into the adapter item that displays it. Entries
 * with a non-empty externalAdId are built by LoopBoardView.access$000. All others become a
 * LoopBoardHolder set up from the outer view's mList size and, when its dataObj is a
 * LoopBoardModel, that model's perspective and gray flags.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.LoopBoardModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionViewPagerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;

import java.util.List;

import app.adapter.item.AbstractAdapterItem;
import app.board.pager.LoopBoardHolder;

public class LoopBoardView$1 extends ImpressionViewPagerAdapter {

    public final LoopBoardView this$0;

    public LoopBoardView$1(LoopBoardView this$0, ViewPager pager, List scrollInstructions) {
        super(pager, scrollInstructions);
        this.this$0 = this$0;
        // The outer reference is stored before the redirector check, so a redirected construction
        // still has this$0 set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3584, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0, pager, scrollInstructions);
        }
    }

    @Override
    public AbstractAdapterItem convertMapping(Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3584, (short) 2);
        if (redirector != null) {
            return (AbstractAdapterItem) redirector.redirect((short) 2, this, data);
        }
        LoopBoard loopBoard = (LoopBoard) data;
        // TextUtils.isEmpty treats both null and "" as empty, so either one sends the entry down
        // the holder path.
        if (!TextUtils.isEmpty(loopBoard.externalAdId)) {
            return LoopBoardView.access$000(this.this$0, loopBoard);
        }
        LoopBoardHolder holder = new LoopBoardHolder(loopBoard);
        holder.setTotalCount(this.this$0.mList.size());
        if (this.this$0.dataObj instanceof LoopBoardModel) {
            LoopBoardModel model = (LoopBoardModel) this.this$0.dataObj;
            holder.setPerspective(model.mIsPerspective);
            holder.setGray(model.isGray);
        }
        return holder;
    }
}
