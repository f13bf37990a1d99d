/*
 * Shows a brand advertisement as a feed row. bindView sizes the row container from the screen
 * width, lazily creates one SuperAdView and one ad controller for the model's placement id, and
 * moves that view into the holder's frame. Both are kept in public fields, so rebinding the same
 * item reuses them instead of building a new ad. A click on the ad sends a "clck" report built
 * from page and impression data, then opens the ad's link. getImpression returns the same
 * impression data that supplies the click report's eid and extra params.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.ad.SuperAdView;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.BrandAdItemModel;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.ONABrandAdItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.impl.AbstractAdController;
import ads.impl.AdFactory;
import app.ad.banner.AdEventListener;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;

public class BrandAdItem extends SimpleItem<BrandAdItemModel> {

    public BrandAdItem(BrandAdItemModel model) {
        super(model);
    }

    public AbstractAdController iad;
    public SuperAdView superAdView;

    @Override
    public int getLayoutId() {
        return R.layout.item_brand_ad;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new BrandAdHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        BrandAdHolder brandAdHolder = (BrandAdHolder) holder;
        // The background is set before the null check, so it applies even when the model has no
        // origin data.
        ONAViewHelper.setCommentBackground(brandAdHolder.container, getBgImage(), getBgColor(), -1);
        if (mModel != null && mModel.mOriginData != null) {
            Context context = brandAdHolder.container.getContext();
            int shapePadding = 0;
            // Only shape type "1" insets the ad; the isEmpty check keeps equals off a null value.
            if (!TextUtils.isEmpty(getShapeType()) && getShapeType().equals("1")) {
                shapePadding = AppUtils.dip2px(16);
            }
            // Height is 0.675 of the screen width minus both paddings. With a 1080 px screen and
            // shape "1", if dip2px(16) returns 48, this gives (1080 - 96) * 0.675 = 664 px.
            // Without an Activity context it falls back to the full screen height.
            UIHelper.setLayoutSize(brandAdHolder.container, -100, context instanceof Activity ? (int) ((UIHelper.getContextScreenWidth((Activity) context) - shapePadding * 2) * 0.675F) : UIHelper.getContextScreenHeight(context));

            // Created once per item and reused on later binds, even when the item lands in a
            // different holder.
            if (superAdView == null) {
                superAdView = new SuperAdView(brandAdHolder.container.getContext());
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                superAdView.setLayoutParams(lp);
            }

            if (iad == null) {
                // The controller is built once with the adId present at first bind. A later change
                // to adId does not rebuild it.
                iad = AdFactory.createDefault().setConfig(new AdEventListener() {
                    @Override
                    public void onADClicked(CallbackBean bean) {
                        // The listener first runs the base handling, then reports the click, and
                        // opens the link only when a callback bean is given.
                        super.onADClicked(bean);
                        reportAdClick();
                        if (null != bean) {
                            ActionUtils.openUrl(brandAdHolder.frameLayout.getContext(), bean.getLinkUrl());
                        }
                    }
                })
                        .setPlacementId(mModel.mOriginData.adId)
                        .createSuperAdController(superAdView);
            }

            // Clears the frame before attaching, so it never holds a stale ad view.
            brandAdHolder.frameLayout.removeAllViews();
            if (null != superAdView) {
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise. Note that this clears every child of the old parent, not just the ad
                // view.
                if (superAdView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) superAdView.getParent()).removeAllViews();
                }
                brandAdHolder.frameLayout.addView(superAdView);
            }

          // The side margins equal the padding subtracted in the height calculation.
          UIHelper.setMargins(superAdView,shapePadding,0,shapePadding,0);
         // Corner radius is 6 dp for shape "1" and 0 otherwise.
         UIHelper.setRoundRectOutline(superAdView,TextUtils.isEmpty(getShapeType()) || !getShapeType().equals("1")
                 ? 0 : AppUtils.dip2px(6));
            // When both margins are zero, nothing is set, so a recycled holder keeps whatever
            // margins it had before.
            if (mModel.getFakeBottomMargin() != 0 || mModel.getTopMargin() != 0) {
                UIHelper.setMargins(brandAdHolder.frameLayout, -100,
                        mModel.getTopMargin(), -100, mModel.getFakeBottomMargin());
            }
        }
    }

    @Override
    public int getViewType() {
        return 151;
    }

    public static class BrandAdHolder extends RecyclerView.ViewHolder {
        public CommentBgView container;
        public FrameLayout frameLayout;

        public BrandAdHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            frameLayout = itemView.findViewById(R.id.frameLayout);
        }
    }

    @Override
    public Object getImpression() {
        // Falls back to the base impression when the model, its data or the impression is missing.
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.impression != null) {
            return mModel.mOriginData.impression;
        }
        return super.getImpression();
    }

    /**
     * Sends a "clck" event shaped as {udf_kv: {cur_pg: {ref_pg: {pgid}, pg_stp, pgid}, eid,
     * ...reportParams}, ...commonParams}.
     */
    private void reportAdClick(){
        Map<String, String> ref_pgParams = new HashMap<>();
        ref_pgParams.put("pgid", ReportCenter.getReportProvider().getPrePageId());

        Map<String, Object> cur_pgParams = new HashMap<>();
        cur_pgParams.put("ref_pg", ref_pgParams);
        cur_pgParams.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pgParams.put("pgid", ReportCenter.getCurPageId() + "");

        Map<String, Object> udfParams = new HashMap<>();
        udfParams.put("cur_pg", cur_pgParams);
        // Parsed report params go in after eid, so a key named "eid" among them overrides it.
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.impression != null) {
            udfParams.put("eid", mModel.mOriginData.impression.reportKey);
            Map<String, String> reportParams = ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams);
            if (reportParams != null) {
                udfParams.putAll(reportParams);
            }
        }
        Map<String, Object> customParams = new HashMap<>();
        customParams.put("udf_kv", udfParams);
        // Common params are added after udf_kv, so a common key named "udf_kv" would replace the
        // nested map.
        customParams.putAll(ReportCenter.getReportProvider().getCommonParams());
        ReportCenter.getReportProvider().reportSimpleEvent("clck", customParams);
    }

}
