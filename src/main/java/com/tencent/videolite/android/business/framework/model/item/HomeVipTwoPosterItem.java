/*
 * Binds one poster card of a two-column home feed. bindView loads the rounded poster image, the
 * decoration labels, one or two lines of title text and a click handler that dispatches the
 * poster's action. When the poster carries reservation info, it also shows a live reservation view
 * that is inflated lazily from a ViewStub. The bound holder is kept in a field so that the
 * LiveCardBookApi callbacks can refresh that reservation view later; they do nothing until
 * bindView has run and the stub has been inflated. findLiveCardPidList exposes the same pid that
 * updateLiveCardBookStatus uses to read the booking status from HomeLiveCardBookStatusCenter.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.model.view.BaseHomeLiveCardBookView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.LiveReservationInfo;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.ArrayList;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.LiveStreamHelper;
import app.route2.ActionUtils;

public class HomeVipTwoPosterItem extends SimpleItem<HomeVipTwoPosterModel> implements LiveCardBookApi {

    public static final String TAG = "HomeVipTwoPosterItem";
    /**
     * Holder from the most recent bindView call. updateLiveCardBookStatus and updateStartTime act
     * on whichever holder was bound last, and they return early while it is null.
     */
    public HomeVipTwoPosterHolder viewHolder;


    public HomeVipTwoPosterItem(HomeVipTwoPosterModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_vip_two_poster;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.HOME_VIP_TWO_POSTER;
    }

    @Override
    public boolean isFullSpanViewType() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new HomeVipTwoPosterHolder(itemView);
    }

    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder holder, int position, List payloads) {
        viewHolder = (HomeVipTwoPosterHolder) holder;
        Context context = viewHolder.twoPosterContainer.getContext();
        // All poster binding is skipped when the model, its data or the poster wrapper is missing,
        // but the height sizing at the end still runs.
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.poster != null) {
            final PosterInfo posterInfo = mModel.mOriginData.poster.poster;

            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(viewHolder.episodeView, posterInfo.imageUrl)
                    .setRoundedCorners(UIHelper.dpToPx(context, 6f))
                    .execute();
            // The view is clipped with the same 6dp radius, so the view's outline matches the
            // rounded bitmap.
            UIHelper.setRoundRectOutline(viewHolder.episodeView, AppUtils.dip2px(6f));

            // With no decorations the mark label is hidden; otherwise ONAViewHelper turns
            // decorList into MarkLabel entries for the label view.
            if (Utils.isEmpty(mModel.mOriginData.poster.decorList)) {
                UIHelper.setViewVisibility(viewHolder.episodeMarkLabel, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.episodeMarkLabel, View.VISIBLE);
                ArrayList<MarkLabel> decorLabels = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
                viewHolder.episodeMarkLabel.setLabelAttr(decorLabels);

            }
            // The subtitle is reset before binding so that a recycled holder cannot keep a
            // previous row's text if the bind below leaves it unchanged.
            if (viewHolder.episodeSubTitle != null){
                viewHolder.episodeSubTitle.setText("");
            }
            ONAViewHelper.bindTextInfoWithColorRes(viewHolder.episodeTitle, posterInfo.firstLine, R.color.c1_50per);
            ONAViewHelper.bindTextInfoWithColorRes(viewHolder.episodeSubTitle, posterInfo.secondLine, R.color.c2);
            // With a non-empty second line the title is held to one line; otherwise the subtitle
            // is hidden and the title may take two lines.
            if (posterInfo.secondLine != null && !TextUtils.isEmpty(posterInfo.secondLine.text)) {
                viewHolder.episodeTitle.setMaxLines(1);
                UIHelper.setViewVisibility(viewHolder.episodeSubTitle, View.VISIBLE);
            } else {
                viewHolder.episodeTitle.setMaxLines(2);
                UIHelper.setViewVisibility(viewHolder.episodeSubTitle, View.GONE);
            }

            viewHolder.twoPosterContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (posterInfo.action != null) {
                        // The new_page=true parameter is written back into the model's action, so
                        // each later click starts from the already rewritten URL.
                        posterInfo.action.url = ActionUtils.createUrlBuilder(posterInfo.action.url).appendParam("new_page", "true").build();
                        ActionUtils.dispatchAction(viewHolder.itemView.getContext(), posterInfo.action);
                    }
                    // The click is reported to EventCollector even when the poster has no action.
                    EventCollector.getInstance().onViewClicked(view);
                }
            });

            // 直播预约信息处理
            LiveReservationInfo reservationInfo = mModel.mOriginData.poster.reservInfo;
            if (reservationInfo != null) {
                // A ViewStub can be inflated only once, so the inflated view is cached on the
                // holder and reused when the holder is bound again.
                if (viewHolder.liveCardBookView == null && viewHolder.liveBookContainerStub != null) {
                    viewHolder.liveCardBookView = (BaseHomeLiveCardBookView) viewHolder.liveBookContainerStub.inflate();
                    viewHolder.liveCardBookView.setImpressionCb(new BaseHomeLiveCardBookView.ImpressionCb() {
                        @Override
                        public Impression getImpression() {
                            // Runs when the reservation view asks for an impression. It reads
                            // through this item's mModel, rechecks every level, and returns null
                            // if any of them is missing.
                            if (mModel == null
                                    || mModel.mOriginData == null
                                    || mModel.mOriginData.poster == null
                                    || mModel.mOriginData.poster.poster == null) {
                                return null;
                            }
                            return mModel.mOriginData.poster.poster.impression;
                        }
                    });
                }
                if (viewHolder.liveCardBookView != null) {
                    viewHolder.liveCardBookView.setVisibility(View.VISIBLE);
                    viewHolder.liveCardBookView.setLiveReservationInfo(reservationInfo, false);
                    // Called after setLiveReservationInfo, so the status from
                    // HomeLiveCardBookStatusCenter is applied on top of the freshly bound
                    // reservation.
                    updateLiveCardBookStatus();
                }
            } else if (viewHolder.liveCardBookView != null) {
                viewHolder.liveCardBookView.setVisibility(View.GONE);
            }
        }

        // Card width is the short side of the activity or screen, minus 16dp of padding on each
        // side and an 8dp gap between the columns, halved. The height is 0.556 of that width. For
        // example, a short side of 1080px at density 3 gives (1080-96-24)/2 = 480 and a height of
        // (int)266.88 = 266.
        int len = context instanceof Activity ? UIHelper.getActivityShortSide((Activity) context) : UIHelper.getScreenMinSide(context);
        int padding = AppUIUtils.dip2px(16f) * 2;
        int margin = AppUIUtils.dip2px(8f);
        int width = (len - padding - margin) / 2;
        UIHelper.setLayoutSize(viewHolder.posterImg, -100, (int) (width * 0.556f));
    }

    @Nullable
    @Override
    public Object getImpression() {
        if (mModel != null
                && mModel.mOriginData != null
                && mModel.mOriginData.poster != null
                && mModel.mOriginData.poster.poster != null) {
            // Uses the poster's own impression when present, and falls back to the base item
            // otherwise.
            return mModel.mOriginData.poster.poster.impression;
        }
        return super.getImpression();
    }

    @Nullable
    @Override
    public List<String> findLiveCardProgramList() {
        // This card reports no program list; it is identified only through the pid below.
        return null;
    }

    @Nullable
    @Override
    public List<String> findLiveCardPidList() {
        // Returns a one-element list with the pid derived from the poster wrapper, or null when
        // there is no data or the pid is empty.
        if (mModel.mOriginData != null) {
            String liveCardPid = LiveStreamHelper.getLiveCardPid(mModel.mOriginData.poster);
            if (!TextUtils.isEmpty(liveCardPid)) {
                ArrayList<String> pidList = new ArrayList<>();
                pidList.add(liveCardPid);
                return pidList;
            }
        }
        return null;
    }

    @Override
    public void updateLiveCardBookStatus() {
        // Needs both model data and an inflated reservation view; until bindView has inflated the
        // stub, there is nothing to update.
        if (mModel.mOriginData == null) {
            return;
        }
        if (viewHolder == null || viewHolder.liveCardBookView == null) {
            return;
        }
        String liveCardPid = LiveStreamHelper.getLiveCardPid(mModel.mOriginData.poster);
        // The status is looked up by the same pid that findLiveCardPidList reports.
        int bookStatusById = HomeLiveCardBookStatusCenter.getStatusById(liveCardPid);
        viewHolder.liveCardBookView.setBookStatus(bookStatusById);
    }

    @Override
    public void updateStartTime(long startTime) {
        // Does nothing until a holder with an inflated reservation view exists.
        if (viewHolder == null || viewHolder.liveCardBookView == null) {
            return;
        }
        viewHolder.liveCardBookView.updateLiveStartTime(startTime, false);
    }

    /**
     * Caches the card's child views once per holder. liveCardBookView starts null and is filled by
     * bindView the first time a reservation is shown.
     */
    public static class HomeVipTwoPosterHolder extends RecyclerView.ViewHolder {
        public LinearLayout twoPosterContainer;
        public FrameLayout posterImg;
        public LiteImageView episodeView;
        public MarkLabelView episodeMarkLabel;
        public TextView episodeTitle;
        public TextView episodeSubTitle;
        public ViewStub liveBookContainerStub;
        public BaseHomeLiveCardBookView liveCardBookView;

        public HomeVipTwoPosterHolder(@NonNull View itemView) {
            super(itemView);
            twoPosterContainer = itemView.findViewById(R.id.two_poster_container);
            posterImg = itemView.findViewById(R.id.poster_img);
            episodeView = itemView.findViewById(R.id.episode_view);
            episodeMarkLabel = itemView.findViewById(R.id.episode_marklabel);
            episodeTitle = itemView.findViewById(R.id.title);
            episodeSubTitle = itemView.findViewById(R.id.sub_title);
            // Only the stub is found here; the reservation view itself exists only after bindView
            // inflates it.
            liveBookContainerStub = itemView.findViewById(R.id.live_book_container);
        }
    }
}
