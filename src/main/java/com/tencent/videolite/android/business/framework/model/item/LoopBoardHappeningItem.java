/*
 * Feed item that shows a LoopBoardHappeningModel through a LoopBoardHappeningView. onCreateView
 * builds the view and onViewBind stores the bound view in loopBoardView. onVisible and
 * bindSubViewGroup then act on that stored view, so they do nothing until a bind has happened.
 * Every method first looks up a redirector under class key 2796 and its own method index. When one
 * is returned, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.LoopBoardHappeningModel;
import com.tencent.videolite.android.business.framework.model.view.LoopBoardHappeningView;

import java.util.HashMap;
import java.util.List;

import app.player.callback.DataReceiver;
import app.split.SplitScreenHelper;

public class LoopBoardHappeningItem extends SimpleViewItem<LoopBoardHappeningModel> {
    public LoopBoardHappeningItem(LoopBoardHappeningModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2796, (short) 1);
        if (redirector != null) {
            // There is no return after the hand-over, but nothing follows it, so super(model) plus
            // the redirect is the whole constructor on that path.
            redirector.redirect((short) 1, this, model);
        }
    }


    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2796, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        // A fixed view type of 39 lets the adapter give this item's views their own recycling
        // pool, apart from other item types.
        return 39;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2796, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        // No impression object is supplied unless a redirector provides one.
        return null;
    }

    @Override
    public void bindElement(View view, HashMap<View, String> elementMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2796, (short) 6);
        if (redirector != null) {
            // There is no local body, so without a redirector the element map is left untouched.
            redirector.redirect((short) 6, this, view, elementMap);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2796, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, actionMap);
            return;
        }
        // The base class handles actions only when no redirector claimed the call.
        super.bindAction(actionMap);

    }


    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2796, (short) 2);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 2, this, parent);
        }
        // Each call builds a new view from the parent's context. onViewBind later casts the bound
        // view back to this class.
        return new LoopBoardHappeningView(parent.getContext());
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2796, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, view, Integer.valueOf(position), payloads});
            return;
        }
        // The base bind runs before the view is stored, so base setup is complete before this item
        // touches the view.
        super.onViewBind(view, position, payloads);
        // The cast assumes the view came from onCreateView. Keeping the reference lets onVisible
        // and bindSubViewGroup reach it later.
        loopBoardView = (LoopBoardHappeningView) view;
        // The layout is refreshed only when split screen is supported for the view's context;
        // otherwise it is left as built.
        if (SplitScreenHelper.isSplitSupported(view.getContext())) {
            loopBoardView.updateLayout();
        }
    }

    /**
     * Last view bound by onViewBind. It is null until the first bind, and no method here clears
     * it.
     */
    public LoopBoardHappeningView loopBoardView;

    public void onVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2796, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The null check covers calls made before any bind.
        if (loopBoardView != null) {
            loopBoardView.onVisible();
        }
    }

    @Override
    public void bindSubViewGroup(RecyclerView.ViewHolder viewHolder, List<ViewGroup> vgList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2796, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, viewHolder, vgList);
            return;
        }
        // The cover pager is added to the caller's list only after a bind; otherwise the list is
        // returned unchanged.
        if (loopBoardView != null) {
            vgList.add(loopBoardView.coverViewPager);
        }
    }
}
