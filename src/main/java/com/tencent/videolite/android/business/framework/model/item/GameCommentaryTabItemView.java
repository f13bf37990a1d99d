/*
 * Draws one game commentary tab. The name, colours and backgrounds follow the model's white or
 * dark style, the left icon follows the tab id and game status, and the drop-down arrow follows
 * sticky mode and game status. setData is the single refresh path, and updateStatus writes a new
 * status into the model and reruns it. In sticky mode setData also reports an exposure event,
 * guarded by lastReportedName so repeated refreshes of the same tab report once. setSticky and
 * setOpenDialogCb only store state that setData and the click handler read later, so sticky mode
 * must be set before setData for it to take effect.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashMap;
import java.util.Map;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import app.dialog.SafeClickListener;
import app.ai.digest.markdown.PageIdProvider;
import com.tencent.videolite.android.business.framework.report.ReportUtils;

public class GameCommentaryTabItemView extends FrameLayout {
    public static final String TAG = "GameCommentaryTabItemView";
    public View                rootView;
    public TextView            text;
    public LinearLayout        llTab;
    public ImageView           ivTabArrow;//下拉选择图标
    public LiteImageView ivTab;
    public LinearLayout  llLeft;//左侧背景

    /**
     * Last bound model. The click handler reads this field at click time, so it reports the latest
     * data.
     */
    public GameCommentaryTabModel mModel;
    /**
     * Name of the tab whose exposure was last reported in sticky mode; null until the first
     * report.
     */
    public String                 lastReportedName;
    /**
     * Read only inside setData, so a change shows after the next setData or updateStatus.
     */
    public boolean                isSticky;
    public OnTabClickListener     listener;

    /**
     * Every constructor clears lastReportedName and inflates the layout, so all view fields are
     * ready before setData.
     */
    public GameCommentaryTabItemView(@NonNull final Context context) {
        super(context);
        lastReportedName = null;
        initView();
    }

    public GameCommentaryTabItemView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        lastReportedName = null;
        initView();
    }

    public GameCommentaryTabItemView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lastReportedName = null;
        initView();
    }

    public GameCommentaryTabItemView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        lastReportedName = null;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_game_commentary_tab_view, this);
        text = rootView.findViewById(R.id.tv_content);
        llTab = rootView.findViewById(R.id.ll_tab);
        ivTab = rootView.findViewById(R.id.iv_tab);
        ivTabArrow = rootView.findViewById(R.id.iv_tab_arrow);
        llLeft = rootView.findViewById(R.id.ll_left);
    }

    /**
     * 判断Tab是否发生变化
     *
     * @param newData 新的Tab
     * @return 是否变化
     */
    private boolean isModelChanged(GameCommentaryTabModel newData) {
        // True only when the new tab has origin data and its name differs from the last reported
        // one. With last "A", new "A" gives false and new "B" gives true; before any report, any
        // tab with origin data gives true.
        return null != newData && null != newData.mOriginData && (lastReportedName == null || !TextUtils.equals(lastReportedName, newData.mOriginData.name));
    }

    /**
     * Expects data and its mOriginData to be non-null. Each call rebinds text, colours, icon,
     * click handler and arrow from scratch.
     */
    public void setData(final GameCommentaryTabModel data) {

        this.mModel = data;
        text.setText(this.mModel.mOriginData.name);
        if (mModel.isWhiteStyle) {
            text.setTextColor(getContext().getResources().getColor(R.color.color_1d1b28));
            llTab.setBackgroundResource(R.drawable.bg_corner6_d7000f_10per);
            ivTabArrow.setImageResource(R.drawable.iv_down_black);
            llLeft.setBackgroundResource(R.drawable.ai_comment_left_bg_white);
        } else {
            text.setTextColor(getContext().getResources().getColor(R.color.color_F0F0F0));
            llTab.setBackgroundResource(R.drawable.bg_corner6_d7000f_15per);
            ivTabArrow.setImageResource(R.drawable.iv_down_arrow);
            llLeft.setBackgroundResource(R.drawable.ai_comment_left_bg);
        }
        // Tab ids 0 and 2 use a light or dark static icon chosen by style. A tab id outside 0 to 2
        // leaves ivTab's current image as it is.
        if (mModel.mOriginData.tabId == 0) {//赛前
            if (mModel.isWhiteStyle) {
                ivTab.setImageResource(R.drawable.icon_beforegame_light);
            } else {
                ivTab.setImageResource(R.drawable.icon_beforegame_dark);
            }
        } else if (mModel.mOriginData.tabId == 1) {//赛中
            // With tab 1 and status 1, the icon is an animated drawable loaded through a Fresco
            // controller from a res URI built from the resource id, with auto play on. Other
            // statuses use the static in-game icon.
            if (mModel.gameStatus == 1) {
                ivTab.setVisibility(VISIBLE);
                Uri uri = (new Uri.Builder()).scheme("res").path(String.valueOf(R.drawable.ic_live32)).build();

                AbstractDraweeController imageController = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                ivTab.setController(imageController);
            } else {
                if (mModel.isWhiteStyle) {
                    ivTab.setImageResource(R.drawable.icon_ingame_light);
                } else {
                    ivTab.setImageResource(R.drawable.icon_ingame_dark);
                }
            }
        } else if (mModel.mOriginData.tabId == 2) {//赛后
            if (mModel.isWhiteStyle) {
                ivTab.setImageResource(R.drawable.icon_aftergame_light);
            } else {
                ivTab.setImageResource(R.drawable.icon_aftergame_dark);
            }
        }

        // Replaced on each setData. A click reports AI_comment_bot with the current page id, then
        // calls the listener if one is set.
        llTab.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("pid", mModel.pid);
                map.put("stream_id", mModel.streamId);
                map.put("bot", mModel.mOriginData.name);
                map.put("is_fullscr", PlayerScreenStyleObserver.c() ? 1 : 0);
                ReportUtils.reportWithPageId("AI_comment_bot", PageIdProvider.currentPageId(), map);
                if (listener != null) {
                    listener.onTabClick(v);
                }
            }
        });

        // Exposure data is built on every call but sent only in sticky mode and only when
        // isModelChanged passes. Recording the name afterwards stops updateStatus or rebinds of
        // the same tab from reporting again.
        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("pid", mModel.pid);
        reportMap.put("stream_id", mModel.streamId);
        reportMap.put("bot", mModel.mOriginData.name);
        reportMap.put("is_fullscr", PlayerScreenStyleObserver.c() ? 1 : 0);
        if (isSticky) {//当吸顶视图中的Tab发生变化时才进行上报
            if (isModelChanged(this.mModel)) {
                LogTools.logVerbose2(TAG, "reportViewShow: " + mModel.mOriginData.name);
                ReportUtils.reportEvent("AI_comment_bot", reportMap);
                lastReportedName = this.mModel.mOriginData.name;
            }
        }

        // 8 and 0 are the values of View.GONE and View.VISIBLE, so the arrow shows only when
        // sticky and the game status is not 0.
        if (isSticky) {//吸顶时按比赛状态决定是否展示箭头
            if (mModel.gameStatus == 0) {
                UIHelper.setViewVisibility(ivTabArrow, 8);
            } else {
                UIHelper.setViewVisibility(ivTabArrow, 0);
            }
        } else {//非吸顶时隐藏箭头
            UIHelper.setViewVisibility(ivTabArrow, 8);
        }
    }

    /**
     * 给TablItem设置弹框展示事件
     *
     * @param listener 弹框展示前的回调数据
     */
    public void setOpenDialogCb(OnTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * @param isSticky 是否处于吸顶状态
     */
    public void setSticky(boolean isSticky) {
        this.isSticky = isSticky;
    }

    /**
     * 更新比赛状态并刷新展示
     *
     * @param gameStatus 比赛状态
     */
    public void updateStatus(int gameStatus) {
        // Does nothing before the first setData, since there is no model to update.
        if (null == mModel) return;
        this.mModel.gameStatus = gameStatus;
        this.setData(mModel);
    }

    public interface OnTabClickListener {
        void onTabClick(View v);
    }
}
