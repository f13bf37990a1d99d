/*
 * Binds one circle card in a RecyclerView list: icon, name, update text, optional badge image,
 * subtitle and one of two join-state views. bindView takes the model's ONACircleInfoCardItem and
 * resolves the join state into the shared mJoinStateBean, where a JoinManager cache entry
 * overrides the server flag. It then fills the ViewHolder's views and tags the card and the
 * visible join view for reporting through report and reportBtn. Every method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, hands the whole call to it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.CircleInfoCardItemModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.CircleItem;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONACircleInfoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.join.JoinStateBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.impression.report.ImpressionHelper;
import join.cache.JoinManager;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DebounceClickListener;

public class CircleInfoCardItem extends SimpleItem<CircleInfoCardItemModel> {
    /**
     * Reused across binds of this item: bindView overwrites id and state whenever the card has a
     * circle item, so it holds the last bound circle.
     */
    public JoinStateBean mJoinStateBean;

    public CircleInfoCardItem(CircleInfoCardItemModel model) {
        super(model);
        // A loaded hotfix patch takes over the call when a redirector is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2631, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        } else {
            // Only this local branch creates the bean that bindView writes into.
            this.mJoinStateBean = new JoinStateBean();
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2631, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        // Wraps the given item view in a holder that looks up its child views once.
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2631, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_my_circle_layout;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2631, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, this)).intValue();
        }
        // Fixed view type, returned for every instance of this item.
        return 87;
    }

    /**
     * Tags a join-state view for reporting. It parses the impression's reportParams into a map,
     * adds a state entry ("join" or "quit", as passed by bindView), and sets the element id and
     * params on the view through the report provider. Nothing is tagged when the impression is
     * null or its reportParams string is empty.
     */
    private void reportBtn(View view, Impression impression, String elementId, String state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2631, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, view, impression, elementId, state);
        } else if (impression != null && !TextUtils.isEmpty(impression.reportParams)) {
            Map<String, String> params = ImpressionHelper.parseReportParams(impression.reportParams);
            // The state entry lets the single element id circle_join carry which of the two join
            // views was tagged.
            params.put("state", state);
            ReportCenter.getReportProvider().setElementId(view, elementId);
            ReportCenter.getReportProvider().setElementParams(view, params);
        }
    }

    /**
     * Tags a view the same way as reportBtn but with no state entry. It checks only that the
     * impression exists, so an empty reportParams string still goes to the parser.
     */
    private void report(View view, Impression impression, String elementId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2631, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, view, impression, elementId);
        } else if (impression != null) {
            Map<String, String> params = ImpressionHelper.parseReportParams(impression.reportParams);
            ReportCenter.getReportProvider().setElementId(view, elementId);
            ReportCenter.getReportProvider().setElementParams(view, params);
        }
    }

    /**
     * Does nothing when the model, its origin data or its circle item is null, which leaves a
     * recycled holder showing its previous content. Otherwise each view is set on both the show
     * and the hide path, so leftovers from an earlier card are overwritten.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2631, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), list});
        } else if (this.mModel != null && ((CircleInfoCardItemModel) this.mModel).mOriginData != null) {
            ONACircleInfoCardItem cardItem = ((CircleInfoCardItemModel) this.mModel).mOriginData;
            if (cardItem != null) {
                CircleItem circleItem = cardItem.cirlceItem;
                if (circleItem != null) {
                    // The server's joined flag is the starting state; state 0 selects the
                    // join-button branch below.
                    this.mJoinStateBean.id = circleItem.circleId;
                    this.mJoinStateBean.state = circleItem.joined;
                    // A locally cached join state overrides the one sent by the server.
                    if (JoinManager.getJoinService().findEntry(this.mJoinStateBean.id) != null) {
                        this.mJoinStateBean.state = JoinManager.getJoinService().findEntry(this.mJoinStateBean.id).state;
                    }
                    ViewHolder holder = (ViewHolder) viewHolder;
                    // The icon uses the rounded placeholder for both loading and error and is
                    // clipped to 6 dp corners converted to pixels.
                    ImageRequestBuilder2.create().setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY).loadString(holder.ivMyCircleIcon, circleItem.icon).setRoundedCorners(AppUtils.dip2px(6.0f)).execute();
                    holder.tvMyCircleName.setText(circleItem.name);
                    // 8 and 0 are View.GONE and View.VISIBLE. The update text is hidden when the
                    // text object is null or its string is empty.
                    if (((CircleInfoCardItemModel) this.mModel).mOriginData.text == null || TextUtils.isEmpty(((CircleInfoCardItemModel) this.mModel).mOriginData.text.text)) {
                        UIHelper.setViewVisibility(holder.tvMyCircleUpdate, 8);
                    } else {
                        holder.tvMyCircleUpdate.setText(((CircleInfoCardItemModel) this.mModel).mOriginData.text.text);
                        UIHelper.setViewVisibility(holder.tvMyCircleUpdate, 0);
                    }
                    ArrayList<String> badges = cardItem.badge;
                    // Only the first badge entry is used. The badge is hidden when the list is
                    // null or empty or its first string is empty, e.g. a list [""] hides it.
                    if (badges == null || badges.size() <= 0 || TextUtils.isEmpty(cardItem.badge.get(0))) {
                        UIHelper.setViewVisibility(holder.ivMyCircleNew, 8);
                    } else {
                        UIHelper.setViewVisibility(holder.ivMyCircleNew, 0);
                        ImageRequestBuilder2.create().setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY).loadString(holder.ivMyCircleNew, cardItem.badge.get(0)).setRoundedCorners(AppUtils.dip2px(3.0f)).execute();
                    }
                    // The whole card is tagged circle_bar; the visible join view gets its own
                    // circle_join tag below.
                    report(holder.itemView, cardItem.impression, "circle_bar");
                    // Exactly one join view is visible. With state 0, tvMyCircleJoin is shown and
                    // tagged "join"; with any other value, such as 1, tvMyCircleJoinTime is shown
                    // and tagged "quit".
                    if (this.mJoinStateBean.state == 0) {
                        UIHelper.setViewVisibility(holder.tvMyCircleJoinTime, 8);
                        UIHelper.setViewVisibility(holder.tvMyCircleJoin, 0);
                        reportBtn(holder.tvMyCircleJoin, cardItem.impression, "circle_join", "join");
                    } else {
                        UIHelper.setViewVisibility(holder.tvMyCircleJoin, 8);
                        UIHelper.setViewVisibility(holder.tvMyCircleJoinTime, 0);
                        reportBtn(holder.tvMyCircleJoinTime, cardItem.impression, "circle_join", "quit");
                    }
                    TextInfo textInfo = circleItem.subTitle;
                    if (textInfo == null || textInfo.text.isEmpty()) {
                        UIHelper.setViewVisibility(holder.tvMyCircleInfo, 8);
                    } else {
                        UIHelper.setViewVisibility(holder.tvMyCircleInfo, 0);
                        holder.tvMyCircleInfo.setText(circleItem.subTitle.text);
                    }
                    // All three targets share the same item click listener. The two join views get
                    // it wrapped in DebounceClickListener; the card body gets it directly.
                    holder.rlMyCircle.setOnClickListener(getOnItemClickListener());
                    holder.tvMyCircleJoinTime.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
                    holder.tvMyCircleJoin.setOnClickListener(new DebounceClickListener(getOnItemClickListener()));
                }
            }
        }
    }

    /**
     * Caches the card's child views so bindView can reuse them each time the holder is recycled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rlMyCircle;
        public LiteImageView ivMyCircleIcon;
        public TextView tvMyCircleName;
        public TextView tvMyCircleInfo;
        public LiteImageView ivMyCircleNew;
        public TextView tvMyCircleUpdate;
        public TextView tvMyCircleJoinTime;
        public TextView tvMyCircleJoin;

        public ViewHolder(@NonNull View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2630, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            // Each id must exist in item_my_circle_layout with the cast type; a missing id leaves
            // the field null for bindView.
            this.rlMyCircle = (LinearLayout) view.findViewById(R.id.my_circle_rl);
            this.ivMyCircleIcon = (LiteImageView) view.findViewById(R.id.my_circle_icon_iv);
            this.tvMyCircleName = (TextView) view.findViewById(R.id.my_circle_name_tv);
            this.ivMyCircleNew = (LiteImageView) view.findViewById(R.id.my_circle_new_iv);
            this.tvMyCircleUpdate = (TextView) view.findViewById(R.id.my_circle_update_num_tv);
            this.tvMyCircleInfo = (TextView) view.findViewById(R.id.my_circle_info);
            this.tvMyCircleJoinTime = (TextView) view.findViewById(R.id.my_circle_join_time_tv);
            this.tvMyCircleJoin = (TextView) view.findViewById(R.id.my_circle_join_tv);
        }
    }
}
