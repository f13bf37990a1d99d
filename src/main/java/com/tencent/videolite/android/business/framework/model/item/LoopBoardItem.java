/*
 * Feed item for a LoopBoardModel that uses the model's mIsPerspective flag to choose both the view
 * type and the view class, so the two stay in step. onViewBind keeps the bound view in
 * loopBoardView and paints its container background. The visibility, progress, destroy and colour
 * methods then forward to that view, and do nothing, return false or return an empty string until
 * a bind has stored it. onVisible and invisible also set the model's isVisible flag. Each method
 * defers to a redirector found under class key 2797 when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.LoopBoardModel;
import com.tencent.videolite.android.business.framework.model.view.LoopBoardView;
import com.tencent.videolite.android.business.framework.model.view.PerspectiveLoopBoardView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;

import java.util.List;

import app.player.callback.DataReceiver;

public class LoopBoardItem extends SimpleViewItem<LoopBoardModel> {
    public LoopBoardItem(LoopBoardModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this);
        }
        // Example: a perspective model gives view type 123 and any other model gives 0, matching
        // the view class chosen in onCreateView.
        return mModel.mIsPerspective ? 123 : 0;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        return null;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parent);
        }
        // This checks the same flag as getViewType, so a recycled view always matches its type.
        if (mModel.mIsPerspective) {
            return new PerspectiveLoopBoardView(parent.getContext());
        }
        return new LoopBoardView(parent.getContext());
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        super.onViewBind(view, position, payloads);
        // Both view kinds reach this cast, so any view built in onCreateView must be assignable to
        // LoopBoardView. The stored reference serves the forwarding methods below.
        loopBoardView = (LoopBoardView) view;
        // The background image and colour from the base item are applied to the view's container
        // rather than to the whole view.
        ONAViewHelper.setCommentBackground(loopBoardView.getContainer(), getBgImage(), getBgColor(), 0);
    }

    /**
     * Last bound view. It is null before the first bind and is not cleared by onDestroy.
     */
    public LoopBoardView loopBoardView;

    public boolean isVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        if (loopBoardView != null) {
            // isShown is true only if this view and every ancestor are visible and attached.
            // Without a bound view the answer is false.
            return loopBoardView.isShown();
        }
        return false;
    }

    public void onVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        if (loopBoardView != null) {
            loopBoardView.onVisible();
        }
        // The model flag is set even when no view is bound, so it records visibility independently
        // of the view.
        if (mModel != null) {
            mModel.isVisible = true;
        }
    }

    public void updateProgress(int progress) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, progress);
            return;
        }
        if (loopBoardView != null) {
            // The progress value is passed through unchanged; this item does no range checking.
            loopBoardView.updateProgress(progress);
        }
    }

    @Override
    public void bindSubViewGroup(RecyclerView.ViewHolder viewHolder, List<ViewGroup> vgList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, viewHolder, vgList);
            return;
        }
        if (loopBoardView != null) {
            // The pager is added only after a bind; before that the caller's list is left as is.
            vgList.add(loopBoardView.mViewPager);
        }
    }

    public void invisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // The order is reversed from onVisible: the model flag is cleared first, then the view is
        // told.
        if (mModel != null) {
            mModel.isVisible = false;
        }
        if (loopBoardView != null) {
            loopBoardView.invisible();
        }
    }

    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        if (loopBoardView != null) {
            // Only the bound view is released. The field keeps its reference afterwards.
            loopBoardView.onDestroy();
        }
    }

    public boolean isPerspective() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        // This reads the model directly, so unlike the view-based methods it requires mModel to be
        // non-null.
        return mModel.mIsPerspective;
    }

    public String getTopRectBgColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2797, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        // Before any bind this falls through to an empty string, which callers get in place of a
        // colour.
        if (loopBoardView != null) {
            return loopBoardView.getTopRectBgColor();
        }
        return "";
    }
}
