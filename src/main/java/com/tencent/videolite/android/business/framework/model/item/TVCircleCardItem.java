/*
 * Renders one TV circle card in a RecyclerView feed and wires its clicks and click reporting. The
 * adapter first gets the layout and view type, then builds a ViewHolder through createHolder, then
 * calls bindView on each bind. bindView sizes the background from the card size and the item's
 * position. It then shows one of two panels depending on mOriginData.type and fills the cover,
 * texts, labels, icon and either a pile of user avatars or a circle name chip. Clicks on avatars
 * and on the circle name go through report() before the attached Action is dispatched. bindAction
 * and getImpression read the same poster.poster object that supplies the cover and texts.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.view.PileLayout;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelExpandView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityUserInfoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ai.digest.markdown.PageIdProvider;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.route2.ActionUtils;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;
import app.gesture.TextViewHelper;

/**
 * 电视圈子卡片
 */
public class TVCircleCardItem extends SimpleItem<TVCircleCardModel> {

    public TVCircleCardItem(TVCircleCardModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_circle_card_item;
    }

    @Override
    public int getViewType() {
        // Adapter view type for this card; holders created by createHolder are only reused for
        // items returning the same value, so it must stay distinct from other item types sharing
        // the adapter.
        return 144;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        // Registers the poster's action under R.id.container only when every link of the chain
        // exists and the url is non-empty; in any other case the map is left untouched, so the
        // container gets no action entry.
        if (mModel.mOriginData == null
                || mModel.mOriginData.poster == null
                || mModel.mOriginData.poster.poster == null
                || mModel.mOriginData.poster.poster.action == null
                || TextUtils.isEmpty(mModel.mOriginData.poster.poster.action.url)) {
            return;
        }
        map.put(R.id.container, mModel.mOriginData.poster.poster.action);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder,
                         int position,
                         List payloads) {
        // The cast relies on the holder having been produced by createHolder for this view type.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        // The cast assumes containerBg sits inside a RelativeLayout; other parent types would
        // throw here.
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) viewHolder.containerBg.getLayoutParams();
        // Card size 1 spans the screen less 32dp, with a 16dp left margin, leaving 16dp on each
        // side. For example, on a 1080 px screen at density 3 the width is 1080 - 96 = 984 px. Any
        // other size is a fixed 310dp card in a row.
        if (mModel.getCardSize() == 1) {
            params.width = UIHelper.getContextScreenWidth(viewHolder.itemView.getContext()) - AppUtils.dip2px(32);
            params.height = AppUtils.dip2px(96);
            params.leftMargin = AppUtils.dip2px(16);
        } else {
            params.width = AppUtils.dip2px(310);
            params.height = AppUtils.dip2px(96);
            // In a row, the last card gets a 16dp right margin and the others 8dp, so neighbouring
            // cards are 8dp apart and the row ends 16dp from the edge.
            if (isLast()) {
                params.rightMargin = AppUtils.dip2px(16);
            } else {
                params.rightMargin = AppUtils.dip2px(8);
            }

            // Only the first card in a row gets the 16dp leading margin; later cards rely on the
            // previous card's 8dp right margin.
            if (isFirst()) {
                params.leftMargin = AppUtils.dip2px(16);
            } else {
                params.leftMargin = 0;
            }
        }
        viewHolder.containerBg.setLayoutParams(params);
        // Background comes from the image url or bgColor, with color_eff2f6 passed as the default
        // colour; the 6dp outline below clips the result to rounded corners.
        ONAViewHelper.setCommentBackgroundImage(viewHolder.containerBg, mModel.mOriginData.bgImageUrl, mModel.mOriginData.bgColor,
                viewHolder.itemView.getResources().getColor(R.color.color_eff2f6), ImageView.ScaleType.CENTER_CROP);
        UIHelper.setRoundRectOutline(viewHolder.containerBg, AppUtils.dip2px(6));

