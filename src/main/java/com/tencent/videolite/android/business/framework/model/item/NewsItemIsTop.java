/*
 * Binds one news entry in a feed list: date, title and body text, an optional poster image with
 * mark labels and a bottom shade, a top decoration image and a divider. bindView runs the steps in
 * a fixed order: base style, click listener, exposure reporting, then shade. Every step reads the
 * same NewsModel's mOriginData. A click dispatches the poster's action and sends a click report
 * whose page id depends on isFromVideoDetail. Every method first asks PatchRedirectCenter for a
 * redirector under class id 2890 and its own short index; when one is returned, the call goes to
 * it and the body below is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.NewsModel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.ai.digest.markdown.PageReporter2;
import app.impression.report.ImpressionHelper;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * The model's mOriginData carries a poster block (an inner PosterInfo, a decor list and shadow
 * settings) and a separate decors list for the top image.
 */
public class NewsItemIsTop extends SimpleItem<NewsModel> {
    public static final String TAG = "NewsItemIsTop";

    public NewsItemIsTop(NewsModel model) {
        super(model);
        // The constructor does not return after redirecting, but it has no further body, so
        // super(model) has already stored the model either way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2890, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2890, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_news_is_top;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2890, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2890, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, holder, position, payload);
            return;
        }
        // A holder of another type binds nothing instead of failing on the cast.
        if (!(holder instanceof MyViewHolder)) {
            return;
        }
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Steps share the same holder: style sets views, handleClick sets the listener, report
        // tags itemView for exposure, and the shade is sized last.
        updateBaseStyle(myViewHolder);
        handleClick(myViewHolder);
        report(myViewHolder);
        updatePosterBottomShadowView(myViewHolder);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2890, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, this);
        }
        return ItemViewTypes.NEWS_ITEM_IS_TOP;
    }

    public void updateBaseStyle(MyViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2890, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, holder);
            return;
        }
        // Text and image are bound only when both the poster block and its inner PosterInfo exist;
        // otherwise the container is hidden and the three text views keep whatever a previous bind
        // put in them.
        if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.poster != null) {
            updateTextArea(holder, mModel.mOriginData.poster.poster);
            // A null or empty imageUrl hides the poster card instead of loading; CENTER_CROP fills
            // the card with the image.
            if (!TextUtils.isEmpty(mModel.mOriginData.poster.poster.imageUrl)) {
                ImageRequestBuilder2.create()
                        .loadStringWithScale(holder.posterView,
                                mModel.mOriginData.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                        .execute();
                UIHelper.setViewVisibility(holder.posterContainer, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(holder.posterContainer, View.GONE);
            }
        } else {
            UIHelper.setViewVisibility(holder.posterContainer, View.GONE);
        }

        // tvContent is made visible on every bind, whether or not thirdLine was bound above.
        UIHelper.setViewVisibility(holder.tvContent, View.VISIBLE);

        // Only the first decor's markImageUrl is used, stretched with FIT_XY; when there is no
        // usable URL the image view is not touched, so it keeps its earlier content.
        if (mModel.mOriginData.decors != null
                && !mModel.mOriginData.decors.isEmpty()
                && !TextUtils.isEmpty(mModel.mOriginData.decors.get(0).markImageUrl)) {

            ImageRequestBuilder2.create()
                    .loadStringWithScale(holder.topDecoImg, mModel.mOriginData.decors.get(0).markImageUrl, ImageView.ScaleType.FIT_XY)
                    .execute();
        }

        // A non-empty poster decor list shows the mark label; ONAViewHelper.buildDecorList turns
        // the list into label attributes.
        if (mModel.mOriginData.poster.decorList != null
                && !mModel.mOriginData.poster.decorList.isEmpty()) {
            holder.posterMarkLabel.setVisibility(View.VISIBLE);
            holder.posterMarkLabel.setTopBottomPadding(false);
            holder.posterMarkLabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList));
        } else {
            holder.posterMarkLabel.setVisibility(View.GONE);
        }

        // The divider is hidden for the item isLast() reports as last and shown for the rest,
        // which also resets recycled holders.
        if (isLast()) {
            UIHelper.setViewVisibility(holder.line, View.GONE);
        } else {
            UIHelper.setViewVisibility(holder.line, View.VISIBLE);
        }
    }

    public void updateTextArea(MyViewHolder holder, PosterInfo poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2890, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder, poster);
            return;
        }
        // Maps firstLine, secondLine and thirdLine onto date, title and content; bindTextInfo
        // decides how each one is shown.
        ONAViewHelper.bindTextInfo(holder.tvDate, poster.firstLine);
        ONAViewHelper.bindTextInfo(holder.tvTitle, poster.secondLine);
        ONAViewHelper.bindTextInfo(holder.tvContent, poster.thirdLine);
    }

    public void handleClick(MyViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2890, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, holder);
            return;
        }
        // Set on every bind, so a recycled holder's click always reaches the item it currently
        // shows.
        holder.itemView.setOnClickListener(this::onItemClick);
    }

    public void onItemClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2890, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, v);
            return;
        }
        // The action is dispatched with the clicked view's context before any report is sent; the
        // click report needs an impression and takes its page id from getPageId.
        ActionUtils.dispatchAction(v.getContext(), mModel.mOriginData.poster.poster.action);
        if (mModel.mOriginData != null && mModel.mOriginData.poster != null
                && mModel.mOriginData.poster.poster != null
                && mModel.mOriginData.poster.poster.impression != null) {
            PageReporter2.reportClickWithParams(mModel.mOriginData.poster.poster.impression.reportKey
                    , getPageId()
                    , ImpressionHelper.parseReportParamsAsObjects(mModel.mOriginData.poster.poster.impression.reportParams));
        }
        // EventCollector is told about the click after the action and the report.
        EventCollector.getInstance().onViewClicked(v);
    }

    public void report(MyViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2890, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, holder);
            return;
        }
        // Nothing is reported unless the poster block, PosterInfo and impression all exist.
        if (mModel.mOriginData != null && mModel.mOriginData.poster != null
                && mModel.mOriginData.poster.poster != null
                && mModel.mOriginData.poster.poster.impression != null) {
            // Items from video detail send an impression report at once under the fixed page
            // "page_7x24". Other items tag itemView with an element id and params, and
            // bindExposure leaves exposure tracking to the report provider.
            if (mModel.isFromVideoDetail) {
                PageReporter2.reportImpressionWithParams(mModel.mOriginData.poster.poster.impression.reportKey
                        , "page_7x24"
                        , ImpressionHelper.parseReportParamsAsObjects(mModel.mOriginData.poster.poster.impression.reportParams));
            } else {
                ReportCenter.getReportProvider().setElementId(holder.itemView
                        , mModel.mOriginData.poster.poster.impression.reportKey);
                // Parsed params are copied into a new HashMap before they go to setElementParams.
                Map<String, Object> reportMap = new HashMap<>(ImpressionHelper.parseReportParamsAsObjects(
                        mModel.mOriginData.poster.poster.impression.reportParams));
                ReportCenter.getReportProvider().setElementParams(holder.itemView, reportMap);
                ReportCenter.getReportProvider().bindExposure(holder.itemView);
            }
        }
    }

    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2890, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        // Example: isFromVideoDetail true gives "page_player_vertical" and false gives
        // "page_7x24"; in this class only the click report uses it.
        return mModel.isFromVideoDetail ? "page_player_vertical" : "page_7x24";
    }

    public void updatePosterBottomShadowView(MyViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2890, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, holder);
            return;
        }
        // Returns early for a null holder or a layout without the shade view.
        if (holder == null || holder.shadeView == null) {
            return;
        } else if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.showPosterBottomShadow) {
            holder.shadeView.setVisibility(View.VISIBLE);
            // A height of zero or less keeps the shade's current height. A positive height is in
            // dp: 20 becomes dip2px(20) pixels.
            if (mModel.mOriginData.poster.bottomShadowHeight > 0) {
                UIHelper.setLayoutSize(holder.shadeView, -100,
                        AppUtils.dip2px(mModel.mOriginData.poster.bottomShadowHeight));
            }
        } else {
            holder.shadeView.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the layout's child views once per inflated view, so binding does no lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View shadeView;
        public TextView tvDate;
        public TextView tvTitle;
        public TextView tvContent;
        public CardView posterContainer;
        public LiteImageView posterView;
        public MarkLabelView posterMarkLabel;
        public View line;
        public LiteImageView topDecoImg;
        public LinearLayout llTitle;
        public Drawable lastDrawable;
        /**
         * Built once per holder, so the same instance is posted each time setTargetStyle
         * highlights the row.
         */
        public Runnable resetBgColorRunnable;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Holder redirects use class id 2889; when redirected, the runnable and all view
            // fields stay null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2889, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            lastDrawable = new ColorDrawable(Color.TRANSPARENT);
            resetBgColorRunnable = () -> {
                IPatchRedirector resetRedirector = PatchRedirectCenter.getRedirector(2889, (short) 3);
                if (resetRedirector != null) {
                    resetRedirector.redirect((short) 3, this);
                    return;
                }
                itemView.setBackgroundColor(Color.WHITE);
            };
            shadeView = itemView.findViewById(R.id.news_poster_shade);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            posterContainer = itemView.findViewById(R.id.news_poster_container);
            posterView = itemView.findViewById(R.id.news_poster_view);
            posterMarkLabel = itemView.findViewById(R.id.news_poster_mark_label);
            line = itemView.findViewById(R.id.line);
            topDecoImg = itemView.findViewById(R.id.top_deco_img);
            llTitle = itemView.findViewById(R.id.ll_title);
        }

        /**
         * Tints the row background, then posts the runnable, which sets the background to white
         * after 3000 ms rather than restoring the earlier background.
         */
        public void setTargetStyle() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2889, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this);
                return;
            }
            itemView.setBackgroundColor(ColorUtils.parseColor("#1AD7000F"));
            itemView.postDelayed(resetBgColorRunnable, 3000);
        }
    }
}
