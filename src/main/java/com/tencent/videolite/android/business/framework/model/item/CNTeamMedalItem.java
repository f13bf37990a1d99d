/*
 * Renders one national-team medal record as a list card, filling date, poster, team name, medal
 * image, description, decoration labels, an optional share button and a whole-card click from the
 * model's MedalInfo. bindView reads only views that ViewHolder looked up once. It also resets any
 * view whose state depends on the data, because a recycled holder may still carry a previous
 * card's state. The two report helpers tag the card and share button with element ids and params,
 * and with page params built from the model's matchId.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog.SafeClickListener;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.route2.ActionUtils;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

/*
* 国家队勋章卡片
**/
public class CNTeamMedalItem extends SimpleItem<CNTeamMedalModel> {

    public CNTeamMedalItem(CNTeamMedalModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn_team_medal_item_view;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getViewType() {
        // Returns 0, distinct from the 3 returned by CNTeamMedalLastItem for the trailing card.
        return 0;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int i, List list) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Report data is attached on every bind because the holder's view may have carried another
        // card before; nothing is attached when impression is null.
        reportMedalCard(holder.itemView, mModel.mOriginData.impression);

        // The 6 dp corner radius is converted to pixels before the content container's outline is
        // rounded.
        UIHelper.setRoundRectOutline(viewHolder.contentContainer, AppUtils.dip2px(6.0F));

        viewHolder.medalDateTv.setText(mModel.mOriginData.dateStr);


        // The poster draws with MATRIX scaling, while the placeholder and error states fill the
        // view with the color_747884 resource stretched FIT_XY.
        ImageRequestBuilder2.create().loadStringWithScale(viewHolder.medalPosterIv, mModel.mOriginData.posterUrl, ImageView.ScaleType.MATRIX)
                .setError(R.color.color_747884, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.color.color_747884, ImageView.ScaleType.FIT_XY).execute();
        viewHolder.medalTeamName.setText(mModel.mOriginData.name);

        // The medal image uses the same grey fallbacks, with 4 dp rounded corners and caching
        // turned on.
        ImageRequestBuilder2.create().loadStringWithScale(viewHolder.medalLevelImg, mModel.mOriginData.medalUrl, ImageView.ScaleType.MATRIX)
                .setError(R.color.color_747884, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.color.color_747884, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(AppUtils.dip2px(4.0F))
                .setCacheEnabled(true)
                .execute();

        // Text and gravity are reset only when the view is empty or holds a different description,
        // so rebinding the same text keeps the centering it already got. For example, binding
        // "Gold" to a fresh view goes left, then centered once laid out; binding "Gold" again
        // changes nothing.
        String oldItemName = viewHolder.medalItemName.getText().toString();
        if (TextUtils.isEmpty(oldItemName) || !TextUtils.equals(oldItemName, mModel.mOriginData.desc)) {
            // Left gravity is restored before new text is set, so a view centered for a previous
            // one-line description starts left-aligned and stays so if the new text wraps.
            viewHolder.medalItemName.setGravity(Gravity.LEFT);
            viewHolder.medalItemName.setText(mModel.mOriginData.desc);
            // Once laid out, a single-line description is centered
            viewHolder.medalItemName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The line count is checked 100 ms after setText rather than straight away;
                    // only a result of exactly 1 switches to centered.
                    if (viewHolder.medalItemName != null && viewHolder.medalItemName.getLineCount() == 1) {
                        viewHolder.medalItemName.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                }
            }, 100);
        }

        // Labels are built only for a non-null, non-empty decorList; otherwise the view is hidden
        // so a recycled holder shows no stale labels.
        if (mModel.mOriginData.decorList != null && mModel.mOriginData.decorList.size() != 0) {
            viewHolder.medalMarkLabelView.setVisibility(View.VISIBLE);
            ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(mModel.mOriginData.decorList);
            viewHolder.medalMarkLabelView.setLabelAttr(markLabels);
        } else {
            viewHolder.medalMarkLabelView.setVisibility(View.GONE);
        }

