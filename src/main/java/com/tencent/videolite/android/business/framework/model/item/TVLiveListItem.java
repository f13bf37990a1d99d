/*
 * Adapts a TV live channel list model to a RecyclerView cell and to the player. onCreateView
 * builds a TVLiveListView, onViewBind stores it in tvLiveListView and acts on refresh payloads,
 * and most public methods then pass player events, channel selection and layout updates to that
 * stored view, checking it for null first. attached and detached keep mModel.isShow in step with
 * whether the cell is attached. Every method first asks PatchRedirectCenter for a redirector under
 * its own index; when one is returned it handles the call and the local body is skipped, except in
 * the constructor, where it runs after super(model).
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.model.view.TVLiveListView;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.HashMap;
import java.util.List;

import app.split.SplitScreenHelper;
import app.ui.util.ServerTimeClock;
import app.player.core.PlayerEvent;
import app.player.callback.DataReceiver;
import app.player.playable.PlayableCardInfo;

public class TVLiveListItem extends SimpleViewItem<TvLiveListModel> implements PlayableCardInfo {
    public static final String MODULE_NAME = "TVLiveListItem";
    public static final String TAG = "TVLiveListItem";
    /**
     * Payload codes that onViewBind reads from the first payload element. Only 1, 2 and 3 pick a
     * branch there, so a payload of REFRESH_RESUME_PLAYER (6) only gets the common visibility and
     * split-screen work.
     */
    public static final int ONCLICK_BOTTOM_VIEW = 2;
    public static final int REFRESH_PROGRAM_BTN = 1; // 刷新节目单按钮
    public static final int REFRESH_HEADER_PAGE = 3; // 刷新节目单上面的台
    public static final int REFRESH_RESUME_PLAYER = 6; // 刷新 恢复播放
    /**
     * Set only by onViewBind, so it is null until the first bind; the forwarding methods below
     * then do nothing or return null or "".
     */
    public TVLiveListView tvLiveListView;

    public TVLiveListItem(TvLiveListModel model) {
        super(model);
        // The constructor has no body to skip: super(model) has already run, and a redirector, if
        // any, just receives the new instance and model.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 4);
        if (redirector != null) {
            return (DataReceiver) redirector.redirect((short) 4, this, parent);
        }
        // The back-link to this item is set here and set again in onViewBind, because a
        // RecyclerView can bind a view made by another item of the same view type.
        TVLiveListView liveListView = new TVLiveListView(parent.getContext());
        liveListView.setAttachSimpleItem(this);
        return liveListView;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        // This view type is what lets onViewBind cast the holder to TVLiveListView.
        return 33;
    }

    @Override
    public void onViewBind(View holder, int pos, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(pos), payloads});
            return;
        }
        super.onViewBind(holder, pos, payloads);
        tvLiveListView = (TVLiveListView) holder;
        tvLiveListView.setAttachSimpleItem(this);
        // A missing origin, a missing list or an empty list hides the whole cell and skips payload
        // handling. For example, a tvLiveList of size 0 gives GONE and an early return.
        if (mModel.mOriginData == null || mModel.mOriginData.tvLiveList == null || mModel.mOriginData.tvLiveList.size() == 0) {
            UIHelper.setViewVisibility(tvLiveListView, View.GONE);
            return;
        }
        UIHelper.setViewVisibility(tvLiveListView, View.VISIBLE);
        // 分屏下延迟更新尺寸和位置
        if (SplitScreenHelper.isSplitSupported(holder.getContext())) {
            // The lambda reads the tvLiveListView field when it runs, 500 ms later. If the item
            // was rebound to another view meanwhile, that newer view is the one resized.
            tvLiveListView.postDelayed(() -> {
                IPatchRedirector lambdaRedirector = PatchRedirectCenter.getRedirector(3187, (short) 25);
                if (lambdaRedirector != null) {
                    lambdaRedirector.redirect((short) 25, this);
                    return;
                }
                tvLiveListView.updateSizeAndPosition();
            }, 500);
        }
        // A full bind, with no payloads, ends here; only partial refreshes carry a type code.
        if (Utils.isEmpty(payloads)) {
            return;
        }
        // Only the first payload is read, and it must be a boxed Integer or the cast throws. For
        // example, payloads [3] calls onHeaderPageChange(getSubPos()).
        int type = (int) payloads.get(0);
        if (type == REFRESH_PROGRAM_BTN) {
            // 刷新列表
            tvLiveListView.updateShowList(mModel.mShow);
        } else if (type == ONCLICK_BOTTOM_VIEW) {
            // Reuses the bottom click handler with the sub-position and an empty report key,
            // whereas selectPid passes its caller's key.
            tvLiveListView.onBottomViewClick(getSubPos(), "");
        } else if (type == REFRESH_HEADER_PAGE) {
            tvLiveListView.onHeaderPageChange(getSubPos());
        }
    }

    // 设置是否可见
    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, holder);
            return;
        }
        super.attached(holder);
        // isShow is true from attach until detach, so model-side code can tell whether this cell
        // is attached.
        mModel.isShow = true;
    }

    // 设置是否可见
    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, holder);
            return;
        }
        super.detached(holder);
        mModel.isShow = false;
    }

    /**
     * 处理播放事件
     */
    @Override
    public void onPlayEvent(PlayerEvent playerEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, playerEvent);
            return;
        }
        if (tvLiveListView != null) {
            tvLiveListView.handlePlayEvent(playerEvent);
        }
    }

    /**
     * RefreshManager 中更新是否可见
     */
    public void setRefreshManagerState(boolean hasShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, hasShow);
            return;
        }
        if (tvLiveListView != null) {
            tvLiveListView.setRefreshManagerState(hasShow);
        }
    }

    @Override
    public boolean canOutViewPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21, this);
        }
        // Always allows playing outside the view when no redirector is set.
        return true;
    }

    @Override
    public View getPlayView(ViewGroup container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 9);
        if (redirector != null) {
            return (View) redirector.redirect((short) 9, this, container);
        }
        // The player container comes from the inherited getPlayFollowView, not from
        // tvLiveListView.
        return getPlayFollowView(container);
    }

    @Override
    public int getPlayerStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 22);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 22, this);
        }
        return 1;
    }

    @Override
    public String getPlayKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 23);
        if (redirector != null) {
            return (String) redirector.redirect((short) 23, this);
        }
        return null;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        // Reads the impression straight from the origin data, with no null check of its own.
        return mModel.mOriginData.impression;
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 11);
        if (redirector != null) {
            return redirector.redirect((short) 11, this, params);
        }
        if (tvLiveListView != null) {
            // The video info is built entirely by the bound view; this method returns null before
            // any bind.
            return tvLiveListView.makeVideoInfo(params);
        }
        return null;
    }

    /**
     * 判断是否需要播放,有则播放
     */
    public void checkPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        if (tvLiveListView != null) {
            tvLiveListView.checkPlayItem();
        }
    }

    /**
     * 恢复播放
     */
    public void resumeTv() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (tvLiveListView != null) {
            tvLiveListView.resumeTV();
        }
    }

    /**
     * 按 pid 选中对应的台
     */
    public void selectPid(String pid, String reportKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, pid, reportKey);
            return;
        }
        if (tvLiveListView != null) {
            // For a pid the view does not know, getIndex gives a negative index and nothing
            // changes. Otherwise the view is switched first, and only then is curSelectIndex
            // recorded.
            int index = tvLiveListView.getIndex(pid);
            if (index >= 0) {
                tvLiveListView.onBottomViewClick(index, reportKey);
                mModel.curSelectIndex = index;
            }
        }
    }

    /**
     * 当前选中的台
     */
    public String getCurrentPid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 15);
        if (redirector != null) {
            return (String) redirector.redirect((short) 15, this);
        }
        if (tvLiveListView != null) {
            return tvLiveListView.getCurrentPid();
        }
        // Returns an empty string, not null, when no view is bound, so callers can compare it
        // without a null check.
        return "";
    }


    /**
     * 选中当前直播item
     */
    public void selectFromTab() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        if (tvLiveListView != null) {
            tvLiveListView.selectFromTab();
        }
    }

    @Override
    public int getPlayableCardType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 24);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 24, this);
        }
        return 1;
    }

    public void updateHeadPage(int pos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, pos);
            return;
        }
        if (tvLiveListView != null) {
            // The saved server time is cleared to 0 only when a view exists, just before the
            // header page changes.
            ServerTimeClock.setSavedTime(0L);
            tvLiveListView.onHeaderPageChange(pos);
        }
    }

    public void updateTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, title);
            return;
        }
        // A null or empty title is ignored. Otherwise the title goes into a new TextInfo where
        // only text is set.
        if (tvLiveListView != null && !TextUtils.isEmpty(title)) {
            TextInfo textInfo = new TextInfo();
            textInfo.text = title;
            tvLiveListView.updateShowText(textInfo);
        }
    }

    public void updatePosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        if (tvLiveListView != null) {
            // Both layout updates are left entirely to the view, and they are skipped until a bind
            // has stored it.
            tvLiveListView.updatePosition();
        }
    }

    public void updatePlayerContainerSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3187, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        if (tvLiveListView != null) {
            tvLiveListView.updatePlayerContainerSize();
        }
    }
}
