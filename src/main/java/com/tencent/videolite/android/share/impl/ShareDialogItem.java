/*
 * Renders one entry of a share or action dialog inside a RecyclerView and reports its exposure and
 * clicks. ShareDialogModel supplies the icon, text, description and report parameters.
 * createHolder finds the views, and bindView sizes and fills them, sets margins by list position
 * and orientation, and in portrait mode reports the impression at once. buildImpression picks the
 * report key from the icon title or the share item type, and may rewrite the model's
 * reportExtraParams. The ViewHolder stored by bindView is shared with the timer helpers, which
 * redraw the entry when timer events arrive, and each method first hands the call to a
 * PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.share.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskCountDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerStopTaskStatusChangeEvent;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerCountDownManager;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerManager;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;
import app.share.model.ShareChannelItem;
import app.gesture.ScreenUtils;
import app.ui.util.UriUtils2;

public class ShareDialogItem extends SimpleItem<ShareDialogModel> {
    /**
     * Icon width used to centre margins in landscape. That branch only runs when isPortraitModel
     * is false, where bindView also sizes the icon at 64dp, so the two agree.
     */
    public static final float ICON_SIZE_DP = 64f;

    /**
     * Pixel gap before the first item and after the last one (16dp).
     */
    public int edgeMargin;
    /**
     * Pixel gap before every item except the first (20dp).
     */
    public int itemSpacing;
    /**
     * Stored by bindView and read by buildImpression, updateTimerView and both timer event
     * handlers, which skip view work while it is still null.
     */
    public ViewHolder viewHolder;

    public ShareDialogItem(ShareDialogModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }
        // Converted once per item. A redirected construction returns before this, so both margins
        // stay 0.
        this.edgeMargin = ScreenUtils.dipToPx(16f);
        this.itemSpacing = ScreenUtils.dipToPx(20f);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, itemView);
        }
        // The holder looks up its child views once, so every rebind reuses them.
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_plugin_dialog;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, viewHolder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast assumes the holder came from createHolder. Keeping it in the field lets later
        // timer events update this same row.
        this.viewHolder = (ViewHolder) viewHolder;
        if (mModel != null) {
            // Entries whose mIconInfo is a ShareChannelItem take their icon and label from the
            // timer state instead of the model resources.
            if (!isTimerStopItem()) {
                this.viewHolder.icon.setBackgroundResource(mModel.mIconBgId);
                this.viewHolder.icon.setImageResource(mModel.mIconId);
                // The icon is 64dp, or 48dp in portrait, and the frame around it is 4dp taller:
                // 68dp or 52dp.
                int sizeDp = 64;
                if (mModel.isPortraitModel) {
                    sizeDp = 48;
                }
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.viewHolder.icon.getLayoutParams();
                params.width = AppUIUtils.dip2px((float) sizeDp);
                params.height = AppUIUtils.dip2px((float) sizeDp);
                this.viewHolder.icon.setLayoutParams(params);

                ViewGroup.LayoutParams layoutParams = this.viewHolder.rlIcon.getLayoutParams();
                layoutParams.height = AppUIUtils.dip2px(sizeDp + 4);
                this.viewHolder.rlIcon.setLayoutParams(layoutParams);

                // A non-empty iconText wins over the string resource, and iconTextColor must then
                // be a string Color.parseColor accepts, such as #RRGGBB. With neither set, the
                // label keeps whatever text a recycled holder already had.
                if (!TextUtils.isEmpty(mModel.iconText)) {
                    this.viewHolder.text.setText(mModel.iconText);
                    this.viewHolder.text.setTextColor(Color.parseColor(mModel.iconTextColor));
                } else if (mModel.mTextId > 0) {
                    this.viewHolder.text.setText(mModel.mTextId);
                }
            } else {
                updateTimerView();
            }

            // An empty description is cleared and hidden so a recycled holder does not show the
            // previous item's text.
            if (!TextUtils.isEmpty(mModel.iconDes)) {
                this.viewHolder.des.setText(mModel.iconDes);
                UIHelper.setViewVisibility(this.viewHolder.des, View.VISIBLE);
            } else {
                this.viewHolder.des.setText("");
                UIHelper.setViewVisibility(this.viewHolder.des, View.GONE);
            }
            // A spec of 0 is UNSPECIFIED, so this yields the item's natural width, which is needed
            // for the side padding below.
            viewHolder.itemView.measure(0, 0);
            // horizontal space on each side of the icon inside the measured item
            int selfPaddingLeft = (viewHolder.itemView.getMeasuredWidth() - AppUIUtils.dip2px(ICON_SIZE_DP)) / 2;
            // Portrait rows use the raw margins. Landscape rows subtract the icon's side padding
            // so that the gaps are measured between the visible icons. Example: at 2x density the
            // icon is 128px. If the item measures 168px, selfPaddingLeft is 20, so the first item
            // gets a left margin of 32-20=12 and later items get 40-20=20.
            if (mModel.isPortraitModel) {
                // An item that is both first and last takes this branch, so it gets no right edge
                // margin.
                if (isFirst()) {
                    UIHelper.setMargins(viewHolder.itemView, this.edgeMargin, 0, 0, 0);
                } else if (isLast()) {
                    UIHelper.setMargins(viewHolder.itemView, this.itemSpacing, 0, this.edgeMargin, 0);
                } else {
                    UIHelper.setMargins(viewHolder.itemView, this.itemSpacing, 0, 0, 0);
                }
            } else {
                if (isFirst()) {
                    UIHelper.setMargins(viewHolder.itemView, this.edgeMargin - selfPaddingLeft, 0, 0, 0);
                } else if (isLast()) {
                    UIHelper.setMargins(viewHolder.itemView, this.itemSpacing - selfPaddingLeft, 0, this.edgeMargin - selfPaddingLeft, 0);
                } else {
                    UIHelper.setMargins(viewHolder.itemView, this.itemSpacing - selfPaddingLeft, 0, 0, 0);
                }
            }

            // Reattached on every bind so that a recycled holder does not keep another item's
            // listener.
            viewHolder.itemView.setOnClickListener(getOnItemClickListener());
            // Portrait rows report exposure on every bind, so a rebind reports again. Landscape
            // rows instead hand their impression out through getImpression.
            if (mModel.isPortraitModel) {
                reportImpression(true, buildImpression());
            }
        }
    }

    /**
     * Holds the views bindView fills. rlIcon is the frame around icon whose height bindView sets.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView icon;
        public TextView text;
        public TextView des;
        public FrameLayout rlIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9644, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            rlIcon = (FrameLayout) itemView.findViewById(R.id.fl_icon);
            icon = itemView.findViewById(R.id.icon);
            text = itemView.findViewById(R.id.text);
            des = itemView.findViewById(R.id.des);
        }
    }

    /**
     * Builds the exposure record: a fixed event id, a key chosen first from the icon title and
     * then replaced by a matching share item type, and the model's report params. For the skip and
     * timer titles it also rewrites mModel.reportExtraParams, so those params are refreshed on
     * every call.
     */
    public Impression buildImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 13);
        if (redirector != null) {
            return (Impression) redirector.redirect((short) 13, this);
        }
        Impression impression = new Impression();
        impression.reportEventId = "video_jce_poster_exposure";
        impression.reportKey = "";
        // -1 matches no switch case, so entries without a model or item type keep the title-based
        // key, or an empty one.
        int itemType = -1;
        if (mModel != null) {
            if (mModel.mIconInfo != null) {
                if ("more_favorite".equals(mModel.mIconInfo.title)) {
                    impression.reportKey = "collection";
                } else if ("more_report".equals(mModel.mIconInfo.title)) {
                    impression.reportKey = "userreport";
                } else if ("more_delete_post".equals(mModel.mIconInfo.title)) {
                    impression.reportKey = "delete";
                } else if ("more_skip".equals(mModel.mIconInfo.title)) {
                    impression.reportKey = "skip_intro";
                    // When this returns null, the skip flags are not added and reportExtraParams
                    // stays unchanged.
                    Map<String, String> map = ImpressionHelper.parseReportParams(
                                                  mModel.reportExtraParams);
                    // Unboxes the config value. location is always written as 3 for this entry.
                    boolean isSkip = (boolean) KvConfig.skipVideo.getValue();
                    if (map != null) {
                        if (isSkip) {//片头是否被跳过
                            map.put("is_skip", "1");
                        } else {
                            map.put("is_skip", "0");
                        }
                        map.put("location", "3");
                        mModel.reportExtraParams = UriUtils2.buildQueryString(map);
                    }
                } else if ("more_timer_stop".equals(mModel.mIconInfo.title)) {
                    impression.reportKey = "timer";

                    Map<String, String> map = ImpressionHelper.parseReportParams(
                                                  mModel.reportExtraParams);

                    // Unlike the skip case, a null parse result starts an empty map here, so state
                    // is always written.
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    // state is 1 while an audio timer task is running at the moment the impression
                    // is built.
                    boolean isOpening = AudioTimerManager.getInstance().hasAudioTimerTaskRunning();
                    map.put("state", isOpening ? "1" : "0");

                    // is_fullscr is added only after bindView has stored a holder, and landscape
                    // orientation counts as full screen.
                    if (viewHolder != null && viewHolder.itemView != null) {
                        Context context = viewHolder.itemView.getContext();
                        boolean isFullScreen = context != null
                                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                        map.put("is_fullscr", isFullScreen ? "1" : "0");
                    }

                    mModel.reportExtraParams = UriUtils2.buildQueryString(map);

                }
            }
            // mItemType is null for models built from a ShareItem2, so those entries keep their
            // title-based key.
            if (mModel.mItemType != null) {
                itemType = mModel.mItemType.mItemType;
            }
            impression.reportParams = mModel.reportExtraParams;
        }

        // A matching item type replaces any title-based key; for example, type 2 gives
        // share_wechat. Types without a case keep the earlier key.
        switch (itemType) {
        case 1:
            impression.reportKey = "share_wechat_moments";
            break;
        case 2:
            impression.reportKey = "share_wechat";
            break;
        case 3:
            impression.reportKey = "share_qq";
            break;
        case 8:
            impression.reportKey = "share_weibo";
            break;
        case 7:
            impression.reportKey = "url_copy";
            break;
        case 11:
            impression.reportKey = "share_poster";
            break;
        case 10:
            impression.reportKey = "forward";
            break;
        }
        return impression;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Requires mModel to be set. Portrait returns null because bindView already reported.
        // Landscape builds the impression afresh, which also refreshes reportExtraParams.
        return mModel.isPortraitModel ? null : buildImpression();
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        return ItemViewTypes.SHARE_DIALOG_ITEM;
    }

    /**
     * isImpression chooses exposure or click reporting. Both send the key, the current page id and
     * the params parsed into objects, and a null impression is ignored.
     */
    public void reportImpression(boolean isImpression, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, Boolean.valueOf(isImpression), impression});
            return;
        }
        if (impression != null) {
            if (isImpression) {
                PageReporter2.reportImpressionWithParams(impression.reportKey, ReportCenter.getCurPageId(), ImpressionHelper.parseReportParamsAsObjects(impression.reportParams));
            } else {
                PageReporter2.reportClickWithParams(impression.reportKey, ReportCenter.getCurPageId(), ImpressionHelper.parseReportParamsAsObjects(impression.reportParams));
            }
        }
    }

    /**
     * True only when the icon info is a ShareChannelItem. bindView and the event handlers both use
     * this to decide whether timer drawing applies.
     */
    private boolean isTimerStopItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return mModel != null && mModel.mIconInfo instanceof ShareChannelItem;
    }

    /**
     * Draws the timer entry from AudioTimerManager state. While a task runs it shows the selected
     * icon, color_d7000f and the remaining time; otherwise it shows the default icon, a fixed
     * label and color c2.
     */
    private void updateTimerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Returns early until bindView has stored a holder.
        if (viewHolder == null || viewHolder.icon == null || viewHolder.text == null) {
            return;
        }

        if (AudioTimerManager.getInstance().hasAudioTimerTaskRunning()) {
            viewHolder.icon.setImageResource(R.drawable.icon_timer_stop_dialog_selected);
            viewHolder.text.setTextColor(viewHolder.text.getResources().getColor(R.color.color_d7000f));
            viewHolder.text.setText(AudioTimerCountDownManager.getInstance().getAudioTimerCountDownTime());
        } else {
            viewHolder.icon.setImageResource(R.drawable.icon_timer_stop_dialog_default);
            viewHolder.text.setText("定时关闭");
            viewHolder.text.setTextColor(viewHolder.text.getResources().getColor(R.color.c2));
        }
    }

    /**
     * Handles each countdown tick. The text change is deferred through HandlerUtils.post rather
     * than run inside the caller.
     */
    public void onTimerStopTaskCountDownEvent(final TimerStopTaskCountDownEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
            return;
        }
        // event is captured by the Runnable, which checks the holder again when it runs because
        // the row may not be bound yet.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(9642, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, ShareDialogItem.this, event);
                }
            }

            @Override
            public void run() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(9642, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this);
                    return;
                }
                // Only the label changes here; the icon and colour stay as updateTimerView last
                // drew them. Ticks that arrive while no task is running are ignored.
                if (viewHolder != null && viewHolder.text != null && isTimerStopItem()) {
                    if (AudioTimerManager.getInstance().hasAudioTimerTaskRunning()) {
                        viewHolder.text.setText(event.countDownTime);
                    }
                }
            }
        });
    }

    /**
     * Handles timer status changes by redrawing the icon, colour and text through updateTimerView
     * on a posted Runnable.
     */
    public void onTimerStopTaskExecuteEvent(final TimerStopTaskStatusChangeEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, event);
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(9643, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, ShareDialogItem.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(9643, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this);
                    return;
                }
                if (isTimerStopItem()) {
                    updateTimerView();
                }
            }
        });
    }

    @Override
    public void bindAction(HashMap<Integer, Object> action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9645, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, action);
        }
    }

}
