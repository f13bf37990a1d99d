/*
 * Renders one medal detail row: a medal icon, two text lines, an optional rounded poster with
 * decor labels, and a time-line view hidden on the last row. bindView reads the MedalDetailsItem
 * held by its MedalDetailItemModel. It tags the row for impression reporting through
 * reportMedalItem and getPageReportParams. It also wires a click that dispatches the poster's
 * action. ViewHolder finds its child views once when it is created, so binding only sets content
 * and visibility. Every method first asks the hot-patch center for a redirector keyed by this
 * class and the method's index; if one exists, the call goes to it instead of the body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDetailsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SimpleItem;
import app.impression.report.ImpressionHelper;
import app.dialog.SafeClickListener;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.ImageLoadHelper;
import app.route2.ActionUtils;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

public class MedalDetailItem extends SimpleItem<MedalDetailItemModel> {

    public MedalDetailItem(MedalDetailItemModel model) {
        super(model);
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2846, (short) 1);
        if (localRedirector != null) {
            localRedirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getViewType() {
        // Returns 0, unlike the 1 returned by MedalDetailItemFirst, so RecyclerView keeps holders
        // of the two layouts apart.
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2846, (short) 7);
        if (localRedirector != null) {
            return ((Integer) localRedirector.redirect((short) 7, this)).intValue();
        }
        return 0;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2846, (short) 2);
        if (localRedirector != null) {
            return ((Integer) localRedirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_medal_detail_info;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View paramView) {
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2846, (short) 3);
        if (localRedirector != null) {
            return (RecyclerView.ViewHolder) localRedirector.redirect((short) 3, this, paramView);
        }
        // The holder finds its child views in its own constructor, so each view is looked up once
        // per inflated row.
        return new ViewHolder(paramView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder paramViewHolder, int paramInt, List paramList) {
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2846, (short) 4);
        if (localRedirector != null) {
            localRedirector.redirect((short) 4, new Object[]{this, paramViewHolder, Integer.valueOf(paramInt), paramList});
            return;
        }
        // The cast matches the ViewHolder type that createHolder builds.
        ViewHolder localViewHolder = (ViewHolder) paramViewHolder;
        // The medal icon is loaded whether or not any poster data exists.
        ImageLoadHelper.loadImage(((MedalDetailsItem) mModel.mOriginData).medalIcon, localViewHolder.medalLevelIv);
        // With no poster or inner poster, nothing below runs, so a recycled holder keeps the
        // texts, visibilities and click listener from its previous binding.
        if ((((MedalDetailsItem) mModel.mOriginData).poster != null) && (((MedalDetailsItem) mModel.mOriginData).poster.poster != null)) {
            // Report tags go on the whole row before content is bound; a null impression is
            // ignored inside reportMedalItem.
            reportMedalItem(localViewHolder.itemView, ((MedalDetailsItem) mModel.mOriginData).poster.poster.impression);
            ONAViewHelper.bindTextInfo(localViewHolder.medalTimeTv, ((MedalDetailsItem) mModel.mOriginData).poster.poster.firstLine);
            ONAViewHelper.bindTextInfo(localViewHolder.medalTitleTv, ((MedalDetailsItem) mModel.mOriginData).poster.poster.secondLine);
            // A null or empty image URL hides the whole poster layout, and the decor label view is
            // then left untouched.
            if (TextUtils.isEmpty(((MedalDetailsItem) mModel.mOriginData).poster.poster.imageUrl)) {
                localViewHolder.medalPosterLayout.setVisibility(View.GONE);
            } else {
                localViewHolder.medalPosterLayout.setVisibility(View.VISIBLE);
                // The poster is drawn with MATRIX scaling. Placeholder and error states fill the
                // view with a solid color stretched by FIT_XY. Corners are rounded by 6 dp
                // converted to pixels, and results may be served from cache.
                ImageRequestBuilder2.create().loadStringWithScale(localViewHolder.medalPosterIv, ((MedalDetailsItem) mModel.mOriginData).poster.poster.imageUrl, ImageView.ScaleType.MATRIX).setError(R.color.color_747884, ImageView.ScaleType.FIT_XY).setPlaceholder(R.color.color_747884, ImageView.ScaleType.FIT_XY).setRoundedCorners(AppUtils.dip2px(6.0F)).setCacheEnabled(true).execute();
                // A null or empty decor list hides the label view; otherwise each decor is turned
                // into a MarkLabel for it.
                if ((((MedalDetailsItem) mModel.mOriginData).poster.decorList == null) || (((MedalDetailsItem) mModel.mOriginData).poster.decorList.size() == 0)) {
                    localViewHolder.medalMarkLabelView.setVisibility(View.GONE);
                } else {
                    localViewHolder.medalMarkLabelView.setVisibility(View.VISIBLE);
                    ArrayList<MarkLabel> localArrayList = ONAViewHelper.buildDecorList(((MedalDetailsItem) mModel.mOriginData).poster.decorList);
                    localViewHolder.medalMarkLabelView.setLabelAttr(localArrayList);
                }
            }
            // isLastItem defaults to false, so the time-line view stays visible unless the model
            // is marked as the final row.
            if (mModel.isLastItem) {
                localViewHolder.medalTimeLine.setVisibility(View.GONE);
            } else {
                localViewHolder.medalTimeLine.setVisibility(View.VISIBLE);
            }
            // A new listener is set on each bind and replaces the one left from the holder's
            // previous row.
            paramViewHolder.itemView.setOnClickListener(new SafeClickListener() {
                {
                    // Lets an installed hot patch observe the listener's creation
                    IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2844, (short) 1);
                    if (localRedirector != null) {
                        localRedirector.redirect((short) 1, this, MedalDetailItem.this);
                    }
                }

                @Override
                public void onNoDoubleClick(View paramAnonymousView) {
                    IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2844, (short) 2);
                    if (localRedirector != null) {
                        localRedirector.redirect((short) 2, this, paramAnonymousView);
                        return;
                    }
                    // The action is read from the model when the click happens; poster and inner
                    // poster were non-null when this listener was attached.
                    ActionUtils.dispatchAction(paramAnonymousView.getContext(), ((MedalDetailsItem) mModel.mOriginData).poster.poster.action);
                }
            });
        }
    }

    private void reportMedalItem(View paramView, Impression paramImpression) {
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2846, (short) 5);
        if (localRedirector != null) {
            localRedirector.redirect((short) 5, this, paramView, paramImpression);
            return;
        }
        // Without a view or an impression, no report tags are set at all.
        if ((paramView == null) || (paramImpression == null)) {
            return;
        }
        ReportCenter.getReportProvider().setElementId(paramView, paramImpression.reportKey);
        // Element parameters come from the impression's report parameters, parsed into objects by
        // ImpressionHelper; page parameters come from getPageReportParams.
        ReportCenter.getReportProvider().setElementParams(paramView, ImpressionHelper.parseReportParamsAsObjects(paramImpression.reportParams));
        ReportCenter.getReportProvider().setPageParams(paramView, getPageReportParams());
    }

    private Map<String, Object> getPageReportParams() {
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2846, (short) 6);
        if (localRedirector != null) {
            return (Map<String, Object>) localRedirector.redirect((short) 6, this);
        }
        // Builds a fresh map on each call: a matchId of "42" yields item_type=match_id and
        // item_id=42, and a null matchId is stored as a null value.
        HashMap localHashMap = new HashMap();
        localHashMap.put("item_type", "match_id");
        localHashMap.put("item_id", mModel.matchId);
        return localHashMap;
    }

    /**
     * Holds the row's child views, found by id once at construction and reused on every bind.
     */
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        public LiteImageView medalLevelIv;
        public View medalTimeLine;
        public TextView medalTimeTv;
        public TextView medalTitleTv;
        public RelativeLayout medalPosterLayout;
        public LiteImageView medalPosterIv;
        public MarkLabelView medalMarkLabelView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // With a redirector installed, initView is skipped and every view field stays null
            // unless the patch fills it.
            IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2845, (short) 1);
            if (localRedirector != null) {
                localRedirector.redirect((short) 1, this, itemView);
                return;
            }
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2845, (short) 2);
            if (localRedirector != null) {
                localRedirector.redirect((short) 2, this, itemView);
                return;
            }
            medalLevelIv = ((LiteImageView) itemView.findViewById(R.id.medal_level_iv));
            medalTimeLine = itemView.findViewById(R.id.medal_time_line);
            medalTimeTv = ((TextView) itemView.findViewById(R.id.medal_time_tv));
            medalTitleTv = ((TextView) itemView.findViewById(R.id.medal_title_tv));
            medalPosterLayout = ((RelativeLayout) itemView.findViewById(R.id.medal_poster_layout));
            medalPosterIv = ((LiteImageView) itemView.findViewById(R.id.medal_poster_iv));
            medalMarkLabelView = ((MarkLabelView) itemView.findViewById(R.id.medal_poster_time_tv));
        }
    }
}
