/*
 * Binds one VIP poster cell from a HomeVipThreePosterModel: the cover image, corner marks, a title
 * block of one or two lines, and a click that opens the poster's action. bindView reads everything
 * from mModel.mOriginData.poster, whose poster field supplies the image, texts and action;
 * getImpression returns that field's impression object. The poster image height is derived from
 * the screen's short side so that three cells fit across, then scaled by the proportion field set
 * in the constructor. Each method defers to a redirector under class id 2735 when one is
 * registered.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.route2.ActionUtils;
import app.ui.mark.MarkLabel;

public class HomeVipThreePosterItem extends SimpleItem<HomeVipThreePosterModel> {

    public static final String TAG = "HomeVipThreePosterItem";

    /**
     * Width-to-height ratio of the poster: bindView divides the computed cell width by it to get
     * the image height, so a larger value gives a shorter image.
     */
    public float proportion;

    public HomeVipThreePosterItem(HomeVipThreePosterModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2735, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }
        proportion = 0.7124183F;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2735, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new HomeVipThreePosterHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int i, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2735, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, i, payloads});
            return;
        }
        // The cast assumes the holder came from createHolder.
        HomeVipThreePosterHolder viewHolder = (HomeVipThreePosterHolder) holder;
        // Context feeds the dp conversions and the short screen side used for the image height.
        // With a 1080 px short side at density 3, 1080 - 48 - 48 - 24 - 24 = 936; that divided by
        // 3 is 312 px per cell, and 312 / 0.7124183 gives a poster height of about 437 px.
        Context context = viewHolder.threePosterContainer.getContext();
        // A missing model, data or poster wrapper ends binding early, leaving the recycled
        // holder's previous content in place.
        if (mModel == null || mModel.mOriginData == null || mModel.mOriginData.poster == null) {
            return;
        }

        // This inner PosterInfo is read by the image, text, click and size steps below.
        PosterInfo posterInfo = mModel.mOriginData.poster.poster;

        // 封面图片
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(viewHolder.episodeView, posterInfo.imageUrl)
                .setRoundedCorners(UIHelper.dpToPx(context, 6.0F))
                .execute();
        // 角标
        if (Utils.isEmpty(mModel.mOriginData.poster.decorList)) {
            // With no decorations the mark label is hidden, so marks from a previous bind do not
            // show.
            UIHelper.setViewVisibility(viewHolder.episodeMarkLabel, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.episodeMarkLabel, View.VISIBLE);
            // Converts the decor data into MarkLabel objects for the label view.
            ArrayList<MarkLabel> buildDecorList = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
            viewHolder.episodeMarkLabel.setLabelAttr(buildDecorList);
        }

        // title, subTitle
        if (viewHolder.episodeSubTitle != null) {
            // Cleared first so a recycled holder does not keep the previous subtitle; the null
            // check covers a layout where findViewById found no sub_title.
            viewHolder.episodeSubTitle.setText("");
        }
        ONAViewHelper.bindTextInfoWithColorRes(viewHolder.episodeTitle, posterInfo.firstLine, R.color.c1_50per);
        ONAViewHelper.bindTextInfoWithColorRes(viewHolder.episodeSubTitle, posterInfo.secondLine, R.color.c2);
        // A non-empty second line limits the title to one line and shows the subtitle; otherwise
        // the title may use two lines and the subtitle is hidden, so the block keeps two lines
        // either way.
        if (posterInfo.secondLine != null && !TextUtils.isEmpty(posterInfo.secondLine.text)) {
            viewHolder.episodeTitle.setMaxLines(1);
            UIHelper.setViewVisibility(viewHolder.episodeSubTitle, View.VISIBLE);
        } else {
            viewHolder.episodeTitle.setMaxLines(2);
            UIHelper.setViewVisibility(viewHolder.episodeSubTitle, View.GONE);
        }

        // The listener captures posterInfo and viewHolder from this bind, so each rebind replaces
        // it with one holding the new poster.
        viewHolder.threePosterContainer.setOnClickListener(new View.OnClickListener() {
            {
                // Runs when the listener is created and passes the captured values to a redirector
                // under class id 2733, if one exists.
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2733, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, HomeVipThreePosterItem.this, posterInfo, viewHolder);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(2733, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this, v);
                    return;
                }
                // Without an action the click is only reported. Otherwise new_page=true is added
                // to the action URL, which is written back into the action before dispatch.
                if (posterInfo.action != null) {
                    posterInfo.action.url = ActionUtils.createUrlBuilder(posterInfo.action.url).addParam("new_page", "true").build();
                    ActionUtils.dispatchAction(viewHolder.itemView.getContext(), posterInfo.action);
                }
                // Reported to EventCollector on every click, whether or not an action was
                // dispatched.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // 图片大小
        int w = (int) (
                (UIHelper.getContextShortSide(context) - AppUtils.dip2px(16.0F) - AppUtils.dip2px(16.0F)
                        - AppUtils.dip2px(8.0F) - AppUtils.dip2px(8.0F)) / 3 / proportion);
        // -100 leaves the width unchanged
        UIHelper.setLayoutSize(viewHolder.posterImg, -100, w);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2735, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        // The full null chain is checked here; if any link is missing, the base class's impression
        // is used instead.
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.poster != null && mModel.mOriginData.poster.poster != null) {
            return mModel.mOriginData.poster.poster.impression;
        } else {
            return super.getImpression();
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2735, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.HOME_VIP_THREE_POSTER;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2735, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // The layout must provide the six ids that HomeVipThreePosterHolder looks up.
        return R.layout.item_home_vip_three_poster;
    }

    @Override
    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2735, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // Returns false, so this cell is not asked to span the full row.
        return false;
    }

    /**
     * Caches the six views bindView touches: posterImg is the frame whose height is set, and
     * episodeView is the image view the cover loads into.
     */
    public static class HomeVipThreePosterHolder extends RecyclerView.ViewHolder {

        public LinearLayout threePosterContainer;
        public FrameLayout posterImg;
        public LiteImageView episodeView;
        public MarkLabelView episodeMarkLabel;
        public TextView episodeTitle;
        public TextView episodeSubTitle;

        public HomeVipThreePosterHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2734, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            threePosterContainer = itemView.findViewById(R.id.three_poster_container);
            posterImg = itemView.findViewById(R.id.poster_img);
            episodeView = itemView.findViewById(R.id.episode_view);
            episodeMarkLabel = itemView.findViewById(R.id.episode_marklabel);
            episodeTitle = itemView.findViewById(R.id.title);
            episodeSubTitle = itemView.findViewById(R.id.sub_title);
        }
    }

}
