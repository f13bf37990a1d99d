/*
 * Binds one vertical poster in a horizontally scrolling row. The item builds a ViewHolder that
 * finds the poster container, image, mark label and caption views once. bindView then fills those
 * views from the model's DecorPoster, sizes them from the screen's shorter side, sets edge margins
 * by position and attaches reporting data to the clickable layout. Every method, the constructor
 * and the holder first ask PatchRedirectCenter for a redirector; when one is returned, they hand
 * it their arguments and skip the body below. The static offsets are computed once at class load
 * and are shared by all instances for the width and margin math.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import app.impression.report.ImpressionHelper;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import n.z.h0.a.v2.report.ReportCenter;

import java.util.List;
import java.util.Map;

public class TopScrollVerticalPosterItem extends SimpleItem<TopScrollVerticalSingleModel> {

    public static final String TAG = "TopScrollVerticalPosterItem";

    /**
     * Height-to-width multiplier used when the poster is null or its aspectRatio is 0. For
     * example, a 300px-wide poster becomes 399px tall.
     */
    public static final float DEFAULT_RATIO = 1.33f;
    /**
     * Pixel offsets for the row's leading edge and the gap between posters. Both feed the width
     * formula and the margins in bindView.
     */
    public static final int SET_LAYOUT_LEFT;
    public static final int SET_LAYOUT_RIGHT;

    static {
        // Both offsets stay 0 when the patch redirector takes over
        int left = 0;
        int right = 0;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3209, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            // Converted with the application context when the class loads, so later binds reuse
            // these pixel values and never recompute them.
            left = UIHelper.dpToPx(AppContextHolder.getContext(), 16.0F);
            right = UIHelper.dpToPx(AppContextHolder.getContext(), 8.0F);
        }
        SET_LAYOUT_LEFT = left;
        SET_LAYOUT_RIGHT = right;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3209, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new ViewHolder(convertView);
    }

    /**
     * Caches the row's views so rebinding does not repeat findViewById. Any id missing from the
     * inflated layout leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup poster_container;
        public ViewGroup scroll_poster_layout;
        public LiteImageView scroll_poster_view;
        public MarkLabelView scroll_poster_marklabel;
        public TextView first_text_view;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3208, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            poster_container = itemView.findViewById(R.id.poster_container);
            scroll_poster_layout = itemView.findViewById(R.id.scroll_poster_layout);
            scroll_poster_view = itemView.findViewById(R.id.scroll_poster_view);
            scroll_poster_marklabel = itemView.findViewById(R.id.scroll_poster_marklabel);
            first_text_view = itemView.findViewById(R.id.first_text_view);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3209, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }

        // The cast assumes the holder came from createHolder; any other holder type throws
        // ClassCastException here.
        TopScrollVerticalPosterItem.ViewHolder ITopHolder = (TopScrollVerticalPosterItem.ViewHolder) holder;
        // A null or empty decor list hides the mark label. Otherwise the decors are converted for
        // the label and shown.
        if (mModel.mOriginData.decorList == null || mModel.mOriginData.decorList.size() <= 0) {
            ITopHolder.scroll_poster_marklabel.setVisibility(View.GONE);
        } else {
            ITopHolder.scroll_poster_marklabel.setVisibility(View.VISIBLE);
            ITopHolder.scroll_poster_marklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.mOriginData.decorList));
        }
        // Clips the label to the same 6dp radius used for the image's rounded corners and outline,
        // so label and poster edges match.
        UIHelper.setRoundRectOutline(ITopHolder.scroll_poster_marklabel, AppUtils.dip2px(6.0F));

        //初始化widget并设置图片
        ImageRequestBuilder2.create().loadStringWithScale(
            ITopHolder.scroll_poster_view, mModel.mOriginData.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
            .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
            .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
            .setRoundedCorners(AppUtils.dip2px(6.0F)).execute();

        // The request above crops the poster to fill the view but stretches the placeholder and
        // error drawables. This outline clips the view itself to the same radius.
        UIHelper.setRoundRectOutline(ITopHolder.scroll_poster_view, AppUtils.dip2px(6.0F));

        ONAViewHelper.bindTextInfoWithColorRes(ITopHolder.first_text_view, mModel.mOriginData.poster.firstLine, R.color.black);
        ITopHolder.first_text_view.setIncludeFontPadding(true);
        ViewGroup layout = ITopHolder.scroll_poster_layout;
        layout.setOnClickListener(getOnItemClickListener());

        Context context = ITopHolder.itemView.getContext();
        int shorterSide;
        // An Activity context measures through the activity. Any other context, such as a wrapper
        // that is not an Activity, falls back to the screen's smaller side.
        if (context instanceof Activity) {
            shorterSide = UIHelper.getActivityShortSide((Activity) context);
        } else {
            shorterSide = UIHelper.getScreenMinSide(ITopHolder.itemView.getContext());
        }
        // Width is five fourteenths of the shorter side after removing the left offset and two
        // right gaps, and the integer division runs before the multiply. For example, at 1080px
        // with offsets of 48px and 24px: (1080-48-48)/14 = 70, and 70*5 = 350px.
        int itemWidth = (shorterSide - SET_LAYOUT_LEFT - SET_LAYOUT_RIGHT * 2) / 14 * 5;
        UIHelper.setLayoutSize(ITopHolder.scroll_poster_layout, itemWidth, -100);
        // Uses the poster's own ratio when it is present and nonzero, else DEFAULT_RATIO, and
        // truncates to int. A 350px width at 1.33 gives 465px.
        int itemHeight = (int) (itemWidth * ((mModel.mOriginData.poster != null && mModel.mOriginData.poster.aspectRatio != 0) ? mModel.mOriginData.poster.aspectRatio : DEFAULT_RATIO));
        // Container and mark label get identical sizes, so the label covers the whole poster area.
        UIHelper.setLayoutSize(ITopHolder.poster_container, itemWidth, itemHeight);
        UIHelper.setLayoutSize(ITopHolder.scroll_poster_marklabel, itemWidth, itemHeight);
        // isFirst is tested before isLast, so a lone poster takes the first-item margins. The
        // first poster gets the leading offset on its left, the last gets that same offset on its
        // right to close the row, and middle posters keep only a right gap.
        if (isFirst()) {
            UIHelper.setMargins(ITopHolder.first_text_view, 0, AppUtils.dip2px(4.0F), 0, AppUtils.dip2px(4.0F));
            UIHelper.setMargins(layout, SET_LAYOUT_LEFT, 0, SET_LAYOUT_RIGHT, 0);
        } else if (isLast()) {
            UIHelper.setMargins(ITopHolder.first_text_view, 0, AppUtils.dip2px(4.0F), SET_LAYOUT_LEFT, AppUtils.dip2px(4.0F));
            UIHelper.setMargins(layout, 0, 0, SET_LAYOUT_LEFT, 0);
        } else {
            UIHelper.setMargins(ITopHolder.first_text_view, 0, AppUtils.dip2px(4.0F), 0, AppUtils.dip2px(4.0F));
            UIHelper.setMargins(layout, 0, 0, SET_LAYOUT_RIGHT, 0);
        }

        // Reporting data goes on the clickable layout view; getImpression supplies nothing for
        // this item.
        reportBossParams(ITopHolder.scroll_poster_layout);
    }

    /**
     * Tags the view with the impression's report key and parsed params. It returns early, leaving
     * the view untagged, when the view, data, poster or impression is null or the param string is
     * empty.
     */
    private void reportBossParams(ViewGroup view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3209, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view);
            return;
        }
        if (view == null || mModel.mOriginData==null||mModel.mOriginData.poster==null||mModel.mOriginData.poster.impression==null) {
            return;
        }
        String reportParams = mModel.mOriginData.poster.impression.reportParams;
        if (TextUtils.isEmpty(reportParams)) {
            return;
        }
        Map<String, Object> params = ImpressionHelper.parseReportParamsAsObjects(reportParams);
        ReportCenter.getReportProvider().setElementId(view,mModel.mOriginData.poster.impression.reportKey);
        ReportCenter.getReportProvider().setElementParams(view, params);
    }

    /**
     * The inflated layout must contain every id that ViewHolder looks up.
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3209, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_scroll_vertical_poster;
    }

    /**
     * super(model) runs before the redirector check, so it happens whether or not a redirector is
     * found.
     */
    public TopScrollVerticalPosterItem(TopScrollVerticalSingleModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3209, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3209, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.TOP_SCROLL_VERTICAL_POSTER;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3209, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        // Returns no impression object, so any reporting for this item relies on the tags set in
        // reportBossParams.
        return null;
    }
}
