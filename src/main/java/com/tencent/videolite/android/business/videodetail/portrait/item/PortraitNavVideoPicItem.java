/*
 * Binds one video poster card in a list with a title and optional corner marks, outlines the card
 * when the item is selected, and sends impression and click reports. The list obtains the view
 * type and layout from the item, builds a ViewHolder that looks up the child views once, then
 * calls bindView. bindView hides the whole card when the model has no poster; otherwise it loads
 * the image, sets the title and marks, applies position-based margins, installs a click listener
 * and reports "imp". A click forwards to the item click listener, then reports "clck" through
 * dispatchVideoReport into reportVideoEvent, which adds the video id from the model's original
 * data. Every method first asks PatchRedirectCenter for a redirector and, if one exists, lets it
 * handle the call.
 */
package com.tencent.videolite.android.business.videodetail.portrait.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitNavVideoPicModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import n.z.h0.a.v2.report.ReportCenter;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class PortraitNavVideoPicItem extends SimpleItem<PortraitNavVideoPicModel> {
    public PortraitNavVideoPicItem(PortraitNavVideoPicModel data) {
        super(data);
        // The redirector is called without an early return, so the model is stored by super(data)
        // either way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5655, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public int getViewType() {
        // When a redirector exists for this class id and method index, its value is returned
        // instead of the default view type below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5655, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.PORTRAIT_NAV_VIDEO_PIC;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5655, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_portrait_nav_video_pic;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5655, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5655, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The holder is cast before any null check, so a null or foreign holder fails here.
        ViewHolder vh = (ViewHolder) holder;
        // With no model or poster, the container is hidden and binding ends before the listener is
        // set or any impression is reported.
        if (mModel == null || mModel.poster == null) {
            UIHelper.setViewVisibility(vh.container, View.GONE);
            return;
        } else {
            UIHelper.setViewVisibility(vh.container, View.VISIBLE);
        }

        // Selection comes from the item's own selected state, set through setSelected, rather than
        // from the model.
        if (isSelected()) {
            //设置描边
            vh.stroke.setForeground(ContextCompat.getDrawable(vh.stroke.getContext(), R.drawable.bg_nav_portrait_stroke_radius6));
            //文字颜色
            vh.tvTitle.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // Unselected cards drop the stroke foreground and use white at about 45% opacity
            // (alpha 73) for the title.
            vh.stroke.setForeground(null);
            vh.tvTitle.setTextColor(Color.parseColor("#73FFFFFF"));
        }

        // When the inner poster is null, neither the image nor the title is touched, so a recycled
        // holder keeps what it showed before.
        if (mModel.poster.poster != null) {
            // Loads the image center-cropped with 6dp rounded corners, a transparent placeholder
            // and a default poster icon on error.
            ImageRequestBuilder2.create()
                    .loadStringWithScale(vh.poster, mModel.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                    .setPlaceholder(R.color.transparent, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.icon_video_portrait_img, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(AppUIUtils.dip2px(6))
                    .execute();

            // The title is cleared when the first line or its text is missing, so stale text from
            // a reused holder does not remain.
            if (mModel.poster.poster.firstLine != null && !TextUtils.isEmpty(mModel.poster.poster.firstLine.text)) {
                vh.tvTitle.setText(mModel.poster.poster.firstLine.text);
            } else {
                vh.tvTitle.setText("");
            }
        }

        // Corner marks are shown only for a non-empty decor list, which ONAViewHelper converts
        // into MarkLabel entries for the label view.
        if (mModel.poster.decorList != null && mModel.poster.decorList.size() != 0) {
            UIHelper.setViewVisibility(vh.markLabel, View.VISIBLE);
            ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(mModel.poster.decorList);
            vh.markLabel.setLabelAttr(markLabels);
        } else {
            UIHelper.setViewVisibility(vh.markLabel, View.GONE);
        }

        // The cast needs the container to be the item's root view in the RecyclerView; unlike the
        // head item, only margins are changed here, not the size.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) vh.container.getLayoutParams();

        // For three cards the margins come out as (left 16, right 8), (0, 8) and (0, 16) dp; a
        // single card gets 16dp on both sides.
        if (isFirst()) {
            layoutParams.leftMargin = AppUtils.dip2px(16);
        } else {
            layoutParams.leftMargin = AppUtils.dip2px(0);
        }

        if (isLast()) {
            layoutParams.rightMargin = AppUtils.dip2px(16);
        } else {
            layoutParams.rightMargin = AppUtils.dip2px(8);
        }

        vh.container.setLayoutParams(layoutParams);

        // The listener is set on the holder's root itemView and replaced on each bind, so clicks
        // always act on the item bound last.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            {
                // The initializer consults the redirector but always goes on to finish building
                // the listener.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5653, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitNavVideoPicItem.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5653, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The click listener runs first, then the "clck" report on "highlights_card", then
                // the notification to EventCollector.
                View.OnClickListener onItemClickListener = getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v);
                }
                dispatchVideoReport(PortraitNavVideoPicItem.this, "clck", "highlights_card");
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        // Sends the impression on every successful bind, so scrolling a card back into view
        // reports it again.
        reportVideoEvent("imp", "highlights_card");
    }

    /**
     * Holds the card's child views, found once; the shade and frame views are looked up but not
     * used by bindView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;
        public FrameLayout flItem;
        public LiteImageView poster;
        public MarkLabelView markLabel;
        public TextView tvTitle;
        public View shadeView;
        public FrameLayout stroke;

        public ViewHolder(View itemView) {
            super(itemView);
            // With a redirector, the lookups are skipped and every field stays null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5654, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.ll_nav_portrait_item_container);
            flItem = itemView.findViewById(R.id.fl_nav_portrait_item);
            poster = itemView.findViewById(R.id.iv_nav_portrait_item);
            markLabel = itemView.findViewById(R.id.mlv_nav_portrait_item);
            tvTitle = itemView.findViewById(R.id.tv_nav_portrait_item_title);
            shadeView = itemView.findViewById(R.id.details_poster_shade);
            stroke = itemView.findViewById(R.id.stroke);
        }
    }

    /**
     * The first argument becomes the MTAReport event id; the second is stored under "eid" in the
     * "udf_kv" map.
     */
    private void reportVideoEvent(String eid, String eventName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5655, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, eid, eventName);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eventName);
        params.put("item_type", 1);
        // item_type is the fixed value 1 and item_id is the vid, which requires mOriginData to be
        // a VideoData instance, otherwise the cast throws.
        params.put("item_id", ((VideoData) mModel.mOriginData).vid);
        params.put("owner_id", AccountManager.getInstance().getAccountId());
        if (mModel != null && mModel.poster != null && mModel.poster.poster != null && mModel.poster.poster.impression != null) {
            // Impression report params are merged after the local keys, so a server key such as
            // "eid" or "item_id" overrides the local value.
            params.putAll(ImpressionHelper.parseReportParamsAsObjects(mModel.poster.poster.impression.reportParams));
        }
        // The current page map nests the previous page id under "ref_pg" and stores the page depth
        // as a string in "pg_stp".
        Map<String, Object> curPage = new HashMap<>();
        Map<String, Object> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg", refPage);
        curPage.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPage.put("pgid", ReportCenter.getCurPageId());
        params.put("cur_pg", curPage);
        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("udf_kv", params);
        // Common params sit at the top level beside "udf_kv" rather than inside the event params.
        reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportUserEvent(eid, reportMap, "");
    }

    @Override
    public void setSelected(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5655, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, selected);
            return;
        }
        // Without a redirector this just stores the state in the base class, which the next
        // bindView reads through isSelected.
        super.setSelected(selected);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> resHashMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5655, (short) 8);
        if (redirector != null) {
            // Without a redirector this method does nothing.
            redirector.redirect((short) 8, this, resHashMap);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5655, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // No impression object is supplied unless a redirector provides one.
        return null;
    }

    /**
     * Static entry that lets the anonymous click listener call the private reportVideoEvent, with
     * eventName passed through as the event id.
     */
    public static void dispatchVideoReport(PortraitNavVideoPicItem item, String eventName, String eventId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5655, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, item, eventName, eventId);
            return;
        }
        item.reportVideoEvent(eventName, eventId);
    }
}
