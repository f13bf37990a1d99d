/*
 * Binds one poster card of a horizontal watch-record row: a rounded cover image, an optional mark
 * label, a first-line title, a size and margins derived from screen width, a click that dispatches
 * the poster's action, and reporting parameters on the item view. Each method first asks
 * PatchRedirectCenter for a redirector (class key 16462; 16496 for the holder; 16490 for the click
 * listener) and hands the call to it when one exists. The class initializer sets the static
 * spacing values once; every instance shares them and picks between them using isFirst and isLast.
 * The click path reads the model through four static accessors, each of which returns mModel
 * unless redirected.
 */
package com.tencent.videolite.android.data.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.data.model.WatchRecordHoriModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.dialog.SafeClickListener;
import app.ui.mark.MarkLabel;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class WatchRecordHoriItem extends SimpleItem<WatchRecordHoriModel> {
    /**
     * Pixel gap on the inner sides of each card: 4dp converted by AppUIUtils in the static block,
     * or 0 when that block is redirected.
     */
    public static final int innerSpacing;
    /**
     * Outer margin on the first card's left and the last card's right: 12dp in pixels, or 0 when
     * the static block is redirected.
     */
    public static final int edgeSpacing;

    public WatchRecordHoriItem(WatchRecordHoriModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16462, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16462, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast relies on the holder having been built by this item's createHolder.
        WatchRecordHoriItem.ViewHolder viewHolder = (WatchRecordHoriItem.ViewHolder) holder;

        // 绑定小图
        ImageRequestBuilder2.create()
                .setRoundedCorners(AppUtils.dip2px(6.0f))
                .loadString(viewHolder.posterView, mModel.mOriginData.poster.poster.imageUrl)
                .setError(R.drawable.bg_radius_place_holder_radius_6dip, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_radius_place_holder_radius_6dip, ImageView.ScaleType.FIT_XY)
                .execute();

        // 绑定第一行标题
        ONAViewHelper.bindTextInfo(viewHolder.firstLineTextView, mModel.mOriginData.poster.poster.firstLine);
        viewHolder.firstLineTextView.setIncludeFontPadding(true);

        // 绑定小图标签
        if (Utils.isEmpty(mModel.mOriginData.poster.decorList)) {
            // The label is hidden explicitly when there are no decorations, because a recycled
            // holder can still show labels from an earlier item.
            UIHelper.setViewVisibility(viewHolder.posterMarklabel, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.posterMarklabel, View.VISIBLE);
            // Decorations are converted to MarkLabel attributes and handed to the label view,
            // which was made visible just before.
            ArrayList<MarkLabel> labelAttr = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
            viewHolder.posterMarklabel.setLabelAttr(labelAttr);
        }

        // 海报尺寸与间距
        ViewGroup v = viewHolder.container;
        Context context = holder.itemView.getContext();
        // The poster width starts from the screen width minus four 16dp, two 9dp and one 4dp
        // amounts in pixels. At 1080px and density 3 that gives 1080-192-54-12 = 822.
        int posterW = UIHelper.getContextScreenWidth(context) - UIHelper.dpToPx(context, 16) * 4 - UIHelper.dpToPx(context, 9) * 2 - UIHelper.dpToPx(context, 4);
        // The remaining width is split three ways, so 822 becomes 274.
        posterW = posterW / 3;
        // Height is 9/16 of the width, dividing first: 274/16=17, then 17*9=153. The truncation
        // leaves the ratio slightly flatter than 16:9.
        int posterH = posterW / 16 * 9;
        UIHelper.setLayoutSize(viewHolder.posterContainer, posterW, posterH);
        // The title view takes the same pixel width as the poster container.
        UIHelper.setLayoutSize(viewHolder.firstLineTextView, posterW, -100);

        // isFirst is tested first, so an item that is both first and last gets the edge margin on
        // its left and the inner gap on its right.
        if (this.isFirst()) {
            // The first card gets the 12dp edge on its left and the 4dp gap on its right, so
            // together with the next card's left gap the space between them is 8dp.
            UIHelper.setMargins(v, edgeSpacing, 0, innerSpacing, 0);
        } else if (this.isLast()) {
            UIHelper.setMargins(v, innerSpacing, 0, edgeSpacing, 0);
        } else {
            // Middle cards get the inner gap on both sides, which gives 8dp between any two
            // neighbours.
            UIHelper.setMargins(v, innerSpacing, 0, innerSpacing, 0);

        }
        // A new listener is set on every bind, replacing whatever listener a recycled item view
        // still carried.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            {
                // Instance initializer of the anonymous listener; it only notifies its own
                // redirector and skips nothing.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16490, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, WatchRecordHoriItem.this);
                }
            }

            @Override
            public void onNoDoubleClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16490, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Each link of the poster, inner poster and action chain is checked for null
                // before dispatch, so a record without an action does nothing on click. Every step
                // reads the model through its own static accessor (redirect indexes 6 to 8, and 9
                // for the dispatch), so each step can be redirected separately.
                if (((WatchRecordHoriModel) getPosterModel(WatchRecordHoriItem.this)).mOriginData.poster != null
                        && ((WatchRecordHoriModel) getPosterInfoModel(WatchRecordHoriItem.this)).mOriginData.poster.poster != null
                        && ((WatchRecordHoriModel) getPosterActionModel(WatchRecordHoriItem.this)).mOriginData.poster.poster.action != null) {
                    ActionUtils.dispatchAction(v.getContext(), ((WatchRecordHoriModel) getActionModel(WatchRecordHoriItem.this)).mOriginData.poster.poster.action);
                }
            }
        });

        // Tags the item view with a fixed element id; the parameter map built below is attached to
        // the same view.
        ReportCenter.getReportProvider().setElementId(holder.itemView, "myhistory_item");
        Map reportMap = new HashMap<>();
        // A non-empty pid wins, and item_type becomes pid. Otherwise the vid is reported under
        // item_type vid, even when the vid is empty too.
        if (!TextUtils.isEmpty(mModel.mOriginData.record.pid)) {
            reportMap.put("item_type", "pid");
            reportMap.put("item_id", mModel.mOriginData.record.pid);
        } else  {
            reportMap.put("item_type", "vid");
            reportMap.put("item_id", mModel.mOriginData.record.vid);
        }
        // cid is added in both cases.
        reportMap.put("cid", mModel.mOriginData.record.cid);
        ReportCenter.getReportProvider().setElementParams(holder.itemView, reportMap);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16462, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16462, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return com.pelvania.yangshipin.app.androidp.R.layout.item_watch_record_hori;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16462, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.WATCH_RECORD_HORI;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup container;
        // 海报布局
        public FrameLayout posterContainer;
        // 封面图
        public LiteImageView posterView;
        // 封面图标签
        public MarkLabelView posterMarklabel;
        // 第一行标题
        public TextView firstLineTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16496, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            // container's id comes from a separate R class; bindView sets this view's margins from
            // the spacing fields.
            container = itemView.findViewById(com.tencent.est.R.id.container);
            posterContainer = itemView.findViewById(R.id.poster_container);
            posterView = itemView.findViewById(R.id.poster_view);
            posterMarklabel = itemView.findViewById(R.id.poster_marklabel);
            firstLineTextView = itemView.findViewById(R.id.first_line_text_view);
        }
    }

    /**
     * Returns mModel for the first null check in the click listener; the three accessors below
     * behave the same way and differ only in their redirect index.
     */
    public static Object getPosterModel(WatchRecordHoriItem self) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16462, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, self);
        }
        return self.mModel;
    }

    public static Object getPosterInfoModel(WatchRecordHoriItem self) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16462, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, self);
        }
        return self.mModel;
    }

    public static Object getPosterActionModel(WatchRecordHoriItem self) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16462, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, self);
        }
        return self.mModel;
    }

    public static Object getActionModel(WatchRecordHoriItem self) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16462, (short) 9);
        if (redirector != null) {
            return redirector.redirect((short) 9, self);
        }
        return self.mModel;
    }

    static {
        // Both branches must assign the two static finals. With a redirector they become 0;
        // otherwise they are 4dp and 12dp converted by AppUIUtils.dip2px.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16462, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
            innerSpacing = 0;
            edgeSpacing = 0;
        } else {
            innerSpacing = AppUIUtils.dip2px(4);
            edgeSpacing = AppUIUtils.dip2px(12);
        }
    }
}
