/*
 * Renders one feed row that shows two recommended covers side by side, each with a poster image,
 * optional mark labels and a text line, built from the left and right cover data of a
 * DetailsTwoRecommendModel. The RecyclerView adapter uses getLayoutId and createHolder to inflate
 * the row and cache its child views in ViewHolder, then calls bindView to fill them. bindView
 * sizes both posters from the screen's shorter side, binds each side whose poster data is present,
 * attaches this item as click listener and tags the container with report ids. A click maps the
 * container id back to that side's Action and posts it on the default EventBus. Every method first
 * asks PatchRedirectCenter for a redirector and, when one is returned, hands the call to it
 * instead of running its own body.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsTwoRecommendModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsTwoRecommendItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.impression.report.ImpressionHelper;
import app.player.videoinfo.ActionPosition;
import app.ui.mark.MarkLabel;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

/**
 * Feed item for the two-cover row; it is also the click listener for both cover containers, so
 * onClick tells the sides apart by view id.
 */
public class DetailsTwoRecommendItem extends SimpleItem<DetailsTwoRecommendModel> implements View.OnClickListener {
    public DetailsTwoRecommendItem(DetailsTwoRecommendModel model) {
        super(model);
        // A non-null redirector for class id 5303, method index 1 receives the constructor call;
        // super(model) has already stored the model by then.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5303, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Holds the child views of one inflated row so bindView can reach them without looking them up
     * again on every rebind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout linearLayout;
        public FrameLayout leftPosterLayout;
        public LiteImageView leftPoster;
        public MarkLabelView leftPosterMarklabel;
        public TextView leftFirstLine;
        public LinearLayout rightContainer;
        public FrameLayout rightPosterLayout;
        public LiteImageView rightPoster;
        public MarkLabelView rightPosterMarklabel;
        public TextView rightFirstLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // When a redirector takes over here, the method returns before any findViewById, so
            // every field below stays null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5302, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // linearLayout is bound to left_container, the same id onClick checks to recognise a
            // tap on the left cover.
            linearLayout = itemView.findViewById(R.id.left_container);
            leftPosterLayout = itemView.findViewById(R.id.left_poster_layout);
            leftPoster = itemView.findViewById(R.id.left_poster);
            leftPosterMarklabel = itemView.findViewById(R.id.left_poster_marklabel);
            leftFirstLine = itemView.findViewById(R.id.left_first_line);

            rightContainer = itemView.findViewById(R.id.right_container);
            rightPosterLayout = itemView.findViewById(R.id.right_poster_layout);
            rightPoster = itemView.findViewById(R.id.right_poster);
            rightPosterMarklabel = itemView.findViewById(R.id.right_poster_marklabel);
            rightFirstLine = itemView.findViewById(R.id.right_first_line);
        }
    }

    @Override
    public int getLayoutId() {
        // Each method of this class uses the same id 5303 with its own index (2 here, 3 for
        // createHolder, and so on), so indices must stay distinct.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5303, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_details_two_recommend;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(final View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5303, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, rootView);
        }
        return new DetailsTwoRecommendItem.ViewHolder(rootView);
    }

    @Override
    public Object getImpression() {
        // The row reports only the left cover's impression object; the right cover's impression is
        // never returned here and is attached in reportRightCoverImpression instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5303, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        // Each link of the chain is checked for null; if any is missing, the parent class's
        // impression is used instead.
        if (mModel.mOriginData != null && mModel.mOriginData.leftCoverData != null && mModel.mOriginData.leftCoverData.poster != null && mModel.mOriginData.leftCoverData.poster.poster != null) {
            return mModel.mOriginData.leftCoverData.poster.poster.impression;
        }
        return super.getImpression();
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5303, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, holder, Integer.valueOf(position), payloads);
            return;
        }
        // The cast assumes the holder came from createHolder, which always builds this ViewHolder
        // type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // two posters side by side: 16dp outer margins on each side and a 7dp gap between them
        float posterWidth = ((float) (UIHelper.getScreenMinSide(holder.itemView.getContext()) - AppUIUtils.dip2px(16.0F) * 2.0F - AppUIUtils.dip2px(7.0F))) / 2f;

        // Height keeps a 168:94 aspect ratio; a 481 px wide poster gets 481 / 168 * 94 = 269.1,
        // truncated to 269 px.
        UIHelper.setLayoutSize(viewHolder.leftPosterLayout, (int) posterWidth, (int) (posterWidth / 168f * 94f));
        // The text line gets the same width as the poster so a title cannot grow wider than its
        // cover.
        UIHelper.setLayoutSize(viewHolder.leftFirstLine, (int) posterWidth, -100);
        // The whole left side is bound only when every level down to the inner poster exists;
        // otherwise only its sizes above are applied.
        if (mModel.mOriginData != null && mModel.mOriginData.leftCoverData != null && mModel.mOriginData.leftCoverData.poster != null && mModel.mOriginData.leftCoverData.poster.poster != null) {
            // The same rounded placeholder drawable serves as both loading and error image,
            // stretched with FIT_XY, while the real image is centre-cropped and rounded by 6dp.
            ImageRequestBuilder2
                    .create()
                    .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(
                            viewHolder.leftPoster,
                            mModel.mOriginData.leftCoverData.poster.poster.imageUrl,
                            ImageView.ScaleType.CENTER_CROP)
                    .setRoundedCorners(AppUtils.dip2px(6.0F))
                    .execute();
            // CollectionUtils.size is used for the decoration list, so a null list and an empty
            // one both hide the mark label.
            if (CollectionUtils.size(mModel.mOriginData.leftCoverData.poster.decorList) == 0) {
                UIHelper.setViewVisibility(viewHolder.leftPosterMarklabel, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.leftPosterMarklabel, View.VISIBLE);
                ArrayList<MarkLabel> labels = ONAViewHelper.buildDecorList(mModel.mOriginData.leftCoverData.poster.decorList);
                viewHolder.leftPosterMarklabel.setLabelAttr(labels);
                // The label view gets the same 6dp rounded outline as the poster so its corners
                // line up with the image.
                UIHelper.setRoundRectOutline(viewHolder.leftPosterMarklabel, AppUtils.dip2px(6.0F));
            }
            ONAViewHelper.bindTextInfo(viewHolder.leftFirstLine, mModel.mOriginData.leftCoverData.poster.poster.firstLine);
            // A cover with no action or an empty action URL has nothing to open, so its whole
            // container is hidden rather than shown as a dead tap target.
            if (mModel.mOriginData.leftCoverData.poster.poster.action == null
                    || TextUtils.isEmpty(mModel.mOriginData.leftCoverData.poster.poster.action.url)) {
                viewHolder.linearLayout.setVisibility(View.GONE);
            } else {
                viewHolder.linearLayout.setVisibility(View.VISIBLE);
            }
            // The listener is set only inside this null-checked branch, so onClick can follow the
            // left chain to its action without checking it again.
            viewHolder.linearLayout.setOnClickListener(this);
            // Report ids are attached at bind time so they track whichever cover the recycled
            // container currently shows.
            reportLeftCoverImpression(viewHolder);
        }
        // The right side repeats the left side's steps against rightCoverData and the right_*
        // views, with the same width and height.
        UIHelper.setLayoutSize(viewHolder.rightPosterLayout, (int) posterWidth, (int) (posterWidth / 168f * 94f));
        UIHelper.setLayoutSize(viewHolder.rightFirstLine, (int) posterWidth, -100);
        if (mModel.mOriginData != null && mModel.mOriginData.rightCoverData != null && mModel.mOriginData.rightCoverData.poster != null && mModel.mOriginData.rightCoverData.poster.poster != null) {
            ImageRequestBuilder2
                    .create()
                    .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(
                            viewHolder.rightPoster,
                            mModel.mOriginData.rightCoverData.poster.poster.imageUrl,
                            ImageView.ScaleType.CENTER_CROP)
                    .setRoundedCorners(AppUtils.dip2px(6.0F))
                    .execute();
            if (CollectionUtils.size(mModel.mOriginData.rightCoverData.poster.decorList) == 0) {
                UIHelper.setViewVisibility(viewHolder.rightPosterMarklabel, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.rightPosterMarklabel, View.VISIBLE);
                ArrayList<MarkLabel> labels = ONAViewHelper.buildDecorList(mModel.mOriginData.rightCoverData.poster.decorList);
                viewHolder.rightPosterMarklabel.setLabelAttr(labels);
                UIHelper.setRoundRectOutline(viewHolder.rightPosterMarklabel, AppUtils.dip2px(6.0F));
            }
            ONAViewHelper.bindTextInfo(viewHolder.rightFirstLine, mModel.mOriginData.rightCoverData.poster.poster.firstLine);
            if (mModel.mOriginData.rightCoverData.poster.poster.action == null
                    || TextUtils.isEmpty(mModel.mOriginData.rightCoverData.poster.poster.action.url)) {
                // Hidden under the same rule as the left container: no action or an empty URL.
                viewHolder.rightContainer.setVisibility(View.GONE);
            } else {
                viewHolder.rightContainer.setVisibility(View.VISIBLE);
            }
            viewHolder.rightContainer.setOnClickListener(this);
            // The right cover's report ids go onto rightContainer, the same view that carries the
            // click listener.
            reportRightCoverImpression(viewHolder);
        }

    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5303, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        // A fixed view type for this row, the same for every model, so the adapter can recycle
        // holders between rows of this kind.
        return 68;
    }

    /**
     * Tags linearLayout with the left cover's report key and parsed report parameters through the
     * default ReportCenter provider; nothing is set when the holder or any link down to the
     * impression is null.
     */
    private void reportLeftCoverImpression(ViewHolder viewHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5303, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, viewHolder);
            return;
        }
        if (viewHolder != null) {
            if (mModel.mOriginData != null && mModel.mOriginData.leftCoverData != null && mModel.mOriginData.leftCoverData.poster != null && mModel.mOriginData.leftCoverData.poster.poster != null && mModel.mOriginData.leftCoverData.poster.poster.impression != null) {
                ReportCenter.getDefaultProvider().setElementId(viewHolder.linearLayout, mModel.mOriginData.leftCoverData.poster.poster.impression.reportKey);
                ReportCenter.getDefaultProvider().setElementParams(viewHolder.linearLayout, ImpressionHelper.parseReportParams(mModel.mOriginData.leftCoverData.poster.poster.impression.reportParams));
            }
        }
    }

    /**
     * Right-hand counterpart of reportLeftCoverImpression: it writes the right cover's report key
     * and params onto rightContainer under the same null checks.
     */
    private void reportRightCoverImpression(ViewHolder viewHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5303, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, viewHolder);
            return;
        }
        if (viewHolder != null) {
            if (mModel.mOriginData != null && mModel.mOriginData.rightCoverData != null && mModel.mOriginData.rightCoverData.poster != null && mModel.mOriginData.rightCoverData.poster.poster != null && mModel.mOriginData.rightCoverData.poster.poster.impression != null) {
                ReportCenter.getDefaultProvider().setElementId(viewHolder.rightContainer, mModel.mOriginData.rightCoverData.poster.poster.impression.reportKey);
                ReportCenter.getDefaultProvider().setElementParams(viewHolder.rightContainer, ImpressionHelper.parseReportParams(mModel.mOriginData.rightCoverData.poster.poster.impression.reportParams));
            }
        }
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5303, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, v);
            return;
        }
        // A click on any view other than the two containers leaves action null, so no event is
        // posted, but the click is still passed to EventCollector below.
        Action action = null;
        if (v.getId() == R.id.left_container) {
            action = mModel.mOriginData.leftCoverData.poster.poster.action;
        } else if (v.getId() == R.id.right_container) {
            action = mModel.mOriginData.rightCoverData.poster.poster.action;
        }
        if (action != null) {
            // The chosen Action is wrapped with the TYPE_NEW_RELATED type and posted for a
            // subscriber to handle, instead of being opened directly from this item.
            EventBus.getDefault().post(new ActionPosition(action, TVDetailsCoverListItemModel.TYPE_NEW_RELATED));
        }
        // Called after the post on every path, including when no action was found, so each click
        // on a container is passed to EventCollector.
        EventCollector.getInstance().onViewClicked(v);
    }
}