        // The share button appears only when shareAction exists and has a non-empty url.
        if (mModel.mOriginData.shareAction != null && !TextUtils.isEmpty(mModel.mOriginData.shareAction.url)) {
            reportMedalShare(viewHolder.shareBtnView, mModel.mOriginData.shareAction);
            viewHolder.shareBtnView.setVisibility(View.VISIBLE);
            viewHolder.shareBtnView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // mModel is read when the click happens, so the url comes from the model bound
                    // at that time.
                    ActionUtils.openUrl(v.getContext(), mModel.mOriginData.shareAction.url);
                }
            });
            // With the share button shown, the poster's corners are left square, and otherwise
            // they are rounded to 6 dp.
            UIHelper.setRoundRectOutline(viewHolder.medalPosterIv, 0.0F);
        } else {
            UIHelper.setRoundRectOutline(viewHolder.medalPosterIv, AppUtils.dip2px(6.0F));
            viewHolder.shareBtnView.setVisibility(View.GONE);
            // The listener is cleared so a hidden button in a recycled holder keeps no click from
            // an earlier card.
            viewHolder.shareBtnView.setOnClickListener(null);
        }

        // The whole-card listener is replaced on each bind and dispatches the current model's
        // action.
        viewHolder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ActionUtils.dispatchAction(v.getContext(), mModel.mOriginData.action);
            }
        });
    }

    /**
     * Builds a new map on each call: item_type is always the literal "match_id" and item_id is the
     * model's matchId, which may be null in a HashMap.
     */
    private Map<String, Object> getPageParams() {
        Map<String, Object> pageParams = new HashMap<>();
        pageParams.put("item_type", "match_id");
        pageParams.put("item_id", mModel.matchId);
        return pageParams;
    }


    /**
     * Returns early when either argument is null; otherwise the card view gets the impression's
     * reportKey as element id, its parsed reportParams as element params, and the match page
     * params.
     */
    private void reportMedalCard(View v, Impression impression) {
        if (v == null || impression == null) {
            return;
        }
        ReportCenter.getReportProvider().setElementId(v, impression.reportKey);
        Map<String, Object> params = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
        ReportCenter.getReportProvider().setElementParams(v, params);
        ReportCenter.getReportProvider().setPageParams(v, getPageParams());
    }

    /**
     * Same steps as reportMedalCard, but the share button view is tagged with the share action's
     * reportKey and parsed reportParams.
     */
    private void reportMedalShare(View v, Action shareAction) {
        if (v == null || shareAction == null) {
            return;
        }
        ReportCenter.getReportProvider().setElementId(v, shareAction.reportKey);
        Map<String, Object> params = ImpressionHelper.parseReportParamsAsObjects(shareAction.reportParams);
        ReportCenter.getReportProvider().setElementParams(v, params);
        ReportCenter.getReportProvider().setPageParams(v, getPageParams());
    }


    /**
     * Each view is looked up once in the constructor and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView medalDateTv;
        public LiteImageView medalPosterIv;
        public TextView medalTeamName;
        public LiteImageView medalLevelImg;
        public TextView medalItemName;
        public MarkLabelView medalMarkLabelView;

        public View shareBtnView;

        public View contentContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            medalDateTv = itemView.findViewById(R.id.medal_date_tv);
            medalPosterIv = itemView.findViewById(R.id.medal_poster_iv);
            medalTeamName = itemView.findViewById(R.id.medal_team_name);
            medalLevelImg = itemView.findViewById(R.id.medal_level_img);
            medalItemName = itemView.findViewById(R.id.medal_item_name);
            // The label view field is bound to the medal_poster_label_view id.
            medalMarkLabelView = itemView.findViewById(R.id.medal_poster_label_view);
            shareBtnView = itemView.findViewById(R.id.share_btn);
            contentContainer = itemView.findViewById(R.id.medal_content_container);
        }
    }
}