        // Type 0 selects the trad panel and every other value selects the post panel, so exactly
        // one of the two is visible after each bind.
        if (mModel.mOriginData.type == 0) {
            UIHelper.setViewVisibility(viewHolder.llTrad, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.llPost, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.llPost, View.VISIBLE);
            UIHelper.setViewVisibility(viewHolder.llTrad, View.GONE);
        }
        if (mModel.mOriginData.poster != null) {
            if (mModel.mOriginData.poster.poster != null) {
                //封面图片加载
                ImageRequestBuilder2.create().setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_CENTER)
                        .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_CENTER)
                        .loadStringWithScale(viewHolder.ivCover, mModel.mOriginData.poster.poster.imageUrl,
                                ImageView.ScaleType.CENTER_CROP)
                        .setRoundedCorners(AppUtils.dip2px(6))
                        .execute();
                // The same four poster lines feed different views per type. For type 0 they are
                // title, description, person count and join button. Otherwise the first three are
                // post title, like text and comment text, and fourthLine is unused.
                if (mModel.mOriginData.type == 0) {
                    ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvTradTitle, mModel.mOriginData.poster.poster.firstLine, R.color.color_2b2b2b);
                    ONAViewHelper.bindTextInfoWithColorRes(viewHolder.tvTradDes, mModel.mOriginData.poster.poster.secondLine, R.color.color_2b2b2b);
                    ONAViewHelper.bindTextInfoWithVisibility(viewHolder.tvPersonNum, mModel.mOriginData.poster.poster.thirdLine, true, 4, R.color.color_999999);
                    ONAViewHelper.bindTextInfo(viewHolder.tvTradJoin, mModel.mOriginData.poster.poster.fourthLine);
                    UIHelper.setRoundRectOutline(viewHolder.tvTradJoin, AppUtils.dip2px(4));

                } else {
                    ONAViewHelper.bindTextInfo(viewHolder.tvPostTitle, mModel.mOriginData.poster.poster.firstLine);
                    ONAViewHelper.bindTextInfoWithVisibility(viewHolder.tvPostLike, mModel.mOriginData.poster.poster.secondLine, true, 8, R.color.color_999999);
                    ONAViewHelper.bindTextInfoWithVisibility(viewHolder.tvPostComment, mModel.mOriginData.poster.poster.thirdLine, true, 4, R.color.color_999999);
                    // The comment text can only be checked for ellipsizing after layout, so this
                    // waits for the next global layout. If the text is truncated, it hides the
                    // view instead of showing partial text. The listener removes itself, so it
                    // runs once per registration.
                    viewHolder.tvPostComment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (TextViewHelper.isEllipsized(viewHolder.tvPostComment)) {
                                UIHelper.setViewVisibility(viewHolder.tvPostComment, View.GONE);
                            }
                            viewHolder.tvPostComment.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            }

            // With no decor entries the label overlay is hidden; otherwise the decor list is
            // converted to MarkLabels and applied.
            if (Utils.isEmpty(mModel.mOriginData.poster.decorList)) {
                UIHelper.setViewVisibility(viewHolder.labelCover, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.labelCover, View.VISIBLE);
                ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
                viewHolder.labelCover.setLabelAttr(markLabels, true, false, false, true);
            }
        }
        // markUrl is loaded into the trad icon for type 0 and into the circle chip icon otherwise,
        // matching the panel shown above.
        if (mModel.mOriginData.type == 0) {
            ImageRequestBuilder2.create().setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_CENTER)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_CENTER)
                    .loadStringWithScale(viewHolder.ivTradIcon, mModel.mOriginData.markUrl,
                            ImageView.ScaleType.CENTER_CROP)
                    .execute();
            // Shows the avatar pile only when likeUserItem exists. setIconData may still hide it
            // again if the user list is empty.
            if (mModel.mOriginData.likeUserItem != null) {
                UIHelper.setViewVisibility(viewHolder.plTrad, View.VISIBLE);
                setIconData(viewHolder.plTrad, mModel.mOriginData.likeUserItem.likeUsers);
            } else {
                UIHelper.setViewVisibility(viewHolder.plTrad, View.GONE);
            }
        } else {
            ImageRequestBuilder2.create().setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_CENTER)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_CENTER)
                    .loadStringWithScale(viewHolder.ivPostCircle, mModel.mOriginData.markUrl,
                            ImageView.ScaleType.CENTER_CROP)
                    .execute();
            if (mModel.mOriginData.circleItem != null) {
                ONAViewHelper.bindTextInfoWithVisibility(viewHolder.tvPostCircle, mModel.mOriginData.circleItem.nameTextInfo, false, 8, R.color.color_d7000f);
                // The chip background colour and its 10dp rounded outline are applied only when
                // nameTextInfo carries a non-empty bgColor.
                if (mModel.mOriginData.circleItem.nameTextInfo != null && !TextUtils.isEmpty(mModel.mOriginData.circleItem.nameTextInfo.bgColor)) {
                    UIHelper.setRoundRectOutline(viewHolder.llPostCircle, AppUtils.dip2px(10));
                    viewHolder.llPostCircle.setBackgroundColor(ColorUtils.parseColor(mModel.mOriginData.circleItem.nameTextInfo.bgColor));
                }

                // Clicking the circle name reports the icon action when present, then dispatches
                // it and notifies EventCollector.
                viewHolder.tvPostCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mModel.mOriginData.circleItem.iconAction != null) {
                            report(mModel.mOriginData.circleItem.iconAction);
                        }
                        ActionUtils.dispatchAction(v.getContext(), mModel.mOriginData.circleItem.iconAction);
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
            }
        }
        // Whole-card clicks use the shared listener from the base item, separate from the avatar
        // and circle-name handlers.
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
    }

    /**
     * Rebuilds the avatar pile from scratch on every bind, since recycled holders may still hold
     * old children. A null or empty list clears and hides the pile. Otherwise, at most the first
     * three users are shown; for example, five users yield three avatars.
     */
    private void setIconData(PileLayout pileLayout, List<CommunityUserInfoItem> icons) {
        if (icons == null || icons.size() == 0) {
            pileLayout.removeAllViews();
            UIHelper.setViewVisibility(pileLayout, View.GONE);
        } else {
            // Views are only cleared here, not made visible; bindView sets the pile visible before
            // calling this method.
            LayoutInflater inflater = LayoutInflater.from(pileLayout.getContext());
            pileLayout.removeAllViews();
            int length = icons.size();
            if (length > 3) {
                length = 3;
            }
            for (int i = 0; i < length; i++) {
                CommunityUserInfoItem communityUserInfoItem = icons.get(i);
                // Each avatar is inflated with attachToRoot false and added explicitly after its
                // image and click handler are set.
                LiteImageView imageView =
                        (LiteImageView) inflater.inflate(R.layout.item_tv_praise, pileLayout, false);
                ImageRequestBuilder2.create().setError(R.drawable.bg_circle_place_holder_small,
                        ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .loadString(imageView, communityUserInfoItem.headUrl)
                        .setCircleBorder()
                        .execute();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An avatar without an action is neither reported nor dispatched, but the
                        // click is still passed to EventCollector.
                        if (communityUserInfoItem.action != null) {
                            report(communityUserInfoItem.action);
                            ActionUtils.dispatchAction(imageView.getContext(), communityUserInfoItem.action);
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                UIHelper.setRoundRectOutline(imageView, AppUtils.dip2px(8));
                pileLayout.addView(imageView);
            }
        }
    }

    /**
     * Builds a "clck" user event. The parsed reportParams and an "eid" of action.reportKey go into
     * a map under "udf_kv". That map also holds "cur_pg" with the previous page id under "ref_pg",
     * the page depth as "pg_stp" and the current page id, both turned into strings. Common
     * parameters are merged at the top level afterwards, so on a key clash they override "udf_kv".
     */
    private void report(Action action) {
        // Nothing is sent when there is no action or its reportParams string is empty; callers
        // still dispatch the action afterwards.
        if (action == null || TextUtils.isEmpty(action.reportParams)) {
            return;
        }
        Map<String, String> reportParams = ImpressionHelper.parseReportParams(action.reportParams);
        Map<String, Object> map = new HashMap<>();
        // The parsed parameters are copied into a new map, so adding "eid" and "cur_pg" does not
        // change the map returned by parseReportParams.
        Map<String, Object> kv = new HashMap<>(reportParams);
        kv.put("eid", action.reportKey);
        Map<String, Object> pgInfo = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        pgInfo.put("ref_pg", refPg);
        pgInfo.put("pg_stp", ReportCenter.getPageDepth() + "");
        pgInfo.put("pgid", PageIdProvider.getPageId() + "");
        kv.put("cur_pg", pgInfo);
        map.put("udf_kv", kv);
        map.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportUserEvent("clck", map, "");
    }

    /**
     * Looks up every child view once at creation. The fields fall into three groups: the shared
     * container and cover, the trad panel used for type 0, and the post panel used for other
     * types.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup llTvCircleItem;
        public CommentBgView containerBg;
        public LiteImageView ivCover;
        public MarkLabelExpandView labelCover;

        public ViewGroup llTrad;
        public LiteImageView ivTradIcon;
        public TextView tvTradTitle;
        public TextView tvTradDes;
        public PileLayout plTrad;
        public TextView tvPersonNum;
        public TextView tvTradJoin;

        public ViewGroup llPost;
        public TextView tvPostTitle;
        public TextView tvPostLike;
        public TextView tvPostComment;
        public LinearLayout llPostCircle;
        public LiteImageView ivPostCircle;
        public TextView tvPostCircle;


        public ViewHolder(View itemView) {
            super(itemView);
            llTvCircleItem = itemView.findViewById(R.id.ll_tv_circle_item);
            containerBg = itemView.findViewById(R.id.container_bg);

            ivCover = itemView.findViewById(R.id.iv_tv_circle_cover);
            labelCover = itemView.findViewById(R.id.label_tv_circle_cover);

            llTrad = itemView.findViewById(R.id.ll_tv_circle_trad);
            ivTradIcon = itemView.findViewById(R.id.iv_tv_circle_icon);
            tvTradTitle = itemView.findViewById(R.id.tv_tv_trad_title);
            tvTradDes = itemView.findViewById(R.id.tv_tv_trad_des);
            plTrad = itemView.findViewById(R.id.pl_tv_trad);
            tvPersonNum = itemView.findViewById(R.id.tv_tv_person_num);
            tvTradJoin = itemView.findViewById(R.id.tv_tv_circle_join);

            llPost = itemView.findViewById(R.id.ll_tv_circle_post);
            tvPostTitle = itemView.findViewById(R.id.tv_tv_post_des);
            tvPostLike = itemView.findViewById(R.id.tv_tv_post_like);
            tvPostComment = itemView.findViewById(R.id.tv_post_comment);
            llPostCircle = itemView.findViewById(R.id.ll_tv_post_circle_name);
            ivPostCircle = itemView.findViewById(R.id.iv_tv_post_circle_icon);
            tvPostCircle = itemView.findViewById(R.id.tv_tv_post_circle_name);
        }
    }


    @Override
    public Object getImpression() {
        // Returns the poster's impression object, or null when any level of the poster chain is
        // missing.
        if (mModel.mOriginData != null
                && mModel.mOriginData.poster != null
                && mModel.mOriginData.poster.poster != null) {
            return mModel.mOriginData.poster.poster.impression;
        }
        return null;
    }

    @Override
    public boolean isFullSpanViewType() {
        // The card never spans the full row in a multi-span layout; it takes a single span.
        return false;
    }
}
