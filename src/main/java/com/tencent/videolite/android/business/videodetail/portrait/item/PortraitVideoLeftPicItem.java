/*
 * Binds one row of a portrait video list: a rounded poster image with an optional bottom shade and
 * corner labels, up to three text lines, a selected-state background, and reporting tags. The
 * model carries a decorated poster and the underlying VideoData in mOriginData; bindView reads
 * both on every bind. Line limits are set in a fixed order: the first line defaults to four lines
 * and later steps can only lower it to three. A follow item on the VideoData replaces the second
 * line with an author nickname. Clicks go first to the item's click listener and then to the event
 * collector.
 */
package com.tencent.videolite.android.business.videodetail.portrait.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitVideoLeftPicModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

public class PortraitVideoLeftPicItem extends SimpleItem<PortraitVideoLeftPicModel> {
    /**
     * Fixed row width in pixels, computed once when the class loads and returned unchanged by
     * getItemWidth.
     */
    public static final int itemWidth;

    /**
     * Looks up each child view once per inflated row so bindView can reuse them; a view missing
     * from the layout leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView first_line_text_view;
        public LiteImageView poster_view;
        public MarkLabelView poster_marklabel;
        public TextView second_line_text_view;
        public View shadeView;
        public TextView thirdLineTextView;

        public ViewHolder(View view) {
            super(view);
            this.poster_view = (LiteImageView) view.findViewById(R.id.poster_view);
            this.poster_marklabel = (MarkLabelView) view.findViewById(R.id.poster_marklabel);
            this.first_line_text_view = (TextView) view.findViewById(R.id.first_line_text_view);
            this.second_line_text_view = (TextView) view.findViewById(R.id.second_line_text_view);
            this.thirdLineTextView = (TextView) view.findViewById(R.id.third_line_text_view);
            this.shadeView = view.findViewById(R.id.details_poster_shade);
        }
    }

    static {
        // Converts 84 dp to pixels at class load, so the result depends on the display density at
        // that moment.
        itemWidth = AppUtils.dip2px(84.0f);
    }

    public PortraitVideoLeftPicItem(PortraitVideoLeftPicModel portraitVideoLeftPicModel) {
        super(portraitVideoLeftPicModel);
    }

    /**
     * True only when the VideoData poster has a non-null third line with non-empty text; this
     * reads mOriginData, while bindView binds the third line from the model's own poster.
     */
    private boolean hasThirdLine() {
        return (((VideoData) ((PortraitVideoLeftPicModel) this.mModel).mOriginData).poster.poster.thirdLine == null || TextUtils.isEmpty(((VideoData) ((PortraitVideoLeftPicModel) this.mModel).mOriginData).poster.poster.thirdLine.text)) ? false : true;
    }

    /**
     * Shows the bottom shade only when the model's poster asks for it, and otherwise sets the
     * shade to GONE; a null holder or shade view is skipped.
     */
    private void updateShadeView(ViewHolder viewHolder) {
        if (viewHolder == null || viewHolder.shadeView == null) {
            return;
        }
        Object model = this.mModel;
        if (((PortraitVideoLeftPicModel) model).poster == null || !((PortraitVideoLeftPicModel) model).poster.showPosterBottomShadow) {
            viewHolder.shadeView.setVisibility(8);
            return;
        }
        viewHolder.shadeView.setVisibility(0);
        Object shadowModel = this.mModel;
        // The height is applied only when it is positive, converted from dp to pixels; zero or a
        // negative value keeps the layout's current height.
        if (((PortraitVideoLeftPicModel) shadowModel).poster.bottomShadowHeight > 0.0f) {
            UIHelper.setLayoutSize(viewHolder.shadeView, -100, AppUtils.dip2px(((PortraitVideoLeftPicModel) shadowModel).poster.bottomShadowHeight));
        }
    }

