/*
 * Renders one poster card in a horizontally scrolling RecyclerView row. bindView sizes the card
 * from the screen's shorter side, loads the poster image, shows decor labels and the title, and
 * sets margins that depend on whether the card is first, last or in between. When the data carries
 * reservation info, it lazily inflates a live-reservation view. The bound holder is kept in vh so
 * the LiveCardBookApi callbacks can refresh that view later; before any bind they do nothing. The
 * live pid derived from the poster data ties this card to the shared book-status lookup.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.model.view.BaseHomeLiveCardBookView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.ArrayList;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ai.digest.markdown.LiveStreamHelper;

public class TopScrollPosterItem extends SimpleItem<TopScrollSingleModel> implements LiveCardBookApi {
    public static final String TAG = "TopScrollPosterItem";
    /**
     * Last holder passed to bindView. It stays null until the first bind and is read by
     * updateStartTime and updateLiveCardBookStatus.
     */
    public ViewHolder       vh;
    /**
     * Pixel values are converted from dp once, at class load, and reused as margins below.
     */
    public static final int DP16 = AppUtils.dip2px(16);
    public static final int DP4 = AppUtils.dip2px(4);
    public static final int DP2 = AppUtils.dip2px(2);


    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        vh = (ViewHolder) holder;
        vh.textView.setLines(mModel.maxLine);
        // The label is shown only when the decor list has entries. Otherwise it is hidden, so a
        // recycled holder does not keep another item's labels.
        if (mModel.mOriginData.decorList != null && !mModel.mOriginData.decorList.isEmpty()) {
            vh.posterMarklabel.setVisibility(View.VISIBLE);
            vh.posterMarklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.mOriginData.decorList));

        } else {
            vh.posterMarklabel.setVisibility(View.GONE);
        }
        UIHelper.setRoundRectOutline(vh.posterMarklabel, AppUtils.dip2px(6));
        // bindView requires mOriginData.poster to be non-null, since it is read here without a
        // check. The image radius follows roundedCorners (6dp or 0), and the placeholder and error
        // use the same drawable stretched to fill.
        ImageRequestBuilder2.create()
                .loadStringWithScale(vh.ivPoster, mModel.mOriginData.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(AppUtils.dip2px(mModel.roundedCorners ? 6 : 0))
                .execute();
        // The outline clip uses the same 6dp-or-0 rule as the image rounding, so the two stay in
        // step.
        UIHelper.setRoundRectOutline(vh.ivPoster, AppUtils.dip2px(!mModel.roundedCorners ? 0 : 6));
        ONAViewHelper.bindTextInfoWithColorRes(vh.textView, mModel.mOriginData.poster.firstLine, R.color.black);
        // These null checks gate only the verbose logging.
        if (mModel.mOriginData != null && mModel.mOriginData.poster != null && mModel.mOriginData.poster.firstLine != null) {
            LogTools.logVerbose2(TAG, " text :" + mModel.mOriginData.poster.firstLine.text + " mModel.maxHeight : " + mModel.maxHeight + " mModel.maxLine" + mModel.maxLine);
            LogTools.logVerbose2(TAG, " first_text_view size: " + mModel.mOriginData.poster.firstLine.textSize);
        }
        vh.textView.setIncludeFontPadding(true);
        vh.container.setOnClickListener(getOnItemClickListener());
        final int    shorterSide = UIHelper.getContextShortSide(vh.itemView.getContext());
        // Two cards span the shorter side, after removing 40dp for rounded layouts or 19dp
        // otherwise. Example: a 1080px side at density 3 with rounded corners gives (1080 - 120) /
        // 2 = 480px wide, and 480 * 0.559 ≈ 268px tall after the int cast.
        final float  width       = mModel.roundedCorners ? (shorterSide - AppUIUtils.dip2px(40)) / 2 : (shorterSide - AppUIUtils.dip2px(19)) / 2;
        final float  height      = width * 0.559f;
        UIHelper.setLayoutSize(vh.container, (int) width, -100);
        UIHelper.setLayoutSize(vh.posterContainer, (int) width, (int) height);
        UIHelper.setLayoutSize(vh.posterMarklabel, (int) width, (int) height);
        // A maxHeight of -1 leaves the title height as laid out; any other value fixes it.
        if (mModel.maxHeight != -1) {
            UIHelper.setLayoutSize(vh.textView, -100, mModel.maxHeight);
        }
        // Rounded layouts give the first card a 16dp leading gap, the last a 16dp trailing gap and
        // inner cards 4dp per side. Square layouts use 2dp between cards and move the 16dp inset
        // onto the first card's title text.
        if (isFirst()) {
            if (mModel.roundedCorners) {
                UIHelper.setMargins(vh.container, DP16, 0, DP4, 0);
                UIHelper.setMargins(vh.textView, 0, DP4, 0, DP4);
            } else {
                UIHelper.setMargins(vh.container, 0, 0, DP2, 0);
                UIHelper.setMargins(vh.textView, DP16, DP4, 0, DP4);
            }
        } else if (isLast()) {
            if (mModel.roundedCorners) {
                UIHelper.setMargins(vh.container, DP4, 0, DP16, 0);
            } else {
                UIHelper.setMargins(vh.container, DP2, 0, 0, DP4);
            }
            UIHelper.setMargins(vh.textView, 0, DP4, 0, DP4);
        } else {
            if (mModel.roundedCorners) {
                UIHelper.setMargins(vh.container, DP4, 0, DP4, 0);
            } else {
                UIHelper.setMargins(vh.container, DP2, 0, DP2, 0);
            }
            UIHelper.setMargins(vh.textView, 0, DP4, 0, DP4);
        }
        // The reservation view is inflated from the stub that matches roundedCorners, and only
        // while none exists. This keeps a stub from being inflated twice. The first inflated view
        // is reused by every later bind of this holder.
        if (mModel.mOriginData.reservInfo != null) {
            if (mModel.roundedCorners) {
                if (vh.liveCardBookView == null && vh.liveBookContainerRoundStub != null) {
                    vh.liveCardBookView = (BaseHomeLiveCardBookView) vh.liveBookContainerRoundStub.inflate();
                }
            } else {
                if (vh.liveCardBookView == null && vh.liveBookContainerStub != null) {
                    vh.liveCardBookView = (BaseHomeLiveCardBookView) vh.liveBookContainerStub.inflate();
                }
            }
            if (vh.liveCardBookView != null) {
                // The callback reads mModel when it is invoked, not when it is set, so it returns
                // the impression of the model held at that time.
                vh.liveCardBookView.setImpressionCb(new BaseHomeLiveCardBookView.ImpressionCb() {
                    @Override
                    public Impression getImpression() {
                        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.poster != null) {
                            return mModel.mOriginData.poster.impression;
                        }
                        return null;
                    }
                });
                vh.liveCardBookView.setVisibility(View.VISIBLE);
                vh.liveCardBookView.setLiveReservationInfo(mModel.mOriginData.reservInfo, false);
                // Applies the current book status right after new reservation info is set, so the
                // view doesn't show a stale status.
                updateLiveCardBookStatus();
            }
        } else {
            // Hides a view left over from an earlier bind when this item has no reservation info.
            if (vh.liveCardBookView != null) {
                vh.liveCardBookView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_scroll_poster;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.TOP_SCROLL_POSTER;
    }

    /**
     * Caches view lookups once per inflated layout. liveCardBookView starts null and is filled
     * only when bindView inflates one of the two stubs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView               textView;
        public ViewGroup              container;
        public ViewGroup              posterContainer;
        public LiteImageView          ivPoster;
        public MarkLabelView          posterMarklabel;

        public BaseHomeLiveCardBookView liveCardBookView;
        public ViewStub                 liveBookContainerStub;
        public ViewStub                 liveBookContainerRoundStub;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.scroll_poster_layout);
            posterContainer = view.findViewById(R.id.poster_container);
            ivPoster = view.findViewById(R.id.scroll_poster_view);
            posterMarklabel = view.findViewById(R.id.scroll_poster_marklabel);
            textView = view.findViewById(R.id.first_text_view);
            liveBookContainerStub = view.findViewById(R.id.live_book_container);
            liveBookContainerRoundStub = view.findViewById(R.id.live_book_container_round);
        }
    }

    public TopScrollPosterItem(TopScrollSingleModel model) {
        super(model);
    }


    @Override
    public List<String> findLiveCardPidList() {
        // Returns a one-element list with the live pid. It returns null when the pid is null or
        // empty.
        String livePid = LiveStreamHelper.getLivePid(mModel.mOriginData);
        if (!TextUtils.isEmpty(livePid)) {
            List<String> pidList = new ArrayList<>();
            pidList.add(livePid);
            return pidList;
        }
        return null;
    }

    @Override
    public List<String> findLiveCardProgramList() {
        // This card reports no program ids.
        return null;
    }

    @Override
    public Object getImpression() {
        if (mModel.mOriginData != null && mModel.mOriginData.poster != null) {
            return mModel.mOriginData.poster.impression;
        }
        return null;
    }

    @Override
    public void updateStartTime(long liveStartTs) {
        // Does nothing until a bind has inflated the reservation view.
        if (vh != null && vh.liveCardBookView != null) {
            vh.liveCardBookView.updateLiveStartTime(liveStartTs, false);
        }
    }

    @Override
    public void updateLiveCardBookStatus() {
        if (vh != null && vh.liveCardBookView != null) {
            // Uses the same pid that findLiveCardPidList reports, so status updates match the ids
            // this card registered.
            String                pid               = LiveStreamHelper.getLivePid(mModel.mOriginData);
            vh.liveCardBookView.setBookStatus(HomeLiveCardBookStatusCenter.getStatusById(pid));
        }
    }

}
