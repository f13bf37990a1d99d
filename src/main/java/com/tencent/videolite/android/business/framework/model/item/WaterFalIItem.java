/*
 * Binds one card of a staggered two-column feed. Each card shows a poster sized from the screen's
 * short side and a clamped aspect ratio, with marks, a title, an author, likes or a view count and
 * an activity entry. Locally drafted posts also get an upload status badge. bindView fills the
 * holder and wires click handlers that dispatch the model's actions. It also stores the holder in
 * a field that doLocalCardClick, the republish listener and updatePublishingStatus read later, so
 * they all need bindView to have run first. Publishing state sits in the model's publishingStatus
 * and draftId, and retrying a failed upload re-queues the draft and redraws the badge.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.WaterFallItemModel;
import com.tencent.videolite.android.business.framework.model.view.LikeView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.snapshot.model.SnapShotDisplayStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.snapshot.SnapPublishManager;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.PageReporter2;
import n.z.h0.a.v2.report.ReportCenter;
import app.dialog.SafeClickListener;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;

public class WaterFalIItem extends SimpleItem<WaterFallItemModel> {
    /**
     * Upper bound for the poster's width-to-height ratio, 16:9 (about 1.7778); wider images are
     * shown at this ratio.
     */
    public static final float MAX_ASPECT_RATIO = 1.7777778f;
    /**
     * Lower bound for the width-to-height ratio, 3:4; taller images are clamped to it, so the card
     * is never taller than 4/3 of its width.
     */
    public static final float MIN_ASPECT_RATIO = 0.75f;
    public static final String TAG = "WaterFalIItem";
    /**
     * Holder most recently bound by bindView; stays null until then, which updatePublishingStatus
     * checks before touching any view.
     */
    public WaterFallHolder viewHolder;

    public WaterFalIItem(WaterFallItemModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        WaterFallHolder waterFallHolder = new WaterFallHolder(view);
        return waterFallHolder;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        // Store the holder before createImpression, because that method reads the field's itemView
        // while using the parameter's child views; both point at the same holder only because of
        // this assignment.
        WaterFallHolder viewHolder = (WaterFallHolder)holder;
        this.viewHolder = viewHolder;
        Context context = viewHolder.itemView.getContext();
        createImpression(this.viewHolder);
        if (this.mModel != null && this.mModel.mOriginData != null) {
            if (this.mModel.mOriginData.poster != null && this.mModel.mOriginData.poster.poster != null) {
                PosterInfo posterInfo = this.mModel.mOriginData.poster.poster;
                // Column width is the short screen side minus two 16dp margins and a 4dp gap,
                // halved for two columns: with a 1080px side at density 3, (1080 - 48 - 48 - 12) /
                // 2 = 486px.
                int width =
                        (int)(((float)(((UIHelper.getContextShortSide(context) - AppUtils.dip2px(16.0f)) - AppUtils.dip2px(16.0f)) -
                                       AppUIUtils.dip2px(4.0f))) /
                              2.0f);
                // Clamping writes back into the model, so later binds see the clamped ratio; a
                // ratio of 0 becomes 0.75, which keeps the division below finite.
                if (this.mModel.mOriginData.imageRatio > (float)MAX_ASPECT_RATIO) {
                    this.mModel.mOriginData.imageRatio = (float)MAX_ASPECT_RATIO;
                } else if (this.mModel.mOriginData.imageRatio < (float)MIN_ASPECT_RATIO) {
                    this.mModel.mOriginData.imageRatio = (float)MIN_ASPECT_RATIO;
                }
                // Height follows from the clamped ratio: width 486 with ratio 2.0, clamped to
                // 1.7778, gives 273px; ratio 0.5, clamped to 0.75, gives 648px.
                int height = (int)((float)width / this.mModel.mOriginData.imageRatio);
                UIHelper.setLayoutSize(this.viewHolder.posterView, width, height);
                ImageRequestBuilder2.create()
                    .setPlaceholder(R.drawable.bg_radius_place_holder_f9f9fa, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.bg_radius_place_holder_f9f9fa, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(this.viewHolder.posterView, posterInfo.imageUrl,
                       ImageView.ScaleType.CENTER_CROP)
                    .execute();
                // Decor marks are built only when the list has entries; otherwise the label view
                // is hidden, so a recycled holder does not keep marks from an earlier card.
                if (!Utils.isEmpty(this.mModel.mOriginData.poster.decorList)) {
                    ArrayList<MarkLabel> markLabelList =
                            ONAViewHelper.buildDecorList(this.mModel.mOriginData.poster
                                                                 .decorList);
                    this.viewHolder.posterMarkLabel.setLabelAttr(
                            markLabelList, AppUIUtils.dip2px(20.0f));
                    this.viewHolder.posterMarkLabel.setVisibility(0);
                } else {
                    this.viewHolder.posterMarkLabel.setVisibility(8);
                }
                ONAViewHelper.bindTextInfo(this.viewHolder.contentTv, posterInfo.firstLine);
                // For a local draft, the status toast under review is shown only when the poster
                // has no action URL; the other states toast either way. The action is dispatched
                // afterwards in every case, whether or not a draft exists.
                this.viewHolder.posterView.setOnClickListener(view -> {
                    if (mModel.draftId != null) {
                        doLocalCardClick(
                                posterInfo.action != null &&
                                !TextUtils.isEmpty(posterInfo.action.url) ? false : true);
                    }
                    ActionUtils.dispatchAction(this.viewHolder.posterView.getContext(),
                                               posterInfo.action);

                    EventCollector.getInstance().onViewClicked(view);
                });
                // Unlike the poster, the title tap uses the card's own action, not the poster's,
                // both for the toast decision and for dispatch.
                this.viewHolder.contentTv.setOnClickListener(view -> {
                    if (mModel.draftId != null) {
                        doLocalCardClick(this.mModel.mOriginData.action != null &&
                                                 !TextUtils.isEmpty(
                                                         this.mModel.mOriginData.action.url)
                                                 ? false
                                                 : true);
                    }
                    ActionUtils.dispatchAction(this.viewHolder.contentTv.getContext(),
                                               this.mModel.mOriginData.action);

                    EventCollector.getInstance().onViewClicked(view);
                });
            }
            // Author avatar and name appear only when an actor item exists, and both dispatch the
            // same actor action on tap.
            if (this.mModel.mOriginData.followItem != null &&
                this.mModel.mOriginData.followItem.actorItem != null) {
                ImageRequestBuilder2.create()
                    .loadStringWithScale(this.viewHolder.userIcon,
                       this.mModel.mOriginData.followItem.actorItem.headUrl,
                       ImageView.ScaleType.CENTER_CROP)
                    .setCircleCrop()
                    .setCircleBorder()
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .execute();
                ONAViewHelper.bindTextInfo(this.viewHolder.userName,
                                           this.mModel.mOriginData.followItem.actorItem.nickName);

                this.viewHolder.userName.setOnClickListener(view -> {
                    ActionUtils.dispatchAction(this.viewHolder.userName.getContext(),
                                               this.mModel.mOriginData.followItem.actorItem.action);

                    EventCollector.getInstance().onViewClicked(view);
                });
                this.viewHolder.userIcon.setOnClickListener(view -> {
                    ActionUtils.dispatchAction(this.viewHolder.userIcon.getContext(),
                                               this.mModel.mOriginData.followItem.actorItem.action);

                    EventCollector.getInstance().onViewClicked(view);
                });
            }
            // Like control and view-count text are mutually exclusive: a shown like item hides the
            // count, and any other case shows the count instead.
            if (this.mModel.mOriginData.likeItem != null &&
                this.mModel.mOriginData.likeItem.isShow) {
                UIHelper.setViewVisibility(this.viewHolder.likeView1, 0);
                UIHelper.setViewVisibility(this.viewHolder.viewCntStr, 8);
                this.viewHolder.likeView1.setLikeItem(this.mModel.mOriginData.likeItem);
            } else {
                UIHelper.setViewVisibility(this.viewHolder.likeView1, 8);
                UIHelper.setViewVisibility(this.viewHolder.viewCntStr, 0);
                this.viewHolder.viewCntStr.setText(this.mModel.mOriginData.viewCntStr);

                // The poster is resolved again here because the earlier local is scoped to the
                // poster branch; when it is null, a tap on the count only reports the click and
                // dispatches nothing.
                PosterInfo posterInfo = (this.mModel.mOriginData.poster == null ||
                                         this.mModel.mOriginData.poster.poster == null)
                                                ? null
                                                : this.mModel.mOriginData.poster.poster;
                this.viewHolder.viewCntStr.setOnClickListener(view -> {
                    if (posterInfo != null) {
                        if (mModel.draftId != null) {
                            doLocalCardClick(
                                    posterInfo.action != null &&
                                    !TextUtils.isEmpty(posterInfo.action.url) ? false : true);
                        }
                        ActionUtils.dispatchAction(this.viewHolder.posterView.getContext(),
                                                   posterInfo.action);
                    }
                    EventCollector.getInstance().onViewClicked(view);
                });
            }
            // The activity row is handled only when activity info exists. The icon shows only for
            // a non-empty image URL, and the name is hidden when its first line is null.
            if (this.mModel.mOriginData.activityInfo != null) {
                if (!TextUtils.isEmpty(this.mModel.mOriginData.activityInfo.imageUrl)) {
                    UIHelper.setViewVisibility(this.viewHolder.activityIcon, 0);
                    ImageRequestBuilder2.create()
                        .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.CENTER_INSIDE)
                        .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.CENTER_INSIDE)
                        .loadString(this.viewHolder.activityIcon,
                           this.mModel.mOriginData.activityInfo.imageUrl)
                        .execute();
                } else {
                    UIHelper.setViewVisibility(this.viewHolder.activityIcon, 8);
                }
                if (this.mModel.mOriginData.activityInfo.firstLine == null) {
                    UIHelper.setViewVisibility(this.viewHolder.activityName, 8);
                } else {
                    ONAViewHelper.bindTextInfo(
                            this.viewHolder.activityName,
                            this.mModel.mOriginData.activityInfo.firstLine);
                }
                // Container visibility is decided after both children are set, so it must stay
                // below them: the row shows when either child is visible and hides when both are
                // gone.
                if (UIHelper.isVisible(this.viewHolder.activityIcon) ||
                    UIHelper.isVisible(this.viewHolder.activityName)) {
                    UIHelper.setViewVisibility(this.viewHolder.activityLl, 0);
                } else {
                    UIHelper.setViewVisibility(this.viewHolder.activityLl, 8);
                }
                this.viewHolder.activityLl.setOnClickListener(view -> {
                    ActionUtils.dispatchAction(this.viewHolder.activityLl.getContext(),
                                               this.mModel.mOriginData.activityInfo.action);

                    EventCollector.getInstance().onViewClicked(view);
                });
            }
        }
        // Rounding, status badge and retry listener run after the data branches and on every bind,
        // because the badge depends on draft state rather than on the origin data.
        UIHelper.setRoundRectOutline(this.viewHolder.container, AppUIUtils.dip2px(4.0f));
        updatePublishingStatus(this.mModel.publishingStatus);
        setRePublishClickListener();
    }

    /**
     * Reports an unavailable-preview event for a local draft and, depending on status, shows a
     * toast. The REVIEWING state toasts only when needToast is true, while UPLOADED_FAIL and
     * UPLOADING always toast. Any other status adds no state entry but still sends the report with
     * an empty map.
     */
    private void doLocalCardClick(boolean needToast) {
        Map<String, Object> data = new HashMap<>();
        if (mModel.publishingStatus == SnapShotDisplayStatus.REVIEWING) {
            if (needToast) {
                ToastHelper.showShortToast(viewHolder.posterView.getContext(), "正在审核中，暂不可预览");
            }
            data.put("state", "verifying");
        } else if (mModel.publishingStatus == SnapShotDisplayStatus.UPLOADED_FAIL) {
            ToastHelper.showShortToast(viewHolder.posterView.getContext(), "暂不可预览");
            data.put("state", "upload_failed");
        } else if (mModel.publishingStatus == SnapShotDisplayStatus.UPLOADING) {
            ToastHelper.showShortToast(viewHolder.posterView.getContext(), "正在上传中，暂不可预览");
            data.put("state", "uploading");
        }
        PageReporter2.reportImpressionWithParams("toast_post_unavailable", ReportCenter.getCurPageId(), data);
    }

    /**
     * Retry is limited to drafts in UPLOADED_FAIL. RESOURCE_LOST also shows the retry icon in
     * updatePublishingStatus, but a tap in that state changes nothing. The status is set to
     * UPLOADING before the draft is re-queued, so the badge redrawn afterwards shows the uploading
     * text.
     */
    private void setRePublishClickListener() {
        viewHolder.publishStatusIv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mModel.draftId != null &&
                    mModel.publishingStatus == SnapShotDisplayStatus.UPLOADED_FAIL) {
                    mModel.publishingStatus = SnapShotDisplayStatus.UPLOADING;
                    GoShootDraft goShootDraft = DBManager.getInstance().queryGoShootDraftById(mModel.draftId);
                    SnapPublishManager.getInstance().enqueueDraft(goShootDraft, true);
                    updatePublishingStatus(mModel.publishingStatus);
                }
            }
        });
    }

    /**
     * Public so outside code can push a new status after binding. It returns early when no holder
     * is bound yet or the layout lacks the status view.
     */
    public void updatePublishingStatus(SnapShotDisplayStatus status) {
        if (viewHolder == null || viewHolder.publishStatusLayout == null) {
            return;
        }
        // Without a draft ID the card is a published post, so the badge stays hidden whatever the
        // status; a null status hides it too.
        if (mModel.draftId != null && status != null) {
            switch (status) {
                case UPLOADING:
                    viewHolder.publishStatusTv.setText("上传中...");
                    viewHolder.publishStatusTv.setTextColor(Color.parseColor("#3983DC"));
                    viewHolder.publishStatusIv.setVisibility(View.GONE);
                    viewHolder.publishStatusLayout.setVisibility(View.VISIBLE);
                    break;
                case REVIEWING:
                    viewHolder.publishStatusTv.setText("审核中...");
                    viewHolder.publishStatusTv.setTextColor(Color.parseColor("#F08C34"));
                    viewHolder.publishStatusIv.setVisibility(View.GONE);
                    viewHolder.publishStatusLayout.setVisibility(View.VISIBLE);
                    break;
                // A lost resource falls through to the upload-failure display, so it shares the
                // same text, color and visible retry icon.
                case RESOURCE_LOST:
                case UPLOADED_FAIL:
                    viewHolder.publishStatusTv.setText("上传失败");
                    viewHolder.publishStatusTv.setTextColor(Color.parseColor("#D7000F"));
                    viewHolder.publishStatusIv.setVisibility(View.VISIBLE);
                    viewHolder.publishStatusLayout.setVisibility(View.VISIBLE);
                    break;
                // Every other status, including a finished or published one, hides the whole
                // badge.
                default:
                    viewHolder.publishStatusLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            viewHolder.publishStatusLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_water_fall;
    }

    /**
     * The work is posted to the item view so it runs after layout has attached the staggered-grid
     * layout params, which give the item's actual adapter position.
     */
    public void createImpression(WaterFallHolder holder) {
        viewHolder.itemView.post(() -> {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            // When the params are not staggered-grid params, position and poster impression are
            // skipped, but the like, activity and account element reports below still run.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                int realIndex = ((StaggeredGridLayoutManager.LayoutParams)layoutParams).getViewLayoutPosition();
                if (mModel != null && mModel.mOriginData != null &&
                    mModel.mOriginData.impression != null) {
                    // Append the item's real position in the list to the impression parameters
                    mModel.mOriginData.impression.reportParams =
                            mModel.mOriginData.impression.reportParams + "&realIndex=" + realIndex;
                    ImpressionHelper.bindImpressionToView(holder.posterView, mModel.mOriginData.impression);
                }
            }
            // The like element carries its current state plus the card's parsed impression
            // parameters, merged in report.
            if (holder.likeView1 != null) {
                Map<String, String> reportMap = new HashMap<>();
                reportMap.put("state", holder.likeView1.getLikeState());
                report(holder.likeView1.getLikeIcon(), "like", reportMap);
            }
            report(holder.activityLl, "activity_entrance");
            report(holder.userIcon, "user_account");
        });
    }

    /**
     * Tags a view with an element ID and no extra parameters.
     */
    private void report(View view, String target) {
        report(view, target, null);
    }

    /**
     * Sets the element ID on every call, but attaches parameters only when the model has
     * impression data. With a caller map, parsed impression keys are added by putAll and overwrite
     * any caller entry with the same key.
     */
    private void report(View view, String target, Map<String, String> map) {
        ReportCenter.getReportProvider().setElementId(view, target);
        if (mModel != null && mModel.mOriginData != null &&
            mModel.mOriginData.impression != null) {
            if (map == null) {
                map = ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams);
            } else {
                map.putAll(ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams));
            }
            ReportCenter.getReportProvider().setElementParams(view, map);
        }
    }

    @Override
    public int getViewType() {
        // View type constant the adapter uses to pair this item with its layout and holder.
        return 161;
    }

    @Override
    public boolean isFullSpanViewType() {
        // Not full span, so in the staggered grid the card takes one column instead of the whole
        // row.
        return false;
    }

    /**
     * Caches child views once per inflated layout so rebinding does not repeat lookups; a view
     * missing from the layout leaves its field null.
     */
    public static class WaterFallHolder extends RecyclerView.ViewHolder {
        public ViewGroup activityLl;
        public LiteImageView activityIcon;
        public TextView activityName;
        public TextView contentTv;
        public ViewGroup container;
        public LikeView likeView1;
        public LiteImageView posterView;
        public MarkLabelView posterMarkLabel;
        public View publishStatusLayout;
        public TextView publishStatusTv;
        public ImageView publishStatusIv;
        public TextView userName;
        public LiteImageView userIcon;
        public TextView viewCntStr;

        public WaterFallHolder(View itemView) {
            super(itemView);
            this.container = (ViewGroup)itemView.findViewById(R.id.container);
            this.activityLl = (ViewGroup)itemView.findViewById(R.id.activity_ll);
            this.posterView = (LiteImageView)itemView.findViewById(R.id.poster_view);
            this.posterMarkLabel = itemView.findViewById(R.id.poster_mark_label);
            this.userIcon = (LiteImageView)itemView.findViewById(R.id.user_icon);
            this.activityIcon = (LiteImageView)itemView.findViewById(R.id.activity_icon);
            this.contentTv = (TextView)itemView.findViewById(R.id.content_tv);
            this.userName = (TextView)itemView.findViewById(R.id.user_name);
            this.activityName = (TextView)itemView.findViewById(R.id.activity_name);
            this.likeView1 = (LikeView)itemView.findViewById(R.id.like_view);
            this.publishStatusLayout = itemView.findViewById(R.id.publish_state_ll);
            this.publishStatusTv = itemView.findViewById(R.id.publish_state_tv);
            this.publishStatusIv = itemView.findViewById(R.id.publish_state_iv);
            this.viewCntStr = (TextView)itemView.findViewById(R.id.view_cnt_str);
        }
    }
}