    /**
     * Can only lower the first line to three lines and never raises it again, so bindView resets
     * the limit to four before calling this.
     */
    private void applyFirstLineLimit(ViewHolder viewHolder) {
        if (hasThirdLine()) {
            viewHolder.first_line_text_view.setMaxLines(3);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> hashMap) {
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        ViewHolder itemHolder = (ViewHolder) viewHolder;
        updateShadeView(itemHolder);
        ImageRequestBuilder2.create().loadStringWithScale(itemHolder.poster_view, ((PortraitVideoLeftPicModel) this.mModel).poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP).setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setRoundedCorners(UIHelper.getDimensionPixelSizeById(R.dimen.d06)).execute();
        UIHelper.setRoundRectOutline(itemHolder.poster_view, UIHelper.getDimensionPixelSizeById(R.dimen.d06));
        ONAViewHelper.bindTextInfo(itemHolder.first_line_text_view, ((PortraitVideoLeftPicModel) this.mModel).poster.poster.firstLine);
        // Holders are recycled, so the limit is reset to four on every bind; otherwise a
        // three-line limit from an earlier row would carry over.
        itemHolder.first_line_text_view.setMaxLines(4);
        ONAViewHelper.bindTextInfo(itemHolder.second_line_text_view, ((PortraitVideoLeftPicModel) this.mModel).poster.poster.secondLine);
        ONAViewHelper.bindTextInfo(itemHolder.thirdLineTextView, ((PortraitVideoLeftPicModel) this.mModel).poster.poster.thirdLine);
        Object model = this.mModel;
        // A followed author replaces the second line with the author's nickname
        if (!((VideoData) ((PortraitVideoLeftPicModel) model).mOriginData).detailFollowItemHide && ((VideoData) ((PortraitVideoLeftPicModel) model).mOriginData).detailFollowItem != null && ((VideoData) ((PortraitVideoLeftPicModel) model).mOriginData).detailFollowItem.actorItem != null) {
            // Only the follow branch and applyFirstLineLimit lower the limit. Example: follow item
            // present and no third line gives three lines; neither present gives four.
            itemHolder.first_line_text_view.setMaxLines(3);
            ONAViewHelper.bindTextInfo(itemHolder.second_line_text_view, ((VideoData) ((PortraitVideoLeftPicModel) this.mModel).mOriginData).detailFollowItem.actorItem.nickName);
            itemHolder.second_line_text_view.setMaxLines(1);
            // The nickname line gets its own report element id only when the follow item has
            // impression data; its element params are an empty map.
            if (((VideoData) ((PortraitVideoLeftPicModel) this.mModel).mOriginData).detailFollowItem.impression != null) {
                ReportCenter.getReportProvider().setElementId(itemHolder.second_line_text_view, ((VideoData) ((PortraitVideoLeftPicModel) this.mModel).mOriginData).detailFollowItem.impression.reportKey);
                Map<String, String> hashMap = new HashMap<>();
                ReportCenter.getReportProvider().setElementParams(itemHolder.second_line_text_view, hashMap);
            }
        }
        // Runs after the follow branch, so either condition leaves three lines and four remains
        // only when both are absent.
        applyFirstLineLimit(itemHolder);
        // A recycled view always gets a color here: the c6_8 color when selected, otherwise 0,
        // which is transparent.
        if (isSelected()) {
            itemHolder.itemView.setBackgroundColor(itemHolder.itemView.getContext().getResources().getColor(R.color.c6_8));
        } else {
            itemHolder.itemView.setBackgroundColor(0);
        }
        // With no decorations the label view is GONE; otherwise it is made VISIBLE and receives
        // the MarkLabel list built from the poster's decor list.
        if (CollectionUtils.size(((PortraitVideoLeftPicModel) this.mModel).poster.decorList) == 0) {
            UIHelper.setViewVisibility(itemHolder.poster_marklabel, 8);
        } else {
            UIHelper.setViewVisibility(itemHolder.poster_marklabel, 0);
            ArrayList<MarkLabel> buildDecorList = ONAViewHelper.buildDecorList(((PortraitVideoLeftPicModel) this.mModel).poster.decorList);
            itemHolder.poster_marklabel.setLabelAttr(buildDecorList);
        }
        // A new listener is set on every bind, replacing the previous one. The item's listener is
        // looked up at click time, so a listener set after binding still applies.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View.OnClickListener onItemClickListener = PortraitVideoLeftPicItem.this.getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // Tags the whole row with the poster's impression key for exposure and click reporting.
        ReportCenter.getReportProvider().setElementId(itemHolder.itemView, ((PortraitVideoLeftPicModel) this.mModel).poster.poster.impression.reportKey);
        Map<String, String> parseReportParams = ImpressionHelper.parseReportParams(((PortraitVideoLeftPicModel) this.mModel).poster.poster.impression.reportParams);
        // Added after parsing, so the model's current video id replaces any video_id already
        // present in the parsed report params.
        parseReportParams.put("video_id", ((PortraitVideoLeftPicModel) this.mModel).currentVid);
        ReportCenter.getReportProvider().setElementParams(itemHolder.itemView, parseReportParams);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    public int getItemWidth() {
        return itemWidth;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_portrait_video_left_pic;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.PORTRAIT_VIDEO_LEFT_PIC;
    }

    /**
     * Only delegates to the parent; the background reflects a new selection state only on the next
     * bindView.
     */
    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
    }
}
